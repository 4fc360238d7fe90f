package unnamed

/**
 * Drives the verify_free_text_container input (code field and continue button): the continue
 * button hands the typed code to the listener; clear empties the field.
 */
class CodeInputHelper {

    fun interface OnCodeEnteredListener {
        fun onCodeEntered(code: String?)
    }

    private var binding: VerifyFreeTextBinding? = null

    fun bind(binding: VerifyFreeTextBinding?, listener: OnCodeEnteredListener) {
        this.binding = binding
        binding?.let { b ->
            b.button.setOnClickListener { listener.onCodeEntered(b.editText.text?.toString()) }
        }
    }

    fun clear() {
        binding?.editText?.setText("")
    }
}
