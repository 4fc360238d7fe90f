package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.norvitix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The ranking chart's filter chips: the chart the page opens with is the selected one, and picking
 * another chip leaves only that one selected, so its key alone goes to the chart request.
 */
@RunWith(RobolectricTestRunner.class)
public class ChartFilterListTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void startChartIsSelected() {
        ChartFilterList filters = new ChartFilterList(context, 6);

        assertEquals("bookmarked", filters.getSelectedKey());
        assertEquals(1, filters.getSelectedItems().size());
    }

    @Test
    public void pickingAnotherChipDeselectsTheFirst() {
        ChartFilterList filters = new ChartFilterList(context, 6);

        filters.select("dessert");

        assertEquals("dessert", filters.getSelectedKey());
        assertEquals(1, filters.getSelectedItems().size());
        assertEquals(context.getString(R.string.chart_best_dessert), filters.getSelectedLabel());
    }
}
