/*
 * Dials the number of the PhoneModel held in the clicked view's tag by opening the system dialer
 * with a tel: URI; phoneModel is exposed for bindings and not read here.
 */
package com.norvitix.android.ui.activity.sr2.overview

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norvitix.android.network.models.PhoneModel
import com.belritec.util.Log

class Sr2PhoneOptionItemViewModel : ViewModel() {

    val phoneModel = MutableLiveData<PhoneModel>()
    val dialClickListener = View.OnClickListener { v -> dialPhone(v) }

    private fun dialPhone(view: View) {
        val tag = view.tag
        // Views without a PhoneModel tag are ignored, and a failure to start the dialer is logged
        // instead of thrown.
        if (tag is PhoneModel) {
            try {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:" + tag.number)
                view.context.startActivity(intent)
            } catch (e: Exception) {
                Log.e("Error", e)
            }

        }
    }

}
