/*
 * Counts down a delay on one or more buttons. While it runs, each tick disables and dims them and
 * shows the time left; on finish it restores them with the finished text and calls the optional
 * listener. The tick format and finished text come from setters and must be set before ticks reach
 * them.
 */
package unnamed;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

public class SmsCountDownTimer extends CountDownTimer {

    /**
     * Last value reported by onTick; it holds the full duration before the first tick and zero
     * after onFinish.
     */
    private long millisRemaining;
    private String tickFormat;
    private String finishedText;
    private Activity activity;
    private OnFinishListener listener;
    private Button button;

    /**
     * The single-button constructor adds to this list, while the list constructor replaces it with
     * the caller's own list. A null list makes ticks and finish skip the buttons.
     */
    List<Button> buttons = new ArrayList<>();

    public SmsCountDownTimer(Activity activity, long millisInFuture, long countDownInterval, Button button) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.button = button;
        buttons.add(button);
        millisRemaining = millisInFuture;
        this.activity = null;
    }

    public SmsCountDownTimer(Activity activity, long millisInFuture, long countDownInterval, List<Button> buttons) {
        super(millisInFuture, countDownInterval);
        this.buttons = buttons;
        millisRemaining = millisInFuture;
        this.activity = null;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        millisRemaining = millisUntilFinished;
        if(buttons != null){
            for (Button btn : buttons){
                btn.setEnabled(false);
                // At sixty seconds or less, whole seconds are shown through tickFormat, passed as
                // a number when the format has %d and as a string otherwise. Above that, the text
                // shows whole minutes plus one: 90000 ms gives 1 + 1 = 2.
                if (millisUntilFinished / 1000 <= 60) {
                    int second = (int) millisUntilFinished / 1000;
                    if (tickFormat.indexOf("%d") != -1) {
                        btn.setText(String.format(tickFormat, second));
                    } else {
                        btn.setText(String.format(tickFormat, String.valueOf(second)));
                    }
                } else {
                    int minute = (int) millisUntilFinished / 60000;
                    btn.setText(btn.getContext().getString(com.daltelor.R.string.registration_exp_send_sms_again_min, String.valueOf(minute + 1)));
                }
                btn.setAlpha(0.7f);
            }
        }

    }

    @Override
    public void onFinish() {
        millisRemaining = 0;
        if(buttons != null){
            for (Button btn : buttons){
                btn.setEnabled(true);
                btn.setText(finishedText);
                btn.setAlpha(1.0f);
            }
        }
        if (listener != null) {
            listener.onFinished();
        }
    }

    public interface OnFinishListener {
        void onFinished();
    }

    public void setTickFormat(String tickFormat) {
        this.tickFormat = tickFormat;
    }

    public void setFinishedText(String finishedText) {
        this.finishedText = finishedText;
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }

    public long getMillisRemaining() {
        return millisRemaining;
    }
}
