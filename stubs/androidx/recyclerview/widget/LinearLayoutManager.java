// Stand-in for AndroidX RecyclerView (androidx.recyclerview.widget.LinearLayoutManager): sets the
// RecyclerView's orientation and reads which items it shows.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    /** Reverse layout is not supported: items always run from the start. */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // Any int is taken here; LinearLayoutManager throws IllegalArgumentException for an
        // orientation other than HORIZONTAL or VERTICAL.
        this.orientation = orientation;
    }

    public void setStackFromEnd(boolean stackFromEnd) {
        this.stackFromEnd = stackFromEnd;
        if (recyclerView != null) recyclerView.populate();
    }

    public int findLastCompletelyVisibleItemPosition() {
        return recyclerView == null ? -1 : recyclerView.findVisible(true, true);
    }
}
