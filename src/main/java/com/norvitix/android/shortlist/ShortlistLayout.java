/*
 * Lays out menu items as pages of views in two groups, Top and Bottom, and animates those pages in
 * and out from a shared center point. Pages are lists kept in two SparseArrays keyed by page
 * number. setViews and addViewAt fill them, center each view and add it to this layout, and the
 * remove methods take views out of both the lists and the layout. The show and hide methods read
 * pages through getViewsAt, build animators with AnimatorUtils and track each group's open page in
 * topPage and bottomPage, with -1 meaning none. An already open page is hidden first, and the show
 * then repeats from the hide's end callback.
 */
package com.norvitix.android.shortlist;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.RelativeLayout;

import com.norvitix.android.R;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.AnimatorUtils;

/**
 * Registers itself as the click listener of every view it positions, so onClick can map a clicked
 * view back to its group, page and index.
 */
public class ShortlistLayout extends RelativeLayout implements View.OnClickListener {

    /**
     * Default for staggerCount, which goes to the rotation animators together with
     * animationDuration / staggerCount; with both defaults that second value is 300 / 10 = 30.
     */
    public static final int DEFAULT_STAGGER_COUNT = 10;
    public static final int DEFAULT_DURATION = 300;
    /**
     * Default page limits: setViews trims a longer list from the front, and addViewAt drops row 0
     * of a full page before appending.
     */
    public static final int DEFAULT_MAX_TOP = 6;
    public static final int DEFAULT_MAX_BOTTOM = 4;
    public static final int DEFAULT_DURATION_2 = 300;
    public static final int DEFAULT_DURATION_3 = 300;

    /**
     * Represents a position of the menu. The Top menu behaves differently from the Bottom menu.
     */
    public enum MenuPosition {
        Top, Bottom
    };

    /**
     * Top pages keyed by page number. setViews always inserts at key size(), so keys run from 0 to
     * size() - 1 without gaps, which the loops that call get(i) for i below size() depend on.
     */
    private final SparseArray<ArrayList<View>> topViews = new SparseArray<>();
    /**
     * Bottom pages, keyed the same way; pages 0 and 1 also get the visibility handling in
     * animateSwitchPage and applyBottomVisibility.
     */
    private final SparseArray<ArrayList<View>> bottomViews = new SparseArray<>();
    /**
     * Views left out of every list getViewsAt returns, so show, hide and visibility changes skip
     * them; they stay in the stored pages, in the layout and in the click lookup.
     */
    private final ArrayList<View> pendingViews = new ArrayList<>();
    /**
     * Point the views start from and move back to. computeCenter assigns a new array before each
     * placement or animation, so the point follows the display size and the item count of Top page
     * 0.
     */
    private int[] center;
    /**
     * -1 means no page open. The show methods set the page index, and a hide sets it back to -1 as
     * soon as the hide starts, not when it ends.
     */
    private int topPage = -1;
    private int bottomPage = -1;
    private boolean animating = false;
    /**
     * Must not be zero, because every show and hide divides animationDuration by it.
     */
    private int staggerCount = DEFAULT_STAGGER_COUNT;
    private int animationDuration;
    private int maxTopItems;
    private int maxBottomItems;
    /**
     * Passed only with the main animators; the rotation animators are started without it.
     */
    private Interpolator interpolator;
    private OnItemClickListener onItemClickListener;

    /**
     * Tracks whether a menu animation is currently running.
     */
    private final AnimatorListener animationFlagListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationStart(Animator animation) {
            // Only the main show and hide animator sets carry this listener, so the rotation
            // animators never change the flag.
            animating = true;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            animating = false;
        }
    };

    /**
     * Reads the styled attributes, then seeds center from the default display: half the width, and
     * half the height plus 20 dp through AnimatorUtils.dpToPx. computeCenter replaces this value
     * before any view is placed or animated.
     */
    public ShortlistLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
        final Display d = ((WindowManager) getContext().getSystemService(Activity.WINDOW_SERVICE))
                .getDefaultDisplay();
        final Point p = new Point();
        d.getSize(p);
        center = new int[2];
        center[0] = p.x / 2;
        center[1] = p.y / 2 + AnimatorUtils.dpToPx(getContext(), 20);
    }

    /**
     * Same setup as the three-argument constructor.
     */
    public ShortlistLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        final Display d = ((WindowManager) getContext().getSystemService(Activity.WINDOW_SERVICE))
                .getDefaultDisplay();
        final Point p = new Point();
        d.getSize(p);
        center = new int[2];
        center[0] = p.x / 2;
        center[1] = p.y / 2 + AnimatorUtils.dpToPx(getContext(), 20);
    }

    public ShortlistLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        readAttributes(attrs);
        final Display d = ((WindowManager) getContext().getSystemService(Activity.WINDOW_SERVICE))
                .getDefaultDisplay();
        final Point p = new Point();
        d.getSize(p);
        center = new int[2];
        center[0] = p.x / 2;
        center[1] = p.y / 2 + AnimatorUtils.dpToPx(getContext(), 20);
    }

    /**
     * Seeds center the same way as the other constructors.
     */
    public ShortlistLayout(Context context) {
        super(context);
        final Display d = ((WindowManager) getContext().getSystemService(Activity.WINDOW_SERVICE))
                .getDefaultDisplay();
        final Point p = new Point();
        d.getSize(p);
        center = new int[2];
        center[0] = p.x / 2;
        center[1] = p.y / 2 + AnimatorUtils.dpToPx(getContext(), 20);
    }

    /**
     * Reads four integers from the ShortlistLayout styleable by index, each falling back to its
     * DEFAULT_ constant, and recycles the TypedArray once it has been read, as TypedArray
     * requires. The interpolator is set here to an OvershootInterpolator whatever the attributes
     * say; setInterpolator can replace it later.
     */
    private void readAttributes(AttributeSet attrs) {
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ShortlistLayout);
        staggerCount = a.getInt(4, DEFAULT_STAGGER_COUNT);
        animationDuration = a.getInt(5, DEFAULT_DURATION);
        maxTopItems = a.getInt(3, DEFAULT_MAX_TOP);
        maxBottomItems = a.getInt(2, DEFAULT_MAX_BOTTOM);
        a.recycle();
        interpolator = new OvershootInterpolator();
    }

    /**
     * Returns the maximum number of items allowed visible in a Top page.
     */
    public int getMaxTopItems() {
        return maxTopItems;
    }

    /**
     * Returns the maximum number of items allowed visible in a Bottom page.
     */
    public int getMaxBottomItems() {
        return maxBottomItems;
    }

    /**
     * Returns the center point of this menu. In particular, this is where the Bottom Menu is
     * positioned.
     */
    public int[] getCenter() {
        // Returns the current array itself, not a copy. computeCenter assigns a fresh array on
        // each call, so a caller holding an earlier result keeps the old point.
        return center;
    }

    /**
     * Indicates whether the menu is currently animating (either expanding or collapsing).
     */
    public boolean isAnimating() {
        return animating;
    }

    /**
     * Returns the menu animation interpolator.
     */
    public Interpolator getInterpolator() {
        return interpolator;
    }

    /**
     * Sets the menu animation interpolator.
     */
    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    /**
     * Returns the item click listener.
     */
    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    /**
     * Sets a new item click listener.
     */
    public void setOnMenuItemsClickListener(OnItemClickListener onItemClickListener) {
        // onClick reports nothing while this listener is null.
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Returns the current Top page. If there is no Top page visible, the return value is -1.
     */
    public int getTopPage() {
        return topPage;
    }

    /**
     * Returns the current Bottom page. If there is no Bottom page visible, the return value is -1.
     */
    public int getBottomPage() {
        return bottomPage;
    }

    /**
     * Returns an array of views for a position.
     */
    public SparseArray<ArrayList<View>> getViews(final MenuPosition position) {
        // Returns the live map, not a copy, so changes made through it skip the trimming in
        // setViews and the layout updates the other methods make.
        synchronized (this) {
            switch (position) {
                case Top:
                    return topViews;

                case Bottom:
                default:
                    return bottomViews;
            }
        }
    }

    /**
     * Returns views of one Top or Bottom page.
     */
    public ArrayList<View> getViewsAt(final MenuPosition position, final int page) {
        // Builds a new list from the stored page minus pending views, so callers can change it
        // without touching the page. Returns null for a page number that was never created.
        // Example: a page [a, b, c] with b pending gives [a, c].
        synchronized (this) {
            switch (position) {
                case Top:
                    if (topViews.get(page) != null) {
                        final ArrayList<View> output = new ArrayList<>();
                        output.addAll(topViews.get(page));
                        output.removeAll(pendingViews);
                        return output;
                    } else {
                        return null;
                    }

                case Bottom:
                default:
                    if (bottomViews.get(page) != null) {
                        final ArrayList<View> output = new ArrayList<>();
                        output.addAll(bottomViews.get(page));
                        output.removeAll(pendingViews);
                        return output;
                    } else {
                        return null;
                    }
            }
        }
    }

    /**
     * Sets the views for a position.
     */
    public void setViews(final MenuPosition position, final ArrayList<View> views) {
        // Trims from the front until the list fits the limit, so the last views are kept: with
        // maxTopItems 6 and eight views, the first two are dropped. The caller's own list is
        // trimmed and stored as the new page, and each of its views is then centered and added as
        // a child.
        synchronized (this) {

            switch (position) {
                case Top:
                    if (views.size() > maxTopItems) {
                        while (views.size() > maxTopItems) {
                            views.remove(0);
                        }
                    }
                    // A new page always gets the next free key, so setViews appends and never
                    // replaces an existing page.
                    topViews.put(topViews.size(), views);
                    break;
                case Bottom:
                default:
                    if (views.size() > maxBottomItems) {
                        while (views.size() > maxBottomItems) {
                            views.remove(0);
                        }
                    }
                    bottomViews.put(bottomViews.size(), views);
                    break;
            }

            // positionView calls addView, so none of these views may already have a parent.
            positionViews(views);
        }
    }

    /**
     * Adds one view to the end of a page, creating pages first when the page is missing. A full
     * page loses row 0 first: with maxBottomItems 4 and rows [a, b, c, d], adding e leaves [b, c,
     * d, e], and a is also removed from the layout.
     */
    public void addViewAt(final MenuPosition position, final View view, final int page) {
        synchronized (this) {

            // check if page exist first, if not create up to the page
            if (getViewsAt(position, page) == null) {
                // Each setViews call appends one empty page at key size(), so this loop adds page
                // + 1 pages after any existing ones. With no pages yet, it creates keys 0 through
                // page.
                for (int i = 0; i <= page; i++) {
                    setViews(position, new ArrayList<View>());
                }
            }

            switch (position) {
                case Top:
                    if (topViews.size() > page) {
                        if (topViews.get(page).size() >= maxTopItems) {
                            removeViewAt(position, 0, page);
                        }

                        topViews.get(page).add(view);
                    }
                    break;
                case Bottom:
                default:
                    if (bottomViews.size() > page) {
                        if (bottomViews.get(page).size() >= maxBottomItems) {
                            removeViewAt(position, 0, page);
                        }

                        bottomViews.get(page).add(view);
                    }
                    break;
            }

            // Runs after the list update, so the view is already stored when it becomes clickable.
            positionView(view);
        }
    }

    private void positionViews(final ArrayList<View> views) {
        synchronized (this) {
            for (final View view : views) {
                positionView(view);
            }
        }
    }

    /**
     * Recomputes center first, so the position reflects the size of Top page 0 at this moment.
     * Subtracting half the layout width and height puts the view's middle on the center: a view
     * 100 wide at center x 540 goes to x 490. The view needs layout params before it gets here.
     */
    private void positionView(final View view) {
        synchronized (this) {
            center = computeCenter();

            view.setX(center[0] - view.getLayoutParams().width / 2);
            view.setY(center[1] - view.getLayoutParams().height / 2);
            // Makes this layout the view's click listener, replacing any listener set on it
            // earlier.
            view.setOnClickListener(this);

            addView(view);
        }
    }

    public void addPendingView(final View view) {
        synchronized (this) {
            // Ignores null and duplicates, so each view is listed at most once.
            if (view != null && !pendingViews.contains(view)) {
                pendingViews.add(view);
            }
        }
    }

    public void removePendingView(final View view) {
        synchronized (this) {
            if (view != null && pendingViews.contains(view)) {
                pendingViews.remove(view);
            }
        }
    }

    public void clearPending() {
        synchronized (this) {
            pendingViews.clear();
        }
    }

    /**
     * Removes the views of all pages at a menu position.
     */
    public void removeAllFrom(final MenuPosition position) {
        // Empties every page of the position and removes each view from the layout. The pages stay
        // as empty lists, so page numbers remain valid and later setViews calls still append after
        // them.
        synchronized (this) {
            switch (position) {
                case Top:

                    for (int i = 0; i < topViews.size(); i++) {
                        while (!topViews.get(i).isEmpty()) {
                            // Always removes row 0, because each removal shifts the remaining rows
                            // down.
                            removeViewAt(MenuPosition.Top, 0, i);
                        }
                    }
                    break;

                case Bottom:
                    for (int i = 0; i < bottomViews.size(); i++) {
                        while (!bottomViews.get(i).isEmpty()) {
                            removeViewAt(MenuPosition.Bottom, 0, i);
                        }
                    }
                    break;

            }
        }
    }

    /**
     * Removes all views from the layout and positions.
     */
    public void clearAllViews() {
        // removeAllViews takes out every child, including any that are not stored in a page. The
        // open page indexes and the pending views are left unchanged.
        synchronized (this) {
            removeAllViews();
            topViews.clear();
            bottomViews.clear();
        }
    }

    /**
     * Empties a single page in the same way, row 0 first. The page must exist, because get(column)
     * is used directly.
     */
    public void removeColumn(final MenuPosition position, final int column) {
        synchronized (this) {
            switch (position) {
                case Top:
                    while (!topViews.get(column).isEmpty()) {
                        removeViewAt(MenuPosition.Top, 0, column);
                    }
                    break;

                case Bottom:
                default:
                    while (!bottomViews.get(column).isEmpty()) {
                        removeViewAt(MenuPosition.Bottom, 0, column);
                    }
                    break;
            }
        }
    }

    /**
     * Removes by view rather than by row, taking the view out of the layout before the list. The
     * page must exist.
     */
    public void removeViewFrom(final MenuPosition position, final View view, final int column) {
        synchronized (this) {

            removeView(view);

            switch (position) {
                case Top:
                    topViews.get(column).remove(view);
                    break;
                case Bottom:
                default:
                    bottomViews.get(column).remove(view);
                    break;
            }
        }
    }

    /**
     * Reads the view at row before removing it from the list, because remove(row) shifts the later
     * rows down. The int argument selects the index overload of remove.
     */
    public void removeViewAt(final MenuPosition position, final int row, final int column) {
        synchronized (this) {

            switch (position) {
                case Top:
                    removeView(topViews.get(column).get(row));
                    topViews.get(column).remove(row);
                    break;
                case Bottom:
                default:
                    removeView(bottomViews.get(column).get(row));
                    bottomViews.get(column).remove(row);
                    break;
            }
        }
    }

    public void switchPage(final MenuPosition position, final int page) {
        animateSwitchPage(position, page, null);
    }

    /**
     * Accepts null because getViewsAt returns null for a missing page.
     */
    private void setListVisibility(final ArrayList<View> views, final int visibility) {
        if (views == null) {
            return;
        }
        for (final View view : views) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Shows a specific page. If there is a page open, this animation will hide it first and then
     * show the new page.
     */
    public void animateSwitchPage(final MenuPosition position, final int index,
            final AnimatorListener listener) {
        center = computeCenter();
        final ArrayList<Animator> animations;
        final ArrayList<View> viewsBelow = getViewsAt(MenuPosition.Bottom, 0);
        final ArrayList<View> viewsAbove = getViewsAt(MenuPosition.Bottom, 1);
        // Built from the requested page before anything is hidden. If an open page must be hidden
        // first, these and the main animators are dropped, and the retry from the hide's callback
        // builds them again.
        final ArrayList<Animator> staggered = AnimatorUtils.createRotationAnimators(staggerCount,
                animationDuration / staggerCount, getViewsAt(position, index));

        switch (position) {
            case Top:
                // Open only the top menu.
                animations = AnimatorUtils.mergeAnimatorLists(
                        AnimatorUtils.createFloatingViewsAnimators(center, getViewsAt(position, index)));
                // An open Top page is hidden first. The return skips starting the animators built
                // above. The end callback resets topPage and calls this method again, and that
                // call takes the else branch.
                if (topPage >= 0) {
                    animateHidePage(position, topPage, new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            topPage = -1;
                            animateSwitchPage(position, index, listener);
                        }
                    });
                    return;
                } else {
                    // Set before the animations start, so getTopPage already reports the new page
                    // while it moves in.
                    topPage = index;
                }
                break;
            case Bottom:
            default:
                // Open only the bottom menu.
                animations = AnimatorUtils.mergeAnimatorLists(
                        AnimatorUtils.createStackedViewsAnimators(center, getViewsAt(position, index)));
                // Same hide-then-retry path as for Top, using bottomPage.
                if (bottomPage >= 0) {
                    animateHidePage(position, bottomPage, new AnimatorListenerAdapter() {

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            bottomPage = -1;
                            animateSwitchPage(position, index, listener);
                        }
                    });
                    return;
                } else {
                    // The Bottom menu hides page 0 and then shows the requested page, so page 0
                    // stays visible only when it is the one requested.
                    setListVisibility(viewsBelow, View.GONE);
                    setListVisibility(getViewsAt(position, index), View.VISIBLE);
                    bottomPage = index;
                }
                break;
        }

        // The caller's listener and animationFlagListener go only with the main animators; the
        // rotation animators are started separately without either one.
        AnimatorUtils.startTogetherWithDuration(animations, animationDuration, interpolator,
                animationFlagListener, listener);
        AnimatorUtils.startTogether(staggered, null, null);
    }

    /**
     * Shows both a specific {@link MenuPosition#Top} and a specific {@link MenuPosition#Bottom} page.
     */
    public void switchBoth(final int topPage, final int bottomPage) {
        animateSwitchBoth(topPage, bottomPage, null);
    }

    /**
     * Shows both a specific {@link MenuPosition#Top} and a specific
     * {@link MenuPosition#Bottom} page.
     */
    public void animateSwitchBoth(final int topPage, final int bottomPage, final AnimatorListener listener) {
        // Picks one of four cases from which groups have a page open. Each case that hides
        // something calls this method again from the hide's end callback with the same targets,
        // once both indexes are -1, so the chain ends in the last branch, which shows both pages.
        // Example: Top 0 open and no Bottom page means hide Top 0, then the retry shows both. The
        // parameters shadow the fields, hence this.
        center = computeCenter();
        if (this.topPage >= 0 && this.bottomPage < 0) {
            animateHidePage(MenuPosition.Top, this.topPage, new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    ShortlistLayout.this.topPage = -1;
                    animateSwitchBoth(topPage, bottomPage, listener);
                }
            });
        } else if (this.topPage < 0 && this.bottomPage >= 0) {
            animateHidePage(MenuPosition.Bottom, this.bottomPage, new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    ShortlistLayout.this.bottomPage = -1;
                    animateSwitchBoth(topPage, bottomPage, listener);
                }
            });
        } else if (this.topPage >= 0 && this.bottomPage >= 0) {
            // When both menus are open, the Top page and the Bottom page are animated out
            // together, and animateHideBottom resets both indexes.
            animateHidePage(MenuPosition.Top, this.topPage, null);
            animateHideBottom(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    ShortlistLayout.this.topPage = -1;
                    ShortlistLayout.this.bottomPage = -1;
                    // This runs before the recursive call starts the show animations, so the
                    // visibility is reset before the new pages move in.
                    applyBottomVisibility();
                    animateSwitchBoth(topPage, bottomPage, listener);
                }
            });
        } else {
            // Both indexes are set before the show starts. Unlike animateSwitchPage, this branch
            // does not hide Bottom page 0; it only makes the requested Bottom page visible.
            this.topPage = topPage;
            this.bottomPage = bottomPage;
            setListVisibility(getViewsAt(MenuPosition.Bottom, this.bottomPage), View.VISIBLE);
            // Only the Bottom page's views get rotation animators; the Top page moves without
            // them.
            final ArrayList<Animator> staggered = AnimatorUtils.createRotationAnimators(staggerCount,
                    animationDuration / staggerCount, getViewsAt(MenuPosition.Bottom, this.bottomPage));

            // Floating animators for the Top page and stacked ones for the Bottom page are merged
            // into one set, so both share one duration, one interpolator and the same listeners.
            AnimatorUtils.startTogetherWithDuration(AnimatorUtils.mergeAnimatorLists(
                            AnimatorUtils.createFloatingViewsAnimators(center, getViewsAt(MenuPosition.Top, this.topPage)),
                            AnimatorUtils.createStackedViewsAnimators(center,
                                    getViewsAt(MenuPosition.Bottom, this.bottomPage))),
                    animationDuration, interpolator, animationFlagListener, listener);
            AnimatorUtils.startTogether(staggered, null, null);
        }
    }

    /**
     * Hides a menu page opened at the given {@link MenuPosition}.
     */
    public void hidePage(final MenuPosition position, final int index) {
        animateHidePage(position, index, null);
    }

    /**
     * Hides a menu page opened at the given {@link MenuPosition}.
     */
    public void animateHidePage(final MenuPosition position, final int index,
            final AnimatorListener listener) {
        // Builds the animators from the page, which moves its views back to the current center,
        // before the index is cleared. The index for the position becomes -1 at once, not at the
        // end of the animation, and it does so even when index names a page other than the open
        // one.
        center = computeCenter();
        final ArrayList<Animator> staggered = AnimatorUtils.createRotationAnimators(staggerCount,
                animationDuration / staggerCount, getViewsAt(position, index));
        final ArrayList<Animator> animations = AnimatorUtils.createMoveToPointAnimators(center,
                getViewsAt(position, index));
        switch (position) {
            case Top:
                topPage = -1;
                break;
            case Bottom:
            default:
                bottomPage = -1;

                break;
        }
        AnimatorUtils.startTogetherWithDuration(animations, animationDuration, interpolator,
                animationFlagListener, listener);
        AnimatorUtils.startTogether(staggered, null, null);
    }

    /**
     * Hides the current {@link MenuPosition#Bottom} page and resets both the current Top and Bottom page.
     */
    public void animateHideBottom(final AnimatorListener listener) {
        // Reads the Bottom page through this.bottomPage, so call it while a Bottom page is open;
        // getViewsAt(Bottom, -1) returns null. Both indexes are reset only after the animators are
        // built and started. The Top index is cleared here even though only Bottom views move;
        // animateSwitchBoth hides the Top page with its own call.
        center = computeCenter();
        final ArrayList<Animator> staggered = AnimatorUtils.createRotationAnimators(staggerCount,
                animationDuration / staggerCount, getViewsAt(MenuPosition.Bottom, this.bottomPage));
        final ArrayList<Animator> bottomAnimator = AnimatorUtils.createMoveToPointAnimators(center,
                getViewsAt(MenuPosition.Bottom, this.bottomPage));

        AnimatorUtils.startTogetherWithDuration(bottomAnimator, animationDuration, interpolator,
                animationFlagListener, listener);
        AnimatorUtils.startTogether(staggered, null, null);
        topPage = -1;
        bottomPage = -1;
    }

    /**
     * Puts the closed menu back in its first state: no page open and every view at the center,
     * where the next show animation starts from.
     */
    public void resetMenu() {
        // Moves the views at once with setX and setY, with no animation and no change to
        // visibility. valueAt walks every stored page whatever its key.
        synchronized (this) {
            center = computeCenter();
            topPage = -1;
            bottomPage = -1;
            for (final SparseArray<ArrayList<View>> pages : Arrays.asList(topViews, bottomViews)) {
                for (int i = 0; i < pages.size(); i++) {
                    for (final View view : pages.valueAt(i)) {
                        view.setX(center[0] - view.getLayoutParams().width / 2);
                        view.setY(center[1] - view.getLayoutParams().height / 2);
                    }
                }
            }
        }
    }

    /**
     * Shows Bottom page 0 and hides page 1. Other Bottom pages keep their visibility, and pending
     * views are skipped because the lists come from getViewsAt.
     */
    public void applyBottomVisibility() {
        final ArrayList<View> viewsBelow = getViewsAt(MenuPosition.Bottom, 0);
        final ArrayList<View> viewsAbove = getViewsAt(MenuPosition.Bottom, 1);
        setListVisibility(viewsBelow, View.VISIBLE);
        setListVisibility(viewsAbove, View.GONE);
    }

    @Override
    public void onClick(final View view) {
        // Searches the stored lists directly, so pending views are still reported and the index
        // counts them. Each loop stops at its first match, but both loops run, so a view stored in
        // both a Top page and a Bottom page is reported twice. Example: the third view of Top page
        // 1 gives onItemClick(Top, 1, 2, view).
        if (onItemClickListener != null) {
            for (int i = 0; i < topViews.size(); i++) {
                if (topViews.get(i).contains(view)) {
                    onItemClickListener.onItemClick(MenuPosition.Top, i, topViews.get(i).indexOf(view), view);
                    break;
                }
            }
            for (int i = 0; i < bottomViews.size(); i++) {
                if (bottomViews.get(i).contains(view)) {
                    onItemClickListener.onItemClick(MenuPosition.Bottom, i, bottomViews.get(i)
                            .indexOf(view), view);
                    break;
                }
            }
        }
    }

    /**
     * Listener to be notified when a menu item is clicked.
     */
    public interface OnItemClickListener {
        /**
         * page is the page key and index is the view's position, from 0, in that page's stored
         * list.
         */
        void onItemClick(MenuPosition position, int page, int index, View view);
    }

    /**
     * Uses the default display's size, not this layout's. x is half the width. y is half the
     * height, plus dpToPx of 32 for each view in Top page 0 when that page exists. Example: a 1080
     * by 1920 display with three views in Top page 0 gives x 540 and y 960 plus dpToPx(96). Each
     * call returns a new array.
     */
    public int[] computeCenter() {
        final Display d = ((WindowManager) getContext().getSystemService(Activity.WINDOW_SERVICE))
                .getDefaultDisplay();
        final Point p = new Point();
        d.getSize(p);
        if (topViews.get(0) != null) {
            return new int[]{
                    p.x / 2,
                    p.y / 2 + AnimatorUtils.dpToPx(getContext(), topViews.get(0).size() * 32)};
        } else {
            return new int[]{p.x / 2, p.y / 2};
        }
    }
}
