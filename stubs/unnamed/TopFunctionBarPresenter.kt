package unnamed

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ss.ugc.android.editor.components.base.topfunctionbar.view.CKDefaultTopFunctionBarView

/**
 * Stand-in for the video editor SDK's missing TopFunctionBarPresenter (outside code, not served by
 * any registry): the editor's top bar and its events (the export click), kept in an activity view
 * model.
 */
class TopFunctionBarPresenter(private val activity: FragmentActivity, private val view: CKDefaultTopFunctionBarView?) {

    class TopFunctionBarViewModel : ViewModel() {
        val topFunctionBarEvent = MutableLiveData<Any?>()
    }

    fun getViewModel(): TopFunctionBarViewModel = ViewModelProvider(activity).get(TopFunctionBarViewModel::class.java)

    fun findViewById(id: Int): View? = view?.findViewById(id)
}
