/*
 * Stops parent views from intercepting a gesture that begins on a RecyclerView, yet returns false
 * so the RecyclerView still handles the touch itself.
 */
package com.norvitix.android.ui.activity.sr1.list.items

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class TouchInterceptor: RecyclerView.OnItemTouchListener{
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            rv.parent.requestDisallowInterceptTouchEvent(true);
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

    }

}
