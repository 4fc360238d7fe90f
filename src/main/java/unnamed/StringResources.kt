package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

object StringResources {
    fun getString(id: Int): String {
        // Throws if the id does not name a string resource.
        return AppContextHolder.getContext().getString(id)
    }

    // The view model's application resolves the string, so it follows the app's locale.
    fun getString(viewModel: AndroidViewModel, id: Int): String =
        viewModel.getApplication<Application>().getString(id)

    fun formatString(viewModel: AndroidViewModel, id: Int, vararg args: Any?): String =
        viewModel.getApplication<Application>().getString(id, *args)
}
