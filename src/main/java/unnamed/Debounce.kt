package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Re-emits the source's current value once it has not changed for [delay] ms.
fun <T> debounce(
    source: LiveData<T>,
    delay: Long = 1000L,
    scope: CoroutineScope
) = MediatorLiveData<T>().also { mediator ->
    var job: Job? = null
    // Each change cancels the pending job, so only the value still current after delay ms of quiet
    // is emitted; it reads source.value, not the captured value.
    mediator.addSource(source) { value ->
        job?.cancel()
        job = scope.launch {
            delay(delay)
            mediator.value = source.value
        }
    }
}
