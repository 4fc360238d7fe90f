/*
 * Process-wide mutable slot for the current TextStyle, null until assigned.
 */
package unnamed

/**
 * 保存当前文本样式
 */
object TextStyleHolder {

    var style: TextStyle? = null

}
