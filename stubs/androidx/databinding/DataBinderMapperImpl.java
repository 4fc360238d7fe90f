// Stand-in for androidx.databinding.DataBinderMapperImpl, the app-level mapper the data-binding
// compiler generates into every app: it merges the app module's mapper. The app's mapper is looked
// up by name so that this stand-in compiles while that class is still outside the build.
package androidx.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    static final String APP_MAPPER = "com.norvitix.android.DataBinderMapperImpl";

    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        }
    }
}
