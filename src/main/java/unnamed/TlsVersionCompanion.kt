package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * The capture preview's bottom-bar settings carried inside PreviewConfig (preViewBottomConfig). No
 * code of the app sets or reads any of its settings, so it carries none; it only travels through
 * the parcel as PreviewConfig writes it.
 */
class TlsVersionCompanion : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TlsVersionCompanion> {
            override fun createFromParcel(parcel: Parcel): TlsVersionCompanion = TlsVersionCompanion()

            override fun newArray(size: Int): Array<TlsVersionCompanion?> = arrayOfNulls(size)
        }
    }
}
