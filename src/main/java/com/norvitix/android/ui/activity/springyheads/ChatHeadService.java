/*
 * Keeps a bubble in its own overlay window while the service lives. addChatHead builds it from
 * onCreate, and removeHead tears it down, including from onDestroy. Dragging, snapping and the
 * server callback share headView, countView and params. A null headView means no bubble is shown,
 * and headCount mirrors that as 1 or 0. update365Count can remove the bubble itself when no
 * tickets are reported.
 */
package com.norvitix.android.ui.activity.springyheads;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.RestaurantManager;
import com.norvitix.android.network.models.CountModel;

/**
 * The floating queue-ticket head: a round bubble over other apps that shows how many queue
 * tickets the user holds (the "365" queuing count) and opens MyQueueActivity when tapped. It can
 * be dragged and snaps to the nearest side of the screen. Activities bind to it through LocalBinder.
 */
public class ChatHeadService extends Service {

    public class LocalBinder extends Binder {
        public ChatHeadService getService() {
            return ChatHeadService.this;
        }
    }

    private final IBinder binder = new LocalBinder();
    private WindowManager windowManager;
    private FrameLayout headView;
    private TextView countView;
    private WindowManager.LayoutParams params;
    private int headCount;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        addChatHead();
    }

    public int getHeadCount() {
        return headCount;
    }

    /** Shows the head (once) and refreshes its ticket count. */
    public void addChatHead() {
        // Only the first call builds and adds the view; later calls just refresh the count, so
        // calling again is harmless.
        if (headView == null) {
            int size = dp(56);
            headView = new FrameLayout(this);
            ImageView icon = new ImageView(this);
            icon.setImageResource(getApplicationInfo().icon);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(0xFFFFFFFF);
            icon.setBackground(circle);
            headView.addView(icon, new FrameLayout.LayoutParams(size, size));
            countView = new TextView(this);
            countView.setTextColor(0xFFFFFFFF);
            GradientDrawable badge = new GradientDrawable();
            badge.setShape(GradientDrawable.OVAL);
            badge.setColor(0xFFE53935);
            countView.setBackground(badge);
            countView.setGravity(Gravity.CENTER);
            countView.setVisibility(View.GONE);
            headView.addView(countView, new FrameLayout.LayoutParams(dp(20), dp(20), Gravity.TOP | Gravity.END));
            // From VERSION_CODES.O on, windows drawn over other apps must use
            // TYPE_APPLICATION_OVERLAY; earlier releases use TYPE_PHONE.
            int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
            // FLAG_NOT_FOCUSABLE lets key input go to the window underneath.
            params = new WindowManager.LayoutParams(size, size, type,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            // With TOP|START gravity, params.x and params.y are pixel offsets from the top-left
            // corner, which the dragging and snapping code rely on.
            params.gravity = Gravity.TOP | Gravity.START;
            params.y = dp(120);
            headView.setOnTouchListener(new DragListener());
            windowManager.addView(headView, params);
            headCount = 1;
        }
        update365Count();
    }

    /** Asks the server how many queue tickets the user holds and shows the number on the head. */
    public void update365Count() {
        int regionId = RegionManager.getInstance(this).getCurrentRegionId();
        RestaurantManager.getInstance().getQueuingCount(this, regionId, new IResponseHandler<CountModel>() {
            @Override
            public void onSuccess(int requestCode, int statusCode, byte[] body, CountModel model) {
                // countView is null once the bubble has been removed, so a late answer neither
                // crashes nor brings the bubble back. A null model or a failure leaves the badge
                // as it was.
                if (countView == null || model == null) {
                    return;
                }
                // A count of 0 or less removes the whole bubble, not just the badge.
                if (model.count > 0) {
                    countView.setText(String.valueOf(model.count));
                    countView.setVisibility(View.VISIBLE);
                } else {
                    removeHead();
                }
            }

            @Override
            public void onFailure(int requestCode, int statusCode, Exception exception, CountModel model) {
            }
        }, toString());
    }

    /** Moves the head to the nearest side of the screen. */
    public void minimize() {
        if (headView == null) {
            return;
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Compares the bubble's centre with the screen's middle. On a 1080 px screen with a 168 px
        // bubble, x = 400 gives a centre of 484 < 540 and snaps to 0. x = 500 gives 584 and snaps
        // to 912. The y position is kept.
        params.x = params.x + params.width / 2 < metrics.widthPixels / 2 ? 0 : metrics.widthPixels - params.width;
        windowManager.updateViewLayout(headView, params);
    }

    public void removeHead() {
        if (headView != null) {
            windowManager.removeView(headView);
            // Clearing the fields lets addChatHead build a new bubble later, and tells pending
            // callbacks and minimize that none is shown.
            headView = null;
            countView = null;
            headCount = 0;
        }
    }

    @Override
    public void onDestroy() {
        removeHead();
        super.onDestroy();
    }

    /**
     * Draws the activity's content into screenView and shrinks it towards the head's corner, so
     * the screen seems to fly into the bubble.
     */
    public static void startAnimation(View content, Activity activity, ImageView screenView) {
        // Bitmap.createBitmap throws for a zero width or height, so an unmeasured view is skipped.
        // activity must not be null, because its density sets the pivot.
        if (content == null || screenView == null || content.getWidth() == 0 || content.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888);
        content.draw(new Canvas(bitmap));
        screenView.setImageBitmap(bitmap);
        screenView.setVisibility(View.VISIBLE);
        screenView.setPivotX(0);
        // The pivot sits at the left edge, 120 dp down, where addChatHead first places the bubble,
        // so the snapshot shrinks towards it.
        screenView.setPivotY(activity.getResources().getDisplayMetrics().density * 120);
        screenView.animate().scaleX(0f).scaleY(0f).alpha(0f).setDuration(400)
                .withEndAction(() -> {
                    screenView.setVisibility(View.GONE);
                    screenView.setScaleX(1f);
                    screenView.setScaleY(1f);
                    screenView.setAlpha(1f);
                    screenView.setImageBitmap(null);
                }).start();
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private class DragListener implements View.OnTouchListener {
        private float downRawX;
        private float downRawY;
        private int startX;
        private int startY;
        private boolean moved;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Raw screen coordinates are used because the view moves with the finger,
                    // which would shift view-relative coordinates. The window's start position is
                    // kept so each move is an offset from the press.
                    downRawX = event.getRawX();
                    downRawY = event.getRawY();
                    startX = params.x;
                    startY = params.y;
                    moved = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    int dx = (int) (event.getRawX() - downRawX);
                    int dy = (int) (event.getRawY() - downRawY);
                    // A move of more than 4 dp on either axis marks the gesture as a drag for
                    // good. Smaller moves still shift the bubble, but the release then counts as a
                    // tap.
                    if (Math.abs(dx) > dp(4) || Math.abs(dy) > dp(4)) {
                        moved = true;
                    }
                    params.x = startX + dx;
                    params.y = startY + dy;
                    windowManager.updateViewLayout(headView, params);
                    return true;
                case MotionEvent.ACTION_UP:
                    if (moved) {
                        minimize();
                    } else {
                        Intent intent = new Intent(ChatHeadService.this, MyQueueActivity.class);
                        // A service context has no task of its own, so starting an activity from
                        // it needs FLAG_ACTIVITY_NEW_TASK.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                    return true;
                default:
                    // Other actions, such as a cancel, are not handled: the bubble stays where it
                    // was dragged and does not snap.
                    return false;
            }
        }
    }
}
