package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.norvitix.android.R;

/**
 * A spinner over plain strings (appellations, birth-year ranges), on the app's spinner row
 * layouts, as AdvancedSearchCriterionActivity builds its ArrayAdapter.
 */
public class SpinnerTextAdapter extends ArrayAdapter<String> {

    public SpinnerTextAdapter(Context context, String[] items) {
        super(context, R.layout.or_spinner_item, items);
        setDropDownViewResource(R.layout.or_spinner_dropdown_item);
    }
}
