/*
 * A checked exception that only pairs a message with the underlying cause, so callers must catch
 * or declare it.
 */
package com.norvitix.android.ui.activity.delivery.order.checkout.placeorder.onlinepayment;

public class EncrypterException extends Exception {
    private static final long serialVersionUID = 2699577096011945290L;

    public EncrypterException(String paramString, Throwable paramThrowable) {
        super(paramString, paramThrowable);
    }
}
