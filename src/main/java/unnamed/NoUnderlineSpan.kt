/*
 * Pipeline over any subject, with five phases declared in this order: before, state, transform,
 * render, send.
 */
package unnamed

class NoUnderlineSpan(private val developmentMode: Boolean=false)
    :PhasedPipeline<Any,PhaseContext>(before, state, transform, render, send){

        /**
         * Development mode is off unless the constructor is given true.
         */
        override fun isDevelopmentMode(): Boolean {
            return developmentMode
        }

        companion object {
            val before : Phase = Phase("Before")
            val state : Phase = Phase("State")
            val transform : Phase = Phase("Transform")
            val render : Phase = Phase("Render")
            val send : Phase = Phase("Send")
        }
}
