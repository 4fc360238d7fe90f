/*
 * Wraps one content view (the target) between a pull-down refresh header and a push-up load-more
 * footer, and moves them by hand instead of relying on a stock layout. onInterceptTouchEvent
 * always returns false so the content keeps its events; once a drag passes the touch slop, it
 * feeds each event into onTouchEvent itself, which sends it to handlePullTouchEvent or
 * handlePushTouchEvent. Pulling shifts the header and target together through
 * updateHeaderPosition, and mCurrentTargetOffsetTop records the header's top so that onLayout can
 * place them again. On release the header state picks one of three animations: to the refresh
 * position, to the second floor, or back to rest. The footer's mPushDistance is animated the same
 * way and can end in onLoadMore. onMeasure has to run before any drag, because it computes the
 * header's rest offset mOriginalOffsetTop.
 */
package com.alibaba.griver.ui.refresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.griver.base.common.logger.GriverLogger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The constructor adds the header and then the footer, so content children added later come after
 * them; ensureTarget takes the first child that is neither of the two as the target.
 */
public class GriverSwipeRefreshLayout extends ViewGroup {
    private static final String TAG = "SwipeRefreshLayout";
    /**
     * Durations in milliseconds for the header animations toward the refresh position, toward rest
     * and toward the second floor.
     */
    private static final int ANIMATE_TO_TRIGGER_DURATION = 300;
    private static final int ANIMATE_TO_START_DURATION = 300;
    private static final int ANIMATE_TO_BOTTOM_DURATION = 300;
    
    /**
     * Multiplier applied when turning the scaled pull distance into a fraction of
     * mTotalDragDistance; 1.0 leaves the value unchanged.
     */
    private static final float DRAG_RATE = 1.0F;
    
    /**
     * Sentinel for mActivePointerId meaning no finger is being tracked; it equals the -1 that
     * findPointerIndex returns for an unknown id.
     */
    private static final int INVALID_POINTER = -1;
    
    /**
     * Minimum gap in dp between the refresh threshold and the second-floor threshold; it is
     * multiplied by density wherever it is used.
     */
    private static final int MIN_GAP_DISTANCE_TO_SECOND_FLOOR = 20;
    
    /**
     * Header strip height in dp; at density 3 this becomes 144 px.
     */
    private static final int HEADER_VIEW_HEIGHT = 48;
    
    /**
     * Footer height and the largest push distance, in dp; the constructor converts both to pixels
     * with density.
     */
    private static final int FOOTER_VIEW_HEIGHT = 50;
    private static final int FOOTER_VIEW_MAX_HEIGHT = 100;
    /**
     * A factor of 2 gives a steeper slow-down than the default factor of 1.
     */
    private static final float DECELERATE_INTERPOLATION_FACTOR = 2.0F;
    /**
     * Pixel sizes of the header and footer; the widths follow the screen width and are refreshed
     * in onConfigurationChanged.
     */
    protected int mHeaderViewWidth;
    protected int mHeaderViewHeight;
    protected int mFooterViewWidth;
    protected int mFooterViewHeight;
    /**
     * Child indexes of the header and footer, found again on every onMeasure and read by
     * getChildDrawingOrder; -1 means the view is not a child.
     */
    private int mHeaderViewIndex = -1;
    private int mFooterViewIndex = -1;
    
    /**
     * When false, onLayout puts the target at top 0 instead of under the header's bottom edge, so
     * the content does not follow the header while it is pulled.
     */
    private boolean mTargetScrollWithLayout = true;
    private View mTarget;
    private RefreshHeader mHeaderView;
    private LoadMoreFooter mFooterView;
    /**
     * Requested refresh flag; it can differ from the header's visual state, which isRefreshing
     * reads instead.
     */
    private boolean mRefreshing;
    /**
     * Set to true only when a footer animation ends at a positive distance with a load-more
     * listener set; setLoadMore reads it to decide whether to collapse the footer.
     */
    private boolean mLoadingMore;
    private boolean mPullRefreshEnabled;
    private boolean mLoadMoreEnabled;
    private boolean mSecondFloorEnabled;
    private DecelerateInterpolator mDecelerateInterpolator;
    /**
     * Scaled touch slop in pixels; a finger must move more than this before a drag starts.
     */
    protected int mTouchSlop;
    /**
     * Pixels of the header that stay visible at rest, because mOriginalOffsetTop equals minus the
     * header's measured height plus this value.
     */
    protected int mRefreshOffset;
    protected float mDensity;
    protected DisplayMetrics mDisplayMetrics;
    /**
     * Threshold in pixels for the header's visible bottom edge; a pull past it switches to
     * PREPARE_TO_SECOND_FLOOR when the second floor is enabled.
     */
    private int mSecondFloorDistance = -1;
    /**
     * Upper limit for mPushDistance; it is also the height the footer is measured and laid out
     * with.
     */
    private int mMaxPushDistance;
    private int mActivePointerId = -1;
    
    /**
     * Scale applied to finger movement for both pulling and pushing; setDragRate only accepts
     * values strictly between 0 and 1.
     */
    private float mDragRate = 1.0F;
    
    /**
     * Y of the active finger when it became active, reset on pointer changes; multi-finger pulls
     * measure movement from here.
     */
    private float mLastMotionY;
    
    /**
     * Y at which the gesture started; slop checks and the push distance are measured from it.
     */
    private float mInitialMotionY;
    
    /**
     * Header visible-bottom threshold for RELEASE_TO_REFRESH, and the divisor for the drag
     * progress sent to setProgress.
     */
    private int mTotalDragDistance = -1;
    
    /**
     * True once the finger has moved past the touch slop toward a pull or a push; until then move
     * events do not shift the header or footer.
     */
    private boolean mIsBeingDragged;
    
    /**
     * Start value of the latest header animation; animateOffsetToStartPosition uses it to turn the
     * animated value into progress.
     */
    protected int mFrom;
    
    /**
     * Whether the next end of mRefreshListener calls onRefresh on both listeners; only the touch
     * release and setAutoRefreshing(true) can set it to true.
     */
    private boolean mNotify;
    private OnPullRefreshListener mPullRefreshListener;
    private OnReachDistanceRefreshListener onReachDistanceRefreshListener;
    private OnPushLoadMoreListener mOnPushLoadMoreListener;
    
    /**
     * When true, mRefreshOffset is kept out of the target's top in onLayout and subtracted from
     * the refresh position in animateOffsetToCorrectPosition.
     */
    private boolean mEnableTargetOffset = true;
    /**
     * Current footer push in pixels; onLayout raises the target by this amount and places the
     * footer that far above the bottom edge.
     */
    private int mPushDistance = 0;
    /**
     * Milliseconds setAutoRefreshing stays in the refreshing state before it calls
     * setRefreshing(false).
     */
    private long mAutoRefreshDuration = 2000;
    /**
     * Set when a second finger goes down during a pull and cleared on release; it switches
     * handlePullTouchEvent to its multi-finger distance tracking.
     */
    private boolean mIsMultiPointer = false;
    /**
     * Running pull totals that carry over between fingers: mDistance and mPreDistance are finger
     * travel, and mPositionY and mPrePositionY are the last Y positions used for per-event deltas.
     */
    private int mDistance;
    private int mPreDistance;
    private int mPositionY = 0;
    private int mPrePositionY = 0;
    /**
     * Id of the finger whose movement was counted last; when it differs from mActivePointerId, the
     * active finger has changed.
     */
    private int mPreActivePointerId = -1;
    /**
     * Sum of the per-event deltas for the current pull; onInterceptTouchEvent resets it on up or
     * cancel.
     */
    private int mPullDownDistance = 0;
    /**
     * Y at ACTION_DOWN; a single-finger pull measures its distance from this point.
     */
    private int mStartY;
    /**
     * Screen height captured in the constructor; onMeasure compares it with the current display
     * metrics to notice a height change.
     */
    private int heightPixels = -1;
    
    private volatile List<WMLAScrollerInfo> mWmlAScrollerInfos = new ArrayList<>();
    /**
     * Pixel threshold for onReachPullRefreshDistance; with the default 0, the callback fires on
     * every dragging move whose scaled distance is not negative.
     */
    private int mPullRefreshDistance = 0;

    
    /**
     * Header top in pixels, read back from the header after each offset so that onLayout and the
     * animations start from the real position.
     */
    protected int mCurrentTargetOffsetTop;
    
    /**
     * Header top at rest, which is negative. The header is measured at the full screen height, so
     * with a 2000 px screen and no refresh offset it is -2000, and the header's bottom sits at 0.
     */
    protected int mOriginalOffsetTop;
    
    /**
     * Makes onMeasure compute the rest offset only once; onConfigurationChanged clears it so that
     * the next measure recomputes it.
     */
    private boolean mOriginalOffsetCalculated;
    /**
     * End listener shared by the refresh and close animations; it fires the refresh callbacks only
     * when an animation ends with mRefreshing still true.
     */
    private Animator.AnimatorListener mRefreshListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
        }
        
        @Override
        public void onAnimationEnd(Animator animation) {
            if (mRefreshing ) {
                // mNotify is false for programmatic refreshes started through
                // setRefreshing(boolean), so those do not call back into the listeners.
                if (mNotify) {
                    if (mPullRefreshListener != null) {
                        mPullRefreshListener.onRefresh();
                    }
                    if (onReachDistanceRefreshListener != null) {
                        onReachDistanceRefreshListener.onRefresh();
                    }
                }
                mHeaderView.changeToState(RefreshHeader.RefreshState.REFRESHING);
            } else {
                // Snaps the header exactly to its rest top after closing, so that any difference
                // left between the animated value and the real top does not stay on screen.
                updateHeaderPosition(mOriginalOffsetTop - mCurrentTargetOffsetTop);
            }
            // Syncs the stored top with the header after either branch, then reports the offset
            // from rest.
            mCurrentTargetOffsetTop = mHeaderView.getTop();
            updatePullListenerCallBack();
        }
        
        @Override
        public void onAnimationCancel(Animator animation) {
        }
        
        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    };
    
    public GriverSwipeRefreshLayout(Context context) {
        this(context, null);
    }
    
    public GriverSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewGroup skips drawing itself by default; this turns drawing back on for the layout.
        setWillNotDraw(false);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay();
        mDisplayMetrics = getResources().getDisplayMetrics();
        mDensity = mDisplayMetrics.density;
        mPullRefreshEnabled = false;
        mLoadMoreEnabled = false;
        mSecondFloorEnabled = false;
        mHeaderViewWidth = mDisplayMetrics.widthPixels;
        mHeaderViewHeight = (int) (HEADER_VIEW_HEIGHT * mDensity);
        mFooterViewWidth = mDisplayMetrics.widthPixels;
        mFooterViewHeight = (int) (FOOTER_VIEW_HEIGHT * mDensity);
        mDecelerateInterpolator = new DecelerateInterpolator(DECELERATE_INTERPOLATION_FACTOR);
        mTouchSlop= ViewConfiguration.get(context).getScaledTouchSlop();
        // Creating the header before the footer makes them the first two children, ahead of any
        // content added afterwards.
        createHeaderView();
        createFooterView();
        // Lets getChildDrawingOrder draw the header and footer on top of the content.
        setChildrenDrawingOrderEnabled(true);
        mRefreshOffset = 0;
        // Worked numbers at density 2: the refresh threshold is 96 px, the second floor is 96 + 40
        // = 136 px, and the maximum push is 200 px.
        mTotalDragDistance = (int) (HEADER_VIEW_HEIGHT * mDensity);
        mSecondFloorDistance = (int) (mTotalDragDistance + MIN_GAP_DISTANCE_TO_SECOND_FLOOR * mDensity);
        mMaxPushDistance = (int) (FOOTER_VIEW_MAX_HEIGHT * mDensity);
        heightPixels = mDisplayMetrics.heightPixels;
    }

    /**
     * Takes dp and stores pixels; it is compared with the scaled pull distance in
     * handlePullTouchEvent.
     */
    public void setPullRefreshDistance(int pullRefreshDistance) {
        mPullRefreshDistance = (int) (pullRefreshDistance * mDensity);
    }
    public void setReachDistanceRefreshListener(OnReachDistanceRefreshListener onReachDistanceRefreshListener){
        this.onReachDistanceRefreshListener = onReachDistanceRefreshListener;
    }
    
    /**
     * The RelativeLayout rules set here are not read by this ViewGroup, because onLayout positions
     * the header by hand.
     */
    private void createHeaderView() {
        RefreshHeader headerView = new GriverRefreshHeader(getContext());
        mHeaderView = headerView;
        if (mPullRefreshListener != null) {
            headerView.setPullRefreshListener(mPullRefreshListener);
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        addView(mHeaderView, layoutParams);
    }
    
    /**
     * The footer gets its own height as a layout parameter, but onMeasure measures it at
     * mMaxPushDistance anyway.
     */
    private void createFooterView() {
        LoadMoreFooter footerView = new GriverLoadMoreFooter(getContext());
        mFooterView = footerView;
        if (mOnPushLoadMoreListener != null) {
            footerView.setPushLoadMoreListener(mOnPushLoadMoreListener);
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, mFooterViewHeight);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        addView(mFooterView, layoutParams);
    }
    
    /**
     * Draws every other child in its own order, then the header second to last and the footer
     * last. With five children, the header at 0 and the footer at 1, slots 0 to 4 return 2, 3, 4,
     * 0, 1: slots below bigger-1 shift by one, and slots from bigger-1 upward shift by two.
     */
    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        if (mHeaderViewIndex < 0 && mFooterViewIndex < 0) {
            return i;
        } else if (i == childCount - 2) {
            return mHeaderViewIndex;
        } else if (i == childCount - 1) {
            return mFooterViewIndex;
        }
        
        int bigger = mFooterViewIndex > mHeaderViewIndex ? mFooterViewIndex : mHeaderViewIndex;
        int smaller = mFooterViewIndex < mHeaderViewIndex ? mFooterViewIndex : mHeaderViewIndex;
        if (i >= smaller && i < bigger - 1) {
            return i + 1;
        } else if (i >= bigger || i == bigger - 1) {
            return i + 2;
        }
        return i;
    }
    
    /**
     * The target fills the padded area. The header is measured at the full screen height, so its
     * bottom edge, top plus heightPixels, is how much of it shows. The footer is measured at the
     * maximum push distance.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mTarget == null) {
            ensureTarget();
        }
        if (mTarget == null) {
            return;
        }
        mTarget.measure(MeasureSpec.makeMeasureSpec(
                getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(
                        getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        mHeaderView.measure(
                MeasureSpec.makeMeasureSpec(mHeaderViewWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(mDisplayMetrics.heightPixels, MeasureSpec.EXACTLY));
        mFooterView.measure(
                MeasureSpec.makeMeasureSpec(mFooterViewWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(mMaxPushDistance, MeasureSpec.EXACTLY));
        
        // On one device brand, if the display height changed while the header rested at exactly
        // minus the old height (a refresh offset of 0), the rest offset is recomputed from the new
        // measured height and the stored height is updated.
        if ("huawei".equalsIgnoreCase(Build.BRAND) && heightPixels != -1 && mDisplayMetrics.heightPixels != heightPixels && mCurrentTargetOffsetTop == -heightPixels) {
            mOriginalOffsetTop = -mHeaderView.getMeasuredHeight() + mRefreshOffset;
            mCurrentTargetOffsetTop = mOriginalOffsetTop;
            heightPixels = mDisplayMetrics.heightPixels;
        }
        // Computes the rest offset once, after the header has a measured height, and reports the
        // zero offset to the pull listener.
        if (!mOriginalOffsetCalculated) {
            mOriginalOffsetCalculated = true;
            mOriginalOffsetTop = -mHeaderView.getMeasuredHeight() + mRefreshOffset;
            mCurrentTargetOffsetTop = mOriginalOffsetTop;
            updatePullListenerCallBack();
        }
        // Indexes are found again on every measure because setHeaderView, setFooterView and
        // bringToFront can change the child order.
        mHeaderViewIndex = -1;
        for (int index = 0; index < getChildCount(); index++) {
            if (getChildAt(index) == mHeaderView) {
                mHeaderViewIndex = index;
                break;
            }
        }
        mFooterViewIndex = -1;
        for (int index = 0; index < getChildCount(); index++) {
            if (getChildAt(index) == mFooterView) {
                mFooterViewIndex = index;
                break;
            }
        }
    }
    
    /**
     * The target's top follows the header's bottom edge. At rest that edge equals mRefreshOffset,
     * so with an offset of 30 px the content starts 30 px down, below the visible strip of the
     * header.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        final int width = getMeasuredWidth();
        final int height = getMeasuredHeight();
        if (getChildCount() == 0) {
            return;
        }
        if (mTarget == null) {
            ensureTarget();
        }
        if (mTarget == null) {
            return;
        }
        
        int childLeft = getPaddingLeft();
        int childTop = mCurrentTargetOffsetTop + mHeaderView.getMeasuredHeight();
        final int childWidth = width - getPaddingLeft() - getPaddingRight();
        final int childHeight = height - getPaddingTop() - getPaddingBottom();

        //处理target去跟随mHeaderView移动
        if (!mTargetScrollWithLayout) {
            childTop = 0;
        }

        
        // Both edges subtract mPushDistance, so pushing the footer lifts the content. The bottom
        // always subtracts mRefreshOffset; the top subtracts it only when mEnableTargetOffset is
        // false, which lets the content overlap the header strip.
        mTarget.layout(childLeft,
                mEnableTargetOffset? childTop + getPaddingTop() - mPushDistance : childTop + getPaddingTop() - mPushDistance- mRefreshOffset,
                childLeft + childWidth, childTop + getPaddingTop() - mPushDistance + childHeight - mRefreshOffset);
        // The header is laid out a full screen tall from its stored top, which matches how it is
        // measured.
        mHeaderView.layout(0, mCurrentTargetOffsetTop, mHeaderViewWidth,
                mCurrentTargetOffsetTop + mDisplayMetrics.heightPixels);
        // Keeps the header's second-floor view hidden whenever that feature is disabled.
        if (!mSecondFloorEnabled && mHeaderView.getSecondFloorView() != null) {
            mHeaderView.getSecondFloorView().setVisibility(GONE);
        }
        // With no push, the footer starts exactly at the bottom edge and stays out of sight; it
        // rises as mPushDistance grows.
        mFooterView.layout(0, height - mPushDistance, mFooterViewWidth,
                height - mPushDistance + mMaxPushDistance);
    }

    
    /**
     * Never intercepts, so the content keeps getting events; while dragging it calls onTouchEvent
     * itself. A header or footer that has left the NONE state counts as engaged, so a drag already
     * underway continues even after the content becomes scrollable again.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ensureTarget();
        final int action = MotionEventCompat.getActionMasked(ev);
        
        boolean childCanScrollTop = false;
        if(mPullRefreshEnabled) {
            childCanScrollTop = isChildScrollToTop(ev);
        }
        if (!childCanScrollTop && mHeaderView.getCurrentState() != RefreshHeader.RefreshState.NONE) {
            childCanScrollTop = true;
        }
        boolean childCanScrollBottom = false;
        if (mLoadMoreEnabled) {
            childCanScrollBottom = isChildScrollToBottom(ev);
        }
        if (!childCanScrollBottom && mFooterView.getCurrentState() != LoadMoreFooter.LoadMoreState.NONE) {
            childCanScrollBottom = true;
        }
        if (!childCanScrollTop && !childCanScrollBottom) {
            return false;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                //记录手指点下时的坐标
                mStartY = (int) ev.getY();
                int pointerIndex = MotionEventCompat.getActionIndex(ev);
                //如果没有动作手指的话，为当前手指赋值
                if (mActivePointerId == INVALID_POINTER) {
                    mActivePointerId = MotionEventCompat.getPointerId(ev, pointerIndex);
                    mLastMotionY = ev.getY();
                    // 记录下第一个手指的ID
                    mPreActivePointerId = mActivePointerId;
                }
                mIsBeingDragged = false;
                final float initialDownY = getMotionEventY(ev, mActivePointerId);
                // getMotionEventY returns -1 when the tracked finger is not in this event, which
                // ends handling of the event.
                if (initialDownY == -1) {
                    return false;
                }
                mInitialMotionY = initialDownY;
                // Touching the content while the footer is loading collapses the footer.
                if (mFooterView.getCurrentState() == LoadMoreFooter.LoadMoreState.LOADING) {
                    setLoadMore(false);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A move that arrives with no tracked finger adopts the moving finger and resets
                // every baseline, but never starts a drag on that event.
                if (mActivePointerId == INVALID_POINTER) {
                    int pointerIndexMove = MotionEventCompat.getActionIndex(ev);
                    // 如果手指滑动时，没有认为是有动作的手指，为其赋值更新坐标数据
                    Log.e(TAG, "Got ACTION_MOVE event but don't have an active pointer id.");
                    mActivePointerId = MotionEventCompat.getPointerId(ev, pointerIndexMove);
                    mLastMotionY = ev.getY();
                    mPreActivePointerId = mActivePointerId;
                    
                    mStartY = (int) ev.getY();
                    final float initialMotionY = getMotionEventY(ev, mActivePointerId);
                    if (initialMotionY == -1) {
                        return false;
                    }
                    mInitialMotionY = initialMotionY;
                    return false;
                }
                final float y = getMotionEventY(ev, mActivePointerId);
                if (y == -1) {
                    return false;
                }
                // The bottom check comes first: an upward move past the slop starts a push drag.
                // Otherwise, at the top, a downward move past the slop starts a pull.
                if (isChildScrollToBottom(ev)) {
                    // 上滑到底的时候，手指上滑
                    final float yDiff = mInitialMotionY - y;
                    if (yDiff > mTouchSlop && !mIsBeingDragged) {
                        mIsBeingDragged = true;
                    }
                } else if (isChildScrollToTop(ev)) {
                    // 手指下拉的时候
                    final float yDiff = y - mInitialMotionY;
                    if (yDiff > mTouchSlop && !mIsBeingDragged) {
                        // mIsBeingDragged表示有下拉动作，为后面更新header滑动位置提供必要判断标识
                        mIsBeingDragged = true;
                    } else if (yDiff < 0 && mHeaderView.getCurrentState() == RefreshHeader.RefreshState.REFRESHING) {
                        setRefreshing(false);
                    }
                }
                break;
            case MotionEventCompat.ACTION_POINTER_UP:
                onSecondaryPointerUp(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Forwards the release to onTouchEvent so that the release logic runs, then clears
                // the pull baselines and the finger id for the next gesture.
                if (mIsBeingDragged) {
                    onTouchEvent(ev);
                    mIsBeingDragged = false;
                }
                mPrePositionY = 0;
                mPullDownDistance = 0;
                mActivePointerId = INVALID_POINTER;
                break;
            default:
                break;
        }
        
        // Sends every later event of a started drag, moves included, to onTouchEvent, because this
        // method always returns false.
        if (mIsBeingDragged) {
            GriverLogger.d(TAG, "onInterceptTouchEvent: mIsBeingDragged");
            
            onTouchEvent(ev);
        }
        return false;
    }
    
    /**
     * Returns -1 when the pointer id is not present in the event.
     */
    private float getMotionEventY(MotionEvent ev, int activePointerId) {
        final int index = MotionEventCompat.findPointerIndex(ev, activePointerId);
        if (index < 0) {
            return -1;
        }
        return MotionEventCompat.getY(ev, index);
    }

    /**
     * 手指逐次释放过程中，对应释放手指时刻：
     *  - 1、主动释放手指，此刻手指必是抬起动作，必是最后一个手指。
     *  - 2、主动释放手指，手指数为大于1（双指或者3指），即是存在非当前最后一个动作的手指，ACTION_UP/ACTION_MOVE都有可能。
     *  - 3、非主动释放手指，比如接电话了，导致手势交互结束，手指全部离开屏幕，ACTION_CANCEL。
     * 手指逐次按压过程中，对应按压手指时刻：
     *  - 1、最后一个手指按压到屏幕上，此刻是第一个手指，ACTION_DOWN。
     *  - 2、在第一个手指没有离开屏幕的前提下，还有其他手指按压屏幕，非第一个手指按压，ACTION_POINTER_DOWN。
     *
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Pull handling takes priority over push handling. Once the second floor is opening or
        // open, a pull can no longer be taken up, so only a footer push can still be handled.
        final int action = MotionEventCompat.getActionMasked(ev);

        boolean childCanScrollTop = false;
        if(mPullRefreshEnabled) {
            childCanScrollTop = isChildScrollToTop(ev);
        }
        if (!childCanScrollTop && mHeaderView.getCurrentState() != RefreshHeader.RefreshState.NONE) {
            childCanScrollTop = true;
        }
        //second floor disables pulling down
        if (mHeaderView.getCurrentState() == RefreshHeader.RefreshState.SECOND_FLOOR_START ||
            mHeaderView.getCurrentState() == RefreshHeader.RefreshState.SECOND_FLOOR_END) {
            childCanScrollTop = false;
        }
            
        boolean childCanScrollBottom = false;
        if (mLoadMoreEnabled) {
            childCanScrollBottom = isChildScrollToBottom(ev);
        }
        
        if (!childCanScrollBottom && mFooterView.getCurrentState() != LoadMoreFooter.LoadMoreState.NONE) {
            childCanScrollBottom = true;
        }

        if (!childCanScrollTop && !childCanScrollBottom) {
            GriverLogger.d(TAG, "onTouchEvent: " + childCanScrollTop);
            return false;
        }
        if (childCanScrollTop) {
            return handlePullTouchEvent(ev, action);
        } else if (childCanScrollBottom) {
            return handlePushTouchEvent(ev, action);
        }
        return false;
    }
    
    /**
     * Returns true to consume moves and pointer changes. Returns false on release, on a negative
     * pull and when no finger is tracked.
     */
    private boolean handlePullTouchEvent(MotionEvent ev, int action) {
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                if (mActivePointerId == INVALID_POINTER) {
                    // 前面onInterceptTouchEvent里有ACTION_DOWN事件通知父布局的时候，通常不会执行
                    mActivePointerId = MotionEventCompat.getPointerId(ev, MotionEventCompat.getActionIndex(ev));
                    mLastMotionY = ev.getY();
                    mPreActivePointerId = mActivePointerId;
                }
                // getPointerIndex yields -1 for a lost finger and clears mActivePointerId; getY
                // then throws IllegalArgumentException, which is caught, and the event is consumed
                // without moving anything.
                int currentY = 0;
                try {
                    //当前手指滑到的点Y的距离;
                    currentY = (int) MotionEventCompat.getY(ev, getPointerIndex(ev, mActivePointerId));
                } catch (IllegalArgumentException ex) {
                    ex.printStackTrace();
                    return true;
                }

                GriverLogger.d("handlePullTouchEvent", "mStartY = " + mStartY + " getY = " + ev.getY());
                int xDistance = 0;
                int dValues = 0;
                int positionY;

                // With several fingers, a move by the same finger adds its travel from
                // mLastMotionY to mDistance. A move right after a finger switch continues from
                // mPreDistance with a zero delta, so the header does not jump to the new finger's
                // position.
                if (mIsMultiPointer) {
                    if (mPreActivePointerId == mActivePointerId) {

                        xDistance = (int) (mDistance + (currentY - mLastMotionY));

                        positionY = mPositionY + (int) (currentY - mLastMotionY);
                        dValues = xDistance - mPreDistance; //现在的减去上一次的

                        mPreDistance = xDistance;
                        mPrePositionY = positionY;

                    } else {
                        xDistance = (int) (mPreDistance + (currentY - mLastMotionY));

                        positionY = mPrePositionY;

                        dValues = 0;

                        mPreActivePointerId = mActivePointerId;
                        mDistance = mPreDistance;
                        mPositionY = positionY;
                    }
                } else {
                    // Single finger: with mStartY 100, the first move to 130 gives a delta of 30
                    // and a distance of 30, because mPrePositionY is still 0; a later move to 150
                    // gives a delta of 20 and a distance of 50.
                    dValues = currentY - (mPrePositionY == 0 ? mStartY : mPrePositionY);
                    xDistance = currentY - mStartY;
                    mDistance = xDistance;
                    mPreDistance = xDistance;
                    mPositionY = currentY;
                    mPrePositionY = currentY; // 记录上一次
                }
                mPullDownDistance += dValues;

                if (mIsBeingDragged) {
                    // 增加下拉距离xDistance
                    xDistance = (int) (mDragRate * xDistance);
                    int y = mTarget.getMeasuredHeight();
                    double scaleY = (y - Math.abs(mTarget.getY())) / 1.0 / y * 0.4f;
                    if (scaleY <= 0.01) {
                        scaleY = 0.01;
                    }
                    //手指拉动的时候，拉动距离xDistance的过程中增加尺寸缩放
                    xDistance *= scaleY;
                    // Limits the scaled distance to the screen height before the threshold checks.
                    xDistance = Math.min(mDisplayMetrics.heightPixels, xDistance);
                    if (xDistance >= mPullRefreshDistance && onReachDistanceRefreshListener!=null) {
                        onReachDistanceRefreshListener.onReachPullRefreshDistance();
                    }
                    // Progress toward refresh: a scaled distance of 72 px against a 144 px
                    // threshold gives 0.5; setProgress receives at most 1.
                    float originDragPercent = xDistance * DRAG_RATE / mTotalDragDistance;
                    // 当前手指滑动过程,onPullDistance接口回调返回值可能存在上拉动作造成的负数,需要在给onPullDistance值前做容错。
                    if (originDragPercent < 0) {
                        return false;
                    }
                    float dragPercent =  Math.min(1f, Math.abs(originDragPercent));
                    GriverLogger.d(TAG, "dragPercent = " + dragPercent);
                    final int currentTop = mHeaderView.getTop();
                    // Because the header is a full screen tall, top plus heightPixels is how far
                    // its bottom edge reaches into the view, and the state thresholds are compared
                    // against that.
                    final int headerBottom = currentTop + mDisplayMetrics.heightPixels;
                    if (headerBottom < mTotalDragDistance) {
                        mHeaderView.changeToState(RefreshHeader.RefreshState.PULL_TO_REFRESH);
                    } else if (mSecondFloorEnabled) {
                        if (headerBottom > mSecondFloorDistance) {
                            mHeaderView.changeToState(RefreshHeader.RefreshState.PREPARE_TO_SECOND_FLOOR);
                        } else {
                            mHeaderView.changeToState(RefreshHeader.RefreshState.RELEASE_TO_REFRESH);
                        }
                    } else {
                        mHeaderView.changeToState(RefreshHeader.RefreshState.RELEASE_TO_REFRESH);
                    }
                    mHeaderView.setProgress(dragPercent);
                    // Downward moves are scaled by scaleY and rounded up, so any positive delta
                    // moves at least 1 px. Upward moves are applied unscaled, and once the
                    // header's bottom is at or above the top edge the offset is 0.
                    if (dValues >= 0) {
                        //把本次移动距离贡献给偏移。
                        updateHeaderPosition((int) Math.ceil(dValues * scaleY));
                    } else {
                        if (headerBottom <= 0) {
                            updateHeaderPosition(0);
                        } else {
                            updateHeaderPosition(dValues);
                        }
                    }
                }
                break;
            //当前已经有一个手指点到了屏幕上，
            //然后另外一个手指又点到了屏幕上有了第二个手指
            //第二个手指按下的时候触发的动作
            case MotionEventCompat.ACTION_POINTER_DOWN:
                // The new finger becomes the active one, and its Y becomes the baseline for
                // multi-finger distance tracking.
                int index = MotionEventCompat.getActionIndex(ev);
                // 按下的手指有效索引
                if (index < 0) {
                    return false;
                }
                mLastMotionY = MotionEventCompat.getY(ev, index);
                //第一个手指的point Id 设置为当前第二个按下手指的Id
                mActivePointerId = MotionEventCompat.getPointerId(ev, index);
                mIsMultiPointer = true;
                break;
            //如果有两个手指，当松开第一个手指，第二个手指
            //会自动成为第一个手指
            case MotionEventCompat.ACTION_POINTER_UP:
                //确保移除的手指不影响现在的滑动移动的距离
                onSecondaryPointerUp(ev);
                break;
            // The release listener is called before the finger-id check, so it hears every up or
            // cancel that reaches this method.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
              
                if (onReachDistanceRefreshListener!=null) {
                    onReachDistanceRefreshListener.onMotionEventUp();
                }
                if (mActivePointerId == INVALID_POINTER) {
                    if (action == MotionEvent.ACTION_UP) {
                        Log.e(TAG, "Got ACTION_UP event but don't have an active pointer id.");
                    }
                    return false;
                }
                mIsBeingDragged = false;
                // The state at release decides the outcome: PREPARE_TO_SECOND_FLOOR opens the
                // second floor and sets SECOND_FLOOR_END when the animation ends,
                // RELEASE_TO_REFRESH refreshes with notification, and any other state returns the
                // header to rest.
                if (mHeaderView.getCurrentState() ==
                        RefreshHeader.RefreshState.PREPARE_TO_SECOND_FLOOR && mSecondFloorEnabled) {
                    mHeaderView.changeToState(RefreshHeader.RefreshState.SECOND_FLOOR_START);
                    Animator.AnimatorListener openListener = new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }
                        
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            mHeaderView.changeToState(RefreshHeader.RefreshState.SECOND_FLOOR_END);
                        }
                        
                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }
                        
                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    };
                    animateOffsetToBottomPosition(mCurrentTargetOffsetTop, openListener);
                } else if (mHeaderView.getCurrentState() ==
                        RefreshHeader.RefreshState.RELEASE_TO_REFRESH) {
                    setRefreshing(true, true);
                } else {
                    mRefreshing = false;
                    mHeaderView.changeToState(RefreshHeader.RefreshState.NONE);
                    animateOffsetToStartPosition(mCurrentTargetOffsetTop, null);
                }
                //停止拖拽的时候，必须对可用手指 “手指动作id” 的重置。
                mActivePointerId = INVALID_POINTER;
                mIsMultiPointer = false;
                //清空数据
                mDistance = 0;
                mPositionY = 0;
                return false;
        }

        return true;
    }
    
    /**
     * Returns true to consume events, except on release and when the finger cannot be found.
     */
    private boolean handlePushTouchEvent(MotionEvent ev, int action) {
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mActivePointerId = MotionEventCompat.getPointerId(ev, 0);
                mIsBeingDragged = false;
                break;
            
            case MotionEvent.ACTION_MOVE:
                final int pointerIndex = MotionEventCompat.findPointerIndex(ev, mActivePointerId);
                if (pointerIndex < 0) {
                    Log.e(TAG, "Got ACTION_MOVE event but have an invalid active pointer id. "
                            + mActivePointerId);
                    return false;
                }
                
                final float y = MotionEventCompat.getY(ev, pointerIndex);
                //手指滑动速率
                float scaleY = mDragRate;
                
                if (mIsBeingDragged) {
                    // Push distance is the rise from the start Y times the drag rate, capped:
                    // starting at 800 and moving to 700 at rate 1 gives 100 px, under a 200 px cap
                    // at density 2.
                    mPushDistance = Math.min((int) ((mInitialMotionY - y) * scaleY), mMaxPushDistance);

                    updateFooterPosition();

                    if (mOnPushLoadMoreListener != null) {
                        // The footer switches to RELEASE_TO_LOAD only when a load-more listener
                        // exists and the push reaches the footer height.
                        if (mPushDistance >= mFooterViewHeight) {
                            mFooterView.changeToState(LoadMoreFooter.LoadMoreState.RELEASE_TO_LOAD);
                        } else {
                            mFooterView.changeToState(LoadMoreFooter.LoadMoreState.PUSH_TO_LOAD);
                        }
                    }
                    
                }
                break;
            case MotionEventCompat.ACTION_POINTER_DOWN:
                final int index = MotionEventCompat.getActionIndex(ev);
                mActivePointerId = MotionEventCompat.getPointerId(ev, index);
                break;
            
            case MotionEventCompat.ACTION_POINTER_UP:
                onSecondaryPointerUp(ev);
                break;
            
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mActivePointerId == INVALID_POINTER) {
                    if (action == MotionEvent.ACTION_UP) {
                            Log.e(TAG, "Got ACTION_UP event but don't have an active pointer id.");
                    }
                    return false;
                }
                
                final int pointerIndexCancel = MotionEventCompat.findPointerIndex(ev, mActivePointerId);
                
                if (pointerIndexCancel < 0) {
                    return false;
                }
                
                float yCancel = MotionEventCompat.getY(ev, pointerIndexCancel);
                // The release distance is computed the same way as during the move; without a
                // listener, or below the footer height, the footer returns to 0, otherwise it
                // rests at its own height while loading.
                float overScrollTop = Math.min((mInitialMotionY - yCancel) * mDragRate, mMaxPushDistance);
                mIsBeingDragged = false;
                mActivePointerId = INVALID_POINTER;
                
                if (overScrollTop < mFooterViewHeight || mOnPushLoadMoreListener == null) {
                    mPushDistance = 0;
                } else {
                    mPushDistance = mFooterViewHeight;
                }
                
                // Animates from where the finger let go to the chosen rest; the animation's end
                // listener starts the load when that rest is above 0.
                animatorFooterToBottom((int) overScrollTop, mPushDistance);
                return false;
        }
        return true;
    }
    
    /**
     * The first child found is kept for good, and a null target stays null while the layout has
     * only the header and footer.
     */
    private void ensureTarget() {
        if (mTarget == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (!child.equals(mHeaderView) && !child.equals(mFooterView)) {
                    mTarget = child;
                    break;
                }
            }
        }
    }
    
    /**
     * True when the target cannot scroll further up, meaning its content is at the top.
     */
    public boolean isChildScrollToTop(MotionEvent ev) {
        return !isViewCanScrollToTop(mTarget, ev);
    }
    
    
    /**
     * 递归调用
     */
    private boolean isViewCanScrollToTop(View view, MotionEvent ev) {
        boolean canChildScrollUp2Top = false;//控件是否可以向上滑动
        if (view instanceof WebView) {
            return !(view.getScrollY() == 0);
        } else if (view instanceof ViewGroup) {
            if (ViewCompat.canScrollVertically(view, -1)) {
                return true;
            }
            ViewGroup viewgroup = (ViewGroup) view;
            for (int i = 0; i < viewgroup.getChildCount(); i++) {
                View childView = viewgroup.getChildAt(i);
                canChildScrollUp2Top = canChildScrollUp2Top || isViewCanScrollToTop(childView, ev);
                if (canChildScrollUp2Top) {
                    break;
                }
            }
        } else {
            return ViewCompat.canScrollVertically(view, -1);
        }
        return canChildScrollUp2Top;
    }

    /**
     * Content at the top never counts as at the bottom, so a list that fits on screen is handled
     * as a pull. RecyclerView counts as at the bottom when the last completely visible item is the
     * last adapter item, AbsListView when scrolled down with the last item visible, and the scroll
     * views when the last child's bottom equals the visible bottom exactly.
     */
    public boolean isChildScrollToBottom(MotionEvent ev) {
        if (isChildScrollToTop(ev)) {
            return false;
        }
        if (mTarget instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) mTarget;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            int total = recyclerView.getAdapter().getItemCount();
            if (layoutManager instanceof LinearLayoutManager && total > 0) {
                int lastPosition = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
                if (lastPosition == total - 1) {
                    return true;
                }
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                // The array holds at least two slots because entries 0 and 1 are read; only those
                // two spans are compared against the last item.
                int[] lastPosition = ((StaggeredGridLayoutManager) layoutManager)
                        .findLastCompletelyVisibleItemPositions(new int[Math.max(2,
                                ((StaggeredGridLayoutManager) layoutManager).getSpanCount())]);
                int maxPosition = Math.max(lastPosition[0], lastPosition[1]);
                if (maxPosition == total - 1) {
                    return true;
                }
            }
        } else if (mTarget instanceof AbsListView) {
            final AbsListView absListView = (AbsListView) mTarget;
            int total = absListView.getAdapter().getCount();
            if (absListView.getFirstVisiblePosition() != 0 || absListView.getChildAt(0)
                    .getTop() < absListView.getPaddingTop()) {
                final int lastItemPosition = absListView.getLastVisiblePosition();
                if (lastItemPosition > 0 && total > 0 && lastItemPosition == total - 1) {
                    return true;
                }
            }
        } else if (mTarget instanceof ScrollView) {
            final ScrollView scrollView = (ScrollView) mTarget;
            View childView = scrollView.getChildAt(scrollView.getChildCount() - 1);
            if (childView != null) {
                int diff = (childView.getBottom() - (scrollView.getHeight() + scrollView.getScrollY()));
                if (diff == 0) {
                    return true;
                }
            }
        } else if (mTarget instanceof NestedScrollView) {
            final NestedScrollView scrollView = (NestedScrollView) mTarget;
            View childView = scrollView.getChildAt(scrollView.getChildCount() - 1);
            if (childView != null) {
                int diff = (childView.getBottom() - (scrollView.getHeight() + scrollView
                        .getScrollY()));
                if (diff == 0) {
                    return true;
                }
            }
        }
        return false;
    }
    
    /**
     * Starting a refresh jumps the header straight to the refresh position and uses a zero-range
     * animator only to run mRefreshListener with the chosen notify flag after it finishes. Every
     * other case goes to the private setRefreshing without notification.
     */
    public void setRefreshingWithNotify(boolean refreshing, boolean notify) {
        
        if (refreshing && mRefreshing != refreshing) {
            mRefreshing = refreshing;
            int endTarget = 0;
            // The header's visible bottom then equals mHeaderViewHeight plus mRefreshOffset,
            // because its measured height is the screen height.
            endTarget = mHeaderViewHeight
                    + mOriginalOffsetTop;
            updateHeaderPosition(endTarget - mCurrentTargetOffsetTop);
            mNotify = notify;
            startScaleUpAnimation(mRefreshListener);
        } else {
            setRefreshing(refreshing, false /* notify */);
        }
    }
    
    /**
     * Animates the header into the refresh position. At the end it runs the shared listener, then
     * posts setRefreshing(false) on the main looper after mAutoRefreshDuration.
     */
    public void setAutoRefreshing(boolean notify) {
        mNotify = notify;
        ensureTarget();
        mRefreshing = true;
        mHeaderView.changeToState(RefreshHeader.RefreshState.REFRESHING);
        animateOffsetToCorrectPosition(mCurrentTargetOffsetTop, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }
            
            @Override
            public void onAnimationEnd(Animator animation) {
                mRefreshListener.onAnimationEnd(animation);
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setRefreshing(false);
                    }
                }, mAutoRefreshDuration);
            }
            
            @Override
            public void onAnimationCancel(Animator animation) {
            }
            
            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }
    
    /**
     * Zero or negative durations are ignored and keep the previous value.
     */
    public void setAutoRefreshingDuration(long duration) {
        if (duration > 0) {
            mAutoRefreshDuration = duration;
        }
    }
    
    /**
     * A change of state animates to the refresh or rest position. If the state is unchanged but
     * the second floor is open, the second floor closes. A repeated refresh request while already
     * refreshing restarts the animation to the refresh position.
     */
    private void setRefreshing(boolean refreshing, final boolean notify) {
        if (mRefreshing != refreshing) {
            mNotify = notify;
            ensureTarget();
            mRefreshing = refreshing;
            if (refreshing) {
                mHeaderView.changeToState(RefreshHeader.RefreshState.REFRESHING);
                animateOffsetToCorrectPosition(mCurrentTargetOffsetTop, mRefreshListener);
            } else {
                mHeaderView.changeToState(RefreshHeader.RefreshState.NONE);
                animateOffsetToStartPosition(mCurrentTargetOffsetTop, mRefreshListener);
            }
        } else if (mHeaderView.getCurrentState() == RefreshHeader.RefreshState.SECOND_FLOOR_END) {
            mRefreshing = false;
            mHeaderView.changeToState(RefreshHeader.RefreshState.NONE);
            animateOffsetToStartPosition(mCurrentTargetOffsetTop, mRefreshListener);
        } else if (mRefreshing) {
            mNotify = notify;
            ensureTarget();
            mRefreshing = refreshing;
            if (refreshing) {
                mHeaderView.changeToState(RefreshHeader.RefreshState.REFRESHING);
                animateOffsetToCorrectPosition(mCurrentTargetOffsetTop, mRefreshListener);
            } else {
                mHeaderView.changeToState(RefreshHeader.RefreshState.NONE);
                animateOffsetToStartPosition(mCurrentTargetOffsetTop, mRefreshListener);
            }
        }
    }
    
    /**
     * Only closing is handled, and only while loading: the footer animates from its height to 0,
     * and the end listener clears mLoadingMore. Passing true does nothing.
     */
    public void setLoadMore(boolean loadingMore) {
        if (!loadingMore) {
            if (mLoadingMore) {
                animatorFooterToBottom(mFooterViewHeight, 0);
            }
        }
    }
    
    /**
     * ofInt(0, 0) changes no value; the animator only delays the listener by the platform's medium
     * animation time.
     */
    private void startScaleUpAnimation(Animator.AnimatorListener listener) {
        mHeaderView.setVisibility(View.VISIBLE);
        ValueAnimator animator = ValueAnimator.ofInt(0,0);
        animator.setDuration(
                getResources().getInteger(android.R.integer.config_mediumAnimTime));

        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }

    
    /**
     * Reads the header state, so it also returns true during pull-to-refresh, release-to-refresh
     * and second-floor states, not only while refreshing.
     */
    public boolean isRefreshing() {
        return getRefresHeader().getCurrentState() != RefreshHeader.RefreshState.NONE;
    }

    /**
     * Same as setRefreshingWithNotify with notify false.
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing && mRefreshing != refreshing) {
            // scale and show
            mRefreshing = refreshing;
            int endTarget = 0;
            endTarget = mHeaderViewHeight + mOriginalOffsetTop;
            updateHeaderPosition(endTarget - mCurrentTargetOffsetTop);
            mNotify = false;
            startScaleUpAnimation(mRefreshListener);
        } else {
            setRefreshing(refreshing, false /* notify */);
        }
    }
    
    /**
     * Each 150 ms frame stores the animated push distance and moves the footer. At the end, a
     * positive target with a listener enters LOADING and calls onLoadMore; any other target resets
     * the footer to NONE.
     */
    private void animatorFooterToBottom(final int start, final int end) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
        valueAnimator.setDuration(150);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPushDistance = (int) animation.getAnimatedValue();
                updateFooterPosition();
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (end > 0 && mOnPushLoadMoreListener != null) {
                    mLoadingMore = true;
                    mFooterView.changeToState(LoadMoreFooter.LoadMoreState.LOADING);
                    mOnPushLoadMoreListener.onLoadMore();
                } else {
                    mLoadingMore = false;
                    mFooterView.changeToState(LoadMoreFooter.LoadMoreState.NONE);
                }
            }
        });
        valueAnimator.setInterpolator(mDecelerateInterpolator);
        valueAnimator.start();
    }
    
    /**
     * Target header top: with a 144 px header and a rest top of -2000, it is -1856, so 144 px
     * show. With a 30 px offset and a rest top of -1970, it is still -1856 when enabled, or -1826
     * when disabled.
     */
    private void animateOffsetToCorrectPosition(int from, Animator.AnimatorListener listener) {
        mFrom = from;
        int target = 0;
        if (mEnableTargetOffset){
            target = mHeaderViewHeight - Math.abs(mOriginalOffsetTop) - mRefreshOffset;
        }else {
            target = mHeaderViewHeight - Math.abs(mOriginalOffsetTop);
        }
        ValueAnimator valueAnimator = ValueAnimator.ofInt(mFrom, target);
        if (listener != null) {
            valueAnimator.addListener(listener);
        }
        // Each frame offsets by the gap between the animated value and the real top, because
        // updateHeaderPosition applies relative offsets.
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                int currentTop = mHeaderView.getTop();
                updateHeaderPosition(value - currentTop);
            }
        });
        
        valueAnimator.setDuration(ANIMATE_TO_TRIGGER_DURATION);
        valueAnimator.setInterpolator(mDecelerateInterpolator);
        valueAnimator.start();
    }
    
    private void animateOffsetToStartPosition(int from, Animator.AnimatorListener listener) {
        mFrom = from;
        ValueAnimator valueAnimator = ValueAnimator.ofInt(mFrom, mOriginalOffsetTop);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                // Progress runs from 0 at the start value to 1 at rest; when the start already
                // equals rest, it is 1 to avoid dividing by zero.
                float progress = mOriginalOffsetTop == mFrom ? 1f
                        : (float) (value - mFrom) /(float) (mOriginalOffsetTop - mFrom);
                mHeaderView.setProgress(progress);
                int currentTop = mHeaderView.getTop();
                updateHeaderPosition(value - currentTop);
            }
        });
        valueAnimator.setDuration(ANIMATE_TO_START_DURATION);
        valueAnimator.setInterpolator(mDecelerateInterpolator);
        if (listener != null) {
            valueAnimator.addListener(listener);
        }
        valueAnimator.start();
    }


    /**
     * Animates the header top to 0, so the full-screen header covers the whole view for the second
     * floor.
     */
    private void animateOffsetToBottomPosition(int from, Animator.AnimatorListener listener) {
        mFrom = from;
        ValueAnimator valueAnimator = new ValueAnimator();
        final ValueAnimator animateToBottomPosition = valueAnimator.ofInt(mFrom, 0);
        animateToBottomPosition.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animateToBottomPosition.getAnimatedValue();
                int currentTop = mHeaderView.getTop();
                updateHeaderPosition(value - currentTop);
            }
        });
        animateToBottomPosition.setDuration(ANIMATE_TO_BOTTOM_DURATION);
        animateToBottomPosition.setInterpolator(mDecelerateInterpolator);
        if (listener != null) {
            animateToBottomPosition.addListener(listener);
        }
        animateToBottomPosition.start();
    }

    
    /**
     * Moves the header and the target together by a relative amount and needs a non-null target.
     * From a top of -2000, an offset of 50 gives -1950 and reports 50 to the pull listener.
     */
    public void updateHeaderPosition(int offsetY) {
        GriverLogger.d(TAG, "updateHeaderPosition() called with: offset = [" + offsetY + "]");
        mHeaderView.bringToFront();
        mHeaderView.offsetTopAndBottom(offsetY);
        mTarget.offsetTopAndBottom(offsetY);
        mCurrentTargetOffsetTop = mHeaderView.getTop();
        updatePullListenerCallBack();
    }
    
    /**
     * Shows and raises the footer, shifts it by the current push distance relative to its present
     * position, then reports that distance.
     */
    private void updateFooterPosition() {
        mFooterView.setVisibility(View.VISIBLE);
        mFooterView.bringToFront();
        mFooterView.offsetTopAndBottom(-mPushDistance);
        updateLoadMoreListener();
    }
    
    /**
     * Reports the header's distance from its rest position, where 0 means fully at rest.
     */
    private void updatePullListenerCallBack() {
        int headerTop = mCurrentTargetOffsetTop;
        int offset = headerTop - mOriginalOffsetTop;
        if (mPullRefreshListener != null) {
            mPullRefreshListener.onPullDistance(offset);
        }
    }
    
    private void updateLoadMoreListener() {
        if (mOnPushLoadMoreListener != null) {
            mOnPushLoadMoreListener.onPushDistance(mPushDistance);
        }
    }
    
    /**
     * If the lifted finger was the active one, the other of the first two pointer indexes takes
     * over. The baseline Y is then refreshed from the active finger; getPointerIndex clears the id
     * when that finger is gone, which returns early.
     */
    private void onSecondaryPointerUp(MotionEvent ev) {
        final int pointerIndex = MotionEventCompat.getActionIndex(ev);
        final int pointerId = MotionEventCompat.getPointerId(ev, pointerIndex);
        if (pointerId == mActivePointerId) {
            // New active pointer and adjust accordingly.
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            mLastMotionY = MotionEventCompat.getY(ev, newPointerIndex);
            mActivePointerId = MotionEventCompat.getPointerId(ev, newPointerIndex);
        }
        final int pointerIndex1 = getPointerIndex(ev, mActivePointerId);
        if (mActivePointerId == INVALID_POINTER) {
            return;
        }
        final float y = MotionEventCompat.getY(ev, pointerIndex1);
        mLastMotionY = y;
    }
   
    public boolean isTargetScrollWithLayout() {
        return mTargetScrollWithLayout;
    }

    public void setTargetScrollWithLayout(boolean targetScrollWithLayout) {
        mTargetScrollWithLayout = targetScrollWithLayout;
    }
    
    public void enablePullRefresh(boolean enable) {
        mPullRefreshEnabled = enable;
    }
    
    public void enableLoadMore(boolean enable) {
        mLoadMoreEnabled = enable;
    }
    
    public void enableSecondFloor(boolean enable) {
        mSecondFloorEnabled = enable;
    }
    
    public float getDistanceToRefresh() {
        return mTotalDragDistance;
    }
    
    /**
     * Takes dp and ignores values below the header height. At density 2, 60 dp becomes 120 px; the
     * second floor at 136 px is then only 16 px beyond it, under the 40 px gap, so it moves to 160
     * px.
     */
    public void setDistanceToRefresh(int distance) {
        distance = (int) (distance * mDensity);
        if (distance < mHeaderViewHeight) {
            return;
        }
        mTotalDragDistance = distance;
        if (mSecondFloorDistance - distance < MIN_GAP_DISTANCE_TO_SECOND_FLOOR * mDensity) {
            mSecondFloorDistance = (int) (mTotalDragDistance + MIN_GAP_DISTANCE_TO_SECOND_FLOOR *
                    mDensity);
        }
    }
    
    public float getDistanceToSecondFloor() {
        return mSecondFloorDistance;
    }

    /**
     * Takes dp and ignores values closer than MIN_GAP_DISTANCE_TO_SECOND_FLOOR dp beyond the
     * refresh threshold.
     */
    public void setDistanceToSecondFloor(int distance) {
        distance = (int) (distance * mDensity);
        float gap = distance - mTotalDragDistance;
        if (gap < MIN_GAP_DISTANCE_TO_SECOND_FLOOR * mDensity) {
            Log.e(TAG, "Distance to second floor must be more than 50dp longer than distance to refresh");
            return;
        }
        mSecondFloorDistance = distance;
    }
    
    /**
     * Takes dp and ignores values smaller than the footer height, so a full push can always reach
     * RELEASE_TO_LOAD.
     */
    public void setMaxPushDistance(int distance) {
        distance = (int) (distance * mDensity);
        if (distance < mFooterViewHeight) {
            Log.e(TAG, "Max push distance must be larger than footer view height!");
            return;
        }
        mMaxPushDistance = distance;
    }

    public void enableTargetOffset(boolean enable) {
        mEnableTargetOffset = enable;
    }

    public int getRefreshOffset() {
        return mRefreshOffset;
    }
    
    /**
     * Takes dp and ignores offsets larger than the header height.
     */
    public void setRefreshOffset(int distance) {
        int offset = (int) (distance * mDensity);
        if (mHeaderViewHeight < offset) {
            Log.e(TAG, "Refresh offset cannot be larger than header view height.");
            return;
        }
        mRefreshOffset = offset;
    }

    /**
     * The listener is also given to the header, which receives it for its own state changes.
     */
    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        mPullRefreshListener = listener;
        if (mHeaderView != null) {
            mHeaderView.setPullRefreshListener(listener);
        }
    }
    
    public void setOnPushLoadMoreListener(OnPushLoadMoreListener listener) {
        mOnPushLoadMoreListener = listener;
        if (mFooterView != null) {
            mFooterView.setPushLoadMoreListener(listener);
        }
    }
    
    /**
     * The range is exclusive, so passing 1 is rejected even though 1.0 is the starting value.
     */
    public void setDragRate(float rate) {
        if (rate > 0 && rate < 1) {
            mDragRate = rate;
            return;
        }
        Log.e(TAG, "Drag rate must be larger than 0 and smaller than 1!");
    }
    
    /**
     * Puts the new header at the old header's child index, or appends it when the old one was not
     * a child; onMeasure still measures it at the screen height, whatever height the layout
     * parameters give.
     */
    public void setHeaderView(RefreshHeader headerView) {
        if (headerView == null) {
            return;
        }
        int index = indexOfChild(mHeaderView);
        if (mHeaderView != null && index != -1) {
            removeView(mHeaderView);
        }
        mHeaderView = headerView;
        mHeaderView.setPullRefreshListener(mPullRefreshListener);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, mHeaderViewHeight);
        addView(mHeaderView, index, layoutParams);
    }

    public int getHeaderViewHeight() {
        return mHeaderViewHeight;
    }
    
    /**
     * Takes dp and refuses heights smaller than the refresh offset. It then raises the refresh
     * threshold to at least the new height and restores the second-floor gap when the second floor
     * falls below the threshold.
     */
    public void setHeaderViewHeight(int height) {
        height = (int) (height * mDensity);
        if (height < mRefreshOffset) {
            GriverLogger.d(TAG, "HeaderView height cannot be smaller than refresh offset.");
            return;
        }
        mHeaderViewHeight = height;
        if (mTotalDragDistance < mHeaderViewHeight) {
            mTotalDragDistance = mHeaderViewHeight;
        }
        if (mSecondFloorDistance < mTotalDragDistance) {
            mSecondFloorDistance = (int) (mTotalDragDistance +
                    MIN_GAP_DISTANCE_TO_SECOND_FLOOR * mDensity);
        }
    }

    /**
     * Only the widths are updated here; the header's rest offset is recomputed on the next
     * onMeasure.
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        GriverLogger.d(TAG, "onConfigurationChanged");
        mDisplayMetrics = getResources().getDisplayMetrics();
        mHeaderViewWidth = mDisplayMetrics.widthPixels;
        mFooterViewWidth = mDisplayMetrics.widthPixels;

        mOriginalOffsetCalculated = false;
    }


    /**
     * Puts the new footer at the old footer's child index, or appends it, and passes on the
     * current load-more listener.
     */
    public void setFooterView(LoadMoreFooter footerView) {
        if (footerView == null) {
            return;
        }
        int index = indexOfChild(mFooterView);
        if (mFooterView != null && index != -1) {
            removeView(mFooterView);
        }
        mFooterView = footerView;
        mFooterView.setPushLoadMoreListener(mOnPushLoadMoreListener);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, mFooterViewHeight);
        addView(mFooterView, index, layoutParams);
    }

    public int getFooterViewHeight() {
        return mFooterViewHeight;
    }
    
    /**
     * Takes dp; the maximum push grows when needed so that it is never smaller than the footer
     * height.
     */
    public void setFooterViewHeight(int height) {
        height = (int) (height * mDensity);
        if (height > mMaxPushDistance) {
            mMaxPushDistance = height;
        }
        mFooterViewHeight = height;
    }
    
    public RefreshHeader getRefresHeader() {
        return mHeaderView;
    }
    
    public LoadMoreFooter getLoadMoreFooter() {
        return mFooterView;
    }
    
    /**
     * Also clears mActivePointerId when the id is missing, which callers check afterwards.
     */
    private int getPointerIndex(MotionEvent ev, int id) {
        int activePointerIndex = MotionEventCompat.findPointerIndex(ev, id);
        if (activePointerIndex == -1) {
            mActivePointerId = INVALID_POINTER;
        }
        return activePointerIndex;
    }
    
    /**
     * onPullDistance receives the header's offset from rest in pixels, and onRefresh fires at the
     * end of a notified refresh animation.
     */
    public interface OnPullRefreshListener {
        void onRefresh();
        
        void onPullDistance(int distance);
        
        void onRefreshStateChanged(RefreshHeader.RefreshState oldState,
                                   RefreshHeader.RefreshState newState);
    }

    /**
     * onReachPullRefreshDistance is called on every dragging move at or past the threshold, and
     * its return value is not read here; onMotionEventUp fires on each pull release.
     */
    public interface OnReachDistanceRefreshListener {

        boolean onReachPullRefreshDistance();

        void onRefresh();
        void onMotionEventUp();
    }
    
    /**
     * onPushDistance receives the footer's current push in pixels, and onLoadMore fires when the
     * footer settles at its loading height.
     */
    public interface OnPushLoadMoreListener {
        void onLoadMore();
        
        void onPushDistance(int distance);
        
        void onLoadMoreStateChanged(LoadMoreFooter.LoadMoreState oldState,
                                    LoadMoreFooter.LoadMoreState newState);
    }

    /**
     * Holds four float edges and prints them through toString.
     */
    class WMLAScrollerInfo implements Serializable {
        float top;
        float left;
        float bottom;
        float right;


        @Override
        public String toString() {
            return "WMLAScrollerInfo{" +
                    "top=" + top +
                    ", left=" + left +
                    ", bottom=" + bottom +
                    ", right=" + right +
                    '}';
        }
    }

    /**
     * Stores the top value only; the header is placed there on the next layout, and offsets are
     * reported relative to it.
     */
    public void setCurrentTargetOffsetTop(int mCurrentTargetOffsetTop) {
        this.mCurrentTargetOffsetTop = mCurrentTargetOffsetTop;
    }
}
