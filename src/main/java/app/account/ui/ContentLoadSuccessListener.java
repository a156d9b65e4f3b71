/*
 * Handles a successful Volley response for a CategoriesFragment. Each JSON array element is parsed
 * into a ContentItem, appended to owner.contentItems, and the fragment's existing adapter is
 * notified. It also records the id of the last parsed element in owner.lastContentId and sets
 * owner.loadComplete.
 */
package app.account.ui;

import android.view.View;

import app.content.model.ContentItem;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContentLoadSuccessListener implements Response.Listener<Object> {
    public final CategoriesFragment owner;
    public ContentLoadSuccessListener(CategoriesFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Object o) {
        JSONArray response = (JSONArray) o;
        // loadComplete is set before parsing, so it is true even when the array is empty or
        // elements fail to parse.
        owner.loadComplete = true;

        for (int i = 0; i < response.length(); i++) {
            ContentItem contentItem = new ContentItem();
            try {
                JSONObject contentObject = response.getJSONObject(i);
                // Overwritten for each element, so for ids 5, 9 and 12 it ends as 12; if
                // content_id is missing it keeps the previous value.
                owner.lastContentId = contentObject.getString("content_id");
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
            // Notification and hiding the progress bar run once per item; with an empty array
            // neither runs here.
            owner.contentAdapter.notifyDataSetChanged();
            owner.progressBar.setVisibility(View.GONE);
        }
    }
}
