/*
 * The companion implements MapBitmapDescriptorFactory by calling the matching Google Maps
 * BitmapDescriptorFactory method and wrapping its result with wrapBitmapDescriptor. @JvmStatic
 * lets Java callers call each factory on the class itself.
 */
package unnamed

import android.graphics.Bitmap

import com.google.android.gms.maps.model.BitmapDescriptorFactory

class BitmapDescriptorSources {
  companion object : MapBitmapDescriptorFactory {
    @JvmStatic
    override fun fromResource(resourceId: Int): MapBitmapDescriptor {
      return wrapBitmapDescriptor(
        BitmapDescriptorFactory.fromResource(resourceId)
      )
    }

    @JvmStatic
    override fun fromAsset(assetName: String): MapBitmapDescriptor {
      return wrapBitmapDescriptor(
        BitmapDescriptorFactory.fromAsset(assetName)
      )
    }

    @JvmStatic
    override fun fromFile(fileName: String): MapBitmapDescriptor {
      return wrapBitmapDescriptor(
        BitmapDescriptorFactory.fromFile(fileName)
      )
    }

    @JvmStatic
    override fun fromPath(absolutePath: String): MapBitmapDescriptor {
      return wrapBitmapDescriptor(
        BitmapDescriptorFactory.fromPath(absolutePath)
      )
    }

    @JvmStatic
    override fun defaultMarker(): MapBitmapDescriptor {
      return wrapBitmapDescriptor(
        BitmapDescriptorFactory.defaultMarker()
      )
    }

    /**
     * The hue goes straight to defaultMarker(Float), with no range check done here.
     */
    @JvmStatic
    override fun defaultMarkerHue(colorHue: Float): MapBitmapDescriptor {
      return wrapBitmapDescriptor(
        BitmapDescriptorFactory.defaultMarker(colorHue)
      )
    }

    /**
     * Wraps BitmapDescriptorFactory.fromBitmap for the given bitmap, and no hashing takes place in
     * this method.
     */
    @JvmStatic
    override fun hashBitmap(bitmap: Bitmap): MapBitmapDescriptor {
      return wrapBitmapDescriptor(
        BitmapDescriptorFactory.fromBitmap(bitmap)
      )
    }
  }
}
