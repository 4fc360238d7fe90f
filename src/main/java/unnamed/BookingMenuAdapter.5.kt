/*
 * Turns a LiveData-held list of booking menu models into RecyclerView rows, each built from a
 * data-binding layout. Creating a row inflates the layout and wraps its binding in a holder.
 * Binding a row casts the holder back, looks up the model at that position and pushes its values
 * and the shared dataSource into the binding. The list is read from the LiveData at every call, so
 * the row count and bound rows follow whatever value it holds at that moment.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.R
import com.norvitix.android.network.models.BookingMenuModel

class BookingMenuAdapter(private val menus: MutableLiveData<MutableList<BookingMenuModel>>, private val dataSource: AbstractData) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // The cast holds because onCreateViewHolder only ever returns BookingMenuViewHolder.
    bindMenuItem(holder as BookingMenuAdapter.BookingMenuViewHolder, position)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
      createBookingMenuViewHolder(parent, viewType)

  override fun getItemCount(): Int {
    // A LiveData with no value yet gives zero rows instead of failing.
    return menus?.value?.size ?: 0
  }

  fun createBookingMenuViewHolder(parent: ViewGroup, viewType: Int): BookingMenuViewHolder {
    // attachToRoot is false because RecyclerView attaches the row view itself.
    val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.item_booking_edit_menu, parent, false) as BookingEditMenuBinding
    return BookingMenuViewHolder(binding)
  }

  fun bindMenuItem(viewHolder: BookingMenuAdapter.BookingMenuViewHolder, position: Int) {
    val menuModel: BookingMenuModel? = menus?.value?.get(position)
    // A null entry in the list leaves the holder with whatever it showed before.
    menuModel?.let {
      viewHolder.bind(menuModel, position)
    }
  }


  inner class BookingMenuViewHolder : RecyclerView.ViewHolder {
    private val binding: BookingEditMenuBinding

    constructor(view: BookingEditMenuBinding) : super(view.root) {
      this.binding = view
    }

    fun bind(menuModel: BookingMenuModel, position: Int) {
      binding.run {
        // The quantity is shown with an "x" suffix, so a quantity of 3 displays as "3x".
        setQuantityText("${menuModel.quantity}x")
        setPriceTag(menuModel.totalPriceTag)
        setTitle(menuModel.title)
        setPosition(position)
        // Every row receives the same dataSource as its view model.
        setViewModel(dataSource)
      }
    }
  }
}
