/*
 * Lets the user type an X and Y coordinate for the selected material and applies it through the
 * preview's current material handler. The fragment follows the preview's current handler and
 * copies that handler's position LiveData into the two fields. Field edits are debounced and
 * become live position updates with no refresh level. Done on the keyboard or the done icon
 * commits the position with a full refresh, records an action if it moved from the first position
 * seen, and closes the panel. Keyboard height is applied as bottom padding on the root view so the
 * fields stay above the soft keyboard.
 */
package com.ss.ugc.android.editor.main.bottom.panel.coordinate

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.core.math.MathUtils
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.ss.ugc.android.editor.core.NLEEditorContext
import com.ss.ugc.android.editor.core.listener.ActionType
import com.ss.ugc.android.editor.main.R
import com.ss.ugc.android.editor.preview.RefreshLevel

import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import unnamed.ActionDescription
import unnamed.ActionNameResolver
import unnamed.ActionRecorder
import com.belritec.util.Log
import unnamed.ComponentServices
import unnamed.EditorContextProvider
import unnamed.KeyboardAnimationCallback
import unnamed.KeyboardInsetsCallback
import unnamed.KeyboardListener
import unnamed.KeyboardUtils
import unnamed.MaterialHandler
import unnamed.PanelNavigator
import unnamed.ToastUtils
import unnamed.textChanges

class CoordinateFragment : Fragment() {

    companion object {
        const val TAG = "CoordinateFragment"
    }

    /**
     * Resolved from the hosting activity on first access, so it must not be read before the
     * fragment is attached. NONE skips locking, so it should be read only from the main thread.
     */
    val editorContext: NLEEditorContext by lazy(LazyThreadSafetyMode.NONE) {
        EditorContextProvider.fromActivity(requireActivity())
    }
    // 坐标输入框
    private lateinit var xInput: EditText
    private lateinit var yInput: EditText

    // 保存的素材坐标点
    private var savedPoint: Point? = null

    /**
     * The handler whose position LiveData is currently observed. It is swapped whenever the
     * preview panel reports a different current handler.
     */
    private var materialHandler: MaterialHandler? = null

    // 素材坐标点
    private var materialPosition = Point(0, 0)

    /**
     * Inclusive bounds for both axes. Validation rewrites out-of-range text to the nearer end, and
     * confirmCoordinatePosition clamps into the same range.
     */
    private val valueRange = -200..200

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.btm_panel_filter_coorinate,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initKeyboardListener()
        xInput = view.findViewById(R.id.et_coordinate_x)
        yInput = view.findViewById(R.id.et_coordinate_y)
        bindEditorActions(xInput, yInput)
        view.findViewById<View>(R.id.iv_done).setOnClickListener { onDoneClicked(it) }

        ComponentServices.getPreviewService()?.let {
            it.init(requireActivity(), editorContext.nleEditor)
            // When the handler changes, the old handler's position observers are removed before
            // the new one is observed, so a stale material cannot overwrite the fields.
            it.previewPanel?.currentHandler?.observe(viewLifecycleOwner) { newHandler ->
                if (newHandler == materialHandler) return@observe
                materialHandler?.materialState()?.positionLiveData?.removeObservers(viewLifecycleOwner)
                materialHandler = newHandler
                materialHandler?.materialState()?.positionLiveData?.observe(viewLifecycleOwner) { liveData ->
                    if (liveData == null) return@observe

                    // The first non-null position becomes the baseline compared on Done. It is
                    // never cleared, so a later handler change keeps the original baseline.
                    if (savedPoint == null) {
                        savedPoint = liveData
                    }

                    materialPosition = liveData

                    Log.i(
                        TAG,
                        " materialPositionLiveData $materialPosition "
                    )

                    // setText fires the textChanges flows below. The equality checks there keep
                    // these echoes from sending the same position back to the handler.
                    xInput.setText("${materialPosition.x}")
                    yInput.setText("${materialPosition.y}")

                    // setText moves the cursor, so the focused field gets its cursor put back at
                    // the end.
                    if (xInput.hasFocus()) {
                        xInput.setSelection(xInput.text.length)
                    }

                    if (yInput.hasFocus()) {
                        yInput.setSelection(yInput.text.length)
                    }
                }
            }
        }

        // conflate and debounce(300) mean only the text present after 300 ms without typing is
        // handled. The collection runs in the view lifecycle scope and stops when the view is
        // destroyed.
        textChanges(xInput)
            .conflate()
            .debounce(300)
            .onEach {
                // Skips text that already equals the material's x, such as the echo from the
                // position observer.
                if (materialPosition.x.toString() == it) {
                    return@onEach
                }
                if (validateCoordinateInput(xInput, it)) {
                    confirmCoordinatePosition(false)
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        textChanges(yInput)
            .conflate()
            .debounce(300)
            .onEach {
                if (materialPosition.y.toString() == it) {
                    return@onEach
                }
                if (validateCoordinateInput(yInput, it)) {
                    confirmCoordinatePosition(false)
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        // Opens the soft keyboard on the X field as soon as the panel appears.
        KeyboardUtils.showKeyboard(xInput, 0, true)
    }

    private fun bindEditorActions(vararg inputs: EditText) {
        inputs.forEach {
            it.setOnEditorActionListener { v, actionId, event ->
                onEditorAction(v, actionId, event)
            }
        }
    }

    /**
     * Only IME_ACTION_DONE is consumed. Other actions return false, so the system handling still
     * runs.
     */
    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            confirmCoordinatePosition(true)
            return true
        }
        return false
    }

    private fun onDoneClicked(view: View) {
        confirmCoordinatePosition(true)
    }

    /**
     * Returns true only for an Int inside valueRange. Empty text and a lone sign return false and
     * leave the field untouched, so the user can keep typing.
     */
    private fun validateCoordinateInput(input: EditText, content: String): Boolean {
        if (content.isEmpty()) {
            return false
        }
        // 仅输入符号时暂不校验
        if (content == "-" || content == "+") {
            return false
        }
        // Text that does not parse as an Int maps to Int.MAX_VALUE, so it counts as out of range
        // on the positive side. For example, "250" or unparsable text becomes "200", and "-999"
        // becomes "-200". The rewrite fires textChanges again, and the corrected value then
        // validates.
        val value = content.toIntOrNull() ?: Int.MAX_VALUE
        if (value !in valueRange) {
            input.setText((if (value < 0) valueRange.first else valueRange.last).toString())
            if (input.hasFocus()) {
                input.setSelection(input.text.length)
            }
            return false
        }
        return true
    }

    /**
     * 初始化键盘监听器，用于监听软键盘的展开和隐藏，以调整布局底部内边距
     */
    private fun initKeyboardListener() {
        Log.d("initKeyboardListener: sdkInt:${Build.VERSION.SDK_INT}")
        // Below API 30 the bottom padding follows the heights reported through KeyboardUtils. From
        // API 30 on, it follows window-insets animation heights on the decor view.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            val callback = object : KeyboardListener {
                override fun onKeyboardShown(height: Int) {
                    view?.setPadding(0, 0, 0, height)
                }

                override fun onKeyboardHeightChanged(keyboardHeight: Int) {
                    view?.setPadding(0, 0, 0, keyboardHeight)
                }

                override fun onKeyboardHidden(height: Int) {
                    view?.setPadding(0, 0, 0, 0)
                }
            }
            KeyboardUtils.attach(requireActivity(), callback)
        } else {
            val callback = object : KeyboardInsetsCallback {
                override fun onAnimationStart(visible: Boolean) {
                }

                override fun onInsetsHeightChanged(height: Int) {
                    view?.setPadding(0, 0, 0, height)
                }
                override fun onAnimationEnd() {
                }
            }

            val listener = KeyboardAnimationCallback(1, callback)

            // The same object serves as both the insets listener and the insets animation callback
            // on the decor view.
            ViewCompat.setOnApplyWindowInsetsListener(requireActivity().window.decorView, listener)
            ViewCompat.setWindowInsetsAnimationCallback(requireActivity().window.decorView, listener)

        }
    }

    /**
     * isUser is true for the Done paths and false for debounced typing. It decides the refresh
     * level, whether a toast is shown, whether an action is recorded, and whether the panel
     * closes.
     */
    private fun confirmCoordinatePosition(isUser: Boolean) {
        val  xText = xInput.text.toString()
        val  yText = yInput.text.toString()
        Log.i(
            TAG,
            "confirmCoordinatePosition :$xText $yText"
        )

        // While typing, an empty or unparsable field is silently ignored. Only an explicit Done
        // shows the tip.
        if (xText.toIntOrNull() == null || yText.toIntOrNull() == null) {
            if (isUser) {
                ToastUtils.show(getString(R.string.ck_invalid_position_tips))
            }
            return
        }

        var xValue = xText.toIntOrNull() ?: Int.MAX_VALUE
        var yValue = yText.toIntOrNull() ?: Int.MAX_VALUE
        // Clamping keeps the values in range even when Done comes before the debounce has
        // corrected a field. For example, a y field still holding 350 is applied as 200.
        xValue = MathUtils.clamp(xValue, valueRange.first, valueRange.last)
        yValue = MathUtils.clamp(yValue, valueRange.first, valueRange.last)
        // With no selected slot nothing is moved, but a user commit still goes on to record and
        // close.
        editorContext.getSelectedSlot()?.let {
            // A commit requests RefreshLevel.ALL, while live typing passes null.
            materialHandler?.updatePosition(it, xValue, yValue, if (isUser) {
                RefreshLevel.ALL
            } else {
                null
            })
        }

        if (isUser) {
            // 位置未变化时不记录操作
            val saved = savedPoint
            // With no baseline the action is always recorded. Otherwise it is recorded only if x
            // or y differs from the first observed position.
            if (saved == null || saved.x != xValue || saved.y != yValue) {
                // While a keyframe is active, the action is named with the keyframe string.
                // Otherwise it uses the move-canvas action name.
                if (editorContext.keyframeEditor().isKeyframeActive()) {
                    ActionRecorder.record(
                        editorContext.nleEditor, true,
                        getString(R.string.ck_keyframe), false)
                } else {
                    ActionRecorder.record(editorContext.nleEditor, true,
                        ActionNameResolver.resolve(
                            ActionDescription(ActionType.MOVE_CANVAS.nameId)
                        ), false)
                }
            }
            // The panel closes on every user commit, including one that records nothing.
            closePanel()
        }
    }

    /**
     * Detaches the KeyboardUtils listener and hides the soft keyboard both through the window
     * focus and through xInput. This runs only while an activity is still attached.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        activity?.apply {
            KeyboardUtils.detach(this)
            val inputMethodMgr = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputMethodMgr?.hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            KeyboardUtils.hideKeyboard(xInput)
        }
    }

    fun closePanel() {
        KeyboardUtils.hideKeyboard(xInput)
        // The keyboard is hidden first, and then a new PanelNavigator closes this fragment.
        PanelNavigator().close(this)
    }
}
