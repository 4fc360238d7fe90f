/*
 * Gathers RecyclerView setup and display options into an object whose properties are all read-only
 * vals, filled in through a mutable Builder. The Builder's fields start from ResourceViewDefaults
 * factories and a fixed ratio list. Callers set options with the chained with-methods or by
 * assigning the public Builder vars, then call build, which copies each Builder value into a val
 * once. Reassigning a Builder field after build does not change configs already built, and one
 * Builder can yield several configs.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

import com.ss.ugc.android.editor.components.base.resourceview.IconStyle
import com.ss.ugc.android.editor.core.api.params.CanvasRatio
import com.ss.ugc.android.editor.core.api.params.ORIGINAL
import com.ss.ugc.android.editor.core.api.params.RATIO_16_9
import com.ss.ugc.android.editor.core.api.params.RATIO_1_1
import com.ss.ugc.android.editor.core.api.params.RATIO_3_4
import com.ss.ugc.android.editor.core.api.params.RATIO_4_3
import com.ss.ugc.android.editor.core.api.params.RATIO_9_16

/**
 * Immutable configuration created through [Builder].
 */
class EllipsizeConfig private constructor(builder: Builder) {
    /**
     * Each property is read from the Builder only during construction, and the private constructor
     * leaves build as the only way in, so a config reflects the Builder state at that call.
     */
    val layoutManager: RecyclerView.LayoutManager? = builder.layoutManager
    val itemDecoration: RecyclerView.ItemDecoration? = builder.itemDecoration
    val title: String? = builder.title
    val isEnabled: Boolean = builder.isEnabled
    val subtitle: String? = builder.subtitle
    val isSelectable: Boolean = builder.isSelectable
    val samiCore: SAMICore = builder.samiCore
    val canvas: CanvasConfig = builder.canvas
    val average: AverageConfig = builder.average
    val colorInfo: ColorInfo = builder.colorInfo
    val targetField: TargetFieldConfig = builder.targetField
    val metadata: MetadataConfig = builder.metadata
    val header: HeaderConfig = builder.header
    val iconStyle: IconStyle = builder.iconStyle
    val footerStyle: FooterStyle? = builder.footerStyle
    /**
     * Holds the same List reference the Builder had, so a mutable list passed to withRatios and
     * changed afterwards is seen here too.
     */
    val ratios: List<CanvasRatio> = builder.ratios
    /**
     * countProvider and count are stored side by side with no check between them, and nothing here
     * decides which one applies when both are set.
     */
    val countProvider: (() -> Int)? = builder.countProvider
    val count: Int = builder.count

    /**
     * Delegates to [SAMICore.isReady] of [samiCore].
     */
    val isSamiReady: Boolean
        get() {
            // Not cached: each read calls isReady again, so two reads can differ if the SAMICore's
            // state changes between them.
            return samiCore.isReady()
        }

    /**
     * Builder to create an [EllipsizeConfig] instance.
     */
    class Builder {
        var layoutManager: RecyclerView.LayoutManager? = null
        var itemDecoration: RecyclerView.ItemDecoration? = null
        var title: String? = null
        var isEnabled: Boolean = false
        var subtitle: String? = null
        var isSelectable: Boolean = false
        /**
         * Each new Builder calls the default factories, so whether two Builders share one default
         * object depends on what those factories return.
         */
        var samiCore: SAMICore = ResourceViewDefaults.Companion.defaultSamiCore()
        var canvas: CanvasConfig = ResourceViewDefaults.Companion.defaultCanvas()
        var average: AverageConfig = ResourceViewDefaults.Companion.defaultAverage()
        var colorInfo: ColorInfo = ResourceViewDefaults.Companion.defaultColorInfo()
        var targetField: TargetFieldConfig = ResourceViewDefaults.Companion.defaultTargetField()
        var metadata: MetadataConfig = ResourceViewDefaults.Companion.defaultMetadata()
        var header: HeaderConfig = ResourceViewDefaults.Companion.defaultHeader()
        var iconStyle: IconStyle = IconStyle.IMAGE
        var footerStyle: FooterStyle? = null
        /**
         * Default order puts ORIGINAL first, then runs from 9_16 to 16_9; withRatios replaces the
         * whole list rather than adding to it.
         */
        var ratios: List<CanvasRatio> = listOf(ORIGINAL, RATIO_9_16, RATIO_3_4, RATIO_1_1, RATIO_4_3, RATIO_16_9)
        var countProvider: (() -> Int)? = null
        var count: Int = 0

        fun withLayoutManager(value: RecyclerView.LayoutManager): Builder {
            layoutManager = value
            return this
        }

        fun withItemDecoration(value: RecyclerView.ItemDecoration): Builder {
            itemDecoration = value
            return this
        }

        /**
         * Unlike withSubtitle, this accepts null, so an earlier title can be cleared; subtitle can
         * only be cleared by assigning the var directly.
         */
        fun withTitle(value: String?): Builder {
            title = value
            return this
        }

        fun withEnabled(value: Boolean): Builder {
            isEnabled = value
            return this
        }

        fun withSubtitle(value: String): Builder {
            subtitle = value
            return this
        }

        fun withSelectable(value: Boolean): Builder {
            isSelectable = value
            return this
        }

        fun withSamiCore(value: SAMICore): Builder {
            samiCore = value
            return this
        }

        fun withCanvas(value: CanvasConfig): Builder {
            canvas = value
            return this
        }

        fun withAverage(value: AverageConfig): Builder {
            average = value
            return this
        }

        fun withColorInfo(value: ColorInfo): Builder {
            colorInfo = value
            return this
        }

        fun withTargetField(value: TargetFieldConfig): Builder {
            targetField = value
            return this
        }

        fun withMetadata(value: MetadataConfig): Builder {
            metadata = value
            return this
        }

        fun withHeader(value: HeaderConfig): Builder {
            header = value
            return this
        }

        fun withIconStyle(value: IconStyle): Builder {
            iconStyle = value
            return this
        }

        fun withFooterStyle(value: FooterStyle): Builder {
            footerStyle = value
            return this
        }

        fun withRatios(value: List<CanvasRatio>): Builder {
            ratios = value
            return this
        }

        fun withCountProvider(value: (() -> Int)?): Builder {
            countProvider = value
            return this
        }

        fun withCount(value: Int): Builder {
            count = value
            return this
        }

        /**
         * Each call returns a new config from the current field values, so the Builder can be
         * changed and built again.
         */
        fun build() = EllipsizeConfig(this)
    }
}
