/*
 * Holds the state of the restaurant picker as LiveData. SearchResponseHandler takes a quick-search
 * answer and stores its restaurants as ItemModels. On the first successful answer it creates
 * ResultAdapter, and every success ends with a notifyDataSetChanged. The adapter keeps no copy of
 * the results: each bind and each item count reads searchResults again. Row clicks go to the
 * listener that AndroidViewModelFactory passes into the constructor.
 */
package com.norvitix.android.ui.activity.jobs.exp

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.models.QuickSearchPoiModel

/**
 * State of the work experience restaurant picker: the restaurants found for the typed name, the
 * one picked, the list's adapter (rows tagged with their item, clicks go to [clickListener]) and
 * whether a search is running.
 */
class SelectWorkExpViewModel(
    application: Application,
    private val clickListener: View.OnClickListener
) : AndroidViewModel(application) {

    /**
     * Null when the answer or its restaurant list is null. The adapter then counts zero rows.
     */
    val searchResults = MutableLiveData<List<QuickSearchPoiModel.ItemModel>?>()
    val selectedItem = MutableLiveData<QuickSearchPoiModel.ItemModel?>()
    /**
     * Held as LiveData so the view can observe it and attach the adapter once the first search
     * creates it.
     */
    val adapter = MutableLiveData<RecyclerView.Adapter<*>?>()
    /**
     * Starts false, and both handler callbacks set it back to false.
     */
    val isLoading = MutableLiveData<Boolean>(false)

    /** Puts the restaurants of a quick search answer into the list. */
    class SearchResponseHandler(
        private val viewModel: SelectWorkExpViewModel,
        private val keyword: String
    ) : IResponseHandler<QuickSearchPoiModel> {
        override fun onSuccess(requestCode: Int, statusCode: Int, body: ByteArray?, obj: QuickSearchPoiModel?) {
            viewModel.isLoading.value = false
            viewModel.searchResults.value = obj?.restaurants?.map { QuickSearchPoiModel.ItemModel(it) }
            // The adapter is created only once. Later searches reuse it and just notify it.
            if (viewModel.adapter.value == null) {
                viewModel.adapter.value = ResultAdapter(viewModel)
            }
            viewModel.adapter.value?.notifyDataSetChanged()
        }

        // A failure only stops loading, so the previous results stay in the list.
        override fun onFailure(requestCode: Int, statusCode: Int, exception: Exception?, obj: QuickSearchPoiModel?) {
            viewModel.isLoading.value = false
        }
    }

    private class ResultAdapter(private val viewModel: SelectWorkExpViewModel) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // getOrNull gives null for a position past the current list, and the row then shows no
            // text.
            val item = viewModel.searchResults.value?.getOrNull(position)
            (holder.itemView as TextView).text = item?.name
            // The tag carries the item, so the shared click listener can tell rows apart through
            // v.tag.
            holder.itemView.tag = item
            holder.itemView.setOnClickListener(viewModel.clickListener)
        }

        override fun getItemCount(): Int = viewModel.searchResults.value?.size ?: 0
    }
}

/** Builds the picker's view model with its row click listener. */
class AndroidViewModelFactory(
    private val application: Application,
    private val clickListener: View.OnClickListener
) : ViewModelProvider.Factory {
    /**
     * Returns a SelectWorkExpViewModel whatever class is requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        SelectWorkExpViewModel(application, clickListener) as T
}
