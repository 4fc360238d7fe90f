/*
 * Builds the app's dependency graph as a chain of nested components. The application component
 * hands out retained-component builders, each retained component hands out activity-component
 * builders, and each activity component hands out fragment-component builders and the view model
 * factory wiring. Each view model component gives HiltViewModelFactory a map of lazy providers. At
 * application level only two objects are shared: the worker factory and the search metadata
 * repository. Each is built once, on first use. Almost everything else is created anew on each
 * call, so two injections never share an API service, repository or use case. A graph is made
 * through builder() with its context module set.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.di.ActivityModule;
import com.norvitix.android.di.GlobalModule;
import com.norvitix.android.network.services.HomeChartService;
import com.norvitix.android.network.services.module.RetrofitModule;
import com.norvitix.android.ui.activity.home.HomeActivity;
import com.norvitix.android.ui.activity.home.HomeEatWhereFragment;
import com.norvitix.android.ui.activity.home.HomePagerFragment;
import com.norvitix.android.ui.activity.home.chart.eatwhere.fragment.HomeExploreEatWhereFilterLayerFragment;
import com.norvitix.android.ui.activity.home.chart.eatwhere.fragment.HomeExploreEatWhereFragment;
import com.norvitix.android.ui.activity.home.chart.eatwhere.di.HomeExploreEatWhereModule;
import com.norvitix.android.ui.activity.home.chart.eatwhere.viewmodel.HomeExploreEatWhereViewModel;
import com.norvitix.android.ui.activity.home.chart.eatwhere.viewmodel.HomeExploreEatWhereViewModel_HiltModules;
import com.norvitix.android.ui.activity.home.chart.rank.HomeExploreActivity;
import com.norvitix.android.ui.activity.home.chart.rank.HomeExploreHostFragment;
import com.norvitix.android.ui.activity.mms.MmsActivity;
import com.norvitix.android.ui.activity.offers.di.OfferSr1Module;
import com.norvitix.android.ui.activity.offers.offersr1.fragment.OfferSr1Fragment;
import com.norvitix.android.ui.activity.offers.offersr1.viewmodel.OfferSr1ViewModel;
import com.norvitix.android.ui.activity.offers.offersr1.viewmodel.OfferSr1ViewModel_HiltModules;
import com.norvitix.android.ui.activity.search.data.source.SearchCountRepositoryFactory;
import com.norvitix.android.ui.activity.sr1.list.fragment.Sr1FilterLayerFragment;
import com.norvitix.android.ui.activity.search.filter.activity.FilterActivity;
import com.norvitix.android.ui.activity.search.filter.activity.FilterLocationOptionActivity;
import com.norvitix.android.ui.activity.search.filter.activity.NewsFilterActivity;
import com.norvitix.android.ui.activity.search.filter.fragment.FilterFoodOptionSubFragment;
import com.norvitix.android.ui.activity.search.filter.fragment.FilterFoodSearchFilterFragment;
import com.norvitix.android.ui.activity.search.filter.fragment.FilterFragment;
import com.norvitix.android.ui.activity.search.filter.fragment.FilterLocationOptionSubFragment;
import com.norvitix.android.ui.activity.search.filter.fragment.FilterLocationSearchFilterFragment;
import com.norvitix.android.ui.activity.search.filter.di.NewsFilterModule;
import com.norvitix.android.ui.activity.search.filter.di.NormalFilterModule;
import com.norvitix.android.ui.activity.search.filter.fragment.NewsFilterFragment;
import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterFoodOptionViewModel;
import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterFoodOptionViewModel_HiltModules;
import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterLocationOptionViewModel;
import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterLocationOptionViewModel_HiltModules;
import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterViewModel;
import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterViewModel_HiltModules;
import com.norvitix.android.ui.activity.search.filter.viewmodel.NewsFilterViewModel;
import com.norvitix.android.ui.activity.search.filter.viewmodel.NewsFilterViewModel_HiltModules;
import com.norvitix.android.ui.activity.search.quicksearch.data.db.QuickSearchTipsDb;
import com.norvitix.android.ui.activity.search.quicksearch.activity.QuickSearchActivity;
import com.norvitix.android.ui.activity.search.usecase.FetchSearchMetaDataWorkerManager;
import com.norvitix.android.ui.activity.search.quicksearch.fragment.QuickSearchFilterOptionLayer;
import com.norvitix.android.ui.activity.search.quicksearch.fragment.QuickSearchFragment;
import com.norvitix.android.ui.activity.search.quicksearch.viewmodel.QuickSearchFilterOptionLayerViewModel;
import com.norvitix.android.ui.activity.search.quicksearch.viewmodel.QuickSearchFilterOptionLayerViewModel_HiltModules;
import com.norvitix.android.ui.activity.search.quicksearch.viewmodel.QuickSearchViewModel;
import com.norvitix.android.ui.activity.search.quicksearch.viewmodel.QuickSearchViewModel_HiltModules;
import com.norvitix.android.ui.activity.search.social.activity.SelectRestaurantActivity;
import com.norvitix.android.ui.activity.search.social.fragment.SelectRestaurantFragment;
import com.norvitix.android.ui.activity.search.social.viewmodel.SelectRestaurantViewModel;
import com.norvitix.android.ui.activity.search.social.viewmodel.SelectRestaurantViewModel_HiltModules;
import com.norvitix.android.ui.activity.sr1.list.Sr1FilterBarBaseFragment;
import com.norvitix.android.ui.activity.sr1.list.Sr1PagerActivity;
import com.norvitix.android.ui.activity.sr1.list.Sr1ListActivity;
import com.norvitix.android.ui.activity.sr1.list.fragment.Sr1ListForHomeFragment;
import com.norvitix.android.ui.activity.sr1.news.activity.NewsSr1Activity;
import com.norvitix.android.ui.activity.sr1.news.fragment.NewsSr1FilterLayerFragment;
import com.norvitix.android.ui.activity.sr1.news.fragment.NewsSr1Fragment;
import com.norvitix.android.ui.activity.sr1.news.viewmodel.NewsSr1FilterLayerViewModel;
import com.norvitix.android.ui.activity.sr1.news.viewmodel.NewsSr1ViewModel;
import com.norvitix.android.ui.activity.sr1.news.viewmodel.NewsSr1ViewModel_HiltModules;
import com.norvitix.android.ui.activity.sr1.news.di.NewsSr1Module;
import com.norvitix.android.ui.activity.sr1.news.viewmodel.NewsSr1FilterLayerViewModel_HiltModules;
import com.norvitix.android.ui.activity.video.capture.activity.VideoCaptureActivity;
import com.norvitix.android.ui.activity.video.capture.fragment.VideoCaptureFragment;
import com.norvitix.android.ui.activity.video.capture.viewmodel.VideoCaptureViewModel;
import com.norvitix.android.ui.activity.video.capture.viewmodel.VideoCaptureViewModel_HiltModules;
import com.norvitix.android.ui.activity.video.preview.activity.VideoPreviewActivity;
import com.norvitix.android.ui.activity.video.preview.fragment.VideoPreviewFragment;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The application's Dagger/Hilt graph, written by hand: what Hilt's processor would generate as
 * DaggerNorviTixApplication_HiltComponents_SingletonC from the app's modules (GlobalModule,
 * ActivityModule, the feature modules and the *_HiltModules), since no Hilt processor runs in the
 * Maven build. The served Hilt runtime (hilt-android 2.51) drives it: BaseApplication holds
 * this component, ActivityRetainedComponentManager, ActivityComponentManager and
 * FragmentComponentManager reach the nested components through the entry points they implement, and
 * HiltViewModelFactory builds view models from the ViewModel component's map.
 */
public final class GeneratedAppComponent implements AppInjector, GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    /**
     * The only state the graph is built from. context() and application() both read it on every
     * call, so every Context in the graph comes from this one module.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Wrapped in DoubleCheck, so the factory and its worker map are built on the first get() only,
     * and every later get() returns that same instance from any thread.
     */
    private final Provider<HiltWorkerFactory> hiltWorkerFactoryProvider;

    /**
     * The one shared metadata repository: every use case, loader and view model below that needs
     * metadata reads this provider. Because of that, they all see the same local and remote
     * sources, and the database is opened once per process.
     */
    private final Provider<SearchMetaDataRepository> searchMetaDataRepositoryProvider;

    /**
     * Only builds providers here; no lambda runs until its first get(), so building the graph
     * touches no database, network or Context work.
     */
    private GeneratedAppComponent(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
        // Singleton-scoped, like the @HiltWorkerFactory binding of hilt-work.
        this.hiltWorkerFactoryProvider = DoubleCheck.provider(() -> new HiltWorkerFactory(workerFactories()));
        // GlobalModule's @Singleton @CombinedMarker binding: the local (db) and remote (api) sources.
        this.searchMetaDataRepositoryProvider = DoubleCheck.provider(() -> GlobalModule.INSTANCE.getCombinedSerializer(
                GlobalModule.INSTANCE.getDbRepository(GlobalModule.INSTANCE.getSearchMetaDataDb(context()), ioDispatcher()),
                GlobalModule.INSTANCE.getCompanionRepository(GlobalModule.INSTANCE.getCompanionApi(context()), ioDispatcher()),
                ioDispatcher()));
    }

    /**
     * The only way to get a graph: the constructor is private, so callers must go through Builder
     * and supply the context module.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the graph's single required input. It can be reused, but each build() returns a
     * new, independent graph with its own singletons.
     */
    public static final class Builder {
        private ApplicationContextModule applicationContextModule;

        private Builder() {
        }

        public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
            // Rejects null at once with a NullPointerException, so a missing module fails at the
            // call site rather than later inside a provider.
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        public GeneratedAppComponent build() {
            // Throws IllegalStateException if applicationContextModule(...) was never called. A
            // graph therefore always has a non-null context module.
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            return new GeneratedAppComponent(applicationContextModule);
        }
    }

    /** @ApplicationContext Context. */
    Context context() {
        // Not cached: each call asks the module again, so callers that need the Context several
        // times, such as regionValue(), make several calls.
        return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    }

    Application application() {
        // Supplies the Application passed to most view model constructors below. Like context(),
        // it is read from the module on each call.
        return ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
    }

    /**
     * The assisted worker factories, keyed by worker class name (the @StringKey binding of
     * FetchSearchMetaDataWorkerManager_HiltModule). No worker is bound yet: the only one,
     * FetchSearchMetaDataWorkerManager, needs its fetcher chain (setAuthContentResult and the
     * classes it is built from), which is not in the tree under those names yet (di/map.md).
     */
    private Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> workerFactories() {
        // A fresh map on each call, but it is only read inside the worker-factory provider above,
        // so in practice it is built once. Keys are fully qualified class names, matched against
        // the worker class name that WorkManager asks for.
        Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> map = new HashMap<>();
        // FetchSearchMetaDataWorkerManager_HiltModule: the worker's assisted factory under its class name.
        map.put("com.norvitix.android.ui.activity.search.usecase.FetchSearchMetaDataWorkerManager",
                () -> (FetchSearchMetaDataWorkerFactory) (appContext, parameters) ->
                        new FetchSearchMetaDataWorkerManager(appContext, parameters, searchMetaDataRepositoryProvider.get()));
        // Each map value is a Provider that returns a new assisted factory per get(). Each factory
        // then builds one FetchSearchMetaDataWorkerManager per run, passing it the app Context,
        // the WorkerParameters and the shared metadata repository.
        return map;
    }

    @Override
    public void inject(NorviTixApplication application) {
        // The first get() here is what builds the HiltWorkerFactory and, with it, the worker map.
        // The application and that one factory instance are then passed on together.
        RemoteDebugController.setCustomHttpHeaders(application, hiltWorkerFactoryProvider.get());
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Returns a new builder per call. Each retained component built from it gets its own
        // lifecycle provider, so lifecycles are never shared between retained components.
        return new ActivityRetainedCBuilder();
    }

    /** No module contributes @DisableFragmentGetContextFix, so the fix stays on. */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        // An empty set reads as "no module disabled it". Hilt's fragment context fix therefore
        // stays at its default.
        return Collections.emptySet();
    }

    /** Region id for the activity-scoped providers of ActivityModule (unqualified Int). */
    int regionId() {
        // Computed from the Context on every call, not cached. Several providers below
        // (newsFilterRepository, the country model, the region string) each trigger their own
        // lookup.
        return ActivityModule.INSTANCE.getRegionId(context());
    }

    /** GlobalModule's IO dispatcher. */
    CoroutineDispatcher ioDispatcher() {
        return GlobalModule.INSTANCE.getIoDispatcher();
    }

    /** ActivityModule's @RegionValueMarker Int: the country id the API services are built for. */
    int regionValue() {
        // Derived in two steps: regionId() first, then ActivityModule turns the Context and that
        // id into the value passed to each RetrofitModule.createApiService call.
        return ActivityModule.INSTANCE.getRegionValue(context(), regionId());
    }

    GetMetaNameUseCase getMetaNameUseCase() {
        // A new use case on each call; only the repository it wraps is shared. Filter fragments
        // and FilterViewModel each get their own instance.
        return new GetMetaNameUseCase(searchMetaDataRepositoryProvider.get(), ioDispatcher());
    }

    LandmarkMetaDataUseCase landmarkMetaDataUseCase() {
        // Same pattern as getMetaNameUseCase: a new instance over the shared metadata repository
        // and the IO dispatcher.
        return new LandmarkMetaDataUseCase(searchMetaDataRepositoryProvider.get(), ioDispatcher());
    }

    /**
     * QuickSearchModule's tips chain (provideQuickSearchTipsMediator and the two sources), built here
     * directly: the mediator takes the remote source first, then the local one.
     */
    QuickSearchTipRepository quickSearchTipRepository(QuickSearchTipsApi api) {
        // Takes the API as a parameter instead of building one, so a caller can reuse one API
        // instance for the tips and for other repositories. QuickSearchViewModel's provider does
        // exactly that. A new repository, with new remote and local sources, is returned on every
        // call.
        return new QuickSearchTipRepositoryImpl(new QuickSearchTipsRemoteRepository(api, ioDispatcher()),
                new QuickSearchTipsLocalRepository(QuickSearchTipsDb.Companion.getInstance(context()), ioDispatcher()));
    }

    QuickSearchTipsApi quickSearchTipsApi() {
        // Builds a new RetrofitModule and a new API service per call, for the region from
        // regionValue(); the last argument is passed as false, the same as the other API services
        // here.
        return new RetrofitModule().createApiService(context(), QuickSearchTipsApi.class, regionValue(), false);
    }

    /**
     * SearchCountRepositoryFactory (@Inject constructor) with its six injected count repositories
     * (SearchCountRepositoryFactory_Factory + _MembersInjector), each over SearchModule's count API.
     */
    SearchCountRepositoryFactory searchCountRepositoryFactory() {
        // One API instance is shared by all six repositories below, so they issue their requests
        // through the same service object.
        SearchCountApi api = new RetrofitModule().createApiService(context(), SearchCountApi.class, regionValue(), false);
        // Fields are filled by direct assignment after construction, so the factory's constructor
        // itself sees all six repositories as unset. Each call returns a separate factory, which
        // NewsSr1FilterLayerViewModel, FilterViewModel, NewsFilterViewModel and the filter-layer
        // fragments each receive.
        SearchCountRepositoryFactory factory = new SearchCountRepositoryFactory();
        factory.normalSearchCountRepository = new NormalSearchCountRepository(api);
        factory.newsSearchCountRepository = new NewsSearchCountRepository(api);
        factory.newsPoiSearchCountRepository = new NewsPoiSearchCountRepository(api);
        factory.offerSearchCountRepository = new OfferSearchCountRepository(api);
        factory.photoSearchCountRepository = new PhotoSearchCountRepository(api);
        factory.exploreSearchCountRepository = new ExploreSearchCountRepository(api);
        return factory;
    }

    /** NewsFilterModule: the local (db) and remote (api) services; the scenario is the unqualified Int. */
    NewsFilterRepository newsFilterRepository() {
        NewsFilterModule module = NewsFilterModule.INSTANCE;
        // provideNewsFilterService is called twice, first with the Room database and then with the
        // remote API, giving the repository separate local and remote services that run on the
        // same IO dispatcher.
        return module.provideNewsFilterRepository(
                module.provideNewsFilterService(module.provideNewsFilterDb(context()), ioDispatcher()),
                module.provideNewsFilterService(module.provideNewsFilterApi(context(), regionValue()), ioDispatcher()),
                regionId());
    }

    /** HomeExploreEatWhereModule.provideHomeChartService. */
    HomeChartService homeChartService() {
        // A new service per call, so homeExploreRepository() and QuickSearchViewModel never share
        // one.
        return new RetrofitModule().createApiService(context(), HomeChartService.class, regionValue(), false);
    }

    /** HomeExploreEatWhereModule: the repository over its @Local (db) and @Remote (service) sources and @Listener. */
    HomeExploreRepositoryContract homeExploreRepository() {
        HomeExploreEatWhereModule module = HomeExploreEatWhereModule.INSTANCE;
        // Builds a new database handle, remote source and search listener on every call. The
        // HomeExploreEatWhere fragment and its view model therefore each hold their own
        // repository.
        return module.providePoiPagingRepository(
                module.provideLocalDataSource(module.provideDatabase(context()), ioDispatcher()),
                module.provideRemoteDataSource(homeChartService(), ioDispatcher()),
                module.provideSearchResultListener(context()));
    }

    /**
     * Built by the Hilt runtime for each activity that keeps retained state, and it must be given
     * a SavedStateHandleHolder first.
     */
    private final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
        private SavedStateHandleHolder savedStateHandleHolder;

        @Override
        public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
            this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
            return this;
        }

        @Override
        public ActivityRetainedComponent build() {
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            // Throws IllegalStateException if savedStateHandleHolder(...) was skipped;
            // checkNotNull in the setter already rejects null.
            return new ActivityRetainedC(savedStateHandleHolder);
        }
    }

    /**
     * Lives across configuration changes of one activity. It is the parent for every activity
     * component and view model component created for that activity.
     */
    private final class ActivityRetainedC implements ActivityRetainedComponent, GeneratedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        final SavedStateHandleHolder savedStateHandleHolder;

        /**
         * DoubleCheck makes the lifecycle a single instance per retained component: repeated
         * getActivityRetainedLifecycle() calls return the same object, which the runtime uses to
         * signal when the retained scope ends.
         */
        private final Provider<ActivityRetainedLifecycle> lifecycleProvider = DoubleCheck.provider(
                ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());

        ActivityRetainedC(SavedStateHandleHolder savedStateHandleHolder) {
            this.savedStateHandleHolder = savedStateHandleHolder;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // Passes this retained component down, so every activity component built from here,
            // and the view model builders it hands out, belong to the same retained scope.
            return new ActivityCBuilder(this);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // Built on the first call only, then cached for this retained component's lifetime.
            return lifecycleProvider.get();
        }
    }

    /**
     * Needs exactly one Activity, set through activity(...), before build(); the retained parent
     * is fixed when the builder is made.
     */
    private final class ActivityCBuilder implements ActivityComponentBuilder {
        private final ActivityRetainedC retained;
        private Activity activity;

        ActivityCBuilder(ActivityRetainedC retained) {
            this.retained = retained;
        }

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponent build() {
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            // Throws IllegalStateException if no Activity was set. Each build() returns a new
            // activity component over the same retained parent.
            return new ActivityC(retained, activity);
        }
    }

    /**
     * The view model keys (the KeyModule bindings of each *_HiltModules): HiltViewModelFactory only
     * builds the view models named here, and leaves every other class to the default factory.
     */
    private Map<Class<?>, Boolean> viewModelKeys() {
        // Rebuilt on each call and holds twelve classes. The same twelve appear in ViewModelC's
        // provider map, and the two sets must stay in step: a class keyed here is expected to have
        // a provider there.
        Map<Class<?>, Boolean> keys = new HashMap<>();
        keys.put(QuickSearchFilterOptionLayerViewModel.class, QuickSearchFilterOptionLayerViewModel_HiltModules.KeyModule.provide());
        keys.put(NewsSr1FilterLayerViewModel.class, NewsSr1FilterLayerViewModel_HiltModules.KeyModule.provideKey());
        keys.put(NewsSr1ViewModel.class, NewsSr1ViewModel_HiltModules.KeyModule.provideKey());
        keys.put(OfferSr1ViewModel.class, OfferSr1ViewModel_HiltModules.KeyModule.provide());
        keys.put(VideoCaptureViewModel.class, VideoCaptureViewModel_HiltModules.KeyModule.isEnabled());
        keys.put(FilterViewModel.class, FilterViewModel_HiltModules.KeyModule.provide());
        keys.put(QuickSearchViewModel.class, QuickSearchViewModel_HiltModules.KeyModule.provide());
        keys.put(NewsFilterViewModel.class, NewsFilterViewModel_HiltModules.KeyModule.provide());
        keys.put(FilterFoodOptionViewModel.class, FilterFoodOptionViewModel_HiltModules.KeyModule.provide());
        keys.put(FilterLocationOptionViewModel.class, FilterLocationOptionViewModel_HiltModules.KeyModule.provide());
        keys.put(HomeExploreEatWhereViewModel.class, HomeExploreEatWhereViewModel_HiltModules.KeyModule.provide());
        keys.put(SelectRestaurantViewModel.class, SelectRestaurantViewModel_HiltModules.KeyModule.provide());
        // The Boolean values come from each view model's KeyModule method as they stand; only the
        // key set decides which classes HiltViewModelFactory builds.
        return keys;
    }

    /**
     * One per activity instance. It serves view model factories, fragment-component builders and
     * the per-activity inject methods below, each of which does nothing because the activities
     * have no injected fields.
     */
    private final class ActivityC implements ActivityComponent, GeneratedComponent,
            DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
            FragmentComponentManager.FragmentComponentBuilderEntryPoint,
            MmsActivityInjector, SelectRestaurantActivity_GeneratedInjector, QuickSearchActivity_GeneratedInjector,
            HomeExploreActivityInjector, Sr1PagerActivityInjector, Sr1ListActivity_GeneratedInjector, VideoCaptureActivity_GeneratedInjector,
            VideoPreviewActivity_GeneratedInjector, FilterActivity_GeneratedInjector, NewsFilterActivity_GeneratedInjector,
            FilterLocationOptionActivity_GeneratedInjector, NewsSr1Activity_GeneratedInjector, HomeActivityCallback {
        final ActivityRetainedC retained;
        final Activity activity;

        ActivityC(ActivityRetainedC retained, Activity activity) {
            this.retained = retained;
            this.activity = activity;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Builds a new factory-factory per call from a fresh key map and a fresh
            // ViewModelCBuilder. Nothing is cached between calls, but every view model component
            // it leads to shares this activity's retained parent.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder());
        }

        @Override
        public Map<Class<?>, Boolean> getViewModelKeys() {
            return viewModelKeys();
        }

        @Override
        public ViewModelComponentBuilder getViewModelComponentBuilder() {
            // Binds the builder to the retained component rather than to this activity, so view
            // models made through it can outlive this activity instance.
            return new ViewModelCBuilder(retained);
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            // Each fragment component is a child of this activity component; the fragment
            // factories below delegate to it.
            return new FragmentCBuilder(this);
        }

        // The activities declare no injected members of their own: each gets its view models
        // through getDefaultViewModelProviderFactory.
        @Override
        public void injectMmsActivity(MmsActivity activity) {
        }

        @Override
        public void injectSelectRestaurantActivity(SelectRestaurantActivity target) {
        }

        @Override
        public void injectQuickSearchActivity(QuickSearchActivity target) {
        }

        @Override
        public void inject(HomeExploreActivity activity) {
        }

        @Override
        public void onHomeActivity(HomeActivity homeActivity) {
        }

        @Override
        public void injectSr1PagerActivity(Sr1PagerActivity target) {
        }

        @Override
        public void injectSr1ListActivity(Sr1ListActivity target) {
        }

        @Override
        public void injectActivity(VideoCaptureActivity target) {
        }

        @Override
        public void injectActivity(VideoPreviewActivity target) {
        }

        @Override
        public void injectFilterActivity(FilterActivity target) {
        }

        @Override
        public void injectNewsFilterActivity(NewsFilterActivity target) {
        }

        @Override
        public void injectFilterLocationOptionActivity(FilterLocationOptionActivity target) {
        }

        @Override
        public void injectNewsSr1Activity(NewsSr1Activity target) {
        }
    }

    /**
     * Needs a Fragment set before build(); the parent activity component is fixed when the builder
     * is made.
     */
    private final class FragmentCBuilder implements FragmentComponentBuilder {
        private final ActivityC activityC;
        private Fragment fragment;

        FragmentCBuilder(ActivityC activityC) {
            this.activityC = activityC;
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public FragmentComponent build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            // Throws IllegalStateException if fragment(...) was never called. The result is a new
            // fragment component per build.
            return new FragmentC(activityC);
        }
    }

    /**
     * One per fragment instance. Some inject methods fill fields and others do nothing; the
     * fragments that take no fields get their view models through the factory alone.
     */
    private final class FragmentC implements FragmentComponent, GeneratedComponent,
            DefaultViewModelFactories.FragmentEntryPoint,
            OfferSr1FragmentInjector, SelectRestaurantFragment_GeneratedInjector, QuickSearchFragment_GeneratedInjector,
            QuickSearchFilterOptionLayer_GeneratedInjector, FilterLocationOptionSubFragmentInjector,
            FilterLocationSearchFilterFragmentInjector, NewsFilterFragmentInjector, HomeEatWhereFragmentInjector,
            HomeExploreHostFragmentInjector, FilterLayerFragment_GeneratedInjector,
            HomeExploreEatWhereFragment_GeneratedInjector, FilterFoodOptionSubFragment_GeneratedInjector,
            FilterFoodSearchFilterFragment_GeneratedInjector, FilterFragment_GeneratedInjector,
            Sr1FilterBarBaseFragmentInjector, VideoCaptureFragment_GeneratedInjector,
            VideoPreviewFragment_GeneratedInjector, NewsSr1Fragment_GeneratedInjector,
            NewsSr1FilterLayerFragment_GeneratedInjector, Sr1FilterLayerFragment_GeneratedInjector,
            Sr1ListForHomeFragment_GeneratedInjector,
            HomePagerFragmentInjector {
        final ActivityC activityC;

        FragmentC(ActivityC activityC) {
            this.activityC = activityC;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Delegates to the host activity's component, so a fragment and its activity are
            // served the same twelve view model classes.
            return activityC.getHiltInternalFactoryFactory();
        }

        /**
         * Sr1FilterBarBaseFragment's countryModel: ActivityModule.getCountryModel for the region
         * id. Its two use cases (FindLandmarkMetaDataUseCase, GetMetaNameUseCase) have no class in
         * the tree yet (di/map.md) and stay unset.
         */
        private void injectSr1FilterBarBaseMembers(Sr1FilterBarBaseFragment fragment) {
            // The country model is recomputed from the Context and a fresh regionId() lookup for
            // each fragment, not shared between fragments.
            fragment.countryModel = ActivityModule.INSTANCE.getCountryModel(context(), regionId());
            // Both use cases are new per injection and wrap the shared metadata repository. The
            // four fragment types that call this helper are handled as Sr1FilterBarBaseFragment,
            // so they all get these three fields set the same way.
            fragment.findLandmarkMetaDataUseCase = landmarkMetaDataUseCase();
            fragment.getMetaNameUseCase = getMetaNameUseCase();
        }

        @Override
        public void injectSr1FilterBarBaseFragment(Sr1FilterBarBaseFragment target) {
            injectSr1FilterBarBaseMembers(target);
        }

        @Override
        public void injectOfferSr1Fragment(OfferSr1Fragment target) {
            injectSr1FilterBarBaseMembers(target);
        }

        @Override
        public void injectHomeExploreEatWhereFragment(HomeExploreEatWhereFragment target) {
            injectSr1FilterBarBaseMembers(target);
            // Set after the base members, and it is a separate repository from the one
            // HomeExploreEatWhereViewModel gets, because homeExploreRepository() builds a new one
            // on each call.
            target.homeExploreEatWhereRepository = homeExploreRepository();
            target.fetchFoodDetailMetaDataUseCase = new TileServiceCompat(searchMetaDataRepositoryProvider.get(), ioDispatcher());
            target.fetchLocationDetailMetaDataUseCase = new SearchFilterDataLoader(searchMetaDataRepositoryProvider.get(), ioDispatcher());
        }

        @Override
        public void injectNewsSr1Fragment(NewsSr1Fragment target) {
            injectSr1FilterBarBaseMembers(target);
        }

        @Override
        public void injectFilterLayerFragment(HomeExploreEatWhereFilterLayerFragment target) {
            // The fragment is handed to FilterLayerFragment_MembersInjector, which sets its count
            // repository factory; a new factory, with its own API, is built for each injection.
            FilterLayerFragment_MembersInjector.injectSearchCountRepositoryFactory(target, searchCountRepositoryFactory());
        }

        @Override
        public void injectSelectRestaurantFragment(SelectRestaurantFragment target) {
        }

        @Override
        public void injectQuickSearchFragment(QuickSearchFragment target) {
        }

        @Override
        public void injectQuickSearchFilterOptionLayer(QuickSearchFilterOptionLayer target) {
        }

        @Override
        public void inject(FilterLocationOptionSubFragment target) {
            // Gets a new use case per injection. The location option and location search fragments
            // never share an instance, not even with FilterLocationOptionViewModel.
            target.isSelectedInSameLocationGroupUseCase = new IsSelectedInSameLocationGroupUseCase();
        }

        @Override
        public void inject(FilterLocationSearchFilterFragment target) {
            target.isSelectedInSameLocationGroupUseCase = new IsSelectedInSameLocationGroupUseCase();
        }

        @Override
        public void inject(NewsFilterFragment target) {
        }

        @Override
        public void injectHomeEatWhereFragment(HomeEatWhereFragment target) {
        }

        @Override
        public void injectFields(HomePagerFragment target) {
        }

        @Override
        public void injectHomeExploreHostFragment(HomeExploreHostFragment target) {
        }

        @Override
        public void injectFilterFoodOptionSubFragment(FilterFoodOptionSubFragment target) {
            // Mirrors the location fragments: a new food-group use case per injection, separate
            // from the one FilterFoodOptionViewModel receives.
            target.isSelectedInSameFoodGroupUseCase = new IsSelectedInSameFoodGroupUseCase();
        }

        @Override
        public void injectFilterFoodSearchFilterFragment(FilterFoodSearchFilterFragment target) {
            target.isSelectedInSameFoodGroupUseCase = new IsSelectedInSameFoodGroupUseCase();
        }

        @Override
        public void injectFilterFragment(FilterFragment target) {
        }

        @Override
        public void injectFragment(VideoCaptureFragment target) {
        }

        @Override
        public void injectFragment(VideoPreviewFragment target) {
        }

        @Override
        public void injectNewsSr1FilterLayerFragment(NewsSr1FilterLayerFragment target) {
        }

        @Override
        public void injectSr1FilterLayerFragment(Sr1FilterLayerFragment target) {
            // Same as the HomeExploreEatWhere filter layer, but through
            // Sr1FilterLayerFragmentMembersInjector; each call builds a new count repository
            // factory.
            Sr1FilterLayerFragmentMembersInjector.injectSearchCountRepositoryFactory(target, searchCountRepositoryFactory());
        }

        @Override
        public void injectSr1ListForHomeFragment(Sr1ListForHomeFragment target) {
        }
    }

    /**
     * Filled in by HiltViewModelFactory for each view model it creates, with that view model's
     * SavedStateHandle and ViewModelLifecycle.
     */
    private final class ViewModelCBuilder implements ViewModelComponentBuilder {
        private final ActivityRetainedC retained;
        private SavedStateHandle savedStateHandle;
        private ViewModelLifecycle viewModelLifecycle;

        ViewModelCBuilder(ActivityRetainedC retained) {
            this.retained = retained;
        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
            return this;
        }

        @Override
        public ViewModelComponent build() {
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            // Both setters must have been called, or checkBuilderRequirement throws
            // IllegalStateException. The resulting component keeps only the SavedStateHandle.
            return new ViewModelC(savedStateHandle);
        }
    }

    /**
     * One view model's component: its SavedStateHandle plus the application graph. The map holds
     * the view models whose constructor dependencies all stand in the tree; di/map.md lists the
     * others and what each still needs.
     */
    private final class ViewModelC implements ViewModelComponent, GeneratedComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        /**
         * Shared by every provider in this component's map, so the view model built here gets the
         * handle that HiltViewModelFactory created for it.
         */
        final SavedStateHandle savedStateHandle;

        ViewModelC(SavedStateHandle savedStateHandle) {
            this.savedStateHandle = savedStateHandle;
        }

        @Override
        public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
            // A new map per call, and every value is a lazy provider. Only the view model actually
            // requested has its repositories, APIs and databases built; the other eleven entries
            // create nothing.
            Map<Class<?>, Provider<ViewModel>> map = new HashMap<>();
            // Needs only the component's own state (the handle) and the Application, so it has no
            // other dependencies.
            map.put(QuickSearchFilterOptionLayerViewModel.class,
                    () -> new QuickSearchFilterOptionLayerViewModel(savedStateHandle, application()));
            // Gets its own count repository factory, built by searchCountRepositoryFactory() when
            // this provider runs.
            map.put(NewsSr1FilterLayerViewModel.class,
                    () -> new NewsSr1FilterLayerViewModel(application(), searchCountRepositoryFactory(), savedStateHandle));
            map.put(VideoCaptureViewModel.class,
                    () -> new VideoCaptureViewModel(application(), savedStateHandle));
            // NewsSr1Module's chain: the use case over the local (Room db) and remote (NewsSearchService)
            // sources and its @SearchTracker. PagingConfigProvider has no binding in the tree (stand-in:
            // true, i.e. the news pager refreshes from the network at start, Paging's own RemoteMediator
            // default LAUNCH_INITIAL_REFRESH).
            map.put(NewsSr1ViewModel.class, () -> {
                NewsSr1Module module = NewsSr1Module.INSTANCE;
                return new NewsSr1ViewModel(
                        module.provideUseCase(
                                module.provideLocalRepository(module.provideDb(context()), ioDispatcher()),
                                module.provideRemoteRepository(module.provideApi(context(), regionValue()), ioDispatcher()),
                                module.provideSearchTracker(context())),
                        () -> true, savedStateHandle, application());
            });
            // OfferSr1Module's chain: the paging repository over the Room and remote (PoiInfoApi) sources
            // and its search listener; the pager config as the news one's.
            map.put(OfferSr1ViewModel.class, () -> {
                OfferSr1Module module = OfferSr1Module.INSTANCE;
                return new OfferSr1ViewModel(module.provideCombinedDataSource(
                        module.provideDbDataSource(module.provideOfferDb(context()), ioDispatcher()),
                        module.provideCoreDataSource(module.provideCoreService(context(), regionValue()), ioDispatcher()),
                        module.provideOfferSearchListener(context())), () -> true, savedStateHandle, application());
            });
            // Wires eight dependencies in constructor order. Only the metadata repository is
            // shared; the count factory, both use cases, the HTML block use case and the
            // NetworkStatus are all new for this view model.
            map.put(FilterViewModel.class,
                    () -> new FilterViewModel(application(), searchMetaDataRepositoryProvider.get(), searchCountRepositoryFactory(),
                            getMetaNameUseCase(), landmarkMetaDataUseCase(), new FetchHtmlBlockDataUseCase(), savedStateHandle,
                            new NetworkStatus(context())));
            // NormalFilterModule's @CuisineFilter / @DistrictFilter loaders over the metadata sources.
            map.put(FilterFoodOptionViewModel.class,
                    () -> new FilterFoodOptionViewModel(application(), NormalFilterModule.INSTANCE.provideCuisineFilterFlow(
                            new TileServiceCompat(searchMetaDataRepositoryProvider.get(), ioDispatcher()),
                            GlobalModule.INSTANCE.getResources(context())),
                            new IsSelectedInSameFoodGroupUseCase(), savedStateHandle));
            map.put(FilterLocationOptionViewModel.class,
                    () -> new FilterLocationOptionViewModel(application(), NormalFilterModule.INSTANCE.provideDistrictFilterFlow(
                            new SearchFilterDataLoader(searchMetaDataRepositoryProvider.get(), ioDispatcher()),
                            GlobalModule.INSTANCE.getResources(context())),
                            new IsSelectedInSameLocationGroupUseCase(), savedStateHandle));
            // The news filter repository and its count repository are both built when this
            // provider runs. The count repository is derived from a new
            // SearchCountRepositoryFactory by NewsFilterModule.
            map.put(NewsFilterViewModel.class,
                    () -> new NewsFilterViewModel(newsFilterRepository(),
                            NewsFilterModule.INSTANCE.provideSearchCountRepository(searchCountRepositoryFactory()), savedStateHandle,
                            new NetworkStatus(context()), application()));
            // @RegionStringMarker / @CountryCodeMarker: ActivityModule's two String bindings for the graph's region.
            map.put(HomeExploreEatWhereViewModel.class,
                    () -> new HomeExploreEatWhereViewModel(application(), homeExploreRepository(), new NetworkStatus(context()),
                            ActivityModule.INSTANCE.getRegionString(context(), regionId()),
                            ActivityModule.INSTANCE.getCountryCode(ActivityModule.INSTANCE.getCountryModel(context(), regionId())),
                            savedStateHandle));
            // Gets its own QuickSearchTipsApi and tip repository; nothing here is shared with
            // QuickSearchViewModel.
            map.put(SelectRestaurantViewModel.class,
                    () -> new SelectRestaurantViewModel(quickSearchTipRepository(quickSearchTipsApi()), savedStateHandle,
                            new NetworkStatus(context()), application()));
            map.put(QuickSearchViewModel.class, () -> {
                // Built once here and reused twice below, so the tip repository and the history
                // repository go through the same API service object.
                QuickSearchTipsApi api = quickSearchTipsApi();
                QuickSearchTipRepository tips = quickSearchTipRepository(api);
                // The history repository wraps both the shared API and the tips repository, and
                // the view model also gets a new HomeChartService.
                QuickSearchViewModel viewModel = new QuickSearchViewModel(application(), savedStateHandle, tips,
                        new QuickSearchHistoryRepository(api, tips), homeChartService());
                // QuickSearchMembersInjector's two fields, by direct assignment as it does.
                viewModel.fetchLocationDetailMetaDataUseCase = new SearchFilterDataLoader(searchMetaDataRepositoryProvider.get(), ioDispatcher());
                // Both fields are assigned only after the constructor returns, so any code running
                // inside QuickSearchViewModel's constructor or initialisers still sees them unset.
                viewModel.fetchFoodDetailMetaDataUseCase = new TileServiceCompat(searchMetaDataRepositoryProvider.get(), ioDispatcher());
                return viewModel;
            });
            // Every class here is also keyed in viewModelKeys(); adding a view model means adding
            // it in both places.
            return map;
        }

        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            // Empty: no view model in this graph is created through an assisted factory, so
            // HiltViewModelFactory builds each one from the provider map alone.
            return Collections.emptyMap();
        }
    }
}
