package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.belritec.util.Log;
import com.norvitix.android.ui.activity.mms.MmsActivity;
import com.norvitix.android.ui.activity.sr1.list.Sr1PagerActivity;

import java.util.ArrayList;

/**
 * Opens the result list of a push or deep link of type 20 (restaurants) or 201 (MMS shops) once
 * the region's search conditions have loaded (HomeActivity.routeDeepLink hands it to
 * MetaDataRequester). The bundle's extraData becomes the search keys; "tmReservation" in it turns
 * the time picker on, as on the deep-link model path. cityId is part of the router's call and is
 * not used here.
 */
public class RegionDeepLinkHandler implements ImageLoadingTimeControllerListener<Intent> {
    private final Bundle bundle;
    private final int pushType;
    private final Intent intent;
    private final Activity activity;
    private final int regionId;
    private final Integer requestCode;

    public RegionDeepLinkHandler(Bundle bundle, int pushType, Intent intent, Activity activity, int cityId, int regionId,
                                 Integer requestCode) {
        this.bundle = bundle;
        this.pushType = pushType;
        this.intent = intent;
        this.activity = activity;
        this.regionId = regionId;
        this.requestCode = requestCode;
    }

    @Override
    public void onCallback(Intent loaded) {
        try {
            String extraData = bundle.getString("extraData", "");
            intent.setClass(activity, pushType == 201 ? MmsActivity.class : Sr1PagerActivity.class);
            Bundle extras = new Bundle();
            if (!StringUtils.isEmpty(extraData)) {
                extras.putParcelableArrayList("searchKey", new ArrayList<>(SearchKeyParser.parse(extraData, true)));
                if (extraData.contains("tmReservation")) {
                    extras.putBoolean("is_show_time_picker", true);
                }
            }
            extras.putInt("regionId", regionId);
            extras.putInt("TEMP_REGION_ID_KEY", regionId);
            intent.putExtras(extras);
            if (requestCode == null) {
                activity.startActivity(intent);
            } else {
                activity.startActivityForResult(intent, requestCode);
            }
        } catch (Exception e) {
            Log.e("Error", e);
        }
    }
}
