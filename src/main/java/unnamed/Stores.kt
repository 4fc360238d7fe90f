/*
 * Wraps a FileStore for the given file in a DelegatingStore, using Dispatchers.IO unless another
 * dispatcher is given.
 */
@file:JvmName("Stores")

package unnamed

import java.io.File

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

fun fileStore(file: File, dispatcher: CoroutineDispatcher = Dispatchers.IO): Store =
    DelegatingStore(FileStore(file, dispatcher))
