/*
 * Shows a full-screen dialog that announces a hand-off to a third-party partner, fills its texts
 * and partner icon from the arguments bundle, and dismisses itself after DELAY_MILLIS. Callers
 * create it with newInstance. showDialog stores a callback, and onDismiss runs that callback on
 * any dismissal, whether from the timer or otherwise. onResume sends a screen-view analytics event
 * only when the partner id is the aia id.
 */
package com.norvitix.android.ui.activity.splashscreen

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperDialogFragment
import com.norvitix.android.ui.enums.GAScreenNameEnum
import com.norvitix.android.ui.enums.ThirdPartyPartnerEnum
import com.belritec.util.Log
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import unnamed.AnalyticsTracker

class ThirdPartySplashScreenDialogFragment : NorviTixSuperDialogFragment() {

    // Invoked when the dialog is dismissed
    var dstDurationBlock: () -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val iconUrl = arguments?.getString(ICON_URL_KEY)

        val root = inflater.inflate(R.layout.activity_sdk_deeplink, container, false)

        val logoView = root.findViewById<ImageView>(R.id.img_ref_app_icon)
        val toLogoView = root.findViewById<ImageView>(R.id.img_to_app_icon)

        // Both dimensions are truncated by toInt() to whole pixels and become the radius and
        // margin of the rounded-corner transform on the partner icon.
        val transRadius = resources.getDimension(R.dimen.third_party_splash_round_corner).toInt()
        val margin = resources.getDimension(R.dimen.landmark_thumbnail_image_margin).toInt()

        val roundedCorners = RoundedCornersTransformation(transRadius, margin)

        // The first icon is always this app's own launcher icon, and the partner icon goes into
        // toLogoView.
        logoView.setImageResource(R.mipmap.app_icon)

        root.findViewById<ImageView>(R.id.img_sdk_deeplink_loading)?.also { imgSdkDeeplinkLoading ->
            Glide.with(this@ThirdPartySplashScreenDialogFragment)
                .asGif()
                .load(R.drawable.sdk_progress_on)
                .into(imgSdkDeeplinkLoading)
        }

        // Without an icon URL the dialog keeps the layout's default texts and the progress GIF,
        // and the partner icon is never loaded.
        if (iconUrl == null)
            return root

        val title = arguments?.getString(TITLE_KEY)
        // A non-empty title means the caller supplies every text. Otherwise the title and
        // description are built from the partner name.
        if (!title.isNullOrEmpty()) {
            root.findViewById<TextView>(R.id.sdk_deeplink_title)?.text =
                arguments?.getString(TITLE_KEY)

            root.findViewById<TextView>(R.id.sdk_deeplink_desc)?.text =
                arguments?.getString(DESC_KEY)

            val descTwo = arguments?.getString(DESC_TWO_KEY)
            root.findViewById<TextView>(R.id.sdk_deeplink_desc_two)?.text = descTwo
            // View.GONE takes the second description out of the layout when it is null or empty,
            // so it leaves no blank gap.
            root.findViewById<TextView>(R.id.sdk_deeplink_desc_two)?.visibility =
                if (descTwo.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        } else {
            val toThirdPartyName = arguments?.getString(NAME_KEY)

            // If neither a title nor a name is given, the title and description keep the layout's
            // defaults.
            if (toThirdPartyName != null) {
                val tvTitle = root.findViewById<TextView>(R.id.sdk_deeplink_title)
                val tvDesc = root.findViewById<TextView>(R.id.sdk_deeplink_desc)

                tvTitle.text = getString(R.string.splash_screen_to_third_party_title, toThirdPartyName)
                tvDesc.text = getString(R.string.splash_screen_to_third_party_content, toThirdPartyName)
            }
        }

        Glide.with(toLogoView)
            .load(iconUrl)
            .transform(roundedCorners)
            .into(toLogoView)

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dismissal is posted to the main looper and fires 3000 ms after the view is created.
        // dismissIfAdded re-checks the fragment's state at that moment.
        Handler(Looper.getMainLooper()).postDelayed({ this.dismissIfAdded() }, DELAY_MILLIS)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_NoBar)
    }

    override fun onResume() {
        super.onResume()
        // Because this runs in onResume, the event is sent again each time the dialog resumes, not
        // only once.
        sendAiaRedirectGa()
    }

    private fun sendAiaRedirectGa() {
        // A bundle without this key reads as 0, and a missing bundle gives null, which never
        // equals the aia id.
        val partnerId = arguments?.getInt(ID_KEY)

        if (partnerId == ThirdPartyPartnerEnum.aia.id) {
            AnalyticsTracker.getInstance().trackScreen(
                context,
                GAScreenNameEnum.AIAREDIRECT.gaTagName
            )
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        try {
            // Exceptions thrown by the callback are logged and swallowed, so they do not propagate
            // out of the dismissal.
            dstDurationBlock()
        } catch (e: Exception) {
            Log.e(e.toString())
        }
    }

    /**
     * The callback is stored before show() so that it is in place for any dismissal. The tag
     * passed is the fragment's own, which is null before it is added.
     */
    fun showDialog(fragmentManager: FragmentManager, dstDurationBlock: () -> Unit): Any {
        this.dstDurationBlock = dstDurationBlock
        show(fragmentManager, tag)
        return Unit
    }

    companion object {
        const val DELAY_MILLIS: Long = 3000
        const val ICON_URL_KEY = "thirdParty_iconUrl"
        const val NAME_KEY = "thirdParty_name"
        const val ID_KEY = "thirdParty_id"
        const val TITLE_KEY = "thirdParty_title"
        const val DESC_KEY = "thirdParty_desc"
        const val DESC_TWO_KEY = "thirdParty_desc_two"

        @JvmStatic
        fun newInstance(extras: Bundle?) =
            ThirdPartySplashScreenDialogFragment().apply {
                // The bundle is used as given. A null extras leaves arguments null, so
                // onCreateView shows only the default layout and the progress GIF.
                arguments = extras
            }

        private fun ThirdPartySplashScreenDialogFragment.dismissIfAdded() {
            // This skips dismissal when the fragment was already removed, detached or left without
            // an activity before the timer fired. dismissAllowingStateLoss lets the dialog close
            // even after its state has been saved.
            if (!isAdded || isDetached || isRemoving || activity == null) {
                return
            }
            dismissAllowingStateLoss()
        }
    }
}
