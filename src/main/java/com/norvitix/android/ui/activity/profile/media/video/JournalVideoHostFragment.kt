/*
 * Video form of the journal media host: it supplies the video upload icon, the VIDEO media type,
 * one tab per JournalVideoTypeEnum value and an activity-scoped view model seeded from the
 * fragment arguments. When tabs are built, each tab's countryId comes from the view model's
 * regionId, falling back to mCountryId, and the user id and deeplink flag are forwarded from this
 * fragment's arguments.
 */
package com.norvitix.android.ui.activity.profile.media.video

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.norvitix.android.R
import com.norvitix.android.network.models.CountryModel
import com.norvitix.android.ui.activity.profile.media.JournalMediaHostFragment
import com.norvitix.android.ui.activity.profile.media.JournalMediaHostViewModel
import com.norvitix.android.ui.activity.uploadPhoto.PhotoItem
import com.norvitix.android.ui.enums.JournalVideoTypeEnum

class JournalVideoHostFragment : JournalMediaHostFragment() {

    companion object {
        const val TAG = "JournalVideoHostFragment"

        fun newInstance(bundle: Bundle?): JournalVideoHostFragment {
            val jvhf = JournalVideoHostFragment()
            jvhf.arguments = bundle
            return jvhf
        }
    }

    override fun initView() {
        super.initView()
        setUploadIcon(R.drawable.upload_video_aos)
    }

    override fun populateTabs() {
        // Tabs follow the enum's declaration order. Each constant's name is both the tab title and
        // the list's entryPoint.
        JournalVideoTypeEnum.values().forEach {
            tabs.add(
                Tab(it.name, JournalVideoListFragment.newInstance(
                    Bundle().apply {
                        putString("entryPoint", it.name)
                        putInt("countryId", viewModel?.regionId?.value ?: mCountryId)
                        putString("sso_user_id", arguments?.getString("sso_user_id"))
                        // The elvis operator covers null arguments, so the flag is false unless it
                        // was passed as true.
                        putBoolean("entryFromDeeplink", arguments?.getBoolean("entryFromDeeplink", false) ?: false)
                    }
                ))
            )
        }
    }

    override fun mediaType(): PhotoItem.MediaType {
        return PhotoItem.MediaType.VIDEO
    }

    override fun createViewModel(): JournalMediaHostViewModel? {
        // Returns null while detached, because requireActivity would throw there.
        return when {
            activity != null -> {
                // Every fragment of the same activity shares this instance, and each call
                // overwrites its fields from this fragment's arguments.
                ViewModelProvider(requireActivity()).get(JournalVideoHostViewModel::class.java).also {
                    it.regionId.value = arguments?.getInt("countryId", mCountryId) ?: mCountryId
                    it.countryIdText.value = arguments?.getString("country_id", "")
                    it.countries.value = arguments?.getParcelableArrayList<CountryModel>("profile_country_list")
                    // This is 0 when the country list is missing or empty.
                    it.firstRegionId.value = it.countries.value?.firstOrNull()?.regionId ?: 0
                    it.userId.value = arguments?.getString("sso_user_id")
                    it.deeplink.value = arguments?.getBoolean("entryFromDeeplink", false)
                }
            }
            else -> null
        }
    }
}
