/*
 * Shows a list of ListItem rows in a RecyclerView, each bound through ItemBinding, with a rounded,
 * outlined background and an optional end arrow. The DiffUtil callback decides how a new list is
 * applied. Rows whose name, label, subtitle, checked flag and colorKey match case-insensitively
 * count as the same row, and when such a row differs only in enabled, highlighted or required, the
 * callback hands over a Triple of those three flags. That Triple reaches the three-argument
 * onBindViewHolder, which restyles the row through applyState without a full rebind, while an
 * empty payload list falls through to bind, which calls applyState first and then sets the arrow
 * from checked.
 */
package unnamed

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.TypedValue
import android.util.TypedValue.COMPLEX_UNIT_DIP
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class CheckableListAdapter : ListAdapter<ListItem, CheckableListAdapter.ItemViewHolder>(object :
    DiffUtil.ItemCallback<ListItem>() {
    /**
     * Counts two rows as the same when all five fields match after lowercasing, so "Apple" and
     * "apple" match and two null names match, but a null name never matches an empty one. Because
     * checked is part of this test, toggling it makes DiffUtil treat the row as a different item,
     * which then gets a full bind and so a fresh arrow.
     */
    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return oldItem.name?.lowercase() == newItem.name?.lowercase()
            && oldItem.label?.lowercase() == newItem.label?.lowercase()
            && oldItem.subtitle?.lowercase() == newItem.subtitle?.lowercase()
            && oldItem.checked == newItem.checked
            && oldItem.colorKey.lowercase() == newItem.colorKey.lowercase()
    }

    /**
     * Only reached for rows that already passed areItemsTheSame, so it compares just the three
     * flags that applyState draws from; no other ListItem field is looked at here.
     */
    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return oldItem.enabled == newItem.enabled
            && oldItem.highlighted == newItem.highlighted
            && oldItem.required == newItem.required
    }

    /**
     * Called only when areContentsTheSame returned false. The Triple is in the order enabled,
     * highlighted, required, which applyState reads as first, second and third.
     */
    override fun getChangePayload(oldItem: ListItem, newItem: ListItem): Any {
        return Triple(newItem.enabled, newItem.highlighted, newItem.required)
    }
}) {

    companion object {
        const val ITEM_VIEW_TYPE = 0
    }

    // Holds one row's binding. RecyclerView reuses holders across positions, so bind sets the text
    // style, background and arrow outright rather than relying on what a previous row left.
    inner class ItemViewHolder(
        val binding: ItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Full bind: stores the item on the binding, styles the row from its flags, then sets or
         * clears the arrow. applyState runs before the arrow is set, so its recolour step sees the
         * arrow left by the previous item in a reused view, and the lines below overwrite it
         * either way.
         */
        fun bind(data: ListItem) {
            binding.item = data
            applyState(Triple(data.enabled, data.highlighted, data.required))

            if (data.checked) {
                // Same choice as in applyState: highlighted picks the cgy arrow, anything else the
                // bgy arrow.
                @DrawableRes
                val drawableId = if (data.highlighted) {
                    com.norvitix.android.R.drawable.sr1_filter_arrow_down_cgy
                } else {
                    com.norvitix.android.R.drawable.sr1_filter_arrow_down_bgy
                }
                // Zeros mean no drawable on the start, top and bottom sides. The relative form
                // puts the arrow at the end, which is the left side in right-to-left layouts.
                binding.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawableId, 0)
            } else {
                // Clearing all four sides matters for reused views that showed an arrow for an
                // earlier checked item.
                binding.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            }
        }

        /**
         * Restyles the row from the (enabled, highlighted, required) Triple, and a null state is
         * handled like all three false. The text colour comes from the first two flags, and the
         * outline width and colour come from the third.
         */
        fun applyState(state: Triple<Boolean, Boolean, Boolean>?) {
            // Normal-state background: no fill colour is set, only the corners and, below, a
            // stroke.
            val drawable = GradientDrawable().apply {
                // Converts 30dp to pixels for the current density, for example 60px at a density
                // of 2.0.
                val radius = TypedValue.applyDimension(
                    COMPLEX_UNIT_DIP,
                    30f,
                    binding.root.resources.displayMetrics
                )
                // Eight values, an x and a y radius for each of the four corners, so all corners
                // are rounded equally.
                cornerRadii = floatArrayOf(
                    radius, radius,
                    radius, radius,
                    radius, radius,
                    radius, radius
                )
            }

            // Pressed-state background: same shape, but filled with separate_line.
            val pressedDrawable = GradientDrawable().apply {
                val radius = TypedValue.applyDimension(
                    COMPLEX_UNIT_DIP,
                    30f,
                    binding.root.resources.displayMetrics
                )
                cornerRadii = floatArrayOf(
                    radius, radius,
                    radius, radius,
                    radius, radius,
                    radius, radius
                )
                setColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        com.norvitix.mpsdk.R.color.separate_line
                    )
                )
            }

            when {
                // This case is checked before the highlighted one, so a row that is both enabled
                // and highlighted, say (true, true, false), gets bgy text here, while the arrow
                // step at the end still picks the cgy arrow from the second flag.
                state?.first == true -> {
                    binding.textView.typeface = Typeface.DEFAULT
                    binding.textView.setTextColor(
                        ContextCompat.getColor(
                            binding.textView.context,
                            com.norvitix.mpsdk.R.color.bgy
                        )
                    )

                    // A required row gets a 2dp outline in y on both the normal and pressed
                    // backgrounds, so pressing keeps the outline.
                    if (state.third) {
                        drawable.setStroke(
                            TypedValue.applyDimension(
                                COMPLEX_UNIT_DIP,
                                2f,
                                binding.root.resources.displayMetrics
                            ).toInt(),
                            ContextCompat.getColor(
                                binding.root.context,
                                com.norvitix.mpsdk.R.color.y
                            )
                        )
                        pressedDrawable.setStroke(
                            TypedValue.applyDimension(
                                COMPLEX_UNIT_DIP,
                                2f,
                                binding.root.resources.displayMetrics
                            ).toInt(),
                            ContextCompat.getColor(binding.root.context, com.norvitix.mpsdk.R.color.y)
                        )
                    } else {
                        // A row that is not required gets a 1dp separate_line outline. At density
                        // 1.5 this is 1.5px, which toInt truncates to 1px.
                        drawable.setStroke(
                            TypedValue.applyDimension(
                                COMPLEX_UNIT_DIP,
                                1f,
                                binding.root.resources.displayMetrics
                            ).toInt(),
                            ContextCompat.getColor(
                                binding.root.context,
                                com.norvitix.mpsdk.R.color.separate_line
                            )
                        )
                        pressedDrawable.setStroke(
                            TypedValue.applyDimension(
                                COMPLEX_UNIT_DIP,
                                1f,
                                binding.root.resources.displayMetrics
                            ).toInt(),
                            ContextCompat.getColor(
                                binding.root.context,
                                com.norvitix.mpsdk.R.color.separate_line
                            )
                        )
                    }
                }
                // Reached only when enabled is not true, so highlighted rows get cgy text only
                // while they are not enabled.
                state?.second == true -> {
                    binding.textView.typeface = Typeface.DEFAULT
                    binding.textView.setTextColor(
                        ContextCompat.getColor(
                            binding.textView.context,
                            com.norvitix.mpsdk.R.color.cgy
                        )
                    )

                    if (state.third) {
                        drawable.setStroke(
                            TypedValue.applyDimension(
                                COMPLEX_UNIT_DIP,
                                2f,
                                binding.root.resources.displayMetrics
                            ).toInt(),
                            ContextCompat.getColor(
                                binding.root.context,
                                com.norvitix.mpsdk.R.color.y
                            )
                        )
                        pressedDrawable.setStroke(
                            TypedValue.applyDimension(
                                COMPLEX_UNIT_DIP,
                                2f,
                                binding.root.resources.displayMetrics
                            ).toInt(),
                            ContextCompat.getColor(binding.root.context, com.norvitix.mpsdk.R.color.y)
                        )
                    } else {
                        drawable.setStroke(
                            TypedValue.applyDimension(
                                COMPLEX_UNIT_DIP,
                                1f,
                                binding.root.resources.displayMetrics
                            ).toInt(),
                            ContextCompat.getColor(
                                binding.root.context,
                                com.norvitix.mpsdk.R.color.separate_line
                            )
                        )
                        pressedDrawable.setStroke(
                            TypedValue.applyDimension(
                                COMPLEX_UNIT_DIP,
                                1f,
                                binding.root.resources.displayMetrics
                            ).toInt(),
                            ContextCompat.getColor(
                                binding.root.context,
                                com.norvitix.mpsdk.R.color.separate_line
                            )
                        )
                    }
                }
                else -> {
                    // Covers rows that are neither enabled nor highlighted, and a null state. The
                    // text colour matches the enabled case.
                    binding.textView.typeface = Typeface.DEFAULT
                    binding.textView.setTextColor(
                        ContextCompat.getColor(
                            binding.textView.context,
                            com.norvitix.mpsdk.R.color.bgy
                        )
                    )

                    // The state may be null in this branch, so a null state falls through to the
                    // 1dp outline.
                    if (state?.third == true) {
                        drawable.setStroke(
                            TypedValue.applyDimension(
                                COMPLEX_UNIT_DIP,
                                2f,
                                binding.root.resources.displayMetrics
                            ).toInt(),
                            ContextCompat.getColor(
                                binding.root.context,
                                com.norvitix.mpsdk.R.color.y
                            )
                        )
                        pressedDrawable.setStroke(
                            TypedValue.applyDimension(
                                COMPLEX_UNIT_DIP,
                                2f,
                                binding.root.resources.displayMetrics
                            ).toInt(),
                            ContextCompat.getColor(binding.root.context, com.norvitix.mpsdk.R.color.y)
                        )
                    } else {
                        drawable.setStroke(
                            TypedValue.applyDimension(
                                COMPLEX_UNIT_DIP,
                                1f,
                                binding.root.resources.displayMetrics
                            ).toInt(),
                            ContextCompat.getColor(
                                binding.root.context,
                                com.norvitix.mpsdk.R.color.separate_line
                            )
                        )
                        pressedDrawable.setStroke(
                            TypedValue.applyDimension(
                                COMPLEX_UNIT_DIP,
                                1f,
                                binding.root.resources.displayMetrics
                            ).toInt(),
                            ContextCompat.getColor(
                                binding.root.context,
                                com.norvitix.mpsdk.R.color.separate_line
                            )
                        )
                    }
                }
            }

            // Order matters here: a StateListDrawable uses the first entry whose states match, and
            // the empty set matches every state, so adding it first would hide the pressed look. A
            // new pair of drawables is built on every call, so no two rows share one.
            binding.textView.background = StateListDrawable().apply {
                addState(intArrayOf(android.R.attr.state_pressed), pressedDrawable)
                addState(intArrayOf(), drawable)
            }

            // Only recolour the end arrow when one is already shown
            val relativeDrawables =  binding.textView.compoundDrawablesRelative
            // Index 2 of the relative array is the end side, in the order start, top, end, bottom.
            if (relativeDrawables.getOrNull(2) != null) {
                @DrawableRes
                val drawableId = if (state?.second == true) {
                    com.norvitix.android.R.drawable.sr1_filter_arrow_down_cgy
                } else {
                    com.norvitix.android.R.drawable.sr1_filter_arrow_down_bgy
                }
                binding.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawableId, 0)
            }
        }
    }

    // Inflates without attaching to the parent, since RecyclerView adds the view itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val itemBinding =
            ItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The cast yields null when the parent's context is not a LifecycleOwner, which leaves the
        // binding with no owner.
        itemBinding.lifecycleOwner = parent.context as? LifecycleOwner
        return ItemViewHolder(itemBinding)
    }

    // Full bind for the item at this position in the list the ListAdapter currently holds.
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onBindViewHolder(
        holder: ItemViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payloads, the base class calls the two-argument onBindViewHolder, which gives a
        // full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Only the latest payload is applied. The generics are erased, so the cast checks only
            // that it is a Triple. Any other type yields null and the default styling.
            holder.applyState(payloads.lastOrNull() as? Triple<Boolean, Boolean, Boolean>)
        }
    }
}
