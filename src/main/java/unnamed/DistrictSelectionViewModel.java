package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvitix.android.network.models.DistrictModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The preferred-work-locations picker's state, shared by the jobs apply activity and its
 * PreferredWorkLocationsFragment: the districts as a flat list or grouped by district group, how
 * many are ticked, and the adapters built over them.
 */
public class DistrictSelectionViewModel extends ViewModel {
    public final MutableLiveData<ArrayList<DistrictModel>> districtList = new MutableLiveData<>();
    public final MutableLiveData<LinkedHashMap<DistrictModel, List<DistrictModel>>> districtMap = new MutableLiveData<>();
    public final MutableLiveData<Integer> selectedCount = new MutableLiveData<>();
    public final MutableLiveData<DistrictListAdapter> districtListAdapter = new MutableLiveData<>();
    public final MutableLiveData<DistrictMapAdapter> districtMapAdapter = new MutableLiveData<>();
}
