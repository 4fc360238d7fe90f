/*
 * Supplies a ViewModelProvider with a BasketHeaderItemViewModel built from the application, two
 * click listeners, an item-count LiveData and an order-type-or-table label, since the default
 * factory cannot pass constructor arguments.
 */
package unnamed

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.norvitix.android.ui.activity.takeaway.basket.viewmodel.BasketHeaderItemViewModel

class BasketHeaderViewModelFactory(
    private val application: Application,
    private val onClearBasketClickListener: View.OnClickListener,
    private val onbackClickListener: View.OnClickListener,
    private val dataCount: MutableLiveData<Int>,
    val orderTypeOrTableName: String

) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts requests for any supertype of the view model; other
        // classes fall through to the exception.
        if (modelClass.isAssignableFrom(BasketHeaderItemViewModel::class.java)) {
            return BasketHeaderItemViewModel(
                application,
                onClearBasketClickListener,
                onbackClickListener,
                dataCount,
                orderTypeOrTableName
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
