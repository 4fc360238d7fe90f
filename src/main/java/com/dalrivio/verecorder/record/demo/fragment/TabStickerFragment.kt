/*
 * Hosts a tabbed pager of sticker pages, builds one StickerListFragment per loaded page, and
 * relays the chosen sticker file into the shared PreviewViewModel. StickerHelper loads the pages
 * asynchronously. setPages then wires each page's onFileReady so that a pick publishes the file
 * and clears the selection left on whichever page was picked from before. The reset button clears
 * the file and every page's selection. The confirm and start buttons set stickerConfirmed, and
 * start also posts a "start" event on LiveDataBus.
 */
package com.dalrivio.verecorder.record.demo.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.dalrivio.verecorder.R
import com.dalrivio.verecorder.record.LiveDataBus
import com.dalrivio.verecorder.record.demo.PreviewViewModel
import com.dalrivio.verecorder.record.demo.struct.RecordMode
import com.volcengine.ck.res.bean.StickerPageInfo
import unnamed.getFilterModel
import unnamed.StickerHelper
import unnamed.StickerPagerAdapter
import unnamed.ToastUtils

class TabStickerFragment : Fragment() {

    private lateinit var viewPager: ViewPager
    private lateinit var tabLayout: TabLayout
    private lateinit var viewModel: PreviewViewModel
    private val fragments = ArrayList<StickerListFragment>()
    /**
     * Holds the page whose sticker was picked last. It is compared by identity with the page
     * reporting a new file.
     */
    private var currentFragment: StickerListFragment? = null
    private lateinit var resetButton: ImageView
    private lateinit var startButton: View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.recorder_fragment_identify, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.setBackgroundColor(ActivityCompat.getColor(requireContext(), R.color.transparent))
        viewModel = requireActivity().getFilterModel()
        // VIDEO and PIC each pick a start-button background. Any other mode leaves the current
        // background as it is.
        viewModel.recordMode().observe(viewLifecycleOwner) {
            if (it == RecordMode.VIDEO) {
                startButton.setBackgroundResource(R.drawable.bt_video_selector)
            } else if (it == RecordMode.PIC) {
                startButton.setBackgroundResource(R.drawable.bt_pic_selector)
            }
        }
        viewPager = view.findViewById(R.id.vp_identify)
        tabLayout = view.findViewById(R.id.tl_identify)
        resetButton = view.findViewById(R.id.ic_sticker_reset)
        view.findViewById<View>(R.id.tv_reset).visibility = View.GONE
        view.findViewById<View>(R.id.iv_ok).setOnClickListener(this::onConfirmClick)
        startButton = view.findViewById(R.id.bottom_start)
        startButton.setOnClickListener(this::onStartClick)
        // On success, setPages receives the page list. Failures map the same five codes to
        // messages as StickerListFragment does, and any other code shows nothing.
        StickerHelper.instance.loadStickers(this::setPages) { code: Int, desc: String ->
            when (code) {
                -3 -> ToastUtils.show(
                    requireContext().getString(R.string.file_check_fail)
                )

                -6 -> ToastUtils.show(
                    requireContext().getString(R.string.file_not_prepared)
                )

                -4 -> ToastUtils.show(
                    requireContext().getString(R.string.unzip_fail)
                )

                -2 -> ToastUtils.show(
                    requireContext().getString(R.string.network_needed)
                )

                -1 -> ToastUtils.show(
                    requireContext().getString(R.string.resource_download_fail)
                )
            }
        }
    }

    /** 显示识别内容列表 */
    private fun setPages(pages: List<StickerPageInfo>) {
        val titles = ArrayList<String>()
        // Clearing first keeps a repeated load from appending a second set of pages.
        fragments.clear()
        pages.forEach { item ->
            titles.add(item.title)
            val stickerFragment = StickerListFragment()
            // Suppose the user picks on page 0, then on page 2. The second pick sets the file,
            // calls resetSelection on page 0, and makes page 2 current. Further picks on page 2
            // only replace the file.
            stickerFragment.onFileReady = { file, monitor ->
                viewModel.stickerFile().value = file
                if (currentFragment != monitor) {
                    // 如果目前的fragment及选中项目，则重置
                    currentFragment?.resetSelection()
                    currentFragment = monitor
                }
            }
            // Items are given before the page is attached, which matches setItems posting no
            // adapter notification.
            stickerFragment.setItems(item.list)
            fragments.add(stickerFragment)
        }
        val adapter = StickerPagerAdapter(childFragmentManager, fragments, titles)
        viewPager.adapter = adapter
        // Keeps every page's fragment retained by the pager rather than dropped when it is swiped
        // out of range.
        viewPager.offscreenPageLimit = fragments.size
        tabLayout.setupWithViewPager(viewPager)
        // The reset listener is attached only once pages exist, so tapping reset before loading
        // finishes does nothing.
        resetButton.setOnClickListener(this::onResetClick)
    }

    private fun onConfirmClick(view: View) {
        viewModel.stickerConfirmed().value = true
    }

    private fun onStartClick(view: View) {
        // Starting marks the sticker as not confirmed before posting the start event.
        viewModel.stickerConfirmed().value = false
        val bus = LiveDataBus.getInstance()
        bus.with("start", String::class.java).postValue("start")
    }

    private fun onResetClick(view: View) {
        // currentFragment is left as it is. A later pick on that same page therefore resets no
        // other page, which is fine, since all pages were just cleared.
        viewModel.stickerFile().value = null
        fragments.forEach {
            it.resetSelection()
        }
    }

}
