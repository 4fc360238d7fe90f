/*
 * Shows a binding screen for one loyalty partner, built from a PartnerDetailModel parcel passed
 * under "partnerModel", and starts that partner's binding flow when the model's click listener
 * fires. onCreate puts the converted model into PartnerBindViewModel, and onCreateView binds it to
 * the layout. The listener from createPartnerInfo picks a flow by partnerTypeId: a third-party
 * splash followed by a web view, an email-gated connect screen, a ThirdPartyHelper sheet, or a
 * card-binding sheet that leads to the card list. Success comes back through onActivityResult, or
 * through shouldFinish, which onResume checks. Either path sets RESULT_OK on the host activity and
 * finishes it.
 */
package com.norvitix.android.ui.activity.profile.mypoint.partner

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.store.ProfileStore
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.member.payment.BindCardBottomSheet
import com.norvitix.android.ui.activity.member.payment.EditCreditCardListActivity
import com.norvitix.android.ui.activity.settings.AmlConnectActivity
import com.norvitix.android.ui.activity.splashscreen.ThirdPartySplashScreenDialogFragment
import com.norvitix.android.ui.activity.webview.WebViewActivity
import com.norvitix.android.ui.activity.widget.MutableLinkMovementMethod
import com.norvitix.android.ui.enums.GAScreenNameEnum
import com.norvitix.android.ui.enums.ThirdPartyPartnerEnum
import java.io.Serializable
import java.util.Locale
import com.norvitix.android.ui.activity.member.CheckEmailVerificationStatusDelegate
import unnamed.FragmentPartnerBindBinding
import unnamed.AnalyticsTracker
import unnamed.ThirdPartyListener
import unnamed.ThirdPartyHelper
import unnamed.PartnerDetailViewModel
import unnamed.PartnerDetailModel

class PartnerBindFragment : NorviTixSuperFragment(), PartnerHistoryActivity.OnBackListener {
    /**
     * Null until onCreateView inflates the layout, so every access goes through a safe call.
     */
    var binding: FragmentPartnerBindBinding? = null
    /**
     * Created in onCreate, which runs before onCreateView, so the layout is bound to an existing
     * model.
     */
    var viewModel: PartnerBindViewModel? = null
    /**
     * Set to true only by the aia sheet's onComplete. The next onResume then finishes the activity
     * instead of tracking the screen.
     */
    var shouldFinish = false

    override fun getRootViewLayoutId(): Int = R.layout.fragment_partner_bind

    override fun loadData() {

    }

    override fun initView() {
        // Links tapped in the partner description open inside WebViewActivity with the COMMON
        // type, using the tapped URL.
        val textLinkMovementMethod = MutableLinkMovementMethod()
        textLinkMovementMethod.setOnUrlClickListener { v, url ->
            val intent = Intent(v.context, WebViewActivity::class.java)
            intent.putExtra("type", WebViewActivity.WebViewType.COMMON as Serializable)
            intent.putExtra("url", url.toString())
            v.context.startActivity(intent)
        }
        // Attaches nothing if the binding is still null. onCreateView calls this only after
        // inflating.
        binding?.partnerDescription?.movementMethod = textLinkMovementMethod
    }

    override fun onResume() {
        super.onResume()
        if (shouldFinish) {
            // Returns partnerTypeId under "reopen_id". The value is null when the view model holds
            // no result.
            activity?.setResult(Activity.RESULT_OK,
                    Intent().putExtra(
                            "reopen_id", viewModel?.resultLiveData?.value?.partnerTypeId as Serializable?
                    )
            )

            activity?.finish()
        } else {
            trackGaScreen()
        }
    }

    private fun trackGaScreen() {
        // Uses the view model's point type first, then the raw argument parcel, then an empty
        // string. The value is lowercased with the default locale and formatted into the
        // MEMBERSHIPBIND tag pattern, so a type of "AIA" becomes "aia".
        var partnerType = viewModel?.resultLiveData?.value?.partnerMetaData?.membershipPointType
        if (partnerType == null) {
            val environmentInfo = arguments?.getParcelable<Parcelable>("partnerModel") as? PartnerDetailModel
            partnerType = environmentInfo?.partnerModel?.membershipPointType ?: ""
        }
        AnalyticsTracker.getInstance().trackScreen(context,
                String.format(GAScreenNameEnum.MEMBERSHIPBIND.gaTagName, partnerType.lowercase(Locale.getDefault())))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates the layout given by getRootViewLayoutId, without attaching it to the container.
        binding = DataBindingUtil.inflate(inflater, rootViewLayoutId, container, false)

        binding?.run {
            // Lets the layout observe LiveData values such as resultLiveData.
            lifecycleOwner = this@PartnerBindFragment
            setViewModel(this@PartnerBindFragment.viewModel)
            this@PartnerBindFragment.binding = this
        }

        initView()

        return binding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider(this) scopes the model to this fragment. resultLiveData is still
        // rebuilt from the arguments on every onCreate.
        viewModel = ViewModelProvider(this).get(PartnerBindViewModel::class.java).apply {
            savedParcelable = arguments?.getParcelable("partnerModel")
            resultLiveData.value = createPartnerInfo(arguments)
        }
    }

    /**
     * Returns null when there are no arguments or the parcel is not a PartnerDetailModel.
     * Otherwise it converts the model and attaches the click listener.
     */
    private fun createPartnerInfo(bundle: Bundle?): PartnerDetailViewModel? {
        bundle ?: return null
        val environmentInfo = bundle.getParcelable<Parcelable>("partnerModel") as? PartnerDetailModel

        // The listener reads partnerTypeId from the view model at click time, not from
        // environmentInfo.
        return environmentInfo?.toViewModel(View.OnClickListener {
            // The partner's point type decides how the binding is started
            when (viewModel?.resultLiveData?.value?.partnerTypeId) {
                // LG and LUBUDS share the splash-then-web-view flow.
                PartnerDetailModelFactory.PointType.LG.id,
                PartnerDetailModelFactory.PointType.LUBUDS.id -> {
                    showThirdPartySplash(viewModel?.resultLiveData?.value?.partnerTypeId)
                }
                PartnerDetailModelFactory.PointType.AML.id -> {
                    connectPartner()
                }
                // onComplete only marks the fragment for finishing on its next resume. The second
                // listener tracks the screen again.
                ThirdPartyPartnerEnum.aia.id -> {
                    ThirdPartyHelper.showBindCardSheet(
                            context,
                            environmentInfo.partnerModel?.membershipPointType,
                            environmentInfo.partnerName,
                            norviTixSuperActivity,
                            false,
                            object : ThirdPartyListener {
                                override fun onComplete() {
                                    shouldFinish = true
                                }
                            },
                            View.OnClickListener {
                                trackGaScreen()
                            }
                    )
                    context?.let {
                        // Records the region id together with the aia marker as a member action.
                        ThirdPartyHelper.trackMemberAction(it, "RegionId:${mRegionID}; Sr:aia")
                    }
                }
                else -> {
                    // Every other point type goes to the generic card-binding sheet.
                    showBindCardSheet(environmentInfo)
                }
            }
        })
    }

    private fun showBindCardSheet(environmentInfo: PartnerDetailModel) {
        // Shows the sheet only when both the context and membershipPointType are present.
        // Otherwise the click does nothing.
        context?.let { context ->
            environmentInfo.partnerModel?.membershipPointType?.let { listType ->
                val sheet = BindCardBottomSheet.newInstance(
                        context,
                        mRegionID,
                        listType
                )
                sheet.setPositiveClickListener {
                    sheet.dismiss()
                    // Started from the fragment, so the result comes back to this fragment's
                    // onActivityResult with BIND_REQUEST_CODE.
                    startActivityForResult(
                            Intent(this@PartnerBindFragment.context, EditCreditCardListActivity::class.java).apply {
                                putExtra("listType", listType)
                                putExtra("finishOnBind", true)
                            },
                            BIND_REQUEST_CODE
                    )
                }
                activity?.let {
                    sheet.show(it.supportFragmentManager, BindCardBottomSheet::class.java.name)
                }
            }
        }
    }

    private fun connectPartner() {
        // Request code 10 is matched in onActivityResult. Unverified users go through
        // CheckEmailVerificationStatusDelegate instead, whose callback calls onBackPressed.
        if (ProfileStore.isEmailVerified()) {
            startActivityForResult(Intent(context, AmlConnectActivity::class.java), 10)
        } else {
            CheckEmailVerificationStatusDelegate(
                    mCountryId,
                    ProfileStore.getSsoUserId(),
                    norviTixSuperActivity as AppCompatActivity,
                    { _, _ -> onBackPressed() }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.partnerCard?.let {
            // Gives the card the shared-element name from the arguments, then lets the host's
            // postponed enter transition run. Both steps happen only once partnerCard exists.
            ViewCompat.setTransitionName(it, arguments?.getString("transitionName"))
            activity?.startPostponedEnterTransition()
        }
    }

    private fun showThirdPartySplash(id: Int?) {
        // Without a context, no splash is shown.
        val context = context ?: return
        val partnerModel = arguments?.getParcelable<Parcelable>("partnerModel") as? PartnerDetailModel
        val partnerList = RegionManager.getInstance(context).getCountryModel(mRegionID)?.userPointPartnerIcon
        // Matches the region's partner icon list on pointType. If nothing matches, the icon URL is
        // null.
        val selectedPartner = partnerList?.find { it.pointType == id }

        val args = Bundle()
        args.putString("thirdParty_iconUrl",
                selectedPartner?.appIcon)
        args.putString("thirdParty_name", partnerModel?.partnerName)
        val thirdPartySplashScreenDialogFragment = ThirdPartySplashScreenDialogFragment.newInstance(args)
        activity?.let { activity ->
            activity.supportFragmentManager?.let {
                thirdPartySplashScreenDialogFragment.showDialog(it) {
                    val intent = Intent(context, WebViewActivity::class.java)
                    intent.putExtra("url", partnerModel?.bindUrl)
                    intent.putExtra("thirdParty_name", partnerModel?.partnerName)
                    // Started through the activity, so request 2020 goes to the activity's
                    // onActivityResult rather than to this fragment's.
                    this@PartnerBindFragment.activity?.startActivityForResult(intent, 2020)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK from the connect screen (10) or the card list (BIND_REQUEST_CODE) closes
        // the host. Every other result is passed to super.
        if ((requestCode == 10 && resultCode == Activity.RESULT_OK)
                || (requestCode == BIND_REQUEST_CODE && resultCode == Activity.RESULT_OK)
        ) {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): PartnerBindFragment {
            return PartnerBindFragment().apply {
                arguments = bundle
            }
        }

        /**
         * Must differ from 10 and 2020 so that onActivityResult can tell the flows apart.
         */
        private const val BIND_REQUEST_CODE = 5555
    }

    override fun onHistoryBack() {
        binding?.let {
            // Fades the header, title, description and footer from alpha 1 to 0 together over 500
            // ms. No listener runs when the fade ends.
            AnimatorSet().apply {
                playTogether(
                        ObjectAnimator.ofFloat(it.headerImage, "alpha", 1f, 0f),
                        ObjectAnimator.ofFloat(it.partnerTitle, "alpha", 1f, 0f),
                        ObjectAnimator.ofFloat(it.partnerDescription, "alpha", 1f, 0f),
                        ObjectAnimator.ofFloat(it.footerImage, "alpha", 1f, 0f)
                )
                duration = 500
                start()
            }
        }
    }
}
