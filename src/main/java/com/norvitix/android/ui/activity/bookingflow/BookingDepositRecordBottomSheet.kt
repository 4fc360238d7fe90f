/*
 * Shows a bottom sheet with a title and a list of deposit records, read from a
 * BookingDepositRecordInfoModel passed in the fragment arguments. newInstance attaches the bundle,
 * and onCreateView inflates and stores the binding. onStart then styles the sheet and fills the
 * adapter, so the binding must already exist when onStart runs.
 */
package com.norvitix.android.ui.activity.bookingflow

import unnamed.CommonUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvitix.android.R
import com.norvitix.android.network.models.BookingDepositRecordInfoModel
import com.norvitix.android.ui.activity.base.NorviTixSuperBottomSheetDialogFragment
import unnamed.BookingDepositRecordAdapter
import unnamed.DialogBookingDepositRecordBinding
import unnamed.DisplayUtil

class BookingDepositRecordBottomSheet : NorviTixSuperBottomSheetDialogFragment() {
    companion object {
        /**
         * The bundle is stored unchanged. Content only appears if it holds a
         * BookingDepositRecordInfoModel under the key "bookingDepositInfoModel". A null bundle
         * yields an empty sheet.
         */
        fun newInstance(bundle: Bundle?): BookingDepositRecordBottomSheet {
            return BookingDepositRecordBottomSheet().apply {
                arguments = bundle
            }
        }
    }

    private lateinit var binding: DialogBookingDepositRecordBinding

    /**
     * Created once per fragment instance, so the same adapter and its list outlive any recreated
     * view and are reattached in setupBottomSheet.
     */
    private val adapter = BookingDepositRecordAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DialogBookingDepositRecordBinding.inflate(inflater, container, false)
        // Binds data-binding updates to the view's lifecycle rather than the fragment's.
        binding.setLifecycleOwner(viewLifecycleOwner)
        this.binding = binding
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Both steps run on every onStart, so styling and list population repeat each time the
        // sheet starts.
        setupBottomSheet()

        populateFromArguments()
    }

    private fun setupBottomSheet() {
        // The safe calls skip the transparent background if there is no dialog, window or
        // design_bottom_sheet view.
        dialog?.window?.findViewById<View?>(R.id.design_bottom_sheet)
            ?.setBackgroundColor(resources.getColor(R.color.transparent))

        // Example: a 48px navigation bar plus a 24px status bar, with 30dp at 2x density (60px),
        // gives a sheet height of 132f.
        val navigationBarHeight = DisplayUtil.getNavigationBarHeight(binding.root.context)
        val statusBarHeight = DisplayUtil.getStatusBarHeight(binding.root.context)

        // Reserve room for the system bars plus a 30dp margin
        binding.setSheetHeight(
            (navigationBarHeight + statusBarHeight).toFloat() +
                    CommonUtils.dpToPx(binding.root.context, 30)
        )

        binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter
    }

    private fun populateFromArguments() {
        // If the arguments or the key are missing, nothing is set and the title and list stay
        // empty.
        val bookingDepositInfoModel = arguments?.getParcelable<BookingDepositRecordInfoModel>("bookingDepositInfoModel")
        if (bookingDepositInfoModel != null) {
            binding.setTitle(bookingDepositInfoModel.title)
            adapter.submitList(bookingDepositInfoModel.records)
        }
    }
}
