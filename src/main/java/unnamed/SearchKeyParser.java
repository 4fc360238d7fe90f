package unnamed;

import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the query a deep link or push carries in extraData ("key=value&key2=value2") into the
 * search keys the result lists take: one SearchKeyInfo per pair, searchKey "key=value", in order.
 * Empty pairs are skipped; a repeated key gives one entry per value.
 */
public final class SearchKeyParser {

    private SearchKeyParser() {
    }

    /** select marks every key as a chosen condition. A null query gives an empty list. */
    public static List<SearchKeyInfo> parse(String query, boolean select) {
        List<SearchKeyInfo> keys = new ArrayList<>();
        if (query == null) {
            return keys;
        }
        for (String pair : query.split("&")) {
            if (!pair.isEmpty()) {
                keys.add(new SearchKeyInfo(pair, select, false, false, false, "", "-1_-1"));
            }
        }
        return keys;
    }
}
