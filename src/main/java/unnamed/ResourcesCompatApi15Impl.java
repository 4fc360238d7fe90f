/*
 * Writes an object as a key/value object through a WriterStyle, walking its class and then each
 * superclass until Object. Every instance field that is not static, final or transient is read
 * directly when public, or otherwise through a no-argument getter declared on the same class, with
 * an is-style name tried for boolean fields. Fields with no such getter are skipped, and null
 * values are skipped when the style ignores nulls. Members are separated by writeObjectNext.
 */
package unnamed;

public class ResourcesCompatApi15Impl implements ValueWriter<Object> {

    /** Static, final and transient fields are not written. */
    private static final int SKIPPED_MODIFIERS =
        java.lang.reflect.Modifier.STATIC | java.lang.reflect.Modifier.FINAL | java.lang.reflect.Modifier.TRANSIENT;

    /**
     * Writes the fields of the object, read directly when public and through a getter otherwise.
     *
     * @param object  object to be written
     * @param buffer  output
     * @param encoder output style
     */
    @Override
    public <E> void writeValue(
        final E object, final java.lang.Appendable buffer, final WriterStyle encoder)
        throws java.io.IOException {

        // Any failure, including an IOException from the buffer or reflection errors, is rethrown
        // wrapped in a RuntimeException.
        try {
            Class<? extends Object> classType = object.getClass();
            encoder.writeObjectStart(buffer);
            // Stays false until the first pair is written, so with fields a and b the calls are
            // start, a, next, b, end, with no leading separator.
            boolean member = false;
            // Subclass fields are written before superclass fields.
            while (classType != Object.class) {
                java.lang.reflect.Field[] fields = classType.getDeclaredFields();
                for (java.lang.reflect.Field field : fields) {
                    int fieldModifier = field.getModifiers();
                    // The flags are positive bits, so a nonzero result means at least one of them
                    // is set.
                    if ((fieldModifier & SKIPPED_MODIFIERS) > 0) {
                        continue;
                    }
                    Object fieldValue;
                    if ((fieldModifier & java.lang.reflect.Modifier.PUBLIC) > 0) {
                        fieldValue = field.get(object);
                    } else {
                        String methodName = ITFWriter.getterName(field.getName());
                        java.lang.reflect.Method getter = null;
                        try {
                            // getDeclaredMethod finds only methods declared on this class, not
                            // inherited ones, so the getter must sit in the same class as the
                            // field.
                            getter = classType.getDeclaredMethod(methodName);
                        } catch (Exception e) {
                            // no plain getter
                        }
                        if (getter == null) {

                            Class<?> classField = field.getType();
                            // Both primitive boolean and the Boolean wrapper get the is-style
                            // fallback.
                            if (classField == Boolean.TYPE || classField == Boolean.class) {
                                methodName = ITFWriter.isGetterName(field.getName());
                                try {
                                    getter = classType.getDeclaredMethod(methodName);
                                } catch (NoSuchMethodException e) {
                                    // no is-style getter
                                }
                            }
                        }
                        // A field with no declared getter is left out silently.
                        if (getter == null) {
                            continue;
                        }
                        fieldValue = getter.invoke(object);
                    }
                    // When the style keeps nulls, the null value is passed on to writeKeyValue.
                    if (fieldValue == null && encoder.ignoresNull()) {
                        continue;
                    }
                    if (member) {
                        encoder.writeObjectNext(buffer);
                    } else {
                        member = true;
                    }
                    ShareShortUrlRequest.writeKeyValue(field.getName(), fieldValue, buffer, encoder);
                }
                classType = classType.getSuperclass();
            }
            encoder.writeObjectEnd(buffer);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
