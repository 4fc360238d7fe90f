/*
 * Lists the user's photos inside a journal host tab. newInstance tags the bundle with the photo
 * media type, and initView swaps in photo-specific empty-state content. loadData binds flows only
 * when a poiId is given, and onCountChanged reports the list's count back to the parent host's
 * tab.
 */
package com.norvitix.android.ui.activity.profile.media.photo

import android.os.Bundle
import com.norvitix.android.R
import com.norvitix.android.ui.activity.profile.media.JournalMediaHostFragment
import com.norvitix.android.ui.activity.profile.media.JournalMediaListFragment
import com.norvitix.android.ui.activity.uploadPhoto.PhotoItem
import com.norvitix.android.ui.enums.ProfileDataType

class JournalPhotoListFragment : JournalMediaListFragment() {
    companion object {
        fun newInstance(dataBundle: Bundle?) =
            JournalPhotoListFragment().also {
                dataBundle?.putString("mediaType", "JOURNAL_PHOTO_TYPE")
                it.arguments = dataBundle
            }
    }

    override fun initView() {
        super.initView()
        binding.emptyImage.setImageResource(R.drawable.emptypage_photo)
        binding.emptyMessage.text = getString(R.string.empty_myphoto_title)
        binding.emptyButton.text = getString(R.string.empty_photo_action)
    }

    override fun loadData() {
        super.loadData()
        // Flows are bound only when a poiId argument exists; without one, only the base loading
        // runs.
        if (arguments != null && arguments?.getString("poiId") != null) {
            bindFlows()
        }
    }

    override fun onCountChanged(count: Int?) {
        // Counts are reported only when this list sits inside a JournalMediaHostFragment.
        if (parentFragment != null && (parentFragment as? JournalMediaHostFragment) != null) {
            // The position of the ProfileDataType entry whose value matches the model's mediaType
            // is used as the tab index, and no match updates nothing.
            ProfileDataType.values().forEachIndexed { _index, _type ->
                if (_type.value().toString() == viewModel?.mediaType?.value) {
                    (parentFragment as JournalMediaHostFragment).updateTabCount(_index, count)
                }
            }
        }
    }

    override fun mediaType(): PhotoItem.MediaType {
        return PhotoItem.MediaType.PHOTO
    }
}
