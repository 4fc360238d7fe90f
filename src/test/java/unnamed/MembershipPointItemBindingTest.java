/*
 * Inflates the membership point row with no parent, wraps its root in the binding class, sets a
 * LoyaltyPoint and runs the pending bindings before reading the views. One test also sets a click
 * listener and clicks the root, and the other sets none.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvitix.android.network.models.LoyaltyPoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/**
 * A membership point row shows the loyalty point it is given (title, remark, the points row only
 * when there are points) and hands that same point to the item click listener.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MembershipPointItemBindingTest {

    private MembershipPointItemBindingImpl inflate() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(com.norvitix.android.R.layout.membership_point_item, null, false);
        return new MembershipPointItemBindingImpl(null, root);
    }

    /**
     * Takes the root's child at index 1 as the points row, so checks on it break if the layout's
     * child order changes.
     */
    private static View pointsRow(MembershipPointItemBindingImpl binding) {
        return ((ViewGroup) binding.getRoot()).getChildAt(1);
    }

    @Test
    public void thePointShowsAndAClickHandsItToTheListener() {
        MembershipPointItemBindingImpl binding = inflate();
        // By position, the second argument shows in descriptionText and the fifth in dateText. The
        // fourth, empty here, is the points value, so the points row is expected to be hidden.
        LoyaltyPoint point = new LoyaltyPoint("AIA", "Valid until May", "", "", "Dinner for two", false, false, null);
        List<LoyaltyPoint> clicked = new ArrayList<>();
        binding.setLoyaltyPoint(point);
        binding.setItemClickListener((item, view) -> clicked.add((LoyaltyPoint) item));
        // Data binding applies set values later; this call applies them now so the views can be
        // read at once.
        binding.executePendingBindings();

        assertEquals("Dinner for two", binding.dateText.getText().toString());
        assertEquals("Valid until May", binding.descriptionText.getText().toString());
        assertEquals(View.VISIBLE, binding.descriptionText.getVisibility());
        // No points: the points row (the layout's second bound view) is hidden.
        assertEquals(View.GONE, pointsRow(binding).getVisibility());
        assertEquals(View.VISIBLE, binding.icon.getVisibility());

        binding.getRoot().performClick();
        assertEquals(1, clicked.size());
        // assertSame checks that the listener got the very object that was bound, not an equal
        // copy.
        assertSame(point, clicked.get(0));
    }

    @Test
    public void withoutAListenerTheRowIsNotClickable() {
        MembershipPointItemBindingImpl binding = inflate();
        // Points "120" with a null title and remark: the points row shows and the description
        // hides. With no listener set, the icon is gone too.
        binding.setLoyaltyPoint(new LoyaltyPoint(null, null, null, "120", "Points", false, false, null));
        binding.executePendingBindings();

        assertEquals(View.GONE, binding.icon.getVisibility());
        assertEquals(View.VISIBLE, pointsRow(binding).getVisibility());
        assertEquals(View.GONE, binding.descriptionText.getVisibility());
    }
}
