package unnamed

import android.graphics.Point
import android.view.SurfaceView
import androidx.lifecycle.LiveData

/**
 * Stand-in for the video editor SDK's missing IPreviewPanel (outside code, not served by any
 * registry): the editor's preview panel (surface, helper frames, touch coordinates, the material
 * it handles).
 */
interface IPreviewPanel {
    val surfaceView: SurfaceView?
    val coordinatePosition: LiveData<Point?>
    val currentHandler: LiveData<MaterialHandler?>
    fun resetHelperView()
    fun addHelperViewAdapterViewFactory(type: String, factory: TenorHelperViewFactory)
    fun getPreviewView(containerId: Int)
}
