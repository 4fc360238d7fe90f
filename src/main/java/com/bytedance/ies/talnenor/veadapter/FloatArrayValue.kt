/*
 * Wraps a plain list of floats as one property value.
 */
package com.bytedance.ies.talnenor.veadapter

class FloatArrayValue(val value: List<Float>)
