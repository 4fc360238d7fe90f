/*
 * Two Robolectric tests drive the search filter screen, both built from the same
 * FilterActivity.Companion.buildIntent arguments. The first only checks that the screen lays out
 * its container. The second builds the location-search view model on that screen with a single
 * landmark, types a keyword and reads the resulting list. The list is read from a flow through
 * LiveData, so it fills only while observed and after the main looper has run.
 */
package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.search.data.model.SearchLandmarkMetaDataModel;
import com.norvitix.android.ui.activity.search.filter.activity.FilterActivity;
import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterLocationSearchFilterViewModel;
import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterSearchFilterListItemUiState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import unnamed.IsSelectedInSameLocationGroupUseCase;

/** The filter of a result list, with the intent FilterActivity.buildIntent builds for the new-restaurant list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class SearchFilterTest {

    @Test
    public void filterShowsItsOptions() {
        Intent intent = FilterActivity.Companion.buildIntent(RuntimeEnvironment.getApplication(), new ArrayList<>(), null, null,
                1, true, true, true, false, 4, 23, 0, false);
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, intent).setup().get();
        assertNotNull(filter.findViewById(R.id.container));
    }

    /** The location search, made without a selection to mark against, lists the landmarks whose names hold the typed text. */
    @Test
    public void locationSearchWithoutSelectionListsMatches() {
        // Same arguments as the first test, so the view model below is tied to an activity built
        // the same way.
        Intent intent = FilterActivity.Companion.buildIntent(RuntimeEnvironment.getApplication(), new ArrayList<>(), null, null,
                1, true, true, true, false, 4, 23, 0, false);
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, intent).setup().get();
        // The only landmark offered to the search; its English name "Central" begins with the
        // typed "cent" apart from case, and the last assertion expects it.
        SearchLandmarkMetaDataModel central = new SearchLandmarkMetaDataModel("landmark=1", 1, 1, 1, Map.of("en", "Central"),
                0, 0, 0, 0, 0, 0.0, 0.0, false, null);
        // The provider keys the view model to the filter activity. The two callbacks do nothing
        // but return Unit, and the supplier always answers 0.
        FilterLocationSearchFilterViewModel search = new ViewModelProvider(filter, FilterLocationSearchFilterViewModel.Companion.provideFactory(
                RuntimeEnvironment.getApplication(), filter, null, (key, single) -> Unit.INSTANCE, keys -> Unit.INSTANCE,
                new IsSelectedInSameLocationGroupUseCase(), List.of(central), () -> 0, null)).get(FilterLocationSearchFilterViewModel.class);
        LiveData<List<FilterSearchFilterListItemUiState>> list = FlowLiveDataConversions.asLiveData(search.getUiStateList());
        // asLiveData collects the flow only while the LiveData is active, so this empty observer
        // starts the collection; without it getValue stays null.
        list.observeForever(items -> { });
        search.getKeyword().setValue("cent");
        // Advancing the paused main looper by 300 ms runs the work the keyword change scheduled,
        // including delayed steps inside that window, before the list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertNotNull("no list for the typed text", list.getValue());
        assertEquals("Central", list.getValue().get(0).getName());
    }
}
