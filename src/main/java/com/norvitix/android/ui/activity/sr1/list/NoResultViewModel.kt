/*
 * Holds the state of an empty-result view. Two flags drive the derived icon, title and
 * description, each built by combining the flags with one of the three mapping functions. A click
 * listener records taps in emptyViewClicked.
 */
package com.norvitix.android.ui.activity.sr1.list

import android.app.Application
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norvitix.mpsdk.utils.databinding.combineWith

class NoResultViewModel(application: Application) : AndroidViewModel(application) {
    val noGpsFlag = MutableLiveData(false)
    val noResultFlag = MutableLiveData(false)

    /**
     * Set to true by clickListener on every tap; nothing in this class resets it to false.
     */
    var emptyViewClicked: MutableLiveData<Boolean> = MutableLiveData()

    val icon: LiveData<Drawable?>
    val title: LiveData<String?>
    val description: LiveData<String?>

    val clickListener = View.OnClickListener { emptyViewClicked.value = true }

    init {
        // The no-GPS state takes precedence over the no-result state
        icon = noGpsFlag.combineWith(noResultFlag, NoResultIconFunction(application))
        title = noGpsFlag.combineWith(noResultFlag, NoResultTitleFunction(application))
        description = noGpsFlag.combineWith(noResultFlag, NoResultDescriptionFunction(application))
    }

    companion object {
        const val EMPTY_TYPE = 8
    }
}
