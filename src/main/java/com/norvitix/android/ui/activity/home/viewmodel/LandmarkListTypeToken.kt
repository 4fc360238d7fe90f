/*
 * Gson type token that carries the full List<LandmarkModel> type for cache reads.
 */
package com.norvitix.android.ui.activity.home.viewmodel

import com.google.gson.reflect.TypeToken
import com.norvitix.android.network.models.LandmarkModel

class LandmarkListTypeToken : TypeToken<List<LandmarkModel>>()
