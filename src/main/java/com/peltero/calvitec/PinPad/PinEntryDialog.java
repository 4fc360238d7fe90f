/*
 * Shows a full-screen dialog with a touch PIN pad and hands the resulting PIN block, or an error
 * code, to an OnPinEntryCompleteListener. onCreate starts a countdown and builds a prompt line
 * above a container that holds either a fixed pad, optionally shuffled, or a pad that jumps to a
 * new spot after each release. The touch listener maps each tap to a row*10+column code, masks it
 * with a random multiplier and passes it to the pad through forwardTouch. Enter with at least four
 * digits asks the pad for a PIN block over the stored PAN, key alias and format index. Success,
 * error, back press, focus loss and timeout each cancel the timer and post message 1 to a
 * main-looper handler, which sends keycode 40 to the pad and dismisses. The setters only take
 * effect when called before the dialog is created, because onCreate and initPinPadView read the
 * fields once.
 */
package com.peltero.calvitec.PinPad;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.peltero.InternalAPI.OnPinEntryCompleteListener;
import com.peltero.MineHades.MhdResult;
import com.peltero.calvitec.KMS.MineHadesKMS;
import com.peltero.calvitec.Security.ReportBuilder;
import com.peltero.calvitec.Utils.BytesUtils;
import com.peltero.calvitec.Utils.DeviceUtils;
import timber.log.Timber;
import com.peltero.sdk.mineHades.R;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

/**
 * Keeps a reference to the caller's PAN array and zeroes it in place on cancel, timeout, a
 * non-Activity context, a null listener, or a failure to build the shuffling pad.
 */
public class PinEntryDialog extends Dialog {
    // Dialog Internal error code
    private static final int GENERIC_UNKNOWN_ERROR = 0x00001004;
    private static final int DIALOG_FOCUS_CHANGE_ERROR = 0x00001003;
    private static final int PIN_ENTRY_CANCELLED_ERROR = 0x00001001;
    private static final int PIN_ENTRY_TIMEOUT_ERROR = 0x00001002;

    private static final int ERROR_TDES_PIN_BLOCK_ENCRYPTION = 0x00000081;
    private static final int ERROR_AES_PIN_BLOCK_ENCRYPTION = 0x00000082;
    private static final int UNSUPPORTED_PAN_LENGTH = 0x00000071;
    private static final int UNSUPPORTED_PIN_BLOCK_FORMAT = 0x00000092;
    private static final int INCOMPATIBLE_KEY_USAGE = 0x00000091;
    private static final int INCOMPATIBLE_KEY_ALGORITHM = 0x00000092;
    private static final int ERROR_LOAD_KEY_FROM_STORAGE = 0x00000093;


    /**
     * Stays null until onCreate calls startTimer, which is why cancelTimer checks for null.
     */
    private CountDownTimer countDownTimer = null;
    private OnPinEntryCompleteListener mPinEntryCompleteListener;

    private String mPinKeyAlias;
    private byte[] mPanData;
    /**
     * Passed unchanged to onRequestPinBlock2; the value 4 also makes forwardTouch keep the whole
     * returned block instead of its first 8 bytes.
     */
    private int pinBlockFmtIndex;

    private int mPinPadViewBackgroundColor = 0xFFFFFFFF;
    private int mPinPadViewNumberColor = 0xFF000000;
    private int mPinPadViewEnterColor = 0xFF00FF00;
    private int mPinPadViewClearColor = 0xFFFF0000;
    private int mPinDigitsPromptColor = 0xFF000000;
    private String mPinDigitsPromptHintText;
    /**
     * Read only when startTimer runs in onCreate, so a later setMaxTimeOut has no effect on a
     * dialog already shown.
     */
    private int mMaxTimeOut = 60 * 1000;
    private int mLittleNumberType = -1;
    private float mLittleNumberSize = -1;

    private boolean mIsMovingPinPadView = false;

    private int mPinPadViewContainerWidth;
    private int mPinPadViewContainerHeight;
    /**
     * A value of -1 means no position has been chosen yet, so the first call to movingPinPadView
     * never has to redraw its random pick.
     */
    private int mLastRandomX = -1;
    private int mLastRandomY = -1;

    private TextView mPinEntryPromptTextView;

    ViewGroup mPinPadViewContainer;
    private BasePinPadView pinPadView;

    private static final int ROW = 4;
    private static final int COLUMN = 3;
    /**
     * With row*10+column, the value 32 is row 3, column 2, which is the bottom-right cell of the
     * 4x3 grid.
     */
    private static final int ENTER_POS = 32;
    private static final int DEFAULT_MAX_TIME_OUT = 60 * 1000; //60 second

    private static final char PIN_PROMPT_ASTERISK = '*';

    /**
     * Holds the cell code from ACTION_DOWN, so that ACTION_UP can forward a press only when the
     * finger is released on the same cell.
     */
    private int debounceKeycode;
    private int debounceKeycodeByte;
    private Context viewContext;

    /**
     * Used only when the fixed PinPadView is built; the moving pad ignores it.
     */
    private boolean enableShuffle = true;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Any loss of window focus ends entry with an error, even if a PIN is half typed.
        if(!hasFocus) {
            // Do Dismiss PinPad and it will close the handler
            mPinEntryCompleteListener.onError(DIALOG_FOCUS_CHANGE_ERROR); // focus loss
            // Dismissal goes through the handler, so it also cancels the timer and sends keycode
            // 40 to the pad.
            handler.sendEmptyMessage(1);
        }
        Timber.d("MineSec PinPad Windows Focs changed "+hasFocus);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Timber.d("MineSec PinPad onStop ");
    }

    // Encodes the keycode together with a random multiplier
    private int getMaskedKeyCode(int keycode) {
        // Random Number 1 to 819
        int randomNumber = Math.abs(new MineHadesKMS().MhdCrypto_GetRandomNumber(1)[0]) % 819 + 1;
        // The low 16 bits carry the multiplier and the upper part carries keycode times
        // multiplier, so the keycode is that product divided by the low word. Example: keycode 32
        // with multiplier 2 gives 32*2*65536+2 = 4194306. For a non-negative draw the multiplier
        // is 1 to 819, and the largest keycode sent, 40, gives 40*819*65536+819 = 2146960179,
        // which still fits in an int.
        return keycode * randomNumber * 65536 + randomNumber;
    }

    public PinEntryDialog(Context context, OnPinEntryCompleteListener onPinEntryCompleteListener, String pinKeyAlias, byte[] panData, int pinBlockFormatsIndex, boolean isMovingPinPadView) {
        // The theme is looked up by name in the host app's package. If it is not found,
        // getIdentifier returns 0 and Dialog falls back to its default theme.
        super(context, context.getResources().getIdentifier("Theme_dialog", "style", context.getPackageName()));
        Timber.d("PinEntryDialog PINENTRY INSTANCE Initialization id=%d", context.getResources().getIdentifier("Theme_dialog", "style", context.getPackageName()));
        mPinEntryCompleteListener = onPinEntryCompleteListener;
        mPinKeyAlias = pinKeyAlias;
        mPanData = panData;
        pinBlockFmtIndex = pinBlockFormatsIndex;
        viewContext = context;
        mIsMovingPinPadView = isMovingPinPadView;
    }

    /**
     * The pad is 3/5 of the container width and 4/6 of its height, and each step is 1/5 of the
     * width or 1/6 of the height. A random index of 0 to 2 therefore keeps the pad inside the
     * container: at index 2 the left margin is 2/5 and the pad's right edge lands at 2/5+3/5 of
     * the width.
     */
    private void movingPinPadView() {
        int x = mPinPadViewContainerWidth / 5;
        int y = mPinPadViewContainerHeight / 6;
        Timber.d("movingPinPadView unitX :" + x + ", unitY :" + y);

        MineHadesKMS randomGenerator = new MineHadesKMS();

        int randomX = Math.abs(randomGenerator.MhdCrypto_GetRandomNumber(1)[0]) % 3;
        int randomY = Math.abs(randomGenerator.MhdCrypto_GetRandomNumber(1)[0]) % 3;
        // Draws again until the pick differs from the last one, so after every release the pad
        // moves to one of the eight other positions of the 3x3 set.
        while (mLastRandomX == randomX && mLastRandomY == randomY) {
            randomX = Math.abs(randomGenerator.MhdCrypto_GetRandomNumber(1)[0]) % 3;
            randomY = Math.abs(randomGenerator.MhdCrypto_GetRandomNumber(1)[0]) % 3;
        }

        Timber.d("movingPinPadView randomX :" + randomX + ", randomY :" + randomY);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) pinPadView.getLayoutParams();
        lp.leftMargin = x * randomX;
        lp.topMargin = y * randomY;
        pinPadView.requestLayout();

        mLastRandomX = randomX;
        mLastRandomY = randomY;

    }

    /**
     * Throws an exception with a random message only to capture the current stack. It reports
     * event 100016 through ReportBuilder when frames 1 and 2 name the same class and method.
     */
    private void checker() {

        try {
            SecureRandom random = new SecureRandom();
            byte[] randomBytes = new byte[5];
            random.nextBytes(randomBytes);
            throw new Exception(BytesUtils.bytesToStringNoSpace(randomBytes));
        } catch (Exception e) {

            StackTraceElement[] stackTraceElements = e.getStackTrace();

            if ((stackTraceElements.length >= 2) &&
                    stackTraceElements[1].getClassName().equals(stackTraceElements[2].getClassName()) &&
                    (stackTraceElements[1].getMethodName().equals(stackTraceElements[2].getMethodName())
                    )
            ) {
                ReportBuilder.getInstance("MessageReporter").Report(100016L, "CHECK HOOKING", null);
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The timeout starts counting before the layout is built. The null-listener return below
        // cancels it again.
        startTimer();
        mPinPadViewContainerWidth = DeviceUtils.getDeviceWidth(getContext());
        // The pad area takes the full device width and 2/5 of the device height. initPinPadView
        // sizes the container from these values, and movingPinPadView uses them for its step
        // units.
        mPinPadViewContainerHeight = DeviceUtils.getDeviceHeight(getContext()) * 2 / 5;

        final Context context = getContext();

        // LinearLayout -------------------------------------------------------------------
        LinearLayout mainLayout = new LinearLayout(context);
        mainLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.setGravity(Gravity.BOTTOM);

        // TextView -------------------------------------------------------------------
        TextView pinEntryPrompt = new TextView(context);
        pinEntryPrompt.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (60 * context.getResources().getDisplayMetrics().density)));

        pinEntryPrompt.setGravity(Gravity.CENTER);
        pinEntryPrompt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 34);
        pinEntryPrompt.setBackgroundColor(0xFFFFFFFF);

        mainLayout.addView(pinEntryPrompt);

        mPinEntryPromptTextView = pinEntryPrompt;

        // Without a listener there is nowhere to send a result, so the PAN is wiped and the timer
        // stopped before any content view is set.
        if (mPinEntryCompleteListener == null) {
            Arrays.fill(mPanData, (byte) 0);
            cancelTimer();
            return;
        }
        setContentView(mainLayout);
        mPinEntryPromptTextView.setTextColor(mPinDigitsPromptColor);
        mPinEntryPromptTextView.setHintTextColor(mPinDigitsPromptColor);

        if (TextUtils.isEmpty(mPinDigitsPromptHintText)) {
            try {
                // Falls back to a literal English hint if the library string resource can't be
                // resolved.
                mPinEntryPromptTextView.setHint(R.string.pin_digits_prompt_hint_text);
            } catch (Exception e) {
                mPinEntryPromptTextView.setHint("Enter your PIN");
            }

        } else {
            mPinEntryPromptTextView.setHint(mPinDigitsPromptHintText);
        }

        initPinPadView(mainLayout);
        if (viewContext instanceof Activity) {
            Timber.d("Pinpad creation success, created pinpad with activity application context."
                    + viewContext.getClass().getName());
        } else {
            Timber.e("Pinpad creation failed, create pinpad with Application context is not recommeded!"
                    + getContext().getClass().getName());
            // Creation goes on with a non-Activity context, but the PAN is zeroed first, so any
            // PIN block built later is computed over zero bytes.
            Arrays.fill(mPanData, (byte) 0);
        }

        WindowManager.LayoutParams lpDialog = getWindow().getAttributes();
        lpDialog.width = WindowManager.LayoutParams.MATCH_PARENT;
        lpDialog.height = WindowManager.LayoutParams.MATCH_PARENT;
        // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays
        // while the PIN is typed.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    private void initPinPadView(ViewGroup viewContainer) {

        // Holds the pad inside a transparent box of the precomputed size, so that margins set by
        // movingPinPadView shift the pad within it.
        mPinPadViewContainer = new LinearLayout(getContext());
        viewContainer.addView(mPinPadViewContainer);
        mPinPadViewContainer.getLayoutParams().width = mPinPadViewContainerWidth;
        mPinPadViewContainer.getLayoutParams().height = mPinPadViewContainerHeight;
        mPinPadViewContainer.setBackgroundColor(Color.TRANSPARENT);

        // PinPadView -------------------------------------------------------------------
        if (mIsMovingPinPadView) {
            pinPadView = new MovingPinPadView(getContext());
            // keycode 40 lies outside the 4x3 key grid
            pinPadView.onButtonPressEvent(getMaskedKeyCode(40));
        } else {
            try {
                pinPadView = new PinPadView(getContext(), enableShuffle);
            } catch (NoSuchAlgorithmException e) {
                // Only the PAN is wiped here; pinPadView is left unassigned when the shuffling pad
                // can't be built.
                Arrays.fill(mPanData, (byte) 0);
                Timber.e("PinPadView creation failed.");
            }
        }
        pinPadView.setBackgroundColor(mPinPadViewBackgroundColor);
        pinPadView.setNumberColor(mPinPadViewNumberColor);
        pinPadView.setEnterColor(mPinPadViewEnterColor);
        pinPadView.setClearColor(mPinPadViewClearColor);
        pinPadView.setLittleNumberType(mLittleNumberType);
        if (mLittleNumberSize > 0) {
            pinPadView.setLittleNumberSize(mLittleNumberSize);
        }
        // All taps reach the pad through mPinPadTouchListener, so the grid mapping there has to
        // match the pad's 4x3 drawing.
        pinPadView.setOnTouchListener(mPinPadTouchListener);
        mPinPadViewContainer.addView(pinPadView);

        // Keep 3/5 width and 4/6 height so the pad can be moved around randomly
        if (mIsMovingPinPadView) {
            pinPadView.getLayoutParams().width = mPinPadViewContainerWidth * 3 / 5;
            pinPadView.getLayoutParams().height = mPinPadViewContainerHeight * 4 / 6;
            movingPinPadView();
        } else {
            // Set Match Parent
            pinPadView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            pinPadView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        Timber.d("PinPadView Width: %d and Height: %d", pinPadView.getLayoutParams().width, pinPadView.getLayoutParams().height);
    }


    /**
     * Example: on a pad 300 px wide and 400 px tall, a tap at x=250, y=350 gives a cell height of
     * 100 and row 3, a cell width of 100 and column 2, so the code is 32 and the tap counts as
     * Enter. Returning true consumes every event, so later ACTION_UP events still reach this
     * listener.
     */
    private View.OnTouchListener mPinPadTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            float h, w;
            int row, column;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:

                    h = pinPadView.getHeight() / (float) ROW;
                    row = (int) ((int) event.getY() / h);
                    w = pinPadView.getWidth() / (float) COLUMN;
                    column = (int) ((int) event.getX() / w);
                    // The base-10 code is the one compared on release and forwarded. The second
                    // value packs the same cell with a base of 16.
                    debounceKeycode = row * 10 + column;
                    debounceKeycodeByte = row * 16 + column;
                    break;
                case MotionEvent.ACTION_UP:

                    h = pinPadView.getHeight() / (float) ROW;
                    row = (int) ((int) event.getY() / h);
                    w = pinPadView.getWidth() / (float) COLUMN;
                    column = (int) ((int) event.getX() / w);
                    // A release on a different cell from the press is dropped, which lets the user
                    // slide off a wrongly touched key.
                    if (row * 10 + column == debounceKeycode) {
                        Timber.d("touch location row :" + row + ", column :" + column);
                        forwardTouch(getMaskedKeyCode(debounceKeycode), debounceKeycode == ENTER_POS);
                    }
                    // The moving pad relocates after every release, including releases that were
                    // dropped as mismatched.
                    if (mIsMovingPinPadView) {
                        movingPinPadView();
                    }
                    break;
                default:
                    break;
            }

            return true;
        }
    };

    /**
     * Uses the same integer-truncated cell arithmetic as the touch listener.
     */
    private int getRow(float y) {
        return (int) ((int) y / (pinPadView.getHeight() / (float) ROW));
    }

    private int getColumn(float x) {
        return (int) ((int) x / (pinPadView.getWidth() / (float) COLUMN));
    }


    /**
     * Shows one asterisk per digit, so the digit count is the only thing displayed. A length of 0
     * clears the prompt and brings back the hint.
     */
    private void updatePinEntryPrompt(int pinLength) {

        Timber.d("updatePinEntryPrompt: pin length=" + pinLength);

        StringBuilder pinPrompt = new StringBuilder();
        for (int i = 0; i < pinLength; i++) {
            pinPrompt.append(PIN_PROMPT_ASTERISK);
        }
        mPinEntryPromptTextView.setText(pinPrompt.toString());
    }


    /**
     * Built on the main looper so that dismissal runs on the UI thread even when it is requested
     * from timer or focus callbacks.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Sent before dismiss so the pad gets the end-of-entry code on every exit
                    // path.
                    pinPadView.onButtonPressEvent(getMaskedKeyCode(40));
                    cancelTimer();
                    dismiss();
                    break;
            }
        }
    };


    private void forwardTouch(int keycode, boolean isEnter) {
        // The pad's return value is used as the current digit count: it drives the asterisk prompt
        // and the four-digit check on Enter.
        int key = pinPadView.onButtonPressEvent(keycode);
        Timber.d("maskedKeyCode %d", keycode);
        if (isEnter) {
            // Enter with fewer than four digits only shows a toast; the entered digits stay and
            // the timer keeps running.
            if (key >= 4) {

                MhdResult result = pinPadView.onRequestPinBlock2(mPanData, mPinKeyAlias, pinBlockFmtIndex);

                if (result.getErrorcode() != 0) {
                    // A nonzero error code from the pad goes to onError. Entry still ends below,
                    // as it does on success.
                    mPinEntryCompleteListener.onError(result.getErrorcode());
                } else {
                    byte[] pinBlock;
                    // Format index 4 keeps the full returned block. Any other format is cut to its
                    // first 8 bytes, which assumes the pad returned at least 8.
                    if (pinBlockFmtIndex == 4) {
                        pinBlock = Arrays.copyOfRange((byte[]) result.getData(), 0, ((byte[]) result.getData()).length);
                    } else {
                        pinBlock = Arrays.copyOfRange((byte[]) result.getData(), 0, 8);
                    }
                    mPinEntryCompleteListener.onSuccess(pinBlock);
                }

                // Resetting the count lets the updatePinEntryPrompt call at the end clear the
                // asterisks.
                key = 0;
                Timber.d("pin entry ended");
                cancelTimer();
                handler.sendEmptyMessage(1);

            } else {
                Toast.makeText(getContext(), "The entered PIN is too short (<4).\nAcceptable PIN is 4-12 digits.", Toast.LENGTH_SHORT).show();
            }
        }
        updatePinEntryPrompt(key);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        cancelPinPad();

    }

    /**
     * Callable by the host as well as from the back button. It wipes the PAN before reporting
     * PIN_ENTRY_CANCELLED_ERROR, and the handler it posts to sends keycode 40 again before
     * dismissing.
     */
    public void cancelPinPad() {
        Arrays.fill(mPanData, (byte) 0);
        pinPadView.onButtonPressEvent(getMaskedKeyCode(40));

        mPinEntryCompleteListener.onError(PIN_ENTRY_CANCELLED_ERROR);
        cancelTimer();
        handler.sendEmptyMessage(1);
    }

    void startTimer() {
        // Ticks are ignored, so only onFinish matters, and it fires once after mMaxTimeOut
        // milliseconds. A value of 0, which setMaxTimeOut accepts, ends entry almost at once.
        countDownTimer = new CountDownTimer(mMaxTimeOut, 1000) {

            public void onTick(long millisUntilFinished) {
                // no implemented for UI changing
                // 1000 means, onTick function will be called at every 1000 milisecond = 1second
            }

            public void onFinish() {

                // Wipes the PAN before the listener is told of the timeout, so the caller's array
                // is already zeroed when onError runs.
                Arrays.fill(mPanData, (byte) 0);

                pinPadView.onButtonPressEvent(getMaskedKeyCode(40));

                Toast.makeText(getContext(), "PIN Entry timeout.", Toast.LENGTH_LONG).show();
                mPinEntryCompleteListener.onError(PIN_ENTRY_TIMEOUT_ERROR);
                handler.sendEmptyMessage(1);
            }
        }.start();
    }

    void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * @param viewBackgroundColor set the background color.
     */
    public void setPinPadViewBackgroundColor(int viewBackgroundColor) {
        mPinPadViewBackgroundColor = viewBackgroundColor;
    }

    /**
     * @param viewDigitsColor : Default Color.BLACK
     */
    public void setPinDigitsPromptColor(int viewDigitsColor) {
        mPinDigitsPromptColor = viewDigitsColor;
    }

    /**
     * @param viewDigitsHintText : Default R.string.pin_digits_prompt_hint_text
     */
    public void setPinDigitsPromptHintText(String viewDigitsHintText) {
        mPinDigitsPromptHintText = viewDigitsHintText;
    }

    /**
     * @param numberColor : Default Color.BLACK
     */
    public void setPinPadViewNumberColor(int numberColor) {
        mPinPadViewNumberColor = numberColor;
    }

    /**
     * @param enterColor : Default Color.GREEN
     */
    public void setPinPadViewEnterColor(int enterColor) {
        mPinPadViewEnterColor = enterColor;
    }

    /**
     * @param clearColor : Default Color.RED
     */
    public void setPinPadViewClearColor(int clearColor) {
        mPinPadViewClearColor = clearColor;
    }

    /**
     * @param maxTimeOut : Default 60 * 1000 => 60s
     */
    public void setMaxTimeOut(int maxTimeOut) {
        // Negative values fall back to 60 seconds. Zero and positive values are kept as given.
        if (maxTimeOut < 0) {
            mMaxTimeOut = DEFAULT_MAX_TIME_OUT;
        } else {
            mMaxTimeOut = maxTimeOut;
        }
    }

    /**
     * define little number type
     *
     * @param type : Default type is -1
     */
    public void setLittleNumberType(int type) {
        // Every negative type collapses to -1, the same value as the default.
        if (type < 0) {
            mLittleNumberType = -1;
        } else {
            mLittleNumberType = type;
        }
    }

    /**
     * define little number Size
     *
     * @param size : Default size is -1 and It will use default value of BasePinPadView.
     *             If you want custom it, use number which is bigger than 0
     */
    public void setLittleNumberSize(float size) {
        // Stored as given, but initPinPadView forwards it to the pad only when it is greater than
        // 0; otherwise the pad keeps its own default size.
        mLittleNumberSize = size;
    }


    /**
     * Applies only to the fixed pad and only when set before the dialog is created.
     */
    public void setEnableShuffle(boolean enableShuffle) {
        this.enableShuffle = enableShuffle;
    }

}
