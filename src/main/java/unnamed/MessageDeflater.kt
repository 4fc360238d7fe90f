package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory

/**
 * Holds the store's flag and selected media type in LiveData and exposes both read-only. The
 * update methods use setValue, so they must run on the main thread.
 */
class MessageDeflater : LocalMediaStore<LocalMediaEntry>(), CategoryStateOwner<LocalMediaEntry> {

	private val flag: MutableLiveData<Boolean> = MutableLiveData()

	private val mediaType: MutableLiveData<LocalMediaCategory.Type?> = MutableLiveData()

	override fun flagLiveData(): LiveData<Boolean> {
		return flag
	}

	override fun mediaTypeLiveData(): LiveData<LocalMediaCategory.Type?> {
		return mediaType
	}

	//仅在值变化时更新
	override fun updateFlag(currentValue: Boolean) {
		if (flag.value != currentValue) {
			flag.value = currentValue
		}
	}

	override fun updateMediaType(currentValue: LocalMediaCategory.Type?) {
		// Unlike updateFlag, this sets the value even when it has not changed, so observers are
		// notified on every call.
		mediaType.value = currentValue
	}
}
