/*
 * Shows the full-page variant of the success screen and binds its layout to an
 * AIABindingSuccessViewModel scoped to the host activity, so both page variants share one
 * instance. On first access the view model is seeded from the arguments. It also gets a click
 * handler that copies btn1Url to the clipboard and then closes the activity.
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
import unnamed.FragmentAiaBindingSuccessFullPageBinding

class AIABindingSuccessFullPageFragment : NorviTixSuperFragment() {

    private lateinit var binding: FragmentAiaBindingSuccessFullPageBinding

    /**
     * Null when the fragment is not attached. The title, text and pointType reach the view model
     * later, on the main thread, through postValue, while the click listener is set at once.
     */
    private val viewModel: AIABindingSuccessViewModel? by lazy {
        activity?.run {
            ViewModelProvider(this).get(AIABindingSuccessViewModel::class.java).apply {
                bannerTitle.postValue(arguments?.getString(AIABindingSuccessActivity.KEY_SUCCESS_TITLE))
                bannerText.postValue(arguments?.getString(AIABindingSuccessActivity.KEY_SUCCESS_DESC))
                pointType.postValue(arguments?.getInt("partnerId"))
                clickListener.value = View.OnClickListener {
                    // A null btn1Url makes the click do nothing.
                    btn1Url.value?.let { url ->
                        ClipboardUtils.copyText(this@run, url)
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
        initView()
        return binding.root
    }

    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_aia_binding_success_full_page
    }

    override fun initView() {}

    override fun loadData() {}
}
