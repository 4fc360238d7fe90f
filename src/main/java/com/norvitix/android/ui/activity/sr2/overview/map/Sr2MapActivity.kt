/*
 * Opens a map screen for one point of interest passed in the intent. The static starters build the
 * intent: they return without doing anything if the activity or model is null, and they add a
 * temporary region id when the application's current region id is negative. On creation the
 * activity reads the model back, sends analytics, stores a display name and adds the map fragment.
 * The title bar later uses the stored name, so `initView` has to run before `initTitleBar` for a
 * title to appear.
 */
package com.norvitix.android.ui.activity.sr2.overview.map

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import com.norvitix.android.ui.enums.GAScreenNameEnum
import unnamed.AnalyticsTracker
class Sr2MapActivity : NorviTixSuperActivity() {

    /**
     * Set only by `initView`. It stays null if no model was passed, and then the title bar keeps
     * the default from `super`.
     */
    private var poiName: String? = null

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.sr2_map_gallery_page)
        // Must use the same key the starters use. If the extra is missing, nothing runs: no
        // tracking, no title and no fragment.
        val poiModel = intent.getParcelableExtra<PoiModel>("PARAM_POI_MODEL_KEY")
        poiModel?.let { model ->
            trackPoiView(model)
            // An empty `name` counts as missing, so `nameOtherLang` is used instead, and that may
            // itself be null.
            poiName = model.name?.takeIf { it.isNotEmpty() } ?: model.nameOtherLang
            // `commitAllowingStateLoss` lets the transaction go through even if the activity state
            // has already been saved.
            supportFragmentManager.beginTransaction().replace(R.id.container, Sr2MapFragment(), Sr2MapFragment.TAG).commitAllowingStateLoss()
        }
    }

    override fun initTitleBar() {
        super.initTitleBar()
        poiName?.apply {
            setTitle(this)
        }
    }

    private fun trackPoiView(model: PoiModel) {
        val screenName = GAScreenNameEnum.SR2MapShopId.getGaTagName() + model.poiId
        AnalyticsTracker.getInstance().trackScreen(this@Sr2MapActivity, screenName)

        // For example, a boosted POI with poiId 12, boostId 7 and `mRegionID` 3 gives the label
        // "CityID:3;POIID:12; Type:Boost; BoostID:7". A POI that is not boosted gives just
        // "CityID:3;POIID:12".
        val type = if (model.isBoosted) "; Type:Boost; BoostID:" + model.boostId else ""
        AnalyticsTracker.getInstance().trackEvent(
            this@Sr2MapActivity,
            GAActionGroupEnum.SR2related.getGaTagName(),
            GAActionNameEnum.POIMAP.getGaTagName(),
            "CityID:" + mRegionID + ";POIID:" + model.poiId + type
        )
    }

    companion object {

        @JvmStatic
        fun startForResult(activity: AppCompatActivity?, requestCode: Int, model: PoiModel?) {
            if (activity == null || model == null) {
                return
            }
            val intent = Intent(activity, Sr2MapActivity::class.java)
            intent.putExtra("PARAM_POI_MODEL_KEY", model as Parcelable)

            // A negative current region id makes the activity also carry the POI's own `regionId`
            // under the temporary region key.
            if ((NorviTixApplication.getApplicationInstance(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication).getRegionParams().getCurrentRegionId() < 0)
                intent.putExtra("TEMP_REGION_ID_KEY", model.regionId)
            activity.startActivityForResult(intent, requestCode)
        }

        @JvmStatic
        fun start(activity: AppCompatActivity?, model: PoiModel?) {
            if (activity == null || model == null) {
                return
            }
            val intent = Intent(activity, Sr2MapActivity::class.java)
            intent.putExtra("PARAM_POI_MODEL_KEY", model as Parcelable)

            if ((NorviTixApplication.getApplicationInstance(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication).getRegionParams().getCurrentRegionId() < 0)
                intent.putExtra("TEMP_REGION_ID_KEY", model.regionId)

            activity.startActivity(intent)
        }
    }
}
