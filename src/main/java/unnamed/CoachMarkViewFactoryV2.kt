/*
 * Builds coach mark overlays. createContainer inflates a bare layout, and createCoachMark fills a
 * model's layout with an indicator image and a message. It places the message above or below the
 * indicator and registers one-shot global layout listeners that move views horizontally once their
 * sizes are known. The message and indicator listeners each append their view id to the shared ids
 * list. Once that list holds two ids per model in states, overlapping text views are narrowed and
 * shifted apart. After that, the indicator's frame animation plays, the message fades in, and the
 * activity is told it may finish.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.graphics.drawable.AnimationDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.ui.activity.coachmark.CoachMarkActivity
import com.belritec.util.Log

class CoachMarkViewFactoryV2 : AnimationQueueCallback {

    /**
     * Inflates with a null parent, so the root's own layout_* attributes are not applied. A
     * non-zero depth is used as a drawable resource id for the indicator, and zero leaves it
     * without a background.
     */
    override fun createContainer(homeFragment: CoachMarkModel): RelativeLayout {
        // The application context comes from the application instance; every method here fetches
        // it the same way before using screen-size helpers or resources.
        val context = (NorviTixApplication.getInstance(
            arrayOf<Any>(),
            -2146534999,
            2146535001,
            System.currentTimeMillis().toInt()
        ) as NorviTixApplication).applicationContext
        val inflater =
            LayoutInflater.from(context)
        val container =
            inflater.inflate(R.layout.view_coach_mark_v2, null, false) as RelativeLayout
        val indicator = container.findViewById<ImageView>(R.id.indicator)
        indicator.background =
            if (homeFragment.depth == 0) null else ResourcesCompat.getDrawable(
                container.resources,
                homeFragment.depth,
                container.context.applicationContext.theme
            )
        // The indicator starts hidden; only startIndicatorAnimation makes it visible, and only
        // when its background is an AnimationDrawable.
        indicator.visibility = View.GONE
        return container
    }

    /**
     * create coachmark view
     * @note starts the indicator animation when an indicator drawable is set
     */
    override fun createCoachMark(
        homeFragment: CoachMarkModel,
        states: kotlin.collections.ArrayList<CoachMarkModel>,
        ids: ArrayList<Int>,
        coachMarkActivity: CoachMarkActivity
    ): View {
        val context = (NorviTixApplication.getInstance(
            arrayOf<Any>(),
            -2146534999,
            2146535001,
            System.currentTimeMillis().toInt()
        ) as NorviTixApplication).applicationContext

        // x, y, width and height describe the target area the coach mark points at; they drive
        // both the vertical side choice and the horizontal centering below.
        val x = homeFragment.x
        val y = homeFragment.y
        val width = homeFragment.width
        val height = homeFragment.height
        // messageRes must be a valid string resource id, or getString throws.
        val messageStr = context.getString(homeFragment.messageRes)
        val indicator = homeFragment.layout.findViewById<ImageView>(R.id.indicator)
        // The indicator needs its new id before the ABOVE/BELOW rules below refer to it, and the
        // generated id is what findCoachMarkView later searches for across all model layouts.
        val aniIndicatorId = coachMarkActivity.generateViewId()
        indicator.id = aniIndicatorId
        indicator.background =
            if (homeFragment.depth == 0) null else ResourcesCompat.getDrawable(
                context.resources,
                homeFragment.depth,
                context.theme
            )
        val message = homeFragment.layout.findViewById<TextView>(com.lihang.R.id.message)
        message.id = coachMarkActivity.generateViewId()
        message.text = messageStr
        message.gravity = Gravity.CENTER
        // The message stays transparent until showMessageAnimated fades it in after the indicator
        // frames have played.
        message.alpha = 0f
        val messageLayout = homeFragment.layout.findViewById<View>(R.id.message_layout)

        // Targets in the lower half put the indicator at the bottom of the layout with the message
        // above it. Otherwise the indicator goes to the top with the message below. For example,
        // with a screen height of 2000, y = 1200 takes the first branch.
        if (y > CommonUtils.getScreenHeight(context) / 2) {
            val params = indicator.layoutParams as RelativeLayout.LayoutParams
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
            val params2 = messageLayout.layoutParams as RelativeLayout.LayoutParams
            params2.addRule(RelativeLayout.ABOVE, indicator.id)
        } else {
            val params = indicator.layoutParams as RelativeLayout.LayoutParams
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
            val params2 = messageLayout.layoutParams as RelativeLayout.LayoutParams
            params2.addRule(RelativeLayout.BELOW, indicator.id)
        }

        val messageIcon = homeFragment.layout.findViewById<ImageView>(R.id.message_icon)
        messageIcon.visibility = View.GONE
        // padding is passed as a drawable resource id for the message icon, whose
        // AnimationDrawable, if any, is started once the message fade ends.
        messageIcon.background = ResourcesCompat.getDrawable(
            context.resources,
            homeFragment.padding,
            context.theme
        )


        // Registers the listeners before returning, so they fire on the first layout pass after
        // the view is attached and measured.
        addGlobalLayoutListener(
            homeFragment.layout,
            y,
            x,
            height
        )
        // The START and END rules are used as the fallback when centering under the target would
        // push the view off the left or right edge.
        addMessageLayoutListener(
            messageLayout,
            ids,
            RelativeLayout.ALIGN_PARENT_START,
            RelativeLayout.ALIGN_PARENT_END,
            x,
            width,
            states,
            homeFragment,
            coachMarkActivity
        )
        addIndicatorLayoutListener(
            indicator,
            ids,
            RelativeLayout.ALIGN_PARENT_START,
            RelativeLayout.ALIGN_PARENT_END,
            x,
            width,
            states,
            homeFragment,
            coachMarkActivity
        )

        // With no indicator drawable, there is nothing to animate, so finishing is allowed at
        // once.
        if (homeFragment.depth != 0)
            startIndicatorAnimation(indicator, message, messageIcon, coachMarkActivity)
        else
            coachMarkActivity.setFinishAllowed(true)

        return homeFragment.layout
    }

    /**
     * Shifts the whole coach mark layout left so that, measured from the target's x, its right
     * edge does not pass the screen width. For example, x = 900, layout width 300 and screen 1080
     * give layout.x = 780. The y and height arguments do not affect the result.
     */
    private fun addGlobalLayoutListener(
        layout: RelativeLayout,
        y: Float,
        x: Float,
        height: Int
    ) {
        val context = (NorviTixApplication.getInstance(
            arrayOf<Any>(),
            -2146534999,
            2146535001,
            System.currentTimeMillis().toInt()
        ) as NorviTixApplication).applicationContext
        layout.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The size check skips layout passes where the view is not yet measured. Removing
                // the listener makes the adjustment run once, even though requestLayout below
                // triggers further passes.
                if (layout.height > 0 && layout.width > 0) {
                    layout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (x + layout.width > CommonUtils.getScreenWidth(context)) {
                        layout.x =
                            (CommonUtils.getScreenWidth(context) - layout.width).toFloat()
                    }
                    layout.invalidate()
                    layout.requestLayout()

                }
            }
        })
    }

    /**
     * Centers the message layout under the target's midpoint and records its id. If centering
     * would overflow an edge, it instead pins the layout to that edge with rule1 (left) or rule2
     * (right).
     */
    private fun addMessageLayoutListener(
        layout: View, ids: ArrayList<Int>, rule1: Int, rule2: Int, x: Float, width: Int,
        viewStateList: ArrayList<CoachMarkModel>,
        viewState: CoachMarkModel,
        coachMarkActivity: CoachMarkActivity
    ) {
        val context = (NorviTixApplication.getInstance(
            arrayOf<Any>(),
            -2146534999,
            2146535001,
            System.currentTimeMillis().toInt()
        ) as NorviTixApplication).applicationContext
        layout.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (layout.height > 0 && layout.width > 0) {
                    layout.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    // Added only once per view, because the listener has already removed itself;
                    // duplicates would break the two-ids-per-model count in
                    // adjustOverlappingViews.
                    ids.add(layout.id)
                    // A message layout that already spans the full screen width is left where it
                    // is.
                    if (layout.width != CommonUtils.getScreenWidth(context)) {
                        // width / 2 and layout.width / 2 are integer divisions. For example, x =
                        // 100, width = 200, layout width 300 and screen 1080 give a midpoint of
                        // 200, which is not past 540, and a left edge of 200 - 150 = 50. Since 50
                        // is not below 0, layout.x becomes 50.
                        if (x + width / 2 > CommonUtils.getScreenWidth(context) / 2) {
                            if (x + width / 2 + layout.width / 2 > CommonUtils.getScreenWidth(context)) {
                                val params = layout.layoutParams as RelativeLayout.LayoutParams
                                params.addRule(rule2, RelativeLayout.TRUE)
                            } else {
                                layout.x = x + width / 2 - layout.width / 2
                            }
                        } else {
                            if (x + width / 2 - layout.width / 2 < 0f) {
                                val params = layout.layoutParams as RelativeLayout.LayoutParams
                                params.addRule(rule1, RelativeLayout.TRUE)
                            } else {
                                layout.x = x + width / 2 - layout.width / 2
                            }
                        }
                    }

                    layout.invalidate()
                    layout.requestLayout()

                    adjustOverlappingViews(
                        ids,
                        viewStateList,
                        viewState,
                        coachMarkActivity
                    )
                }
            }
        })
    }

    /**
     * Same centering as the message layout, but without the full-width exception, and the
     * right-edge overflow test runs first whichever half the target is in. For example, x = 1000,
     * width = 100, indicator width 80 and screen 1080 give 1050 + 40 > 1080, so the indicator is
     * pinned with rule2.
     */
    private fun addIndicatorLayoutListener(
        layout: ImageView, ids: ArrayList<Int>, rule1: Int, rule2: Int, x: Float, width: Int,
        viewStateList: ArrayList<CoachMarkModel>,
        viewState: CoachMarkModel,
        coachMarkActivity: CoachMarkActivity
    ) {
        val context = (NorviTixApplication.getInstance(
            arrayOf<Any>(),
            -2146534999,
            2146535001,
            System.currentTimeMillis().toInt()
        ) as NorviTixApplication).applicationContext
        layout.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (layout.height > 0 && layout.width > 0) {
                    layout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    ids.add(layout.id)
                    if (x + width / 2 + (layout.width) / 2 > CommonUtils.getScreenWidth(
                            context
                        )
                    ) {
                        val params = layout.layoutParams as RelativeLayout.LayoutParams
                        params.addRule(rule2, RelativeLayout.TRUE)
                    } else {
                        if (x + width / 2 - layout.width / 2 < 0f) {
                            val params = layout.layoutParams as RelativeLayout.LayoutParams
                            params.addRule(rule1, RelativeLayout.TRUE)
                        } else {
                            layout.x = x + width / 2 - layout.width / 2
                        }
                    }
                    layout.invalidate()
                    layout.requestLayout()
                    adjustOverlappingViews(
                        ids,
                        viewStateList,
                        viewState,
                        coachMarkActivity
                    )
                }
            }
        })
    }

    /**
     * once every coach mark has registered its message layout and indicator,
     * narrows and moves text views that overlap another coach mark view
     */
    private fun adjustOverlappingViews(
        ids: ArrayList<Int>,
        viewStateList: ArrayList<CoachMarkModel>,
        viewState: CoachMarkModel,
        coachMarkActivity: CoachMarkActivity
    ) {
        // The work below runs only when ids holds two entries for every model, which is after both
        // listeners of each coach mark have reported, assuming they share this list.
        val context = (NorviTixApplication.getInstance(
            arrayOf<Any>(),
            -2146534999,
            2146535001,
            System.currentTimeMillis().toInt()
        ) as NorviTixApplication).applicationContext
        if (ids.size == viewStateList.size * 2) {
            try {
                // Every TextView has its max width reset to 168dp before the pairs are checked.
                for (id in ids) {
                    val view = findCoachMarkView(viewStateList, id)
                    if (view != null && view is TextView) {
                        // The TextView's maxWidth is set to whatever CommonUtils.dispatch returns
                        // for the context and 168; the cast to Int throws if the result is not an
                        // Int, which the catch below logs.
                        view.maxWidth = CommonUtils.dispatch(
                            arrayOf<Any>(context, 168),
                            -1099337556,
                            1099337559,
                            168
                        ) as Int
                    }
                }
                for (id in ids) {
                    for (id2 in ids) {
                        val layout1 = findCoachMarkView(viewStateList, id)
                        val layout2 = findCoachMarkView(viewStateList, id2)
                        // The id check handles each unordered pair once and skips a view paired
                        // with itself.
                        if (layout1 == null || layout2 == null || layout1.id >= layout2.id || !coachMarkActivity.isOverlapping(
                                layout1,
                                layout2
                            )
                        ) {
                            continue
                        }

                        // Only a TextView is moved. If neither view of an overlapping pair is a
                        // TextView, the pair is left untouched, and layout1 is preferred when both
                        // are.
                        if (layout1 is TextView) {
                            // The text view is capped so it ends where the other view starts and
                            // is shifted left by the overlap. For example, layout1 at 100 with
                            // width 300 and layout2 at 350 give maxWidth 350 and newX = 100 - 50 =
                            // 50. Any result at or below 0 is clamped to 0.
                            if (layout1.x < layout2.x) {
                                layout1.maxWidth = layout2.x.toInt()

                                val newX =
                                    layout1.x - ((layout1.x + layout1.width - layout2.x))
                                if (newX > 0f) {
                                    layout1.x = newX
                                } else {
                                    layout1.x = 0f
                                }
                            } else {
                                // The text view is capped to the space right of the other view and
                                // moved to that view's right edge. For example, layout1 at 400 and
                                // layout2 at 100 with width 350 on a 1080 screen give maxWidth 630
                                // and newX 450. If that would overflow the screen, it is pinned to
                                // the right edge instead.
                                layout1.maxWidth =
                                    (CommonUtils.getScreenWidth(context) - layout2.x - layout2.width)
                                        .toInt()
                                val newX = layout1.x + (layout2.x + layout2.width - layout1.x)
                                if (newX + layout1.width < CommonUtils.getScreenWidth(
                                        context
                                    )
                                ) {
                                    layout1.x = newX
                                } else {
                                    layout1.x =
                                        (CommonUtils.getScreenWidth(context) - layout1.width).toFloat()
                                }
                            }

                            layout1.invalidate()
                            layout1.requestLayout()
                        } else if (layout2 is TextView) {
                            // Mirrors the branch above with the roles swapped: here layout2 is the
                            // text view, pushed right of layout1 or left of it.
                            if (layout1.x < layout2.x) {
                                layout2.maxWidth =
                                    ((CommonUtils.getScreenWidth(context) - layout1.x) - layout1.width)
                                        .toInt()
                                val newX = layout2.x + (layout1.x + layout1.width - layout2.x)
                                if (newX + layout2.width < CommonUtils.getScreenWidth(
                                        context
                                    )
                                ) {
                                    layout2.x = newX
                                } else {
                                    layout2.x =
                                        (CommonUtils.getScreenWidth(context) - layout2.width).toFloat()
                                }
                            } else {
                                layout2.maxWidth = layout1.x.toInt()
                                val newX =
                                    layout2.x - (layout2.x + layout2.width - layout1.x)
                                if (newX > 0f) {
                                    layout2.x = newX
                                } else {
                                    layout2.x = 0f
                                }
                            }

                            layout2.invalidate()
                            layout2.requestLayout()
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception in the overlap pass is logged and the rest of the pass is dropped;
                // views already changed keep their changes.
                Log.w("CoachMarkViewFactoryV2", e)
            }
        }
    }

    private fun findCoachMarkView(viewStateList: ArrayList<CoachMarkModel>, id: Int): View? {
        // Searches every model's layout and returns the first match. Models with a null layout are
        // skipped, and null is returned when no layout contains the id.
        return viewStateList.mapNotNull { it.layout?.findViewById<View>(id) }.firstOrNull()
    }

    /**
     * Plays the indicator's frame animation and schedules the message fade for when all frames
     * have run once.
     */
    private fun startIndicatorAnimation(
        indicator: ImageView,
        message: TextView,
        messageIcon: ImageView,
        coachMarkActivity: CoachMarkActivity
    ) {
        val animationDrawable = indicator.background
        if (animationDrawable != null && animationDrawable is AnimationDrawable) {
            indicator.visibility = View.VISIBLE
            animationDrawable.start()
            var totalDuration = 0
            // For example, frames of 100, 150 and 250 ms give a delay of 500 ms.
            for (i in 0 until animationDrawable.numberOfFrames) {
                totalDuration += animationDrawable.getDuration(i)
            }
            // show the message once every indicator frame has been played
            coachMarkActivity.findViewById<View>(com.talnenor.ui.R.id.container).postDelayed({
                showMessageAnimated(
                    coachMarkActivity,
                    message,
                    messageIcon
                )
            }, totalDuration.toLong())

        } else {
            // A non-animated indicator background skips the message fade, so finishing is allowed
            // immediately.
            coachMarkActivity.setFinishAllowed(true)
        }


    }

    companion object {
        /**
         * Fades the message from transparent to opaque over 800 ms, then shows the message icon
         * and starts its frame animation if it has one. Nothing happens if the activity is already
         * finishing.
         */
        private fun showMessageAnimated(
            coachMarkActivity: CoachMarkActivity,
            message: TextView,
            messageIcon: ImageView
        ) {
            if (!coachMarkActivity.isFinishing) {
                val anim = ObjectAnimator.ofFloat(message, "alpha", 0f, 1f)
                anim.duration = 800
                anim.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        messageIcon.visibility = View.VISIBLE
                        val animationDrawable = messageIcon.background
                        if (animationDrawable != null && animationDrawable is AnimationDrawable) {
                            animationDrawable.start()
                        }
                        coachMarkActivity.setFinishAllowed(true)
                    }

                    // A cancelled fade still allows finishing, so the activity is not left unable
                    // to close.
                    override fun onAnimationCancel(animation: Animator) {
                        super.onAnimationCancel(animation)
                        coachMarkActivity.setFinishAllowed(true)
                    }
                })
                anim.start()

            }
        }
    }

}
