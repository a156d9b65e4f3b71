/*
 * Fills two labels and a WebView from the fragment arguments when the view is created; nothing is
 * reloaded later.
 */
package app.account.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import hago.game.video.call.app.R;

/**
 * Shows one web page of the server under a title and a sub title, all three from the arguments
 * "title", "sub_title" and "url".
 */
public class WebPageFragment extends Fragment {

    public TextView title, subTitle;
    public WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.as_fragment_web_page, container, false);

        title = view.findViewById(R.id.tvWebPageTitle);
        subTitle = view.findViewById(R.id.tvWebPageSubTitle);
        webView = view.findViewById(R.id.wvWebPage);

        // The arguments are required: for a fragment created without them getArguments returns
        // null and the first getString throws.
        Bundle bundle = getArguments();
        title.setText(bundle.getString("title"));
        subTitle.setText(bundle.getString("sub_title"));

        // Links inside the page stay in this view
        webView.setWebViewClient(new WebViewClient());
        // JavaScript is left at the WebView default, which is off, so a page that needs scripts
        // will not run them.
        webView.loadUrl(bundle.getString("url"));

        return view;
    }
}
