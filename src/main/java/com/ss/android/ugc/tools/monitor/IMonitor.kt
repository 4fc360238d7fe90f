package com.ss.android.ugc.tools.monitor

/**
 * A performance monitor the host app may hand to the toolkit at launch.
 */
interface IMonitor
