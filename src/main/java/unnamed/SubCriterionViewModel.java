package unnamed;

import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableField;

import com.norvitix.android.ui.activity.sr1.list.SearchTag;

import java.util.List;
import java.util.Map;

/**
 * Base of the advanced search sub-criterion tabs' view models (cuisine and dish lists): the
 * criteria and tags selected so far, at most maxSelectedRowCount rows, and the confirm/cancel
 * buttons' listeners that the fragment sets. Each kind loads its own list in initialize.
 */
public abstract class SubCriterionViewModel {
    public final int maxSelectedRowCount;
    public Map<String, List<String>> searchCriteria;
    public List<SearchTag> selectedTags;
    public final ObservableField<View.OnClickListener> confirmClickListener = new ObservableField<>();
    public final ObservableField<View.OnClickListener> cancelClickListener = new ObservableField<>();

    protected SubCriterionViewModel(int maxSelectedRowCount, Map<String, List<String>> searchCriteria, List<SearchTag> selectedTags) {
        this.maxSelectedRowCount = maxSelectedRowCount;
        this.searchCriteria = searchCriteria;
        this.selectedTags = selectedTags;
    }

    public abstract void initialize(Context context);
}
