/*
 * Shows the normal-speed panel, a speed slider and a keep-tone toggle, both feeding
 * NormalSpeedViewModel. User input becomes dispatched actions. Each state the view model emits is
 * drawn back onto the views and then applied to the project through changeSpeed, with needDone
 * taken from the state. updateCurrentSpeed is called before the observer is attached, so the first
 * emission carries the selected audio slot's values, or the default state for other slots.
 */
package com.ss.ugc.android.editor.main.bottom.panel.speed

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.ss.ugc.android.editor.base.fragment.BaseUndoRedoFragment
import com.ss.ugc.android.editor.base.view.ChangeSpeedView
import com.ss.ugc.android.editor.base.viewmodel.BaseEditorViewModel
import com.ss.ugc.android.editor.bottom.viewmodel.CutViewModel
import com.ss.ugc.android.editor.main.R

import unnamed.EditViewModelFactory
import unnamed.EditorViewModelProviders
import unnamed.NormalSpeedAction
import unnamed.OnSliderChangeListener
import unnamed.SizeUtil

class SpeedNormalFragment : BaseUndoRedoFragment() {

    private val logTag = "SpeedNormal"
    private lateinit var speedView: ChangeSpeedView
    /**
     * Created on first use and reused for the rest of the fragment's life.
     */
    val speedViewModel by lazy {
        EditViewModelFactory.viewModelProvider(this).get(NormalSpeedViewModel::class.java)
    }

    private lateinit var toneView: TextView
    /**
     * Looked up through the provider on every access; this is what provideEditorViewModel hands to
     * the base fragment.
     */
    val cutViewModel: CutViewModel
        get() = EditViewModelFactory.viewModelProvider(this).get(CutViewModel::class.java)


    override fun provideEditorViewModel(): BaseEditorViewModel? {
        return cutViewModel
    }

    override fun getContentViewLayoutId(): Int =
        R.layout.btm_panel_speed_normal

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        speedView = view.findViewById(R.id.change_speed)
        toneView = view.findViewById(R.id.tone)
        setPanelName(getString(R.string.ck_normal_speed))
        speedView.setOnSliderChangeListener(object : OnSliderChangeListener {
            override fun onBegin(percent: Int) {
            }

            override fun onChanged(percent: Int) {
                // Only logs while dragging. The logged useValue is cut to tens with integer
                // division, so 157 logs 150.
                Log.i(logTag, "speed value: $percent  useValue: ${(percent / 10) * 10}")
            }

            override fun onChangedFinished(percent: Int) {
                // Turns slider percent into a multiplier with float arithmetic, so no cut to tens
                // happens here: 150 gives 1.5 and 157 gives 1.57.
                val speed = (percent / 10f * 10f) / 100
                speedViewModel.dispatch(NormalSpeedAction.ChangeSpeed(speed))
            }
        })
        speedViewModel.updateCurrentSpeed()

        toneView.setOnClickListener {
            onSpeedClick(it)
        }

        // Every emission, including the one delivered when observing starts, reapplies the speed
        // to the project with isMatchMainTrack false. So audio is not trimmed to the main track
        // and video causes no relayout.
        speedViewModel.normalSpeedViewState.observe(viewLifecycleOwner, {
            setToneSelected(it.keepTone)
            // Slider position is speed times 100, so 1.5 becomes 150, the reverse of the
            // conversion in onChangedFinished.
            speedView.setCurrPosition((it.speed * 100).toInt())
            speedViewModel.changeSpeed(it.speed, it.keepTone, isMatchMainTrack = false, neeDone = it.needDone)
        })
    }

    override fun onUpdateUI() {
        // 初始化 keepTone 和 speed 的状态
        val speedValue = speedViewModel.nleEditorContext.getSpeedEditor().speed
        setToneSelected(speedViewModel.nleEditorContext.getSpeedEditor().keepTone)
        speedView.setCurrPosition((speedValue * 100).toInt())
    }

    private fun onSpeedClick(view: View) {
        // This flip is temporary: the observer resets isSelected from the state that ChangeTone
        // produces, which stays false above 5x.
        view.isSelected = !view.isSelected
        speedViewModel.dispatch(NormalSpeedAction.ChangeTone)
    }

    /**
     * Keeps the selection flag and the drawn indicator in step.
     */
    private fun setToneSelected(selected: Boolean) {
        toneView.isSelected = selected
        val drawable = if (selected) createSelectedDrawable() else createUnselectedDrawable()
        toneView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    }

    // 选中状态下的背景
    private fun createSelectedDrawable(): GradientDrawable =
        GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            // Transparent fill with a 5px white ring, 13dp across, so the selected look is an
            // outline only.
            setColor(Color.parseColor("#00000000"))
            setStroke(5, Color.WHITE) // 描边
            val sizePx = SizeUtil.dp2px(13f)
            setSize(sizePx, sizePx)
        }

    // 未选中状态下的背景
    private fun createUnselectedDrawable(): GradientDrawable =
        GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            // Filled with the theme color taken from the editor view-model provider, unlike the
            // transparent selected drawable.
            setColor(
                ContextCompat.getColor(
                    requireContext(), EditorViewModelProviders.instance.obtain().themeColorRes
                )
            )
            setStroke(5, Color.WHITE) // 描边
            val sizePx = SizeUtil.dp2px(13f)
            setSize(sizePx, sizePx)
        }
}
