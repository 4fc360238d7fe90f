/*
 * Adapter that inflates one function-item layout per holder and hands each bound FunctionItem
 * straight to the holder's bind method; position plays no part in binding.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.ss.ugc.android.editor.base.functions.FunctionItem
import com.ss.ugc.android.editor.bottom.R

class FunctionItemAdapter(val activity: FragmentActivity) :
    FunctionItemBaseAdapter<FunctionItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FunctionItemViewHolder {
        // The view is inflated with attachToRoot false, so the parent only supplies layout params
        // and the adapter's container attaches it later.
        return FunctionItemViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.editor_bottom_holder_function_item, parent, false)
        )
    }

    override fun onBindItem(position: Int, holder: FunctionItemViewHolder, item: FunctionItem) {
        holder.bind(item)
    }
}
