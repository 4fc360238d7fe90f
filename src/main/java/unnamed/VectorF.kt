/*
 * 2D float vector built on PointF with Parcelable support, an in-place normalize and a signed
 * angle helper. writeToParcel writes an int marker and then x and y. The creator reads and
 * discards that int before reading x and y, so both sides must keep the same order.
 */
package unnamed

import android.graphics.PointF
import android.os.Parcel
import android.os.Parcelable

class VectorF : PointF {
    constructor()

    class VectorCreator : Parcelable.Creator<VectorF> {
        fun create(parcel: Parcel): VectorF {
            // Skips the leading int that writeToParcel writes before the coordinates.
            parcel.readInt()
            val v = VectorF()
            v.x = parcel.readFloat()
            v.y = parcel.readFloat()
            return v
        }

        fun createArray(size: Int): Array<VectorF?> {
            return arrayOfNulls(size)
        }

        public override fun createFromParcel(`in`: Parcel): VectorF {
            return create(`in`)
        }

        public override fun newArray(size: Int): Array<VectorF?> {
            return createArray(size)
        }
    }


    fun normalize() {
        val len: Float =
            Math.sqrt((this.x * this.x + this.y * this.y).toDouble())
                .toFloat()
        // A zero-length vector is left unchanged instead of being divided by zero.
        if (len == 0f) return
        this.x = this.x / len
        this.y = this.y / len
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
        out.writeFloat(x)
        out.writeFloat(y)
    }

    companion object {
        /**
         * 获取夹角 以角度为单位
         */
        fun angleBetween(from: VectorF, to: VectorF): Float {
            // Both arguments are normalized in place, so the caller's vectors are changed.
            from.normalize()
            to.normalize()
            val angleFrom =
                Math.atan2(from.y.toDouble(), from.x.toDouble());
            val angleTo = Math.atan2(to.y.toDouble(), to.x.toDouble());
            // Signed degrees in the range (-360, 360). For example, from (1,0) to (0,1) gives 90,
            // and the reverse gives -90.
            return (Math.toDegrees(angleTo - angleFrom)).toFloat();
        }

        /**
         * JvmField exposes CREATOR as a static field, where Android's Parcelable lookup expects
         * it.
         */
        @JvmField
        val CREATOR : Parcelable.Creator<VectorF> = VectorCreator()
    }

}
