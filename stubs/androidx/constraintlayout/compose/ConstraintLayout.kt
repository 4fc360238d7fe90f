/*
 * Solves each child's y in one pass from recorded links, cached per id, without the margins,
 * chains or barriers of the library's ConstraintLayout.
 */
package androidx.constraintlayout.compose

// Stand-in for androidx.constraintlayout:constraintlayout-compose (served only from Google's repository):
// the members the headless SDK's ThreeRowLayout calls. Vertical links (parent, other references, guidelines
// from the top) are solved, a reference with both ends linked is centred between them; start+end linked
// centres horizontally.

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints

interface Dimension {
    companion object {
        val fillToConstraints: Dimension = object : Dimension {}
    }
}

class HorizontalAnchor internal constructor(internal val ref: Int, internal val bottom: Boolean, internal val fraction: Float = 0f)

class VerticalAnchor internal constructor(internal val ref: Int)

class ConstrainedLayoutReference internal constructor(internal val id: Int) {
    val top get() = HorizontalAnchor(id, false)
    val bottom get() = HorizontalAnchor(id, true)
    val start get() = VerticalAnchor(id)
    val end get() = VerticalAnchor(id)
}

class ConstrainedLayoutReferences internal constructor(private val scope: ConstraintLayoutScope) {
    operator fun component1() = scope.createRef()
    operator fun component2() = scope.createRef()
    operator fun component3() = scope.createRef()
}

class HorizontalAnchorable internal constructor() {
    internal var target: HorizontalAnchor? = null
    fun linkTo(anchor: HorizontalAnchor) { target = anchor }
}

class VerticalAnchorable internal constructor() {
    internal var linked = false
    /**
     * Only a link to the parent is recorded, so a link to another reference leaves the child at x
     * 0. The library's ConstraintLayout places such a child beside that reference.
     */
    fun linkTo(anchor: VerticalAnchor) { linked = anchor.ref == PARENT }
}

class ConstrainScope internal constructor() {
    val parent = ConstrainedLayoutReference(PARENT)
    val top = HorizontalAnchorable()
    val bottom = HorizontalAnchorable()
    val start = VerticalAnchorable()
    val end = VerticalAnchorable()
    var height: Dimension? = null
}

private const val PARENT = -1
private const val GUIDELINE = -2

class ConstraintLayoutScope internal constructor() {
    private var next = 0
    internal val specs = HashMap<Int, ConstrainScope>()

    internal fun reset() { next = 0; specs.clear() }
    fun createRef() = ConstrainedLayoutReference(next++)
    fun createRefs() = ConstrainedLayoutReferences(this)
    fun createGuidelineFromTop(fraction: Float) = HorizontalAnchor(GUIDELINE, false, fraction)

    fun Modifier.constrainAs(ref: ConstrainedLayoutReference, constrainBlock: ConstrainScope.() -> Unit): Modifier {
        specs[ref.id] = ConstrainScope().apply(constrainBlock)
        return layoutId(ref.id)
    }
}

@Composable
fun ConstraintLayout(modifier: Modifier = Modifier, content: @Composable ConstraintLayoutScope.() -> Unit) {
    val scope = remember { ConstraintLayoutScope() }
    Layout(content = { scope.reset(); scope.content() }, modifier = modifier) { measurables, constraints ->
        val width = if (constraints.hasBoundedWidth) constraints.maxWidth else constraints.minWidth
        // An unbounded width or height falls back to the minimum here. The library's
        // ConstraintLayout wraps its children instead.
        val height = if (constraints.hasBoundedHeight) constraints.maxHeight else constraints.minHeight
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        val byId = measurables.associateBy { it.layoutId as? Int }
        val placed = HashMap<Int, Pair<Int, Placeable>>()
        fun place(id: Int): Pair<Int, Placeable>? = placed[id] ?: run {
            val m = byId[id] ?: return null
            val spec = specs(scope, id)
            fun pos(a: HorizontalAnchor?): Int? = when {
                a == null -> null
                a.ref == PARENT -> if (a.bottom) height else 0
                a.ref == GUIDELINE -> (a.fraction * height).toInt()
                else -> place(a.ref)?.let { (y, p) -> if (a.bottom) y + p.height else y }
            }
            val top = pos(spec?.top?.target)
            val bottom = pos(spec?.bottom?.target)
            val p = if (spec?.height === Dimension.fillToConstraints && top != null && bottom != null) {
                val h = (bottom - top).coerceAtLeast(0)
                m.measure(loose.copy(minHeight = h, maxHeight = h))
            } else m.measure(loose)
            val y = when {
                top != null && bottom != null -> (top + bottom - p.height) / 2
                bottom != null -> bottom - p.height
                else -> top ?: 0
            }
            (y to p).also { placed[id] = it }
        }
        val rows = measurables.map { m -> (m.layoutId as? Int)?.let { place(it) } ?: (0 to m.measure(loose)) }
        layout(width, height) {
            rows.forEachIndexed { i, (y, p) ->
                val spec = specs(scope, measurables[i].layoutId as? Int)
                val x = if (spec != null && spec.start.linked && spec.end.linked) (width - p.width) / 2 else 0
                p.place(x, y)
            }
        }
    }
}

private fun specs(scope: ConstraintLayoutScope, id: Int?) = id?.let { scope.specs[it] }
