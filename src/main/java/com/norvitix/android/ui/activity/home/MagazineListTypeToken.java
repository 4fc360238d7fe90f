/*
 * Gson type token for a list of HotModel, used to read back the cached magazine list.
 */
package com.norvitix.android.ui.activity.home;

import com.google.gson.reflect.TypeToken;
import com.norvitix.android.network.models.FeatureItemHotModel;

import java.util.List;

 final class MagazineListTypeToken extends TypeToken<List<FeatureItemHotModel.HotModel>> {
}
