/*
 * Supplies region-dependent values for injection. The unqualified Int from getRegionId, taken from
 * the front activity or else from app settings, is the defaultRegion the other region providers
 * pass to RegionManager. Qualifier annotations keep the Int and String bindings apart. Each
 * provider falls back to 0, an empty string or a default object rather than returning null.
 */
package com.norvitix.android.di

import android.content.Context

import com.norvitix.android.NorviTixApplication
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.models.CountryModel
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Qualifier

@Module
object ActivityModule {

    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class RegionValueMarker

    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class RegionStringMarker

    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class CountryCodeMarker

    @RegionValueMarker
    @Provides
    fun getRegionValue(@ApplicationContext context: Context, defaultRegion: Int): Int {
        // Gives 0 whenever the lookup chain yields null, for example when RegionManager has no
        // model for defaultRegion.
        return RegionManager.getInstance(context).getCountryModel(defaultRegion)?.countryId ?: 0
    }

    @RegionStringMarker
    @Provides
    fun getRegionString(@ApplicationContext context: Context, defaultRegion: Int): String {
        // An unknown region gives an empty string rather than null.
        return RegionManager.getInstance(context).getRegionString(defaultRegion) ?: ""
    }

    @CountryCodeMarker
    @Provides
    fun getCountryCode(model: CountryModel?): String {
        return model?.countryCode ?: ""
    }

    @Provides
    fun getTmOfferConfig(model: CountryModel?): CountryModel.TMOfferConfig {
        // A default-constructed TMOfferConfig stands in when either the model or its tmConfig is
        // null.
        return model?.tmConfig?.offerConfig ?: CountryModel.TMOfferConfig()
    }

    @Provides
    fun getCountryModel(@ApplicationContext context: Context, defaultRegion: Int): CountryModel {
        return RegionManager.getInstance(context).getCountryModel(defaultRegion) ?: CountryModel()
    }

    /**
     * Both casts use as?, so any other context or activity type goes to the second branch instead
     * of throwing.
     */
    @Provides
    fun getRegionId(@ApplicationContext context: Context): Int {
        // Falls back to the application's settings when no region-aware activity is in front
        return ((context as? NorviTixApplication)?.getCurrentActivity() as? NorviTixSuperActivity)?.regionId
            ?: (NorviTixApplication.dispatch(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication).getSettings().getRegionId()
    }
}
