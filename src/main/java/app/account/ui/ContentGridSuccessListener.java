/*
 * Handles a successful Volley response for the grid of a ContentFragment2. Each element of the
 * JSON array becomes a ContentItem appended to owner.contentItems. A new ContentListAdapter over
 * that list is then set on the grid RecyclerView, and the progress bar is hidden. Items accumulate
 * across responses, since the list is never cleared here.
 */
package app.account.ui;

import android.view.View;

import app.adapter.ContentListAdapter;
import app.content.model.ContentItem;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContentGridSuccessListener implements Response.Listener<Object> {
    public final ContentFragment2 owner;
    public ContentGridSuccessListener(ContentFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Object o) {
        // The response must be a JSONArray; any other type makes this cast throw
        // ClassCastException.
        JSONArray response = (JSONArray) o;

        for (int i = 0; i < response.length(); i++) {
            ContentItem contentItem = new ContentItem();
            try {
                JSONObject contentObject = response.getJSONObject(i);
                contentItem.contentId = contentObject.getString("content_id");
                contentItem.title = contentObject.getString("content_title");
                contentItem.image = contentObject.getString("content_image");
                contentItem.publishDate = contentObject.getString("content_publish_date");
                contentItem.categoryTitle = contentObject.getString("category_title");
                contentItem.duration = contentObject.getString("content_duration");
                contentItem.viewed = contentObject.getString("content_viewed");
                contentItem.url = contentObject.getString("content_url");
                contentItem.typeTitle = contentObject.getString("content_type_title");
                contentItem.typeId = contentObject.getString("content_type_id");
                contentItem.userRoleId = contentObject.getString("content_user_role_id");
                contentItem.orientation = contentObject.getString("content_orientation");
                contentItem.userRoleTitle = contentObject.getString("user_role_title");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            owner.contentItems.add(contentItem);
        }
        // The adapter is built once after the loop, so the RecyclerView receives the whole batch
        // in one step.
        owner.gridAdapter = new ContentListAdapter(owner.getActivity(), owner.contentItems);
        owner.gridRecyclerView.setAdapter(owner.gridAdapter);
        owner.progressBar.setVisibility(View.GONE);
    }
}
