package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

// Copies the extras and registers the factory callback on the copy
fun <VMF> CreationExtras.copyWithCreationCallback(
    callback: (VMF) -> ViewModel
): CreationExtras {
    // The copy keeps the receiver unchanged, so the callback only reaches extras built from it.
    return MutableCreationExtras(this).putCreationCallback(callback)
}

// Registers the callback under Hilt's creation callback key
@Suppress("UNCHECKED_CAST")
fun <VMF> MutableCreationExtras.putCreationCallback(
    callback: (VMF) -> ViewModel
): CreationExtras {
    set(HiltViewModelFactory.CREATION_CALLBACK_KEY) { factory -> callback(factory as VMF) }
    // Returns the receiver itself, so the caller's extras now hold the callback.
    return this
}
