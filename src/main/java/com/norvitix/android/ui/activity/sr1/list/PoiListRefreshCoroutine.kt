/*
 * Applies one page of search results to the list view model. The search runs on the calling
 * dispatcher. Everything that touches the adapter or LiveData runs on the main thread: merging
 * search keys, creating the adapter once, adding first-page extras, appending rows and toggling
 * the footer. Load-more signals come back through reloadIfIdle.
 */
package com.norvitix.android.ui.activity.sr1.list

import androidx.lifecycle.MutableLiveData
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.EmptyResultItem
import unnamed.HeaderItem
import unnamed.LoadMoreListener
import unnamed.MultiTypeAdapter
import unnamed.SearchKeyInfoUtils

// Several view model members are reached through NewPoiListViewModel.dispatch,
// which picks the member from the pair of int keys passed with the arguments.
internal class PoiListRefreshCoroutine(
    private val viewModel: NewPoiListViewModel,
    private val fragment: NorviTixSuperFragment
) {

    suspend fun refresh() {
        val result = NewPoiListViewModel.search(viewModel)
        // setValue and adapter changes must run on the main thread, and a null result skips every
        // step inside.
        withContext(Dispatchers.Main) {
            result?.let {
                val searchKeyInfos: List<SearchKeyInfo> = SearchKeyInfoUtils.merge(
                    viewModel.searchKeys,
                    it.hideAndSelectedSearchOptions
                )
                // The merged list is built before clearing because merge reads
                // viewModel.searchKeys; clearing first would keep only the options from the
                // response.
                viewModel.searchKeys.clear()
                viewModel.searchKeys.addAll(searchKeyInfos)
                // The adapter LiveData is filled only while it is empty, so later refreshes reuse
                // the same adapter and its load-more listener.
                if ((NewPoiListViewModel.dispatch(
                        arrayOf<Any>(viewModel), -739358816, 739358824, System.identityHashCode(viewModel)
                    ) as MutableLiveData<MultiTypeAdapter?>).value == null
                ) {
                    (NewPoiListViewModel.dispatch(
                        arrayOf<Any>(viewModel), -739358816, 739358824, System.identityHashCode(viewModel)
                    ) as MutableLiveData<MultiTypeAdapter?>).value = MultiTypeAdapter().apply {
                        // Each load-more signal goes through reloadIfIdle, so a signal that
                        // arrives during a load is dropped rather than queued.
                        setOnLoadMoreListener(LoadMoreListener(LoadMoreListener.Callback { reloadIfIdle(viewModel, fragment) }))
                    }
                }

                // first page
                if (NewPoiListViewModel.dispatch(
                        arrayOf<Any>(viewModel), 1880994097, -1880994094, System.currentTimeMillis().toInt()
                    ) as Int == 0
                ) {
                    (NewPoiListViewModel.dispatch(
                        arrayOf<Any>(viewModel), -739358816, 739358824, System.identityHashCode(viewModel)
                    ) as MutableLiveData<MultiTypeAdapter?>).value?.addItem(HeaderItem())
                    // Both branches bind the same two parts; only their order differs, with format
                    // 1 binding the banner before the result header.
                    if (it.bannerDisplayFormat == 1) {
                        NewPoiListViewModel.bindBanner(viewModel, it)
                        NewPoiListViewModel.bindResultHeader(viewModel, fragment, it)
                    } else {
                        NewPoiListViewModel.bindResultHeader(viewModel, fragment, it)
                        NewPoiListViewModel.bindBanner(viewModel, it)
                    }
                    // This runs only on the first page and only when at least one result came
                    // back.
                    if (it.paginationResult?.results?.isNotEmpty() == true) {
                        NewPoiListViewModel.dispatch(
                            arrayOf<Any>(viewModel), -1996719535, 1996719537, System.currentTimeMillis().toInt()
                        )
                    }
                }
                val paginationResult = it.paginationResult
                val poiList = paginationResult?.results
                poiList?.let { results ->
                    val resultInOtherRegions = it.resultInOtherRegions
                    val searchTitle = it.searchTitle
                    // A null, empty or whitespace-only title counts as absent.
                    val hasSearchTitle = !searchTitle.isNullOrBlank()
                    // This runs for every page whose list is non-null, including an empty one, and
                    // passes the rows together with the region data and the title flag.
                    NewPoiListViewModel.dispatch(
                        arrayOf<Any>(viewModel, fragment, results, resultInOtherRegions, hasSearchTitle),
                        -1281003011,
                        1281003016,
                        System.currentTimeMillis().toInt()
                    )
                }
                // This is true for both a null list and an empty one. The empty-state item and the
                // 0f value are set only on the first page, so an empty later page adds nothing
                // here.
                if (it.paginationResult?.results.isNullOrEmpty()) {
                    if (NewPoiListViewModel.dispatch(
                            arrayOf<Any>(viewModel), 1880994097, -1880994094, System.currentTimeMillis().toInt()
                        ) as Int == 0
                    ) {
                        (NewPoiListViewModel.dispatch(
                            arrayOf<Any>(viewModel), -739358816, 739358824, System.identityHashCode(viewModel)
                        ) as MutableLiveData<MultiTypeAdapter?>).value?.addItem(
                            EmptyResultItem(true, false, viewModel.getEmptyStateData())
                        )
                        (NewPoiListViewModel.dispatch(
                            arrayOf<Any>(viewModel), -1825459010, 1825459021, System.identityHashCode(viewModel)
                        ) as MutableLiveData<Float>).value = 0f
                    }
                }
                // After the optional reset of this Int LiveData, the adapter is notified once. Its
                // footer is then shown only when the page holds at least 20 results: 20 shows it,
                // while 7, or a null list counted as 0, hides it.
                if (it.showPartnerWithUs) {
                    (NewPoiListViewModel.dispatch(
                        arrayOf<Any>(viewModel), 538543995, -538543983, System.identityHashCode(viewModel)
                    ) as MutableLiveData<Int>).value = 0
                }
                (NewPoiListViewModel.dispatch(
                    arrayOf<Any>(viewModel), -739358816, 739358824, System.identityHashCode(viewModel)
                ) as MutableLiveData<MultiTypeAdapter?>).value?.notifyDataSetChanged()

                // a full page means more results may follow
                (NewPoiListViewModel.dispatch(
                    arrayOf<Any>(viewModel), -739358816, 739358824, System.identityHashCode(viewModel)
                ) as MutableLiveData<MultiTypeAdapter?>).value?.setShowFooter(
                    !(
                        (
                            it.paginationResult?.results?.size ?: 0
                            ) < Integer.parseInt("20")
                        ),
                )
            }
        }
    }

    private fun reloadIfIdle(
        viewModel: NewPoiListViewModel,
        fragment: NorviTixSuperFragment
    ) {
        // Only a loadingState of exactly false starts the next page; true, or null before any
        // value is set, ignores the request.
        if (viewModel.loadingState.value == false) {
            viewModel.loadNextPage(fragment)
        }
    }
}
