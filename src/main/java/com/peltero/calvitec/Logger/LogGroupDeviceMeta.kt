package com.peltero.calvitec.Logger

import java.time.ZonedDateTime

/**
 * Device hardware and configuration metadata.
 *
 */
internal data class LogGroupDeviceMeta(
    // Device hardware metadata
    val deviceBrand: String,
    val deviceManufacturer: String,
    val deviceModel: String,
    val deviceModelId: String,
    val deviceProduct: String? = null,

    // Battery/power
    val batteryLevel: Int,
    val isCharging: Boolean,

    // Memory state and system boot time
    val isLowMemory: Boolean,
    val bootTime: ZonedDateTime,

    // Screen metrics
    val screenWidth: Int,
    val screenHeight: Int,
    val screenDensity: Float,

    // CPU/ABI architectures
    val archs: List<String>,

    // Locale & timezone
    val sysLang: String, // Language
    val sysLocale: String, // Region
    val sysTimezone: String,
    )
