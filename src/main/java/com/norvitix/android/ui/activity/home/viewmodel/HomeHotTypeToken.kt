/*
 * Carries the generic type List<HotModel> passed to HomeEditPickCache.load when reading cached hot
 * items.
 */
package com.norvitix.android.ui.activity.home.viewmodel

import com.google.gson.reflect.TypeToken
import com.norvitix.android.network.models.FeatureItemHotModel

class HomeHotTypeToken : TypeToken<List<FeatureItemHotModel.HotModel>>()
