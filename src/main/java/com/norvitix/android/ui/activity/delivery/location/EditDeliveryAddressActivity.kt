/*
 * Hosts the delivery address editor: createIntent packs an address model and an editable flag into
 * the intent, initView inflates the bound layout and gives it a fragment whose arguments are this
 * intent's extras, and the toolbar's up button acts as back.
 */
package com.norvitix.android.ui.activity.delivery.location

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import com.norvitix.android.R
import com.norvitix.android.network.models.SupportedDeliveryAddressModel
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import java.io.Serializable
import unnamed.ActivityEditDeliveryAddressBinding

class EditDeliveryAddressActivity : NorviTixSuperActivity() {
    private var binding: ActivityEditDeliveryAddressBinding? = null

    override fun initView(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView<ActivityEditDeliveryAddressBinding>(
            this,
            R.layout.activity_edit_delivery_address
        )
        binding?.setLifecycleOwner(this)
        binding?.setFm(supportFragmentManager)
        // The intent's extras Bundle becomes the fragment's arguments, so the keys written in
        // createIntent are the ones the fragment reads.
        binding?.setFragment(EditDeliveryAddressFragment().apply {
            arguments = this@EditDeliveryAddressActivity.intent?.extras
        })

        setSupportActionBar(binding?.toolbar)
        supportActionBar?.run {
            title = ""
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.common_back_layer_list)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinding and clearing the field lets the binding drop its views once the activity is
        // gone.
        binding?.unbind()
        binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, model: SupportedDeliveryAddressModel, editable: Boolean?): Intent {
            return Intent(context, EditDeliveryAddressActivity::class.java).apply {
                putExtra(EditDeliveryAddressFragment.ADDRESS_KEY, model)
                // The cast selects the Serializable overload so a null flag can be stored; the
                // fragment reads it with a false default.
                putExtra(EditDeliveryAddressFragment.EDITABLE_KEY, editable as Serializable?)
            }
        }
    }
}
