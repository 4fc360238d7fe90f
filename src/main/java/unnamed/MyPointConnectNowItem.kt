package unnamed

import android.view.View
import androidx.databinding.DataBindingUtil
import com.norvitix.android.R

class MyPointConnectNowItem(private val payload: PayloadModel) : BaseRecyclerItem() {

    override fun onBindViewHolder(holder: BaseViewHolder) {
        bindHolder(holder as Holder)
    }

    override fun onCreateViewHolder(itemView: View): BaseViewHolder {
        return createHolder(itemView)
    }

    override fun getLayoutId(): Int = R.layout.layout_my_point_connect_now

    protected open fun createHolder(itemView: View) = Holder(DataBindingUtil.bind(itemView))

    protected open fun bindHolder(holder: Holder?) {
        holder?.bind(payload)
    }


    inner class Holder(private val binding: MyPointConnectNowBinding?) : BaseViewHolder(binding?.root) {
        fun bind(payload: PayloadModel) {
            binding?.setPayload(payload)
        }
    }
}
