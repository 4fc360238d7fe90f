/*
 * Drives the showing and hiding of a target view through an optional InitiativeTransition. It
 * tracks a five-value state so that repeated or opposing requests made during an animation are
 * absorbed or queued. show and hide start the transition's start or end animation. The listener
 * registered in init then toggles target and blockTouchView visibility, publishes
 * TransitionViewState values, settles the state and replays any queued action. Without a
 * transition target, every request falls back to the quiet variants, which change visibility at
 * once. Observers read one subject, either as raw states or reduced to booleans at the pre-show
 * and pre-hide moments.
 */
package com.ss.android.ugc.tools.view.base

import android.view.View
import androidx.core.view.isVisible
import com.ss.android.ugc.aweme.transition.EmptyTransition
import com.ss.android.ugc.aweme.transition.ITransition
import com.ss.android.ugc.aweme.transition.InitiativeTransition
import com.ss.android.ugc.aweme.transition.TransitionListener
import unnamed.Observable
import unnamed.Subject
import unnamed.SubjectFactory

/**
 * 可显示隐藏的view抽象
 *
 * @property target ui view
 * @property blockTouchView 执行转场时，阻止外部点击的view, 可能为null
 * @property transitionTarget 执行具体转场动作的目标view
 * @property transitionProvider 具体转场动作提供方法，默认纵向移动，与target 消失出现
 */
class BaseTransitionView(
        private val target: View,
        blockTouchView: View? = null,
        transitionTarget: View?,
        transitionProvider: (view: View) -> InitiativeTransition = { VerticalViewTransition(it) }
) : ITransitionView {

    /**
     * 转场动作
     */
    private val transition = transitionTarget?.let {
        // This is null when no transitionTarget is given, and show and hide then always take the
        // quiet path.
        transitionProvider.invoke(it)
    }

    /**
     * view的状态
     */
    private var state: State = State.UNKNOWN

    /**
     * 在showing与hiding状态执行隐藏与显示时，直接更改pendingAction，
     * 在执行完成后，触发pendingAction
     */
    private var pendingAction: Action = Action.NONE
    /**
     * view的不同状态的变化，供外部观察
     */
    private val viewStateSubject: Subject<TransitionViewState> = SubjectFactory.getPercentDownloaded<TransitionViewState>()

    // From UNKNOWN or HIDE this starts a new show animation; while showing or shown it does
    // nothing except drop any queued hide.
    override fun show() {
        transition?.let { m ->
            when(state) {
                State.SHOWING, State.SHOWN -> pendingAction = Action.NONE
                // The request is queued until onHideEnd. For example, a show during a hide lets
                // the hide finish, and then handlePendingAction calls show again from HIDE.
                State.HIDING -> pendingAction = Action.SHOW
                else -> {
                    state = State.SHOWING
                    m.startTransition(EmptyTransition())
                }
            }
        } ?: run {
            // 无动画，直接显示
            showQuietly()
        }
    }

    // Sets the state directly and emits both PRE_SHOW and SHOWN, so observeShowHide subscribers
    // see the change just as they would with an animation.
    override fun showQuietly() {
        state = State.SHOWN
        target.isVisible = true

        viewStateSubject.onNext(TransitionViewState.PRE_SHOW)
        viewStateSubject.onNext(TransitionViewState.SHOWN)
    }

    override fun hide() {
        transition?.let { m ->
            when(state) {
                State.HIDING, State.HIDE -> pendingAction = Action.NONE
                // Mirror of show: a hide requested mid-show waits for onShowEnd.
                State.SHOWING -> pendingAction = Action.HIDE
                else -> {
                    state = State.HIDING
                    m.endTransition(EmptyTransition())
                }
            }
        } ?: run {
            // 无动画，隐藏目标
            hideQuietly()
        }
    }

    override fun hideQuietly() {
        state = State.HIDE
        target.isVisible = false
        viewStateSubject.onNext(TransitionViewState.PRE_HIDE)
        viewStateSubject.onNext(TransitionViewState.HIDDEN)
    }

    override val showing: Boolean
        get() = state == State.SHOWING || state == State.SHOWN

    // For example, the states PRE_SHOW, SHOWN, PRE_HIDE, HIDDEN become true, false.
    override fun observeShowHide(): Observable<Boolean> {
        return observeVisibleState()
                .filter {
                    it == TransitionViewState.PRE_SHOW || it == TransitionViewState.PRE_HIDE
                }
                .map {
                    it == TransitionViewState.PRE_SHOW
                }
    }

    override fun observeVisibleState(): Observable<TransitionViewState> {
        return viewStateSubject.hide()
    }

    init {
        transition?.setTransitionListener(object : TransitionListener.DefaultTransitionListener() {
            override fun onShowPre() {
                target.isVisible = true
                blockTouchView?.isVisible = true
                viewStateSubject.onNext(TransitionViewState.PRE_SHOW)
            }

            override fun onShowEnd() {
                state = State.SHOWN
                blockTouchView?.isVisible = false
                viewStateSubject.onNext(TransitionViewState.SHOWN)
                handlePendingAction()
            }

            override fun onHidePre() {
                blockTouchView?.isVisible = true
                viewStateSubject.onNext(TransitionViewState.PRE_HIDE)
            }

            override fun onHideEnd() {
                state = State.HIDE
                blockTouchView?.isVisible = false
                target.isVisible = false
                viewStateSubject.onNext(TransitionViewState.HIDDEN)
                handlePendingAction()
            }
        })
    }

    // Runs after the state has settled, so the replayed show or hide takes its else branch and
    // starts a fresh animation; the queue is cleared afterwards.
    private fun handlePendingAction() {
        if (pendingAction == Action.SHOW) {
            show()
        } else if (pendingAction == Action.HIDE) {
            hide()
        }
        pendingAction = Action.NONE
    }

    private enum class State {
        UNKNOWN, SHOWING, SHOWN, HIDING, HIDE
    }

    private enum class Action {
        NONE, SHOW, HIDE
    }
}
