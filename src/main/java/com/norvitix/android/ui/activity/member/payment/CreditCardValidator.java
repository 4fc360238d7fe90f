/*
 * Validates the card number, expiry and CVV fields of a card form, and formats a typed card number
 * into groups of four. Each check follows the same steps: read the field text, strip its
 * separators, decide hasError, set or clear the error on the optional TextInputLayout, report to
 * the optional callback and return hasError. The number check first classifies the digits with
 * convertNumberToType to pick the allowed lengths, then applies the prefix test in
 * isCardNumberValid. The expiry check relies on isDateValid to compare against the current time.
 */
package com.norvitix.android.ui.activity.member.payment;

import android.content.Context;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import android.text.Editable;

import com.norvitix.android.R;

import java.util.Calendar;
import java.util.Date;

import com.norvitix.android.network.models.PaymentCardType;

public class CreditCardValidator {

    /**
     * Visa must have 16 or 19 digits and Mastercard 16 or 18; a number of any other type has no
     * length rule and passes on the prefix test alone. For example, "4111 1111 1111 1111" strips
     * to 16 digits, is typed Visa, skips both length branches and passes the prefix test, so the
     * result is false.
     */
    static boolean isCardNumberError(
            Context context,
            TextInputLayout textInputLayout,
            TextInputEditText textInputEditText,
            ValidationCallback<Boolean, String> validationCallback) {

        boolean hasError = false;
        String message = context.getString(R.string.credit_card_invalid_card_number);
        // Spaces are removed so that the gaps added by formatCreditCard do not count toward the
        // length or break the prefix parsing.
        String text = textInputEditText.getText().toString()
                .replaceAll(" ", "");
        PaymentCardType cardType = convertNumberToType(text);
        if (cardType == PaymentCardType.Visa && text.length() != 16 && text.length() != 19) {
            hasError = true;
        } else if (cardType == PaymentCardType.Mastercard && text.length() != 16 && text.length() != 18) {
            hasError = true;
        } else if (!isCardNumberValid(text)) {
            hasError = true;
        }

        // A null layout skips the on-screen error, so the method can run as a silent check.
        // Disabling the error as well as clearing it removes the error row.
        if (textInputLayout != null) {
            if (hasError) {
                textInputLayout.setError(message);
            } else {
                textInputLayout.setError(null);
                textInputLayout.setErrorEnabled(false);
            }
        }

        // The message is passed even when there is no error, so a callback must check the boolean
        // first.
        if (validationCallback != null) {
            validationCallback.onCallback(hasError, message);
        }

        return hasError;
    }

    /**
     * After the slash is removed the text must be exactly four characters, MMYY. Non-digit
     * characters reach Integer.parseInt in isDateValid, which throws a NumberFormatException that
     * is not caught here.
     */
    static boolean isCardExpiryError(
            Context context,
            TextInputLayout textInputLayout,
            TextInputEditText textInputEditText,
            ValidationCallback<Boolean, String> validationCallback) {

        boolean hasError = false;
        String message = context.getString(R.string.credit_card_invalid_expiry_date_an);
        String text = textInputEditText.getText().toString().replaceAll("/", "");

        if (text.length() != 4) {
            hasError = true;
        } else if (!isDateValid(text)) {
            hasError = true;
        }

        if (textInputLayout != null) {
            if (hasError) {
                textInputLayout.setError(message);
            } else {
                textInputLayout.setError(null);
                textInputLayout.setErrorEnabled(false);
            }
        }

        if (validationCallback != null) {
            validationCallback.onCallback(hasError, message);
        }

        return hasError;
    }

    /**
     * Only the length is checked: any three characters pass, digits or not.
     */
    static boolean isCardCvvError(
            Context context,
            TextInputLayout textInputLayout,
            TextInputEditText textInputEditText,
            ValidationCallback<Boolean, String> validationCallback) {

        boolean hasError = false;
        String message = context.getString(R.string.credit_card_invalid_cvv);
        String text = textInputEditText.getText().toString();
        if (text.length() != 3) {
            hasError = true;
        }

        if (textInputLayout != null) {
            if (hasError) {
                textInputLayout.setError(message);
            } else {
                textInputLayout.setError(null);
                textInputLayout.setErrorEnabled(false);
            }
        }

        if (validationCallback != null) {
            validationCallback.onCallback(hasError, message);
        }

        return hasError;
    }

    /**
     * The two year digits are placed in the current century: the current year divided by 100 and
     * multiplied by 100 truncates to the century start, e.g. 2137 gives 2100. The month is passed
     * as Calendar's zero-based index, so month m lands on the month after m, and month 12 rolls
     * over to January of the next year. A card therefore stays valid until the first instant of
     * the month after its printed month.
     */
    private static boolean isDateValid(String date) {
        Date now = new Date();
        Calendar cardExpiryDate = (Calendar) Calendar.getInstance().clone();
        int month = Integer.parseInt(date.substring(0, 2));
        int year = Integer.parseInt(date.substring(2, 4));
        // due to the range: 1~12;
        if (month < 1 || month > 12) {
            return false;
        }

        int baseYear = cardExpiryDate.get(Calendar.YEAR) / 100;
        baseYear *= 100;

        cardExpiryDate.set(baseYear + year, month, 1, 0, 0, 0);
        // Milliseconds are cleared so that the boundary is exactly midnight on the first of that
        // month.
        cardExpiryDate.set(Calendar.MILLISECOND, 0);
        return cardExpiryDate.getTime().after(now);
    }

    /**
     * A leading "4" or "*" is accepted at once. Otherwise at least six characters are needed, and
     * either the first two digits fall in 51–55 or the first six fall in 222100–272099. For
     * example, "5212…" gives 52 and is accepted, and "2221001…" gives 222100 and is accepted.
     */
    private static boolean isCardNumberValid(String text) {
        if (text.startsWith("4") || text.startsWith("*")) { // Visa
            return true;
        } else if (text.length() < 6) {
            return false;
        } else {
            int compare1 = Integer.valueOf(text.substring(0, 2));
            if (compare1 >= 51 && compare1 <= 55) { // Mastercard
                return true;
            }
            int compare2 = Integer.valueOf(text.substring(0, 6));
            return compare2 >= 222100 && compare2 <= 272099;

        }
    }

    /**
     * Indexes 4, 9, 14 and 19 are the gap positions: each is one space after a group of four plus
     * the spaces already placed before it. At any other position, a character that fails both the
     * digit test and the character-code test is deleted, and i steps back so the character that
     * shifts into its place is checked too. A non-space at a gap position gets a space inserted
     * before it. For example, "12345" becomes "1234 5".
     */
    static void formatCreditCard(Editable editable) {
        if (editable == null || editable.length() == 0) {
            return;
        }

        for (int i = 0; i < editable.length(); i++) {
            Character character = editable.charAt(i);
            boolean needGap = i == 4 || i == 9 || i == 14 || i == 19;

            if (!needGap && !Character.isDigit(character) && character != 42) {
                editable.delete(i, i + 1);
                i--;
            } else if (needGap && !Character.isWhitespace(character)) {
                editable.insert(i, " ");
            }
        }

        // A trailing space is dropped, so "1234 " becomes "1234" and deleting backward over a gap
        // does not leave a dangling space.
        if (editable.length() > 0 && Character.isWhitespace(editable.charAt(editable.length() - 1))) {
            editable.delete(editable.length() - 1, editable.length());
        }
    }

    /**
     * Any exception, such as substring on text shorter than two or six characters or
     * Integer.valueOf on non-digits, yields Null. So "51" gives Mastercard, while "2" and "22210"
     * give Null.
     */
    static PaymentCardType convertNumberToType(String text) {
        try {
            if (text.startsWith("4")) { // Visa
                return PaymentCardType.Visa;
            }

            int compare1 = Integer.valueOf(text.substring(0, 2));
            if (compare1 >= 51 && compare1 <= 55) { // Mastercard
                return PaymentCardType.Mastercard;
            }
            int compare2 = Integer.valueOf(text.substring(0, 6));
            if (compare2 >= 222100 && compare2 <= 272099) {
                return PaymentCardType.Mastercard;
            } else {
                return PaymentCardType.Null;
            }
        } catch (Exception e) {
        }
        return PaymentCardType.Null;
    }

    /**
     * A two-value callback; the three validators pass the error flag and the message.
     */
    public interface ValidationCallback<T, U> {
        void onCallback(T t, U u);
    }


}
