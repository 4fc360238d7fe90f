/*
 * Counts down on an Android Handler, calling onTick with the time left after each interval and
 * onFinish once nothing remains. start and resume go through startTimer, which stores the
 * remaining millis and posts an immediate message. The handler subtracts one interval per message
 * and reposts itself until the count reaches zero. pause and cancel remove pending messages, and
 * all of these steps hold the instance lock that the handler also takes.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public abstract class CountDownTimer {

    private final long millisInFuture;

    private final long countDownInterval;

    /**
     * Despite the name, holds the millis still to count, reduced by one interval per handled
     * message.
     */
    private long stopTimeMillis;

    private boolean cancelled = false;

    private long remainingWhenPaused;

    private boolean paused = false;

    public CountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    private CountDownTimer startTimer(long millis) {
        synchronized(this) {
            this.cancelled = false;
            // A non-positive duration finishes at once without posting anything.
            if (millis > 0L) {
                this.stopTimeMillis = millis;
                this.handler.sendMessage(this.handler.obtainMessage(1));
                return this;
            } else {
                this.onFinish();
                return this;
            }
        }
    }

    public final void start() {
        synchronized(this) {
            this.startTimer(this.millisInFuture);
        }
    }

    public final void cancel() {
        synchronized(this) {
            this.cancelled = true;
            this.handler.removeMessages(1);
        }
    }

    public final void pause() {
        synchronized(this) {
            if (!this.cancelled) {
                this.paused = true;
                this.remainingWhenPaused = this.stopTimeMillis;
                this.handler.removeMessages(1);
            }
        }
    }

    public final void resume() {
        synchronized(this) {
            // Does nothing unless pause ran first and the timer was not cancelled; the restart
            // posts an immediate message, so one interval is subtracted straight away.
            if (!this.cancelled && this.paused) {
                this.paused = false;
                this.startTimer(this.remainingWhenPaused);
            }
        }
    }

    /**
     * Built with the no-argument constructor, so it binds to the Looper of the thread that creates
     * the timer, and the callbacks run on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            synchronized(CountDownTimer.this) {
                if (!CountDownTimer.this.cancelled && !CountDownTimer.this.paused) {
                    // The first message arrives without delay, so the first tick already reports
                    // one interval gone: with 3000 and 1000, ticks report 2000 then 1000, and
                    // onFinish comes on the third message, about 2000 ms after start.
                    long millisLeft = CountDownTimer.this.stopTimeMillis - CountDownTimer.this.countDownInterval;
                    if (millisLeft <= 0L) {
                        CountDownTimer.this.onFinish();
                    } else {
                        CountDownTimer.this.onTick(millisLeft);
                        CountDownTimer.this.stopTimeMillis = millisLeft;
                        sendMessageDelayed(this.obtainMessage(1), CountDownTimer.this.countDownInterval);
                    }
                }

            }
        }
    };

    private static final int MSG_UPDATE = 1;
}
