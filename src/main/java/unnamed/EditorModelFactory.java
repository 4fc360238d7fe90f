/*
 * Supplies EditorModel values on demand. get() calls createEditorModel, which reads one
 * LocationFragmentModel from each of its two providers on every call and passes them, in that
 * order, to QuickSearchModule.Companion.provideEditorModel, whose result goes through
 * ProvisionChecks.requireNonNull. newInstance and the static provideEditorModel let callers build
 * the factory or the model without going through get().
 */
package unnamed;

import com.norvitix.android.ui.activity.search.quicksearch.di.QuickSearchModule;

import javax.inject.Provider;

public final class EditorModelFactory implements ValueFactory {
    private final Provider<LocationFragmentModel> firstProvider;
    private final Provider<LocationFragmentModel> secondProvider;

    @Override
    public Object get() {
        return createEditorModel();
    }

    public EditorModelFactory(Provider<LocationFragmentModel> firstProvider2, Provider<LocationFragmentModel> secondProvider2) {
        this.firstProvider = firstProvider2;
        this.secondProvider = secondProvider2;
    }

    public EditorModel createEditorModel() {
        // Swapping these two get() calls would swap which model fills the my-location parameter
        // and which fills the manual-input one.
        return provideEditorModel(this.firstProvider.get(), this.secondProvider.get());
    }

    public static EditorModelFactory newInstance(Provider<LocationFragmentModel> firstProvider2, Provider<LocationFragmentModel> secondProvider2) {
        return new EditorModelFactory(firstProvider2, secondProvider2);
    }

    public static EditorModel provideEditorModel(LocationFragmentModel quickSearchMyLocationFragmentModel, LocationFragmentModel quickSearchLocationInputManualFragmentModel) {
        return ProvisionChecks.requireNonNull(QuickSearchModule.Companion.provideEditorModel(quickSearchMyLocationFragmentModel, quickSearchLocationInputManualFragmentModel));
    }
}
