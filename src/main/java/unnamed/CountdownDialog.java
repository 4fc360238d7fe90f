/*
 * Shows a centered dialog that the user cannot cancel, counts down with an animated number, then
 * dismisses itself and notifies the FinishListener. The constructor sets up the window, the system
 * bars and the two animations. startCountdown creates a CountdownTimer, and that timer calls back
 * onTick and onFinish on this dialog. The fade and scale animations are reused on every tick and
 * cleared on detach; after that, onTick does nothing.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.dalrivio.verecorder.R;

public class CountdownDialog extends Dialog implements CountdownTimer.Listener {
    /**
     * Tick spacing passed to the timer, so onTick is requested once per second.
     */
    private static final long INTERVAL_MILLIS = 1000;
    private static final long DURATION_MILLIS = 3000;

    private CountdownTimer countDownTimer;

    private final TextView countdownText;

    private AlphaAnimation fadeAnimation;
    private ScaleAnimation scaleAnimation;
    public FinishListener finishListener;

    public CountdownDialog(Context context) {
        this(context, R.style.customDialog);
    }

    public CountdownDialog(Context context, int themeResId) {
        super(context, themeResId);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        // Back presses and outside touches do not close the dialog; it goes away only when dismiss
        // is called, as onFinish does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_answer_countdown, null);
        WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(window, window.getDecorView());
        if (windowInsetsController != null) {
            // Hides the navigation bar again each time insets are dispatched, for example after a
            // swipe reveals it. It then returns the inflated layout's handling of the insets in
            // place of the decor view's own handling.
            window.getDecorView().setOnApplyWindowInsetsListener((v, insets) -> {
                windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars());
                return view.onApplyWindowInsets(insets);
            });
            windowInsetsController.setSystemBarsBehavior(
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            windowInsetsController.setAppearanceLightStatusBars(false);

            windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars());
            WindowCompat.setDecorFitsSystemWindows(window, true);
        }

        setContentView(view);
        countdownText = findViewById(R.id.tv_countdown);

        fadeAnimation = new AlphaAnimation(0, 1);

        // Grows the view from half size to one and a half times size on both axes, pivoting on its
        // center.
        scaleAnimation = new ScaleAnimation(0.5f, 1.5f, 0.5f, 1.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);


    }

    public void startCountdown(int durationSeconds) {
        // Seconds are turned into milliseconds here; for example, 3 gives a 3000 ms timer that
        // ticks every 1000 ms.
        countDownTimer = new CountdownTimer(durationSeconds * 1000, INTERVAL_MILLIS, this);
        countDownTimer.start();
    }

    public void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Nulling both animations makes later onTick calls return early, so a timer still running
        // after the dialog leaves the window no longer starts animations.
        if (fadeAnimation != null) {
            fadeAnimation.cancel();
            fadeAnimation = null;
        }
        if (scaleAnimation != null) {
            scaleAnimation.cancel();
            scaleAnimation = null;
        }
    }


    @Override
    public void onTick(long l) {
        if (scaleAnimation == null || fadeAnimation == null)
            return;
        scaleAnimation.setDuration(500);

        fadeAnimation.setDuration(500);

        if (countdownText != null) {
            // Integer division of the millisecond value truncates, so 2500 shows as 2.
            countdownText.setText(l / 1000 + "");
            // Passing false lets each animation keep its own interpolator; the same two instances
            // are restarted together on every tick with a 500 ms duration.
            AnimationSet animationSet = new AnimationSet(false);
            animationSet.addAnimation(fadeAnimation);
            animationSet.addAnimation(scaleAnimation);
            countdownText.startAnimation(animationSet);
        }
    }

    @Override
    public void onFinish() {
        LogUtils.d("DALRIVIO_DEMO----","countDown----onFinish");
        // The dialog is dismissed before the listener is notified, so the listener runs with the
        // dialog already closing.
        dismiss();
        finishListener.onFinish();
    }


    public interface FinishListener {
        void onFinish();
    }

    public void setFinishListener(FinishListener finishListener) {
        this.finishListener = finishListener;
    }
}
