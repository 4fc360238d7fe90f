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
import unnamed.PhotoManager
import unnamed.FragmentReelBinding
import com.norvitix.android.ui.activity.map.AnimationSwitch
import kotlin.Lazy
import kotlin.Unit
import kotlin.jvm.functions.Function0
import android.app.Application
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.norvitix.android.ui.activity.sr2.enlarge.comments.CommentBottomSheet
import com.norvitix.android.ui.enums.VoteWidgetSourceEnum
import unnamed.ReelActivityResultCallback
import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.activity.result.ActivityResult
import unnamed.AnalyticsTracker
import android.net.VpnService
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.norvitix.android.ui.activity.widget.Sr2VoteWidget
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import com.belritec.util.Log
import unnamed.AlphaBlinkAnimator
import unnamed.ReelPageListener
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.lifecycle.LifecycleObserver
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.github.chrisbanes.photoview.PhotoView
import unnamed.CountFormatter
import unnamed.DebouncedClickListener
import unnamed.CKHomeDelegate
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norvitix.android.ui.activity.widget.HashTagTextView
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.ImageBindingAdapter
import unnamed.ImageLoader
import unnamed.CtaEllipsizer
import unnamed.SnackbarBuilder
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.google.android.material.snackbar.Snackbar
import com.norvitix.android.network.store.AuthStore
import com.norvitix.android.ui.activity.member.ORLoginActivity
import com.norvitix.android.ui.activity.report.ReportSpamBottomSheet
import unnamed.ReelPhotoAdapter
import unnamed.SpacingItemDecoration
import android.os.Parcelable
import com.norvitix.android.network.models.ReviewModel
import com.norvitix.android.ui.activity.sr2.Sr2Activity
import com.norvitix.android.ui.activity.sr2.enlarge.comments.CaptionBottomSheet
import com.norvitix.android.ui.activity.sr2.reviews.details.Sr2ReviewDetailActivity
import java.util.ArrayList
import unnamed.ReviewDetailManager
import com.norvitix.android.manager.ShareManager
import com.norvitix.android.ui.activity.profile.overview.ProfileActivity
import unnamed.CommonUtils
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewConfiguration
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.ui.enums.GAScreenNameEnum
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import unnamed.replacePhotoWithMedia

class ReelFragment : NorviTixSuperFragment(), ReelPageListener {

    companion object {
        /**
         * Argument key that createFragment uses for the PhotoModel; photoModelLazy reads it before
         * it falls back to PhotoManager.
         */
        const val DATA_KEY = "DATA"

        // Counters of the string decoder.
        private var decoderSeed = 0
        private var decoderState = 1

        // Key applied to every decoded character.
        private var decoderKey = 0

        // Counters driving the control-flow checks.
        private var flowCounter = 1
        private var flowState = 0

        /**
         * Lives in the companion, so every ReelFragment in the process shares one value; it is
         * written only by accessSetJsonHierarchy and read only by accessJsonHierarchy.
         */
        private var jsonHierarchy: String? = null

        /**
         * Runs once, when the companion is first loaded. With flowCounter starting at 1, step is
         * 6, so flowState becomes 6 and the odd-step branch is not taken.
         */
        init {
            initDecoder()
            val step = flowCounter + 5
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
            // Worked through for first 1, second 0, salt 0: the first bitwise group and the last
            // group are each 1 and the middle group is 0, so the selector is -1529 + 765 + 765 =
            // 1. Int arithmetic wraps, so large opposite pairs such as 2034697954 and -2034697951
            // still sum to 3.
            val selector = first * -1529 + second * -764 +
                    (((second or notFirst or salt).inv()) or ((eitherNot or notSalt).inv()) or ((notSecond or first or salt).inv())) * 765 +
                    ((eitherNot.inv()) or ((notFirst or notSalt).inv())) * 1530 +
                    (((first or (notSecond or notSalt)).inv()) or ((notFirst or salt).inv())) * 765
            // Every caller casts the returned Any?, so a pair that sums to the wrong case fails
            // with a ClassCastException at the call site. Sample sums: 3 is the binding, 5 the
            // current PhotoModel, 16 the POI id, 20 the position, and any sum outside 1..21, such
            // as -255328576 + 255328576 = 0, falls through to the POI host view model.
            return when (selector) {
                1 -> fontLoadingStrategyOf(args)
                2 -> dispatchIntCall(args)
                3 -> playerBindingOf(args)
                4 -> dispatchVoidCall(args)
                5 -> photoModelOf(args)
                6 -> setupMediaLoader(args)
                7 -> itemIndexProxy(args)
                8 -> handlePoiLikeOf(args)
                9 -> applyPoiModel(args)
                10 -> onBookmarkCheckedChanged(args)
                // Reached through dispatchVoidCall (sum 4), which re-dispatches with 1590457574
                // and -1590457563 (sum 11). It hands the toStepEngine field, which may be null, to
                // the seek bar's init.
                11 -> {
                    val fragment = args[0] as ReelFragment
                    val step = flowState + 9
                    flowCounter = step % 128
                    val bar: ReelSeekBar = (dispatch(arrayOf<Any?>(fragment), 2034697954, -2034697951,
                        System.identityHashCode(fragment)) as FragmentReelBinding).seekBar
                    bar.init(fragment.toStepEngine)
                    val next = flowState + 33
                    flowCounter = next % 128
                    null
                }
                // Reached from onViewCreated and clearState with 27869434 and -27869422 (sum 12).
                // It looks up vpReelPoiHost in the host activity and gives it to the nested scroll
                // host only when it is a ViewPager2; with no activity or any other view type,
                // nothing changes.
                12 -> {
                    val fragment = args[0] as ReelFragment
                    val activity: FragmentActivity? = fragment.activity
                    val view: View? = activity?.findViewById(R.id.vpReelPoiHost)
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
                13 -> updateBookmarkState(args)
                14 -> dispatchSwitchCall(args)
                15 -> countOf(args)
                16 -> targetIndexOf(args)
                // Reached from initView with 258406673 and -258406656 (sum 17). Int.MIN_VALUE is
                // Glide's Target.SIZE_ORIGINAL, and asGif with dontTransform matches the request
                // onLikeToggle later makes for the same drawable, so both requests share one cache
                // key.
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
                18 -> dispatchSetStrategy(args)
                19 -> setSpanStyles(args)
                // The page position that createFragment stored under "position", 0 when absent;
                // photoModelLazy uses it as the index into the PhotoManager list.
                20 -> (args[0] as ReelFragment).positionLazy.value
                21 -> releasePlayerOf(args)
                else -> poiHostViewModelOf(args)
            }
        }

        // Missing key setup of the string decoder; like the other cipher helpers it sets no key.
        private fun initDecoder() {
        }

        // Decodes [length] characters of [source] and stores the string in out[0].
        private fun decodeString(offset: Int, length: Int, rotation: Int, reverse: Boolean, source: CharArray, out: Array<Any?>) {
            // Characters are decoded in place in three passes, each on the result of the one
            // before: shift and key each character, rotate, then reverse.
            val state = CipherState()
            var chars = CharArray(length)
            state.index = 0
            // The loop ends only when state.index reaches length, and inside the loop only
            // CipherStep.advance changes state.index.
            while (state.index < length) {
                val step = decoderSeed + 77
                decoderState = step % 128
                state.current = source[state.index].code
                chars[state.index] = (state.current + offset).toChar()
                val index = state.index
                chars[index] = zaaj.m(chars[index], decoderKey)
                CipherStep.advance(state, state)
            }
            // Rotates left by rotation places: with length 5 and rotation 2, "abcde" becomes
            // "cdeab". rotation must not exceed length, or the second arraycopy gets a negative
            // destination offset and throws.
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
            }
            // Reversal runs after the rotation, so the two steps give different output if their
            // order is swapped.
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
            // The result goes back through out[0] instead of a return value; the caller reads slot
            // 0 and casts it to String.
            out[0] = String(chars)
        }

        /**
         * Resolves in two hops: 1863576478 + -1863576476 = 2 selects dispatchIntCall, which
         * dispatches -592498294 + 592498309 = 15 to countOf, which reads countLazy.
         */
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

        /**
         * Selector 7 (-1133414295 + 1133414302) forwards to selector 16, whose targetIndexLazy is
         * the same Lazy instance as poiIdLazy, so the result is the page's POI id.
         */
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

        /**
         * Selector 5 (-1882901869 + 1882901874). currentPhoto reads photoLazy, which applies !! to
         * photoModelLazy, so a page with neither a DATA argument nor a PhotoManager entry throws
         * here on first use.
         */
        private fun photoModelOf(args: Array<Any?>): Any? {
            val fragment = args[0] as ReelFragment
            val step = flowCounter + 49
            flowState = step % 128
            val model: PhotoModel? = fragment.currentPhoto()
            val next = flowState + 83
            flowCounter = next % 128
            return model
        }

        /**
         * The pair sums to 0, which matches no case and so reaches poiHostViewModelOf. The result
         * is null when the fragment had no activity on first access or the lookup threw, and every
         * shown caller checks for null.
         */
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

        /**
         * Returns the fragment-scoped ImageFragmentViewModel; its first access builds it through
         * the factory, which needs the arguments and the current photo to be available.
         */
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

        /**
         * Returns mRegionID. regionIdLazy and the view model factory pass this as the default for
         * the TEMP_REGION_ID_KEY argument, so it is evaluated even when that key is present.
         */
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

        /**
         * Selector 8 (24255539 + -24255531), reached from the POI observer in observeViewModels
         * and from isCompatVectorFromResourcesEnabled(fragment, model); updatePhotoAdapter builds
         * the photo strip only once per fragment.
         */
        private fun handlePoiLikeOf(args: Array<Any?>): Any? {
            val fragment = args[0] as ReelFragment
            val model = args[1] as PoiModel
            val step = flowState + 41
            flowCounter = step % 128
            val parity = step % 2
            fragment.updatePhotoAdapter(model)
            if (parity == 0) {
                throw NullPointerException()
            }
            val next = flowState + 11
            flowCounter = next % 128
            return null
        }

        /**
         * Returns null before onCreateView assigns binding; most other callers cast the same
         * dispatch result to a non-null FragmentReelBinding and so would throw at that point
         * instead.
         */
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
        fun accessBookmarkWidget(fragment: ReelFragment): BookmarkWidgetWrapper {
            val counter = flowCounter
            val step = counter + 77
            flowState = step % 128
            val wrapper = fragment.bookmarkWidgetWrapper
            val next = counter + 83
            flowState = next % 128
            return wrapper
        }

        /**
         * Selector 1 (1386951471 + -1386951470). The value is null until createFragment stores a
         * strategy through selector 18.
         */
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
        fun accessSetJsonHierarchy(value: String?) {
            val counter = flowCounter
            val step = counter + 5
            flowState = step % 128
            jsonHierarchy = value
            val next = counter + 89
            flowState = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Used by the updateSignal and photoLiveData observers so that each change in the image
         * view model reapplies the controls state, the like count and the mute state.
         */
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

        /**
         * Selector 21, reached by getForInit(fragment) with -1506580309 + 1506580330; it releases
         * the engine held in player and clears the reference.
         */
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
        /**
         * A third counter beside flowCounter and flowState; every write is taken mod 128 from
         * non-negative sums, so all of them stay within 0..127.
         */
        private var flowIndex = 0


        /**
         * Sets videoEngine, the engine that setMuted, unmuteVideo, pauseVideo and onDestroy act
         * on. player, which setupMediaLoader fills, and getToStepIndex, which reportPlayStats
         * reads, are separate fields and are not changed here.
         */
        @JvmStatic
        fun accessSetVideoEngine(fragment: ReelFragment, videoEngine: TTVideoEngine?) {
            val i = 2 % 2
            val flowIndex1 = flowIndex
            val i1 = flowIndex1 + 59
            flowCounter = i1 % 128
            val i2 = i1 % 2
            fragment.videoEngine = videoEngine
            val i3 = flowIndex1 + 67
            flowCounter = i3 % 128
            val i4 = i3 % 2
        }


        /**
         * Selector 18 (-1148261641 + 1148261659). createFragment calls it right after setting
         * arguments, so strategy is in place before the fragment is attached. It is held only in
         * memory: a fragment recreated by the system from its arguments has a null strategy, and
         * buildPhotoLabel then returns null.
         */
        @JvmStatic
        private fun dispatchSetStrategy(os: Array<Any?>): Any? {
            val fragment = os[0] as ReelFragment
            val strategy = os[1] as FontLoadingStrategy?
            val i = 2 % 2
            var flowCounter1 = flowCounter
            val i1 = flowCounter1 + 89
            flowIndex = i1 % 128
            val i2 = i1 % 2
            fragment.strategy = strategy
            if (i2 != 0) {
                val i3 = 50 / 0
            }
            flowCounter1 += 47
            flowIndex = flowCounter1 % 128
            if (flowCounter1 % 2 != 0) {
                throw NullPointerException()
            }
            return null
        }


        /**
         * Selector 2; it re-dispatches with sum 15, so the result is countLazy's value as an Int.
         */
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
            return dispatch(arrayOf<Any?>(fragment), -592498294, 592498309,
                System.identityHashCode(fragment)) as Int
        }


        /**
         * Returns the activity-scoped ReelViewModel through reelViewModelLazy, which throws if the
         * fragment had no activity when the view model was first looked up.
         */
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


        /**
         * Selector 4, reached from getCallingPid and postUpdate; it re-dispatches with sum 11,
         * which initialises the seek bar.
         */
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


        /**
         * Selector 14, reached from setCustomHttpHeaders(fragment, i, as1). It re-dispatches
         * 1500328694 + -1500328681 = 13 to updateBookmarkState, with the count as salt, which
         * leaves the selector unchanged.
         */
        @JvmStatic
        private fun dispatchSwitchCall(os: Array<Any?>): Any? {
            val fragment = os[0] as ReelFragment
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

        /**
         * Counter pair written only by the startForResult callback.
         */
        private var branchState: Int = 1

        private var branchSeed: Int = 0

        /**
         * Selector 3, the path every binding read takes; it returns the raw field, which is null
         * before onCreateView.
         */
        @JvmStatic
        private fun playerBindingOf(os: Array<Any?>): Any? {
            val fragment = os[0] as ReelFragment
            return fragment.binding
        }


        /**
         * Selector 15; it reads countLazy and converts the Number to Int.
         */
        @JvmStatic
        private fun countOf(os: Array<Any?>): Any? {
            val fragment = os[0] as ReelFragment
            return fragment.countLazy.value.toInt()
        }


        @JvmStatic
        private fun sizeOf(os: Array<Any?>): Any? {
            val fragment = os[0] as ReelFragment
            return fragment.sizeLazy.value.toInt()
        }


        /**
         * Selector 16; targetIndexLazy is poiIdLazy, so this is the POI id and may be null.
         */
        @JvmStatic
        private fun targetIndexOf(os: Array<Any?>): Any? {
            val fragment = os[0] as ReelFragment
            return fragment.targetIndexLazy.value
        }


        /**
         * The fallback for any selector that no case matches, including 0; the value is cached, so
         * a null from an early failed lookup stays null.
         */
        @JvmStatic
        private fun poiHostViewModelOf(os: Array<Any?>): Any? {
            val fragment = os[0] as ReelFragment
            return fragment.poiHostLazy.value
        }


        /**
         * Reached from the startForResult callback and from selector 19; a null result is ignored.
         * The replay runs in lifecycleScope, so it stops if the fragment is destroyed first.
         */
        @JvmStatic
        private fun onReloadResult(fragment: ReelFragment, result: ActivityResult?) {
            // Only an OK login result replays the pending bookmark toggle (as HomeRankFragment does).
            if (result != null && result.resultCode == Activity.RESULT_OK) {
                fragment.showLoadingView(View.VISIBLE)
                fragment.lifecycleScope.launch { fragment.bookmarkWidget.reTriggerBookmarkEvent() }
            }
        }


        /**
         * Running and then clearing means one OK login replays the action once. A cancelled login
         * leaves pendingAction set, so a later OK result still runs it. Example: a guest taps
         * like, pendingAction becomes onLikeToggle, and after an OK login onLikeToggle runs again
         * as a signed-in user.
         */
        @JvmStatic
        private fun onPendingActionResult(fragment: ReelFragment, result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK) {
                fragment.pendingAction?.invoke()
                fragment.pendingAction = null
            }
        }


        /**
         * Reduces an ActivityResult to its data Intent and whether the result code was RESULT_OK,
         * the shape that registerResultLauncher's callers expect.
         */
        @JvmStatic
        private fun deliverResult(function: (Intent?, Boolean) -> Unit, result: ActivityResult) {
            function.invoke(result.data, result.resultCode == Activity.RESULT_OK)
        }

        /**
         * Companion-level, so it carries across pages: after trackGaEvent runs for a media item
         * with mediaId 42, the next page's event label ends with ";SrcMediaId:42" before
         * ";Position:".
         */
        private var gaPositionSuffix: String? = null

        /**
         * Counter pair shared by the instance helpers below; each write is taken mod 128.
         */
        private var index = 1

        private var counter = 0


        /**
         * Click handler for the close button; it forwards to the image view model's onCloseClick.
         */
        private fun onCloseClicked(fragment: ReelFragment, view: View) {
            val i = 2 % 2
            val i1 = counter + 125
            index = i1 % 128
            val i2 = i1 % 2
            fragment.imageViewModel().onCloseClick()
            val i3 = index + 77
            counter = i3 % 128
            if (i3 % 2 != 0) {
                val i4 = 81 / 0
            }
        }


        /**
         * Selector 10 (-1406628396 + 1406628406), reached from the bookmark switch's listener.
         * toggleBookmark runs whenever a switch is passed, whatever the checked value is.
         */
        private fun onBookmarkCheckedChanged(os: Array<Any?>): Any? {
            val fragment = os[0] as ReelFragment
            val animationSwitch = os[1] as AnimationSwitch?
            os[2] as Boolean
            val i = 2 % 2
            val i1 = index + 67
            counter = i1 % 128
            if (i1 % 2 != 0) {
                throw NullPointerException()
            }
            if (animationSwitch != null) {
                val i2 = index + 53
                counter = i2 % 128
                val i3 = i2 % 2
                fragment.toggleBookmark()
            }
            val i2 = counter + 105
            index = i2 % 128
            if (i2 % 2 == 0) {
                throw NullPointerException()
            }
            return null
        }


        /**
         * Selector 6 (-382735317 + 382735323), posted from initView 1000 ms after a video item is
         * set up. With no activity, no CKHomeDelegate is made and player stays null, but photoView
         * is still hidden.
         */
        private fun setupMediaLoader(os: Array<Any?>): Any? {
            val fragment = os[0] as ReelFragment
            val i = 2 % 2
            val i1 = counter + 57
            index = i1 % 128
            val i2 = i1 % 2
            val activity: FragmentActivity? = fragment.activity
            val mediaLoaderManager: CKHomeDelegate? = if (activity != null) {
                CKHomeDelegate(activity)
            } else {
                null
            }
            mediaLoaderManager?.createEngine { engine: TTVideoEngine ->
                fragment.player = engine
            }
            (dispatch(arrayOf(fragment), 2034697954, -2034697951,
                System.identityHashCode(fragment)) as FragmentReelBinding).photoView.visibility = View.GONE
            val i3 = counter + 19
            index = i3 % 128
            val i4 = i3 % 2
            return null
        }

        /**
         * Ellipsis placed in front of the see_more string to form the suffix that CtaEllipsizer
         * appends to a shortened caption.
         */
        private const val SEE_MORE_SYMBOL = "\u2026"


        private var flowSeed = 0

        private var sharedTag: String? = null

        private var flowCounterNext = 0


        /**
         * Selector 9 (470476919 + -470476910), reached from the POI host's poiLiveData observer;
         * it passes the host's POI to the image view model.
         */
        @JvmStatic
        private fun applyPoiModel(args: Array<Any?>): Any? {
            val fragment = args[0] as ReelFragment
            val model = args[1] as PoiModel
            val mod = 2 % 2
            val entry = flowCounter + 37
            flowCounterNext = entry % 128
            if (entry % 2 != 0) {
                fragment.imageViewModel().updatePoi(model)
                throw NullPointerException()
            }
            fragment.imageViewModel().updatePoi(model)
            val exit = flowCounterNext + 57
            flowCounter = exit % 128
            if (exit % 2 == 0) {
                throw NullPointerException()
            }
            return null
        }

        /**
         * Selector 13. It flips isBookmarked instead of setting it, so two calls restore the
         * original flag; the count is written to both the model and bookmarkCountText. With no POI
         * loaded, nothing changes.
         */
        @JvmStatic
        private fun updateBookmarkState(args: Array<Any?>): Any? {
            val fragment = args[0] as ReelFragment
            val bookmarkedUserCount = (args[1] as Number).toInt()
            args[2] as AnimationSwitch
            val poi = fragment.imageViewModel().poi.value ?: return null
            poi.bookmarkedUserCount = bookmarkedUserCount
            poi.isBookmarked = !poi.isBookmarked
            val countText = CountFormatter.format(bookmarkedUserCount)
            (dispatch(arrayOf<Any?>(fragment), 2034697954,
        -2034697951, System.identityHashCode(fragment)) as FragmentReelBinding).bookmarkCountText.text = countText
            fragment.imageViewModel().updatePoi(poi)
            return null
        }

        /**
         * Counter pair for the comment, caption, review and fullscreen helpers; each write is
         * taken mod 128.
         */
        private var guardCounter = 1

        private var guardCounterNext = 0


        /**
         * Only a result bundle with "success" true changes the shown count; a missing
         * "updateCount" shows 0.
         */
        private fun onCommentResult(fragment: ReelFragment, requestKey: String, result: Bundle) {
            val i = 2 % 2
            val i1 = guardCounter + 51
            guardCounterNext = i1 % 128
            val i2 = i1 % 2
            if (result.getBoolean("success")) {
                fragment.setCommentCount(result.getInt("updateCount", 0))
            }
            val i3 = guardCounter + 123
            guardCounterNext = i3 % 128
            val i4 = i3 % 2
        }

        private var seed = 0

        private var getFieldErrorFocusLabelTextColor = 1

        private var newForSerialization = 0


        /**
         * Selector 19, reached from isCompatVectorFromResourcesEnabled(fragment, ActivityResult);
         * it passes the result to onReloadResult.
         */
        @JvmStatic
        private fun setSpanStyles(os: Array<Any?>): Any? {
            val fragment = os[0] as ReelFragment
            val result = os[1] as ActivityResult
            onReloadResult(fragment, result)
            return null
        }


        @JvmStatic
        internal fun getJSHierarchy() {
            seed = 870187318
        }


        /**
         * Sums to 9, so the POI goes to applyPoiModel.
         */
        @JvmStatic
        private fun setCustomHttpHeaders(fragment: ReelFragment, model: PoiModel) {
            dispatch(arrayOf<Any?>(fragment, model), 470476919, -470476910, System.currentTimeMillis().toInt())
        }


        /**
         * Builds the page fragment. The copied argument bundle is overridden by "position" and
         * "DATA", and the strategy is stored through selector 18. Example: position 3 with a null
         * photoModel makes photoModelLazy read index 3 of the PhotoManager list for the "hashcode"
         * argument.
         */
        @JvmStatic
        fun createFragment(
            position: Int,
            argument: Bundle,
            photoModel: PhotoModel?,
            initializer: FontLoadingStrategy
        ): ReelFragment {
            val fragment = ReelFragment()
            val bundle = Bundle()
            bundle.putAll(argument)
            bundle.putInt("position", position)
            bundle.putParcelable("DATA", photoModel as Parcelable?)
            fragment.arguments = bundle
            dispatch(arrayOf<Any?>(fragment, initializer), -1148261641, 1148261659, System.currentTimeMillis().toInt())
            return fragment
        }


        /**
         * Sums to 4, which leads through dispatchVoidCall to the seek bar init.
         */
        @JvmStatic
        private fun getCallingPid(fragment: ReelFragment) {
            dispatch(arrayOf<Any?>(fragment), -696471443, 696471447, System.currentTimeMillis().toInt())
        }


        /**
         * Sums to 10, the bookmark switch handler onBookmarkCheckedChanged.
         */
        @JvmStatic
        private fun isCompatVectorFromResourcesEnabled(fragment: ReelFragment, strategy: AnimationSwitch, cidSearchReelAction: Boolean) {
            dispatch(arrayOf<Any?>(fragment, strategy, cidSearchReelAction), -1406628396, 1406628406, System.currentTimeMillis().toInt())
        }


        /**
         * Sums to 8, which builds the photo strip from the POI through updatePhotoAdapter.
         */
        @JvmStatic
        fun isCompatVectorFromResourcesEnabled(fragment: ReelFragment, model: PoiModel) {
            dispatch(arrayOf<Any?>(fragment, model), 24255539, -24255531, System.currentTimeMillis().toInt())
        }


        /**
         * Sums to 18, which stores initializer as the fragment's strategy.
         */
        @JvmStatic
        fun isCompatVectorFromResourcesEnabled(fragment: ReelFragment, initializer: FontLoadingStrategy) {
            dispatch(arrayOf<Any?>(fragment, initializer), -1148261641, 1148261659, System.currentTimeMillis().toInt())
        }


        /**
         * Sums to 14, which forwards the count and switch to updateBookmarkState; i is also the
         * salt, which does not change the selector.
         */
        @JvmStatic
        fun setCustomHttpHeaders(fragment: ReelFragment, i: Int, as1: AnimationSwitch) {
            dispatch(arrayOf<Any?>(fragment, i, as1), 794785064, -794785050, i)
        }


        /**
         * Sums to 21, which releases player.
         */
        @JvmStatic
        fun getForInit(fragment: ReelFragment) {
            dispatch(arrayOf<Any?>(fragment), -1506580309, 1506580330, System.currentTimeMillis().toInt())
        }


        /**
         * Sums to 6, which creates the video engine through setupMediaLoader and hides the photo
         * view.
         */
        @JvmStatic
        fun registerStringToReplace(fragment: ReelFragment) {
            dispatch(arrayOf<Any?>(fragment), -382735317, 382735323, System.currentTimeMillis().toInt())
        }


        /**
         * Sums to 1; the cast to a non-null FontLoadingStrategy throws when no strategy was
         * stored.
         */
        @JvmStatic
        fun VEWatermarkParam1(fragment: ReelFragment): FontLoadingStrategy {
            return dispatch(arrayOf<Any?>(fragment), 1386951471, -1386951470, System.currentTimeMillis().toInt()) as FontLoadingStrategy
        }


        /**
         * Sums to 20, the "position" argument.
         */
        @JvmStatic
        fun indexOfKeyframe(fragment: ReelFragment): Int {
            return dispatch(arrayOf<Any?>(fragment), 1803214857, -1803214837, System.currentTimeMillis().toInt()) as Int
        }


        /**
         * Sums to 7, the POI id, which may be null.
         */
        @JvmStatic
        fun nullableIntOf(fragment: ReelFragment): Int? {
            return dispatch(arrayOf<Any?>(fragment), -1133414295, 1133414302, System.currentTimeMillis().toInt()) as Int?
        }


        /**
         * Sums to 5, the current PhotoModel, which throws when none can be found.
         */
        @JvmStatic
        fun canKeepMediaPeriodHolder(fragment: ReelFragment): PhotoModel {
            return dispatch(arrayOf<Any?>(fragment), -1882901869, 1882901874, System.currentTimeMillis().toInt()) as PhotoModel
        }


        /**
         * Sums to 19, so the result is handled by onReloadResult.
         */
        @JvmStatic
        fun isCompatVectorFromResourcesEnabled(fragment: ReelFragment, onSuccess: ActivityResult) {
            dispatch(arrayOf<Any?>(fragment, onSuccess), 1704088987, -1704088968, System.currentTimeMillis().toInt())
        }


    }

    /**
     * The strategy createFragment hands over (stored in strategy by dispatch 18); null until then.
     */
    private val fontLoadingStrategy: FontLoadingStrategy? get() = strategy

    private val seperatorStateLazy = lazy {
        ViewModelProvider(requireActivity())
            .get(ReelViewModel::class.java)
    }

    private val containerColorLazy = lazy {
        ViewModelProvider(requireParentFragment()).get(ImageFragmentViewModel::class.java)
    }

    private val registerStringLazy = lazy {
        ViewModelProvider(this).get(ImageFragmentViewModel::class.java)
    }

    private val regionIdValue = 1130
    /**
     * The callbacks of these three launchers ignore their results. registerForActivityResult runs
     * here as a field initializer because Android requires registration before the fragment is
     * created.
     */
    private val pageLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    private val lookAheadLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    private val dstDurationLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    private lateinit var bookmarkWidgetWrapper: BookmarkWidgetWrapper



    private var isForInit: Boolean = false
    private var isSupportButtonTint: Boolean = false

    /**
     * Read only by selector 11, which passes it to the seek bar's init; null is passed on as is.
     */
    private var toStepEngine: TTVideoEngine? = null
        private get() = field

    private var pairingHolder: FragmentReelBinding? = null
    /**
     * Set just before a guest is sent to login; onPendingActionResult runs and clears it after an
     * OK result.
     */
    private var pendingAction: (() -> Unit)? = null

    /**
     * Set by selector 18 from createFragment. It decides the GA source default, the tracking
     * labels from buildPhotoLabel, whether the photo strip is built, and the value of
     * hasMediaLazy.
     */
    private var strategy: FontLoadingStrategy? = null
    /**
     * Engine that mute, unmute, pause and onDestroy act on; only accessSetVideoEngine assigns it.
     */
    private var videoEngine: TTVideoEngine? = null
    private lateinit var layoutLazy: Lazy<*>
    private lateinit var registerLazy: Lazy<*>
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    private lateinit var viewModelLazy: Lazy<*>

    /**
     * Key of the PhotoManager photo list; a missing argument gives 0.
     */
    private val hashCodeLazy = lazy { arguments?.getInt("hashcode") ?: 0 }

    private val positionLazy = lazy { arguments?.getInt("position", 0) ?: 0 }

    /**
     * The first value found is cached for the life of the fragment. A Parcelable under DATA wins;
     * otherwise the PhotoManager list for hashCodeLazy is read at the position from selector 20.
     */
    private val photoModelLazy = lazy {
        val args = arguments
        if (args != null) {
            val value = args.getParcelable<PhotoModel>(DATA_KEY)
            if (value != null) return@lazy value
        }
        PhotoManager.getInstance().getPhotos(hashCodeLazy.value)
            .get(
                dispatch(
                    arrayOf(this@ReelFragment),
                    1803214857,
                    -1803214837,
                    System.currentTimeMillis().toInt(),
                ) as Int,
            ) as PhotoModel?
    }

    /**
     * A missing argument gives 10; initView treats only 3 differently.
     */
    private val reviewTypeLazy = lazy { arguments?.getInt("reviewType", 10) ?: 10 }

    /**
     * A "poiId" argument counts only when positive, and getInt returns 0 when the key is absent,
     * so 0 and negative ids fall back to the current photo's poiId.
     */
    private val poiIdLazy = lazy {
        val args = arguments
        if (args != null) {
            val value = args.getInt("poiId").takeIf { it > 0 }
            if (value != null) {
                return@lazy value
            }
        }
        val photoModel = dispatch(
            arrayOf(this@ReelFragment),
            -1882901869,
            1882901874,
            System.currentTimeMillis().toInt(),
        ) as PhotoModel?
        if (photoModel != null) {
            photoModel.poiId
        } else {
            (dispatch(
                arrayOf(this@ReelFragment),
                -1882901869,
                1882901874,
                System.currentTimeMillis().toInt(),
            ) as PhotoModel?)?.poi?.poiId
        }
    }

    /**
     * Feeds the vote widget request in getUnsignedShort, both directly as the region id and
     * through RegionManager to look up the country id; it is computed once, at the first vote
     * widget load.
     */
    private val regionIdLazy = lazy {
        val args = arguments
        if (args != null) {
            (args.getInt("poiId")).takeIf { it > 0 }?.let {
                return@lazy it
            }
        }

        val photoModel = dispatch(
            arrayOf(this@ReelFragment),
            -1882901869,
            1882901874,
            System.currentTimeMillis().toInt(),
        ) as PhotoModel?
        if (photoModel != null) {
            return@lazy photoModel.regionId
        }

        val regionId = (dispatch(
            arrayOf(this@ReelFragment),
            -1882901869,
            1882901874,
            System.currentTimeMillis().toInt(),
        ) as PhotoModel?)?.poi?.regionId
        if (regionId == null) {
            arguments?.getInt("TEMP_REGION_ID_KEY", accessRegionId(this@ReelFragment))
                ?: accessRegionId(this@ReelFragment)
        } else {
            regionId
        }
    }

    /**
     * Source value passed to the vote widget; whenAvailable holds a copy of it.
     */
    private val sourceValue = VoteWidgetSourceEnum.Reel.value
    /**
     * Forwards every result to onReloadResult, which acts only on RESULT_OK.
     */
    private val startForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val first = branchSeed + 113
        branchState = first % 128
        onReloadResult(this, result)
        val second = branchSeed + 31
        branchState = second % 128
        if (second % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Results go to ReelActivityResultCallback; the launcher is also handed to the
     * BookmarkWidgetWrapper contracts.
     */
    private val contentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ReelActivityResultCallback(this))

    /**
     * Scoped to this fragment through ownerProducer, so every page gets its own instance. The
     * factory runs on first access and reads the region id (TEMP_REGION_ID_KEY or mRegionID), the
     * current photo (cast non-null), the strategy and the POI id, so the arguments must be set by
     * then; a null context passes a null Application.
     */
    private val imageFragmentViewModel: ImageFragmentViewModel by viewModels(factoryProducer = {
        val args = arguments
        ImageFragmentViewModel.Factory(
            context?.applicationContext as? Application,
            if (args != null) {
                args.getInt("TEMP_REGION_ID_KEY", accessRegionId(this@ReelFragment))
            } else {
                accessRegionId(this@ReelFragment)
            },
            dispatch(
                arrayOf(this@ReelFragment),
                -1882901869,
                1882901874,
                System.currentTimeMillis().toInt(),
            ) as PhotoModel,
            dispatch(
                arrayOf(this@ReelFragment),
                1386951471,
                -1386951470,
                System.currentTimeMillis().toInt(),
            ) as FontLoadingStrategy?,
            dispatch(
                arrayOf(this@ReelFragment),
                -1133414295,
                1133414302,
                System.currentTimeMillis().toInt(),
            ) as Int?,
        )
    }, ownerProducer = { this })

    private val reelViewModel: ReelViewModel by lazy {
        ViewModelProvider(activity as ReelActivity).get(ReelViewModel::class.java)
    }

    /**
     * False when both mediaId and photoId are 0. Otherwise it is the strategy's
     * isCenteredTitleInit, or true with no strategy: mediaId 0, photoId 55 and a null strategy
     * give true.
     */
    private val hasMediaLazy = lazy {
        if ((dispatch(
                arrayOf(this@ReelFragment),
                -1882901869,
                1882901874,
                System.currentTimeMillis().toInt(),
            ) as PhotoModel).mediaId == 0 &&
            (dispatch(
                arrayOf(this@ReelFragment),
                -1882901869,
                1882901874,
                System.currentTimeMillis().toInt(),
            ) as PhotoModel).photoId == 0
        ) {
            return@lazy false
        }
        return@lazy (dispatch(
            arrayOf(this@ReelFragment),
            1386951471,
            -1386951470,
            System.currentTimeMillis().toInt(),
        ) as FontLoadingStrategy?)?.isCenteredTitleInit ?: true
    }

    /**
     * When a CommentBottomSheet child is destroyed, its itemCount becomes the shown comment count,
     * whether or not a success result was delivered first.
     */
    private val commentSheetCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
            super.onFragmentDestroyed(fm, f)
            if (f is CommentBottomSheet) {
                val commentCount = f.itemCount
                setCommentCount(commentCount)
            }
        }
    }

    /**
     * Null when the fragment has no activity at first access, and that null is cached;
     * reelViewModelLazy applies !! to it, while getPercentDownloaded uses it null-safely.
     */
    private val optionalReelViewModel by lazy {
        activity?.let { activity ->
            ViewModelProvider(activity).get(ReelViewModel::class.java)
        }
    }

    /**
     * Keyed by ReelPoiHostFragment.poiKey of the POI id's string, where a null id becomes "null".
     * Any owner that asks this activity's ViewModelProvider with the same key gets the same
     * instance; any exception during the lookup yields null.
     */
    private val reelPoiHostViewModel by lazy {
        try {
            activity?.let { activity ->
                ViewModelProvider(activity)
                    .get(
                        ReelPoiHostFragment.poiKey(
                            (dispatch(
                                arrayOf(this@ReelFragment),
                                -1133414295,
                                1133414302,
                                System.currentTimeMillis().toInt(),
                            ) as Int?).toString(),
                        ),
                        ReelPoiHostViewModel::class.java,
                    )
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Label suffix for tracking events: a positive mediaId gives "mediaId:<id>"; otherwise it
     * gives "photoId:<id>", for example mediaId 0 and photoId 77 give "photoId:77".
     */
    private val keywordLazy = lazy {
        val mediaId = (dispatch(
            arrayOf(this@ReelFragment),
            -1882901869,
            1882901874,
            System.currentTimeMillis().toInt(),
        ) as PhotoModel?)?.mediaId?.takeIf { it > 0 }
        if (mediaId != null) {
            StringBuilder("mediaId:").append(
                (dispatch(
                    arrayOf(this@ReelFragment),
                    -1882901869,
                    1882901874,
                    System.currentTimeMillis().toInt(),
                ) as PhotoModel?)?.mediaId,
            ).toString()
        } else {
            StringBuilder("photoId:").append(
                (dispatch(
                    arrayOf(this@ReelFragment),
                    -1882901869,
                    1882901874,
                    System.currentTimeMillis().toInt(),
                ) as PhotoModel?)?.photoId,
            ).toString()
        }
    }

    /**
     * Declared before bookmarkWidget, which works because the lambda reads bookmarkWidget only
     * when a result arrives, after construction has finished.
     */
    private val bookmarkLauncher: ActivityResultLauncher<Intent> = registerResultLauncher { intent, isChanged ->
        bookmarkWidget.handleBookmarkResult(intent, isChanged)
    }

    /**
     * Built from the bookmark and content launchers; toggleBookmark, the bookmark result callback
     * and onReloadResult all act through it.
     */
    internal val bookmarkWidget: BookmarkWidgetWrapper = BookmarkWidgetWrapper(
        BookmarkWidgetWrapper.Contracts(
            bookmarkLauncher,
            contentLauncher,
        ),
    )

    /**
     * Set by onPause when the seek bar reports playing, and cleared by onResume once player
     * resumes.
     */
    private var resumePlayback: Boolean = false
    /**
     * Engine created by setupMediaLoader; onResume, onPause, updateMuteState and releasePlayer act
     * on it.
     */
    private var player: TTVideoEngine? = null
    private lateinit var playerLazy: Lazy<FragmentReelBinding>
    private lateinit var countLazy: Lazy<Number>
    private lateinit var sizeLazy: Lazy<Number>
    /**
     * The !! turns a missing PhotoModel into a NullPointerException on first read.
     */
    private val photoLazy: Lazy<PhotoModel> = lazy { photoModelLazy.value!! }
    private lateinit var pageIndexLazy: Lazy<Number>
    /**
     * The same Lazy instance as poiIdLazy, so both share one computed value.
     */
    private val targetIndexLazy: Lazy<Int?> = poiIdLazy
    private lateinit var offsetLazy: Lazy<Number>
    private val imageViewModelLazy: Lazy<ImageFragmentViewModel> = lazy { imageFragmentViewModel }
    private val reelViewModelLazy: Lazy<ReelViewModel> = lazy { optionalReelViewModel!! }
    private val flagLazy: Lazy<Boolean> = hasMediaLazy
    private val reelModelLazy: Lazy<ReelViewModel> = reelViewModelLazy
    private val poiHostLazy: Lazy<ReelPoiHostViewModel?> = lazy { reelPoiHostViewModel }
    private val captionLazy: Lazy<String> = keywordLazy

    /**
     * Throws when no PhotoModel can be found; see photoLazy.
     */
    internal fun currentPhoto(): PhotoModel = photoLazy.value

    private fun pageIndex(): Int = pageIndexLazy.value.toInt()

    private fun offset(): Int = offsetLazy.value.toInt()

    private fun imageViewModel(): ImageFragmentViewModel = imageViewModelLazy.value

    internal fun reelViewModel(): ReelViewModel = reelViewModelLazy.value

    private fun isFeatureEnabled(): Boolean = flagLazy.value

    private fun sharedReelViewModel(): ReelViewModel = reelModelLazy.value

    private fun caption(): String = captionLazy.value

    /**
     * Must be called while the fragment is being constructed, as for every
     * registerForActivityResult call.
     */
    private fun registerResultLauncher(function: (Intent?, Boolean) -> Unit): ActivityResultLauncher<Intent> {
        return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            deliverResult(function, result)
        }
    }

    private fun setActivityFlag(isList: Boolean) {
        (activity as ReelActivity?)?.setToggleState(isList)
    }

    /**
     * Requires the host to be a ReelActivity; the cast throws otherwise.
     */
    private fun setActivityMode(widthInclude: Boolean) {
        (activity as ReelActivity).setCloseButtonVisible(widthInclude)
    }

    private fun checkActivityFlag(): Boolean {
        return (activity as ReelActivity).getToggleState()
    }

    /**
     * The screen name is set before the screen view is sent. The POI id and the "currentIndex"
     * argument (0 when missing) go into trackGaEvent. A player paused by onPause while playing
     * resumes here.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance().screenName = buildPhotoLabel(null)
        trackScreenView()
        val targetIndex = dispatch(arrayOf<Any?>(this),
            861326914,
            -861326898,
            System.identityHashCode(this)) as Int?
        val currentIndex = arguments?.getInt("currentIndex") ?: 0
        trackGaEvent(targetIndex, currentIndex)
        if (resumePlayback) {
            player?.play()
            resumePlayback = false
        }
        refreshState()
    }

    /**
     * Builds the tracking path from the strategy's mediaPath. With mediaPath P, s "share" and
     * mediaId 42 it gives P + "share." + "42". For a photo, "media" in P is replaced by "photo"
     * ignoring case, and the photoId is appended the same way.
     */
    private fun buildPhotoLabel(s: String?): String? {
        var photoLabel: String = ""
        if (s?.isNotEmpty() == true) photoLabel = "${s}."
        var resourceName: String? = null
        if (currentPhoto().mediaId > 0) {
            resourceName = strategy
                ?.let { it.mediaPath(it) }?.plus(photoLabel)?.plus(currentPhoto().mediaId)
        } else {
            resourceName = strategy
                ?.let { it.mediaPath(it) }?.replace("media", "photo", ignoreCase = true)?.plus(photoLabel)
                ?.plus(currentPhoto().photoId)
        }
        // Null whenever strategy is null, in which case trackScreenView sends nothing.
        return resourceName
    }

    /**
     * Sends a screen view only when a label can be built, that is, only when a strategy is set.
     */
    private fun trackScreenView() {
        buildPhotoLabel(null)?.let { label ->
            AnalyticsTracker.getInstance().trackScreen(context, label)
        }
    }

    /**
     * Play stats are reported first. The seek bar's playing state is read before player.pause(),
     * so onResume knows whether to restart playback.
     */
    override fun onPause() {
        super.onPause()
        reportPlayStats()
        if ((dispatch(arrayOf<Any?>(this),
                2034697954,
                -2034697951,
                System.identityHashCode(this)) as FragmentReelBinding).seekBar.isPlaying) {
            resumePlayback = true
        }
        player?.pause()
    }

    /**
     * Below API 23 it checks the legacy active network type; from API 23 it checks the active
     * network's transports. With no ConnectivityManager or no active network, the result is false.
     */
    private fun isWifiConnected(): Boolean {
        (context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.let { cm ->
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                cm.activeNetworkInfo?.let {
                    if (it.type == ConnectivityManager.TYPE_WIFI) return true
                }
            } else {
                cm.getNetworkCapabilities(cm.activeNetwork)?.let {
                    if (it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return true
                }
            }
        }
        return false
    }

    /**
     * Shared login launcher; the vote widget, reelCollector and the guest paths all use it, and an
     * OK result runs pendingAction.
     */
    private val loginLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onPendingActionResult(this, it) }

    private var tintFlag: Boolean = false
    override fun initView() {
        // hide the header view in orientation mode 3
        if (reviewTypeLazy.value == 3) {
            (dispatch(arrayOf(this), 2034697954, -2034697951, System.identityHashCode(this)) as FragmentReelBinding).headerView.visibility =
                View.INVISIBLE
        }

        // Collects the views inside stickerContainer and starts fading them out as soon as the
        // view is set up.
        val inlSticker = AlphaBlinkAnimator()
        inlSticker.addViewsFrom((dispatch(arrayOf(this), 2034697954, -2034697951, System.identityHashCode(this)) as FragmentReelBinding).stickerContainer as ViewGroup)
        inlSticker.startFadeOut()

        // without video urls only the image listeners are set up, otherwise playback is started after a delay
        if (currentPhoto().videoUrls == null) {
            setupImageListeners()
        } else {
            // The binding field is null-checked here, while every other access casts the dispatch
            // result to a non-null binding.
            binding?.setIsVideo(true)
            (dispatch(arrayOf(this), 2034697954, -2034697951, System.identityHashCode(this)) as FragmentReelBinding).textureView.postDelayed({
                dispatch(arrayOf(this), -382735317, 382735323, System.currentTimeMillis().toInt())
            }, 1000)
        }

        // close button
        (dispatch(arrayOf(this), 2034697954, -2034697951, System.identityHashCode(this)) as FragmentReelBinding).closeButton.setOnClickListener {
            onCloseClicked(this, it)
        }

        // Selector 17 preloads the liked GIF.
        dispatch(arrayOf(this), 258406673, -258406656, System.identityHashCode(this))

        // callbacks for touch down & up on the overlay
        (dispatch(arrayOf(this), 2034697954, -2034697951, System.identityHashCode(this)) as FragmentReelBinding).touchOverlay.setOnTouch(
            { startAnimation() },
            { stopAnimation() }
        )
        (dispatch(arrayOf(this), 2034697954, -2034697951, System.identityHashCode(this)) as FragmentReelBinding).lifecycleOwner = activity as ReelActivity

        // launcher used by the vote widget to go to login
        (dispatch(arrayOf(this), 2034697954, -2034697951, System.identityHashCode(this)) as FragmentReelBinding).voteWidget.gotoLoginLauncher = loginLauncher

        (dispatch(arrayOf(this), 2034697954, -2034697951, System.identityHashCode(this)) as FragmentReelBinding).voteWidget.showLoading = object : Sr2VoteWidget.IShowLoading {
            // Loading state changes from the vote widget are shown only while the fragment is
            // active.
            override fun showLoading(loading: Int) {
                if (this@ReelFragment.isActive()) {
                    this@ReelFragment.showLoadingView(loading)
                }
            }
        }
        // once the vote widget is visible, hand a value to the activity and stop listening
        (dispatch(arrayOf(this), 2034697954, -2034697951, System.identityHashCode(this)) as FragmentReelBinding).voteWidget.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                // Runs at each layout until the vote widget is first visible, then removes itself,
                // so the activity gets the POI id (0 when null) once per view.
                override fun onGlobalLayout() {
                    if (binding().voteWidget.visibility == View.VISIBLE) {
                        binding().voteWidget.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        val reelActivity = activity as? ReelActivity
                        reelActivity?.addViewedPoi(
                            (dispatch(arrayOf(this@ReelFragment), -1133414295, 1133414302, System.currentTimeMillis().toInt()) as Int?) ?: 0
                        )
                    }
                }
            })
    }

    /**
     * With no ConnectivityManager or no active network, the result is false.
     */
    private fun isVpnConnected(): Boolean {
        val conn = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        // activeNetwork exists only from API 23, so older devices check the active network info
        // type instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return conn.activeNetworkInfo?.type == ConnectivityManager.TYPE_VPN
        } else {
            val activeNetwork = conn.getNetworkCapabilities(conn.activeNetwork)
            return activeNetwork?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
        }
    }

    /**
     * The "GASource" argument wins; otherwise the source is "photoSr1" for a rounded strategy and
     * "reel" for anything else. Any exception is logged and the event is dropped.
     */
    private fun trackGaEvent(poiId: Int?, position: Int) {
        try {
            val localStrategy = strategy
            val sourceGa = arguments?.getString("GASource")
                ?: if (localStrategy != null && localStrategy.isRounded) "photoSr1" else "reel"

            val isExploreSource = sourceGa.equals("Explore", ignoreCase = true)
            val isSr1Source = sourceGa.equals("sr1", ignoreCase = true)
            val isSr1PhotoSource = sourceGa.equals("sr1Photo", ignoreCase = true)
            val isMyorSource = sourceGa.equals("myor", ignoreCase = true)

            val currentPhotoModel = currentPhoto()

            // Example: "Explore" gives the explore action, "myor" the plain reel action, "sr1" or
            // "sr1Photo" the SR1 action, and any other source such as "reel" the SR2 action; each
            // comes in a media form when mediaId > 0 and a photo form otherwise.
            val gaActionName = if (isExploreSource) {
                if (currentPhotoModel.mediaId > 0) GAActionNameEnum.EXPLOREREELMEDIA.getGaTagName()
                else GAActionNameEnum.EXPLOREREELPHOTO.getGaTagName()
            } else if (!isSr1Source && !isSr1PhotoSource && isMyorSource) {
                if (currentPhotoModel.mediaId > 0) GAActionNameEnum.REELMEDIA.getGaTagName()
                else GAActionNameEnum.REELPHOTO.getGaTagName()
            } else if (!isSr1Source && !isSr1PhotoSource) {
                if (currentPhotoModel.mediaId > 0) GAActionNameEnum.SR2REELMEDIA.getGaTagName()
                else GAActionNameEnum.SR2REELPHOTO.getGaTagName()
            } else {
                if (currentPhotoModel.mediaId > 0) GAActionNameEnum.SR1REELMEDIA.getGaTagName()
                else GAActionNameEnum.SR1REELPHOTO.getGaTagName()
            }

            val extraInfoText = if (currentPhotoModel.mediaId > 0) 
                ";isAutoPlay:" + currentPhotoModel.isAutoPlay + ";isVpn:" + isVpnConnected() + ";isMobileNetwork:" + !isWifiConnected()
            else 
                ""

            val appNeedAdvertiser = activity?.intent?.getStringExtra("GASN")
            val advertiserModelManager = AnalyticsTracker.getInstance()

            // Group choice is separate from the action: "sr1Photo" picks the SR1 action but the
            // ExploreRelated group, and "sr1" alone picks SR2related.
            val parentGaAction = when {
                isMyorSource || isExploreSource || isSr1PhotoSource -> GAActionGroupEnum.ExploreRelated.getGaTagName()
                isSr1Source -> GAActionGroupEnum.SR2related.getGaTagName()
                else -> GAActionGroupEnum.SearchRelated.getGaTagName()
            }

            // Example label for region 12, source "reel", POI 34, photo 56 and position 2 on the
            // first page: "CityId:12; Sr:reel; poiId: 34; photoId:56;Position:2".
            val baseInfoText = "CityId:" + mRegionID + "; Sr:" + sourceGa + "; poiId: " + poiId + "; "
            val idText = if (currentPhotoModel.mediaId > 0) 
                "mediaId:" + currentPhotoModel.mediaId 
            else 
                "photoId:" + currentPhotoModel.photoId
            
            val extraPositionGaInfo = gaPositionSuffix ?: ""

            // The GASN extra is removed after its first use, so only the first event that sees it
            // gets the advertiser argument and the network details; later events go through the
            // plain branch.
            if (appNeedAdvertiser == null) {
                advertiserModelManager.trackEvent(context, parentGaAction, gaActionName, baseInfoText + idText + extraPositionGaInfo + ";Position:" + position)
            } else {
                activity?.intent?.removeExtra("GASN")
                advertiserModelManager.trackEvent(context, parentGaAction, gaActionName, baseInfoText + idText + extraPositionGaInfo + ";Position:" + position + extraInfoText, appNeedAdvertiser)
            }
            // Stored after the event is sent, so it tags the next page's event, not this one.
            gaPositionSuffix = if (currentPhotoModel.mediaId > 0) ";SrcMediaId:" + currentPhotoModel.mediaId else ";SrcPhotoId:" + currentPhotoModel.photoId
        } catch (exception: Exception) {
            Log.d("Error on GA")
        }
    }
    
    private var isMute = false
    /**
     * Assigned in onCreateView; other code reads it through selector 3.
     */
    internal var binding: FragmentReelBinding? = null
    private lateinit var factoryProvider: Lazy<*>
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    /** Toggles the bookmark of the shown POI (toggleBookmarkWidget); without a POI nothing happens. */
    internal fun toggleBookmark() {
        lifecycleScope.launch { toggleBookmarkWidget(imageViewModel().poi.value, this@ReelFragment) }
    }

    /**
     * Called from the POI observer each time the POI changes. It replaces the switch listener,
     * which sends changes to selector 10, sets the switch to match the POI's bookmarked flag, and
     * writes the formatted bookmark count.
     */
    private fun updateBookmarkState() {
        val i = 2 % 2
        val bookmarkSwitch: AnimationSwitch = (dispatch(arrayOf(this), 2034697954, -2034697951,
            System.identityHashCode(this)) as FragmentReelBinding).bookmarkSwitch
        bookmarkSwitch.setOnCheckedChangeListener { animationSwitch, checked ->
            val i4 = 2 % 2
            val i5 = counter + 43
            index = i5 % 128
            val i6 = i5 % 2
            dispatch(arrayOf(this, animationSwitch, checked), -1406628396, 1406628406,
                System.currentTimeMillis().toInt())
            val i7 = index + 121
            counter = i7 % 128
            if (i7 % 2 != 0) {
                val i8 = 95 / 0
            }
        }

        // Set bookmarked state
        val value: PoiModel? = imageViewModel().poi.value
        var isBookmarked = false
        if (value != null) {
            val i1 = index + 69
            counter = i1 % 128
            isBookmarked = if (i1 % 2 != 0) value.isBookmarked else value.isBookmarked
        }
        if (isBookmarked) {
            val i2 = index + 69
            counter = i2 % 128
            val i3 = i2 % 2
            bookmarkSwitch.setPositive(false)
        } else {
            val i1 = index + 113
            counter = i1 % 128
            val i2 = i1 % 2
            bookmarkSwitch.setNegative(false)
        }

        // Skipped when there is no POI, so the count text keeps its previous value.
        val value1: PoiModel? = imageViewModel().poi.value
        if (value1 != null) {
            val i1 = index + 117
            counter = i1 % 128
            val i2 = i1 % 2
            val bookmarkedUserCount = value1.bookmarkedUserCount
            (dispatch(arrayOf(this), 2034697954, -2034697951,
                System.identityHashCode(this)) as FragmentReelBinding).bookmarkCountText
                .setText(CountFormatter.format(bookmarkedUserCount))
        }
    }

    private fun expandPanel() {
        val i = 2 % 2
        val i1 = counter + 111
        index = i1 % 128
        val view: View
        val layoutParams: ViewGroup.LayoutParams
        val intValue: Int
        if (i1 % 2 == 0) {
            view = (dispatch(arrayOf(this), 2034697954, -2034697951,
                System.identityHashCode(this)) as FragmentReelBinding).infoPanel
            layoutParams = (dispatch(arrayOf(this), 2034697954, -2034697951,
                System.identityHashCode(this)) as FragmentReelBinding).infoPanel.layoutParams
            intValue = CommonUtils.dispatch(arrayOf(context, 116), -1099337556, 1099337559, 116) as Int
        } else {
            view = (dispatch(arrayOf(this), 2034697954, -2034697951,
                System.identityHashCode(this)) as FragmentReelBinding).infoPanel
            layoutParams = (dispatch(arrayOf(this), 2034697954, -2034697951,
                System.identityHashCode(this)) as FragmentReelBinding).infoPanel.layoutParams
            intValue = CommonUtils.dispatch(arrayOf(context, 112), -1099337556, 1099337559, 112) as Int
        }
        layoutParams.height = intValue
        view.layoutParams = layoutParams
    }

    private fun collapsePanel() {
        val i = 2 % 2
        val i1 = counter + 21
        index = i1 % 128
        val i2 = i1 % 2
        val view: View = (dispatch(arrayOf(this), 2034697954, -2034697951,
            System.identityHashCode(this)) as FragmentReelBinding).infoPanel
        val layoutParams: ViewGroup.LayoutParams = (dispatch(arrayOf(this), 2034697954, -2034697951,
            System.identityHashCode(this)) as FragmentReelBinding).infoPanel.layoutParams
        layoutParams.height = CommonUtils.dispatch(arrayOf(context, 85), -1099337556, 1099337559, 85) as Int
        view.layoutParams = layoutParams
        val i3 = index + 63
        counter = i3 % 128
        if (i3 % 2 != 0) {
            throw NullPointerException()
        }
    }

    private fun requestAudioFocus() {
        val i = 2 % 2
        val i1 = counter + 21
        index = i1 % 128
        val i2 = i1 % 2
        val hostActivity: FragmentActivity?
        val audioService: Any?
        try {
            hostActivity = activity
            audioService = hostActivity?.getSystemService(Context.AUDIO_SERVICE)
        } catch (e: Exception) {
            Log.e("Error on request audio focus.", e)
            return
        }
        if (hostActivity != null) {
            val i3 = counter + 59
            index = i3 % 128
            if (i3 % 2 == 0) {
                val i4 = 3 % 2
            }
        }
        try {
            (audioService as AudioManager).requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        } catch (e: Exception) {
            Log.e("Error on request audio focus.", e)
        }
    }

    private fun postUpdate() {
        val i = 2 % 2
        (dispatch(arrayOf(this), 2034697954, -2034697951,
            System.identityHashCode(this)) as FragmentReelBinding).contentLayout.post {
            val i3 = 2 % 2
            val i4 = index + 13
            counter = i4 % 128
            val i5 = i4 % 2
            dispatch(arrayOf(this), -696471443, 696471447, System.currentTimeMillis().toInt())
            val i6 = index + 37
            counter = i6 % 128
            val i7 = i6 % 2
        }
        val i1 = counter + 75
        index = i1 % 128
        val i2 = i1 % 2
    }

    /**
     * Player mute follows the shared enabledLive flag, and a missing or null value leaves the
     * player unmuted. This acts on player, while the enabledLive observer acts on videoEngine
     * through setMuted.
     */
    private fun updateMuteState() {
        val i = 2 % 2
        val i1 = counter + 25
        index = i1 % 128
        val i2 = i1 % 2
        val model = reelViewModel()
        val enabled: Boolean
        if (model != null) {
            val i3 = counter + 37
            index = i3 % 128
            if (i3 % 2 == 0) {
                model.enabledLive
                throw NullPointerException()
            }
            enabled = model.enabledLive?.value ?: false
        } else {
            enabled = false
        }
        player?.setIsMute(enabled)
    }

    /**
     * Photo-only setup: it hides the video layout, treats a double tap as
     * trySendNetworkRequest(true), sends single clicks to onSingleTap, and loads the image URL
     * with Glide.
     */
    private fun setupImageListeners() {
        val i = 2 % 2
        (dispatch(arrayOf(this), 2034697954, -2034697951,
            System.identityHashCode(this)) as FragmentReelBinding).videoLayout.visibility = View.GONE

        val photoView: PhotoView = (dispatch(arrayOf(this), 2034697954, -2034697951,
            System.identityHashCode(this)) as FragmentReelBinding).photoView
        photoView.setOnDoubleTapListener(object : GestureDetector.OnDoubleTapListener {
            override fun onDoubleTap(p0: MotionEvent): Boolean {
                imageViewModel().trySendNetworkRequest(true)
                return true
            }

            override fun onDoubleTapEvent(p0: MotionEvent): Boolean {
                return false
            }

            override fun onSingleTapConfirmed(p0: MotionEvent): Boolean {
                return false
            }
        })

        photoView.setOnClickListener(object : DebouncedClickListener() {
            override fun onDoubleClick() {
                imageViewModel().trySendNetworkRequest(true)
            }

            override fun onSingleClick() {
                imageViewModel().onSingleTap()
            }
        })

        // Both callbacks stop the loading state. Returning false lets Glide go on with its normal
        // handling of the result.
        Glide.with(photoView)
            .load(imageViewModel().imageUrl)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    imageViewModel().stopLoading()
                    return false
                }


                // The drawable is also set through binding(), so this relies on the view still
                // being bound when the load finishes.
                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?,
                                             dataSource: DataSource,
                                             isFirstResource: Boolean): Boolean {
                    imageViewModel().stopLoading()
                    binding().photoView.setImageDrawable(resource)
                    return false
                }
            })
            .into(photoView)
        val i1 = counter + 27
        index = i1 % 128
        val i2 = i1 % 2
    }

    /**
     * Starts the vote widget request through getUnsignedShort.
     */
    override fun loadData() {
        val i = 2 % 2
        val i1 = index + 63
        counter = i1 % 128
        val i2 = i1 % 2
        getUnsignedShort()
        if (i2 != 0) {
            val i3 = 64 / 0
        }
        val i3 = counter + 89
        index = i3 % 128
        val i4 = i3 % 2
    }

    /**
     * binding must be assigned before super.onCreateView and before the root is read through
     * selector 3. The image view model is first touched here, which runs its factory. It is added
     * as an observer of the fragment lifecycle, not the view lifecycle.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val i = 2 % 2
        val i1 = counter + 57
        index = i1 % 128
        val i2 = i1 % 2

        // Inflate the layout and bind the view models to it
        val viewBinding = FragmentReelBinding.inflate(inflater)
        viewBinding.lifecycleOwner = viewLifecycleOwner
        viewBinding.setImageViewModel(imageViewModel())
        viewBinding.setReelViewModel(reelViewModel())
        viewBinding.setIsVideo(currentPhoto().videoUrls != null)
        val model = reelViewModel()
        // strategy may still be null here and is passed on unchanged.
        model?.setStrategy(strategy)
        // From here on, selector 3 returns a non-null binding.
        binding = viewBinding
        lifecycle.addObserver(imageViewModel() as LifecycleObserver)

        super.onCreateView(inflater, container, savedInstanceState)
        val root = (dispatch(arrayOf(this), 2034697954, -2034697951,
            System.identityHashCode(this)) as FragmentReelBinding).root
        val i3 = index + 117
        counter = i3 % 128
        if (i3 % 2 != 0) {
            throw NullPointerException()
        }
        return root
    }

    /**
     * Observers are set up before selector 12 links the nested scroll host to the activity's
     * pager.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val i = 2 % 2
        val i1 = index + 9
        counter = i1 % 128
        val i2 = i1 % 2
        super.onViewCreated(view, savedInstanceState)

        observeViewModels()
        dispatch(arrayOf(this), 27869434, -27869422, System.identityHashCode(this))
        val i3 = index + 61
        counter = i3 % 128
        val i4 = i3 % 2
    }

    private var isInitialized: Boolean = false
    private var onDismiss: Function0<Unit>? = null
    private lateinit var poiHostViewModelLazy: Lazy<ReelPoiHostViewModel?>
    private val pendingCount: Int = 0
    private lateinit var primaryResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var secondaryResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Event and error flows are collected only while the view is at least STARTED, and
     * collectLatest drops the handling of an older item when a newer one arrives.
     */
    private fun observeViewModels() {
        val mod = 2 % 2
        // The first mute value is the initial state, not a user action, so it is not tracked.
        var skipFirstMuteEvent = true
        lifecycleScope.launch {
            launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    imageViewModel().events.collectLatest { item ->
                        reelCollector(this@ReelFragment)(item)
                    }
                }
            }
            launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    imageViewModel().errorEvents.collectLatest { value ->
                        showError(value)
                    }
                }
            }
            // POI host error codes are collected only when a host view model was found.
            val poiHostViewModel = accessHostViewModel(this@ReelFragment)
            if (poiHostViewModel != null) {
                launch {
                    repeatOnLifecycle(Lifecycle.State.STARTED) {
                        poiHostViewModel.errorCodes.collectLatest { value ->
                            showError(value)
                        }
                    }
                }
            }
        }

        imageViewModel().updateSignal().observe(viewLifecycleOwner) {
            accessRefreshState(this@ReelFragment)
        }

        // Each new POI first builds the photo strip through selector 8 and then updates the
        // bookmark switch and count.
        imageViewModel().poi.observe(viewLifecycleOwner) { model ->
            dispatch(
                arrayOf<Any?>(this@ReelFragment, model!!), 24255539, -24255531,
                System.currentTimeMillis().toInt()
            )
            updateBookmarkState()
        }

        // For each photo change it reapplies state, loads the avatar, and schedules caption
        // shortening. It also tells ReelViewModel whether the photo has videos and passes the
        // paid-account flag of the page's own photo POI to the host.
        imageViewModel().photoLiveData.observe(viewLifecycleOwner) { photoModel ->
            accessRefreshState(this@ReelFragment)
            val avatar: ImageView? = binding().avatarImage
            with(ImageBindingAdapter) {
                // If the user, the photo or its URL is missing, loadCircleImage receives null.
                loadCircleImage(avatar!!, photoModel?.user?.photo?.url, CommonUtils.dpToPx(avatar.context, 1).toFloat())
            }
            val seeMore = getString(R.string.see_more)
            val suffix = SEE_MORE_SYMBOL + seeMore
            val captionView: HashTagTextView = binding().hashTagText
            val fragment = this@ReelFragment
            captionView.setDelay(1000L)
            // Reads the latest caption 500 ms later, not the one that triggered this update, and
            // shortens it to 2 lines with the see-more suffix; a null caption leaves the text as
            // is.
            captionView.postDelayed({
                val caption = fragment.imageViewModel().photoLiveData.value?.caption
                val helper: CtaEllipsizer? = if (caption != null) {
                    CtaEllipsizer(caption, 2, captionView, suffix)
                        .setTrimExtraChar(true)
                        .setColorRes(R.color.dgy)
                        .setClickListener { fragment.imageViewModel().onSeeMoreClicked() }
                } else {
                    null
                }
                helper?.updateText()
            }, 500L)
            reelViewModel().setHasVideo(
                imageViewModel().photoLiveData.value?.videoUrls != null
            )
            val poiHost = accessHostViewModel(this@ReelFragment)
            if (poiHost != null) {
                val poi = (dispatch(
                    arrayOf<Any?>(this@ReelFragment), -1882901869, 1882901874,
                    System.currentTimeMillis().toInt()
                ) as PhotoModel).poi
                poiHost.updateFlag(poi != null && poi.isPaidAccount)
            }
        }

        val reelViewModel = reelViewModel()
        if (reelViewModel != null) {
            val branch = flowCounterNext + 123
            flowCounter = branch % 128
            val muted: LiveData<Boolean>?
            if (branch % 2 == 0) {
                muted = reelViewModel.enabledLive
                val trap = 34 / 0
            } else {
                muted = reelViewModel.enabledLive
            }
            muted?.observe(viewLifecycleOwner) { isMuted ->
                val entryMod = 2 % 2
                val entry = flowCounterNext + 93
                flowCounter = entry % 128
                val entryParity = entry % 2
                // Example: the first emission, false, only clears the skip flag and unmutes; a
                // later true sends REELMUTE and a later false sends REELUNMUTE. setMuted runs for
                // every emission.
                if (!skipFirstMuteEvent) {
                    val next = flowCounterNext + 71
                    flowCounter = next % 128
                    val nextParity = next % 2
                    val tracker: AnalyticsTracker = AnalyticsTracker.getInstance()
                    val fragmentContext = context
                    val category = GAActionGroupEnum.UserRelated.getGaTagName()
                    val action: GAActionNameEnum
                    if (isMuted!!) {
                        val muteBranch = flowCounterNext + 29
                        flowCounter = muteBranch % 128
                        if (muteBranch % 2 == 0) {
                            val unusedAction = GAActionNameEnum.REELMUTE
                            throw NullPointerException()
                        }
                        action = GAActionNameEnum.REELMUTE
                    } else {
                        action = GAActionNameEnum.REELUNMUTE
                    }
                    tracker.trackEvent(
                        fragmentContext,
                        category,
                        action.getGaTagName()!!,
                        "CityId:" + mRegionID + "; poiId:" + (dispatch(
                            arrayOf<Any?>(this@ReelFragment), 861326914, -861326898,
                            System.identityHashCode(this@ReelFragment)
                        ) as Int?) + "; MediaId: " + currentPhoto().mediaId
                    )
                } else {
                    skipFirstMuteEvent = false
                }
                setMuted(isMuted!!)
                if (entryParity == 0) {
                    val trap = 54 / 0
                }
                val exit = flowCounterNext + 15
                flowCounter = exit % 128
                val exitParity = exit % 2
            }
        }

        // Sum 0, the POI host view model; when it exists, each POI it publishes is passed to the
        // image view model through selector 9.
        val poiHostViewModel = dispatch(
            arrayOf<Any?>(this), -255328576, 255328576, System.identityHashCode(this)
        ) as ReelPoiHostViewModel?
        if (poiHostViewModel != null) {
            val branch = flowCounter + 1
            flowCounterNext = branch % 128
            val branchParity = branch % 2
            val poiData: LiveData<PoiModel>? = poiHostViewModel.poiLiveData
            poiData?.observe(viewLifecycleOwner) { model ->
                val entryMod = 2 % 2
                val entry = flowCounter + 5
                flowCounterNext = entry % 128
                if (entry % 2 != 0) {
                    dispatch(
                        arrayOf<Any?>(this@ReelFragment, model), 470476919, -470476910,
                        System.currentTimeMillis().toInt()
                    )
                    throw NullPointerException()
                }
                dispatch(
                    arrayOf<Any?>(this@ReelFragment, model), 470476919, -470476910,
                    System.currentTimeMillis().toInt()
                )
                val exit = flowCounter + 81
                flowCounterNext = exit % 128
                if (exit % 2 != 0) {
                    throw NullPointerException()
                }
            }
        }

        val overlayVisibility: MutableLiveData<Boolean> = reelViewModel().uiEnabledLive
        // The overlay flag follows the view's lifecycle, so the observer is removed with the view.
        overlayVisibility.observe(viewLifecycleOwner) { visible ->
            val layout: ConstraintLayout = binding().controlsLayout
            // The controls layout is GONE whenever the shared flag is false, so toggleFullscreen's
            // change shows up on every page observing the same ReelViewModel.
            if (!visible) {
                layout.visibility = View.GONE
            } else {
                layout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Maps each image view model event to an action. Report for a guest first sends the user to
     * login and keeps showReportSheet as the pending action; any event not listed is ignored.
     */
    private fun reelCollector(fragment: ReelFragment): (ImageFragmentViewModel.Event) -> Unit = { event ->
        when (event) {
            ImageFragmentViewModel.Event.Share -> fragment.shareMedia()
            ImageFragmentViewModel.Event.Close -> fragment.activity?.finish()
            ImageFragmentViewModel.Event.Follow -> fragment.updateFollowState()
            ImageFragmentViewModel.Event.Login -> fragment.loginLauncher.launch(Intent(fragment.activity, ORLoginActivity::class.java))
            ImageFragmentViewModel.Event.OpenReview -> fragment.openReviewDetail()
            ImageFragmentViewModel.Event.OpenPoi -> fragment.openSr2Activity()
            ImageFragmentViewModel.Event.Report -> {
                if (AuthStore.getIsGuest()) {
                    val intent = Intent(fragment.activity, ORLoginActivity::class.java)
                    fragment.pendingAction = { fragment.showReportSheet() }
                    fragment.loginLauncher.launch(intent)
                } else {
                    fragment.showReportSheet()
                }
            }
            ImageFragmentViewModel.Event.Like -> fragment.onLikeToggle()
            ImageFragmentViewModel.Event.Bookmark -> fragment.toggleBookmark()
            ImageFragmentViewModel.Event.OpenUser -> fragment.openUserProfile()
            ImageFragmentViewModel.Event.More -> fragment.showCaptionSheet()
            ImageFragmentViewModel.Event.Comment -> fragment.trackUserPhotoTap()
            else -> Unit
        }
    }

    /**
     * Code -1 shows the network-unavailable message with its icon; any other code is put into the
     * API error message with no icon. With no context, nothing is shown.
     */
    private fun showError(code: Int) {
        val mod = 2 % 2
        val ctx = context
        if (ctx != null) {
            val entry = flowCounter + 121
            var entryStep = entry % 128
            flowCounterNext = entryStep
            val entryParity = entry % 2
            val drawableRes: Int?
            val msg: String?
            if (code == -1) {
                entryStep += 91
                flowCounter = entryStep % 128
                val networkParity = entryStep % 2
                drawableRes = R.drawable.no_network_toast_icon
                msg = ctx.getString(R.string.empty_network_unavailable_message)
            } else {
                msg = ctx.getString(R.string.empty_api_error_message, code)
                drawableRes = null
            }
            SnackbarBuilder.showMessage(rootView, msg!!, drawableRes)
            val exit = flowCounterNext + 55
            flowCounter = exit % 128
            val exitParity = exit % 2
        }
    }

    /**
     * Same value as strategy; updatePhotoAdapter reads it.
     */
    private val loadingStrategy: FontLoadingStrategy? get() = strategy

    private var photoAdapter: ReelPhotoAdapter? = null

    private var isPlaybackPaused: Boolean = false

    private lateinit var viewModelDelegate: Lazy<*>

    private lateinit var argumentsDelegate: Lazy<*>

    private val scenario: Int = 0

    private lateinit var activityLauncher: ActivityResultLauncher<Intent>

    private lateinit var bindingDelegate: Lazy<*>

    private lateinit var sharedViewModelDelegate: Lazy<*>

    /**
     * Builds the photo strip only once, while photoAdapter is null, and only when the strategy's
     * isCenteredTitleInit is not true; a null strategy passes. The spacing decoration is therefore
     * added once as well.
     */
    private fun updatePhotoAdapter(photosModel: PoiModel) {
        if (photoAdapter == null && loadingStrategy?.isCenteredTitleInit != true) {
            with((dispatch(arrayOf<Any?>(this), 2034697954,
        -2034697951, System.identityHashCode(this)) as FragmentReelBinding).photoList) {
                adapter = ReelPhotoAdapter(photosModel, context, mRegionID, currentPhoto().photoId).also { mAdapter -> photoAdapter = mAdapter }
                addItemDecoration(SpacingItemDecoration(0, 0, 16, 0, true, context))
            // A strip with items gets bottom padding from CommonUtils for 16; an empty strip gets
            // none.
            if ((adapter?.itemCount ?: 0) > 0) {
                with (dispatch(arrayOf<Any?>(this@ReelFragment), 2034697954,
        -2034697951, System.identityHashCode(this@ReelFragment)) as FragmentReelBinding) {
                    bottomPanel.setPadding(0, 0, 0, CommonUtils.dispatch(arrayOf<Any?>(
                        root.context, 16), -1099337556, 1099337559, 16) as Int)
                }
            } else {
                (dispatch(arrayOf<Any?>(this@ReelFragment), 2034697954,
        -2034697951, System.identityHashCode(this@ReelFragment)) as FragmentReelBinding).bottomPanel.setPadding(0, 0, 0, 0)
            }

            }

        }
    }

    /**
     * A missing or non-positive count hides the text; a count of 5 shows "5".
     */
    private fun updateLikeCount() {
        val likeCount = imageViewModel().photoLiveData.value?.likeCount ?: 0
        (dispatch(arrayOf<Any?>(this), 2034697954,
        -2034697951, System.identityHashCode(this)) as FragmentReelBinding).likeCountText.apply {
            text = if (likeCount > 0) likeCount.toString() else null
            visibility = if (likeCount > 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * Long snackbar on the binding root with the W14N text style and the br background; the
     * background is skipped when there is no context.
     */
    private fun showSnackbar(messageRes: Int) {
        // showing snack bar here
        with (dispatch(arrayOf<Any?>(this), 2034697954,
        -2034697951, System.identityHashCode(this)) as FragmentReelBinding) {
            val snackbar = Snackbar.make(root, messageRes, Snackbar.LENGTH_LONG)
            val snackBarView = snackbar.view
            val snackbarTextView = snackBarView.findViewById<View>(R.id.snackbar_text) as? TextView
            snackbarTextView?.let { TextViewCompat.setTextAppearance(it, R.style.W14N) }
            context?.let { snackBarView.setBackgroundColor(ContextCompat.getColor(it, R.color.br)) }
            snackbar.show()
        }
    }

    /**
     * Tracking failures are swallowed so the sheet still opens. A successful report result shows
     * the confirmation snackbar.
     */
    internal fun showReportSheet() {
        try {
            val tracker: AnalyticsTracker = AnalyticsTracker.getInstance()
            val label = "CityId:$mRegionID; poiId: ${dispatch(arrayOf<Any?>(this), 861326914,
        -861326898, System.identityHashCode(this)) as Int?}; " +
                    "Sr:Reel; " + caption()
            tracker.trackEvent(
                context, GAActionGroupEnum.UserRelated.gaTagName,
                withMediaId(GAActionNameEnum.REPORTPHOTO.gaTagName),
                label
            )
            val trackingUrl = buildPhotoLabel("report")
            trackingUrl?.let { AnalyticsTracker.getInstance().trackScreen(context, it) }
        } catch (e: Exception) {
            /* no-op */
        }
        with(ReportSpamBottomSheet.Companion) {
            val sheet = newInstance(buildReportArgs(currentPhoto()))

            childFragmentManager.setFragmentResultListener(getRequestKey(), viewLifecycleOwner) { _, bundle ->
                if (bundle.getBoolean("success")) {
                    showSnackbar(R.string.poidetail_photo_report_type_toast_message)
                }
            }

            // Shows the sheet only when none with this tag is attached, so repeated taps do not
            // stack sheets.
            if (childFragmentManager.findFragmentByTag(ReportSpamBottomSheet::class.java.name) == null) {
                sheet.show(childFragmentManager, ReportSpamBottomSheet::class.java.name)
            }
        }
    }

    /**
     * Acts on videoEngine only; while it is null the call does nothing.
     */
    private fun setMuted(isMute: Boolean) {
        videoEngine?.setIsMute(isMute)
    }

    /**
     * The view-more event is tracked whenever there is an activity, but the caption sheet is shown
     * only while the fragment is visible.
     */
    private fun showCaptionSheet() {
        val i = 2 % 2
        val activity = getActivity()
        if (activity != null) {
            val i1 = guardCounter + 47
            guardCounterNext = i1 % 128
            if (i1 % 2 != 0) {
                activity.supportFragmentManager
                throw NullPointerException()
            }
            val supportFragmentManager = activity.supportFragmentManager
            supportFragmentManager?.let {
                AnalyticsTracker.getInstance().trackEvent(
                    context,
                    GAActionGroupEnum.UserRelated.gaTagName,
                    GAActionNameEnum.USERMEDIAVIEWMORE.gaTagName,
                    "CityId:$mRegionID; Sr:Reel; poiId:${dispatch(arrayOf<Any?>(this), 861326914, -861326898, System.identityHashCode(this)) as Int?}; ${caption()}"
                )
                val captionBottomSheet = CaptionBottomSheet.create(null)

                captionBottomSheet.setViewModel(imageViewModel())
                if (isVisible) {
                    captionBottomSheet.show(it, CaptionBottomSheet::class.simpleName)
                    val i2 = guardCounter + 67
                    guardCounterNext = i2 % 128
                    val i3 = i2 % 2
                }
            }
        }
        val i4 = guardCounterNext + 57
        guardCounter = i4 % 128
        val i5 = i4 % 2
    }

    /**
     * Opens the review detail screen for one review, using the selected photo's reviewId when it
     * is positive and otherwise the loaded photo's reviewId (0 when missing): a selected reviewId
     * of 0 falls back to currentPhoto's.
     */
    private fun openReviewDetail() {
        val i = 2 % 2

        val i1 = guardCounterNext + 69
        guardCounter = i1 % 128
        val i2 = i1 % 2
        val activity = getActivity()
        if (activity == null) {
            return
        }
        val src = imageViewModel().photo

        val reviewModel = ReviewModel()
        // The selected photo's review wins when it has one; otherwise fall back to the loaded photo detail.
        var useSelectedReview = false
        if (src != null) {
            val selectedReviewId = src.reviewId
            val i3 = guardCounter + 87
            guardCounterNext = i3 % 128
            val i4 = i3 % 2
            useSelectedReview = selectedReviewId > 0
        }
        reviewModel.reviewId = if (useSelectedReview) {
            src?.reviewId ?: 0
        } else {
            imageViewModel().currentPhoto.value?.reviewId ?: 0
        }

        val currentRvwList = ArrayList<ReviewModel>()
        currentRvwList.add(reviewModel)

        val intent = Intent(getActivity(), Sr2ReviewDetailActivity::class.java)
        intent.apply {
            putExtra("GASource", "sr2Tab")
            putExtra("showPoiName", true)
            putExtra("currentIndex", 0)
            // The fragment's hashCode is both the "hashcode" extra and the key under which
            // ReviewDetailManager stores the one-item list, so the two must match.
            putExtra("hashcode", hashCode())
            ReviewDetailManager.getInstance().putReviews(
                hashCode(),
                currentRvwList
            )
            putExtra("title", src?.poi?.name)
        }
        activity.startActivity(intent)
        AnalyticsTracker.getInstance().trackEvent(
            getActivity(),
            GAActionGroupEnum.SR2related.gaTagName,
            GAActionNameEnum.POIREVIEWDETAILS.gaTagName,
            "POIID:${dispatch(arrayOf<Any?>(this), 861326914, -861326898, System.identityHashCode(this)) as Int?}; CityID:${mRegionID}; RvwID:${reviewModel.reviewId}; Sr:sr2Tab"
        )
    }

    /**
     * Flips the controls visibility through toggleFullscreen.
     */
    private fun refreshSlots() {
        val i = 2 % 2
        val i1 = guardCounterNext + 125
        guardCounter = i1 % 128
        val i2 = i1 % 2
        toggleFullscreen()
        val i3 = guardCounter + 69
        guardCounterNext = i3 % 128
        if (i3 % 2 != 0) {
            val i4 = 66 / 0
        }
    }

    /**
     * Flips the shared uiEnabledLive flag. Hiding always sends the fullscreen event; showing sends
     * the info event only for media items.
     */
    private fun toggleFullscreen() {
        val i = 2 % 2
        val i1 = guardCounterNext + 123
        guardCounter = i1 % 128
        val i2 = i1 % 2
        val container = (dispatch(arrayOf<Any?>(this), 2034697954, -2034697951,
            System.identityHashCode(this)) as FragmentReelBinding).contentLayout

        if (reelViewModel().uiEnabledLive.value == true) {
            reelViewModel().uiEnabledLive.value = false
            AnalyticsTracker.getInstance().trackEvent(
                container.context,
                GAActionGroupEnum.UserRelated.gaTagName,
                GAActionNameEnum.REELMEDIAFULLSCREEN.gaTagName,
                "CityId:$mRegionID; poiId:${dispatch(arrayOf<Any?>(this), 861326914, -861326898, System.identityHashCode(this)) as Int?}; MediaId:${currentPhoto().mediaId}"
            )
            val i3 = guardCounterNext + 13
            guardCounter = i3 % 128
            val i4 = i3 % 2
        } else {
            reelViewModel().uiEnabledLive.value = true

            if (currentPhoto().mediaId > 0) {
                AnalyticsTracker.getInstance().trackEvent(
                    container.context,
                    GAActionGroupEnum.UserRelated.gaTagName,
                    GAActionNameEnum.REELMEDIAINFO.gaTagName,
                    "CityId:$mRegionID; poiId:${dispatch(arrayOf<Any?>(this), 861326914, -861326898, System.identityHashCode(this)) as Int?}; MediaId:${currentPhoto().mediaId}"
                )
            }
        }
    }

    private fun refreshAndToggleSeekBar() {
        val i = 2 % 2
        val i1 = guardCounter + 101
        guardCounterNext = i1 % 128
        if (i1 % 2 != 0) {
            toggleFullscreen()
            toggleSeekBar()
            val i2 = 62 / 0
        } else {
            toggleFullscreen()
            toggleSeekBar()
        }
        val i3 = guardCounterNext + 55
        guardCounter = i3 % 128
        val i4 = i3 % 2
    }

    /**
     * The seek bar background always takes the seek bar's new visibility, so the two stay in step.
     */
    private fun toggleSeekBar() {
        val i = 2 % 2
        val seekBar = (dispatch(arrayOf<Any?>(this), 2034697954, -2034697951,
            System.identityHashCode(this)) as FragmentReelBinding).seekBar

        seekBar.visibility = if (seekBar.visibility == View.VISIBLE) {
            val i1 = guardCounterNext + 71
            guardCounter = i1 % 128
            val i2 = i1 % 2
            View.GONE
        } else {
            val i1 = guardCounterNext + 97
            guardCounter = i1 % 128
            val i2 = i1 % 2
            View.VISIBLE
        }
        (dispatch(arrayOf<Any?>(this), 2034697954, -2034697951,
            System.identityHashCode(this)) as FragmentReelBinding).seekBarBackground.visibility =
            (dispatch(arrayOf<Any?>(this), 2034697954, -2034697951,
                System.identityHashCode(this)) as FragmentReelBinding).seekBar.visibility
    }

    /**
     * Opens the POI screen with the current photo's POI (null when no photo), its photoId as
     * "SrcPhotoId" when a photo exists, and "Reel" as the GA source.
     */
    private fun openSr2Activity() {
        val i = 2 % 2
        val photo = imageViewModel().currentPhoto.value as PhotoModel?

        val intent = Intent(getActivity(), Sr2Activity::class.java)
        intent.putExtras(Bundle().apply {

            val parcelable: PoiModel?
            if (photo != null) {
                parcelable = photo.poi
                val i1 = guardCounterNext + 67
                guardCounter = i1 % 128
                if (i1 % 2 == 0) {
                    val i2 = 5 % 4
                }
            } else {
                parcelable = null
            }

            putParcelable("PARAM_POI_MODEL_KEY", parcelable as Parcelable?)
            photo?.let {
                val i3 = guardCounterNext + 35
                guardCounter = i3 % 128
                val i4 = i3 % 2
                putInt("SrcPhotoId", it.photoId)
                val i5 = guardCounterNext + 83
                guardCounter = i5 % 128
                val i6 = i5 % 2
            }
            putString("GASource", "Reel")
        })
        startActivity(intent)
    }

    /**
     * Passes the tracked action name with the current mediaId to replacePhotoWithMedia and returns
     * its result.
     */
    private fun withMediaId(contentId: String): String {
        val i = 2 % 2
        val i1 = guardCounterNext + 7
        guardCounter = i1 % 128
        if (i1 % 2 == 0) {
            replacePhotoWithMedia(null, contentId, currentPhoto().mediaId)
            throw NullPointerException()
        }
        val result = replacePhotoWithMedia(null, contentId, currentPhoto().mediaId)
        val i2 = guardCounter + 121
        guardCounterNext = i2 % 128
        val i3 = i2 % 2
        return result
    }

    /**
     * The comment tap is tracked before the guest check, so a guest's tap is tracked once; after
     * login only the comment sheet opens.
     */
    private fun trackUserPhotoTap() {
        val i = 2 % 2
        val value = imageViewModel().currentPhoto.value as PhotoModel?

        AnalyticsTracker.getInstance().trackEvent(
            getActivity(),
            GAActionGroupEnum.UserRelated.gaTagName,
            withMediaId(GAActionNameEnum.USERCOMMNETPHOTO.gaTagName),
            "CityId:$mRegionID; poiId: ${dispatch(arrayOf<Any?>(this), 861326914, -861326898, System.identityHashCode(this)) as Int?}; Sr:Reel; ${caption()}"
        )
        val isGuest = AuthStore.getIsGuest()
        if (isGuest) {
            val intent = Intent(getActivity(), ORLoginActivity::class.java)
            pendingAction = { openCommentSheet() }
            loginLauncher.launch(intent)
            val i1 = guardCounterNext + 51
            guardCounter = i1 % 128
            val i2 = i1 % 2
        } else {
            openCommentSheet()
        }
    }

    /**
     * Sends the current photo's ids and the region to the comment sheet, listens for its result,
     * and tracks a comment screen view when a label can be built.
     */
    internal fun openCommentSheet() {
        val i = 2 % 2
        if (currentPhoto().mediaId > 0) {
            currentPhoto().mediaId
            val i1 = guardCounterNext + 55
            guardCounter = i1 % 128
            val i2 = i1 % 2
        } else {
            currentPhoto().photoId
        }
        val photo = imageViewModel().currentPhoto.value as PhotoModel?
        val args = Bundle().apply {
            photo?.let { putInt("photoId", it.photoId) }

            photo?.let { putInt("mediaId", it.mediaId) }
            putInt("regionId", mRegionID)

            photo?.let { putInt("poiId", it.poiId) }
        }
        val sheet = CommentBottomSheet.newInstance(args)
        val childFragmentManager = childFragmentManager
        val fragment = this
        childFragmentManager.setFragmentResultListener(
            CommentBottomSheet.resultKey(),
            viewLifecycleOwner
        ) { requestKey, result ->
            val i3 = 2 % 2
            val i4 = guardCounterNext + 1
            guardCounter = i4 % 128
            val i5 = i4 % 2
            onCommentResult(fragment, requestKey, result)
            if (i5 == 0) {
                throw NullPointerException()
            }
            val i6 = guardCounterNext + 113
            guardCounter = i6 % 128
            val i7 = i6 % 2
        }
        val contentType = buildPhotoLabel("comment")
        contentType?.let {
            AnalyticsTracker.getInstance().trackScreen(context, contentType)
        }
        // Unregistering first keeps a single registration however often the sheet is opened; false
        // limits the callbacks to direct children of childFragmentManager.
        childFragmentManager.unregisterFragmentLifecycleCallbacks(commentSheetCallbacks)
        childFragmentManager.registerFragmentLifecycleCallbacks(
            commentSheetCallbacks,
            false
        )
        // Shows the sheet only when none with this tag is attached.
        if (childFragmentManager.findFragmentByTag(CommentBottomSheet::class.simpleName) == null) {
            val i8 = guardCounter + 9
            guardCounterNext = i8 % 128
            if (i8 % 2 != 0) {
                sheet.show(childFragmentManager, CommentBottomSheet::class.simpleName)
                throw NullPointerException()
            }
            sheet.show(childFragmentManager, CommentBottomSheet::class.simpleName)
        }
        val i9 = guardCounter + 21
        guardCounterNext = i9 % 128
        if (i9 % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Shows n whenever there is a current photo, so 0 shows "0"; with no photo the text is
     * cleared.
     */
    private fun setCommentCount(n: Int) {
        val i = 2 % 2
        val photo = imageViewModel().currentPhoto.value as PhotoModel?
        if (photo != null) {
            val i1 = guardCounter + 81
            guardCounterNext = i1 % 128
            val i2 = i1 % 2
            photo.commentCount
        }
        val commentCountText = (dispatch(arrayOf<Any?>(this), 2034697954, -2034697951,
            System.identityHashCode(this)) as FragmentReelBinding).commentCountText
        val commentCountText2 = photo?.let {
            val i3 = guardCounter + 29
            guardCounterNext = i3 % 128
            val i4 = i3 % 2
            n.toString()
        }
        val commentCountText3 = commentCountText2 ?: ""
        commentCountText.text = commentCountText3
    }

    private var videoPaused: Boolean = false
    private var tintSupportFlag: Boolean = false
    private lateinit var photoDelegate: Lazy<*>
    private val position: Int = 0
    private lateinit var imageViewModelDelegate: Lazy<*>
    private lateinit var trackingSuffixDelegate: Lazy<*>
    private lateinit var reelViewModelDelegate: Lazy<*>

    /**
     * Tracking reads isLiked before the toggle, so the action names the change being made. A guest
     * is tracked, sent to login, and tracked again when pendingAction replays this method.
     */
    internal fun onLikeToggle() {
        val photo = imageViewModel().currentPhoto.value
        AnalyticsTracker.getInstance()
            .trackEvent(activity, GAActionGroupEnum.UserRelated.gaTagName, withMediaId(if (imageViewModel().isLiked.value == true) {
                    GAActionNameEnum.USERDISLIKEPHOTO.gaTagName
                } else {
                    GAActionNameEnum.USERLIKEPHOTO.gaTagName
                }), "CityId:$mRegionID; poiId: ${dispatch(arrayOf<Any?>(this), 861326914, -861326898, System.identityHashCode(this)) as Int?}; Sr:Reel; ${caption()}"
            )

        if (AuthStore.getIsGuest()) {
            val requestIntent = Intent(activity, ORLoginActivity::class.java)
            pendingAction = { onLikeToggle() }
            loginLauncher.launch(requestIntent)
            return
        }

        // Only a value of exactly false plays the GIF; a null isLiked goes to the reset branch.
        if (imageViewModel().isLiked.value == false) {
            // Toggle from unliked to liked: play the liked gif after a short delay.
            val likeIcon = (dispatch(arrayOf<Any?>(this), 2034697954, -2034697951, System.identityHashCode(this)) as FragmentReelBinding).likeIcon
            val savedLayoutParams = (dispatch(arrayOf<Any?>(this), 2034697954, -2034697951, System.identityHashCode(this)) as FragmentReelBinding).likeIcon.layoutParams
            val imageView2 = (dispatch(arrayOf<Any?>(this), 2034697954, -2034697951, System.identityHashCode(this)) as FragmentReelBinding).likeIcon
            // The GIF starts 500 ms later, and only if the fragment is still active then; load
            // errors are only logged.
            imageView2.postDelayed({
                try {
                    if (isActive) {
                        Glide.with(likeIcon)
                            .asGif()
                            .load(R.drawable.x_explore_reels_liked)
                            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .dontTransform()
                            .listener(ReelGifRequestListener(this, likeIcon, savedLayoutParams))
                            .into(likeIcon)
                    }
                } catch (e: Exception) {
                    Log.d("gif error: " + e.message)
                }
            }, 500L)
        } else {
            // Toggle from liked to unliked: reset the icon height.
            val imageView2 = (dispatch(arrayOf<Any?>(this), 2034697954, -2034697951, System.identityHashCode(this)) as FragmentReelBinding).likeIcon
            val params = imageView2.layoutParams
            params.height = CommonUtils.dispatch(arrayOf<Any?>(imageView2.context, 35), -1099337556, 1099337559, 35) as Int
            imageView2.layoutParams = params
        }

        // Runs after the icon work, so the branch above reflects the state from before the toggle.
        imageViewModel().toggleLike()
    }

    /**
     * A guest is sent to a phone-only registration, and the follow is replayed after an OK result.
     * For a signed-in user, the event names the change: followed gives unfollow, otherwise follow.
     */
    internal fun updateFollowState() {
        val state = imageViewModel().isFollowed.value == true
        val photo = imageViewModel().currentPhoto.value

        if (AuthStore.getIsGuest()) {
            pendingAction = { updateFollowState() }
            val intent = Intent(activity, ORLoginActivity::class.java)
            intent.putExtra("registerPhoneOnly", true)
            loginLauncher.launch(intent)
            return
        }

        AnalyticsTracker.getInstance()
            .trackEvent(context, GAActionGroupEnum.UserRelated.gaTagName, if (state) {
                    GAActionNameEnum.USERUNFOLLOW.gaTagName
                } else {
                    GAActionNameEnum.USERFOLLOW.gaTagName
                }, "CityId:$mRegionID; poiId: ${dispatch(arrayOf<Any?>(this), 861326914, -861326898, System.identityHashCode(this)) as Int?}; Sr:Reel; UserId:${photo?.user?.userId}; ${caption()}"
            )

        imageViewModel().toggleFollow()
    }

    /**
     * Tracking failures are swallowed. The share chooser opens only when the current photo has
     * large share messages.
     */
    private fun shareMedia() {
        if (currentPhoto().mediaId > 0) {
            currentPhoto().mediaId
        } else {
            currentPhoto().photoId
        }

        try {
            AnalyticsTracker.getInstance()
                .trackEvent(context, GAActionGroupEnum.UserRelated.gaTagName, withMediaId(GAActionNameEnum.USERSHAREPHOTO.gaTagName), "CityId:$mRegionID; poiId: ${dispatch(arrayOf<Any?>(this), 861326914, -861326898, System.identityHashCode(this)) as Int?}; Sr:Reel; ${caption()}"
                )

            val screenName = buildPhotoLabel("share")
            if (screenName != null) {
                AnalyticsTracker.getInstance().trackScreen(context, screenName)
            }
        } catch (e: Exception) {
            // Tracking failures are ignored.
        }

        val photo = imageViewModel().currentPhoto.value
        if (photo != null) {
            val shareMessages = photo.shareMessages
            if (shareMessages != null && shareMessages.large != null) {
                startActivity(
                    Intent.createChooser(
                        ShareManager.createShareIntent(photo, true, activity, null),
                        getString(R.string.menu_share)
                    )
                )
            }
        }
    }

    /**
     * Opens the poster's profile only when there is a current photo with a non-empty ssoUserId.
     * The screen is started only when a screen label can be built, which needs a strategy, and
     * GASN is added only when withPrefix returns a value.
     */
    private fun openUserProfile() {
        val photo = imageViewModel().currentPhoto.value ?: return
        val ssoUserId = photo.user?.ssoUserId
        if (ssoUserId.isNullOrEmpty()) return
        val intent = Intent(context, ProfileActivity::class.java).apply {
            putExtra("sso_user_id", photo.user.ssoUserId.toString())
            putExtra("GASource", "EnlargedPhoto")
            putExtra("userId", "${photo.user.userId}")
            val poiId = dispatch(arrayOf<Any?>(this@ReelFragment), 861326914, -861326898, System.identityHashCode(this@ReelFragment)) as Int?
            putExtra("poiId", poiId?.toString())
            if (photo.mediaId > 0) {
                putExtra("mediaId", photo.mediaId.toString())
            }
            if (photo.photoId > 0) {
                putExtra("photoId", photo.photoId.toString())
            }
        }
        val screenName = buildPhotoLabel(null)
        if (screenName != null) {
            val gasn = AnalyticsTracker.getInstance().withPrefix(screenName)
            if (gasn != null) {
                intent.putExtra("GASN", gasn)
            }
            context?.startActivity(intent)
        }
    }

    /**
     * Puts the image view model back to its initial view state.
     */
    override fun resetViewState() {
        imageViewModel().updateState(ImageFragmentViewModel.ViewState.Initial)
    }

    fun getPhotoIdString(): String {
        return currentPhoto().photoId.toString()
    }

    /**
     * Releases only videoEngine; player is released separately through selector 21.
     */
    override fun onDestroy() {
        super.onDestroy()
        videoEngine?.release()
        videoEngine = null
    }

    /**
     * Acts only when the shared flag is true: the flag is set to false for every page and
     * videoEngine is unmuted.
     */
    override fun unmuteVideo() {
        val viewModel = reelViewModel()
        if (viewModel?.enabledLive?.value == true) {
            reelViewModel()?.emitEnabled(false)
            videoEngine?.setIsMute(false)
        }
    }

    /**
     * The seek bar is paused only when videoEngine exists.
     */
    override fun pauseVideo() {
        videoEngine?.let {
            (dispatch(arrayOf<Any?>(this), 2034697954, -2034697951, System.identityHashCode(this)) as FragmentReelBinding).seekBar.onPause()
            it.pause()
            videoPaused = true
        }
    }

    private var getForInit = false
    private var getSupportButtonTintMode = false
    private var getToStepIndex: TTVideoEngine? = null
    private var setSpanStyles: (() -> Unit)? = null
    private lateinit var isLayoutRequested: Lazy<*>
    private lateinit var registerStringToReplace: Lazy<*>
    private lateinit var getUnsignedShort: Lazy<*>
    private val whenAvailable: Int = sourceValue
    private lateinit var VEWatermarkParam1: ActivityResultLauncher<Intent>
    private lateinit var lookAheadTest: ActivityResultLauncher<Intent>
    private lateinit var initRecordTimeStamp: Lazy<*>
    private lateinit var getCallingPid: Lazy<*>
    private lateinit var scheduleImpl: Lazy<*>

    /**
     * Only media items are reported. Watched milliseconds become seconds, so 12500 becomes 12.5,
     * and a null engine gives 0.0. The mode is "followed" or "unfollowed" for signed-in users; for
     * guests it is the string decodeString produces.
     */
    private fun reportPlayStats() {
        if (currentPhoto().mediaId == 0) return
        val engine = getToStepIndex
        val playTime = if (engine != null) {
            engine.watchedDuration.toDuration(DurationUnit.MILLISECONDS).toDouble(DurationUnit.SECONDS)
        } else {
            0.0
        }
        val follow = (imageViewModel().isFollowed.value == true)
        val followStatus = if (AuthStore.getIsGuest()) {
            val os = arrayOfNulls<Any>(1)
            decodeString(
                Gravity.getAbsoluteGravity(0, 0) + 160,
                TextUtils.indexOf("", "", 0) + 5,
                1 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                false,
                charArrayOf('\u000c', '\uffdf', '\r', '\ufffd', '\u000b'),
                os
            )
            (os[0] as String).intern()
        }
        else if (!follow) "unfollowed"
        else "followed"
        val start: AnalyticsTracker = AnalyticsTracker.getInstance()

        // The label carries the POI id, the page position from selector 20, the follow mode, the
        // watched seconds and the seek bar's loop count.
        start.trackEvent(
            context,
            GAActionGroupEnum.SearchRelated.gaTagName,
            GAActionNameEnum.REELPLAY.gaTagName,
            "CityId:" + mRegionID + "; poiId:" + lookAheadTest() + "; " + indexOfKeyframe(this) + "; Mode:" + followStatus + "; duration:" + playTime + "; totalPlayTime:" + binding().seekBar.loopTimes
        )
    }

    /**
     * Starts playback once, when getForInit is set. It always tells the shared view model whether
     * the photo has videos, skipped without an activity, and shows the activity's close button.
     */
    override fun getPercentDownloaded() {
        if (getForInit) {
            binding().seekBar.onPlay()
            getToStepIndex?.play()
            reportPlayStats()
            getForInit = false
        }
        // Passes whether the current data has any video URLs to the activity's view model, skipped
        // when the fragment has no activity.
        optionalReelViewModel?.setHasVideo(imageViewModel().currentPhoto.value?.videoUrls != null)
        setActivityMode(true)
    }

    private fun refreshWidget() {
        binding().voteWidget.refreshWidgetData()
    }

    /**
     * Copies GASN into reelVotingSN because trackGaEvent removes GASN after its first use, and the
     * vote widget's screen name is read from the copy.
     */
    private fun getUnsignedShort() {
        val voteWidgetGA = activity?.intent?.getStringExtra("GASN")
        if (!voteWidgetGA.isNullOrEmpty()) {
            activity?.intent?.putExtra("reelVotingSN", voteWidgetGA)
        }

        // A case-sensitive match on "Home.Explore" picks the home variants. Example: mediaId 9 on
        // home gives HomeExploreReelMedia's tag followed by 9; a photo outside home gives
        // ExploreReelPhoto's tag followed by the photoId.
        if (activity?.intent?.getStringExtra("reelVotingSN")?.contains("Home.Explore", false) == true) {
            if (currentPhoto().mediaId > 0) {
                binding().voteWidget.gAScreenName =
                    GAScreenNameEnum.HomeExploreReelMedia.gaTagName + currentPhoto().mediaId
            } else {
                binding().voteWidget.gAScreenName =
                    GAScreenNameEnum.HomeExploreReelPhoto.gaTagName + currentPhoto().photoId
            }
        } else {
            if (currentPhoto().mediaId > 0) {
                binding().voteWidget.gAScreenName =
                    GAScreenNameEnum.ExploreReelMedia.gaTagName + currentPhoto().mediaId
            } else {
                binding().voteWidget.gAScreenName =
                    GAScreenNameEnum.ExploreReelPhoto.gaTagName + currentPhoto().photoId
            }
        }

        // The POI id falls back to 0 when null; regionIdLazy gives both the region and, through
        // RegionManager, the country id.
        binding().voteWidget.getVoteWidgetData(
            whenAvailable,
            lookAheadTest() ?: 0,
            RegionManager.setCustomHttpHeaders(binding().getRoot().context).getCountryId(regionIdLazy.value),
            regionIdLazy.value
        )
    }

    /**
     * Layout resource that NorviTixSuperFragment inflates for this page.
     */
    override fun getRootViewLayoutId(): Int {
        return com.norvitix.android.R.layout.fragment_reel
    }

    /**
     * Sum 12: links the nested scroll host to the activity's pager.
     */
    private fun clearState() {
        dispatch(arrayOf<Any?>(this), 27869434, -27869422, System.identityHashCode(this))
    }

    /**
     * Sum 17: preloads the liked GIF.
     */
    private fun getFullStageMonitor() {
        dispatch(arrayOf<Any?>(this), 258406673, -258406656, System.identityHashCode(this))
    }

    /**
     * Sum 13: sends the count and switch straight to updateBookmarkState.
     */
    private fun getPercentDownloaded(i: Int, as1: AnimationSwitch) {
        dispatch(arrayOf<Any?>(this, i, as1), 1500328694, -1500328681, i)
    }

    /**
     * Sum 11: initialises the seek bar.
     */
    private fun onPauseVideo() {
        dispatch(arrayOf<Any?>(this), 1590457574, -1590457563, System.identityHashCode(this))
    }

    /**
     * Sum 0: the POI host view model; the non-null cast throws when the lookup gave null.
     */
    private fun isLayoutRequested(): ReelPoiHostViewModel {
        return dispatch(arrayOf<Any?>(this), -255328576, 255328576, System.identityHashCode(this)) as ReelPoiHostViewModel
    }

    /**
     * Sum 15: countLazy's value.
     */
    private fun getForInit(): Int {
        return dispatch(arrayOf<Any?>(this), -592498294, 592498309, System.identityHashCode(this)) as Int
    }

    /**
     * Sum 16: the POI id, possibly null.
     */
    private fun lookAheadTest(): Int? {
        return dispatch(arrayOf<Any?>(this), 861326914, -861326898, System.identityHashCode(this)) as Int?
    }

    /**
     * Sum 2: through dispatchIntCall to countLazy's value.
     */
    private fun delete_NLEAIMatting(): Int {
        return dispatch(arrayOf<Any?>(this), 1863576478, -1863576476, System.identityHashCode(this)) as Int
    }

    // The single-tap state of the view model, applied to the shared info toggle, then the counts.
    private fun refreshState() {
        val hideInfo = imageViewModel().updateSignal().value == ImageFragmentViewModel.ViewState.Fullscreen
        // Toggles only when the two disagree: Fullscreen with controls shown hides them, and any
        // other state with controls hidden shows them.
        if (hideInfo == (reelViewModel().uiEnabledLive.value == true)) refreshSlots()
        updateLikeCount()
        updateMuteState()
    }

    /**
     * Safe to call twice; the second call finds player null and does nothing.
     */
    private fun releasePlayer() {
        player?.release()
        player = null
    }

    // Touch down / up on the seek overlay: the info fades out while the video is scrubbed.
    private fun startAnimation() {
        binding().infoPanel.animate().alpha(0f).start()
    }

    private fun stopAnimation() {
        binding().infoPanel.animate().alpha(1f).start()
    }

    /**
     * The non-null cast throws if called before onCreateView assigns binding.
     */
    private fun binding(): FragmentReelBinding {
        return dispatch(arrayOf<Any?>(this), 2034697954, -2034697951, System.identityHashCode(this)) as FragmentReelBinding
    }

}
