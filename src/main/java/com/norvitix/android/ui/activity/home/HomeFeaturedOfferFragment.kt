/*
 * Shows the featured coupon list from HomeFeaturedOfferViewModel through data-binding observables.
 * onCreateView registers three property callbacks. couponList sets the offer list's adapter,
 * isLoading shows or hides the loading view, and isEmpty tells the parent to drop the
 * FeaturedCoupons section. Every callback is recorded and then removed in onDestroyView, because
 * the view model can outlive the view. setSearchQuery sends a query to the view model through the
 * binding.
 */
package com.norvitix.android.ui.activity.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModelProvider
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.home.viewmodel.HomeFeaturedOfferViewModel
import unnamed.MultiTypeAdapter
import unnamed.HomeFeaturedOfferBinding

class HomeFeaturedOfferFragment :
    NorviTixSuperFragment() {

    /**
     * Null until onCreateView runs. setSearchQuery reaches the view model through it and does
     * nothing while it is null.
     */
    private var binding: HomeFeaturedOfferBinding? = null

    /**
     * Holds each observable with the callback registered on it, so onDestroyView can detach
     * exactly those callbacks.
     */
    private val propertyCallbacks =
        mutableListOf<Pair<Observable, Observable.OnPropertyChangedCallback>>()

    /**
     * Registers the callback and records it in one step. Any callback registered this way is
     * therefore undone in onDestroyView.
     */
    private fun Observable.addTrackedCallback(callback: Observable.OnPropertyChangedCallback) {
        addOnPropertyChangedCallback(callback)
        propertyCallbacks.add(this to callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val nonNullBinding = HomeFeaturedOfferBinding.inflate(
            inflater, container, false
        )
        binding = nonNullBinding
        nonNullBinding.lifecycleOwner = viewLifecycleOwner
        // The view model is scoped to the fragment, so it survives view recreation. Callbacks left
        // on it would keep the old binding alive.
        val viewModel = ViewModelProvider(this).get(HomeFeaturedOfferViewModel::class.java)
        viewModel.couponList.addTrackedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Changes that arrive while isActive is false are dropped and are not replayed
                // later.
                if (this@HomeFeaturedOfferFragment.isActive) {
                    (sender as? ObservableField<*>)?.get()?.let {
                        // Only a MultiTypeAdapter is applied. A null value or any other type
                        // leaves the current adapter in place.
                        if (it is MultiTypeAdapter) {
                                nonNullBinding.offerList.adapter = it
                        }
                    }
                }
            }
        })
        viewModel.isLoading.addTrackedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                if (this@HomeFeaturedOfferFragment.isActive) {
                    (sender as? ObservableBoolean)?.get()?.let {
                        // true shows the loading view and false hides it with GONE.
                        showLoadingView(if (it) View.VISIBLE else View.GONE)
                    }
                }
            }
        })
        viewModel.isEmpty.addTrackedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                if (this@HomeFeaturedOfferFragment.isActive) {
                    (sender as? ObservableBoolean)?.get()?.let {
                        // Only true is reported to the parent. A later false never asks for the
                        // section back.
                        if (it) {
                            broadCastToParentView(
                                HomeAdapter.IndexSectionTypeEnum.FeaturedCoupons.ordinal,
                                false
                            )
                        }
                    }
                }
            }
        })
        // The view model is set on the binding after the callbacks are in place. setSearchQuery
        // depends on this field.
        nonNullBinding.viewModel = viewModel
        rootView = nonNullBinding.root
        initView()
        return binding?.root
    }

    override fun onDestroyView() {
        propertyCallbacks.forEach { (observable, callback) ->
            observable.removeOnPropertyChangedCallback(callback)
        }
        // Clearing after removal means a later onCreateView starts with an empty list, so no
        // callback is removed twice.
        propertyCallbacks.clear()
        super.onDestroyView()
    }

    fun setSearchQuery(query: String) {
        // Results do not come back from this call. They arrive through the couponList callback.
        binding?.viewModel?.loadCoupons(query)
    }

    override fun getRootViewLayoutId()= R.layout.fragment_home_featured_offer

    override fun initView() {
    }

    override fun loadData() {
    }
}
