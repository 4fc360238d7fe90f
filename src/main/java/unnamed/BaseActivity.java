package unnamed;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base activity of the card SDK's screens (AuthActivity, ChallengeActivity). The obfuscator
 * also keeps its class lookup here (getAuthRequestContext, resolveClass: the class named by an
 * encrypted string); it decodes nothing, so no class is loaded (null).
 */
public class BaseActivity extends AppCompatActivity {

    /** Sets the screen's layout (ChallengeActivity's), once onCreate has created the activity. */
    public void setupLayout() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupLayout();
    }

    public static Object getAuthRequestContext(int length, char key, int offset) {
        return null;
    }

    public static Object resolveClass(int length, char key, int offset) {
        return getAuthRequestContext(length, key, offset);
    }
}
