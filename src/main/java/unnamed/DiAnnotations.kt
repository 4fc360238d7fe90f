package unnamed

// The Hilt, Dagger and javax.inject annotations under the names the renamer gave them. No
// annotation processor reads them: the graph they described is written out by hand in
// GeneratedAppComponent. Each line names the annotation it stood for.

annotation class AppEntryPoint // @HiltAndroidApp
annotation class InjectableEntryPoint // @AndroidEntryPoint
annotation class InjectedFragment // @AndroidEntryPoint
annotation class InjectedEntryPoint // @AndroidEntryPoint
annotation class EntryPointMarker // @AndroidEntryPoint
annotation class InjectionTarget // @Inject (field)
annotation class TextFieldSelectionStateobserveChanges22 // @ApplicationContext
annotation class rsnScriptIntrinsicBLAS_Double // @AndroidEntryPoint
annotation class ActivityEntryPoint // @AndroidEntryPoint (activity)
annotation class FragmentEntryPoint // @AndroidEntryPoint (fragment)
annotation class InjectionEntryPoint // @AndroidEntryPoint (fragment)
