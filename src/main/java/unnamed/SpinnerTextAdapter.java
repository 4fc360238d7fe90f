package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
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

    /**
     * Told with each row view when the dropdown list is shown (JobApplyFormFragment checks the
     * availability choice 200 ms later).
     */
    public GenericCallback<View> write;

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);
        if (write != null) {
            write.onCallback(view);
        }
        return view;
    }
}
