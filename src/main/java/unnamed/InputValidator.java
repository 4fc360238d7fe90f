/*
 * Validates the username, full name and email fields of a registration form. Each method works out
 * an error flag and a localized message from the EditText text, then applies them to the optional
 * TextInputLayout and the optional callback in the same way. On success the callback still gets
 * the literal "Error" as its message, paired with false, so callers must read the flag rather than
 * the message.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;

import com.daltelor.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norvitix.android.ui.activity.member.RegisterFragment;

// Each check returns true, and shows the message on the layout, when the input is rejected.
public class InputValidator {
   /**
    * Checks run in order and the first failure decides the message: empty, fewer than 2
    * characters, the RegisterFragment digit check, then double spaces.
    */
   public static boolean validateUsername(Context context, TextInputLayout layout, TextInputEditText editText, InputValidator.ValidationCallback<Boolean, String> callback) {
      boolean hasError = true;
      String message;
      if (StringUtils.isEmpty(editText.getText().toString())) {
         message = context.getString(R.string.register_alert_missing_username);
      } else if (editText.getText().toString().length() < 2) {
         message = context.getString(R.string.register_hint_length_username);
      } else if (!RegisterFragment.isNotDigitsOnly(editText.getText().toString())) {
         message = context.getString(R.string.register_hint_pure_numbers_input);
      } else if (RegisterFragment.hasConsecutiveSpaces(editText.getText().toString())) {
         message = context.getString(R.string.register_hint_two_space_input);
      } else {
         message = "Error";
         hasError = false;
      }

      if (layout != null) {
         if (hasError) {
            layout.setError(message);
         } else {
            // Turning error display off after clearing the text also hides the layout's error
            // area.
            layout.setError(null);
            layout.setErrorEnabled(false);
         }
      }

      // The callback runs after the layout has been updated, whatever the outcome.
      if (callback != null) {
         callback.onResult(hasError, message);
      }

      return hasError;
   }

   /**
    * Rejects empty input only; any non-empty text, even a single character, passes.
    */
   public static boolean validateFullName(Context context, TextInputLayout layout, TextInputEditText editText, InputValidator.ValidationCallback<Boolean, String> callback) {
      boolean hasError;
      String message;
      if (StringUtils.isEmpty(editText.getText().toString())) {
         message = context.getString(R.string.register_alert_missingfull_name);
         hasError = true;
      } else {
         message = "Error";
         hasError = false;
      }

      if (layout != null) {
         if (hasError) {
            layout.setError(message);
         } else {
            layout.setError(null);
            layout.setErrorEnabled(false);
         }
      }

      if (callback != null) {
         callback.onResult(hasError, message);
      }

      return hasError;
   }

   public static boolean validateEmail(Context context, TextInputLayout layout, TextInputEditText editText, InputValidator.ValidationCallback<Boolean, String> callback, boolean required) {
      Editable text = editText.getText();
      boolean hasError = true;
      // A null Editable counts as rejected but returns before the layout or callback is touched,
      // so any error shown earlier stays on screen.
      if (text == null) {
         return true;
      }

      String message;
      // When required is false, empty input passes; any non-empty input must still pass
      // FormatUtils.isEmailAddress.
      if (required && StringUtils.isEmpty(text.toString())) {
         message = context.getString(R.string.register_alert_missing_email);
      } else if (!StringUtils.isEmpty(text.toString()) && !FormatUtils.isEmailAddress(text.toString())) {
         message = context.getString(R.string.register_alert_invalid_email);
      } else {
         message = "Error";
         hasError = false;
      }

      if (layout != null) {
         if (hasError) {
            layout.setError(message);
         } else {
            layout.setError(null);
            layout.setErrorEnabled(false);
         }
      }

      if (callback != null) {
         callback.onResult(hasError, message);
      }

      return hasError;
   }

   /**
    * Valid receives the hasError flag, so true means the input was rejected.
    */
   public interface ValidationCallback<Valid, Message> {
      void onResult(Valid valid, Message message);
   }
}
