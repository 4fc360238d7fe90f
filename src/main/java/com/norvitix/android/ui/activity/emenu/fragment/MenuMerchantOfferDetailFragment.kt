package com.norvitix.android.ui.activity.emenu.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.emenu.viewModel.MenuMerchantOfferDetailViewModel
import unnamed.FragmentMenuMerchantOfferDetailBinding

/**
 * 折扣券详情
 */
class MenuMerchantOfferDetailFragment: NorviTixSuperFragment() {

    companion object {
        /**
         * Passed to showLoadingView in place of View.VISIBLE once loading has finished.
         */
        const val ALT_STATE = 8

        /**
         * A null bundle is accepted, but then loadData finds no arguments and requests nothing.
         */
        fun newInstance(bd: Bundle?): MenuMerchantOfferDetailFragment {
            val dialog = MenuMerchantOfferDetailFragment()
            dialog.arguments = bd
            return dialog
        }
    }

    /**
     * Taken from the host activity's ViewModelProvider, so the instance is shared with that
     * activity. If the fragment is not attached on first access, the lazy delegate caches null and
     * every later use is skipped.
     */
    val viewModel: MenuMerchantOfferDetailViewModel? by lazy {
        activity?.let { ViewModelProvider(it).get(MenuMerchantOfferDetailViewModel::class.java) }
    }

    private lateinit var binding: FragmentMenuMerchantOfferDetailBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // The view model and lifecycle owner are set on the binding before initView, so layout
        // expressions can follow the view model's LiveData.
        binding = DataBindingUtil.inflate<FragmentMenuMerchantOfferDetailBinding>(inflater, rootViewLayoutId, container, false)
            .apply {
                viewModel = this@MenuMerchantOfferDetailFragment.viewModel
                lifecycleOwner = this@MenuMerchantOfferDetailFragment
            }

        rootView = binding.root

        initView()

        return binding.root
    }

    override fun getRootViewLayoutId(): Int = R.layout.fragment_menu_merchant_offer_detail

    override fun initView() {
        // Observers are registered only when a view model was obtained.
        viewModel?.also {
            observeViewModel()
        }
    }

    /**
     * A missing referenceId becomes an empty string and a missing orPoiId reads as 0; the region
     * and the class's simple name go along with the request.
     */
    override fun loadData() {

        arguments?.also {
            val referenceID = it.getString("referenceId") ?: ""
            val orPoiIFd = it.getInt("orPoiId")

            viewModel?.fetchMenuOfferDetail(referenceID, orPoiIFd, mRegionID, this@MenuMerchantOfferDetailFragment::class.java.simpleName)
        }
    }

    private fun observeViewModel() {
        viewModel?.isLoading?.observe(viewLifecycleOwner) {
            updateLoading(it)
        }

        viewModel?.hasError?.observe(viewLifecycleOwner) { isError->
            onErrorStateChanged(isError)
        }
    }

    private fun updateLoading(isLoading: Boolean) {
        if (isLoading)
            showLoadingView(View.VISIBLE)
        else
            showLoadingView(ALT_STATE)
    }

    /**
     * Only a true value acts, and only when errorCode holds a message; the retry action reruns
     * loadData with the same arguments.
     */
    private fun onErrorStateChanged(isError: Boolean) {
        if (isError)
            viewModel?.also {
                it.errorCode?.value?.also { msg ->
                    showConnectionError(msg) {
                        loadData()
                    }
                }
            }
    }
}
