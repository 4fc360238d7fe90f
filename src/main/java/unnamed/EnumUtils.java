package unnamed;

/** Code lookups of the 3-D Secure enums (3-D Secure SDK). */
public final class EnumUtils {
    private EnumUtils() {
    }

    public static <E extends Enum<E> & ValuedEnum> E fromCode(Class<E> type, String code) {
        return ProtocolValues.fromValue(type, code);
    }

    /** Whether value is a constant whose code leads back to it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static boolean isRecognized(ValuedEnum value) {
        return value instanceof Enum
                && ProtocolValues.fromValue(((Enum) value).getDeclaringClass(), String.valueOf(value.getValue())) == value;
    }
}
