/*
 * A LinearLayout that embeds the pin pad directly in a screen by hosting a PinPadLayoutInner, and
 * that can be built from XML or from code. The XML constructors read colors, little-number
 * settings and the moving flag from the pinpad styled attributes. The code constructor takes them
 * from PinPadLayoutParams, falling back to the same defaults when that is null. Both paths store
 * these settings in fields, then call init(), which creates the inner view from them. The code
 * path then also applies PinPadParams, which supplies the PAN, the key alias, the format index and
 * the listeners.
 */
package com.peltero.MineHades.PinPad;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.peltero.calvitec.PinPad.PinPadLayoutInner;
import com.peltero.sdk.mineHades.R;

public class SecurePinPadLayout extends LinearLayout {
    private static final String TAG = "SecurePinPadLayout";
    /**
     * Stays null when the code constructor receives null PinPadParams, because init() never runs
     * in that case.
     */
    private PinPadLayoutInner mPinPadLayoutInner;

    private int mBackgroundColor;
    private int mNumberColor;
    private int mEnterColor;
    private int mClearColor;
    private int mLittleNumberType;
    private float mLittleNumberSize;
    private boolean mIsMovingPinPad;
    private Context mContext;


    public SecurePinPadLayout(Context context) {
        this(context, null);
    }

    public SecurePinPadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SecurePinPadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // The defaults below match those in the PinPadLayoutParams constructor, so an XML pin pad
        // with no attributes looks the same as one built from default options.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.pinpad);
        mBackgroundColor = typedArray.getColor(R.styleable.pinpad_background_color, Color.WHITE);
        mNumberColor = typedArray.getColor(R.styleable.pinpad_number_color, Color.BLACK);
        mEnterColor = typedArray.getColor(R.styleable.pinpad_enter_color, Color.GREEN);
        mClearColor = typedArray.getColor(R.styleable.pinpad_clear_color, Color.RED);
        mLittleNumberType = typedArray.getInt(R.styleable.pinpad_little_number_type, PinPadLayoutParams.TYPE_LITTLE_NUMBER_NONE);
        mLittleNumberSize = typedArray.getFloat(R.styleable.pinpad_little_number_size, -1);
        mIsMovingPinPad = typedArray.getBoolean(R.styleable.pinpad_moving_pinpad, false);
        // All attributes are read before recycle(), because the TypedArray must not be used after
        // it is recycled.
        typedArray.recycle();

        // init() must come after the fields are set, because it creates the inner view from them.
        init();
    }
    public SecurePinPadLayout(Context context, boolean isMovingPinPad, PinPadParams pinPadParams, PinPadLayoutParams pinPadLayoutParams) {
        super(context);
        // With null params the layout stays empty, with no inner view. clearBuffer is then a
        // no-op, and setPinPadParams throws NullPointerException.
        if (pinPadParams == null) {
            Log.e(TAG, "PinPadParams is null.It's the necessary params.");
            return;
        }

        this.mContext = context;
        // Only the color and little-number fields are taken here. The prompt color, hint text,
        // timeout and shuffle fields of PinPadLayoutParams are not used by this layout.
        mBackgroundColor = pinPadLayoutParams == null ? Color.WHITE : pinPadLayoutParams.viewBackgroundColor;
        mNumberColor = pinPadLayoutParams == null ? Color.BLACK : pinPadLayoutParams.numberColor;
        mEnterColor = pinPadLayoutParams == null ? Color.GREEN : pinPadLayoutParams.enterColor;
        mClearColor = pinPadLayoutParams == null ? Color.RED : pinPadLayoutParams.clearColor;
        mLittleNumberType = pinPadLayoutParams == null ? PinPadLayoutParams.TYPE_LITTLE_NUMBER_NONE : pinPadLayoutParams.littleNumberType;
        mLittleNumberSize = pinPadLayoutParams == null ? -1: pinPadLayoutParams.littleNumberSize;
        mIsMovingPinPad = isMovingPinPad;

        init();
        // Runs after init() because it writes into the inner view that init() creates.
        setPinPadParams(pinPadParams);
    }

    private void init() {
        mPinPadLayoutInner = new PinPadLayoutInner(mContext, mIsMovingPinPad);
        mPinPadLayoutInner.setPinPadViewBackgroundColor(mBackgroundColor);
        mPinPadLayoutInner.setPinPadViewNumberColor(mNumberColor);
        mPinPadLayoutInner.setPinPadViewEnterColor(mEnterColor);
        mPinPadLayoutInner.setPinPadViewClearColor(mClearColor);
        mPinPadLayoutInner.setPinPadViewLittleNumberType(mLittleNumberType);
        mPinPadLayoutInner.setPinPadViewLittleNumberSize(mLittleNumberSize);

        // If no params are set yet, new wrap_content params are installed. Otherwise the existing
        // ones are edited in place. A parent that later adds this view with its own params
        // replaces these.
        final ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams == null) {
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        // Makes the outer layout transparent, so only the inner view's background color shows.
        setBackgroundColor(Color.TRANSPARENT);
        addView(mPinPadLayoutInner);
    }

    /**
     * Can be called again to change the PAN, the key or the listeners on the existing inner view.
     * A null argument throws NullPointerException.
     */
    public void setPinPadParams(PinPadParams pinPadParams) {
        mPinPadLayoutInner.setPanData(pinPadParams.panData);
        mPinPadLayoutInner.setPinKeyAlias(pinPadParams.pinKeyAlias);
        mPinPadLayoutInner.setPinBlockFmtIndex(pinPadParams.pinBlockFmtIndex);
        mPinPadLayoutInner.setOnPinEntryCompleteListener(pinPadParams.completeListener);
        mPinPadLayoutInner.setOnPinChangedListener(pinPadParams.pinChangedListener);
    }

    public void clearBuffer () {
        // Guards the case where the code constructor returned early and no inner view exists.
        if (mPinPadLayoutInner == null)
            return;

        mPinPadLayoutInner.clearBuffer();
    }

}
