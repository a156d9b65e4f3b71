/*
 * Turns one JSON array of categories from a Volley response into CategoryItem objects. It appends
 * them to the fragment's categoryList, refreshes categoryAdapter after each one and finally hides
 * the loading view.
 */
package app.account.ui;

import android.view.View;
import app.video.call.main.core.model.CategoryItem;
import com.android.volley.Response;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryListListener implements Response.Listener<Object> {
    public final CategoriesFragment fragment;

    public CategoryListListener(CategoriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        // The response must be a JSONArray; any other type makes this cast throw.
        JSONArray categories = (JSONArray) response;

        // An empty page marks the end of paging. Nothing is added, and the loading view is hidden
        // after the loop.
        if (categories.length() == 0) {
            this.fragment.isLastPage = true;
        }

        for (int i = 0; i < categories.length(); i++) {

            CategoryItem categoryItem = new CategoryItem();

            try {

                JSONObject categoryObject = categories.getJSONObject(i);
                categoryItem.id = categoryObject.getString("category_id");
                categoryItem.image = categoryObject.getString("category_image");
                categoryItem.title = categoryObject.getString("category_title");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            this.fragment.categoryList.add(categoryItem);

            // This runs once per item, so a page of three categories triggers three adapter
            // refreshes.
            this.fragment.categoryAdapter.notifyDataSetChanged();
        }
        this.fragment.loadingView.setVisibility(View.GONE);
    }
}
