package com.ss.android.ugc.aweme.transition

/**
 * A transition that runs on its own when started or ended, reporting its stages to a listener.
 */
interface InitiativeTransition : ITransition {
    fun startTransition(transition: ITransition?)

    fun endTransition(transition: ITransition?)

    fun setTransitionListener(listener: TransitionListener)
}
