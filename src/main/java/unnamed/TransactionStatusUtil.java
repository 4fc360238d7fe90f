package unnamed;

import com.brirara.android.MessageType;
import com.brirara.android.TransactionStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Utility class with helper functions for working with transaction status and message types.
 */
public final class TransactionStatusUtil {

    /**
     * Statuses checked by {@link #isAuthenticatedStatus(TransactionStatus)}.
     */
    private static final List<TransactionStatus> authenticatedStatuses =
            new ArrayList<TransactionStatus>(Arrays.asList(TransactionStatus.AUTHENTICATED, TransactionStatus.NOT_AUTHENTICATED));

    /**
     * Message types checked by {@link #isResponseOrError(MessageType)}.
     */
    private static final List<MessageType> messageTypes =
            new ArrayList<MessageType>(Arrays.asList(MessageType.C_RES, MessageType.ERROR));

    /**
     * @param status status to be checked
     * @return {@code true} when the status is AUTHENTICATED or NOT_AUTHENTICATED.
     */
    public static boolean isAuthenticatedStatus(TransactionStatus status) {
        // Uses equals. A null status gives false, because neither list holds null.
        return authenticatedStatuses.contains(status);
    }

    /**
     * @param value {@link MessageType} to be checked.
     * @return {@code true} if the message type is C_RES or ERROR.
     */
    public static boolean isResponseOrError(MessageType value) {
        // A null value gives false.
        return messageTypes.contains(value);
    }

    /**
     * Returns the enum constant whose value equals the given {@link Object}.
     *
     * @param enumerator {@link Enum} {@link Class} used for mapping the {@link Object}.
     * @param value value to look for.
     * @param <E> an enum type that exposes a value.
     * @return the matching constant or {@code null} if no matching value was found.
     */
    public static <E extends Enum<E> & HasValue> E findEnumByValue(Class<E> enumerator, Object value) {
        // Compares by calling equals on the constant's value, so the types must match. An Integer
        // 1 does not match a constant whose value is Long 1L. With no match, the result is null.
        E result = null;
        for (E enumItem : enumerator.getEnumConstants()) {
            if (enumItem.getValue().equals(value)) {
                result = enumItem;
                // Stops at the first match in declaration order, so when values repeat, the
                // earlier constant wins.
                break;
            }
        }
        return result;
    }


    }
