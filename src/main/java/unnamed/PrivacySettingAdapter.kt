package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.network.models.ShareSettingListModel
import com.norvitix.android.ui.activity.settings.privacy.PrivacySettingItemViewModel

/**
 * The privacy settings list: one switch row (PrivacySettingItemViewModel) per share setting the
 * server returned; every row reports its errors to the two LiveData of the screen's view model.
 */
class PrivacySettingAdapter(
    settings: List<ShareSettingListModel>?,
    httpError: MutableLiveData<Pair<Int, () -> Unit>>,
    apiError: MutableLiveData<Pair<Exception, () -> Unit>>
) : RecyclerView.Adapter<PrivacySettingAdapter.Holder>() {
    private val items = settings.orEmpty().map { PrivacySettingItemViewModel(it, httpError, apiError) }

    class Holder(val binding: ItemPrivacySettingBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemPrivacySettingBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.setViewModel(items[position])
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = items.size
}
