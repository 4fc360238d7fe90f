/*
 * Uses a plain list of SearchKeyInfo as the condition store and calls SearchKeyHelper's static
 * methods on it. putSearchKey comes in two forms: one takes key and value as separate arguments,
 * and one takes a single "key=value" string. Every lookup reads back the same list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * Search conditions as the list screens build them: setting a key replaces its earlier value, the
 * radius is read in kilometres and sent in metres, and the value map splits comma lists.
 */
public class SearchKeyHelperTest {

    @Test
    public void settingAKeyReplacesItsEarlierValue() {
        List<SearchKeyInfo> keys = new ArrayList<>();
        SearchKeyHelper.putSearchKey(keys, "regionId", "0", true, "");
        SearchKeyHelper.putSearchKey(keys, "sortBy", "Distance", true, "");
        SearchKeyHelper.putSearchKey(keys, "regionId", "2", true, "");
        // Three puts give two entries, because the second regionId replaced "0" rather than adding
        // a duplicate.
        assertEquals(2, keys.size());
        assertEquals("2", SearchKeyHelper.getValue(keys, "regionId"));
        assertTrue(SearchKeyHelper.hasValue(keys, "sortBy", "Distance"));
        SearchKeyHelper.removeSearchKey(keys, "sortBy");
        assertFalse(SearchKeyHelper.containsKey(keys, "sortBy"));
        assertNull(SearchKeyHelper.getValue(keys, "sortBy"));
    }

    @Test
    public void distanceIsMetresAndAbsentForANameSearch() {
        List<SearchKeyInfo> keys = new ArrayList<>();
        SearchKeyHelper.putSearchKey(keys, "withinDistance=1.5", "");
        // 1.5 kilometres × 1000 = 1500 metres.
        assertEquals(1500, SearchKeyHelper.getDistance(keys));
        SearchKeyHelper.putSearchKey(keys, "poiName=noodle", "");
        // Once a poiName key is added, getDistance gives 0.
        assertEquals(0, SearchKeyHelper.getDistance(keys));
    }

    @Test
    public void valueMapSplitsListsAndDropsEmptyValues() {
        List<SearchKeyInfo> keys = new ArrayList<>();
        SearchKeyHelper.putSearchKey(keys, "districtId=1,2", "");
        SearchKeyHelper.putSearchKey(keys, "geo=", "");
        Map<String, List<String>> map = SearchKeyHelper.toValueMap(keys, false);
        // "1,2" is split at the comma into two values. geo= has an empty value and gets no entry
        // at all.
        assertEquals(Arrays.asList("1", "2"), map.get("districtId"));
        assertFalse(map.containsKey("geo"));
    }
}
