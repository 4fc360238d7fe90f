/*
 * Listener interface with no callbacks, so implementers override nothing.
 */
package unnamed

interface UploadListener {

}
