/*
 * Shows the privacy settings screen. The ViewModel is created in onCreate, bound into the layout
 * in onCreateView, and observed in initView once the view exists. A non-null settings value hides
 * the loading view. Error values show a connection error whose retry runs the callback stored with
 * the error. A policy URL event opens the link through the host activity. loadData starts loading
 * by passing the current context to the ViewModel.
 */
package com.norvitix.android.ui.activity.settings.privacy

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import unnamed.UrlOpener
import unnamed.FragmentPrivacySettingBinding

class PrivacySettingFragment : NorviTixSuperFragment() {
    lateinit var viewModel: PrivacySettingViewModel
    lateinit var binding: FragmentPrivacySettingBinding

    companion object {
        const val DEFAULT_VALUE = 8

        @JvmStatic
        fun newInstance(bundle: Bundle?): PrivacySettingFragment {
            return PrivacySettingFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ViewModelProvider(this) scopes the ViewModel to this fragment. It must be set here
        // because onCreateView binds it to the layout.
        viewModel = ViewModelProvider(this).get(PrivacySettingViewModel::class.java).apply {
            separatorState = mCountryId
            regionId = mRegionID
            // This observer uses the fragment as lifecycle owner, not the view, so it is
            // registered once per fragment instance. An event that arrives while there is no
            // activity is dropped.
            policyUrlEvent.observe(this@PrivacySettingFragment, Observer { message ->
                activity?.let { UrlOpener.openUrl(it, message) }
            })
        }

    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, rootViewLayoutId, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        rootView = binding.clSetting
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun initView() {
        // The loading view stays visible until settingsLiveData emits a non-null value. Errors do
        // not hide it.
        showLoadingView(View.VISIBLE)
        binding.tvPrivacyContent0.movementMethod = LinkMovementMethod.getInstance()
        binding.rvPrivacySettings.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        with(viewModel) {

            settingsLiveData.observe(viewLifecycleOwner, Observer {
                if (it != null) {
                    showLoadingView(View.GONE)
                }

            })

            errorCodeLiveData.observe(viewLifecycleOwner, Observer {
                val (code, function) = it
                // A code of 0 is ignored. Any other code shows the error, and its retry reruns
                // whatever the paired lambda holds.
                if (code != 0) {
                    showConnectionError(code) { function.invoke() }

                }
            })

            exceptionLiveData.observe(viewLifecycleOwner, Observer {
                val (_, function) = it
                // An exception has no status code, so -1 is passed. Only the retry lambda is used
                // and the exception itself is not shown.
                showConnectionError(-1) { function.invoke() }
            })
        }
    }

    override fun loadData() {
        viewModel.getJSHierarchy(context)
    }

    override fun getRootViewLayoutId(): Int = R.layout.fragment_privacy_setting
}
