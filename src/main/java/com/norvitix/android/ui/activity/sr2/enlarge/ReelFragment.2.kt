package com.norvitix.android.ui.activity.sr2.enlarge

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.map.AnimationSwitch
import com.ss.ttvideoengine.TTVideoEngine
import kotlin.Lazy
import kotlin.Unit
import kotlin.jvm.functions.Function0
import unnamed.FontLoadingStrategy
import unnamed.PairingInfo
import unnamed.ReelHostListener
import unnamed.ReelPlayerListener

/**
 * Fragment that serves as both reel host and player listener. The companion's static functions are
 * the only shown way to reach its private fields and members.
 */
class ReelFragment : NorviTixSuperFragment(), ReelHostListener,
    ReelPlayerListener {
    private var strategy: FontLoadingStrategy? = null
    private var videoEngine: TTVideoEngine? = null
    private var pairing: PairingInfo? = null
    private var pendingAction: Function0<Unit>? = null
    private val layoutLazy: Lazy<*>
    private val registerLazy: Lazy<*>
    private val resultLauncher: ActivityResultLauncher<Intent>
    private val viewModelLazy: Lazy<*>

    companion object {
        // Counters driving the branch checks in the accessors below.
        private var flowCounter = 1
        // Every write to either counter is a non-negative sum taken % 128, so both always stay in
        // 0..127 and never overflow.
        private var flowIndex = 0

        @JvmStatic
        fun accessRefreshContent(fragment: ReelFragment) {
            // 2 % 2 is always 0, and the result is never read.
            val i = 2 % 2
            // With flowCounter at its initial 1, i1 is 110, flowIndex becomes 110 and i2 is 0, so
            // no NullPointerException is thrown.
            val i1 = flowCounter + 109
            flowIndex = i1 % 128
            val i2 = i1 % 2
            // refreshContent runs before the parity check, so it has already taken effect when the
            // exception follows.
            fragment.refreshContent()
            if (i2 != 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        fun accessSetVideoEngine(fragment: ReelFragment, videoEngine: TTVideoEngine?) {
            val i = 2 % 2
            // Both writes to flowCounter come from this one snapshot, so the second replaces the
            // first. From flowIndex 0 it becomes 59, then 67.
            val flowIndex1 = flowIndex
            val i1 = flowIndex1 + 59
            flowCounter = i1 % 128
            val i2 = i1 % 2
            fragment.videoEngine = videoEngine
            val i3 = flowIndex1 + 67
            flowCounter = i3 % 128
            val i4 = i3 % 2
        }

        @JvmStatic
        fun accessLayoutViews(fragment: ReelFragment) {
            val i = 2 % 2
            val i1 = flowCounter + 123
            flowIndex = i1 % 128
            val i2 = i1 % 2
            fragment.layoutViews()
            val i3 = flowIndex + 35
            flowCounter = i3 % 128
            if (i3 % 2 == 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        private fun dispatchSetStrategy(os: Array<Any?>): Any? {
            // os[0] must be a ReelFragment and os[1] a FontLoadingStrategy or null. Any other type
            // throws ClassCastException before the field is set.
            val fragment = os[0] as ReelFragment
            val strategy = os[1] as FontLoadingStrategy?
            val i = 2 % 2
            var flowCounter1 = flowCounter
            val i1 = flowCounter1 + 89
            flowIndex = i1 % 128
            val i2 = i1 % 2
            fragment.strategy = strategy
            if (i2 != 0) {
                // Integer division by zero throws ArithmeticException, after strategy has been
                // assigned.
                val i3 = 50 / 0
            }
            // This adds to the value read before the first update, not to the flowIndex just
            // written.
            flowCounter1 += 47
            flowIndex = flowCounter1 % 128
            if (flowCounter1 % 2 != 0) {
                throw NullPointerException()
            }
            return null
        }

        @JvmStatic
        fun accessUpdateControls(fragment: ReelFragment) {
            val i = 2 % 2
            val i1 = flowIndex + 115
            flowCounter = i1 % 128
            val i2 = i1 % 2
            fragment.updateControls()
            if (i2 == 0) {
                throw NullPointerException()
            }
            val i3 = flowIndex + 25
            flowCounter = i3 % 128
            val i4 = i3 % 2
        }

        @JvmStatic
        private fun dispatchIntCall(os: Array<Any?>): Any? {
            val fragment = os[0] as ReelFragment
            val i = 2 % 2
            val i1 = flowIndex + 61
            flowCounter = i1 % 128
            if (i1 % 2 == 0) {
                (dispatch(arrayOf<Any?>(fragment), -592498294, 592498309,
                    System.identityHashCode(fragment)) as Int)
                (null as Any?)!!.hashCode()
                throw NullPointerException()
            }
            // The dispatch result must be an Int, or the cast throws ClassCastException.
            return dispatch(arrayOf<Any?>(fragment), -592498294, 592498309,
                System.identityHashCode(fragment)) as Int
        }

        @JvmStatic
        fun accessGetViewModel(fragment: ReelFragment): ReelViewModel {
            val i = 2 % 2
            val i1 = flowIndex + 27
            flowCounter = i1 % 128
            if (i1 % 2 == 0) {
                fragment.reelViewModel()
                (null as Any?)!!.hashCode()
                throw NullPointerException()
            }
            return fragment.reelViewModel()
        }

        @JvmStatic
        private fun dispatchVoidCall(os: Array<Any?>): Any? {
            val fragment = os[0] as ReelFragment
            val i = 2 % 2
            val i1 = flowCounter + 67
            flowIndex = i1 % 128
            if (i1 % 2 != 0) {
                dispatch(arrayOf<Any?>(fragment), 1590457574, -1590457563,
                    System.identityHashCode(fragment))
                throw NullPointerException()
            }
            dispatch(arrayOf<Any?>(fragment), 1590457574, -1590457563,
                System.identityHashCode(fragment))
            val i2 = flowCounter + 119
            flowIndex = i2 % 128
            val i3 = i2 % 2
            return null
        }

        @JvmStatic
        fun accessGetPairing(fragment: ReelFragment): PairingInfo? {
            val i = 2 % 2
            val i1 = flowCounter + 93
            var i2 = i1 % 128
            flowIndex = i2
            val i3 = i1 % 2
            // pairing is read before the parity check and may be null; it is returned unchanged.
            val pairing = fragment.pairing
            if (i3 != 0) {
                (null as Any?)!!.hashCode()
                throw NullPointerException()
            }
            i2 += 69
            flowCounter = i2 % 128
            val i4 = i2 % 2
            return pairing
        }

        @JvmStatic
        private fun dispatchSwitchCall(os: Array<Any?>): Any? {
            val fragment = os[0] as ReelFragment
            // Any Number is accepted here and truncated by toInt. The same value is also the last
            // dispatch argument.
            val intValue = (os[1] as Number).toInt()
            val animationSwitch = os[2] as AnimationSwitch?
            val i = 2 % 2
            val i1 = flowIndex + 39
            flowCounter = i1 % 128
            val i2 = i1 % 2
            dispatch(arrayOf<Any?>(fragment, intValue, animationSwitch), 1500328694,
                -1500328681, intValue)
            val i3 = flowCounter + 81
            flowIndex = i3 % 128
            if (i3 % 2 != 0) {
                throw NullPointerException()
            }
            return null
        }

        @JvmStatic
        fun accessResetState(fragment: ReelFragment) {
            val i = 2 % 2
            val i1 = flowIndex + 1
            flowCounter = i1 % 128
            val i2 = i1 % 2
            // resetState always runs before the check below can throw ArithmeticException.
            fragment.resetState()
            val i3 = flowCounter + 61
            flowIndex = i3 % 128
            if (i3 % 2 != 0) {
                val i4 = 15 / 0
            }
        }

        @JvmStatic
        fun accessSelectItem(fragment: ReelFragment, i: Int) {
            val i1 = 2 % 2
            val i2 = flowCounter + 15
            flowIndex = i2 % 128
            val i3 = i2 % 2
            fragment.selectItem(i)
            val i4 = flowIndex + 21
            flowCounter = i4 % 128
            val i5 = i4 % 2
        }

        @JvmStatic
        fun accessApplyState(fragment: ReelFragment) {
            val i = 2 % 2
            val i1 = flowCounter + 87
            flowIndex = i1 % 128
            val i2 = i1 % 2
            fragment.applyState()
            if (i2 != 0) {
                (null as Any?)!!.hashCode()
                throw NullPointerException()
            }
            val i3 = flowCounter + 35
            flowIndex = i3 % 128
            if (i3 % 2 != 0) {
                val i4 = 37 / 0
            }
        }
    }
}
