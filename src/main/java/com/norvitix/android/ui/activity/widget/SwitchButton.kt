/*
 * A two-option toggle built from an inflated MotionLayout. Tapping the right option sets isChecked
 * to true and tapping the left sets it to false; the setter then notifies registered listeners and
 * posts a MotionLayout transition, plus any view animation or animator set supplied for that side.
 * When the transition completes, the transition listener swaps the text appearances of the two
 * labels and writes isChecked again, which the setter's equality guard ignores. XML attributes are
 * read before inflation because initView applies them. With switching disabled, option taps go to
 * per-option click listeners or to the view's own click handling.
 */
package com.norvitix.android.ui.activity.widget

import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.norvitix.android.R

class SwitchButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle),
    LifecycleObserver {
    /**
     * Receives the new state each time isChecked actually changes; isOn is true when the right
     * option is selected.
     */
    interface OnCheckChangeListener {

        fun onChange(isOn: Boolean)
    }

    /**
     * The MotionLayout whose start state shows the left option selected and whose end state shows
     * the right one, as onTransitionCompleted maps them.
     */
    private lateinit var root: MotionLayout

    private lateinit var leftOption: ConstraintLayout
    private lateinit var rightOption: ConstraintLayout
    private lateinit var leftTextView: TextView
    private lateinit var rightTextView: TextView
    lateinit var leftImage: ImageView
    private lateinit var rightImage: ImageView

    /**
     * Notified in insertion order on every real change of isChecked, and cleared by onDetach.
     */
    private val onCheckChangeListeners: MutableList<OnCheckChangeListener> = mutableListOf()

    /**
     * Only called while switching is disabled; when it is null, a tap on that option falls back to
     * performClick on the whole switch.
     */
    var leftOptionOnClickListener: View.OnClickListener? = null
    var rightOptionOnClickListener: View.OnClickListener? = null

    private var onText: String? = null
    private var offText: String? = null
    /**
     * For the resource IDs and pixel sizes below, -1 marks an absent attribute; initView then
     * keeps the layout's own value, or hides the image in the case of onImage and offImage.
     */
    private var onImage: Int = -1
    private var offImage: Int = -1
    private var onBackground: Int = -1
    private var normalTextColorStyle: Int = -1
    private var selectedTextColorStyle: Int = -1
    private var childViewHeight: Int = -1
    private var childViewMinWidth: Int = -1
    private var childViewPaddingLeftAndRight: Int = -1
    private var switchBackground: Int = -1

    /**
     * Optional effects installed by the setters below; the left ones run on unchecking and the
     * right ones on checking.
     */
    private var rightAnimation: Animation? = null
    private var leftAnimation: Animation? = null
    private var leftAnimationSet: AnimatorSet? = null
    private var rightAnimationSet: AnimatorSet? = null

    /**
     * Padding in pixels, applied to all four sides of root.
     */
    private var switchPadding: Int = -1

    /**
     * When false, taps do not toggle the switch; see the option click listeners in initView.
     */
    private var switchButtonEnable = true

    /**
     * True means the right option is selected. Assigning the value it already has does nothing, so
     * listeners and animations never run twice for one change.
     */
    var isChecked: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                // Listeners hear the change before any visual change, because the transition is
                // only posted to root's message queue.
                onCheckChangeListeners.forEach {
                    it.onChange(isOn = value)
                }

                if (value) {
                    // The transition runs on a later pass of root's queue rather than inside the
                    // setter. The opposite image's animation is cleared first so that only the
                    // newly selected side animates.
                    root.post {
                        leftImage.clearAnimation()
                        root.transitionToEnd()
                        rightAnimation?.let { animation ->
                            rightImage.startAnimation(animation)
                        }
                        rightAnimationSet?.start()
                    }
                } else {
                    root.post {
                        rightImage.clearAnimation()
                        root.transitionToStart()
                        leftAnimation?.let { animation ->
                            leftImage.startAnimation(animation)
                        }
                        leftAnimationSet?.start()
                    }
                }
            }
        }

    /**
     * Order matters: initView needs the attributes that initAttrs reads, and initListener needs
     * root, which initView assigns.
     */
    init {
        initAttrs(attrs)
        initView()
        initListener()
    }

    private fun initListener() {
        root.setTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                // Only these two end states are handled, so the text styles change after the
                // motion finishes, not at tap time.
                when (currentId) {
                    R.id.motion_end_themelist_switch -> {
                        // This usually repeats the value a tap already set, and the setter ignores
                        // it; it has an effect only when the transition ended without isChecked
                        // being set first.
                        isChecked = true

                        TextViewCompat.setTextAppearance(rightTextView, selectedTextColorStyle)
                        TextViewCompat.setTextAppearance(leftTextView, normalTextColorStyle)
                    }

                    R.id.motion_start_themelist_switch -> {
                        isChecked = false

                        TextViewCompat.setTextAppearance(leftTextView, selectedTextColorStyle)
                        TextViewCompat.setTextAppearance(rightTextView, normalTextColorStyle)
                    }
                }
            }

            override fun onTransitionChange(motionLayout: MotionLayout?, p1: Int, p2: Int, p3: Float) {}
            override fun onTransitionStarted(motionLayout: MotionLayout?, p1: Int, p2: Int) {}
            override fun onTransitionTrigger(motionLayout: MotionLayout?, p1: Int, p2: Boolean, p3: Float) {}
        })
    }

    private fun initAttrs(attrs: AttributeSet?) {
        // Without attributes, every field keeps its -1 or initial value.
        attrs ?: return
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SwitchButton)

        // Indexes into R.styleable.SwitchButton
        onText = typedArray.getString(8)
        offText = typedArray.getString(5)
        onImage = typedArray.getResourceId(7, -1)
        offImage = typedArray.getResourceId(4, -1)
        onBackground = typedArray.getResourceId(6, -1)
        normalTextColorStyle = typedArray.getResourceId(3, R.style.BGY15N)
        selectedTextColorStyle = typedArray.getResourceId(9, R.style.BGY15N)
        // Dimensions come back in pixels and are truncated by toInt, so 12.6 px becomes 12; the
        // -1f default survives as the -1 marker.
        childViewHeight = typedArray.getDimension(0, -1f).toInt()
        childViewMinWidth = typedArray.getDimension(1, -1f).toInt()
        childViewPaddingLeftAndRight =
            typedArray.getDimension(2, -1f).toInt()
        switchBackground = typedArray.getResourceId(10, -1)
        // Falls back to a raw 7 pixels, not density-scaled, when the attribute is absent.
        switchPadding = typedArray.getDimension(12, 7f).toInt()
        switchButtonEnable = typedArray.getBoolean(11, true)

        // No reads from typedArray may follow this call.
        typedArray.recycle()
    }

    private fun initView() {
        // Inflating with this view as parent attaches the layout to it; root is the MotionLayout
        // found inside.
        root = View.inflate(context, R.layout.switch_button, this).findViewById(R.id.llSwitchButton)
        if (switchBackground != -1) {
            root.setBackgroundResource(switchBackground)
        }
        root.setPadding(switchPadding, switchPadding, switchPadding, switchPadding)

        leftOption = root.findViewById(R.id.leftOption)
        leftTextView = leftOption.findViewById(R.id.tv_option)
        // The left label starts in the selected style because isChecked starts false, which
        // matches the start state.
        TextViewCompat.setTextAppearance(leftTextView, selectedTextColorStyle)
        if (childViewPaddingLeftAndRight != -1) {
            leftOption.setPadding(childViewPaddingLeftAndRight, 0, childViewPaddingLeftAndRight, 0)
        }
        if (childViewMinWidth != -1) {
            leftOption.minWidth = childViewMinWidth
        }
        if (childViewHeight != -1) {
            // The height is applied to the label, not to the option container; requestLayout makes
            // the change take effect.
            leftTextView.layoutParams.height = childViewHeight
            leftTextView.requestLayout()
        }
        leftTextView.text = onText
        leftImage = leftOption.findViewById(R.id.iv_option)
        if (onImage != -1) {
            leftImage.visibility = View.VISIBLE
            leftImage.setImageResource(onImage)
        } else {
            leftImage.visibility = View.GONE
        }

        // Keep the selection indicator the same size as an option
        leftOption.viewTreeObserver.addOnGlobalLayoutListener {
            // Runs on every global layout pass, so the indicator follows the left option's current
            // size; a 120x40 option gives a 120x40 indicator.
            root.findViewById<View>(R.id.view_select_indicator).layoutParams.height = leftOption.height
            root.findViewById<View>(R.id.view_select_indicator).layoutParams.width = leftOption.width
        }

        rightOption = root.findViewById(R.id.rightOption)
        rightTextView = rightOption.findViewById(R.id.tv_option)
        TextViewCompat.setTextAppearance(rightTextView, normalTextColorStyle)
        if (childViewPaddingLeftAndRight != -1) {
            rightOption.setPadding(childViewPaddingLeftAndRight, 0, childViewPaddingLeftAndRight, 0)
        }
        if (childViewMinWidth != -1) {
            rightOption.minWidth = childViewMinWidth
        }
        if (childViewHeight != -1) {
            rightTextView.layoutParams.height = childViewHeight
            rightTextView.requestLayout()
        }
        rightTextView.text = offText
        rightImage = rightOption.findViewById(R.id.iv_option)
        if (offImage != -1) {
            rightImage.visibility = View.VISIBLE
            rightImage.setImageResource(offImage)
        } else {
            rightImage.visibility = View.GONE
        }

        val selectIndicator: View = root.findViewById(R.id.view_select_indicator)
        if (onBackground != -1) {
            selectIndicator.setBackgroundResource(onBackground)
        }

        // A left tap only ever unchecks the switch; tapping the already selected left side does
        // nothing.
        leftOption.setOnClickListener {
            // if enable
            if (switchButtonEnable) {
                if (isChecked) {
                    isChecked = false
                }
            } else {
                // With switching disabled, the tap goes to the option's own listener, or to
                // performClick if none is set.
                leftOptionOnClickListener?.let {
                    it.onClick(leftOption)
                } ?: performClick()
            }
        }
        // Mirrors the left option: a right tap only ever checks the switch.
        rightOption.setOnClickListener {
            if (switchButtonEnable) {
                if (!isChecked) {
                    isChecked = true
                }
            } else {
                rightOptionOnClickListener?.let {
                    it.onClick(rightOption)
                } ?: performClick()
            }
        }
    }

    /**
     * Duplicates are allowed, so a listener added twice is notified twice, and each remove call
     * drops one copy.
     */
    fun addOnCheckChangeListener(onCheckChangeListener: OnCheckChangeListener) = onCheckChangeListeners.add(onCheckChangeListener)

    fun removeOnCheckChangeListener(onCheckChangeListener: OnCheckChangeListener) =
        onCheckChangeListeners.remove(onCheckChangeListener)

    /**
     * Only stored here; it is started on leftImage each time the switch becomes unchecked.
     */
    fun setLeftOptionSelectedAnimation(swingAnimation: Animation) {
        leftAnimation = swingAnimation
    }

    /**
     * Started each time the switch becomes unchecked, reusing the same AnimatorSet instance.
     */
    public fun setLeftAnimationSet(animatorSet: AnimatorSet) {
        leftAnimationSet = animatorSet
    }

    public fun setRightAnimationSet(animatorSet: AnimatorSet) {
        rightAnimationSet = animatorSet
    }

    /**
     * Started on rightImage each time the switch becomes checked.
     */
    fun setRightOptionSelectedAnimation(swingAnimation: Animation) {
        rightAnimation = swingAnimation
    }

    /**
     * Runs only if this view is registered as an observer of a Lifecycle; it drops all
     * check-change listeners when that lifecycle is destroyed.
     */
    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDetach() {
        onCheckChangeListeners.clear()
    }
}
