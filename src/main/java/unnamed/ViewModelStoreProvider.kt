package unnamed

import androidx.lifecycle.ViewModelStoreOwner

/**
 * ViewModel store provider interface
 */
interface ViewModelStoreProvider : ViewModelStoreOwner
