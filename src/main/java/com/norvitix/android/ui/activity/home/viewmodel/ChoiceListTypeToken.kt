/*
 * Gson type token that carries the full List<ChoiceModel> type for cache reads.
 */
package com.norvitix.android.ui.activity.home.viewmodel

import com.google.gson.reflect.TypeToken
import com.norvitix.android.network.models.ChoiceModel

class ChoiceListTypeToken : TypeToken<List<ChoiceModel>>()
