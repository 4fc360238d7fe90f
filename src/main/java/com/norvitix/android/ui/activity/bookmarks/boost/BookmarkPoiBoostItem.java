/*
 * Builds a horizontal strip of POI cards from either a BoostPoiListModel or a plain list of
 * PoiModel, one PoiBoostItem per POI. Each POI id from the source list is added to the inherited
 * impression helper, which is then handed to every child card. The fragment is held through a
 * WeakReference and passed on to the children. setSuggestedPois can swap in a new list after
 * construction.
 */
package com.norvitix.android.ui.activity.bookmarks.boost;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.norvitix.android.network.models.BoostPoiListModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.bookmarks.BookmarkCategoryFragment;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.CommonUtils;

public class BookmarkPoiBoostItem extends BoostItem<PoiModel> {
    private BoostPoiListModel mData;
    private List<PoiModel> mList;
    private WeakReference<NorviTixSuperFragment> mFragment;
    private View.OnClickListener poiDetailClickListener;
    private int paddingBottom = 0;

    /**
     * Calling updateImpressionSet from the constructor works because mIMPHelper is set in
     * BoostItem's field initializer, which runs before this body.
     */
    public BookmarkPoiBoostItem(NorviTixSuperFragment fragment, BoostPoiListModel data, View.OnClickListener onClickListener, int padding) {
        super();
        mData = data;
        updateImpressionSet(mData.results);
        mFragment = new WeakReference<>(fragment);
        poiDetailClickListener = onClickListener;
        paddingBottom = padding;
    }

    public BookmarkPoiBoostItem(NorviTixSuperFragment fragment, List<PoiModel> data, View.OnClickListener onClickListener, int padding) {
        super();
        mList = data;
        updateImpressionSet(mList);
        mFragment = new WeakReference<>(fragment);
        poiDetailClickListener = onClickListener;
        paddingBottom = padding;
    }

    @Override
    protected void onBindViewHolder(ViewHolder viewHolder) {
        Context context = viewHolder.itemView.getContext();
        // A positive value is passed through CommonUtils.dpToPx and applied as bottom padding,
        // keeping the top and zeroing the sides; zero leaves the padding as it is.
        if (paddingBottom > 0) {
            viewHolder.itemView.setPadding(0, viewHolder.itemView.getPaddingTop(), 0, CommonUtils.dpToPx(context, paddingBottom));
        }
        // get() returns null once the fragment is gone, and instanceof is then false, so the extra
        // bottom margin is applied only while a BookmarkCategoryFragment is still referenced.
        if (mFragment != null && mFragment.get() instanceof BookmarkCategoryFragment) {
            RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();
            param.bottomMargin = CommonUtils.dpToPx(context, 6);
        }
        super.onBindViewHolder(viewHolder);
    }

    @Override
    void populateData() {
        // mData is checked first, so a list set through setSuggestedPois is shown only by an item
        // built without a BoostPoiListModel.
        if (mData != null) {
            for (PoiModel poiModel : mData.results) {
                PoiBoostItem poiBoostItem = new PoiBoostItem(poiModel, mFragment, poiDetailClickListener);
                poiBoostItem.setIMPHelper(mIMPHelper);
                mAdapter.add(poiBoostItem);
            }
        } else if (mList != null) {
            for (PoiModel poiModel : mList) {
                PoiBoostItem poiBoostItem = new PoiBoostItem(poiModel, mFragment, poiDetailClickListener);
                poiBoostItem.setIMPHelper(mIMPHelper);
                mAdapter.add(poiBoostItem);
            }
        }
    }

    @Override
    void updateImpressionSet(List<PoiModel> list) {
        if (list == null) {
            return;
        }
        for (PoiModel poiModel : list) {
            mIMPHelper.poiIds.add(poiModel.poiId);
        }
    }

    public void setSuggestedPois(List<PoiModel> list) {
        if (list == null) {
            return;
        }
        mList = list;
        updateImpressionSet(list);
        // mAdapter stays null until the first bind, and that bind fills it through populateData
        // anyway.
        if (mAdapter != null) {
            mAdapter.notifyItemRangeChanged(0, list.size());
        }
    }
}
