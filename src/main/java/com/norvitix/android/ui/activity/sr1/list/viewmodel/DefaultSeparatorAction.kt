/*
 * A no-argument callback that sends one filter option, with model state, to
 * FilterOptionDispatcher. It differs from AuthRequestAction only in its listener:
 * ResizeAndLaunchListener hands back the selected keys and then marks the selection as done.
 */
package com.norvitix.android.ui.activity.sr1.list.viewmodel

import com.norvitix.android.network.models.FilterBarOptionModel
import unnamed.FilterOptionDispatcher

class DefaultSeparatorAction(
    private val model: Sr1FilterLayerViewModel,
    private val optionModel: FilterBarOptionModel
) : () -> Unit {
    override fun invoke() {
        // If the options flow or its value is null, nothing is dispatched. The model-side dispatch
        // result is cast to List<*>, so any result that is not a List throws ClassCastException.
        // Keep the array order, since each slot is passed by position.
        Sr1FilterLayerViewModel.getFilterOptionsFlow(model)?.value?.let {
            // The int arguments select the call that the dispatcher runs
            FilterOptionDispatcher.dispatch(
                arrayOf<Any?>(
                    it,
                    Sr1FilterLayerViewModel.getAppContext(model),
                    optionModel.searchKey,
                    optionModel.name,
                    Sr1FilterLayerViewModel.dispatch(
                        arrayOf<Any>(model),
                        915795820,
                        -915795816,
                        System.currentTimeMillis().toInt()
                    ) as List<*>,
                    Sr1FilterLayerViewModel.getSelectionConfig(model),
                    null,
                    ResizeAndLaunchListener(model)
                ),
                1484923472,
                -1484923472,
                System.currentTimeMillis().toInt()
            )
        }
    }
}
