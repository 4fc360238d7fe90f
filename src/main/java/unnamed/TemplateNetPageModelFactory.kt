package unnamed

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talnenor.ui.template.viewmodel.TemplateNetPageModel

/**
 * Builds a template feed page's TemplateNetPageModel for its category (missing in the tree, written
 * from its caller TemplatePageFragment, as TemplateNetModelFactory).
 */
class TemplateNetPageModelFactory(val category: TemplateCategory, val application: Application) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(TemplateNetPageModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return TemplateNetPageModel(category, application) as T
        } else {
            throw RuntimeException("unknown class :${modelClass.name}")
        }
    }
}
