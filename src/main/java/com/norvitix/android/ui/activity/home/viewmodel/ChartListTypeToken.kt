/*
 * Subclasses Gson's TypeToken so the generic ArrayList<ChartModel> type can be passed around as a
 * value.
 */
package com.norvitix.android.ui.activity.home.viewmodel

import com.google.gson.reflect.TypeToken
import com.norvitix.android.network.models.ChartModel

class ChartListTypeToken : TypeToken<ArrayList<ChartModel>>()
