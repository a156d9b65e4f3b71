// Stand-in for AndroidX RecyclerView (androidx.recyclerview.widget.RecyclerView): a plain
// ViewGroup over a ScrollView (vertical) or HorizontalScrollView (horizontal) that holds one view
// holder per adapter item, in lines of spanCount items for a GridLayoutManager. Inserted and
// changed items are bound as they come, notifyDataSetChanged rebinds all; nothing is recycled.
// Scrolling is reported to the OnScrollListeners.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends FrameLayout {
    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int VERTICAL = LinearLayout.VERTICAL;

    private Adapter adapter;
    private LayoutManager layoutManager;
    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<LinearLayout> lines = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private FrameLayout scroller;
    private LinearLayout content;
    private int pendingScrollPosition = -1;
    private int shownFirst = -1, shownLast = -1;

    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            populate();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            if (layoutManager == null) return;
            for (int position = positionStart; position < positionStart + itemCount; position++) {
                bind(position);
            }
        }

        /** Only the new items are bound; the others keep their holders and move along. */
        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            if (layoutManager == null) return;
            stackToEnd(holders.isEmpty());
            for (int position = positionStart; position < positionStart + itemCount; position++) {
                holders.add(position, create());
            }
            renumber();
            for (int position = positionStart; position < positionStart + itemCount; position++) {
                bind(position);
            }
            placeAll();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            if (layoutManager == null) return;
            holders.subList(positionStart, positionStart + itemCount).clear();
            renumber();
            placeAll();
        }
    };

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.unregisterAdapterDataObserver(observer);
        this.adapter = adapter;
        holders.clear();
        if (adapter != null) adapter.registerAdapterDataObserver(observer);
        populate();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        // The old manager keeps its link to this view, and no check is made here; RecyclerView
        // clears the old link and throws if the new manager is already attached elsewhere.
        if (layoutManager != null) layoutManager.recyclerView = this;
        if (scroller != null) removeView(scroller);
        scroller = null;
        lines.clear();
        populate();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    /** Brings the item to the start of the view at the next layout. */
    public void scrollToPosition(int position) {
        // LinearLayoutManager scrolls only as far as needed to show the item, so one below the
        // window ends up at the bottom, not at the start.
        pendingScrollPosition = position;
        requestLayout();
    }

    /** As scrollToPosition; a position outside the adapter is ignored, as the real one does. */
    public void smoothScrollToPosition(int position) {
        // The jump happens at the next layout without animation, whereas RecyclerView animates the
        // scroll over several frames.
        if (adapter != null && position >= 0 && position < adapter.getItemCount()) {
            scrollToPosition(position);
        }
    }

    @Override
    public void scrollBy(int x, int y) {
        if (scroller != null) scroller.scrollBy(x, y);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int position = pendingScrollPosition;
        pendingScrollPosition = -1;
        if (position >= 0 && position < holders.size()) {
            View item = holders.get(position).itemView;
            View line = (View) item.getParent();
            if (vertical()) {
                scroller.scrollTo(0, line.getTop() + item.getTop());
            } else {
                scroller.scrollTo(line.getLeft() + item.getLeft(), 0);
            }
        }
        // As the real one does, a layout that changes the range of items shown reports a (0, 0)
        // scroll.
        int first = findVisible(false, false), last = findVisible(true, false);
        if (first != shownFirst || last != shownLast) {
            shownFirst = first;
            shownLast = last;
            dispatchScrolled(0, 0);
        }
    }

    private void dispatchScrolled(int dx, int dy) {
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrolled(this, dx, dy);
        }
    }

    private boolean vertical() {
        return layoutManager.orientation == VERTICAL;
    }

    /** Makes the scroll view on first use, then a holder per item, binds them all and places them. */
    void populate() {
        if (layoutManager == null) return;
        if (scroller == null) makeScroller();
        int count = adapter == null ? 0 : adapter.getItemCount();
        stackToEnd(holders.isEmpty());
        while (holders.size() > count) holders.remove(holders.size() - 1);
        for (int position = 0; position < count; position++) {
            if (position == holders.size()) holders.add(create());
            holders.get(position).position = position;
            bind(position);
        }
        placeAll();
    }

    /**
     * Stacked from the end, the items sit at the end of a part-filled view, and the first items
     * shown are scrolled to the end.
     */
    private void stackToEnd(boolean firstItems) {
        content.setGravity(layoutManager.stackFromEnd ? (vertical() ? Gravity.BOTTOM : Gravity.END) : Gravity.NO_GRAVITY);
        if (layoutManager.stackFromEnd && firstItems && adapter != null) pendingScrollPosition = adapter.getItemCount() - 1;
    }

    /** No adapter here has more than one view type, so every holder is of type 0. */
    private ViewHolder create() {
        return adapter.onCreateViewHolder(this, 0);
    }

    private void renumber() {
        for (int position = 0; position < holders.size(); position++) {
            holders.get(position).position = position;
        }
    }

    private void bind(int position) {
        adapter.onBindViewHolder(holders.get(position), position);
    }

    /** Puts the item views in lines of spanCount (one line for a list), in adapter order. */
    private void placeAll() {
        int count = holders.size();
        int span = layoutManager.spanCount;
        int lineCount = span == 1 ? (count > 0 ? 1 : 0) : (count + span - 1) / span;
        while (lines.size() < lineCount) {
            LinearLayout line = new LinearLayout(getContext());
            line.setOrientation(span == 1 ? layoutManager.orientation : vertical() ? HORIZONTAL : VERTICAL);
            if (span > 1) line.setWeightSum(span);
            lines.add(line);
        }
        while (lines.size() > lineCount) lines.remove(lines.size() - 1);
        List<View> lineViews = new ArrayList<>();
        for (int l = 0; l < lineCount; l++) {
            List<View> items = new ArrayList<>();
            for (int position = l * span; position < count && (span == 1 || position < (l + 1) * span); position++) {
                View item = holders.get(position).itemView;
                if (span > 1 && item.getParent() != lines.get(l)) item.setLayoutParams(cellParams(item));
                items.add(item);
            }
            place(lines.get(l), items);
            lineViews.add(lines.get(l));
        }
        place(content, lineViews);
    }

    /** A grid cell takes an equal share of its line across, and its own size along. */
    private LinearLayout.LayoutParams cellParams(View item) {
        ViewGroup.LayoutParams lp = item.getLayoutParams();
        int along = lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : vertical() ? lp.height : lp.width;
        LinearLayout.LayoutParams cell = vertical()
                ? new LinearLayout.LayoutParams(0, along, 1f) : new LinearLayout.LayoutParams(along, 0, 1f);
        if (lp instanceof MarginLayoutParams) {
            MarginLayoutParams m = (MarginLayoutParams) lp;
            cell.setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
        }
        return cell;
    }

    /** Makes the group hold exactly these views in this order, leaving views in place where it can. */
    private static void place(ViewGroup group, List<View> views) {
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            if (!views.contains(group.getChildAt(i))) group.removeViewAt(i);
        }
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            if (group.getChildAt(i) == view) continue;
            if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
            group.addView(view, i);
        }
        while (group.getChildCount() > views.size()) group.removeViewAt(views.size());
    }

    private void makeScroller() {
        if (vertical()) {
            ScrollView scrollView = new ScrollView(getContext());
            scrollView.setFillViewport(true);
            scroller = scrollView;
        } else {
            HorizontalScrollView scrollView = new HorizontalScrollView(getContext());
            scrollView.setFillViewport(true);
            scroller = scrollView;
        }
        scroller.setOnScrollChangeListener(new OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                dispatchScrolled(scrollX - oldScrollX, scrollY - oldScrollY);
            }
        });
        content = new LinearLayout(getContext());
        content.setOrientation(layoutManager.orientation);
        scroller.addView(content, vertical()
                ? new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The first or last item that is laid out and shown in the scroll view's window, in part or
     * completely; -1 when there is none.
     */
    int findVisible(boolean last, boolean completely) {
        if (scroller == null) return -1;
        int start = vertical() ? scroller.getScrollY() : scroller.getScrollX();
        int end = start + (vertical() ? scroller.getHeight() : scroller.getWidth());
        int found = -1;
        for (int position = 0; position < holders.size(); position++) {
            View item = holders.get(position).itemView;
            View line = (View) item.getParent();
            if (line == null || !item.isLaidOut() || !line.isLaidOut()) continue;
            int from = vertical() ? line.getTop() + item.getTop() : line.getLeft() + item.getLeft();
            int to = from + (vertical() ? item.getHeight() : item.getWidth());
            boolean shown = completely ? from >= start && to <= end : to > start && from < end;
            if (shown) {
                found = position;
                if (!last) break;
            }
        }
        return found;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final List<AdapterDataObserver> observers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        /**
         * A second registration of the same observer is kept here and notified twice, and removing
         * one that is absent is silent; RecyclerView's Adapter throws IllegalStateException in
         * both cases.
         */
        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            observers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            observers.remove(observer);
        }

        private List<AdapterDataObserver> observers() {
            return new ArrayList<>(observers);
        }

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver o : observers()) o.onChanged();
        }

        public final void notifyItemChanged(int position) {
            for (AdapterDataObserver o : observers()) o.onItemRangeChanged(position, 1);
        }

        public final void notifyItemInserted(int position) {
            for (AdapterDataObserver o : observers()) o.onItemRangeInserted(position, 1);
        }

        public final void notifyItemRemoved(int position) {
            for (AdapterDataObserver o : observers()) o.onItemRangeRemoved(position, 1);
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }

        public final int getLayoutPosition() {
            return position;
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int positionStart, int itemCount) {
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
        }
    }

    public abstract static class OnScrollListener {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public abstract static class LayoutManager {
        RecyclerView recyclerView;
        int orientation = VERTICAL;
        int spanCount = 1;
        boolean stackFromEnd;
    }
}
