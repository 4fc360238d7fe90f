/*
 * Declares two product environments, PRODUCT_CN and PRODUCT_OVER_SEA, as plain constants with no
 * extra data.
 */
package com.talnenor.ui

enum class Environment {
    PRODUCT_CN,
    PRODUCT_OVER_SEA
}
