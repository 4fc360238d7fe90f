/*
 * Masks a card number shown in a text field: every character except the last four and any spaces
 * reads as '*', so "1234 5678 9012 3456" shows as "**** **** **** 3456".
 */
package com.norvitix.android.ui.activity.member.payment;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

class CreditCardTransformationMethod extends PasswordTransformationMethod {

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new CreditCardMaskTransformation(source);
    }

    class CreditCardMaskTransformation implements CharSequence {

        CharSequence mSource;

        public CreditCardMaskTransformation(CharSequence source) {
            mSource = source;
        }

        @Override
        public int length() {
            return mSource.length();
        }

        @Override
        public char charAt(int index) {
            // Reads the source each time, so edits show at once; with four or fewer characters
            // nothing is masked.
            if (index < mSource.length() - 4 && mSource.charAt(index) != ' ')
                return '*';

            return mSource.charAt(index);
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            return mSource.subSequence(start, end);
        }
    }
}
