package unnamed;

import java.util.List;

/** List helper of the 3-D Secure SDK. */
public final class ListUtils {
    private ListUtils() {
    }

    public static <T> T firstOrNull(List<T> list) {
        return list == null || list.isEmpty() ? null : list.get(0);
    }
}
