/*
 * Builds a category strip and a paged content list in one view, both fed by GET requests on
 * AppController's shared queue. The "id" argument picks the category endpoint and the strip's
 * layout and adapter, and it also filters the contents. Paging runs through the fields:
 * loadContents clears loadComplete, and the scroll listener asks for the page after lastContentId
 * only while loadComplete is true. showNoResult is set to true only when a first page is asked
 * for. The response and error listeners are handed the fragment itself.
 */
package app.account.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;

import app.adapter.CategoryAdapter;
import app.adapter.CategoryHorizontalAdapter;
import app.adapter.ContentListAdapter;
import app.ads.ApiConfig;
import app.content.model.ContentItem;
import app.video.call.main.core.model.CategoryItem;

import hago.game.video.call.app.R;
import hago.game.video.call.app.utils.AppController;

import java.util.ArrayList;
import java.util.List;

/**
 * Without an "id" argument: all categories. With one: that category's sub-categories. Below them
 * the contents (of the category, or all), a page at a time; scrolling to the end loads the next.
 */
public class CategoriesFragment extends Fragment {

    public View rootView, loadingView, progressBar;
    public TextView emptyText;
    public RecyclerView categoryRecyclerView, contentRecyclerView;
    public LinearLayoutManager contentLayoutManager;
    public List<CategoryItem> categoryList = new ArrayList<>();
    public RecyclerView.Adapter categoryAdapter;
    public List<ContentItem> contentItems = new ArrayList<>();
    public ContentListAdapter contentAdapter;
    /**
     * A null id means all categories and unfiltered contents; lastContentId is the value sent as
     * last_id when the next page is asked for.
     */
    public String id, lastContentId;
    public boolean isLastPage, loadComplete, showNoResult;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.as_fragment_categories, container, false);
        loadingView = rootView.findViewById(R.id.pbCategories);
        progressBar = rootView.findViewById(R.id.pbCategoryContents);
        emptyText = rootView.findViewById(R.id.tvCategoriesNoResult);
        categoryRecyclerView = rootView.findViewById(R.id.rvCategories);
        contentRecyclerView = rootView.findViewById(R.id.rvCategoryContents);

        String url;
        // Both checks are needed: a Bundle without "id" falls back to the all-categories branch
        // rather than filtering by a null id.
        if (getArguments() != null && getArguments().getString("id") != null) {
            id = getArguments().getString("id");
            ((TextView) rootView.findViewById(R.id.tvCategoriesTitle)).setText(getArguments().getString("theMainCategoryTitle"));
            // Sub-categories go in one horizontal row, while the full category list uses a
            // 3-column grid.
            categoryRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            categoryAdapter = new CategoryHorizontalAdapter(getActivity(), categoryList);
            // With id "7" the query ends in &category_id=7.
            url = ApiConfig.subCategoriesUrl + "?api_key=" + "YOUR_API_KEY" + "&category_id=" + id;
        } else {
            categoryRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            categoryAdapter = new CategoryAdapter(getActivity(), categoryList);
            url = ApiConfig.categoriesUrl + "?api_key=" + "YOUR_API_KEY";
        }
        categoryRecyclerView.setAdapter(categoryAdapter);
        // The raw Response.Listener cast lets a listener that is not typed as Listener<JSONArray>
        // be passed to JsonArrayRequest.
        AppController.getInstance().addToRequestQueue(new JsonArrayRequest(Request.Method.GET, url,
                (Response.Listener) new CategoryListListener(this), new CategoryErrorListener2(this)));

        contentLayoutManager = new LinearLayoutManager(getActivity());
        contentRecyclerView.setLayoutManager(contentLayoutManager);
        contentAdapter = new ContentListAdapter(getActivity(), contentItems);
        contentRecyclerView.setAdapter(contentAdapter);
        contentRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The next page is asked for once the last item is in full view and the previous
                // request has ended.
                if (loadComplete && contentLayoutManager.findLastCompletelyVisibleItemPosition() == contentItems.size() - 1) {
                    loadContents(lastContentId);
                }
            }
        });
        // afterId null asks for the first page, whose listener pair differs from the one used for
        // later pages.
        loadContents(null);
        return rootView;
    }

    /**
     * The first page (afterId null) or the page after afterId.
     */
    public void loadContents(String afterId) {
        // Cleared before sending, so a scroll that reaches the end while this request is pending
        // does not queue the same page again.
        loadComplete = false;
        progressBar.setVisibility(View.VISIBLE);
        // Without an id no category_id is added, so paging walks all contents.
        String url = ApiConfig.contentsUrl + "?api_key=" + "YOUR_API_KEY" + (id == null ? "" : "&category_id=" + id);
        JsonArrayRequest request;
        if (afterId == null) {
            showNoResult = true;
            request = new JsonArrayRequest(Request.Method.GET, url,
                    (Response.Listener) new ContentLoadSuccessListener(this), new NoResultErrorListener(this));
        } else {
            // The next page is the same query plus last_id; with id "7" and afterId "42" the query
            // ends in &category_id=7&last_id=42.
            request = new JsonArrayRequest(Request.Method.GET, url + "&last_id=" + afterId,
                    (Response.Listener) new MoreContentSuccessListener(this), new NoMoreResultErrorListener(this));
        }
        AppController.getInstance().addToRequestQueue(request);
    }
}
