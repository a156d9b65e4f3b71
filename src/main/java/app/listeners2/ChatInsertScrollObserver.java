package app.listeners2;

import androidx.recyclerview.widget.RecyclerView;

import hago.game.video.call.app.VideoCall.AS_Views.ATHAGO_ChatTextActivity;

public class ChatInsertScrollObserver extends RecyclerView.AdapterDataObserver {
    public final ATHAGO_ChatTextActivity activity;

    public ChatInsertScrollObserver(ATHAGO_ChatTextActivity activity) {
        this.activity = activity;
    }

    /**
     * Scrolls only if the reading is -1 or a single item lands at the end right after it: count
     * 10, start 9, reading 8.
     */
    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        int adapterCount = this.activity.adapter.getItemCount();
        int lastVisiblePosition = this.activity.layoutManager.findLastCompletelyVisibleItemPosition();
        if (lastVisiblePosition == -1 ||
                (positionStart >= (adapterCount - 1) && lastVisiblePosition == (positionStart - 1))) {
            this.activity.recyclerView.scrollToPosition(positionStart);
        }
    }
}
