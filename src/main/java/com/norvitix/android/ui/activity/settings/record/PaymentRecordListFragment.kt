/*
 * Shows payment history page by page in a list backed by PaymentRecordViewModel. The view model's
 * paymentHistory LiveData feeds showPaymentHistory, which appends each page to viewModel.payments
 * and tells the adapter where rows were inserted. The adapter gets the same view model, so
 * payments is the shared state behind every row. An empty first response shows an empty-result
 * page, and errorCode hides the loading view and shows a toast. The view model is created in
 * onCreate, before onCreateView builds the binding and adapter that depend on it.
 */
package com.norvitix.android.ui.activity.settings.record

import unnamed.DensityUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.R
import com.norvitix.android.network.models.ORPaymentHistoryResponse
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.sr1.list.NoResultType
import unnamed.FragmentPaymentRecordBinding
import unnamed.PaymentRecordAdapter

class PaymentRecordListFragment : NorviTixSuperFragment() {

    lateinit var binding: FragmentPaymentRecordBinding
    /**
     * Set in onCreate; binding and adapter are set in onCreateView and initView, and reading any
     * of them earlier throws.
     */
    lateinit var viewModel: PaymentRecordViewModel
    lateinit var adapter: PaymentRecordAdapter

    companion object {
        @JvmStatic
        fun create(extras: Bundle?) =
            PaymentRecordListFragment().apply {
                // Null extras leave the fragment without arguments, so initView skips the
                // theme-list padding.
                arguments = extras
            }

        const val LOADING_HIDDEN = View.GONE

        /**
         * Takes the fragment explicitly; a null response does nothing, so the loading view stays
         * shown.
         */
        private fun showPaymentHistory(
            fragment: PaymentRecordListFragment,
            paymentHistoryResponse: ORPaymentHistoryResponse?,
        ) {
            paymentHistoryResponse?.let {
                fragment.showLoadingView(LOADING_HIDDEN)

                // The empty page appears only while the adapter has no rows; later pages go to the
                // else branch.
                if (it.data.isNullOrEmpty() && fragment.adapter.itemCount == 0) {
                    fragment.showErrorPage(
                        R.id.container,
                        NoResultType.EMPTY_MY_PAYMENT_RECORD,
                        null
                    )
                } else {
                    // New rows are appended after the records, so the record count before adding
                    // marks where they begin. The loading row, if any, sits after them.
                    val startPos: Int = fragment.viewModel.payments.size

                    fragment.viewModel.payments.addAll(paymentHistoryResponse.data)
                    fragment.adapter.notifyItemRangeInserted(startPos, paymentHistoryResponse.data.size)
                    // A later page is requested by the loading row, which goes once the last page is in.
                    if (startPos > 0 && fragment.adapter.itemCount == fragment.viewModel.payments.size) {
                        fragment.adapter.notifyItemRemoved(fragment.viewModel.payments.size)
                    }
                }
            }
        }
    }

    override fun getRootViewLayoutId() = R.layout.fragment_payment_record

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider scopes the view model to this fragment, so it outlives configuration
        // changes while the fragment lives.
        viewModel = ViewModelProvider(this).get(PaymentRecordViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding =  DataBindingUtil.inflate(
            inflater,
            getRootViewLayoutId(),
            container,
            false
        )

        // Lets the layout's bindings observe LiveData in the view model.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // Runs after inflation because initView reads binding.
        initView()

        return binding.root
    }

    override fun initView() {
        rootView = binding.root
        initLoadingView()

        // Stays visible until a response or an error hides it.
        showLoadingView(View.VISIBLE)

        adapter = PaymentRecordAdapter(viewModel)

        binding.recyclerView.run {
            adapter = this@PaymentRecordListFragment.adapter
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            addItemDecoration(DividerItemDecoration(context, RecyclerView.VERTICAL))
        }

        // Observing with viewLifecycleOwner ends these observers when the view is destroyed, so a
        // recreated view doesn't stack duplicates.
        viewModel.paymentHistory.observe(viewLifecycleOwner) {
            showPaymentHistory(this, it)
        }

        viewModel.errorCode.observe(viewLifecycleOwner) {
            showLoadingView(LOADING_HIDDEN)
            Toast.makeText(context,
                getString(R.string.empty_api_error_message, it),
                Toast.LENGTH_SHORT).show()
        }

        val extras = arguments

        // Only for the theme-list launch: 16dp side padding and a bottom padding from the
        // bottom-bar margin dimension.
        if (extras?.getBoolean("isFromOrPayThemeList", false) == true) {
            val DEFAULT_PADDING_VALUE = 16f
            val defaultPaddingPixelSize =
                DensityUtils.dpToPx(resources, DEFAULT_PADDING_VALUE)

            binding.recyclerView.setPadding(
                defaultPaddingPixelSize,
                0,
                defaultPaddingPixelSize,
                resources.getDimension(
                    R.dimen.or_pay_theme_list_bottom_bar_margin_bottom)
                    .toInt())
        }
    }

    override fun loadData() {

    }
}
