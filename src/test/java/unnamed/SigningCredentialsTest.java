package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The token request's signing credentials, printed as a log line would print them, name the access
 * key but not the secret key.
 */
public class SigningCredentialsTest {

    @Test
    public void printedCredentialsLeaveOutTheSecretKey() {
        SigningCredentials credentials =
                new SigningCredentials("AKLT-access", "sk-secret-123", "iccloud_muse", "cn-north-1", "20240101T000000Z");

        String printed = credentials.toString();

        assertTrue(printed, printed.contains("AKLT-access"));
        assertFalse(printed, printed.contains("sk-secret-123"));
    }
}
