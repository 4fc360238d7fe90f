package com.norvitix.android.ui.maps

import android.content.Context
import android.util.AttributeSet
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import unnamed.GoogleMapController
import unnamed.MapBinder
import unnamed.MapSource

class NorviTixMapView : MapView, MapSource {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * The binder is called asynchronously once the GoogleMap is ready. It only sees the
     * GoogleMapController wrapping the map.
     */
    override fun bindMap(binder: MapBinder) {
        getMapAsync { bindGoogleMap(binder, it) }
    }

    private fun bindGoogleMap(binder: MapBinder, map: GoogleMap) =
        binder.bind(GoogleMapController(map))
}
