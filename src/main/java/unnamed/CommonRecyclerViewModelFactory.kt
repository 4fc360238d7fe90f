/*
 * Hands ViewModelProvider a new CommonRecyclerViewModel on each create, built from the stored
 * application and the adapter LiveData passed in.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.norvitix.android.ui.activity.base.CommonRecyclerViewModel

/**
 * Builds the list pages' CommonRecyclerViewModel around the adapter LiveData the page owns.
 */
class CommonRecyclerViewModelFactory(
    private val application: Application,
    private val liveData: MutableLiveData<MultiTypeAdapter>
) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored, so the unchecked cast holds only when the requested class is
     * CommonRecyclerViewModel or one of its supertypes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        CommonRecyclerViewModel(application, liveData) as T
}
