/*
 * Lets a ViewModelProvider build PremiumPoiSr1ViewModel with the Application it was given.
 */
package unnamed

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu.PremiumPoiSr1ViewModel

class PremiumPoiViewModelFactory(application: Application) : ViewModelProvider.AndroidViewModelFactory(application) {
    private val app: Application

    init {
        app = application
    }

    fun getApplication(): Application {
        return app
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Every requested modelClass gets a PremiumPoiSr1ViewModel built from the stored
        // application, cast to T.
        return PremiumPoiSr1ViewModel(app) as T
    }
}
