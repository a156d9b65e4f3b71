/*
 * Binds chat rows to a FirebaseUI list built from a query. Each bound row gets a
 * ChatFirebaseListener on its message node, and that listener writes the text into the holder.
 * ChatMessageItem is the model type. The activity is kept so listeners can reach the current user
 * id.
 */
package app.listeners2;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.google.firebase.database.Query;

import app.text.ChatMessageItem;

import hago.game.video.call.app.VideoCall.AS_Views.ATHAGO_ChatTextActivity;

@SuppressWarnings("rawtypes")
public class ChatFirebaseAdapter extends FirebaseRecyclerAdapter<ChatMessageItem, ATHAGO_ChatTextActivity.ChatMessageSource> {
    public final ATHAGO_ChatTextActivity activity;
    public ChatFirebaseAdapter(ATHAGO_ChatTextActivity activity, Class modelClass, int modelLayout, Class viewHolderClass, Query ref) {
        // The model class, row layout, holder class and query go to FirebaseRecyclerAdapter, which
        // builds and orders the rows from the query results.
        super(modelClass, modelLayout, viewHolderClass, ref);
        this.activity = activity;
    }

    /**
     * Each row listens to its own message entry; the listener fills the row with the text.
     */
    @Override
    protected void populateViewHolder(ATHAGO_ChatTextActivity.ChatMessageSource holder, ChatMessageItem model, int position) {
        // getRef(position) is the database node behind this row, so the listener reads exactly
        // that message.
        getRef(position).addValueEventListener(new ChatFirebaseListener(this, holder));
    }
}
