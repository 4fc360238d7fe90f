package unnamed;

import android.widget.TextView;

import com.norvitix.android.network.models.PoiModel;

/**
 * Fills the two text lines of a POI row (written from its caller, SimpleSr1ListFragment.bindPoiView,
 * a Kotlin object in the first commit: INSTANCE). Title: the name, greyed as PoiListItem greys a POI
 * that is not open (status text appended) and dimmed when the row is disabled; marked selected when
 * bookmarked (the bookmark state as CouponPoiAdapter shows it). Subtitle: the district, or the
 * virtual-POI label, as the SR1 rows write it; sponsored rows use the boosted rows' brand colour.
 */
public final class PoiViewHelper {
    public static final PoiViewHelper INSTANCE = new PoiViewHelper();

    private PoiViewHelper() {
    }

    public void bindPoiView(TextView poiTitle, TextView poiSubTitle, boolean isSponsored, PoiModel data, boolean isBookmarked, boolean isDisabled) {
        boolean closed = data.status != 10 && data.statusText != null && !data.statusText.isEmpty();
        poiTitle.setText(closed ? data.name + " (" + data.statusText + ")" : data.name);
        poiTitle.setTextColor(poiTitle.getResources().getColor(closed ? com.norvitix.mpsdk.R.color.dgy : com.norvitix.mpsdk.R.color.br));
        poiTitle.setSelected(isBookmarked);
        if (data.isVirtualPoi == 1) {
            poiSubTitle.setText(com.daltelor.R.string.restaurant_info_virtual_poi);
        } else {
            poiSubTitle.setText(data.district != null ? data.district.getName() : "");
        }
        if (isSponsored) {
            poiSubTitle.setTextColor(poiSubTitle.getResources().getColor(com.norvitix.mpsdk.R.color.br));
        }
        float alpha = isDisabled ? 0.5f : 1.0f;
        poiTitle.setAlpha(alpha);
        poiSubTitle.setAlpha(alpha);
    }
}
