/*
 * Shows a profile's video list inside the media host. It tags its arguments with a video media
 * type, fills the empty state with video image and text, and reports item counts back to the host
 * fragment's tabs.
 */
package com.norvitix.android.ui.activity.profile.media.video

import android.os.Bundle

import com.norvitix.android.R
import com.norvitix.android.ui.activity.profile.media.JournalMediaHostFragment
import com.norvitix.android.ui.activity.profile.media.JournalMediaListFragment
import com.norvitix.android.ui.activity.uploadPhoto.PhotoItem
import com.norvitix.android.ui.enums.JournalVideoTypeEnum

class JournalVideoListFragment : JournalMediaListFragment() {

    companion object {
        @JvmField val TAB_INDEX = 0
        
        fun newInstance(args: Bundle?): JournalVideoListFragment {
            val fragment = JournalVideoListFragment()
            // Writes into the caller's own bundle. A null bundle leaves the fragment with no
            // arguments and so no media type.
            args?.putString("mediaType", "JOURNAL_VIDEO_TYPE")
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView() {
        super.initView()

        binding.emptyImage.setImageResource(R.drawable.video_emptyicon)
        binding.emptyMessage.text = getString(R.string.empty_public_video_message)
        binding.emptyButton.text = getString(R.string.empty_video_button)
    }

    override fun onCountChanged(headCount: Int?) {
        if (parentFragment != null && parentFragment is JournalMediaHostFragment) {
            // The tab index is the position of the enum constant whose name equals the view
            // model's media type. With no match, or with no host parent, no tab is updated.
            JournalVideoTypeEnum.values().forEachIndexed { index, type ->
                if (type.name == viewModel?.mediaType?.value) {
                    (parentFragment as JournalMediaHostFragment).updateTabCount(index, headCount)
                }
            }
        }
    }

    override fun mediaType(): PhotoItem.MediaType {
        return PhotoItem.MediaType.VIDEO
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.recyclerView.clearOnScrollListeners()
    }
}
