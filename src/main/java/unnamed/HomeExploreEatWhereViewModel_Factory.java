/*
 * Builds HomeExploreEatWhereViewModel instances from six providers. get and createViewModel call
 * every provider once per call, in constructor order, and pass the results to newInstance, so each
 * call yields a new view model with freshly fetched arguments. newInstance also accepts ready
 * values directly, and create does the same as the constructor.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.norvitix.android.ui.activity.home.chart.eatwhere.viewmodel.HomeExploreEatWhereViewModel;

import javax.inject.Provider;

public final class HomeExploreEatWhereViewModel_Factory implements ObjectFactory {
  private final Provider<Application> applicationProvider;

  private final Provider<PoiPagingRepository> repositoryProvider;

  private final Provider<EatWhereDataSource> countProvider;

  /**
   * The two String providers differ only by position: firstProvider feeds the fourth constructor
   * argument and secondProvider the fifth, so swapping them still compiles but changes the values
   * the view model receives.
   */
  private final Provider<String> firstProvider;

  private final Provider<String> secondProvider;

  private final Provider<SavedStateHandle> handleProvider;

  @Override
  public Object get() {
    return createViewModel();
  }

  public HomeExploreEatWhereViewModel_Factory(Provider<Application> applicationProvider,
      Provider<PoiPagingRepository> repositoryProvider,
      Provider<EatWhereDataSource> countProvider, Provider<String> firstProvider,
      Provider<String> secondProvider, Provider<SavedStateHandle> handleProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.countProvider = countProvider;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.handleProvider = handleProvider;
  }

  public HomeExploreEatWhereViewModel createViewModel() {
    return newInstance(applicationProvider.get(), repositoryProvider.get(), countProvider.get(), firstProvider.get(), secondProvider.get(), handleProvider.get());
  }

  public static HomeExploreEatWhereViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<PoiPagingRepository> repositoryProvider,
      Provider<EatWhereDataSource> countProvider, Provider<String> firstProvider,
      Provider<String> secondProvider, Provider<SavedStateHandle> handleProvider) {
    return new HomeExploreEatWhereViewModel_Factory(applicationProvider, repositoryProvider, countProvider, firstProvider, secondProvider, handleProvider);
  }

  public static HomeExploreEatWhereViewModel newInstance(Application application,
      PoiPagingRepository repository, EatWhereDataSource count, String first, String second,
      SavedStateHandle handle) {
    return new HomeExploreEatWhereViewModel(application, repository, count, first, second, handle);
  }
}
