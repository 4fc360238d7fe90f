/*
 * Fills the dependency fields of a HomeExploreEatWhereFragment from seven providers. injectMembers
 * is the untyped entry point: it casts its argument and forwards it to injectFields. injectFields
 * takes one value from each provider and writes it into the fragment. The first three values go
 * through BaseFragmentInjector helpers, and the last four go through the static setters in this
 * class, which can also be called on their own to set a single field.
 */
package unnamed;

import com.norvitix.android.di.ActivityModule;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.ui.activity.home.chart.eatwhere.fragment.HomeExploreEatWhereFragment;

import javax.inject.Provider;

public final class ExploreEatWhereFragmentInjector implements FieldInjector
{
    private final Provider<ExploreHelper> exploreHelper;
    private final Provider<ExploreSettings> exploreSettings;
    private final Provider<CountryModel> countryModel;
    private final Provider<FetchLocationDetailMetaDataUseCase> fetchLocationDetailMetaDataUseCase;
    private final Provider<FetchFoodDetailMetaDataUseCase> fetchFoodDetailMetaDataUseCase;
    private final Provider<String> countryCode;
    private final Provider<PoiPagingRepository> poiPagingRepository;

    @Override
    public void injectMembers(Object o) {
        // An argument of any other type throws ClassCastException before any field is set.
        injectFields((HomeExploreEatWhereFragment) o);
    }

    public ExploreEatWhereFragmentInjector(final Provider<ExploreHelper> exploreHelper, final Provider<ExploreSettings> exploreSettings, final Provider<CountryModel> countryModel, final Provider<FetchLocationDetailMetaDataUseCase> fetchLocationDetailMetaDataUseCase, final Provider<FetchFoodDetailMetaDataUseCase> fetchFoodDetailMetaDataUseCase, final Provider<String> countryCode, final Provider<PoiPagingRepository> poiPagingRepository) {
        this.exploreHelper = exploreHelper;
        this.exploreSettings = exploreSettings;
        this.countryModel = countryModel;
        this.fetchLocationDetailMetaDataUseCase = fetchLocationDetailMetaDataUseCase;
        this.fetchFoodDetailMetaDataUseCase = fetchFoodDetailMetaDataUseCase;
        this.countryCode = countryCode;
        this.poiPagingRepository = poiPagingRepository;
    }
    
    /**
     * The parameters keep the constructor's order, from provider, which supplies the
     * ExploreHelper, through provider7, which supplies the PoiPagingRepository.
     */
    public static FieldInjector<HomeExploreEatWhereFragment> create(final Provider<ExploreHelper> provider, final Provider<ExploreSettings> provider2, final Provider<CountryModel> provider3, final Provider<FetchLocationDetailMetaDataUseCase> provider4, final Provider<FetchFoodDetailMetaDataUseCase> provider5, final Provider<String> provider6, final Provider<PoiPagingRepository> provider7) {
        return new ExploreEatWhereFragmentInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }
    
    /**
     * Each provider's get is called once per injection, so whether fragments share an instance is
     * up to the provider. Fields are set in the order shown, and a provider that throws leaves the
     * fragment with only the earlier fields filled.
     */
    public void injectFields(final HomeExploreEatWhereFragment homeExploreEatWhereFragment) {
        BaseFragmentInjector.injectExploreHelper(homeExploreEatWhereFragment, this.exploreHelper.get());
        BaseFragmentInjector.injectExploreSettings(homeExploreEatWhereFragment, this.exploreSettings.get());
        BaseFragmentInjector.injectCountryModel(homeExploreEatWhereFragment, this.countryModel.get());
        setFetchLocationDetailMetaDataUseCase(homeExploreEatWhereFragment, this.fetchLocationDetailMetaDataUseCase.get());
        setFetchFoodDetailMetaDataUseCase(homeExploreEatWhereFragment, this.fetchFoodDetailMetaDataUseCase.get());
        // setCountryCode stores whatever String the provider returns, null included, with no
        // check.
        setCountryCode(homeExploreEatWhereFragment, this.countryCode.get());
        setPoiPagingRepository(homeExploreEatWhereFragment, this.poiPagingRepository.get());
    }
    
    public static void setFetchLocationDetailMetaDataUseCase(final HomeExploreEatWhereFragment homeExploreEatWhereFragment, final FetchLocationDetailMetaDataUseCase fetchLocationDetailMetaDataUseCase) {
        // These setters write the fragment's fields directly from another package, so those fields
        // must stay public or these setters stop compiling.
        homeExploreEatWhereFragment.fetchLocationDetailMetaDataUseCase = fetchLocationDetailMetaDataUseCase;
    }
    
    public static void setFetchFoodDetailMetaDataUseCase(final HomeExploreEatWhereFragment homeExploreEatWhereFragment, final FetchFoodDetailMetaDataUseCase fetchFoodDetailMetaDataUseCase) {
        homeExploreEatWhereFragment.fetchFoodDetailMetaDataUseCase = fetchFoodDetailMetaDataUseCase;
    }
    
    @ActivityModule.CountryCodeMarker
    public static void setCountryCode(final HomeExploreEatWhereFragment homeExploreEatWhereFragment, final String countryCode) {
        homeExploreEatWhereFragment.countryCode = countryCode;
    }
    
    public static void setPoiPagingRepository(final HomeExploreEatWhereFragment homeExploreEatWhereFragment, final PoiPagingRepository homeExploreEatWhereRepository) {
        // The repository lands in the fragment field named homeExploreEatWhereRepository, not in a
        // field named after PoiPagingRepository.
        homeExploreEatWhereFragment.homeExploreEatWhereRepository = homeExploreEatWhereRepository;
    }
}
