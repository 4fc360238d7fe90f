package unnamed;

import android.content.Context;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.CountryModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The region the app's requests are for (NorviTixApplication.getRegion): the region last set with
 * setRegion, else the region of the settings. Its router (dispatch, selector 2, arguments
 * {context, country codes}) gives the loaded countries of the codes, in the codes' order.
 */
public final class RegionHelper {
    public static final RegionHelper instance = new RegionHelper();

    private int regionId = -1;

    private RegionHelper() {
    }

    public void setRegion(Context context, int regionId) {
        this.regionId = regionId;
    }

    public int getRegionId() {
        if (regionId >= 0) {
            return regionId;
        }
        return NorviTixApplication.getInstance().getSettingManager().getRegionId();
    }

    public int getCountryId() {
        return RegionManager.getInstance(NorviTixApplication.getInstance()).getCountryIdByRegionId(getRegionId());
    }

    public static Object dispatch(Object[] args, int first, int second, int third) {
        // The selector reduces to first + second; the third argument has no effect.
        int selector = first * 306 + 610 + second * 306 + (~(first | second) | ~(first | third)) * 305
                + (~(first | ~third) | ~second) * 305;
        return selector == 2 ? getCountries((Context) args[0], (List<?>) args[1]) : null;
    }

    private static ArrayList<CountryModel> getCountries(Context context, List<?> countryCodes) {
        ArrayList<CountryModel> countries = new ArrayList<>();
        if (countryCodes == null) {
            return countries;
        }
        List<CountryModel> loaded = RegionManager.getInstance(context).getCountries();
        for (Object code : countryCodes) {
            for (CountryModel country : loaded) {
                if (country.countryCode != null && country.countryCode.equalsIgnoreCase(String.valueOf(code))) {
                    countries.add(country);
                    break;
                }
            }
        }
        return countries;
    }
}
