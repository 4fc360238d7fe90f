/*
 * Shows a horizontal list of filters and stores each picked filter, with the current intensity, in
 * a view model taken from the host activity. The intensity bar is shown only while a filter is
 * set. onCreate must fetch the view model first, because bindViews reads it. The list's adapter is
 * built only when the asynchronous filter fetch calls back. Two buttons switch the model's
 * useEffectPercent flag, the start button also posts "start" on the LiveDataBus, and that button's
 * background follows the model's record mode.
 */
package com.dalrivio.verecorder.record.demo.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalrivio.verecorder.R
import com.dalrivio.verecorder.record.LiveDataBus
import com.dalrivio.verecorder.record.demo.PreviewViewModel
import com.dalrivio.verecorder.record.demo.struct.RecordMode
import com.dalrivio.verecorder.record.view.ProgressBar
import unnamed.EffectResources
import unnamed.FilterAdapter
import unnamed.FilterSource
import unnamed.getFilterModel

class FilterFragment : Fragment() {
    /**
     * Assigned only inside the fetchFilters callback, so reading it before the filters arrive
     * throws.
     */
    private lateinit var filterAdapter: FilterAdapter
    private lateinit var viewModel: PreviewViewModel
    private lateinit var filterProgressBar: ProgressBar
    private lateinit var filterList: RecyclerView
    private lateinit var bottomStart: View
    private lateinit var progressContainer: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = requireActivity().getFilterModel()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.recorder_fragment_filter, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)

        observeMode()

        // Restores the bar's visibility from a filter that was already chosen, for example when
        // the view is rebuilt.
        progressContainer.visibility = if (viewModel.filterFile.value == null) View.INVISIBLE else View.VISIBLE
        // Build the adapter once the filter list has been loaded
        (EffectResources.instance.getFilterSource() as FilterSource).fetchFilters { filter ->
            val filterAdapter = FilterAdapter();
            filterAdapter.addItems(filter)
            filterAdapter.onItemClick = { item, pos ->
                viewModel.filterFile.value = item
                viewModel.filterIntensity.value = filterProgressBar.getProgress()
                progressContainer.visibility = if (item == null) View.INVISIBLE else View.VISIBLE
                this.filterAdapter.setSelectedPosition(pos)
            }
            // Set before the adapter is attached, so the click handler's this.filterAdapter is
            // initialised by the time any item can be clicked.
            this.filterAdapter = filterAdapter;
            filterList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            filterList.adapter = this.filterAdapter
            // Only highlights the first entry; filterFile is not written here.
            filterAdapter.setSelectedPosition(0)
        }
    }

    private fun bindViews(view: View) {
        filterList = view.findViewById<RecyclerView>(R.id.filter_list)
        progressContainer = view.findViewById(R.id.progress_container)
        filterProgressBar = view.findViewById<ProgressBar>(R.id.filter_pb).apply {
            // Starts at the stored intensity, or 0 when none has been set.
            progress = viewModel.filterIntensity.value ?: 0f
            setOnProgressChangedListener { progressBar, fl, b, i ->
                viewModel.filterIntensity.value = fl
            }
        }
        bottomStart = view.findViewById<View>(R.id.bottom_start).apply {
            setOnClickListener {
                // Turns percent mode off before asking the recorder to start.
                viewModel.useEffectPercent.value = false
                //返回开始录制
                LiveDataBus.getInstance().with("start", String::class.java).postValue("start")
            }
        }
        view.findViewById<View>(R.id.iv_ok).setOnClickListener {
            viewModel.useEffectPercent.value = true
        }
    }

    private fun observeMode() {
        // Tied to the view lifecycle, and it touches bottomStart, so it must run after bindViews.
        // Modes other than VIDEO and PIC keep the current background.
        viewModel.recordMode.observe(viewLifecycleOwner) { mode: RecordMode ->
            if (mode == RecordMode.VIDEO) {
                bottomStart.setBackgroundResource(R.drawable.bt_video_selector)
            } else if (mode == RecordMode.PIC) {
                bottomStart.setBackgroundResource(R.drawable.bt_pic_selector)
            }
        }
    }
}
