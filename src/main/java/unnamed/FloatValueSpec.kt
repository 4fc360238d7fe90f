/*
 * A Parcelable value made of a SpecItem and three floats, built through a Builder whose apply
 * methods return the builder so calls can chain before build().
 */
package unnamed

import android.os.Parcelable

interface FloatValueSpec : Parcelable {
    fun item(): SpecItem
    fun firstValue(): Float
    fun secondValue(): Float

    fun thirdValue(): Float

    interface Builder {
        fun applyThird(value: Float): Builder

        fun applyItem(item: SpecItem) : Builder

        fun applySecond(value: Float): Builder

        fun applyFirst(value: Float): Builder

        fun build(): FloatValueSpec

    }
}
