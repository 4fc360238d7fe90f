/*
 * Builds styled prompt toasts of three kinds (positive, neutral, negative) through static
 * factories and shows them through a replaceable ToastHook. A factory only captures the context,
 * text, duration and kind, and nothing is displayed until show() is called. show() drops calls
 * that have a null context or null or empty text. It then hands the data to the installed hook,
 * or, when no hook is set, to the built-in implementation, which posts a plain Android Toast. The
 * hook comes from the app-launch handler passed to setAppLaunchHandler, either straight away or
 * through the hook delegate's lambda.
 */
package com.ss.android.ugc.tools.view.widget

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import com.ss.android.ugc.tools.launcher.IAppLaunchHandler
import com.ss.android.ugc.utils.LazySet

/**
 * Toast封装工具类，固定规范提示类Toast的风格
 * 同时需要考虑业务方对展示做特殊化的hook拦截
 */
class CukaieToast private constructor(
    private val context: Context?,
    private val content: String?, private val duration: Int, private val type: Int
) {

    companion object {

        /**
         * Kind codes are passed as type to the hook so that a custom hook can style each kind; the
         * built-in implementation ignores them.
         */
        private const val POSITIVE = 1
        private const val NEGATIVE = 2
        private const val NEUTRAL = 3

        private var hookDelegate = LazySet<ToastHook?> {
            appLaunchHandler?.getToastHook()
        }

        @JvmField
        internal var appLaunchHandler: IAppLaunchHandler? = null
        /**
         * Reads and writes go through hookDelegate, whose initializer asks appLaunchHandler for
         * its hook.
         */
        private var hook: ToastHook? by hookDelegate

        @JvmStatic
        @JvmOverloads
        fun makePositiveToast(
            context: Context?,
            content: String?,
            duration: Int = Toast.LENGTH_SHORT
        ): CukaieToast {
            return CukaieToast(context, content, duration, POSITIVE)
        }

        @JvmStatic
        @JvmOverloads
        fun makePositiveToast(
            context: Context?,
            @StringRes id: Int,
            duration: Int = Toast.LENGTH_SHORT
        ): CukaieToast {
            // With a null context the text resolves to null, so calling show() on the result does
            // nothing.
            return makePositiveToast(context, context?.getString(id), duration)
        }

        @JvmStatic
        @JvmOverloads
        fun makeNeutralToast(
            context: Context?,
            content: String?,
            duration: Int = Toast.LENGTH_SHORT
        ): CukaieToast {
            return CukaieToast(context, content, duration, NEUTRAL)
        }

        @JvmStatic
        @JvmOverloads
        fun makeNeutralToast(
            context: Context?,
            @StringRes id: Int,
            duration: Int = Toast.LENGTH_SHORT
        ): CukaieToast {
            return makeNeutralToast(context, context?.getString(id), duration)
        }

        @JvmStatic
        @JvmOverloads
        fun makeNegativeToast(
            context: Context?,
            content: String?,
            duration: Int = Toast.LENGTH_SHORT
        ): CukaieToast {
            return CukaieToast(context, content, duration, NEGATIVE)
        }

        @JvmStatic
        @JvmOverloads
        fun makeNegativeToast(
            context: Context?,
            @StringRes id: Int,
            duration: Int = Toast.LENGTH_SHORT
        ): CukaieToast {
            return makeNegativeToast(context, context?.getString(id), duration)
        }

        /**
         * With delay false, the handler's hook is fetched at once and stored, but only if it is
         * non-null; with delay true, only the handler is stored.
         */
        internal fun setAppLaunchHandler(handler: IAppLaunchHandler, delay: Boolean) {
            appLaunchHandler = handler
            if (!delay) {
                val toastHook = handler.getToastHook()
                if (toastHook != null) {
                    hook = toastHook
                }
            }
        }
    }

    interface ToastHook {

        fun hookToastShow(context: Context?, content: String?, duration: Int, type: Int)
    }

    private object ToastHookImpl : ToastHook {

        override fun hookToastShow(
            context: Context?,
            content: String?,
            duration: Int,
            type: Int
        ) {
            if (context != null && !content.isNullOrEmpty()) {
                Toast.makeText(context, content, duration).show()
            }
        }
    }

    fun show() {
        // Because of this guard, hooks never receive a null context or empty text.
        if (context != null && !content.isNullOrEmpty()) {
            (hook ?: ToastHookImpl).hookToastShow(
                context,
                content,
                duration,
                type
            )
        }
    }

}
