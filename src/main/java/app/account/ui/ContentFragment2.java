/*
 * Inflates the content home and sends two identical GET requests to the contents endpoint, one
 * answered by ContentListListener and one by ContentGridListener. The list and the grid are
 * therefore filled independently and in either order, whichever answer arrives first. The response
 * and error listeners all receive the fragment and work through its public fields.
 */
package app.account.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;

import app.adapter.ContentListAdapter;
import app.ads.ApiConfig;
import app.content.model.ContentItem;

import hago.game.video.call.app.R;
import hago.game.video.call.app.utils.AppController;

import java.util.ArrayList;
import java.util.List;

/**
 * Home of the content portal: a content list and a content grid, both from the contents endpoint.
 */
public class ContentFragment2 extends Fragment {

    public View loadingView;
    public RecyclerView contentListView, contentGridView;
    public List<ContentItem> contentList = new ArrayList<>();
    public List<ContentItem> contentGridList = new ArrayList<>();
    public ContentListAdapter contentListAdapter, contentGridAdapter;

    // The same views and lists under the names that ContentListSuccessListener and
    // ContentGridSuccessListener use.
    public View progressBar;
    /**
     * The views under these names are the same objects as above, assigned in chained statements;
     * the four lists, though, are separate ArrayList instances.
     */
    public RecyclerView listRecyclerView, gridRecyclerView;
    public List<ContentItem> listItems = new ArrayList<>();
    public List<ContentItem> contentItems = new ArrayList<>();
    public ContentListAdapter listAdapter, gridAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.as_fragment_content, container, false);

        // The chained assignment stores one View in both fields, so hiding it under either name
        // hides the same bar.
        loadingView = progressBar = view.findViewById(R.id.pbContent);
        contentListView = listRecyclerView = view.findViewById(R.id.rvContentList);
        contentListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        contentGridView = gridRecyclerView = view.findViewById(R.id.rvContentGrid);
        // The grid shows two columns; the list uses the default vertical layout.
        contentGridView.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        // Neither request carries category_id or last_id, so both ask for the first, unfiltered
        // page.
        JsonArrayRequest listRequest = new JsonArrayRequest(Request.Method.GET, ApiConfig.contentsUrl + "?api_key=" + "YOUR_API_KEY",
                (Response.Listener) new ContentListListener(this), new ContentErrorListener(this));
        AppController.getInstance().addToRequestQueue(listRequest);

        JsonArrayRequest gridRequest = new JsonArrayRequest(Request.Method.GET, ApiConfig.contentsUrl + "?api_key=" + "YOUR_API_KEY",
                (Response.Listener) new ContentGridListener(this), new ContentGridErrorListener(this));
        AppController.getInstance().addToRequestQueue(gridRequest);

        return view;
    }
}
