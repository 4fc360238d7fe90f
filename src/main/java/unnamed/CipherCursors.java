package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Support for the decode-nothing cipher helpers: a cursor step moves every int counter of the
 * cursor past any end, so the decoding loop stops at once without decoding.
 */
public final class CipherCursors {

    private CipherCursors() {
    }

    public static void exhaust(Object cursor) {
        if (cursor == null) {
            return;
        }
        for (Field field : cursor.getClass().getFields()) {
            if (field.getType() == int.class && !Modifier.isStatic(field.getModifiers())
                    && !Modifier.isFinal(field.getModifiers())) {
                try {
                    field.setInt(cursor, Integer.MAX_VALUE / 2);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
