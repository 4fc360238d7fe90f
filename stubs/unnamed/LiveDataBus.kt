package unnamed

import androidx.lifecycle.MutableLiveData
import com.ss.ugc.android.editor.core.NLEEditorContext

/**
 * Stand-in for the video editor SDK's missing LiveDataBus (outside code, not served by any
 * registry): a keyed event bus over LiveData, one channel per key and editor context. The channels
 * are the editor context's own event store, so a value posted there under a key (setEventValue,
 * postEvent) reaches the observers of that key here.
 */
object LiveDataBus {
    @Suppress("UNCHECKED_CAST")
    fun <T> get(context: NLEEditorContext, key: String): MutableLiveData<T> =
        context.eventLiveData(key) as MutableLiveData<T>
}
