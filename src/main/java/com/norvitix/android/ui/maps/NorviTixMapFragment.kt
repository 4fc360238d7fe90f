/*
 * Hosts a Google map inside a MapWrapperLayout so a drag listener can be attached, and passes the
 * ready map to a MapBinder as a GoogleMapController. onCreateView returns the wrapper as the
 * fragment's root with the platform map view inside it, while getView returns that inner view.
 * bindMap is asynchronous, so the binder runs only once the map is ready.
 */
package com.norvitix.android.ui.maps

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.norvitix.android.ui.activity.sr2.overview.map.MapWrapperLayout
import com.belritec.util.Log
import unnamed.GoogleMapController
import unnamed.MapBinder
import unnamed.MapHost

class NorviTixMapFragment : SupportMapFragment(), MapHost {
    private var mapWrapper: MapWrapperLayout? = null
    private var mapContentView: View? = null

    companion object {
        @JvmStatic
        fun newInstance(): NorviTixMapFragment {
            return NorviTixMapFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        try {
            mapWrapper =  MapWrapperLayout(activity as Context)
            mapContentView = super.onCreateView(inflater, container, savedInstanceState)
            mapWrapper?.run {
                addView(mapContentView)
            }
        } catch (e: Exception) {
            // If building the wrapper or the map view throws, the failure is only logged and
            // whatever wrapper exists is returned.
            Log.w("Null when add map view", e)
        }
        return mapWrapper
    }

    override fun bindMap(binder: MapBinder) {
        super.getMapAsync { bindGoogleMap(binder, it) }
    }

    private fun bindGoogleMap(binder: MapBinder, map: GoogleMap) =
        binder.bind(GoogleMapController(map))

    override fun getView() : View? {
        return mapContentView
    }

    fun setDragListener(onDragListener: MapWrapperLayout.OnDragListener?) {
        mapWrapper?.setOnDragListener(onDragListener)
    }
    override fun onDetach() {
        // A no-op listener replaces any set through setDragListener before detaching.
        mapWrapper?.setOnDragListener {
            // ignore
        }
        super.onDetach()
    }
}
