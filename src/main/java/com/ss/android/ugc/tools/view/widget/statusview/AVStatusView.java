/*
 * A FrameLayout that lays one of five state views over content: loading, empty, or one of three
 * error slots. setBuilder must run first. It fills mStatusViews in the order of the IAVStatusView
 * status constants, so a status value is also a list index. It then pushes the color mode to the
 * new children and adds them as invisible children. setStatus and the show methods hide the
 * previous slot and show the new one, and reset hides the whole view. mHasLoadSuccess lets the
 * boolean overloads of showError and showEmpty fall back to reset once content has loaded.
 */
package com.ss.android.ugc.tools.view.widget.statusview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.cukaie.runtime.R;
import com.ss.android.ugc.tools.view.widget.CukaieToast;

import java.util.ArrayList;
import java.util.List;

public class AVStatusView extends FrameLayout implements IAVStatusView, IAVColorChangeListener, IAVScreenSizeView {

    /**
     * Holds the slot views in status order: index 0 is loading, 1 is empty, and 2 to 4 are the
     * error slots. Entries are null for slots the builder left unset. The list stays empty until
     * setBuilder runs, and updateColorMode, newBuilder and setUseScreenHeight read it by fixed
     * index, so they need setBuilder to have filled it.
     */
    List<View> mStatusViews = new ArrayList<>(5);

    /**
     * Current status, one of the IAVStatusView constants. STATUS_NONE (-1) means no slot is shown,
     * and setStatus treats any value below zero the same way.
     */
    private int mStatus = STATUS_NONE;

    /**
     * This starts at BLACK_MODE. setBuilder notifies the new children of any mode it applies,
     * even when it equals this value.
     */
    private int mColorMode = IAVColorChangeListener.IColorMode.BLACK_MODE;

    /**
     * Set by setLoadSucceed and reset(boolean), and read only by showError(boolean) and
     * showEmpty(boolean). Once true it stays true until reset(false).
     */
    private boolean mHasLoadSuccess = false;

    public AVStatusView(Context context) {
        this(context, null);
    }

    public AVStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AVStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Replaces all five slots with the builder's views; a null builder gets the default builder,
     * which fills only the loading slot. If the builder's color mode is below zero it takes
     * colorMode, and that value is written back into the builder. Example: builder mode -1 and
     * colorMode 0 give mode 0, the stored mode is cleared to -1, and updateColorMode(0) then
     * notifies the new children. When both modes are negative, no child is told any mode.
     */
    public void setBuilder(Builder builder, int colorMode) {
        if (builder == null) {
            builder = Builder.createDefaultBuilder(getContext());
        }
        mStatusViews.clear();
        mStatusViews.add(builder.mLoadingView);
        mStatusViews.add(builder.mEmptyView);
        mStatusViews.add(builder.mErrorView);
        mStatusViews.add(builder.mErrorView2);
        mStatusViews.add(builder.mErrorView3);
        if (builder.mColorMode < 0) {
            builder.mColorMode = colorMode;
        }
        // This must come after the list is filled, because updateColorMode reads the views from it
        // by index. The new children have not been told the mode yet, so the stored mode is
        // cleared first.
        if (builder.mColorMode >= 0) {
            mColorMode = -1;
        }
        updateColorMode(builder.mColorMode);

        // The old children are removed first, because addView throws for a view that already has a
        // parent, and a builder from newBuilder carries the same views. Each non-null slot is
        // added INVISIBLE, so nothing shows until setStatus picks a slot; mStatus is not changed
        // here.
        removeAllViews();
        for (int i = 0; i < mStatusViews.size(); i++) {
            View childView = mStatusViews.get(i);
            if (childView != null) {
                childView.setVisibility(View.INVISIBLE);
                addView(childView);
            }
        }
    }

    /**
     * Returns null for STATUS_NONE, for any index outside the filled list (every index before
     * setBuilder) and for a slot with no view.
     */
    public View getStatusView(int status) {
        if (status < 0 || status >= mStatusViews.size()) {
            return null;
        }
        return mStatusViews.get(status);
    }

    /**
     * Negative modes are ignored, and an unchanged mode does nothing. Each slot is notified only
     * through the type checked for it. The loading slot must be an AVLoadingLayout, the empty slot
     * any IAVColorChangeListener, and the three error slots AVDefaultView. A custom error view
     * that only implements IAVColorChangeListener is therefore not told. Null slots fail every
     * instanceof check and are skipped.
     */
    private void updateColorMode(int colorMode) {
        if (colorMode < 0) return;
        if (mColorMode != colorMode) {
            mColorMode = colorMode;
            View loadingView = mStatusViews.get(STATUS_LOADING);
            if (loadingView instanceof AVLoadingLayout) {
                ((AVLoadingLayout) loadingView).onColorModeChange(mColorMode);
            }
            View emptyView = mStatusViews.get(STATUS_EMPTY);
            if (emptyView instanceof IAVColorChangeListener) {
                ((IAVColorChangeListener) emptyView).onColorModeChange(mColorMode);
            }
            View errorView = mStatusViews.get(STATUS_ERROR);
            if (errorView instanceof AVDefaultView) {
                ((AVDefaultView) errorView).onColorModeChange(mColorMode);
            }
            View error2View = mStatusViews.get(STATUS_ERROR2);
            if (error2View instanceof AVDefaultView) {
                ((AVDefaultView) error2View).onColorModeChange(mColorMode);
            }
            View error3View = mStatusViews.get(STATUS_ERROR3);
            if (error3View instanceof AVDefaultView) {
                ((AVDefaultView) error3View).onColorModeChange(mColorMode);
            }
        }
    }

    /**
     * Lets a parent pass its color mode down. It goes through updateColorMode, so negative or
     * repeated modes are ignored.
     */
    @Override
    public void onColorModeChange(int colorMode) {
        updateColorMode(colorMode);
    }

    /**
     * Copies the five current slot views into a fresh builder but not the color mode, which stays
     * -1. Passing it to setBuilder reuses the same views with setBuilder's colorMode argument, and
     * replacing one slot on it first swaps just that slot.
     */
    public Builder newBuilder() {
        Builder builder = new Builder(getContext());
        builder.mLoadingView = mStatusViews.get(STATUS_LOADING);
        builder.mEmptyView = mStatusViews.get(STATUS_EMPTY);
        builder.mErrorView = mStatusViews.get(STATUS_ERROR);
        builder.mErrorView2 = mStatusViews.get(STATUS_ERROR2);
        builder.mErrorView3 = mStatusViews.get(STATUS_ERROR3);
        return builder;

    }


    /**
     * Returns early when already STATUS_NONE, leaving the container's visibility as it is.
     * Otherwise it hides the shown slot and the whole view.
     */
    @Override
    public void reset() {
        if (mStatus == STATUS_NONE) return;
        View statusView = getStatusView(mStatus);
        if (statusView != null) {
            statusView.setVisibility(View.INVISIBLE);
        }
        setVisibility(INVISIBLE);
        mStatus = STATUS_NONE;
    }

    @Override
    public boolean isReset() {
        return mStatus == STATUS_NONE;
    }

    /**
     * The container is made visible before setStatus, because setStatus returns early when the
     * status is unchanged. Calling this while already loading still shows a view that was hidden
     * some other way.
     */
    @Override
    public void showLoading() {
        setVisibility(VISIBLE);
        setStatus(STATUS_LOADING);
    }

    @Override
    public void showEmpty() {
        setVisibility(VISIBLE);
        setStatus(STATUS_EMPTY);
    }

    @Override
    public void showError() {
        setVisibility(VISIBLE);
        setStatus(STATUS_ERROR);
    }


    /**
     * Setting the current status again does nothing. Example: going from STATUS_ERROR (2) to
     * STATUS_LOADING (0) hides child 2, shows the container and child 0, and stores 0.
     * setStatus(STATUS_NONE) hides the old child and the container. A status of 5 or more shows
     * the container with no child and is still stored.
     */
    @Override
    public void setStatus(int status) {
        if (mStatus == status) return;
        if (mStatus >= 0) {
            View oldStatusView = getStatusView(mStatus);
            if (oldStatusView != null) {
                oldStatusView.setVisibility(View.INVISIBLE);
            }
        }
        if (status >= 0) {
            setVisibility(VISIBLE);
            View statusView = getStatusView(status);
            if (statusView != null) {
                statusView.setVisibility(VISIBLE);
            }
        } else {
            setVisibility(INVISIBLE);
        }
        this.mStatus = status;
    }

    @Override
    public boolean isLoading() {
        return mStatus == STATUS_LOADING;
    }

    /**
     * From now on, showError(boolean) resets instead of showing the error slot, and
     * showEmpty(true) leaves the status alone.
     */
    public void setLoadSucceed() {
        mHasLoadSuccess = true;
    }

    /**
     * 加载失败，可选展示Toast；曾经加载成功过则重置状态，否则展示错误页
     */
    public void showError(boolean showToast) {
        // The toast uses the network_unavailable string and is shown whether or not the error slot
        // appears.
        if (showToast) {
            CukaieToast.makeNegativeToast(getContext(), R.string.network_unavailable).show();
        }
        if (mHasLoadSuccess) {
            reset();
        } else {
            showError();
        }
    }

    /**
     * 是否展示空界面状态
     *
     * @param hasMore 为true时仅在从未加载成功过时展示空界面，为false时总是展示
     */
    public void showEmpty(boolean hasMore) {
        // With hasMore true and a prior success, the current status is kept, not reset.
        if (hasMore) {
            if (!mHasLoadSuccess) {
                showEmpty();
            }
        } else {
            showEmpty();
        }
    }

    /**
     * 记录是否加载成功过并重置状态
     *
     * @param hasLoadSuccess true是加载成功过，false是没有加载成功过
     */
    public void reset(boolean hasLoadSuccess) {
        // The flag is stored first, so it takes effect even when reset() returns early because the
        // view is already reset.
        this.mHasLoadSuccess = hasLoadSuccess;
        reset();
    }


    /**
     * Forwards the height to each slot view that implements IAVScreenSizeView, skipping null and
     * other views. Like updateColorMode, it reads all five indexes and so needs setBuilder to have
     * filled the list.
     */
    @Override
    public void setUseScreenHeight(int screenHeight) {
        View loadingView = mStatusViews.get(STATUS_LOADING);
        if (loadingView instanceof IAVScreenSizeView) {
            ((IAVScreenSizeView) loadingView).setUseScreenHeight(screenHeight);
        }
        View emptyView = mStatusViews.get(STATUS_EMPTY);
        if (emptyView instanceof IAVScreenSizeView) {
            ((IAVScreenSizeView) emptyView).setUseScreenHeight(screenHeight);
        }
        View errorView = mStatusViews.get(STATUS_ERROR);
        if (errorView instanceof IAVScreenSizeView) {
            ((IAVScreenSizeView) errorView).setUseScreenHeight(screenHeight);
        }
        View error2View = mStatusViews.get(STATUS_ERROR2);
        if (error2View instanceof IAVScreenSizeView) {
            ((IAVScreenSizeView) error2View).setUseScreenHeight(screenHeight);
        }
        View error3View = mStatusViews.get(STATUS_ERROR3);
        if (error3View instanceof IAVScreenSizeView) {
            ((IAVScreenSizeView) error3View).setUseScreenHeight(screenHeight);
        }
    }


    /**
     * Collects up to five slot views for setBuilder, and each slot keeps only the last view set
     * for it. LayoutParams and OnClickListener resolve to the types FrameLayout and View inherit,
     * so every slot view is sized to fill the status view.
     */
    public static class Builder {
        /**
         * Below zero means unset, so setBuilder uses its own colorMode argument instead.
         */
        int mColorMode = -1;
        Context mContext;
        View mLoadingView;
        View mEmptyView;
        View mErrorView;
        View mErrorView2;
        View mErrorView3;

        public Builder(Context context) {
            if (context == null) {
                throw new IllegalArgumentException("DmtStatusView.Builder:Context can not be null");
            }
            mContext = context;
        }

        public Builder setLoadingView(View view) {
            mLoadingView = view;
            // Each slot fills the status view. The view must
            // not be null.
            mLoadingView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            return this;
        }

         /**
          * Shared by both loading-view methods, so the default loading view fills its parent
          * before any progress-bar setting is applied.
          */
         private AVLoadingLayout createDefaultLoadingView() {
             AVLoadingLayout view = new AVLoadingLayout(mContext);
             view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
             return view;
         }

        public Builder useDefaultLoadingView() {
            AVLoadingLayout view = createDefaultLoadingView();
            return setLoadingView(view);
        }

        /**
         * Configures a default AVLoadingLayout through setProgressBarInfo with the given type,
         * then passes it to setLoadingView(View).
         */
        public Builder setLoadingView(int cukaieProgressBarType) {
            AVLoadingLayout view = createDefaultLoadingView();
            view.setProgressBarInfo(cukaieProgressBarType);
            return setLoadingView(view);
        }

        public Builder setEmptyView(View view) {
            mEmptyView = view;
            // As with the loading slot, a null view throws here on setLayoutParams.
            mEmptyView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            return this;
        }

        public Builder setEmptyView(int desc) {
            AVDefaultStatus defaultStatus = new AVDefaultStatus.Builder(mContext).desc(desc).build();
            return setEmptyViewStatus(defaultStatus);
        }

        public Builder setEmptyView(int title, int desc) {
            AVDefaultStatus defaultStatus = new AVDefaultStatus.Builder(mContext).title(title).desc(desc).build();
            return setEmptyViewStatus(defaultStatus);
        }

        /**
         * The listener is set only after setEmptyViewStatus has replaced mEmptyView, so it lands
         * on the whole new default view.
         */
        public Builder setEmptyView(int title, int desc, OnClickListener onClickListener) {
            AVDefaultStatus defaultStatus = new AVDefaultStatus.Builder(mContext).title(title).desc(desc).build();
            setEmptyViewStatus(defaultStatus);
            mEmptyView.setOnClickListener(onClickListener);
            return this;
        }

        public Builder setEmptyView(String title, String desc) {
            AVDefaultStatus defaultStatus = new AVDefaultStatus.Builder(mContext).title(title).desc(desc).build();
            return setEmptyViewStatus(defaultStatus);
        }

        /**
         * Each call builds a new AVDefaultView sized to fill its parent, dropping any empty view
         * set before.
         */
        public Builder setEmptyViewStatus(AVDefaultStatus status) {
            AVDefaultView defaultView = new AVDefaultView(mContext);
            defaultView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            defaultView.setStatus(status);
            mEmptyView = defaultView;
            return this;
        }

        public Builder setErrorView(View view) {
            mErrorView = view;
            mErrorView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            return this;
        }

        public Builder setErrorView(int desc) {
            AVDefaultStatus defaultStatus = new AVDefaultStatus.Builder(mContext)
                    .desc(desc)
                    .build();
            return setErrorViewStatus(defaultStatus);
        }

        /**
         * setErrorView(desc) replaces mErrorView first, so the listener is attached to the new
         * default view as a whole.
         */
        public Builder setErrorView(int desc, OnClickListener clickListener) {
            setErrorView(desc);
            mErrorView.setOnClickListener(clickListener);
            return this;
        }

        /**
         * Here the listener goes to a bordered button inside the status, not to the whole view as
         * in the overloads without button text.
         */
        public Builder setErrorView(int iconHolder, int title, int desc, int buttonText, OnClickListener clickListener) {
            AVDefaultStatus defaultStatus = new AVDefaultStatus.Builder(mContext)
                    .placeHolderRes(iconHolder)
                    .title(title)
                    .desc(desc)
                    .button(ButtonStyle.BORDER, buttonText, clickListener)
                    .build();
            return setErrorViewStatus(defaultStatus);
        }

        public Builder setErrorView(int title, int desc, OnClickListener clickListener) {
            AVDefaultStatus defaultStatus = new AVDefaultStatus.Builder(mContext)
                    .title(title)
                    .desc(desc)
                    .build();
            setErrorViewStatus(defaultStatus);
            mErrorView.setOnClickListener(clickListener);
            return this;
        }

        public Builder setErrorView(String title, String desc, OnClickListener clickListener) {
            AVDefaultStatus defaultStatus = new AVDefaultStatus.Builder(mContext)
                    .title(title)
                    .desc(desc)
                    .build();
            setErrorViewStatus(defaultStatus);
            mErrorView.setOnClickListener(clickListener);
            return this;
        }
        public Builder setErrorView(int title, int desc, int buttonText, OnClickListener clickListener) {
            AVDefaultStatus defaultStatus = new AVDefaultStatus.Builder(mContext)
                    .title(title)
                    .desc(desc)
                    .button(ButtonStyle.BORDER, buttonText, clickListener)
                    .build();
            return setErrorViewStatus(defaultStatus);
        }
        public Builder setErrorView(String title, String desc, String buttonText, OnClickListener clickListener) {
            AVDefaultStatus defaultStatus = new AVDefaultStatus.Builder(mContext)
                    .title(title)
                    .desc(desc)
                    .button(ButtonStyle.BORDER, buttonText, clickListener)
                    .build();
            return setErrorViewStatus(defaultStatus);
        }

        /**
         * Follows the same pattern as setEmptyViewStatus for the first error slot;
         * setErrorView2Status and setErrorView3Status do the same for the other two.
         */
        public Builder setErrorViewStatus(AVDefaultStatus status) {
            AVDefaultView defaultView = new AVDefaultView(mContext);
            defaultView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            defaultView.setStatus(status);
            mErrorView = defaultView;
            return this;
        }

        public Builder setErrorView2(View view) {
            mErrorView2 = view;
            mErrorView2.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            return this;
        }

        public Builder setErrorView2Status(AVDefaultStatus status) {
            AVDefaultView defaultView = new AVDefaultView(mContext);
            defaultView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            defaultView.setStatus(status);
            mErrorView2 = defaultView;
            return this;
        }

        public Builder setErrorView3(View view) {
            mErrorView3 = view;
            mErrorView3.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            return this;
        }

        public Builder setErrorView3Status(AVDefaultStatus status) {
            AVDefaultView defaultView = new AVDefaultView(mContext);
            defaultView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            defaultView.setStatus(status);
            mErrorView3 = defaultView;
            return this;
        }

        /**
         * A value of zero or more overrides setBuilder's colorMode argument. The IColorMode
         * constants are 0 for white and 1 for black.
         */
        public Builder setColorMode(int colorMode) {
            mColorMode = colorMode;
            return this;

        }

        /**
         * Only the loading slot is filled. Showing the empty or error status then makes the
         * container visible with no child shown.
         */
        public static Builder createDefaultBuilder(Context context) {
            return new Builder(context).useDefaultLoadingView();
        }
    }
}
