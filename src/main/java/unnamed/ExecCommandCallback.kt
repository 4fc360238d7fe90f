/*
 * Marker interface that requires command callbacks to be Parcelable.
 */
package unnamed

import android.os.Parcelable

interface ExecCommandCallback : Parcelable {

}
