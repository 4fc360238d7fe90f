/*
 * Walks private members by reflection: the view model's getStoreOwner method, the owner's
 * realStore field, then that store's subject field, and returns the second half of the subject's
 * latest value. Each step requires the named member to exist, or the reflection call throws.
 */
package unnamed

import com.bytedance.jedi.arch.JediViewModel
import io.reactivex.subjects.BehaviorSubject

/**
 * Reads the current state held by the view model's store through reflection.
 */
@Suppress("UNCHECKED_CAST")
@Deprecated("only call this in debug sessions", level = DeprecationLevel.WARNING)
fun getDevToolsPayload(viewModel: JediViewModel<*>?): Any {
    val getStoreOwnerMethod = JediViewModel::class.java.getDeclaredMethod("getStoreOwner")
    getStoreOwnerMethod.isAccessible = true
    val storeOwner = getStoreOwnerMethod.invoke(requireNotNull(viewModel) { "viewModel is null" })

    val realStoreField = storeOwner::class.java.getDeclaredField("realStore")
    realStoreField.isAccessible = true
    val realStore = realStoreField.get(storeOwner)

    val subjectField = realStore::class.java.getDeclaredField("subject")
    subjectField.isAccessible = true
    val subject = (subjectField.get(realStore) as BehaviorSubject<Any>).value.let {
        // The latest value must be a Pair, or check throws IllegalStateException; a subject with
        // no value yet gives null and fails here too.
        check(it is Pair<*, *>) { "need JediDevTools" }
        it.second
    }
    return subject as Any
}
