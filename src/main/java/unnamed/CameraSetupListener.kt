/*
 * Single-method callback that is handed a CameraSetup value.
 */
package unnamed

interface CameraSetupListener {
  fun onCameraSetUp(setup: CameraSetup)
}
