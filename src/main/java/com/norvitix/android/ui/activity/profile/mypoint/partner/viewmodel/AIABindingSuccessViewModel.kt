/*
 * Supplies data for a screen shown after an AIA binding succeeds: an icon URL chosen by point
 * type, and the look of one confirm button. Setting pointType drives the whole flow, because the
 * mapping that resolves the icon also reads the region's country model and pushes any AIA bank
 * settings into the button LiveData. The button fields start with defaults and are overwritten
 * only when an AIA membership entry with a bank model exists.
 */
package com.norvitix.android.ui.activity.profile.mypoint.partner.viewmodel

import android.app.Application
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.models.CountryModel
import unnamed.StringUtils
import unnamed.BindingAdapters

class AIABindingSuccessViewModel(app: Application) : AndroidViewModel(app) {
    val pointType: MutableLiveData<Int> = MutableLiveData()

    /**
     * The mapping runs only while pointIconUrl has an active observer, so the bank button settings
     * are also applied only then.
     */
    val pointIconUrl = pointType.map { type:Int? ->
        getCountry(type)
    }

    /**
     * Returns null for a null type or when no partner icon matches; otherwise it returns the
     * iconUrl of the first non-null icon whose pointType equals type.
     */
    private fun getCountry(type:Int?): String? {
        var iconUrl:String? = null
        if (type == null) {
            return iconUrl
        }
        val country = RegionManager.getInstance(getApplication<NorviTixApplication>().applicationContext).getCountryModel(getApplication<NorviTixApplication>().getRegionConfig().getRegionId())
            .also {
                bindAiaBank(it)
            } ?.userPointPartnerIcon ?.firstOrNull {
                it != null && it.pointType == type
            }
        iconUrl = country?.iconUrl
        return iconUrl
    }

    val bannerText:MutableLiveData<String>   = MutableLiveData()
    val bannerTitle:MutableLiveData<String>  = MutableLiveData()
    val clickListener:MutableLiveData<View.OnClickListener?> = MutableLiveData()
    //button
    val buttonHeight    =  MutableLiveData<Int>(DEFAULT_VALUE * 15)
    /**
     * Both sizes default to 8 × 15 = 120.
     */
    val buttonWidth     =  MutableLiveData<Int>(DEFAULT_VALUE * 15)
    val buttonBackground =  MutableLiveData<Drawable?>(getApplication<Application>().getDrawable(R.drawable.button_lipstick_radius8))
    val btn1Text = MutableLiveData<String>(StringUtils.getString(this, R.string.confirm))
    val btn1TextColor =  MutableLiveData<Int>(app.resources.getColor(R.color.w))
    val btnVisible = MutableLiveData<Boolean>(false)
    val btn1Url = MutableLiveData<String>()


    /**
     * Only the first membership point typed "AIA" is used; with none, or with a null bank model,
     * every button field keeps its default.
     */
    private fun bindAiaBank(it:CountryModel?){
        val context: Context = getApplication<NorviTixApplication>().applicationContext
        it?.membershipPoint?.firstOrNull {
            it.membershipPointType == "AIA"
        }?.getBankModel(context)?.apply {
            //confirm button
            successBtn1Text?.let {
                btn1Text.postValue(it)
            }
            successBtn1BackgroundColor?.let {
                val colorStateList  = ColorStateList.valueOf(context.resources.getColor(R.color.w))
                // The ripple uses the w colour over a gradient drawable filled with the bank
                // colour parsed from successBtn1BackgroundColor.
                val rd = RippleDrawable(colorStateList, BindingAdapters.createGradientDrawable(0, BindingAdapters.parseColorOrDefault(it, context), null, null, 8, context) as Drawable, null as Drawable?)as Drawable
                buttonBackground.postValue(rd)
            }
            successBtn1TextColor?.let {
                btn1TextColor.postValue(BindingAdapters.parseColorOrDefault(it, context))
            }
            // The button is shown whenever a bank model exists, even if it supplies no text or
            // colours.
            btnVisible.postValue(true)

            btn1Url.value = successBtn1ShortenUrl
        }
    }

    companion object {
        const val DEFAULT_VALUE = 8
    }

}
