/*
 * Hosts a social news feed screen: it binds a data-bound layout to SocialActivityViewModel, puts a
 * SocialFragment in the container and shows a footer only while the app bar is fully collapsed.
 * Login requests come from other code through requestLogin or from a Login avatar state. Both open
 * ORLoginActivity through one result launcher, whose result goes to refreshAvatarState. A later
 * Default state runs the stored success callback once and then clears it.
 */
package com.norvitix.android.ui.activity.newsfeed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.activity.home.HomeNewsFeedPagerFragment
import com.norvitix.android.ui.activity.member.ORLoginActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.ActivitySocialBinding
import unnamed.LoginRequestHandler
import kotlin.math.abs

class SocialActivity : NorviTixSuperActivity(), LoginRequestHandler {

    /**
     * Set by a login request and consumed by the next Default state; a second request before then
     * replaces the first callback.
     */
    private var onLoginSuccess: (() -> Unit)? = null
    private val viewModel: SocialActivityViewModel by viewModels()

    /**
     * Created lazily on first use in initView; setting lifecycleOwner lets the layout's bound
     * observable data refresh while the activity is active.
     */
    private val binding: ActivitySocialBinding by lazy {
        ActivitySocialBinding.inflate(LayoutInflater.from(this)).apply {
            setViewModel(this@SocialActivity.viewModel)
            lifecycleOwner = this@SocialActivity
        }
    }

    /**
     * Each fade reuses these two shared animation objects, so every fade lasts 500 ms.
     */
    private val fadeIn = AlphaAnimation(0f, 1f).apply { duration = 500 }
    private val fadeOut = AlphaAnimation(1f, 0f).apply { duration = 500 }

    /**
     * Registered at construction, as the Activity Result API requires before the activity starts;
     * RESULT_OK passes true, and a cancel or any other code passes false.
     */
    private val loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            viewModel.refreshAvatarState(true)
        } else {
            viewModel.refreshAvatarState(false)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        observeViewModel()

        // The offset is 0 when the bar is expanded and negative as it collapses, so with a range
        // of 300 only an offset of -300 shows the footer.
        binding.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            setFooterVisible(abs(verticalOffset) == appBarLayout.totalScrollRange)
        }

        binding.bottomSheetButton.setOnClickListener {
            showBottomSheet(it)
        }

        val fragment = SocialFragment.newInstance(HomeNewsFeedPagerFragment.NewsFeedChannel.Social.value())
            .withChannelId(getRegionId())
            .withFlag(false)
        // commitAllowingStateLoss lets the transaction commit even after the instance state has
        // been saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .commitAllowingStateLoss()
    }

    override fun initTitleBar() {
        super.initTitleBar()
        title = ""
    }

    override fun requestLogin(onSuccess: () -> Unit) {
        onLoginSuccess = onSuccess
        loginLauncher.launch(Intent(this, ORLoginActivity::class.java))
    }

    private fun showBottomSheet(view: View) {
        SocialBottomSheet.newInstance(
            Bundle().apply {
                putInt("countryId", mCountryId)
                putBoolean("hideVideoItem", true)
            }
        ).show(supportFragmentManager, SocialBottomSheet::class.java.name)
    }

    // Fades the footer in or out only when its visibility actually changes.
    private fun setFooterVisible(isVisible: Boolean) {
        // Offset callbacks fire on every scroll step, so the fade starts only on a real change,
        // while the visibility itself is set on every call.
        if (isVisible && binding.footerView.visibility == View.GONE || !isVisible && binding.footerView.visibility == View.VISIBLE) {
            binding.footerView.startAnimation(if (isVisible) fadeIn else fadeOut)
        }
        binding.footerView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The collection restarts each time the activity starts and receives the current
                // state again; collectLatest cancels handling of an older state when a newer one
                // arrives.
                viewModel.avatarState.collectLatest { state ->
                    when (state) {
                        SocialActivityViewModel.AvatarState.Default -> {
                            onLoginSuccess?.invoke()
                            onLoginSuccess = null
                        }

                        SocialActivityViewModel.AvatarState.Guest -> {}

                        is SocialActivityViewModel.AvatarState.Login -> {
                            // A null loginInvoke leaves any callback already stored by
                            // requestLogin in place.
                            state.loginInvoke?.let {
                                onLoginSuccess = it
                            }
                            // Guest stands until the login screen's result, so a collection that
                            // restarts or a recreated activity does not open the screen again.
                            viewModel.avatarState.compareAndSet(state, SocialActivityViewModel.AvatarState.Guest)
                            loginLauncher.launch(Intent(this@SocialActivity, ORLoginActivity::class.java))
                        }
                    }
                }
            }
        }
    }

    companion object {

        const val requestContext = 8
    }
}
