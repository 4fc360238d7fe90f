/*
 * Models a server response envelope that Gson fills from the "ret", "errmsg", "systime", "logid"
 * and "data" keys, and that can be passed through an Android Parcel. writeToParcel writes the four
 * scalar fields in a fixed order, then an int marker, then the nested data only when it is
 * present. EffectsResponseCreator.readFromParcel reads back in exactly that order, so the two
 * methods must always change together. Unset fields default to empty strings and a systime of -1.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@Suppress("MemberVisibilityCanPrivate")
data class EffectsResponse(
    @SerializedName("ret")
    val ret: String = "",
    @SerializedName("errmsg")
    val errmsg: String = "",
    @SerializedName("systime")
    val systime: Long = -1L,
    @SerializedName("logid")
    val logid: String = "",
    @SerializedName("data")
    val data: EffectsData? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EffectsResponse> = EffectsResponseCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(ret)
        writeString(errmsg)
        writeLong(systime)
        writeString(logid)
        // The marker is 0 when data is null and 1 otherwise, so the reader knows whether an
        // EffectsData follows.
        when (data) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                data.writeToParcel(this, flags)
            }
        }
    }

    // <editor-fold defaultstate="collapsed" desc="Override functions">
    override fun toString(): String {
        return "EffectsResponse(" +
            "ret=$ret, " +
            "message=$errmsg, " +
            "systime=$systime, " +
            "logid=$logid, " +
            "data=$data" +
            ")"
    }

    /**
     * Uses the same five fields as equals(), so objects that are equal get equal hashes. A null
     * data contributes 0.
     */
    override fun hashCode(): Int {
        var hash = ret.hashCode()
        hash = 31 * hash + errmsg.hashCode()
        hash = 31 * hash + systime.hashCode()
        hash = 31 * hash + logid.hashCode()
        hash = 31 * hash + (data?.hashCode() ?: 0)
        return hash
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is EffectsResponse) return false


        if (ret != other.ret) return false
        if (errmsg != other.errmsg) return false
        if (systime != other.systime) return false
        if (logid != other.logid) return false
        if (data != other.data) return false

        return true
    }
    // </editor-fold>

    class EffectsResponseCreator : Parcelable.Creator<EffectsResponse> {

        override fun createFromParcel(parcel: Parcel): EffectsResponse = readFromParcel(parcel)

        override fun newArray(size: Int): Array<EffectsResponse?> = newArrayOf(size)

        fun newArrayOf(size: Int): Array<EffectsResponse?> = arrayOfNulls(size)

        fun readFromParcel(parcel: Parcel): EffectsResponse = with(parcel) {
            // The !! relies on writeToParcel having written a non-null String for ret, errmsg and
            // logid, which their non-null types guarantee.
            val ret = readString()!!
            val errorInfo = readString()!!
            val systime = readLong()
            val logId = readString()!!
            // Any nonzero marker is read as "data present", which matches the 1 that writeToParcel
            // writes.
            val data = when (readInt()) {
                0 -> null
                else -> EffectsData.CREATOR.createFromParcel(this)
            }
            EffectsResponse(ret, errorInfo, systime, logId, data)
        }
    }
}
