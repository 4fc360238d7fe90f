/*
 * Shows an hours:minutes:seconds countdown in three TextViews and ticks it down once per second.
 * setTime fills the fields, either from an end-time string or from numbers. start schedules a
 * Timer whose task posts to a Handler, so countDown runs on the Handler's thread and decrements
 * the displayed text with borrowing. When all three fields wrap past zero, the display resets to
 * 00:00:00, and stop cancels the timer and calls the finish listener.
 */
package com.norvitix.android.ui.activity.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvitix.android.R;
import com.belritec.util.Log;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.UiUtil;

public class CountdownTimer extends LinearLayout {

    private Context context;
    private Timer timer;
    private TextView hourTv;
    private TextView minTv;
    private TextView secTv;
    private int hours;
    private int mins;
    private int secs;
    private View view;

    private onFinishListener onFinishListener;

    /**
     * Handler() binds to the Looper of the thread that constructs the view, so countDown's
     * TextView updates run there rather than on the Timer thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            countDown();
        }
    };

    public CountdownTimer(Context context) {
        this(context, null);
    }

    public CountdownTimer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.view_timer, this);

        hourTv = (TextView) view.findViewById(R.id.tv_hour);
        minTv = (TextView) view.findViewById(R.id.tv_min);
        secTv = (TextView) view.findViewById(R.id.tv_sec);

        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.CountdownTimer);
        // Index 0 is the first attribute in the CountdownTimer styleable; if it is absent, the
        // bg_tx_timer drawable is used.
        setTextBackground(arr.getResourceId(0, R.drawable.bg_tx_timer));
        arr.recycle();
    }

    /**
     * Sets the end time of the countdown from a date string.
     */
    public void setTime(String date) {
        if (TextUtils.isEmpty(date))
            return;
        // Works in whole seconds. An end time already in the past leaves total at 0, which shows
        // 00:00:00.
        long now = System.currentTimeMillis() / 1000L;
        Date endTime = (Date) UiUtil.dispatch(new Object[]{date}, 904606304, -904606293, (int) System.currentTimeMillis());
        long total = 0;
        if (endTime.getTime() / 1000L > now)
            total = endTime.getTime() / 1000L - now;

        int h = 0, m = 0, s = 0;
        try {
            // Example: total 3725 gives h = 1, m = (3725 - 3600) / 60 = 2 and s = 3725 % 60 = 5.
            h = (int) total / 3600;
            m = (int) (total - (h * 3600)) / 60;
            s = (int) total % 60;
            setTime(h, m, s);
            Log.d("Hours :" + h + " ---**--- Mins :" + m + " ---**--- Secs :" + endTime.getTime() / 1000L);
        } catch (Exception e) {
            Log.e("Error", e);
        }
    }

    /**
     * set time of the TextView
     */
    public void setTime(int hours, int mins, int secs) {
        // Clamps hours to 0..99 and minutes and seconds to 0..60 so each fits two digits, then
        // zero-pads values below 10, so 7 shows as 07.
        if (hours > 99)
            hours = 99;
        if (mins > 60)
            mins = 60;
        if (secs > 60)
            secs = 60;
        if (mins < 0)
            mins = 0;
        if (hours <= 0)
            hours = 0;
        this.hours = hours;
        this.mins = mins <= 0 ? 0 : mins;
        this.secs = secs <= 0 ? 0 : secs;

        if (hours <= 9) {
            hourTv.setText("0" + this.hours);
        } else {
            hourTv.setText(String.valueOf(hours));
        }

        if (this.mins <= 9) {
            minTv.setText("0" + this.mins);
        } else {
            minTv.setText(String.valueOf(this.mins));
        }

        if (secs <= 9) {
            secTv.setText("0" + this.secs);
        } else {
            secTv.setText(String.valueOf(secs));
        }
    }

    /**
     * Borrowing works on the displayed text. Seconds decrement, and minutes decrement only when
     * seconds wrap from 00 to 59; hours follow the same rule. At 00:00:00 all three wrap, so the
     * display is reset to zeros and the timer stopped.
     */
    private void countDown() {
        if (isCarry4Unit(secTv)) {
            mins--;
            if (isCarry4Unit(minTv)) {
                hours--;
                if (isCarry4Unit(hourTv)) {
                    setTime(0, 0, 0);
                    stop();
                }
            }
        }
    }

    /**
     * @return true : carry is needed <br>
     *         false : no more carry
     */
    private boolean isCarry4Unit(TextView tx) {
        // Returns true only when the value was 00 and wraps to 59. 05 becomes 04, 15 becomes 14,
        // and unparsable text is left as it is and returns false.
        try {
            int txt = Integer.valueOf(tx.getText().toString()) - 1;
            if (txt <= 9 && txt >= 0) {
                tx.setText("0" + txt);
                return false;
            } else if (txt < 0) {
                tx.setText("59");
                return true;
            } else {
                tx.setText("" + txt);
                return false;
            }
        } catch (Exception e) {
        }
        return false;
    }

    public void start() {
        // A second start while running does nothing. The first tick fires immediately, then every
        // 1000 ms.
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(0);
                }
            }, 0, 1000);
        }
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // The finish listener runs on every stop call, even when no timer was running.
        if (onFinishListener != null)
            onFinishListener.onFinish();
    }

    public void setTextBackground(int id) {
        hourTv.setBackgroundResource(id);
        minTv.setBackgroundResource(id);
        secTv.setBackgroundResource(id);
    }

    public boolean isStart() {
        return timer != null;
    }

    public void setOnFinishListener(onFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    public interface onFinishListener {
        void onFinish();
    }
}
