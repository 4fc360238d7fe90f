/*
 * Shows the three-entry menu for EditPasswordActivity through a data-bound layout backed by
 * EditPasswordCategoryViewModel. onCreate creates the view model and seeds it from the arguments.
 * inflateView then binds the view model into the layout, and initView attaches one click action to
 * each entry. onResume puts back the host's menu title each time the menu shows again. The code
 * casts its activity to EditPasswordActivity, so it only works inside that host.
 */
package com.norvitix.android.ui.activity.member

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import kotlin.jvm.JvmStatic
import unnamed.FragmentEditPasswordCategoryBinding

class EditPasswordCategoryFragment : NorviTixSuperFragment() {

    companion object {
        /**
         * The actions come from the host. They are kept only in fields of this instance, and
         * arguments holds just the extras, so a copy the system recreates takes the host's own
         * actions in initView.
         */
        @JvmStatic
        fun newInstance(
            extras: Bundle?,
            firstOption: View.OnClickListener,
            secondOption: View.OnClickListener,
            thirdOption: View.OnClickListener
        ): EditPasswordCategoryFragment {

            return EditPasswordCategoryFragment().apply {
                firstClickListener = firstOption
                secondClickListener = secondOption
                thirdClickListener = thirdOption
                arguments = extras
            }
        }
    }


    /**
     * These stay null unless set by newInstance; initView then uses the host's actions.
     */
    private var firstClickListener: View.OnClickListener? = null
    private var secondClickListener: View.OnClickListener? = null
    private var thirdClickListener: View.OnClickListener? = null

    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_edit_password_category
    }

    private lateinit var binding: FragmentEditPasswordCategoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // inflateView reads viewModel, so it has to be set here first; reading the lateinit field
        // any earlier would throw.
        viewModel = ViewModelProvider(this)[EditPasswordCategoryViewModel::class.java]
        viewModel.countryId = mCountryId
        // If the key is missing, getBoolean returns false. If arguments is null, the value is
        // null, and the icon mapping treats null like true and shows the arrow.
        viewModel.hasPassword.value = arguments?.getBoolean(EditPasswordActivity.EXTRA_HAS_PASSWORD)
    }

    override fun inflateView(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): View {
        // The view is inflated with attach set to false, whatever attachToRoot is, and is cast to
        // the generated binding type for this layout.
        val view = DataBindingUtil.inflate<ViewDataBinding>(inflater, rootViewLayoutId, root, false) as FragmentEditPasswordCategoryBinding
        view.viewModel = viewModel
        // Using the view's lifecycle means LiveData changes reach the layout only while this view
        // exists.
        view.lifecycleOwner = viewLifecycleOwner

        binding = view
        return view.root
    }

    override fun initView() {
        // This cast throws a ClassCastException if the fragment is placed in any other activity.
        val host = activity as EditPasswordActivity
        binding.firstOption.setOnClickListener(firstClickListener ?: View.OnClickListener { host.showEditPasswordFragment() })
        binding.secondOption.setOnClickListener(secondClickListener ?: View.OnClickListener { host.showBiometricLoginSetting() })
        binding.thirdOption.setOnClickListener(thirdClickListener ?: View.OnClickListener { host.startAccountDeletion() })
    }

    override fun loadData() {

    }

    override fun onResume() {
        super.onResume()

        (activity!! as EditPasswordActivity).setPasswordTitle()
    }

    lateinit var viewModel: EditPasswordCategoryViewModel
}
