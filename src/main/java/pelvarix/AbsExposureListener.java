/*
 * Measures how much of an ad view is on screen and how much of it is hidden by sibling views drawn
 * later, and passes the result to onExposureChange. Each startSession call is one pass:
 * getExposurePercent fills visibleRect, checkViewCovered fills the paired coveringViews and
 * coveringAreas lists and the largest overlap rectangle, and getOverlapPercent turns that into the
 * visible share. measureTask repeats the pass every 250 ms once finishSession or onGlobalLayout
 * starts it, until resetSession removes it, while onScrollChanged runs a single pass.
 */
package pelvarix;

import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.vpon.pojo.VponObstructView;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsExposureListener
        implements ExposureListener,
        ViewTreeObserver.OnScrollChangedListener,
        ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * The returned string is compared with "na" in checkViewCovered to decide whether opaque
     * FrameLayout children are skipped.
     */
    public abstract String fireBackButtonClicked();

    /**
     * Views in this list are never counted as covering the ad.
     */
    public abstract List<VponObstructView> fireAdStart();

    /**
     * Used only as the prefix of warning messages.
     */
    public abstract String firePlaybackStart();

    /**
     * Receives each listed view from fireAdStart that was found over the ad, without duplicates.
     */
    public abstract List<VponObstructView> firePlaybackPause();

    /**
     * Receives each view that covers more than half of the ad.
     */
    public abstract List<View> fireComplete();

    /**
     * Called once, on the first pass with a nonzero visible percentage.
     */
    public abstract void isSessionActive();

    /**
     * Only appended to by checkViewCovered when isSaveCovered is true; index i here pairs with
     * index i in coveringAreas.
     */
    public List<View> coveringViews = new ArrayList<>();
    // overlap area of each entry in coveringViews
    public List<Integer> coveringAreas = new ArrayList<>();
    public View adView;
    /**
     * Written by getExposurePercent through getGlobalVisibleRect, so it holds the ad's on-screen
     * rectangle from the latest pass.
     */
    public Rect visibleRect = new Rect();
    public Rect adRect = new Rect();
    /**
     * Holds the first nonzero visible percentage and is not changed after exposureReported becomes
     * true.
     */
    public double exposedPercent = 0;
    /**
     * Null until the first pass, then refreshed to visibleRect on every pass.
     */
    public Rect exposedRect = null;
    public boolean exposureReported = false;

    /**
     * Built with no Looper argument, so it posts to the Looper of the thread that creates this
     * listener.
     */
    public Handler handler = new Handler();
    public boolean measuring = false;

    /**
     * Runs one pass, then finishSession posts this same task again after 250 ms, so it repeats
     * until resetSession removes the pending post.
     */
    public Runnable measureTask = new Runnable() {
        @Override
        public void run() {
            measureInstance(AbsExposureListener.this);
            startInstance(AbsExposureListener.this);
        }
    };

    /**
     * Returns the percentage saved on the first nonzero pass, not the latest one.
     */
    public double fireEnterFullScreen() {
        return exposedPercent;
    }

    public Rect fireExitFullScreen() {
        return exposedRect;
    }

    /**
     * True only when the ad is shown and its global visible rectangle overlaps the display bounds
     * from the system resources; Rect.intersect also shrinks rect to that overlap.
     */
    public boolean fireSkip() {
        if (adView == null) return false;
        if (!adView.isShown()) return false;
        Rect rect = new Rect();
        adView.getGlobalVisibleRect(rect);
        Rect displayRect = new Rect(0, 0,
                Resources.getSystem().getDisplayMetrics().widthPixels,
                Resources.getSystem().getDisplayMetrics().heightPixels);
        return rect.intersect(displayRect);
    }

    /**
     * Reads adView without a null check, so a non-null view is required.
     */
    public final void startSession() {
        double exposurePercent = getExposurePercent(visibleRect);
        Logger2.debug("AbsExposureListener", "exposurePercent : " + exposurePercent);
        // Cleared here because checkViewCovered only appends, and stale entries would break the
        // index pairing used below.
        coveringViews.clear();
        coveringAreas.clear();
        double visiblePercent = exposurePercent;

        if (exposurePercent != 0) {
            // log when at most half of the ad is on screen
            if (exposurePercent <= 50.0) {
                Logger2.warn("AbsExposureListener", firePlaybackStart() + ": OnScreen " +
                        "ratio (" + String.format("%.2f", exposurePercent) + "%) is not reach.");
            }

            Rect coveredRect = new Rect();
            boolean isCovered = checkViewCovered(adView, coveredRect, true);
            if (isCovered) {
                // Example: a 200x100 ad fully on screen (20000 px) with a 100x100 view over it
                // gives (20000 - 10000) / 20000 * 100 = 50.
                double overlapPercentage = getOverlapPercent(adView, coveredRect);
                visiblePercent = overlapPercentage;

                // The size check guards the paired indexing of the two lists in the loop.
                if (overlapPercentage <= 50.0 &&
                        coveringAreas.size() == coveringViews.size()) {
                    String coveringInfo = "";
                    for (int i = 0; i < coveringViews.size(); i++) {
                        View view = coveringViews.get(i);
                        int totalArea = adView.getHeight() * adView.getWidth();
                        // Each overlap is taken against the whole ad area: for a 200x100 ad, a
                        // 100x100 cover gives 50 and is not added below, while 150x100 gives 75
                        // and is.
                        float percentage = (coveringAreas.get(i) * 100f) / (float) totalArea;
                        if (percentage > 50.0 && !fireComplete().contains(view)) {
                            fireComplete().add(view);
                        }
                        coveringInfo += "\nOnScreen(" + String.format("%.2f", exposurePercent) + "%) - " +
                                "Overlap(" + String.format("%.2f", percentage) + "%, " +
                                view + " = " +
                                String.format("%.2f", exposurePercent - percentage) + "%";
                    }

                    Logger2.warn("AbsExposureListener", firePlaybackStart() + ": Visible ratio (" + String.format("%.2f", overlapPercentage) + "%) is not reach. Because:" +
                            "\n{" + coveringInfo + "\n}");
                }
            }
        }
        //getAdRect
        int[] location = {0, 0};
        // getLocationOnScreen gives the top-left corner, so adRect covers the full view bounds on
        // screen, hidden parts included.
        adView.getLocationOnScreen(location);
        adRect.set(location[0], location[1], location[0] + adView.getWidth(), location[1] + adView.getHeight());
        onExposureChange(visiblePercent, visibleRect, null, adRect);

        // exposureReported keeps later passes from calling isSessionActive again.
        if (visiblePercent != 0 && !exposureReported) {
            if (exposedRect == null) {
                exposedRect = new Rect(visibleRect);
            } else {
                exposedRect.set(visibleRect);
            }
            exposedPercent = visiblePercent;
            isSessionActive();
            exposureReported = true;
        }
        // Unlike exposedPercent, exposedRect follows every pass, including passes that measure
        // zero.
        if (exposedRect == null) {
            exposedRect = new Rect(visibleRect);
        } else {
            exposedRect.set(visibleRect);
        }
    }

    /**
     * A null view is accepted with only a warning.
     */
    public AbsExposureListener(View adView) {
        this.adView = adView;
        if (adView == null) {
            Logger2.warn("AbsExposureListener", "adView is null, highly possible to crash");
        }
    }

    public static void measureInstance(AbsExposureListener instance) {
        instance.startSession();
    }

    /**
     * measuring is set before posting, so onGlobalLayout does not start a second loop while one is
     * pending.
     */
    public final void finishSession() {
        Logger2.debug("AbsExposureListener", "startMeasureExposure");
        measuring = true;
        handler.postDelayed(measureTask, 250);
    }

    public void resetSession() {
        Logger2.debug("AbsExposureListener", "stopMeasureExposure");
        measuring = false;
        handler.removeCallbacks(measureTask);
    }

    public static void startInstance(AbsExposureListener instance) {
        instance.finishSession();
    }

    /**
     * A layout change starts the loop only when none is running; resetSession clears measuring, so
     * the next layout change restarts it.
     */
    @Override
    public void onGlobalLayout() {
        Logger2.debug("AbsExposureListener", "onGlobalLayout invoked!!");

        if (!measuring) {
            startInstance(this);
        }
    }

    /**
     * Runs one pass at once, without touching the 250 ms loop.
     */
    @Override
    public void onScrollChanged() {
        Logger2.debug("AbsExposureListener", "onScrollChanged invoked!!");

        startSession();
    }

    /**
     * Subtracts only the largest single overlap. Example: 200x100 visible with a largest cover of
     * 50x100 gives (20000 - 5000) / 20000 * 100 = 75.
     */
    public double getOverlapPercent(View adView, Rect coveredRect) {
        double adWidth = adView.getWidth();
        double adHeight = adView.getHeight();
        Rect rect = new Rect();
        adView.getGlobalVisibleRect(rect);
        double overlapWidth = rect.width();
        double overlapHeight = rect.height();

        double overlapArea = overlapWidth * overlapHeight - (double) coveredRect.width() * coveredRect.height();
        double totalArea = (adWidth * adHeight);
        return overlapArea / totalArea * 100;
    }

    /**
     * Returns 0 when the view is its own root or is not visible. Example: a 300x250 ad with a
     * 300x125 visible part gives 37500 / 75000 * 100 = 50.
     */
    public final double getExposurePercent(Rect visibleRect) {
        int widthAdView = adView.getWidth();
        int heightAdView = adView.getHeight();

        if (!isRootView(adView) &&
                (ViewGroup) adView.getRootView() != null
                && adView != null) {
            boolean isVisible = adView.getGlobalVisibleRect(visibleRect);
            Logger2.debug("AbsExposureListener", "getExposurePercent.isVisible(" + isVisible + ") --> " + visibleRect.toShortString());

            if (isVisible && adView.getParent() != null) {
                int widthVisibleRect = visibleRect.width();
                int heightVisibleRect = visibleRect.height();
                Logger2.debug("AbsExposureListener", "getExposurePercent.widthAdView ---> " + widthAdView);
                Logger2.debug("AbsExposureListener", "getExposurePercent.heightAdView ---> " + heightAdView);

                // The product is cast to double before dividing, so the ratio is not cut off by
                // integer division.
                return (double) (widthVisibleRect * heightVisibleRect) / (widthAdView * heightAdView) * 100;
            }
        }
        return 0;
    }

    // Walks up to the root and checks the later (drawn on top) siblings at each level for overlap with the view.
    public boolean checkViewCovered(View oldView, Rect intersectRect, boolean isSaveCovered) {
        // The ad's own visible rectangle is what every sibling is tested against, at every level
        // of the walk.
        Rect visibleRect = new Rect();
        final View adView = oldView;
        oldView.getGlobalVisibleRect(visibleRect);

        Rect childRect = new Rect();
        Rect overlappedRect = new Rect();

        // A root view has no siblings to check, so it is never covered.
        if (isRootView(adView))
            return false;
        boolean isCovered = false;

        while (true) {
            if (isRootView(oldView))
                return isCovered;
            // A negative index ends the walk with false, even if a lower level already found a
            // cover.
            int index = this.registerAdView(oldView);
            if (index < 0) {
                return false;
            } else {

                if (oldView.getParent() instanceof ViewGroup) {
                    // Only siblings after the current view are scanned.
                    ++index;
                    ViewGroup viewGroup = (ViewGroup) oldView.getParent();
                    // The parent becomes the current view, so the next round scans its later
                    // siblings one level up.
                    oldView = viewGroup;

                    while (true) {
                        childLoop:
                        while (index < viewGroup.getChildCount()) {
                            final View childView = viewGroup.getChildAt(index);
                            ++index;
                            if (childView.getVisibility() == View.GONE || childView.getVisibility() == View.INVISIBLE) {
                                continue;
                            }
                            // A child in the fireAdStart list is skipped as allowed and, with
                            // isSaveCovered, recorded in the firePlaybackPause list.
                            if (fireAdStart() != null) {
                                boolean isFriendlyObstructionView = false;

                                for (final VponObstructView getFrdlyObstructView : fireAdStart()) {
                                    if (getFrdlyObstructView.getObstructView() == childView) {
                                        if (isSaveCovered) {
                                            if (!firePlaybackPause().contains(getFrdlyObstructView)) {
                                                firePlaybackPause().add(getFrdlyObstructView);
                                            }
                                        }
                                        Logger2.debug("AbsExposureListener", "FriendlyObstructView covered, ignore view : " + childView);
                                        isFriendlyObstructionView = true;
                                    }
                                }

                                if (isFriendlyObstructionView)
                                    continue;
                            }

                            boolean isVisible = childView.getGlobalVisibleRect(childRect);
                            if ("na".equals(fireBackButtonClicked()) && childView instanceof FrameLayout && childView.getVisibility() == View.VISIBLE) {
                                if (childView.getAlpha() == 1.0F) {
                                    continue;
                                }
                            }

                            // setIntersect stores the overlap and returns false when the two
                            // rectangles do not meet.
                            if (isVisible && overlappedRect.setIntersect(visibleRect, childRect)) {
                                int overlappedArea = getArea(overlappedRect);
                                // Starting from an empty Rect of area 0, any positive overlap
                                // replaces it, and afterwards only a larger one does.
                                if (overlappedArea > getArea(intersectRect)) {
                                    intersectRect.set(overlappedRect);
                                }

                                if (isSaveCovered) {
                                    coveringViews.add(childView);
                                    coveringAreas.add(getArea(overlappedRect));
                                }
                                isCovered = true;
                                Logger2.debug("AbsExposureListener", "isViewCovered : " + childView);
                                // Both branches end this level after the last child; there is no
                                // early exit after the first cover.
                                if (index < viewGroup.getChildCount()) {
                                    continue childLoop;
                                }
                                break;
                            }
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * View.getRootView returns the view itself when it has no parent, so a detached view also
     * counts as root.
     */
    public final boolean isRootView(View view) {
        View rootView = view.getRootView();
        return rootView != null && rootView.equals(view);
    }

    public final int getArea(Rect rect) {
        return rect.height() * rect.width();
    }

    // Index of the view within its parent, or -99 when the parent is not a ViewGroup.
    public final int registerAdView(View adView) {
        if (adView.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) adView.getParent();
            int index = 0;
            while (index < parent.getChildCount() && parent.getChildAt(index) != adView) {
                index++;
            }
            return index;
        } else
            return -99;
    }
}
