/*
 * Builds header views for a RecyclerView on demand and caches them by the adapter's item id, so
 * positions sharing an id share one view. On a cache miss, getHeaderView creates and binds a
 * holder through the wrapped adapter, measures the view against the parent and lays it out at the
 * origin before storing it. Cached views are never rebound; clearCache empties the cache so the
 * next request rebuilds each view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.collection.LongSparseArray;
import androidx.recyclerview.widget.RecyclerView;

public class HeaderViewFactory implements HeaderViewProvider {
    private final LongSparseArray<View> viewCache = new LongSparseArray<>();
    private final WrappedAdapter adapter;
    private final OrientationProvider orientationProvider;

    public HeaderViewFactory(WrappedAdapter adapter, OrientationProvider orientationProvider) {
        this.adapter = adapter;
        this.orientationProvider = orientationProvider;
    }

    @Override
    public View getHeaderView(RecyclerView parent, int position) {
        long id = this.adapter.getItemId(position);
        View headerView = this.viewCache.get(id);
        if (headerView == null) {
            RecyclerView.ViewHolder holder = this.adapter.createViewHolder(parent);
            this.adapter.bindViewHolder(holder, position);
            headerView = holder.itemView;
            // getChildMeasureSpec below reads width and height from the layout params, so they
            // must exist.
            if (headerView.getLayoutParams() == null) {
                headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // Fix the size along the parent's orientation, leave the other axis unspecified
            int widthChildSpec;
            int heightChildSpec;
            if (this.orientationProvider.getOrientation(parent) == 1) {
                widthChildSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
                heightChildSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
            } else {
                widthChildSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.UNSPECIFIED);
                heightChildSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.EXACTLY);
            }
            // Parent padding is subtracted before the child's layout params are applied. For
            // example, with orientation 1, parent width 1080 and 16 padding on each side, a
            // WRAP_CONTENT width gives AT_MOST 1048, while the UNSPECIFIED axis stays UNSPECIFIED.
            headerView.measure(ViewGroup.getChildMeasureSpec(widthChildSpec, parent.getPaddingLeft() + parent.getPaddingRight(), headerView.getLayoutParams().width), ViewGroup.getChildMeasureSpec(heightChildSpec, parent.getPaddingTop() + parent.getPaddingBottom(), headerView.getLayoutParams().height));
            // The view is not added to the parent here, so this call is what gives it bounds
            // matching its measured size.
            headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());
            this.viewCache.put(id, headerView);
        }
        return headerView;
    }

    @Override
    public void clearCache() {
        this.viewCache.clear();
    }
}
