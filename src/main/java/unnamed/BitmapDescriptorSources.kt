package unnamed

import android.graphics.Bitmap

import com.google.android.gms.maps.model.BitmapDescriptorFactory

class BitmapDescriptorSources {
  companion object : MarkerIconFactory {
    @JvmStatic
    override fun fromResource(resourceId: Int): MarkerIcon {
      // Every descriptor is wrapped, so callers only ever get a MarkerIcon.
      // BitmapDescriptorFactory throws if Maps has not been initialized first.
      return BitmapDescriptorWrappers.wrap(
        BitmapDescriptorFactory.fromResource(resourceId)
      )
    }

    @JvmStatic
    override fun fromAsset(assetName: String): MarkerIcon {
      return BitmapDescriptorWrappers.wrap(
        BitmapDescriptorFactory.fromAsset(assetName)
      )
    }

    @JvmStatic
    override fun fromFile(fileName: String): MarkerIcon {
      return BitmapDescriptorWrappers.wrap(
        BitmapDescriptorFactory.fromFile(fileName)
      )
    }

    @JvmStatic
    override fun fromPath(absolutePath: String): MarkerIcon {
      return BitmapDescriptorWrappers.wrap(
        BitmapDescriptorFactory.fromPath(absolutePath)
      )
    }

    @JvmStatic
    override fun defaultMarker(): MarkerIcon {
      return BitmapDescriptorWrappers.wrap(
        BitmapDescriptorFactory.defaultMarker()
      )
    }

    @JvmStatic
    override fun defaultMarkerHue(colorHue: Float): MarkerIcon {
      // The hue is in degrees, from 0 up to but not including 360.
      return BitmapDescriptorWrappers.wrap(
        BitmapDescriptorFactory.defaultMarker(colorHue)
      )
    }

    @JvmStatic
    override fun hashBitmap(bitmap: Bitmap): MarkerIcon {
      return BitmapDescriptorWrappers.wrap(
        BitmapDescriptorFactory.fromBitmap(bitmap)
      )
    }
  }
}
