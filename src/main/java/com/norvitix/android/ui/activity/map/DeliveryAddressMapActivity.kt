/*
 * Hosts the delivery-address map screen. createIntent packs a POI id, an optional preselected
 * address and a details flag into extras, and initView hands those same extras to a
 * DeliveryAddressMapFragment that it passes to the data binding. The toolbar close icon and the
 * home menu item both go through onBackPressed, which may ask for confirmation before leaving. The
 * binding is released in onDestroy.
 */
package com.norvitix.android.ui.activity.map

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import com.norvitix.android.R
import com.norvitix.android.network.models.SupportedDeliveryAddressModel
import com.norvitix.android.ui.activity.base.ChooseOperationDialogFragment
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.activity.takeaway.themeListing.ThemeListingActivity
import java.io.Serializable
import unnamed.ActivityDeliveryAddressMapBinding

class DeliveryAddressMapActivity : NorviTixSuperActivity() {

    companion object {
        private const val CONFIRM_DIALOG_TAG = "ConfirmDialog"
        private const val EXTRA_IS_FROM_THEME_LIST = "isFromThemeList"

        const val DEFAULT_FLAG: Int = 8

        @JvmStatic
        fun createIntent(
            context: Context,
            poiId: Int?,
            model: SupportedDeliveryAddressModel?,
            requiredAddressDetails: Boolean
        ) = Intent(context, DeliveryAddressMapActivity::class.java).apply {
            // The casts pick the Serializable and Parcelable putExtra overloads, so a null id or
            // model still resolves to one call. onBackPressed reads the address back under this
            // same key.
            putExtra("poi_id", poiId as Serializable?)
            putExtra("SelectedSupportedDeliveryAddress", model as Parcelable?)
            putExtra("RequiredAddressDetails", requiredAddressDetails)
            // The flag is set only when launched from ThemeListingActivity. When it is absent it
            // reads as false, and the dialog button then shows the view-menu label.
            if (context is ThemeListingActivity) {
                putExtra(EXTRA_IS_FROM_THEME_LIST, true)
            }
        }
    }

    private var binding: ActivityDeliveryAddressMapBinding? = null

    override fun initView(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView<ActivityDeliveryAddressMapBinding>(this, R.layout.activity_delivery_address_map)?.also {
            it.lifecycleOwner = this@DeliveryAddressMapActivity
        }
        binding?.setFragmentManager(supportFragmentManager)

        DeliveryAddressMapFragment()
            .apply {
                // The fragment receives the activity's whole extras bundle, so it sees every key
                // that createIntent wrote.
                arguments = intent?.extras
            }.also {
                binding?.setFragment(it)
            }

        setSupportActionBar(binding?.toolbar)
        supportActionBar?.apply {
            setTitle(R.string.searchlocation_deliveryaddress)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.common_close)
        }
        // Routing the close icon through onBackPressed gives it the same confirmation as the
        // system back button.
        binding?.toolbar?.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinding and nulling drop view references after destruction; every later binding use is
        // null-safe.
        binding?.unbind()
        binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        val selectedSupportedDeliveryAddress =
            intent?.getParcelableExtra<SupportedDeliveryAddressModel>("SelectedSupportedDeliveryAddress")
        val deliveryAddressMapFragment =
            (supportFragmentManager.findFragmentById(R.id.layout_container) as? DeliveryAddressMapFragment)
        val addressAdapters = deliveryAddressMapFragment?.binding?.viewModel?.adapterData?.value

        // If no address was passed and the fragment at layout_container has adapter data loaded, a
        // prompt is shown. If a model was passed, the fragment is missing, or the data is null,
        // the screen closes at once.
        if (selectedSupportedDeliveryAddress == null && addressAdapters != null) {
            val btnStr = when (intent?.getBooleanExtra(EXTRA_IS_FROM_THEME_LIST, false) == true) {
                true -> getString(R.string.locationpage_dismissprompt_viewrestaurant)
                else -> getString(R.string.locationpage_dismissprompt_viewmenu)
            }
            ChooseOperationDialogFragment
                .newInstance(
                    getString(R.string.locationpage_dismissprompt),
                    getString(R.string.locationpage_dismissprompt_changeaddress),
                    btnStr
                ).also {
                    // The change-address button only dismisses the prompt and stays on the map.
                    // dismissAllowingStateLoss avoids a failure if state has already been saved.
                    it.setPositiveClickListener { _ ->
                        it.dismissAllowingStateLoss()
                    }
                    // Calling super skips this override, so the prompt is not shown again and the
                    // activity closes.
                    it.setNegativeClickListener { _ ->
                        super.onBackPressed()
                    }
                    it.show(supportFragmentManager, CONFIRM_DIALOG_TAG)
                }
        } else {
            super.onBackPressed()
        }
    }
}
