/*
 * Shows a bottom-sheet share chooser: the background fades to a dim overlay and the sheet slides
 * up. A three-column grid is filled with every activity that answers a plain-text SEND intent,
 * with three fixed packages pulled into a top section. That section is followed by any
 * getExtraShareItems entries, a divider, then the remaining apps. Tapping an app item points the
 * launching intent at that component, starts it and finishes, and finish slides the sheet down
 * before the activity really closes. A header collapses on downward scrolling and re-expands at
 * the top of the list; the gesture and scroll listeners coordinate this through headerHeight,
 * scrollY and isAnimating.
 */
package com.norvitix.android.ui.activity.share;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.belritec.util.Log;

import java.util.ArrayList;
import java.util.List;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;

public class NorviTixShareDialogBase extends NorviTixSuperActivity {
    /**
     * Intent extra key whose string value initView shows as the sheet title.
     */
    public static String EXTRA_TITLE = "title";
    private static final String TAG = "NorviTixShareDialogBase";
    /**
     * Built inside initView so it can use the activity's intent field when an item is tapped.
     */
    ListItemClickListener<ShareListItem> appClickListener;
    private RelativeLayout headerLayout;
    /**
     * Expanded header height taken from the layout params; onScroll treats exactly this value as
     * expanded and exactly 0 as collapsed.
     */
    private int headerHeight;
    /**
     * Set by heightAnimator's start and end callbacks so that gestures cannot restart or reverse
     * it mid-run.
     */
    private boolean isAnimating;
    private RecyclerView listView;
    ListItemClickListener<ShareListItem> noopClickListener;
    private TextView titleView;
    /**
     * The intent that opened this dialog; it is reused as the outgoing share intent with only its
     * component replaced.
     */
    public Intent intent;
    /**
     * Running sum of onScrolled dy values, so 0 means the list is back at its top; for example
     * +120 then -120 gives 0.
     */
    private int scrollY;
    protected NorviTixRecyclerViewAdapter adapter;
    TimeInterpolator interpolator = new AccelerateInterpolator();

    @Override
    public void initView(Bundle savedInstanceState) {
        String title;
        // Turns off the window transition because the fade and slide below do the animating.
        overridePendingTransition(0, 0);
        intent = getIntent();
        setContentView(R.layout.activity_share_dialog);
        FrameLayout shareBG = findViewById(R.id.shareBG);
        shareView = findViewById(R.id.shareView);
        listView = findViewById(R.id.shareListView);
        headerLayout = findViewById(R.id.share_layout_header);
        // Fades the backdrop to half opacity over 150 ms after a 100 ms delay, easing in.
        shareBG.animate().setDuration(150).setStartDelay(100).alpha(0.5f)
                .setInterpolator(interpolator);
        shareBG.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the dimmed area, starting with ACTION_DOWN, closes the dialog;
                // returning false means the rest of that gesture is not delivered here.
                onBackPressed();
                return false;
            }
        });
        titleView = findViewById(R.id.share_title);
        title = intent.getStringExtra(EXTRA_TITLE);
        titleView.setText(title);
        shareView.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Removing the listener first makes the slide-in run once, after the sheet
                        // has been measured; returning true lets that frame draw.
                        shareView.getViewTreeObserver().removeOnPreDrawListener(this);
                        shareView.startAnimation(AnimationUtils.loadAnimation(
                                NorviTixShareDialogBase.this,
                                R.anim.abc_slide_in_bottom));
                        return true;
                    }
                });
        adapter = new NorviTixRecyclerViewAdapter();
        listView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        listView.setAdapter(adapter);
        headerHeight = headerLayout.getLayoutParams().height;
        // Runs from the current header height to 0 in 100 ms, so start() collapses the header and
        // reverse() expands it again; each animated value is written into the layout params.
        heightAnimator = ValueAnimator.ofInt(headerLayout.getLayoutParams().height, 0).setDuration(100);
        heightAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                headerLayout.getLayoutParams().height = (int) heightAnimator.getAnimatedValue();
                headerLayout.requestLayout();
            }
        });
        heightAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                isAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimating = false;
            }
        });
        // Collapses the header when scrolling down and expands it again at the top of the list
        final GestureDetector gestureDetector = new GestureDetector(this,
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                            float distanceY) {
                        // distanceY is positive when the finger moves up. The header collapses
                        // only from full height, and expands only when it is collapsed, the list
                        // is at scrollY 0 and the finger moves down.
                        if (isAnimating)
                            return true;
                        if (headerLayout.getLayoutParams().height == headerHeight && distanceY > 0) {
                            heightAnimator.start();
                            return true;
                        } else if (headerLayout.getLayoutParams().height == 0 && scrollY
                                == 0 && distanceY < 0) {
                            heightAnimator.reverse();
                            return true;
                        }
                        return super.onScroll(e1, e2, distanceX, distanceY);
                    }
                });

        listView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // A true result sends the rest of the gesture to the empty onTouchEvent below, so
                // the list does not scroll while the header starts animating.
                return gestureDetector.onTouchEvent(e);
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                scrollY += dy;

                Log.d("onScroll dy=" + dy);
                Log.d("scrollY=" + scrollY);

                // Expands a collapsed header when a fling or other scroll brings the list back to
                // its top without a matching gesture.
                if (headerLayout.getLayoutParams().height == 0 && scrollY == 0) {
                    heightAnimator.reverse();
                    return;
                }
            }
        });

        ResolveInfo resolveInfo = null;
        List<ResolveInfo> shareList = queryShareTargets();
        PackageManager mPm = getPackageManager();

        ArrayList<ShareListItem> appItemList = new ArrayList<>();
        ArrayList<ShareListItem> extraItemList = new ArrayList<>();

        appClickListener = new ListItemClickListener<ShareListItem>() {
            @Override
            public void onItemClicked(ShareListItem item) {
                startTarget(item);
            }

            public void startTarget(ShareListItem item) {
                if (item != null && item.shareItem != null) {
                    intent.setComponent(new ComponentName(item.shareItem.packageName,
                            item.shareItem.name));
                    startActivity(intent);
                    finish();
                }
            }
        };
        noopClickListener = new ListItemClickListener<ShareListItem>() {
            @Override
            public void onItemClicked(ShareListItem item) {
                ignore(item);
            }

            public void ignore(ShareListItem item) {

            }
        };

        // Facebook, Twitter and Weibo are moved out of the list into the top section
        for (int i = 0; i < shareList.size(); ++i) {
            resolveInfo = shareList.get(i);
            String packName = resolveInfo.activityInfo.packageName;
            if (packName.equals("com.facebook.katana")
                    || packName.equals("com.twitter.android")
                    || packName.equals("com.sina.weibo")) {

                // The weibo package is given isCustom true and the listener that does nothing,
                // while the other two launch directly like regular apps.
                boolean isWeibo = "com.sina.weibo".equals(packName);

                shareList.remove(resolveInfo);
                i--;
                String text = resolveInfo.loadLabel(mPm).toString();
                String className = resolveInfo.activityInfo.name;

                ShareItem state = new ShareItem();
                state.AppName = text;
                state.packageName = packName;
                state.name = className;
                state.icon = resolveInfo.loadIcon(mPm);
                ShareListItem item = null;
                if (isWeibo) {
                    state.isCustom = true;
                    item = new ShareListItem(state, noopClickListener);
                } else {
                    state.isCustom = false;
                    item = new ShareListItem(state, appClickListener);
                }
                extraItemList.add(item);
            }
        }

        // Everything still left in shareList after the removals becomes a regular launchable item.
        for (int i = 0; i < shareList.size(); i++) {
            resolveInfo = shareList.get(i);

            String packageName = resolveInfo.activityInfo.packageName;
            String className = resolveInfo.activityInfo.name;
            String text = resolveInfo.loadLabel(mPm).toString();

            ShareItem state = new ShareItem();
            state.AppName = text;
            state.packageName = packageName;
            state.name = className;
            state.icon = resolveInfo.loadIcon(mPm);
            state.isCustom = false;

            ShareListItem item = new ShareListItem(state, appClickListener);
            appItemList.add(item);
        }
        ArrayList<ShareListItem> extraList = getExtraShareItems();
        // The default getExtraShareItems returns null, meaning nothing is added.
        if (extraList != null) {
            extraItemList.addAll(extraList);
        }
        // Adapter order is the top section and extras, then one divider, then the regular apps;
        // notifyDataSetChanged redraws them all at once.
        adapter.addAll(extraItemList);
        adapter.add(new ShareDividersListItem());
        adapter.addAll(appItemList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns every activity that resolves an ACTION_SEND intent of type text/plain, with no query
     * flags.
     */
    private List<ResolveInfo> queryShareTargets() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.SUBJECT", "");
        intent.setType("text/html");
        PackageManager localPackageManager = getPackageManager();

        Intent sendIntent = new Intent(
                android.content
                        .Intent.ACTION_SEND);
        String mimeType = "text/plain";

        sendIntent.setType(mimeType);
        return localPackageManager.queryIntentActivities(sendIntent, 0);
    }

    @Override
    public void finish() {
        // Slides the sheet down by its own height before closing. Both end and cancel call the
        // real finish, so the activity still closes if the animation is interrupted; startTarget
        // relies on this after starting the chosen app.
        if (shareView != null) {
            shareView.animate().translationY(shareView.getHeight()).setListener(
                    new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            NorviTixShareDialogBase.super.finish();
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            NorviTixShareDialogBase.super.finish();
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
        }

    }

    /**
     * Hook for subclasses; items returned here are placed after the pulled-out apps and before the
     * divider.
     */
    public ArrayList<ShareListItem> getExtraShareItems() {
        return null;
    }

    /**
     * Assigned in initView; finish checks it for null before animating.
     */
    private LinearLayout shareView;
    private ValueAnimator heightAnimator;
}
