/*
 * Creates ViewModels for an activity. Classes extending BaseViewModel are built reflectively
 * through a public constructor that takes the FragmentActivity. All other classes fall back to the
 * default application-aware factory. Both getProvider overloads pair the activity with a new
 * factory, so view models live in that activity's store and are shared by its fragments.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ss.ugc.android.editor.core.vm.BaseViewModel

import java.lang.reflect.InvocationTargetException

class SharedViewModelFactory(val activity: FragmentActivity) :
    ViewModelProvider.AndroidViewModelFactory(activity.application) {

    companion object Factory {
        private var instance: SharedViewModelFactory? = null

        private fun getOrCreate(activity: FragmentActivity): SharedViewModelFactory {
            if(instance == null) {
                instance = SharedViewModelFactory(activity)
            }
            return instance ?: SharedViewModelFactory(activity)
        }

        fun getProvider(fragment: Fragment): ViewModelProvider {
            // A fragment that is not attached to an activity has no activity and fails here.
            val activity = fragment.activity ?: throw NullPointerException("non null activity is allowed")
            return ViewModelProvider(activity, SharedViewModelFactory(activity))
        }

        @JvmStatic
        fun getProvider(activity: FragmentActivity): ViewModelProvider {
            return ViewModelProvider(activity, SharedViewModelFactory(activity))
        }

    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if(BaseViewModel::class.java.isAssignableFrom(modelClass)) {
            try {
                // getConstructor finds only public constructors. A BaseViewModel subclass without
                // a (FragmentActivity) constructor raises NoSuchMethodException, which is wrapped
                // below.
                modelClass.getConstructor(FragmentActivity::class.java).newInstance(this@SharedViewModelFactory.activity)!!
            } catch (e: java.lang.NoSuchMethodException) {
                throw java.lang.RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: java.lang.IllegalAccessException) {
                throw java.lang.RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: java.lang.InstantiationException) {
                throw java.lang.RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: InvocationTargetException) {
                throw java.lang.RuntimeException("Cannot create an instance of $modelClass", e)
            }
        } else {
            super.create<T>(modelClass)
        }
    }

}
