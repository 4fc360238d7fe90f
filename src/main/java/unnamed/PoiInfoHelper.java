package unnamed;

import android.text.TextUtils;

import com.norvitix.android.network.models.CategoryModel;
import com.norvitix.android.network.models.PoiModel;

/**
 * The category part of a restaurant's info line on the ordering screens: the names of its first
 * two named categories joined with " / " (as the voucher and list screens show them), or "".
 */
public final class PoiInfoHelper {
    private PoiInfoHelper() {
    }

    public static String getCategoryText(PoiModel poi) {
        StringBuilder sb = new StringBuilder();
        if (poi != null && poi.categories != null) {
            int count = 0;
            for (CategoryModel category : poi.categories) {
                if (category != null && !TextUtils.isEmpty(category.name) && count < 2) {
                    if (sb.length() > 0) {
                        sb.append(" / ");
                    }
                    sb.append(category.name);
                    count++;
                }
            }
        }
        return sb.toString();
    }
}
