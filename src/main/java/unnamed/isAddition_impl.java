package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

/**
 * The service whose suspend call SurfaceView.getNews forwards to, after filling in the default for
 * optionalText.
 */
public interface isAddition_impl {
    Object isCompatVectorFromResourcesEnabled(Map params, int firstValue, int secondValue, int thirdValue, boolean flag,
            String optionalText, int fourthValue, List items, String text, Continuation continuation);
}
