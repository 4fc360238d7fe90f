/*
 * Adapts a Maps SDK Polygon to the MapPolygon interface by forwarding each call to the held
 * polygon. List-valued getters build fresh converted lists on every call, so edits to a returned
 * list never reach the map; only the setters change the polygon. Stroke pattern items pass through
 * wrapPatternItem and unwrapPatternItem, and entries that come out null are dropped. The polygon
 * is a public val, so code in the module can also use the SDK object directly.
 */
package unnamed

import com.google.android.gms.maps.model.Polygon

internal class PolygonWrapper(val polygon: Polygon) : MapPolygon {
    public override fun remove() {
        polygon.remove()
    }

    public override fun id(): String {
        return polygon.getId()
    }

    public override fun points(): List<LatLngPoint> {
        // mapNotNull skips any point whose conversion gives null, which would make the result
        // shorter than the outline.
        return polygon.getPoints().mapNotNull { it.toLatLngPoint() }
    }

    public override fun setPoints(points: List<LatLngPoint>) {
        // Replaces the whole outline with the converted list; there is no way to update points one
        // at a time.
        polygon.setPoints(points.map { it.toLatLng() })
    }

    public override fun holes(): List<List<LatLngPoint>> {
        // Each hole is converted on its own, so the number of holes is kept while null points
        // inside a hole are dropped.
        return polygon.getHoles().map { it.mapNotNull { it.toLatLngPoint() } }
    }

    public override fun setHoles(holes: List<List<LatLngPoint>>) {
        polygon.setHoles(holes.map { it.map { it.toLatLng() } })
    }

    public override fun strokeWidth(): Float {
        return polygon.getStrokeWidth()
    }

    public override fun setStrokeWidth(width: Float) {
        polygon.setStrokeWidth(width)
    }

    public override fun strokeColor(): Int {
        return polygon.getStrokeColor()
    }

    public override fun setStrokeColor(color: Int) {
        polygon.setStrokeColor(color)
    }

    public override fun strokeJointType(): Int {
        // The int is passed through unchanged, and its meaning comes from the SDK's JointType
        // constants.
        return polygon.getStrokeJointType()
    }

    public override fun setStrokeJointType(jointType: Int) {
        polygon.setStrokeJointType(jointType)
    }

    public override fun strokePattern(): List<MapPatternItem?>? {
        // A null pattern from the SDK stays null, and items that wrapPatternItem maps to null are
        // removed, so the list never holds nulls despite its declared type.
        return polygon.getStrokePattern()?.mapNotNull { wrapPatternItem(it) }
    }

    public override fun setStrokePattern(pattern: List<MapPatternItem?>?) {
        // Both null entries and items that unwrap to null are skipped; for example, [dash, null,
        // gap] sets a pattern of two items, and a null list is passed on as null.
        polygon.setStrokePattern(pattern?.mapNotNull { if (it != null) unwrapPatternItem(it) else null })
    }

    public override fun fillColor(): Int {
        return polygon.getFillColor()
    }

    public override fun setFillColor(color: Int) {
        polygon.setFillColor(color)
    }

    public override fun zIndex(): Float {
        return polygon.getZIndex()
    }

    public override fun setZIndex(index: Float) {
        polygon.setZIndex(index)
    }

    public override fun isVisible(): Boolean {
        return polygon.isVisible()
    }

    public override fun setVisible(visible: Boolean) {
        polygon.setVisible(visible)
    }

    public override fun isGeodesic(): Boolean {
        // When geodesic is set, edges are drawn as great-circle segments instead of straight lines
        // on the projected map.
        return polygon.isGeodesic()
    }

    public override fun setGeodesic(geodesic: Boolean) {
        polygon.setGeodesic(geodesic)
    }

    public override fun isClickable(): Boolean {
        return polygon.isClickable()
    }

    public override fun setClickable(clickable: Boolean) {
        polygon.setClickable(clickable)
    }

    public override fun tag(): Any? {
        // The tag is stored on the SDK polygon, so every wrapper for the same polygon shares it.
        return polygon.getTag()
    }

    public override fun setTag(tag: Any?) {
        polygon.setTag(tag)
    }
}
