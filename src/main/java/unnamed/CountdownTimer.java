package unnamed;

/**
 * A count-down (see {@link CountDownTimer}) that reports each tick and its end to a listener.
 */
public class CountdownTimer extends CountDownTimer {

    public interface Listener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }

    private final Listener listener;

    public CountdownTimer(long millisInFuture, long countDownInterval, Listener listener) {
        super(millisInFuture, countDownInterval);
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        listener.onTick(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        listener.onFinish();
    }
}
