/*
 * Holds a context, optional texts and a confirm/cancel callback, built directly or through the
 * chained Builder, whose build() copies the builder's current fields into a new read-only
 * ButtonConfig.
 */
package unnamed

import android.content.Context

class ButtonConfig(
    val context: Context,
    val title: String? = null,
    val message: String? = null,
    val buttonText: String? = null,
    val listener: ButtonListener? = null
) {
    interface ButtonListener {
        fun onConfirm()
        fun onCancel()
    }

    class Builder(val context: Context) {
        var title: String? = null
        var message: String? = null
        var buttonText: String? = null
        var listener: ButtonListener? = null

        fun title(title: String?): Builder {
            this.title = title
            return this
        }

        fun message(message: String?): Builder {
            this.message = message
            return this
        }

        fun buttonText(buttonText: String?): Builder {
            this.buttonText = buttonText
            return this
        }

        /**
         * Unlike the other setters, this one takes a non-null listener, so a listener can be set
         * here but never cleared back to null.
         */
        fun listener(listener: ButtonListener): Builder {
            this.listener = listener
            return this
        }

        fun build(): ButtonConfig {
            return ButtonConfig(context, title, message, buttonText, listener)
        }
    }
}
