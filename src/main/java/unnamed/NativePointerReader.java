/*
 * Reads native handle values kept in private long fields of two model classes through reflection.
 * Each method returns 0 for a null model or when the field is missing or cannot be accessed.
 */
package unnamed;

import com.bytedance.ies.cutsameconsumer.templatemodel.TemplateModel;
import com.bytedance.ies.nle.editor_jni.NLEModel;

import java.lang.reflect.Field;

public class NativePointerReader {

    public static long getTemplatePointer(TemplateModel model) {
        if(model == null) return 0;
        try {
            Field field = TemplateModel.class.getDeclaredField("getJSHierarchy");
            if(field == null) return 0;
            field.setAccessible(true);
            return field.getLong(model);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        // Every failure returns 0, so a caller cannot tell a missing field from a stored value of
        // 0.
        return 0;
    }

    public static long getNlePointer(NLEModel model) {
        if(model == null) return 0;
        try {
            Field field = NLEModel.class.getDeclaredField("swigCPtr");
            if(field == null) return 0;
            field.setAccessible(true);
            return field.getLong(model);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
