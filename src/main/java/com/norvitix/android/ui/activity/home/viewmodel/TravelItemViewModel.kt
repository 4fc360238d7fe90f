/*
 * Turns one TravelCountryModel, set through travelCountry, into display values for a travel list
 * item. Every derived LiveData maps travelCountry, so each new value recomputes them all; the two
 * click listeners are stored as given.
 */
package com.norvitix.android.ui.activity.home.viewmodel

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.models.CountryModel
import com.norvitix.android.network.models.TravelCountryModel
import unnamed.CountFormatter

class TravelItemViewModel(application: Application) :
    AndroidViewModel(application) {
    val travelCountry = MutableLiveData<TravelCountryModel>()
    val imageClickListener = MutableLiveData<View.OnClickListener>()
    val countriesClickListener = MutableLiveData<View.OnClickListener>()

    val countries: LiveData<List<CountryModel?>?>

    init {
        countries = travelCountry.map {
            // Yields a null country list when no country groups are available.
            val allCountries: List<List<CountryModel>> = RegionManager.getInstance(application).getCountryGroups() ?: return@map null
            val regions = it.regions?.map { region -> region.regionId }
            val countries = allCountries.flatten()
                .filter { country -> regions?.contains(country.regionId) == true } // get all Country match with the regions
                .onEach { country -> country.bookingCount = it.regions?.firstOrNull { region -> region.regionId == country.regionId }?.bookingCount ?: 0 } // set booking count
                .associateBy { country -> country.regionId }  // regionId : country
            // Follows the order of the item's regions: for regions [A, B] with only A matched, the
            // result is [countryA, null].
            it.regions?.map { region -> countries[region.regionId] }
        }
    }

    val imageUrl: LiveData<String?> = travelCountry.map { it.iconUrl }
    val title: LiveData<String> = travelCountry.map {
        RegionManager.getInstance(application).getCountryName(it.countryCode)
    }
    val description: LiveData<String> = travelCountry.map {
        // A null, zero or negative booking count gives an empty description.
        if ((it.bookingCount ?: 0) > 0) {
            application.getString(R.string.travel_booking_available_poi, CountFormatter.format(it.bookingCount ?: 0))
        } else {
            ""
        }
    }
}
