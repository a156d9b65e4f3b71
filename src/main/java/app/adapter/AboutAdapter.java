/*
 * Shows a list of about entries as rows with a title and subtitle, and turns a tap on a row into
 * an action chosen only by the row's position. Positions 4 to 8 open a WebPageFragment in the
 * frmMain container with a title, subtitle and URL, and put it on the back stack. Positions 3 and
 * 10 open the app website in an outside viewer, and position 2 opens an email chooser. Any other
 * position does nothing. The context given to the constructor must be a FragmentActivity for the
 * fragment cases.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManagerImpl;
import androidx.fragment.app.FragmentTransaction;

import app.ads.ApiConfig;
import app.account.ui.WebPageFragment;

import app.video.call.main.core.model.AboutItem;

import hago.game.video.call.app.R;

import java.util.List;

/**
 * RecyclerView adapter whose rows come from the list it is given. The list is held by reference,
 * so a caller that changes it must notify the adapter itself.
 */
public class AboutAdapter extends RecyclerView.Adapter<AboutAdapter.AboutViewHolder> {
    public List<AboutItem> aboutItems;
    /**
     * Used both to read string resources and as the host whose support fragment manager and
     * startActivity the click handler uses.
     */
    public Context context;

    public AboutAdapter(Context context, List<AboutItem> aboutItems) {
        this.context = context;
        this.aboutItems = aboutItems;
    }

    @Override
    public AboutViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_about, viewGroup, false);
        return new AboutViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AboutViewHolder viewHolder, int position) {
        // The bound item is stored on the row view. The click handler here does not read it,
        // because it picks its action from the position instead.
        viewHolder.itemView.setTag(aboutItems.get(position));
        AboutItem aboutItem = aboutItems.get(position);
        viewHolder.title.setText(aboutItem.title);
        viewHolder.subTitle.setText(aboutItem.subTitle);
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, so the click handler never runs.
        return aboutItems.size();
    }


    public class AboutViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView title, subTitle;

        public AboutViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.imgAbout);
            title = view.findViewById(R.id.tvAboutTitle);
            subTitle = view.findViewById(R.id.tvAboutSubTitle);


            // The listener is set once per holder and reads the position at click time, so it
            // stays right when the holder is recycled for another row.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The row's position decides which action is taken
                    int id = getLayoutPosition();
                    Fragment fragment = null;
                    // The action depends only on the position, not on the AboutItem in that row.
                    // Reordering or inserting entries in the list shifts which row triggers which
                    // action. A position of -1 (RecyclerView.NO_POSITION) falls to the default
                    // branch.
                    switch (id) {
                        // Position 6 opens the terms page. The same string serves as both title
                        // and subtitle.
                        case 6:
                            fragment = new WebPageFragment();
                            Bundle bundle = new Bundle();
                            String terms = context.getString(R.string.sub_about_app_terms);
                            // The query string is appended to ApiConfig.termsUrl as given. The
                            // base URL is expected to have no query of its own, or the result
                            // would hold two '?' marks.
                            String url = ApiConfig.termsUrl + "?api_key=" + "YOUR_API_KEY";
                            // The fragment receives its data through the argument keys "title",
                            // "sub_title" and "url".
                            bundle.putString("title", terms);
                            bundle.putString("sub_title", terms);
                            bundle.putString("url", url);
                            fragment.setArguments(bundle);
                            // The cast throws ClassCastException if the adapter was built with a
                            // context that is not a FragmentActivity.
                            FragmentManagerImpl fragmentManager = (FragmentManagerImpl) ((FragmentActivity) context).getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = new BackStackRecord(fragmentManager);
                            // setCustomAnimations only applies to operations added after it, so it
                            // must come before replace.
                            fragmentTransaction.setCustomAnimations(R.anim.enter, R.anim.exit);
                            fragmentTransaction.replace(R.id.frmMain, fragment, null);
                            // Putting the transaction on the back stack lets the Back button
                            // restore the previous fragment in frmMain.
                            fragmentTransaction.addToBackStack(null);
                            // commit schedules the transaction rather than running it at once. It
                            // throws IllegalStateException if called after the activity has saved
                            // its state.
                            fragmentTransaction.commit();
                            break;
                        // Position 7 opens the privacy policy page. Title and subtitle both come
                        // from the same string resource.
                        case 7:
                            fragment = new WebPageFragment();
                            bundle = new Bundle();
                            String privacyPolicy = context.getString(R.string.sub_about_app_privacy_policy);
                            String CUrl = ApiConfig.privacyPolicyUrl + "?api_key=" + "YOUR_API_KEY";
                            bundle.putString("title", privacyPolicy);
                            bundle.putString("sub_title", context.getString(R.string.sub_about_app_privacy_policy));
                            bundle.putString("url", CUrl);
                            fragment.setArguments(bundle);
                            FragmentManagerImpl fragmentManager1 = (FragmentManagerImpl) ((FragmentActivity) context).getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction1 = new BackStackRecord(fragmentManager1);
                            fragmentTransaction1.setCustomAnimations(R.anim.enter, R.anim.exit);
                            fragmentTransaction1.replace(R.id.frmMain, fragment, null);
                            fragmentTransaction1.addToBackStack(null);
                            fragmentTransaction1.commit();
                            break;
                        // Position 8 uses two different string resources, one for the title and
                        // one for the subtitle, unlike positions 6 and 7.
                        case 8:
                            fragment = new WebPageFragment();
                            bundle = new Bundle();
                            String GDRP = context.getString(R.string.about_app_gdpr_law);
                            String CURL = ApiConfig.gdprUrl + "?api_key=" + "YOUR_API_KEY";
                            bundle.putString("title", GDRP);
                            bundle.putString("sub_title", context.getString(R.string.sub_about_app_gdpr_law));
                            bundle.putString("url", CURL);
                            fragment.setArguments(bundle);
                            FragmentManagerImpl fragmentManager2 = (FragmentManagerImpl) ((FragmentActivity) context).getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction2 = new BackStackRecord(fragmentManager2);
                            fragmentTransaction2.setCustomAnimations(R.anim.enter, R.anim.exit);
                            fragmentTransaction2.replace(R.id.frmMain, fragment, null);
                            fragmentTransaction2.addToBackStack(null);
                            fragmentTransaction2.commit();
                            break;
                        // Position 4 opens the about-us page with aboutUsUrl. Title and subtitle
                        // both use sub_about_us.
                        case 4:
                            fragment = new WebPageFragment();
                            bundle = new Bundle();
                            String about = context.getString(R.string.sub_about_us);
                            String aboutUsUrl = ApiConfig.aboutUsUrl + "?api_key=" + "YOUR_API_KEY";
                            bundle.putString("title", about);
                            bundle.putString("sub_title", context.getString(R.string.sub_about_us));
                            bundle.putString("url", aboutUsUrl);
                            fragment.setArguments(bundle);
                            FragmentManagerImpl fragmentManager3 = (FragmentManagerImpl) ((FragmentActivity) context).getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction3 = new BackStackRecord(fragmentManager3);
                            fragmentTransaction3.setCustomAnimations(R.anim.enter, R.anim.exit);
                            fragmentTransaction3.replace(R.id.frmMain, fragment, null);
                            fragmentTransaction3.addToBackStack(null);
                            fragmentTransaction3.commit();
                            break;
                        // Position 5 opens the help page. The title comes from about_app_help and
                        // the subtitle from sub_about_app_help.
                        case 5:
                            fragment = new WebPageFragment();
                            bundle = new Bundle();

                            String help = context.getString(R.string.about_app_help);
                            String helpUrl = ApiConfig.helpUrl + "?api_key=" + "YOUR_API_KEY";
                            bundle.putString("title", help);
                            bundle.putString("sub_title", context.getString(R.string.sub_about_app_help));
                            bundle.putString("url", helpUrl);
                            fragment.setArguments(bundle);
                            FragmentManagerImpl fragmentManager4 = (FragmentManagerImpl) ((FragmentActivity) context).getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction4 = new BackStackRecord(fragmentManager4);
                            fragmentTransaction4.setCustomAnimations(R.anim.enter, R.anim.exit);
                            fragmentTransaction4.replace(R.id.frmMain, fragment, null);
                            fragmentTransaction4.addToBackStack(null);
                            fragmentTransaction4.commit();
                            break;
                        // Position 3 hands the website address to any app that can view it.
                        // startActivity throws ActivityNotFoundException if no app can.
                        case 3:
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.app_website)));
                            context.startActivity(i);

                            break;
                        // ACTION_SENDTO with a mailto URI limits the choice to email apps. The
                        // chooser shows them even when one app is set as the default.
                        case 2:
                            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + context.getString(R.string.app_email)));
                            context.startActivity(Intent.createChooser(emailIntent, "Chooser Title"));
                            break;
                        // Position 10 does the same thing as position 3 and opens the same website
                        // resource.
                        case 10:
                            Intent j = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.app_website)));
                            context.startActivity(j);
                            break;
                        // Positions 0, 1 and 9, and any position above 10, fall through without
                        // any action.
                        default:
                            break;
                    }
                }
            });


        }
    }
}
