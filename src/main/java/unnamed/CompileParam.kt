/*
 * Carries video export settings across Android Parcel boundaries. writeToParcel and readFromParcel
 * must handle the five fields in the same order, since a Parcel holds no field names.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.talnenor.solution.compile.ExportResolution

data class CompileParam(

    val resolution: ExportResolution,

    val supportHwEncoder: Boolean,

    val bps: Int,

    val fps: Int,

    val gopSize: Int

) : Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The resolution is stored by enum name, so valueOf on read throws if the name no longer
        // matches an ExportResolution constant.
        parcel.writeString(resolution.name)
        // Written as 1 or 0, and any nonzero int reads back as true.
        parcel.writeInt(if (supportHwEncoder) 1 else 0)
        parcel.writeInt(bps)
        parcel.writeInt(fps)
        parcel.writeInt(gopSize)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        /**
         * JvmField makes CREATOR a static field, which is where the Parcelable framework looks for
         * it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CompileParam> = CompileParamCreator()
    }
    class CompileParamCreator : Parcelable.Creator<CompileParam> {
        override fun createFromParcel(parcel: Parcel): CompileParam {
            return readFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<CompileParam?> {
            return arrayOfNulls<CompileParam>(size)
        }

        fun readFromParcel(parcel: Parcel): CompileParam {
            return CompileParam(
                resolution = ExportResolution.valueOf(parcel.readString()!!),
                supportHwEncoder = parcel.readInt() != 0,
                bps = parcel.readInt(),
                fps = parcel.readInt(),
                gopSize = parcel.readInt()
            )
        }
    }
}
