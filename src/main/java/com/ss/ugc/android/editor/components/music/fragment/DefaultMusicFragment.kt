/*
 * Shows a tabbed music screen. After the view is created, it binds the ok button, fills the pager
 * with three MusicSubFragment pages made from indices 0, 1 and 2, links the tab strip to the
 * pager, and then shows a loading dialog. The dialog stays open until onLoadFinished or
 * onLoadFailed dismisses it. onDestroyView also dismisses the dialog and drops the reference, so a
 * recreated view builds a new one. Coroutines started from this fragment run on the main thread
 * under this fragment's own Job.
 */
package com.ss.ugc.android.editor.components.music.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.google.android.material.tabs.TabLayout
import com.ss.ugc.android.editor.base.fragment.BaseFragment
import com.ss.ugc.android.editor.base.network.NetException
import com.ss.ugc.android.editor.base.view.CustomViewPager
import com.ss.ugc.android.editor.components.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import unnamed.LoadingStateListener
import unnamed.LoadingDialog
import unnamed.MusicPickerLauncher
import unnamed.EditorConfigCenter

class DefaultMusicFragment : BaseFragment(), CoroutineScope, LoadingStateListener {
    /**
     * Adding a new Job to Dispatchers.Main gives every coroutine launched from this scope the same
     * parent job and runs it on the UI thread.
     */
    private val mainContext: CoroutineContext = Dispatchers.Main + Job()
    override val coroutineContext: CoroutineContext
        get() = mainContext

    private var loadingDialog: LoadingDialog? = null

    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: CustomViewPager
    private lateinit var okButton: ImageView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        okButton = view.findViewById(R.id.iv_ok)
        viewPager = view.findViewById(R.id.viewpager)
        tabLayout = view.findViewById(R.id.tab_text)
        // This call must come after the findViewById calls, because setupViewPager reads the
        // lateinit views and would throw if they were still unset.
        setupViewPager()
        showLoading()
    }

    private fun showLoading() {
        // An existing dialog is reused, so repeated calls show the same instance instead of
        // creating another one.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(requireContext())
        }
        loadingDialog?.show()
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_music_fragment
    }

    private fun setupViewPager() {
        okButton.setOnClickListener { openMusicPicker(it) }
        val adviceMusicFragment = MusicSubFragment.newInstance(0)
        val onlineMusicFragment = MusicSubFragment.newInstance(1)
        val localMusicFragment = MusicSubFragment.newInstance(2)

        // With three pages and a limit of 3, a page is kept alive once it has been created.
        viewPager.offscreenPageLimit = 3
        // Swiping is turned off only when a music config exists and reports true; if no config is
        // returned, this falls back to false.
        viewPager.disableSwiping =
            EditorConfigCenter.getConfig().getMusicConfig()
                ?.isSwipeDisabled() ?: false
        val fragmentList = arrayListOf<Fragment>(adviceMusicFragment, onlineMusicFragment, localMusicFragment)
        // Titles are paired with pages by list position. If the two lists differ in length or
        // order, getPageTitle returns a mismatched title or goes out of range.
        val titleList = arrayListOf<String>(getString(R.string.ck_online_music_rec_music), getString(R.string.ck_online_music_local_music), getString(R.string.ck_online_music_search_music))
        // The pager uses childFragmentManager, so its pages are tied to this fragment's lifecycle.
        viewPager.adapter = object : FragmentStatePagerAdapter(childFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return fragmentList[position]
            }

            override fun getCount(): Int {
                return fragmentList.size
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return titleList[position]
            }
        }
        tabLayout.setupWithViewPager(viewPager)
    }

    private fun openMusicPicker(view: View?) {
        MusicPickerLauncher().open(this)
    }

    override fun onLoadFinished() {
        loadingDialog?.dismiss()
    }


    override fun onLoadFailed(e: NetException) {
        loadingDialog?.dismiss()
    }

    override fun onDestroyView() {
        loadingDialog?.dismiss()
        // Setting the reference to null makes showLoading build a fresh dialog with the current
        // context when the view is recreated.
        loadingDialog = null
        super.onDestroyView()
    }
}
