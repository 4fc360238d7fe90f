/*
 * Builds the splash view in one of two layouts, depending on whether the arguments carry a
 * "ReferrerPackageId". Without it, the fragment inflates a layout and starts the frame animation
 * on its logo. With it, the fragment inflates the SDK deeplink layout, plays a progress GIF
 * through Glide and shows the referring app's icon, which it looks up through the package manager.
 */
package com.norvitix.android.ui.activity.splashscreen

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.norvitix.android.R
import com.belritec.util.Log

class SplashScreenFragment : Fragment() {

    companion object {
        var className: String = SplashScreenFragment::class.java.name
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This is null when there is no arguments bundle or the key is absent, and either case
        // selects the plain splash branch.
        val referrerId = this.arguments?.getString("ReferrerPackageId")

        if (referrerId == null) {
            val root = inflater.inflate(R.layout.activity_deeplink, container, false)

            val imageView =
                root.findViewById<ImageView>(R.id.splash_logo)

            imageView?.apply {
                setImageDrawable(
                    ContextCompat.getDrawable(
                        inflater.context,
                        R.drawable.splash_logo_anim
                    )
                )
                val imageDrawable = drawable
                // The check only succeeds when the drawable resource is an animation list. Any
                // other drawable leaves animation null, so the logo stays static.
                val animation = if (imageDrawable is AnimationDrawable) {
                    imageDrawable
                } else {
                    null
                }
                animation?.start()
            }
            return root
        } else {
            val root = inflater.inflate(R.layout.activity_sdk_deeplink, container, false)

            root.findViewById<ImageView>(R.id.img_sdk_deeplink_loading)?.also {imgSdkDeeplinkLoading ->
                Glide.with(this@SplashScreenFragment)
                    .asGif()
                    .load(R.drawable.sdk_progress_on)
                    .into(imgSdkDeeplinkLoading)
            }

            // Shows the icon of the app that opened this screen
            try {
                // getApplicationIcon throws when no package with this id is installed. The catch
                // logs that and leaves the layout's default image. If the activity is null,
                // appIcon is null and the view is cleared.
                val appIcon = this.activity?.packageManager?.getApplicationIcon(referrerId)
                root.findViewById<ImageView>(R.id.img_ref_app_icon).setImageDrawable(appIcon)
            } catch (e: Exception) {
                Log.e("Cannot find app icon : $referrerId", e)
            }

            return root
        }
    }
}
