/*
 * Describes an on-screen element that can be edited. It holds visibility, opacity, scale, gravity,
 * a condition value, style, picture, text items and collection items, plus flags for editing and
 * selection. Most of these come as getter and setter pairs, but the name is read-only, and update
 * is left to implementations.
 */
package unnamed

interface EditableElement {
    fun isVisible(): Boolean

    fun setVisible(visible: Boolean)

    fun getName(): String?

    fun setOpacity(opacity: Float)

    fun setScale(scale: Float)

    fun getOpacity(): Float

    fun getStyle(): StyleInfo

    fun getCondition(): Int

    fun getGravity(): Int

    fun setGravity(gravity: Int)

    fun getScale(): Float

    fun update()

    fun getCollection(): List<CollectionItem?>

    fun setCollection(collection: List<CollectionItem?>)

    fun setPicture(picture: Any?)

    fun getTexts(): List<TextItem?>

    fun isEditing(): Boolean

    fun setTexts(texts: List<TextItem?>)

    /**
     * Unlike getStyle, the area icon may be null, and setStyle also accepts null.
     */
    fun getAreaIcon(): StyleInfo?

    fun setAreaIcon(areaIcon: StyleInfo?)

    fun setEditing(isEdit: Boolean)

    fun setStyle(style: StyleInfo?)

    fun getPicture(): Any?

    fun setCondition(condition: Int)

    fun isSelected(): Boolean

    fun setSelected(selected: Boolean)
}
