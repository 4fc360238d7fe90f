package com.ss.ugc.android.editor.core.utils

/** The editor's keyed event bus is the recorder's (one bus under two names). */
typealias LiveDataBus = com.dalrivio.verecorder.record.LiveDataBus
