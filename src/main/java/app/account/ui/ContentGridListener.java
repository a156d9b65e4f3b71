/*
 * Parses a JSON array of content records into ContentItem objects and appends them to the
 * fragment's contentGridList. It then builds a fresh ContentListAdapter over the whole list,
 * installs it on contentGridView and hides the loading view. The list is appended to and never
 * cleared here, so a second response adds to the items from the first.
 */
package app.account.ui;

import android.view.View;
import app.adapter.ContentListAdapter;
import app.content.model.ContentItem;
import com.android.volley.Response;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContentGridListener implements Response.Listener<Object> {
    public final ContentFragment2 fragment;

    public ContentGridListener(ContentFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        // The response must be a JSONArray, or this cast throws ClassCastException.
        JSONArray jsonArray = (JSONArray) response;

        for (int i = 0; i < jsonArray.length(); i++) {

            ContentItem contentItem = new ContentItem();

            try {

                JSONObject jsonObject = jsonArray.getJSONObject(i);
                contentItem.contentId = jsonObject.getString("content_id");
                contentItem.title = jsonObject.getString("content_title");
                contentItem.image = jsonObject.getString("content_image");
                contentItem.publishDate = jsonObject.getString("content_publish_date");
                contentItem.categoryTitle = jsonObject.getString("category_title");
                contentItem.duration = jsonObject.getString("content_duration");
                contentItem.viewed = jsonObject.getString("content_viewed");
                contentItem.url = jsonObject.getString("content_url");
                contentItem.typeTitle = jsonObject.getString("content_type_title");
                contentItem.typeId = jsonObject.getString("content_type_id");
                contentItem.userRoleId = jsonObject.getString("content_user_role_id");
                contentItem.orientation = jsonObject.getString("content_orientation");
                contentItem.userRoleTitle = jsonObject.getString("user_role_title");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            this.fragment.contentGridList.add(contentItem);
        }

        // This also runs for an empty array, so the grid is rebound and the loading view hidden
        // whenever a response arrives.
        this.fragment.contentGridAdapter = new ContentListAdapter(this.fragment.getActivity(), this.fragment.contentGridList);
        this.fragment.contentGridView.setAdapter(this.fragment.contentGridAdapter);
        this.fragment.loadingView.setVisibility(View.GONE);
    }
}
