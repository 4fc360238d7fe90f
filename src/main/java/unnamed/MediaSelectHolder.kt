/*
 * Drives a selection indicator on a media list item: bind casts its untyped arguments and hands
 * them to onBind, which sets the indicator's description and then calls showSelected or
 * showUnselected according to whether the state's view is selected. Subclasses restyle through
 * those two hooks and through findIndicatorView. BaseHolder answers each item-info query by
 * delegating to the default ItemBinder helper. MultiSelectHolder toggles a separate marker's
 * visibility, and SingleSelectHolder writes a one-based order number on the indicator.
 */
package unnamed

import android.net.Uri
import android.view.View
import android.widget.TextView
import com.bytedance.creativex.mediaimport.R

abstract class MediaSelectHolder<DATA>(private val rootView: View) : ItemInfoProvider<DATA>,
    ItemBinder<DATA> {
    /**
     * Looked up on first use through the overridable findIndicatorView; for MultiSelectHolder that
     * first use is its init block, during construction.
     */
    private val indicatorView: TextView by lazy {
        findIndicatorView(getItemView())
    }

    @Suppress("UNCHECKED_CAST")
    override fun bind(data: Any?, position: Int, state: Any?) {
        // The state cast is checked and throws ClassCastException for anything but a Contactee,
        // while the cast to the erased DATA is unchecked and only fails later where the data is
        // used as a concrete type.
        onBind(data as DATA, position, state as SelectionModel.Contactee)
    }

    open fun onBind(data: DATA, position: Int, state: SelectionModel.Contactee) {
        SelectionHelper.setSelectionDescription(indicatorView, state.getView().isSelected)
        if (state.getView().isSelected) {
            // The position is passed on unchanged; SingleSelectHolder treats a negative one as
            // having no number to show.
            showSelected(state.getPosition())
        } else {
            showUnselected()
        }
    }

    protected fun getItemView(): View {
        return rootView
    }

    protected fun getIndicatorText(): TextView {
        return indicatorView
    }

    protected open fun showSelected(selectPosition: Int) {
        getIndicatorText().setBackgroundResource(R.drawable.tools_media_import_ic_media_selected)
    }

    protected open fun showUnselected() {
        getIndicatorText().setBackgroundResource(R.drawable.tools_media_import_bg_image_select)
    }

    protected open fun findIndicatorView(rootView: View): TextView {
        return rootView.findViewById(R.id.image_select_indicator)
    }

    open class BaseHolder(rootView: View) : MediaSelectHolder<MediaData>(rootView) {
        /**
         * Each info query below forwards to this shared default helper.
         */
        private val helper: ItemBinder.Helper = ItemBinder.DEFAULT

        override fun isEnabled(data: MediaData): Boolean {
            return helper.isEnabled(data)
        }

        override fun getStartTime(data: MediaData): Long {
            return helper.getDuration(data)
        }

        override fun getColor(data: MediaData): Int {
            return helper.getColor(data)
        }

        override fun getEndTime(data: MediaData): Long {
            return helper.getEndTime(data)
        }

        override fun getIndex(data: MediaData): Int {
            return helper.getIndex(data)
        }

        override fun getUri(data: MediaData): Uri? {
            return helper.getUriOf(data)
        }

        override fun getSubtitle(data: MediaData): String? {
            return helper.getSubtitle(data)
        }

        override fun getLabel(data: MediaData): String {
            return helper.getLabel(data)
        }

        override fun getTitle(data: MediaData): String {
            return helper.getTitle(data)
        }
    }

    /**
     * Leaves the indicator's background gray and shows or hides a separate marker view instead;
     * the selection position is ignored.
     */
    open class MultiSelectHolder(rootView: View) : BaseHolder(rootView) {
        private val multiSelectIndicator: View by lazy {
            // Uses the constructor's rootView, the same view getItemView returns.
            findMultiSelectView(rootView)
        }

        override fun showUnselected() {
            multiSelectIndicator.visibility = View.GONE
        }

        override fun showSelected(position: Int) {
            multiSelectIndicator.visibility = View.VISIBLE
        }

        protected open fun findMultiSelectView(view: View): View {
            return view.findViewById(R.id.txt_multi_selected)
        }

        protected fun getMultiSelectView(): View {
            return multiSelectIndicator
        }

        /**
         * Set once at construction; because both hooks are overridden without calling super, later
         * binds never replace this background.
         */
        init {
            getIndicatorText().setBackgroundResource(R.drawable.tools_media_import_icon_media_multi_select_gray)
        }
    }

    open class SingleSelectHolder(rootView: View) : BaseHolder(rootView) {
        override fun showSelected(selectPosition: Int) {
            getIndicatorText().setBackgroundResource(R.drawable.tools_media_import_bg_image_selected)
            // Positions are zero-based, so 0 shows "1"; a negative position sets the selected
            // background but keeps whatever text was there.
            if (selectPosition >= 0) {
                getIndicatorText().setText((selectPosition + 1).toString())
            }
        }

        override fun showUnselected() {
            // Restores the base unselected background, then clears the number written by
            // showSelected.
            super.showUnselected()
            getIndicatorText().setText("")
        }
    }
}
