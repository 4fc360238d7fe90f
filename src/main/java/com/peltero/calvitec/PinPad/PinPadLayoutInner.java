/*
 * Hosts a PIN pad view and turns each tap into a grid cell code. It masks that code with a random
 * factor, forwards it to the pad and, on the enter cell, asks the pad for a PIN block and reports
 * it to the completion listener. The constructor sizes the container, builds the pad through
 * initPinPadView and marks the current activity window secure. The touch listener pairs each
 * ACTION_DOWN with its ACTION_UP through the debounce fields, and forwardTouch then drives the pad
 * and both listeners. In moving mode the pad jumps to a new random offset after every release, and
 * the key alias, PAN data and format index stored by the setters are read only when enter
 * completes a PIN.
 */
package com.peltero.calvitec.PinPad;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.peltero.InternalAPI.OnPinChangedListener;
import com.peltero.InternalAPI.OnPinEntryCompleteListener;
import com.peltero.MineHades.MhdResult;
import com.peltero.calvitec.KMS.MineHadesKMS;
import com.peltero.calvitec.Security.ReportBuilder;
import com.peltero.calvitec.Utils.BytesUtils;
import com.peltero.calvitec.Utils.DeviceUtils;
import com.peltero.calvitec.Utils.MineActivityManager;
import timber.log.Timber;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

public class PinPadLayoutInner extends LinearLayout {
    private static final int ROW = 4;
    private static final int COLUMN = 3;
    /**
     * Cell code of the enter key: cell codes are row * 10 + column, so 32 is row 3, column 2, the
     * bottom-right cell of the 4 x 3 grid.
     */
    private static final int ENTER_POS = 32;
    private BasePinPadView pinPadView;
    private Context viewContext;
    private boolean mIsMovingPinPadView = false;
    private int mPinPadViewContainerWidth;
    private int mPinPadViewContainerHeight;
    /**
     * Cell code captured on ACTION_DOWN; ACTION_UP forwards a key only when it lands in this same
     * cell.
     */
    private int debounceKeycode;
    private int debounceKeycodeByte;
    /**
     * Last grid offset used by movingPinPadView; -1 means no offset yet, so the first move never
     * has to retry.
     */
    private int mLastRandomX = -1;
    private int mLastRandomY = -1;

    private OnPinChangedListener mPinChangedListener;
    private OnPinEntryCompleteListener mPinEntryCompleteListener;
    private String mPinKeyAlias;
    private int pinBlockFmtIndex;
    private byte[] mPanData;

    private static final int GENERIC_UNKNOWN_ERROR = 0x1004;
    private static final int PIN_ENTRY_CANCELLED_ERROR = 0x1001;

    /**
     * Hides the cell code behind a fresh random factor r as code * r * 65536 + r, so r fits in the
     * low 16 bits and the product sits above them. Example: code 32 with r 5 gives 10485765. With
     * r at most 819 and 40 as the largest code used here, the result peaks at 2146960179, still
     * below Integer.MAX_VALUE.
     */
    private int getMaskedKeyCode(int keyCode) {
        MineHadesKMS helper = new MineHadesKMS();
        int randomVal = Math.abs(helper.MhdCrypto_GetRandomNumber(1)[0]);

        // random mask in the range 1..819
        randomVal = (randomVal % 819) + 1;
        keyCode = keyCode * randomVal * 65536 + randomVal;
        return keyCode;
    }

    /**
     * movingPinPadView selects the moving layout: the container then takes the full device width
     * and two fifths of its height, otherwise it wraps its content.
     */
    public PinPadLayoutInner(Context context, boolean movingPinPadView) {
        super(context);
        viewContext = context;
        mIsMovingPinPadView = movingPinPadView;

        mPinPadViewContainerWidth = DeviceUtils.getDeviceWidth(viewContext);
        mPinPadViewContainerHeight = DeviceUtils.getDeviceHeight(viewContext) * 2 / 5;

        // Existing layout params are changed in place instead of replaced.
        if (getLayoutParams() == null) {
            if (mIsMovingPinPadView)
                setLayoutParams(new ViewGroup.LayoutParams(mPinPadViewContainerWidth, mPinPadViewContainerHeight));
            else
                setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            if (mIsMovingPinPadView) {
                getLayoutParams().width = mPinPadViewContainerWidth;
                getLayoutParams().height = mPinPadViewContainerHeight;
            } else {
                getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }

        initPinPadView();
        // FLAG_SECURE keeps the window content out of screenshots and non-secure displays while
        // the pad is up; it is skipped when no current activity is known.
        if (MineActivityManager.getInstance().getCurrentActivity() != null)
            MineActivityManager.getInstance().getCurrentActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    /**
     * Places the pad at one of nine offsets, chosen from a 3 x 3 grid of units that are one fifth
     * of the container width and one sixth of its height. The pad is three fifths wide and four
     * sixths high, so even the largest offset of two units still fits: on a 1080 x 960 container
     * the pad is 648 x 640, and randomX 2 gives leftMargin 432, ending at 1080.
     */
    private void movingPinPadView() {
        int movingUnitWidth = (mPinPadViewContainerWidth / 5);
        int movingUnitHeight = (mPinPadViewContainerHeight / 6);
        Timber.d("movingPinPadView unitX :" + movingUnitWidth + ", unitY :" + movingUnitHeight);

        MineHadesKMS helper = new MineHadesKMS();
        int randomX = Math.abs(helper.MhdCrypto_GetRandomNumber(1)[0]) % 3;
        int randomY = Math.abs(helper.MhdCrypto_GetRandomNumber(1)[0]) % 3;

        // Draws both values again until the pair differs from the last position, so every move
        // changes where the keys are.
        while (mLastRandomX == randomX && mLastRandomY == randomY) {
            randomX = Math.abs(helper.MhdCrypto_GetRandomNumber(1)[0]) % 3;
            randomY = Math.abs(helper.MhdCrypto_GetRandomNumber(1)[0]) % 3;
        }
        Timber.d("movingPinPadView randomX :" + randomX + ", randomY :" + randomY);

        // Relies on the MarginLayoutParams that initPinPadView installs when the pad has none;
        // requestLayout applies the new margins.
        ViewGroup.MarginLayoutParams tmpLayoutParams = (ViewGroup.MarginLayoutParams) pinPadView.getLayoutParams();
        tmpLayoutParams.leftMargin = movingUnitWidth * randomX;
        tmpLayoutParams.topMargin = movingUnitHeight * randomY;
        pinPadView.requestLayout();
        mLastRandomX = randomX;
        mLastRandomY = randomY;
    }

    private void checker() {
        // reports a hook when the caller frame appears twice in a row
        try {
            SecureRandom srandom = new SecureRandom();
            byte[] randomData = new byte[5];
            srandom.nextBytes(randomData);
            throw new Exception(BytesUtils.bytesToStringNoSpace(randomData));
        } catch (Exception exc) {
            StackTraceElement[] stackTrace;
            stackTrace = exc.getStackTrace();
            if (exc.getStackTrace().length >= 2) {
                if (stackTrace[1].getClassName().equals(stackTrace[2].getClassName())
                        && stackTrace[1].getMethodName().equals(stackTrace[2].getMethodName()))
                    ReportBuilder.getInstance("MessageReporter").Report(100016L, "CHECK HOOKING", null);
            }
        }
    }

    /**
     * Maps a touch to a cell of the 4 x 3 grid by dividing its coordinates by the cell size: on an
     * 800 pixel high pad, y 650 falls in row 650 / 200 = 3. Returning true consumes every event,
     * so no other handler sees these touches.
     */
    private View.OnTouchListener mPinPadTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    float unitHeight = (float) pinPadView.getHeight() / (float) (ROW);
                    int row = (int) ((int) event.getY() / unitHeight);

                    float unitWidth = (float) pinPadView.getWidth() / (float) (COLUMN);
                    int column = (int) ((int) event.getX() / unitWidth);
                    debounceKeycode = row * 10 + column;
                    debounceKeycodeByte = row * 16 + column;
                    break;
                case MotionEvent.ACTION_UP:
                    unitHeight = (float) pinPadView.getHeight() / (float) (ROW);
                    row = (int) ((int) event.getY() / unitHeight);

                    unitWidth = (float) pinPadView.getWidth() / (float) (COLUMN);
                    column = (int) ((int) event.getX() / unitWidth);

                    // Drops the tap if the finger slid to another cell before release. In moving
                    // mode the pad still moves afterwards, even when no key was sent.
                    if (row * 10 + column == debounceKeycode) {
                        Timber.d("touch location row :" + row + ", column :" + column);
                        forwardTouch(getMaskedKeyCode(debounceKeycode), (ENTER_POS == debounceKeycode));
                    }
                    if (mIsMovingPinPadView)
                        movingPinPadView();
                    break;
            }
            return true;
        }
    };

    /**
     * Builds either the moving or the fixed pad, attaches the touch listener and sizes the pad to
     * the container. A new moving pad is first sent masked code 40, the same code clearBuffer
     * sends, before its first placement.
     */
    private void initPinPadView() {
        if (mIsMovingPinPadView) {
            pinPadView = new MovingPinPadView(viewContext);
            final int keyCode = getMaskedKeyCode(40);
            pinPadView.onButtonPressEvent(keyCode);
        } else {
            try {
                pinPadView = new PinPadView(viewContext);
            } catch (NoSuchAlgorithmException e) {
                Arrays.fill(mPanData, (byte) 0x00);
                Timber.e("PinPadView creation failed.");

            }
        }
        pinPadView.setOnTouchListener(mPinPadTouchListener);
        if (pinPadView.getLayoutParams() == null)
            pinPadView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.MATCH_PARENT));
        if (mIsMovingPinPadView) {
            pinPadView.getLayoutParams().width = mPinPadViewContainerWidth * 3 / 5;
            pinPadView.getLayoutParams().height = mPinPadViewContainerHeight * 4 / 6;
            movingPinPadView();
        } else {
            pinPadView.getLayoutParams().width = mPinPadViewContainerWidth;
            pinPadView.getLayoutParams().height = mPinPadViewContainerHeight;
        }
        addView(pinPadView);

        Timber.d("PinPadView Width: %d and Height: %d",
                pinPadView.getLayoutParams().width,
                pinPadView.getLayoutParams().height);
    }

    public BasePinPadView getPinPadView() {
        return pinPadView;
    }

    /**
     * Sends the masked code to the pad and passes the pad's return value to the PIN changed
     * listener. On the enter cell, a return of at least 4 requests the PIN block, repaints and
     * reports either the block or the pad's error code, then sends 0 to the changed listener. A
     * lower return only shows the too-short message.
     */
    private void forwardTouch(final int keyCode, final boolean isEnterpos) {
        int ret = pinPadView.onButtonPressEvent(keyCode);
        Timber.d("maskedKeyCode %d", keyCode);
        if (isEnterpos) {
            if (ret >= 4) {
                MhdResult pinblock = pinPadView.onRequestPinBlock2(mPanData, mPinKeyAlias, pinBlockFmtIndex);
                updatePinPadView();
                if (pinblock.getErrorcode() == 0) {
                    // Format index 4 keeps the whole returned block; every other format keeps its
                    // first 8 bytes.
                    byte[] pinBlockData = ((pinBlockFmtIndex == 4)) ?
                            Arrays.copyOfRange((byte[]) pinblock.getData(), 0, ((byte[]) pinblock.getData()).length) :
                            Arrays.copyOfRange((byte[]) pinblock.getData(), 0, 8);
                    mPinEntryCompleteListener.onSuccess(pinBlockData);
                } else
                    mPinEntryCompleteListener.onError(pinblock.getErrorcode());
                ret = 0;
                Timber.d("pin entry ended");
            } else {
                Toast.makeText(viewContext, "The entered PIN is too short (<4).\nAcceptable PIN is 4-12 digits.", Toast.LENGTH_SHORT).show();
            }
        }
        if (mPinChangedListener != null)
            mPinChangedListener.onPinChanged(ret);
    }

    /**
     * Wipes the stored PAN bytes in place, which also clears the caller's array because setPanData
     * keeps that reference. It then resets the pad with masked code 40, repaints and reports
     * PIN_ENTRY_CANCELLED_ERROR to the completion listener.
     */
    public void clearBuffer() {
        Arrays.fill(mPanData, (byte) 0x00);
        final int keyCode = getMaskedKeyCode(40);
        pinPadView.onButtonPressEvent(keyCode);
        updatePinPadView();
        mPinEntryCompleteListener.onError(PIN_ENTRY_CANCELLED_ERROR);
    }

    private void updatePinPadView() {
        pinPadView.invalidate();
    }

    public void setPinPadViewBackgroundColor(int color) {
        pinPadView.setBackgroundColor(color);
    }

    public void setPinPadViewNumberColor(int color) {
        pinPadView.setNumberColor(color);
    }

    public void setPinPadViewEnterColor(int color) {
        pinPadView.setEnterColor(color);
    }

    public void setPinPadViewClearColor(int color) {
        pinPadView.setClearColor(color);
    }

    public void setPinPadViewLittleNumberType(int type) {
        pinPadView.setLittleNumberType(type);
    }

    /**
     * Zero and negative sizes are ignored, so the current size stays.
     */
    public void setPinPadViewLittleNumberSize(float textSize) {
        if (textSize > 0)
            pinPadView.setLittleNumberSize(textSize);
    }

    public void setPinKeyAlias(String keyAlias) {
        this.mPinKeyAlias = keyAlias;
    }

    public void setPanData(byte[] panData) {
        this.mPanData = panData;
    }

    public void setPinBlockFmtIndex(int pinBlockFmtIndex) {
        this.pinBlockFmtIndex = pinBlockFmtIndex;
    }

    public void setOnPinEntryCompleteListener(OnPinEntryCompleteListener l) {
        mPinEntryCompleteListener = l;
    }

    public void setOnPinChangedListener(OnPinChangedListener l) {
        mPinChangedListener = l;
    }
}
