/*
 * Sets up the photo journal host in three steps. newInstance tags the incoming bundle as the photo
 * media type, createViewModel seeds an activity-scoped JournalPhotoHostViewModel from that bundle,
 * and populateTabs builds one tab per JournalPhotoTypeEnum value. populateTabs reads the view
 * model's region values, so it falls back to mCountryId and mRegionID whenever the model or those
 * values are null. Tab 0 shows restaurant photos, and every later tab shows the user's own photos.
 */
package com.norvitix.android.ui.activity.profile.media.photo

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.norvitix.android.network.models.CountryModel
import com.norvitix.android.ui.activity.profile.media.JournalMediaHostFragment
import com.norvitix.android.ui.activity.profile.media.JournalMediaHostViewModel
import com.norvitix.android.ui.activity.uploadPhoto.PhotoItem
import com.norvitix.android.ui.enums.JournalPhotoTypeEnum

class JournalPhotoHostFragment : JournalMediaHostFragment() {

    companion object {
        fun newInstance(bundle: Bundle?): JournalPhotoHostFragment {
            return JournalPhotoHostFragment().also {
                // A null bundle leaves the fragment with no arguments at all, so no mediaType is
                // set.
                bundle?.putString("mediaType", "JOURNAL_PHOTO_TYPE")
                it.arguments = bundle
            }
        }
    }

    override fun populateTabs() {
        JournalPhotoTypeEnum.values().forEachIndexed { _index, _, ->
            val dataBundle = Bundle()
            // entryPoint is the tab index as text, so the third tab receives "2".
            dataBundle.putString("entryPoint", _index.toString())
            // The country id comes from the model's regionId, which createViewModel fills from the
            // countryId argument.
            dataBundle.putInt("countryId", viewModel?.regionId?.value ?: mCountryId)
            dataBundle.putString("sso_user_id", arguments?.getString("sso_user_id"))
            dataBundle.putInt("regionId", viewModel?.firstRegionId?.value ?: mRegionID)
            // The first tab lists restaurant photos, the others the user's own photos
            if (_index == 0) {
                tabs.add(
                    Tab(
                        JournalPhotoTypeEnum.values().get(_index).name,
                        JournalRestaurantPhotoListFragment.newInstance(dataBundle)
                    )
                )
            } else {
                tabs.add(
                    Tab(
                        JournalPhotoTypeEnum.values().get(_index).name,
                        JournalPhotoListFragment.newInstance(dataBundle)
                    )
                )
            }
        }
    }

    override fun createViewModel(): JournalMediaHostViewModel? {
        // Returns null when detached, because requireActivity would throw without an activity.
        if (activity == null) return null
        return ViewModelProvider(requireActivity()).get(JournalPhotoHostViewModel::class.java).also {
            // Falls back to mCountryId both when arguments are null and when the countryId key is
            // missing.
            it.regionId.value = arguments?.getInt("countryId", mCountryId) ?: mCountryId
            it.countryIdText.value = arguments?.getString("country_id", "")
            it.countries.value = arguments?.getParcelableArrayList<CountryModel>("profile_country_list")
            // Uses the first country's regionId, and a missing or empty country list falls back to
            // mRegionID.
            it.firstRegionId.value = (it.countries.value as? ArrayList<CountryModel>)?.firstOrNull()?.regionId ?: mRegionID
            it.userId.value = arguments?.getString("sso_user_id")
        }
    }

    override fun mediaType(): PhotoItem.MediaType {
        return PhotoItem.MediaType.PHOTO
    }
}
