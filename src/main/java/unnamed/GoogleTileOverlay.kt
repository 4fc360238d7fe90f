/*
 * Adapts a Google Maps TileOverlay to the MapTileOverlay interface by forwarding each call to the
 * wrapped overlay's matching method or property. It keeps no state of its own, so the wrapped
 * overlay holds all values.
 */
package unnamed

import com.google.android.gms.maps.model.TileOverlay

/**
 * tileOverlay is public, so callers can still reach the Google object directly.
 */
class GoogleTileOverlay(val tileOverlay: TileOverlay) : MapTileOverlay {
    override fun remove(){
        tileOverlay.remove()
    }

    override fun clearTileCache(){
        tileOverlay.clearTileCache()
    }

    override fun getId():String{
        return tileOverlay.id
    }

    override fun getZIndex():Float{
        return tileOverlay.zIndex
    }

    override fun setZIndex(zIndex: Float){
        tileOverlay.zIndex = zIndex
    }


    override fun isVisible():Boolean{
        return tileOverlay.isVisible
    }

    override fun setVisible(visible: Boolean){
        tileOverlay.isVisible = visible
    }

    override fun getFadeIn():Boolean{
        return tileOverlay.fadeIn
    }

    override fun setFadeIn(fadeIn: Boolean){
        tileOverlay.fadeIn = fadeIn
    }

    override fun getTransparency():Float{

        return tileOverlay.transparency
    }

    override fun setTransparency(transparency: Float){
        tileOverlay.transparency = transparency
    }

}
