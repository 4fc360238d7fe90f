package unnamed;

import java.util.regex.Pattern;

public final class MacAddressValidator {
    private static final Pattern hexPattern = Pattern.compile("^([\\dA-Fa-f]{2})+$");
    private static final Pattern digitPattern = Pattern.compile("^(\\d{2})+$");

    private static void checkArgument(boolean z) {
        if (!z) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Returns the input only if it is exactly 12 hexadecimal digits; null or anything else throws
     * IllegalArgumentException.
     */
    public static String validate(String address) {
        checkArgument(address != null);
        checkArgument(address.length() == 12);
        checkArgument(hexPattern.matcher(address).matches());

        return address;
    }
}
