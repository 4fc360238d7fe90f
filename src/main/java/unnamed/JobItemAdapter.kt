/*
 * Shows a job list in a RecyclerView through data binding. View models are built once from the
 * LiveData's value at construction, while getItemCount reads the LiveData again on every call.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.R
import com.norvitix.android.network.models.job.JobListModel

class JobItemAdapter(private val jobs: MutableLiveData<JobListModel>, actionHandler: JobCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Built once: each JobViewModel gets its own entry plus the whole list, paging and handler. A
     * null element throws through !!, and a null value or null data leaves items null.
     */
    private val items: List<JobViewModel>? = jobs.value?.data?.map {
        JobViewModel(it!!,jobs.value?.data,jobs.value?.paging,actionHandler)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as ItemHolder,position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemHolder(parent,viewType)
    }

    lateinit var binding: ItemSr2JobBinding

    fun createItemHolder(parent: ViewGroup, viewType: Int): ItemHolder{
        // Each new holder overwrites this field, so it refers only to the most recently inflated
        // row.
        binding = DataBindingUtil.inflate<ItemSr2JobBinding>(LayoutInflater.from(parent.context), R.layout.item_sr2_job, parent, false)
        return ItemHolder(binding);
    }

    override fun getItemCount(): Int {
        return jobs.value?.data?.size ?:0
    }

    fun bindItem(holder:  ItemHolder, position: Int) {
         // getOrNull binds null instead of throwing when the position is past the snapshot, e.g.
         // position 3 when two view models were built.
         holder.bind(items?.getOrNull(position))

        //hack for single item layout
        if(itemCount==1){
            // The cast holds only when the RecyclerView uses a GridLayoutManager. MATCH_PARENT
            // then stretches the lone item across the full width.
            val layoutParams = DataBindingUtil.getBinding<ItemSr2JobBinding>(holder.itemView)!!.itemContainer.getLayoutParams() as GridLayoutManager.LayoutParams;
            layoutParams.width = GridLayoutManager.LayoutParams.MATCH_PARENT
        }
    }

    inner class ItemHolder(private val binding: ItemSr2JobBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: JobViewModel?) {
            binding.setItem(data)
        }
    }
}
