package unnamed

import androidx.lifecycle.LiveData

/** A home section's view model: the section's title and the adapter holding its items. */
interface HomeSectionSource {
    fun getSectionTitle(): String

    fun getSectionLiveData(): LiveData<MultiTypeAdapter>
}
