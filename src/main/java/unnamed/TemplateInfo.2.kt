/*
 * Builds a template description whose name defaults to a context-based value from
 * TemplateFilesManager unless withName replaces it before build.
 */
package unnamed

import android.content.Context
import com.bytedance.ies.talnenor.cut_android.TemplateFilesManager

open class TemplateInfo(builder: Builder) {
    val name: String = builder.name

    class Builder(context: Context) {
        var name: String = TemplateFilesManager.getJSHierarchy.isCompatVectorFromResourcesEnabled(context)

        /**
         * Returns the same builder so calls can be chained.
         */
        fun withName(name: String): Builder {
            this.name = name
            return this
        }

        fun build(): TemplateInfo = TemplateInfo(this)
    }
}
