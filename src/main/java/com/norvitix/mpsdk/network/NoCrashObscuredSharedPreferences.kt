/*
 * Wraps a SharedPreferences delegate so that reads and listener calls catch any Throwable, log it
 * and return a fallback instead of throwing. Each getter falls back to the caller's default,
 * contains falls back to false, getAll to an empty map, and listener calls to nothing. Writing
 * goes through edit, which returns the delegate's editor directly without any catching, so
 * failures while editing or committing still reach the caller.
 */
package com.norvitix.mpsdk.network

import android.content.SharedPreferences
import com.belritec.util.Log

/**
 * Handles exceptions while accessing an underlying [SharedPreferences] delegate.
 */
public class NoCrashObscuredSharedPreferences(
        private val delegate: SharedPreferences
) : SharedPreferences {

    /**
     * A failed lookup reports the key as absent.
     */
    public override fun contains(key: String?): Boolean = try {
        delegate.contains(key)
    } catch (throwable: Throwable) {
        Log.e("contains [$key] error", throwable)
        false
    }

    /**
     * Only contains, getBoolean and getInt put the key in the log message, and the other getters
     * log without it.
     */
    public override fun getBoolean(key: String?, defValue: Boolean): Boolean = try {
        delegate.getBoolean(key, defValue)
    } catch (throwable: Throwable) {
        Log.e("getBoolean [$key] error. Fallback to defValue", throwable)
        defValue
    }

    /**
     * Evaluating to Unit in the catch keeps the expression body matching the interface's void
     * method, and registerOnSharedPreferenceChangeListener does the same.
     */
    public override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) = try {
        delegate.unregisterOnSharedPreferenceChangeListener(listener)
    } catch (throwable: Throwable) {
        Log.e("unregisterOnSharedPreferenceChangeListener error", throwable)
        Unit
    }

    public override fun getInt(key: String?, defValue: Int): Int = try {
        delegate.getInt(key, defValue)
    } catch (throwable: Throwable) {
        Log.e("getInt [$key] error. Fallback to defValue", throwable)
        defValue
    }

    /**
     * Reads the delegate's getAll through the property; the fallback is a new empty map, not a
     * view of stored data.
     */
    public override fun getAll(): Map<String, *> = try {
        delegate.all
    } catch (throwable: Throwable) {
        Log.e("getAll error. Return empty map", throwable)
        emptyMap<String, Any>()
    }

    public override fun edit(): SharedPreferences.Editor = delegate.edit()

    public override fun getLong(key: String?, defValue: Long): Long = try {
        delegate.getLong(key, defValue)
    } catch (throwable: Throwable) {
        Log.e("getLong error. Fallback to defValue", throwable)
        defValue
    }

    public override fun getFloat(key: String?, defValue: Float): Float = try {
        delegate.getFloat(key, defValue)
    } catch (throwable: Throwable) {
        Log.e("getFloat error. Fallback to defValue", throwable)
        defValue
    }

    /**
     * On failure returns the caller's own defValues set, which may be null.
     */
    public override fun getStringSet(key: String?, defValues: MutableSet<String>?): MutableSet<String>? = try {
        delegate.getStringSet(key, defValues)
    } catch (throwable: Throwable) {
        Log.e("getStringSet error. Fallback to defValues", throwable)
        defValues
    }

    public override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) = try {
        delegate.registerOnSharedPreferenceChangeListener(listener)
    } catch (throwable: Throwable) {
        Log.e("registerOnSharedPreferenceChangeListener error", throwable)
        Unit
    }

    public override fun getString(key: String?, defValue: String?): String? = try {
        delegate.getString(key, defValue)
    } catch (throwable: Throwable) {
        Log.e("getString error. Fallback to defValue", throwable)
        defValue
    }

}
