package com.peltero.MineHades.Exceptions;

import com.peltero.MineHades.MhdErrorCode;

/** Unchecked SDK failure carrying an MhdErrorCode value and its message. */
public class MhdRuntimeException extends RuntimeException {
    private final int mErrorCode;
    private final String mMessage;

    public MhdRuntimeException(int errorCode, String message) {
        super(message);
        this.mErrorCode = errorCode;
        this.mMessage = message;
    }

    /** Wraps any other failure under ERR_UNKNOWN_CODE, keeping it as the cause. */
    public MhdRuntimeException(Throwable cause) {
        super(cause == null ? null : cause.getMessage(), cause);
        this.mErrorCode = MhdErrorCode.ERR_UNKNOWN_CODE.getCode();
        this.mMessage = cause == null ? null : cause.getMessage();
    }

    public int getmErrorCode() {
        return mErrorCode;
    }

    public String getmMessage() {
        return mMessage;
    }
}
