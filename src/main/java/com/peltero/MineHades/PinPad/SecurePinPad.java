/*
 * The static entry point for showing a PIN entry dialog. It builds a PinEntryDialog from the PAN,
 * the key alias and the pin block format index, applies any layout options, and shows it. The
 * latest dialog is kept in a static field so that cancelPinPad can reach it from anywhere. The
 * class also defines the numeric error codes and an InvocationHandler that routes onError and
 * onSuccess calls to a stored listener.
 */
package com.peltero.MineHades.PinPad;

import android.content.Context;

import com.peltero.InternalAPI.OnPinEntryCompleteListener;
import com.peltero.calvitec.PinPad.PinEntryDialog;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class SecurePinPad {
    public static final int PIN_ENTRY_CANCELLED_ERROR = 0x1001;
    public static final int PIN_ENTRY_TIMEOUT_ERROR = 0x1002;
    public static final int DIALOG_FOCUS_CHANGE_ERROR = 0x1003;
    public static final int GENERIC_UNKNOWN_ERROR = 0x1004;
    public static final int ERROR_TDES_PIN_BLOCK_ENCRYPTION = 0x81;
    public static final int ERROR_AES_PIN_BLOCK_ENCRYPTION = 0x82;

    public static final int UNSUPPORTED_PAN_LENGTH = 0x71;
    public static final int UNSUPPORTED_PIN_BLOCK_FORMAT = 0x92;

    public static final int INCOMPATIBLE_KEY_USAGE = 0x91;
    public static final int INCOMPATIBLE_KEY_ALGORITHM = 0x92;
    public static final int ERROR_LOAD_KEY_FROM_STORAGE = 0x93;

    private static final String TAG = "SecurePinPad";
    /**
     * Holds only the most recently shown dialog. Showing a new dialog replaces the reference, so
     * cancelPinPad acts only on the latest one.
     */
    private static PinEntryDialog sPinEntryDialogInstance;

    public static void showPinEntryDialog(Context context, OnPinEntryCompleteListener listener,
                                          String panData, byte[] pinKeyAlias, int pinBlockFmtIndex) {
        // Convenience overload with no layout options and a pin pad that does not move.
        showPinEntryDialog(context, listener, panData, pinKeyAlias, pinBlockFmtIndex, null, false);
    }

    public static void showPinEntryDialog(Context context, OnPinEntryCompleteListener listener,
                                          String panData, byte[] pinKeyAlias, int pinBlockFmtIndex, PinPadLayoutParams pinPadLayoutParams, boolean isMovingPinPad) {
        // A null context returns silently, without showing a dialog or calling the listener.
        if (context == null)
            return;

        sPinEntryDialogInstance = new PinEntryDialog(context, listener, panData, pinKeyAlias, pinBlockFmtIndex, isMovingPinPad);
        // Options are applied before show(), so the dialog is first displayed with them in place.
        setPinPadLayoutParams(sPinEntryDialogInstance, pinPadLayoutParams);

        if (sPinEntryDialogInstance != null) {
            sPinEntryDialogInstance.show();
        }
    }

    public static void cancelPinPad() {
        if (sPinEntryDialogInstance != null) {
            sPinEntryDialogInstance.cancelPinPad();
        }
    }

    private static OnPinEntryCompleteListener sCompleteListener;

    /**
     * Dispatches on the method name alone. For onError, args[0] is unboxed to an int error code;
     * for onSuccess, args[0] is cast to the PIN block bytes. Any other method does nothing and
     * returns null.
     */
    private static InvocationHandler sInvocationHandler = new InvocationHandler() {
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            Object result = null;
            if (method.getName().equals("onError")) {
                int errorCode = (int) args[0];
                sCompleteListener.onError(errorCode);
            } else if (method.getName().equals("onSuccess")) {
                byte[] pinBlock = (byte[]) args[0];
                sCompleteListener.onSuccess(pinBlock);
            }
            return result;
        }
    };

    /**
     * With null options the dialog keeps its own defaults. Otherwise every field is pushed,
     * including ones left at the -1 defaults.
     */
    private static void setPinPadLayoutParams(PinEntryDialog pinEntryDialog, PinPadLayoutParams pinPadLayoutParams) {
        if (pinPadLayoutParams == null)
            return;

        pinEntryDialog.setPinPadViewBackgroundColor(pinPadLayoutParams.viewBackgroundColor);
        pinEntryDialog.setPinDigitsPromptColor(pinPadLayoutParams.pinDigitsPromptColor);
        pinEntryDialog.setPinDigitsPromptHintText(pinPadLayoutParams.pinDigitsPromptHintText);
        pinEntryDialog.setPinPadViewNumberColor(pinPadLayoutParams.numberColor);
        pinEntryDialog.setPinPadViewEnterColor(pinPadLayoutParams.enterColor);
        pinEntryDialog.setPinPadViewClearColor(pinPadLayoutParams.clearColor);
        pinEntryDialog.setLittleNumberType(pinPadLayoutParams.littleNumberType);
        pinEntryDialog.setMaxTimeOut(pinPadLayoutParams.maxTimeOut);
        pinEntryDialog.setEnableShuffle(pinPadLayoutParams.enableShuffle);
    }
}
