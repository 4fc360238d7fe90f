package unnamed;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The basket's age-warning row, inflated through DataBindingUtil (the mapper hands out its binding),
 * binds a LiveData flag to its checkbox both ways: the bound value shows in the checkbox, a later
 * LiveData change re-checks it, and ticking the box writes back to the flag.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ItemBasketAgeWarnBindingTest {

    private static class Owner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    @Test
    public void theFlagShowsInTheCheckboxAndFollowsItBothWays() {
        ItemBasketAgeWarnBindingImpl binding = DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()),
                com.norvitix.android.R.layout.item_basket_age_warn, null, false);
        Owner owner = new Owner();
        owner.registry.setCurrentState(Lifecycle.State.RESUMED);
        binding.setLifecycleOwner(owner);

        MutableLiveData<Boolean> ageOver18 = new MutableLiveData<>(true);
        binding.setAgeOver18(ageOver18);
        binding.executePendingBindings();
        assertTrue(binding.actionView.isChecked());

        ageOver18.setValue(false);
        binding.executePendingBindings();
        assertFalse(binding.actionView.isChecked());

        binding.actionView.setChecked(true);
        assertEquals(Boolean.TRUE, ageOver18.getValue());
    }
}
