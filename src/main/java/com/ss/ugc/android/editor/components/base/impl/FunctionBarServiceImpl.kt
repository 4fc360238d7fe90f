/*
 * Keeps one FunctionBarPanel per activity, keyed by that activity's hashCode, so several
 * activities can each hold a function bar at the same time. init builds and registers a panel and
 * returns its key. Callers pass that key to getFuncBarController to get the panel as a
 * FunctionBarController, and to onDestroy to unregister it. Each of the three methods locks on
 * this instance, so map reads and writes do not overlap across threads.
 */
package com.ss.ugc.android.editor.components.base.impl

import android.util.ArrayMap

import androidx.fragment.app.FragmentActivity

import com.ss.ugc.android.editor.components.base.api.IFunctionBarService

import unnamed.FunctionBar
import unnamed.FunctionBarController
import unnamed.FunctionBarPanel
import unnamed.Logger

class FunctionBarServiceImpl : IFunctionBarService {
    /**
     * A serviceId equal to invalidId marks a holder that onDestroy has already cleared.
     */
    private class FunctionBarHolder {
        var panel: FunctionBarPanel? = null
        var serviceId: Int = IFunctionBarService.invalidId
    }

    private val functionBarControllerMap = ArrayMap<Int, FunctionBarHolder>()
    override fun init(
        activity: FragmentActivity,
        listener: FunctionBar.FunctionBarEventListener?,
        layoutId: Int,
        themId: Int
    ): Int {
        synchronized(this) {
            val holder = FunctionBarHolder()
            holder.panel = FunctionBarPanel(activity, layoutId, themId).also {
                // The listener is optional; with null the panel is built without one.
                listener?.let { eventListener -> it.setListener(eventListener)  }
            }
            // A second init for the same activity gets the same key and overwrites the earlier
            // holder.
            holder.serviceId = activity.hashCode()
            functionBarControllerMap[holder.serviceId] = holder
            Logger.debug("FunctionBar init id:${holder.serviceId} size:${functionBarControllerMap.size}")
            return holder.serviceId
        }
    }

    override fun getFuncBarController(serviceId: Int): FunctionBarController? {
        synchronized(this) {
            val functionBarController = functionBarControllerMap[serviceId]
            // Throws only for a holder that is still mapped but marked invalid; an unknown id just
            // falls through and yields null.
            if (functionBarController != null && functionBarController.serviceId == IFunctionBarService.invalidId) {
                throw IllegalStateException("IFunctionBarService haven't init yet.")
            }
            // Returns null when there is no holder or the holder has no panel.
            return functionBarController?.panel as FunctionBarController?
        }
    }

    override fun onDestroy(serviceId: Int) {
        synchronized(this) {
            Logger.debug("FunctionBar destroy service id:$serviceId map:${functionBarControllerMap}")
            // The entry is removed first, then cleared, so any code still holding the holder no
            // longer reaches the panel.
            val functionBarController = functionBarControllerMap.remove(serviceId)
            // Unknown or already-cleared ids make this a no-op, so calling onDestroy twice is
            // allowed.
            if (functionBarController == null || functionBarController.serviceId == IFunctionBarService.invalidId) {
                return
            }
            functionBarController.panel = null
            functionBarController.serviceId = IFunctionBarService.invalidId
        }
    }
}
