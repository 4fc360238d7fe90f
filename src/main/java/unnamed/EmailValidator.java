package unnamed;

import android.util.Patterns;

/** Checks the e-mail addresses typed into the account, contact-us and delivery forms. */
public final class EmailValidator {
    private EmailValidator() {
    }

    public static boolean isValid(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
