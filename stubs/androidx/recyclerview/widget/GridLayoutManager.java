// Stand-in for AndroidX RecyclerView (androidx.recyclerview.widget.GridLayoutManager): a vertical
// LinearLayoutManager whose RecyclerView puts spanCount items in each line.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        // No check here; GridLayoutManager throws for a span count below 1.
        this.spanCount = spanCount;
    }
}
