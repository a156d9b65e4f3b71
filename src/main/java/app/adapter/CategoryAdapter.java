/*
 * Shows category items as rows with an id, a rounded image loaded by Glide and a title. A tap
 * opens a CategoriesFragment for the item stored in the row's tag. Each tap increments the shared
 * MainActivity.clickCount. When the new count is a multiple of MainActivity.adInterval, an
 * interstitial ad is shown first and the category opens only from the ad's dismiss callback;
 * otherwise it opens at once. The fragment replaces the content of frmMain and is added to the
 * back stack. Opening a category needs the constructor's activity to be a FragmentActivity.
 */
package app.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManagerImpl;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import app.account.ui.CategoriesFragment;
import app.ads.AdsManager;
import app.ads.ApiConfig;

import app.video.call.main.core.model.CategoryItem;

import hago.game.video.call.app.R;
import hago.game.video.call.app.activities.MainActivity;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    public List<CategoryItem> categories;
    /**
     * Ties Glide requests to this activity's lifecycle and supplies the fragment manager for
     * navigation, so it must be a FragmentActivity.
     */
    public Activity activity;

    public CategoryAdapter(Activity activity, List<CategoryItem> categories) {
        this.activity = activity;
        this.categories = categories;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_category, parent, false);
        return new CategoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {

        // The tag is reset on every bind because holders are recycled. The click handler reads the
        // item from the tag, so this is how it finds the row's current category.
        holder.itemView.setTag(categories.get(position));
        CategoryItem cat = categories.get(position);
        holder.idView.setText(cat.id);
        // The image URL is simply ApiConfig.imageBaseUrl followed by the item's image value. The
        // image is center-cropped first and then its corners are rounded with a 100-pixel radius.
        // The placeholder shows while loading, both source and transformed images are cached on
        // disk, and dontAnimate skips the fade-in.
        Glide.with(activity).load(ApiConfig.imageBaseUrl + cat.image)
                .apply(new RequestOptions()
                        .transforms(new CenterCrop(), new RoundedCorners(100))
                        .placeholder(R.drawable.pre_loading)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()).into(holder.imageView);

        holder.titleView.setText(cat.title);

    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        public TextView idView;
        public TextView titleView;
        public ImageView imageView;

        public CategoryViewHolder(View view) {
            super(view);
            idView = view.findViewById(R.id.categoryId);
            titleView = view.findViewById(R.id.categoryTitle);
            imageView = view.findViewById(R.id.categoryImage);

            // The listener is added once per holder and reads the tag at click time, so it always
            // acts on whatever item is bound at that moment.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Every adInterval-th click shows an interstitial before opening the category
                    if (++MainActivity.clickCount % MainActivity.adInterval == 0) {
                        // Navigation is postponed to onDismissed, so the category opens only after
                        // the ad closes.
                        AdsManager.getInstance().showInterstitial(new AdsManager.AdCloseCallback() {
                            @Override
                            public void onDismissed() {
                                // view is the tapped row from onClick. Reading its tag here gets
                                // the item bound at the moment the ad closes.
                                CategoryItem item = (CategoryItem) view.getTag();
                                Fragment fragment = new CategoriesFragment();
                                Bundle bundle = new Bundle();
                                // The title goes under
                                // "theMainCategoryTitle". The id goes under "id".
                                String categoryTitle = item.title;
                                bundle.putString("theMainCategoryTitle", categoryTitle);
                                bundle.putString("id", item.id);
                                fragment.setArguments(bundle);
                                // The cast throws ClassCastException if activity is not a
                                // FragmentActivity.
                                FragmentManagerImpl fragmentManager = (FragmentManagerImpl) ((FragmentActivity) activity).getSupportFragmentManager();
                                FragmentTransaction fragmentTransaction = new BackStackRecord(fragmentManager);
                                fragmentTransaction.replace(R.id.frmMain, fragment, null);
                                // Adding to the back stack lets Back return to the list this
                                // adapter belongs to.
                                fragmentTransaction.addToBackStack(null);
                                fragmentTransaction.commit();
                            }
                        });
                    } else {
                        // Without an ad, the same fragment is built with the same
                        // "theMainCategoryTitle" and "id" arguments and opened at once.
                        CategoryItem item = (CategoryItem) view.getTag();
                        Fragment fragment = new CategoriesFragment();
                        Bundle bundle = new Bundle();
                        String categoryTitle = item.title;
                        bundle.putString("theMainCategoryTitle", categoryTitle);
                        bundle.putString("id", item.id);
                        fragment.setArguments(bundle);
                        FragmentManagerImpl fragmentManager = (FragmentManagerImpl) ((FragmentActivity) activity).getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = new BackStackRecord(fragmentManager);
                        fragmentTransaction.replace(R.id.frmMain, fragment, null);
                        fragmentTransaction.addToBackStack(null);
                        // No custom animations are set here, so the default transition is used.
                        fragmentTransaction.commit();
                    }

                }
            });
        }
    }
}
