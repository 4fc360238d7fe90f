/*
 * Declares a builder contract whose setters for bitmap, text, numbers, label and description, and
 * create(), each return a ContentSpec.
 */
package unnamed

import android.graphics.Bitmap

interface ContentBuilder {
    fun setBitmap(bitmap: Bitmap): ContentSpec

    fun setText(text: String): ContentSpec

    fun setIntValue(value: Int): ContentSpec

    fun setLabel(label: String): ContentSpec

    fun create(): ContentSpec

    fun setFloatValue(value: Float): ContentSpec

    fun setDescription(description: String): ContentSpec
}
