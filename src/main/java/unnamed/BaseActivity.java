package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base activity of the card SDK's screens (AuthActivity, ChallengeActivity). The obfuscator
 * also keeps its class lookup here (getAuthRequestContext, resolveClass: the class named by an
 * encrypted string); it decodes nothing, so no class is loaded (null).
 */
public class BaseActivity extends AppCompatActivity {

    public static Object getAuthRequestContext(int length, char key, int offset) {
        return null;
    }

    public static Object resolveClass(int length, char key, int offset) {
        return getAuthRequestContext(length, key, offset);
    }
}
