/*
 * Wraps a sign-in button binding as a RecyclerView row. The create method inflates the binding and
 * sets the parent's context as lifecycle owner when that context is one. The init block then gives
 * the button a default icon if it lacks one, and bind later hands each SignInData to the binding.
 */
package unnamed

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.JvmStatic

class SignInButtonViewHolder(val button: SignInButtonBinding): RecyclerView.ViewHolder(button.root) {

    init {
        // Builds a default icon only when the binding has none. Both colours use lgy, and the size
        // is 44dp, left unconverted because the icon factory takes dp.
        if (button.buttonIcon == null) {
            val color = ContextCompat.getColor(button.root.context, com.norvitix.mpsdk.R.color.lgy)
            val size = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_PX, 44f, button.root.context.resources.displayMetrics
            );
            button.buttonIcon = IconFactory.createIcon(
                iconStyle = 1,
                buttonWidthDp = size, buttonHeightDp = size,
                primaryColor = color, secondaryColor = color
            )
        }
    }

    /**
     * The default icon is set once at construction, so rebinding a reused holder only changes the
     * data.
     */
    fun bind(data: SignInOptions.SignInData) {
        button.setData(data)
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): SignInButtonViewHolder {
            val binding: SignInButtonBinding = SignInButtonBinding.inflateInto(LayoutInflater.from(parent.context), parent, false)
            // A context that is not a LifecycleOwner sets null, leaving LiveData expressions in
            // the binding unobserved.
            binding.setLifecycleOwner(parent.context as? LifecycleOwner)
            return SignInButtonViewHolder(binding)
        }
    }
}
