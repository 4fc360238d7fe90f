/*
 * Supplies TemplateNetModel instances, built with the stored Application, to a ViewModelProvider
 * and rejects any other requested class.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talnenor.ui.template.viewmodel.TemplateNetModel

class TemplateNetModelFactory(val application: Application) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes for TemplateNetModel or any class it can be assigned to; anything else throws.
        if (modelClass.isAssignableFrom(TemplateNetModel::class.java)) {
            return TemplateNetModel(application) as T
        } else {
            throw RuntimeException("unknown class :${modelClass.name}")
        }
    }
}
