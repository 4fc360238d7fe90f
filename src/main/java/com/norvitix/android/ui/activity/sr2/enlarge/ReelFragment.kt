package com.norvitix.android.ui.activity.sr2.enlarge

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.google.android.gms.common.api.internal.zaaj
import com.norvitix.android.R
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.widget.ReelSeekBar
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetWrapper
import com.ss.ttvideoengine.TTVideoEngine
import unnamed.CipherState
import unnamed.CipherStep
import unnamed.FontLoadingStrategy
import unnamed.FragmentReelBinding
import unnamed.ReelEventCallbacks
import unnamed.ReelPageCallbacks
import unnamed.ReelPlaybackInfo

class ReelFragment : NorviTixSuperFragment(), ReelPageCallbacks, ReelEventCallbacks {

    companion object {
        const val DATA_KEY = "DATA"

        // Counters of the string decoder.
        private var decoderSeed = 0
        private var decoderState = 1

        // Key applied to every decoded character.
        private var decoderKey = 0

        // Counters driving the control-flow checks.
        private var flowCounter = 1
        private var flowState = 0

        private var jsonHierarchy: String? = null

        /**
         * Runs once, when the companion is first used, before any of its members can read the
         * decoder or flow counters.
         */
        init {
            initDecoder()
            val step = flowCounter + 5
            // Every counter update reduces modulo 128, which keeps both counters in 0..127.
            flowState = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Routes a call to one of the fragment's helpers. The selector evaluates to
         * `first + second`; [salt] does not change the result.
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, first: Int, second: Int, salt: Int): Any? {
            val notFirst = first.inv()
            val notSecond = second.inv()
            val eitherNot = notFirst or notSecond
            val notSalt = salt.inv()
            // Each selector value is the sum of the two numeric arguments. For example, 2034697954
            // + -2034697951 = 3 (binding), 1863576478 + -1863576476 = 2 (page index) and 861326914
            // + -861326898 = 16 (item index). Callers therefore pick a branch by choosing a pair
            // with the wanted sum.
            val selector = first * -1529 + second * -764 +
                    (((second or notFirst or salt).inv()) or ((eitherNot or notSalt).inv()) or ((notSecond or first or salt).inv())) * 765 +
                    ((eitherNot.inv()) or ((notFirst or notSalt).inv())) * 1530 +
                    (((first or (notSecond or notSalt)).inv()) or ((notFirst or salt).inv())) * 765
            return when (selector) {
                1 -> fontLoadingStrategyOf(args)
                2 -> pageIndexOf(args)
                3 -> bindingOf(args)
                4 -> applyPlayerState(args)
                5 -> photoModelOf(args)
                6 -> applyPlayerCallback(args)
                7 -> itemIndexProxy(args)
                8 -> handlePoiLikeOf(args)
                9 -> applyMediaState(args)
                10 -> clearOverlayState(args)
                11 -> {
                    // args[0] must be a ReelFragment, or the cast throws ClassCastException; every
                    // branch keeps this rule.
                    val fragment = args[0] as ReelFragment
                    val step = flowState + 9
                    flowCounter = step % 128
                    val bar: ReelSeekBar = (dispatch(arrayOf<Any?>(fragment), 2034697954, -2034697951,
                        System.identityHashCode(fragment)) as FragmentReelBinding).seekBar
                    // toStepEngine is nullable, so the seek bar can be initialised before an
                    // engine exists.
                    bar.init(fragment.toStepEngine)
                    val next = flowState + 33
                    flowCounter = next % 128
                    null
                }
                12 -> {
                    val fragment = args[0] as ReelFragment
                    val activity: FragmentActivity? = fragment.activity
                    val view: View? = activity?.findViewById(R.id.vpReelPoiHost)
                    // findViewById returns null when the fragment is not attached to an activity
                    // or the view is missing. Linking to the parent pager only happens when the
                    // result really is a ViewPager2.
                    if (view is ViewPager2) {
                        val step = flowState + 61
                        flowCounter = step % 128
                        (dispatch(arrayOf<Any?>(fragment), 2034697954, -2034697951,
                            System.identityHashCode(fragment)) as FragmentReelBinding).nestedScrollHost
                            .setParentViewPager(view)
                        val next = flowState + 91
                        flowCounter = next % 128
                    }
                    null
                }
                13 -> applySubtitleState(args)
                14 -> scheduleRefresh(args)
                15 -> applyOverlayParams(args)
                16 -> itemIndexOf(args)
                17 -> {
                    val fragment = args[0] as ReelFragment
                    val step = flowCounter + 45
                    flowState = step % 128
                    // Warms the cache with the "liked" animation.
                    Glide.with(fragment).asGif()
                        .load(R.drawable.x_explore_reels_liked)
                        .override(Int.MIN_VALUE, Int.MIN_VALUE)
                        .dontTransform()
                        .preload()
                    val next = flowCounter + 125
                    flowState = next % 128
                    null
                }
                18 -> preloadNext(args)
                19 -> applyDescriptionStyle(args)
                20 -> applyReplacement(args)
                21 -> releasePlayerOf(args)
                else -> hostViewModelOf(args)
            }
        }

        // Decodes [length] characters of [source] and stores the string in out[0].
        private fun decodeString(offset: Int, length: Int, rotation: Int, reverse: Boolean, source: CharArray, out: Array<Any?>) {
            val state = CipherState()
            var chars = CharArray(length)
            state.index = 0
            // Nothing in this loop changes state.index except CipherStep.advance, so the loop ends
            // only if advance moves the index up to length.
            while (state.index < length) {
                val step = decoderSeed + 77
                decoderState = step % 128
                state.current = source[state.index]
                // Char plus Int keeps only the low 16 bits, so offsets wrap around instead of
                // failing.
                chars[state.index] = state.current + offset
                val index = state.index
                chars[index] = zaaj.m(chars[index], decoderKey)
                CipherStep.advance(state, state)
            }
            // Rotates left by rotation places. With length 5 and shift 2, "abcde" becomes "cdeab".
            // The shift must not exceed length, or arraycopy throws IndexOutOfBoundsException.
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
            }
            // Reversal runs after the rotation, so the two steps do not commute. With the same
            // input, "cdeab" becomes "baedc".
            if (reverse) {
                val step = decoderSeed + 97
                decoderState = step % 128
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    CipherStep.advance(state, state)
                }
                chars = reversed
            }
            // The result goes into out[0], so out needs at least one slot.
            out[0] = String(chars)
        }

        @JvmStatic
        fun accessResetInit(fragment: ReelFragment) {
            val step = flowState + 97
            flowCounter = step % 128
            val parity = step % 2
            fragment.resetInit()
            if (parity == 0) {
                throw NullPointerException()
            }
            val next = flowCounter + 49
            flowState = next % 128
        }

        @JvmStatic
        fun accessPageIndex(fragment: ReelFragment): Int {
            val step = flowCounter + 109
            flowState = step % 128
            val index = dispatch(arrayOf<Any?>(fragment), 1863576478, -1863576476,
                System.identityHashCode(fragment)) as Int
            val next = flowCounter + 41
            flowState = next % 128
            return index
        }

        private fun itemIndexProxy(args: Array<Any?>): Any? {
            val fragment = args[0] as ReelFragment
            val step = flowCounter + 71
            flowState = step % 128
            if (step % 2 != 0) {
                dispatch(arrayOf<Any?>(fragment), 861326914, -861326898, System.identityHashCode(fragment)) as Int?
                throw NullPointerException()
            }
            val index = dispatch(arrayOf<Any?>(fragment), 861326914, -861326898,
                System.identityHashCode(fragment)) as Int?
            val next = flowState + 55
            flowCounter = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return index
        }

        private fun photoModelOf(args: Array<Any?>): Any? {
            val fragment = args[0] as ReelFragment
            val step = flowCounter + 49
            flowState = step % 128
            val model: PhotoModel? = fragment.currentPhotoModel()
            val next = flowState + 83
            flowCounter = next % 128
            return model
        }

        @JvmStatic
        fun accessHostViewModel(fragment: ReelFragment): ReelPoiHostViewModel? {
            val step = flowState + 47
            flowCounter = step % 128
            val viewModel = dispatch(arrayOf<Any?>(fragment), -255328576, 255328576,
                System.identityHashCode(fragment)) as ReelPoiHostViewModel?
            val next = flowState + 75
            flowCounter = next % 128
            return viewModel
        }

        @JvmStatic
        fun accessImageViewModel(fragment: ReelFragment): ImageFragmentViewModel {
            val step = flowCounter + 85
            flowState = step % 128
            if (step % 2 != 0) {
                fragment.imageViewModel()
                throw NullPointerException()
            }
            val viewModel = fragment.imageViewModel()
            val next = flowCounter + 19
            flowState = next % 128
            return viewModel
        }

        @JvmStatic
        fun accessRegionId(fragment: ReelFragment): Int {
            val step = flowCounter + 49
            flowState = step % 128
            val parity = step % 2
            val regionId = fragment.mRegionID
            if (parity != 0) {
                throw NullPointerException()
            }
            val next = flowState + 89
            flowCounter = next % 128
            if (next % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return regionId
        }

        private fun handlePoiLikeOf(args: Array<Any?>): Any? {
            val fragment = args[0] as ReelFragment
            val model = args[1] as PoiModel
            val step = flowState + 41
            flowCounter = step % 128
            val parity = step % 2
            fragment.handlePoiLike(model)
            if (parity == 0) {
                throw NullPointerException()
            }
            val next = flowState + 11
            flowCounter = next % 128
            return null
        }

        @JvmStatic
        fun accessBinding(fragment: ReelFragment): FragmentReelBinding? {
            val step = flowCounter + 101
            flowState = step % 128
            val binding = dispatch(arrayOf<Any?>(fragment), 2034697954, -2034697951,
                System.identityHashCode(fragment)) as FragmentReelBinding?
            val next = flowState + 53
            flowCounter = next % 128
            return binding
        }

        @JvmStatic
        fun accessApplyImageState(fragment: ReelFragment, state: ImageFragmentViewModel.ImageState) {
            val step = flowCounter + 45
            flowState = step % 128
            val parity = step % 2
            fragment.applyImageState(state)
            if (parity != 0) {
                throw NullPointerException()
            }
            val next = flowState + 67
            flowCounter = next % 128
            if (next % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
        }

        @JvmStatic
        fun accessBookmarkWidget(fragment: ReelFragment): BookmarkWidgetWrapper {
            // flowCounter is read once, so both updates below start from the same value even if
            // another call changes it in between.
            val counter = flowCounter
            val step = counter + 77
            flowState = step % 128
            // bookmarkWidgetWrapper is lateinit; reading it before assignment throws
            // UninitializedPropertyAccessException.
            val wrapper = fragment.bookmarkWidgetWrapper
            val next = counter + 83
            flowState = next % 128
            return wrapper
        }

        private fun fontLoadingStrategyOf(args: Array<Any?>): Any? {
            val fragment = args[0] as ReelFragment
            val step = flowState + 47
            var counter = step % 128
            flowCounter = counter
            val parity = step % 2
            val strategy = fragment.fontLoadingStrategy
            if (parity == 0) {
                throw NullPointerException()
            }
            counter += 47
            flowState = counter % 128
            return strategy
        }

        @JvmStatic
        fun accessMarkInit(fragment: ReelFragment) {
            val step = flowCounter + 43
            flowState = step % 128
            fragment.markInit()
            val next = flowCounter + 125
            flowState = next % 128
        }

        @JvmStatic
        fun accessSetJsonHierarchy(value: String?) {
            val counter = flowCounter
            val step = counter + 5
            flowState = step % 128
            // jsonHierarchy lives in the companion, so every ReelFragment instance shares the last
            // value set.
            jsonHierarchy = value
            val next = counter + 89
            flowState = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        fun accessSyncPlayerState(fragment: ReelFragment) {
            val step = flowState + 19
            flowCounter = step % 128
            val parity = step % 2
            fragment.syncPlayerState()
            if (parity == 0) {
                throw NullPointerException()
            }
            val next = flowCounter + 93
            flowState = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        fun accessRefreshState(fragment: ReelFragment) {
            val step = flowState + 59
            flowCounter = step % 128
            fragment.refreshState()
            val next = flowCounter + 37
            flowState = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }

        private fun releasePlayerOf(args: Array<Any?>): Any? {
            val fragment = args[0] as ReelFragment
            val step = flowCounter + 45
            flowState = step % 128
            val parity = step % 2
            fragment.releasePlayer()
            if (parity != 0) {
                throw NullPointerException()
            }
            return null
        }

        @JvmStatic
        fun accessDetachPlayer(fragment: ReelFragment) {
            val step = flowCounter + 123
            flowState = step % 128
            fragment.detachPlayer()
            val next = flowCounter + 89
            flowState = next % 128
        }

        @JvmStatic
        fun accessJsonHierarchy(): String? {
            val step = flowCounter + 113
            flowState = step % 128
            val counter = flowState
            val value = jsonHierarchy
            val next = counter + 41
            flowCounter = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return value
        }
    }

    /**
     * Stays null until assigned, so the font strategy getter can return null.
     */
    private var fontLoadingStrategy: FontLoadingStrategy? = null

    private val seperatorStateLazy = lazy {
        // Scoped to the activity, so all fragments in the same activity get one shared instance.
        // The first read must come after attach, or requireActivity throws IllegalStateException.
        ViewModelProvider(requireActivity())
            .get(ReelActivityViewModel::class.java)
    }

    private val containerColorLazy = lazy {
        // Scoped to the parent fragment. It is a separate instance from registerStringLazy even
        // though both use ImageFragmentViewModel, because the owners differ. The first read before
        // this fragment has a parent throws IllegalStateException.
        ViewModelProvider(requireParentFragment()).get(ImageFragmentViewModel::class.java)
    }

    private val isLayoutRequestedLazy = lazy {
        ViewModelProvider(requireParentFragment()).get(ReelParentViewModel::class.java)
    }

    private val registerStringLazy = lazy {
        // Scoped to this fragment, so its state is dropped with the fragment and is not shared
        // with siblings.
        ViewModelProvider(this).get(ImageFragmentViewModel::class.java)
    }

    private val readMicrosLazy = lazy {
        // The controllers are built on first access, so controllerHost() is called only when a
        // controller is first used, not at construction.
        ReelTimerDataController(controllerHost())
    }

    private val maxSymbolLazy = lazy {
        ReelsPlayController(controllerHost())
    }

    private val unsignedShortLazy = lazy {
        ReelsMuteStateStateLiveData(controllerHost())
    }

    private val regionIdValue = 1130
    private val pageLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    private val lookAheadLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    private val subSequenceLazy = lazy {
        ReelDescriptionExpandController(controllerHost())
    }

    private val keepMediaLazy = lazy {
        ReelScrollController()
    }

    private val deleteMattingLazy = lazy {
        ReelSubtitleController(controllerHost())
    }

    private val indexKeyframeWrapper: ReelFragment.PlayerEventListener =
        ReelFragment.PlayerEventListener(this@ReelFragment)

    private val initRecordLazy = lazy {
        ReelRoiSliderController(controllerHost())
    }

    private val callingPidLazy = lazy {
        ReelGoodsLinkController(controllerHost())
    }


    private val scheduleLazy = lazy {
        ReelFloorSwitchHelper(controllerHost())
    }


    private val dstDurationLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    private lateinit var bookmarkWidgetWrapper: BookmarkWidgetWrapper

    private var accessPairing: ReelPlaybackInfo? = null


    private var isForInit: Boolean = false
    private var isSupportButtonTint: Boolean = false

    /**
     * Nullable, so code reading the engine has to handle the case where none has been set.
     */
    private var toStepEngine: TTVideoEngine? = null
        private get() = field

    private var pairingHolder: FragmentReelBinding? = null
    private var pendingAction: (() -> Unit)? = null

}
