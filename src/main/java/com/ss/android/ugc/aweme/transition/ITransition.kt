package com.ss.android.ugc.aweme.transition

/**
 * A view transition that another transition can be started or ended together with.
 */
interface ITransition
