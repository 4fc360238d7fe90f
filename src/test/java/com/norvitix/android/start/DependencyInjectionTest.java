package com.norvitix.android.start;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.search.quicksearch.activity.QuickSearchActivity;
import com.norvitix.android.ui.activity.search.quicksearch.viewmodel.QuickSearchViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import unnamed.GeneratedAppComponent;
import unnamed.SearchFilterDataLoader;
import unnamed.TileServiceCompat;

/**
 * The hand-written app component at run time: the Application is injected by it on start, and an
 * injected activity (QuickSearchActivity, a Hilt entry point) gets its Hilt view model built with
 * the component's real dependencies.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class DependencyInjectionTest {

    @Test
    public void applicationAndQuickSearchViewModelAreInjected() {
        NorviTixApplication app = (NorviTixApplication) RuntimeEnvironment.getApplication();
        assertTrue(app.generatedComponent() instanceof GeneratedAppComponent);
        assertNotNull(app.workerFactory);

        // As HomeActivity's search bar opens quick search (region 1, not guest, source "Index").
        Intent intent = QuickSearchActivity.createIntent(app, 0, false, false, null, null,
                new ArrayList<>(), null, 0, 1, false, "Index");
        // Created only: the activity adds its QuickSearchFragment; the fragment's view is not needed here.
        QuickSearchActivity activity = Robolectric.buildActivity(QuickSearchActivity.class, intent).create().get();
        activity.getSupportFragmentManager().executePendingTransactions();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // The fragment's own view model (by viewModels()), made by Hilt's factory from the component.
        QuickSearchViewModel viewModel = new ViewModelProvider(fragment).get(QuickSearchViewModel.class);
        assertSame(app, viewModel.getApplication());
        assertTrue(viewModel.getFetchLocationDetailMetaDataUseCase() instanceof SearchFilterDataLoader);
        assertTrue(viewModel.getFetchFoodDetailMetaDataUseCase() instanceof TileServiceCompat);
    }
}
