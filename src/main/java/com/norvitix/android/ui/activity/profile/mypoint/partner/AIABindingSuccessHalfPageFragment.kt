/*
 * Shows the half-page variant placed in the bottom sheet, bound to the same activity-scoped
 * AIABindingSuccessViewModel as the full page. Unlike the full page, it sets pointType
 * synchronously. A click always closes the activity, and copies btn1Url to the clipboard first
 * only when it is non-empty.
 */
package com.norvitix.android.ui.activity.profile.mypoint.partner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.profile.mypoint.partner.viewmodel.AIABindingSuccessViewModel

import unnamed.ClipboardUtils
import unnamed.FragmentAiaBindingSuccesHalfPageBinding

class AIABindingSuccessHalfPageFragment : NorviTixSuperFragment() {

    private lateinit var binding: FragmentAiaBindingSuccesHalfPageBinding
    /**
     * Lazy, so seeding runs once per fragment instance, when onCreateView first reads it; a
     * re-created fragment seeds the shared instance again.
     */
    private val viewModel: AIABindingSuccessViewModel? by lazy {
        activity?.run {
            ViewModelProvider(this).get(AIABindingSuccessViewModel::class.java).apply {
                this.bannerTitle.postValue(arguments?.getString(AIABindingSuccessActivity.KEY_SUCCESS_TITLE))
                this.bannerText.postValue(arguments?.getString(AIABindingSuccessActivity.KEY_SUCCESS_DESC))
                // getInt yields 0 when the partnerId key is missing; setting value directly
                // requires the main thread.
                this.pointType.value = arguments?.getInt("partnerId")
                this.clickListener.value = View.OnClickListener {
                    if (this.btn1Url.value.isNullOrEmpty()) {
                        this@run.onBackPressed()
                    } else {
                        ClipboardUtils.copyText(this@run, this.btn1Url.value)
                        this@run.onBackPressed()
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, rootViewLayoutId, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // Also exposes the inflated root through the inherited rootView, which the full-page
        // fragment does not set.
        rootView = binding.root
        initView()
        return binding.root
    }

    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_aia_binding_succes_half_page
    }

    override fun initView() {}
    override fun loadData() {}
}
