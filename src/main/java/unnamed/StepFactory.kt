/*
 * Factory contract for Step objects. Steps are built from a source with an index or three ints,
 * from a value, amount, spec, options, point or float pair, or taken as the first and next steps.
 */
package unnamed

import android.graphics.Point

interface StepFactory {

    fun fromSource(source: StepSource, first: Int, second: Int, third: Int): Step

    fun next(): Step

    fun fromSourceAt(source: StepSource, index: Int): Step

    fun withValue(value: Float): Step

    fun withSpecValue(spec: StepSpec, value: Float): Step

    fun withAmount(amount: Float): Step

    fun first(): Step

    fun withSpec(spec: StepSpec): Step

    fun withOptions(options: StepOptions): Step

    fun withValueAt(value: Float, point: Point): Step

    fun withPair(first: Float, second: Float): Step
}
