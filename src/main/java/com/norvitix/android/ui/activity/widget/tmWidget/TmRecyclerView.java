/*
 * Horizontal strip of booking time slots that reuses item objects and keeps one status context per
 * row. `updateData` returns the old `TMItem`s to a pool, then builds one item per slot, choosing
 * sold-out, selected or unselected. When more slots exist it adds a trailing "more" item, then
 * scrolls the last selection near the screen centre. Item clicks go through
 * `mOnTmItemClickListener`, which clears selections and re-centres the tapped item. It then
 * forwards the click to the listener given to `setOnClickListener`.
 */
package com.norvitix.android.ui.activity.widget.tmWidget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.util.Pools;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.TmTimeSlotModel;

import java.util.ArrayList;
import java.util.List;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import unnamed.CommonUtils;

public final class TmRecyclerView extends RecyclerView {
    /**
     * Maximum number of released `TMItem`s kept for reuse; items released when the pool is full
     * are dropped.
     */
    private static final int POOL_SIZE = 20;

    /**
     * Half the screen width in pixels, the target for centring an item.
     */
    private int mHalfScreenWidth;

    /**
     * Half of an item's width, taken as 31 dp in pixels.
     */
    private int mHalfItemWidth;

    private Pools.SimplePool<NorviTixRecyclerViewItem> mSimplePool;

    /**
     * True when a trailing "more" item is shown; clicks then skip the unselect-and-centre step.
     */
    private boolean mHasMore;

    private View.OnClickListener mOnClickListener;

    private View.OnClickListener mOnTmItemClickListener;
    /**
     * Status contexts of the current rows, in adapter order; cleared and rebuilt by every
     * `updateData`.
     */
    private List<TmStatusContext> mTmStatusContextList = new ArrayList<>();
    private boolean isPremiumMenu;
    private Integer textColor;
    private Integer timeSlotBg;
    private Integer timeSlotPressBg;
    private Integer timeslotBgSelector;

    public TmRecyclerView(Context context) {
        super(context);
        init();
    }

    public TmRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TmRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void initPool() {
        mSimplePool = new Pools.SimplePool<>(POOL_SIZE);
    }

    private void initListener() {
        // The tapped view's `R.id.tag` is expected to hold its `TmStatusContext`. Status is
        // compared by identity, which works because each `TmStatusEnum` constant holds a single
        // status object.
        mOnTmItemClickListener = v -> {
            TmStatusContext tmStatusContext = null;
            Object tag = v.getTag(R.id.tag);
            if(tag instanceof TmStatusContext) {
                tmStatusContext = (TmStatusContext) tag;
            }
            boolean scrollSelect = false;
            // Every context is unselected only when there is no "more" item and the tapped slot is
            // not sold out.
            if (!mHasMore && tmStatusContext != null && tmStatusContext.getStatus() != TmStatusEnum.SOLD_OUT.getTmState()) {
                for (TmStatusContext context : mTmStatusContextList) {
                    if (context != null) {
                        context.unSelect();
                    }
                }
                scrollSelect = true;
            }
            if (scrollSelect && getAdapter() != null) {
                getAdapter().notifyDataSetChanged();
            }

            if (scrollSelect) {
                // After 100 ms, moves the tapped item's centre (left edge plus half item width) to
                // the screen centre. For example, with a half screen of 540 px, a half item of 93
                // px and the view at x = 900, it scrolls by 900 - 540 + 93 = 453 px.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    int[] location = new int[2];
                    v.getLocationOnScreen(location);
                    stopScroll();
                    smoothScrollBy(location[0] - mHalfScreenWidth + mHalfItemWidth, 0);
                }, 100);
            }

            // Sold-out taps and items without a status tag are not forwarded to the outside
            // listener.
            if (mOnClickListener != null && tmStatusContext != null && tmStatusContext.getStatus() != TmStatusEnum.SOLD_OUT.getTmState()) {
                mOnClickListener.onClick(v);
            }
        };
    }

    private void initView() {
        setHasFixedSize(true);
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        NorviTixRecyclerViewAdapter adapter = new NorviTixRecyclerViewAdapter();
        // Stable ids are switched on for the adapter.
        adapter.setHasStableIds(true);
        setAdapter(adapter);
    }

    private void initData() {
        // Shift by one halves the width, e.g. 1080 px gives 540.
        mHalfScreenWidth = CommonUtils.getScreenWidth(getContext()) >> 1;
        mHalfItemWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 31, getResources().getDisplayMetrics());
    }

    /**
     * `initView` must run first, because `updateData` does nothing unless the adapter is a
     * `NorviTixRecyclerViewAdapter`.
     */
    private void init() {
        initView();
        initPool();
        initListener();
        initData();
        ViewCompat.setNestedScrollingEnabled(this, false);
    }

    /**
     * Returns only `TMItem` instances to the pool; other item types are left for the adapter to
     * drop.
     */
    private void collectItem(List<NorviTixRecyclerViewItem> adapterItems) {
        if (adapterItems == null) {
            return;
        }
        for (NorviTixRecyclerViewItem item : adapterItems) {
            if (item instanceof TMItem) {
                mSimplePool.release(item);
            }
        }
    }

    /**
     * Stores the colour overrides in fields before delegating. The shorter overload always passes
     * these fields, so later calls without colours keep the last ones given.
     */
    public void updateData(List<TmTimeSlotModel> timeSlotList, int lastSelPosition, boolean hasMore, boolean hasSelItem, int cuisineType,
                           boolean isPremiumMenu, Integer textColor, Integer timeSlotBg, Integer timeSlotPressBg, Integer timeslotBgSelector) {
        this.textColor = textColor;
        this.timeSlotBg = timeSlotBg;
        this.timeSlotPressBg = timeSlotPressBg;
        this.timeslotBgSelector = timeslotBgSelector;
        updateData(timeSlotList, lastSelPosition, hasMore, hasSelItem, cuisineType, isPremiumMenu);
    }

    public void updateData(List<TmTimeSlotModel> timeSlotList, int lastSelPosition, boolean hasMore, boolean hasSelItem, int cuisineType, boolean isPremiumMenu) {
        if (!(getAdapter() instanceof NorviTixRecyclerViewAdapter)) {
            return;
        }

        // The status list and `mHasMore` are reset even when the early return below leaves the old
        // adapter rows in place.
        mTmStatusContextList.clear();

        mHasMore = hasMore;
        this.isPremiumMenu = isPremiumMenu;
        NorviTixRecyclerViewAdapter adapter = (NorviTixRecyclerViewAdapter) getAdapter();
        if (timeSlotList == null || timeSlotList.isEmpty()) {
            return;
        }
        // Old items are pooled before `clearAll`, so the loop below can reuse them.
        collectItem(adapter.getFullList());

        adapter.clearAll();

        // `i` also counts null slots that are skipped, so `lastSelPosition` refers to the index in
        // `timeSlotList`, not to adapter rows.
        for (int i = 0, size = timeSlotList.size(); i < size; i++) {
            TmTimeSlotModel timeSlot = timeSlotList.get(i);
            if (timeSlot == null) {
                continue;
            }
            TMItem item = (TMItem) mSimplePool.acquire();
            if (item == null) {
                item = TMItem.newInstance();
            }

            ITmStatus state;
            // Disabled beats selected: a disabled slot at `lastSelPosition` still shows as sold
            // out.
            if (timeSlot.isDisabled) {
                state = TmStatusEnum.SOLD_OUT.getTmState();
            } else if ((lastSelPosition == i) && hasSelItem) {
                state = TmStatusEnum.SELECTED.getTmState();
            } else {
                state = TmStatusEnum.UNSELECTED.getTmState();
            }

            TmStatusContext tmStatusContext = new TmStatusContext(state);
            mTmStatusContextList.add(tmStatusContext);

            item.setData(tmStatusContext, timeSlot, mOnTmItemClickListener, cuisineType, isPremiumMenu, textColor, timeSlotBg, timeSlotPressBg, timeslotBgSelector);
            adapter.add(item);
        }

        // The "more" item has no time slot model and takes the last adapter position.
        if (mHasMore) {
            TMItem item = (TMItem) mSimplePool.acquire();
            if (item == null) {
                item = TMItem.newInstance();
            }

            TmStatusContext tmStatusContext = new TmStatusContext(TmStatusEnum.MORE.getTmState());
            mTmStatusContextList.add(tmStatusContext);

            item.setData(tmStatusContext, null, mOnTmItemClickListener, cuisineType, isPremiumMenu, textColor, timeSlotBg, timeSlotPressBg, timeslotBgSelector);
            adapter.add(item);
        }

        adapter.notifyDataSetChanged();

        if (getLayoutManager() instanceof LinearLayoutManager) {
            // The bounds check uses the adapter count, which includes the "more" item.
            if (lastSelPosition >= 0 && lastSelPosition < adapter.getItemCount()) {
                int marginLeft = 0;
                if (getLayoutParams() instanceof MarginLayoutParams) {
                    MarginLayoutParams layoutParams = (MarginLayoutParams) getLayoutParams();
                    marginLeft = layoutParams.getMarginStart();
                }
                int[] location = new int[2];
                getLocationOnScreen(location);

                ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(lastSelPosition, mHalfScreenWidth - location[0] - mHalfItemWidth - marginLeft - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()));
            }
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        mOnClickListener = l;
    }
}
