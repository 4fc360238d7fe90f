package unnamed

import kotlin.reflect.KClass

// The Hilt, Dagger and javax.inject annotations under the names the renamer gave them. No
// annotation processor reads them: the graph they described is written out by hand in
// GeneratedAppComponent. Each line names the annotation it stood for.

annotation class AppEntryPoint // @HiltAndroidApp
annotation class InjectableEntryPoint // @AndroidEntryPoint
annotation class InjectedFragment // @AndroidEntryPoint
annotation class InjectedEntryPoint // @AndroidEntryPoint
annotation class EntryPointMarker // @AndroidEntryPoint
annotation class InjectionTarget // @Inject (field)
annotation class updatePosition // @Module (+ @InstallIn)
annotation class BindingModule // @Module
annotation class ModuleMarker // @Module
annotation class replaceSystemWindowInsets // @Provides
annotation class ProvidesMethod // @Provides
annotation class ProvidesMarker // @Provides
annotation class ProvidedValue // @Provides
annotation class table // @Binds
annotation class BindsMethod // @Binds
annotation class DelegateBinding // @Binds
annotation class putBasicNodeInfo // @IntoMap
annotation class IntoMapBinding // @IntoMap
annotation class MapEntry // @IntoMap
annotation class updateVisuals(val getAuthRequestContext: KClass<*>) // @ClassKey / @LazyClassKey
annotation class ViewModelKey(val value: KClass<*>) // @ClassKey (view model)
annotation class onAudioFocusChange(val getAuthRequestContext: String) // @StringKey
annotation class TextFieldSelectionStateobserveChanges22 // @ApplicationContext
annotation class AssistedFactoryMarker // @AssistedFactory
annotation class rsnScriptIntrinsicBLAS_Double // @AndroidEntryPoint
annotation class ActivityEntryPoint // @AndroidEntryPoint (activity)
annotation class FragmentEntryPoint // @AndroidEntryPoint (fragment)
annotation class InjectionEntryPoint // @AndroidEntryPoint (fragment)
