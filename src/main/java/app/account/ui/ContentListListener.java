/*
 * Reads a JSON array of content records into ContentItem objects and appends them to the
 * fragment's contentList. It then replaces contentListAdapter with a new ContentListAdapter over
 * the full list, sets it on contentListView and hides the loading view. It fills a separate list
 * and view from the grid listener, so the two collections grow independently.
 */
package app.account.ui;

import android.view.View;
import app.adapter.ContentListAdapter;
import app.content.model.ContentItem;
import com.android.volley.Response;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContentListListener implements Response.Listener<Object> {
    public final ContentFragment2 fragment;

    public ContentListListener(ContentFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        // A non-JSONArray response makes this cast throw ClassCastException before anything is
        // added.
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

            this.fragment.contentList.add(contentItem);
        }

        // A new adapter is built on each response rather than the old one being notified, and an
        // empty array still rebinds the view.
        this.fragment.contentListAdapter = new ContentListAdapter(this.fragment.getActivity(), this.fragment.contentList);
        this.fragment.contentListView.setAdapter(this.fragment.contentListAdapter);

        this.fragment.loadingView.setVisibility(View.GONE);
    }
}
