/*
 * Checks KeyboardUtils.showKeyboard on an EditText that starts gone and unfocusable, holding
 * "hello" with the cursor at 0. With both boolean flags true, the field becomes visible, focusable
 * in both modes and focused, and the cursor moves to the end. With both flags false, it becomes
 * visible and focusable but gains no focus and keeps its cursor.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Showing the keyboard for a field: the field is made visible and focusable, takes focus only when
 * asked, and the cursor goes to the end of the text only when asked.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyboardUtilsTest {

    /**
     * Built inside the activity's content view so the focus and visibility checks run on an
     * attached view.
     */
    private EditText hiddenField(Activity activity) {
        LinearLayout root = new LinearLayout(activity);
        EditText field = new EditText(activity);
        field.setText("hello");
        field.setSelection(0);
        field.setVisibility(View.GONE);
        field.setFocusable(false);
        root.addView(field);
        activity.setContentView(root);
        return field;
    }

    @Test
    public void showKeyboardShowsFocusesAndMovesCursorToEnd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText field = hiddenField(activity);

        KeyboardUtils.INSTANCE.showKeyboard(field, 0, true, true, null);

        assertEquals(View.VISIBLE, field.getVisibility());
        assertTrue(field.isFocusable());
        assertTrue(field.isFocusableInTouchMode());
        assertTrue(field.hasFocus());
        // 5 is the length of "hello", so the cursor sits after the last character.
        assertEquals(5, field.getSelectionStart());
    }

    @Test
    public void showKeyboardWithoutFocusOrMoveKeepsFocusAndCursor() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText field = hiddenField(activity);

        KeyboardUtils.INSTANCE.showKeyboard(field, 0, false, false, null);

        assertEquals(View.VISIBLE, field.getVisibility());
        assertTrue(field.isFocusable());
        assertFalse(field.hasFocus());
        // 0 is the position set by setSelection(0) in hiddenField, left untouched.
        assertEquals(0, field.getSelectionStart());
    }
}
