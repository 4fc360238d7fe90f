package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The level rewards of the booking-standing overview: one slider row per reward text the server
 * sends (HTML, shown in the row's WebView).
 */
class BookingStandingAdapter(private val rewards: List<String>) : RecyclerView.Adapter<BookingStandingAdapter.Holder>() {

    class Holder(val binding: BookingStandingSliderItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(BookingStandingSliderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.webView.loadDataWithBaseURL(null, rewards[position], "text/html", "utf-8", null)
    }

    override fun getItemCount(): Int = rewards.size
}
