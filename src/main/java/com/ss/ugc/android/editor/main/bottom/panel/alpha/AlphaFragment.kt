/*
 * Shows a bottom panel where a circular slider sets the opacity of the current editor item through
 * the activity's CutViewModel. The view model's alpha (0 to 1) is shown as a slider position from
 * 0 to 100, and slider moves are scaled back and sent to changeAlpha. The slider is set again from
 * the saved alpha on alpha updates, editor state changes and refresh callbacks, so it follows
 * changes made elsewhere.
 */
package com.ss.ugc.android.editor.main.bottom.panel.alpha

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.ss.ugc.android.editor.base.view.CircleSeekBar
import com.ss.ugc.android.editor.base.viewmodel.BaseEditorViewModel
import com.ss.ugc.android.editor.bottom.viewmodel.CutViewModel
import com.ss.ugc.android.editor.components.base.CKPanelFragment
import com.ss.ugc.android.editor.core.api.CommitLevel
import com.ss.ugc.android.editor.main.R
import unnamed.BottomBarConfig
import unnamed.OnSliderChangeListener
import unnamed.Updatable

class AlphaFragment : CKPanelFragment<BaseEditorViewModel>() {

    private lateinit var seekBar: CircleSeekBar

    companion object {
        const val TAG = "AlphaFragment"
    }

    /**
     * This cast holds because createViewModel returns a CutViewModel.
     */
    private val cutViewModel: CutViewModel
        get() = viewModel as CutViewModel

    override fun createViewModel(): BaseEditorViewModel {
        return fetchCutViewModel()
    }

    override fun getLayoutId(): Int = R.layout.btm_panel_alpha

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        seekBar = view.findViewById(R.id.alpha)
        initOpacityControl()
        // initOpacityControl must run first, after seekBar is found; the position truncates, so an
        // alpha of 0.355 shows as 35.
        seekBar.setCurrPosition((cutViewModel.getSaveAlphaIntensity() * 100).toInt())
        seekBar.setOnSliderChangeListener(object : OnSliderChangeListener {
            override fun getShowText(progress: Int): String {
                return "$progress%"
            }

            override fun onChanged(progress: Int) {
                // Every drag step applies its value at once, e.g. progress 35 gives 0.35f with
                // COMMIT.
                cutViewModel.changeAlpha(progress / 100.toFloat(), CommitLevel.COMMIT)
            }

            override fun onChangedFinished(progress: Int) {
                // Releasing the slider sends the final value again, but with DONE.
                cutViewModel.changeAlpha(progress / 100.toFloat(), CommitLevel.DONE)
            }
        })
        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed.
        cutViewModel.alphaUpdate.observe(viewLifecycleOwner) {
            seekBar.setCurrPosition((cutViewModel.getSaveAlphaIntensity() * 100).toInt())
        }

        // Re-sync the slider whenever the editor state changes
        cutViewModel.nleEditorContext.stateChangeEvent().observe(viewLifecycleOwner) {
            seekBar.setCurrPosition((cutViewModel.getSaveAlphaIntensity() * 100).toInt())
        }

    }

    private fun initOpacityControl() {
        val title = getString(R.string.ck_opacity)
        val section = BottomBarConfig(title, onConfirmBtnClick = { closePanel() })
        bottomBar.setUp(section)

        val id = with(viewModelProvider) {
            // A themeColorRes of 0 means no theme colour, so primary_500 is used.
            if (themeColorRes != 0) themeColorRes else R.color.primary_500
        }
        // The colour is set only while an activity is attached.
        activity?.let {
            seekBar.setProcessLineColor(
                ContextCompat.getColor(
                    it,
                    id
                )
            )
        }
    }

    override fun createRefreshListener(): Updatable {
        return object : Updatable {
            override fun update() {
                seekBar.setCurrPosition((cutViewModel.getSaveAlphaIntensity() * 100).toInt())
            }
        }
    }

    fun fetchCutViewModel(): CutViewModel {
        // This throws if the fragment is not attached, so it must not be called before attachment.
        val requireActivity = requireActivity()
        return CutViewModel.getInstance(requireActivity)
    }

}
