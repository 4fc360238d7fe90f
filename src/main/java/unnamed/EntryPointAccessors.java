package unnamed;

import android.app.Application;
import android.content.Context;

import java.lang.annotation.Annotation;

/**
 * Static utility methods for accessing Hilt entry points.
 */
public final class EntryPointAccessors {

    /**
     * Returns the instance of a Hilt entry point.
     *
     * @param context context whose application is used to retrieve the entry point instance.
     * @param entryPoint entry point class.
     */
    @com_alibaba_ariver_app_api_ExtOpt64
    public static <T> T getEntryPoint(Context context, Class<T> entryPoint) {
        // Entry points are looked up through the application found from this context, not through
        // the context itself.
        Application appContext = executeDoubleScript.esY_(context);
        // The cast below needs the application to implement GeneratedComponentManagerHolder. This
        // check carries the message to show when it does not.
        getGhostView.setCustomHttpHeaders(
                appContext instanceof GeneratedComponentManagerHolder,
                "Expected application to implement GeneratedComponentManagerHolder. Check that "
                        + "you're passing in an application context that uses Hilt. Application "
                        + "class found: %s",
                appContext.getClass());
        setDeviceRedirectUri earled = ((GeneratedComponentManagerHolder) appContext).o_();
        // An early component only serves entry points that carry the early annotation
        if (earled instanceof nativeSetByteBuffer) {
            // Entry points without the getClassPathEntry annotation are turned away here. The
            // message sends those callers to EntryPoints.get().
            getGhostView.setCustomHttpHeaders(hasAnnotation(entryPoint, getClassPathEntry.class),
                    "%s should be called with EntryPoints.get() rather than EarlyEntryPoints.get()",
                    entryPoint.getCanonicalName());
            return entryPoint.cast(((nativeSetByteBuffer) earled).getAuthRequestContext());
        } else {
            // Any other component manager goes through the regular EntryPoints lookup on the
            // application.
            return EntryPoints.get(appContext, entryPoint);
        }
    }

    /**
     * Matches annotation types exactly. A subtype of annotationClass, or an annotation that only
     * carries it, does not count.
     */
    private static boolean hasAnnotation(
            Class<?> entryPoint, Class<? extends Annotation> annotationClass) {

        for (Annotation annotation : entryPoint.getAnnotations()) {
            if (annotation.annotationType().equals(annotationClass)) {
                return true;
            }
        }
        return false;
    }

    private EntryPointAccessors() {
    }
}
