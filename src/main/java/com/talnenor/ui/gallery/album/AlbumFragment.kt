/*
 * Shows a three-tab media picker (all, video, image) whose contents follow a gallery folder chosen
 * from a drop-down list. onAttach takes the host as an AlbumCallback. onViewCreated then binds
 * views, fetches the activity-scoped view models, builds or reuses the three page fragments and
 * wires the UI, in that order. Choosing a folder stores its path in GalleryDataViewModel and makes
 * each page observe again. A tap on a page item is passed to the host as a preview request with
 * that page's type label.
 */
package com.talnenor.ui.gallery.album

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewpager.widget.ViewPager

import com.talnenor.ui.R
import com.talnenor.ui.gallery.album.list.BasePickerFragment
import com.talnenor.ui.gallery.album.list.PickerAllFragment
import com.talnenor.ui.gallery.album.list.PickerImageFragment
import com.talnenor.ui.gallery.album.list.PickerVideoFragment
import com.talnenor.ui.gallery.album.model.TitleMediaType
import com.talnenor.ui.gallery.album.preview.GalleryPreviewView
import com.talnenor.ui.gallery.viewmodel.GalleryDataViewModel
import com.talnenor.ui.gallery.viewmodel.GalleryPickerViewModel
import com.google.android.material.tabs.TabLayout

import unnamed.AlbumCallback
import unnamed.AlbumCategoryAdapter
import unnamed.MediaData
import unnamed.PickerAdapter
import unnamed.setDebouncedClickListener

/**
 * 专辑
 * 选中的媒体资波
 */
class AlbumFragment : Fragment() {

    /**
     * Fixes the tab order, tab count and titles. A position is used as an index here, so tab
     * position N matches the constant with ordinal N.
     */
    private val titleMediaTypes = TitleMediaType.values()

    private lateinit var backButton: ImageView


    private lateinit var pickerViewModel: GalleryPickerViewModel
    private lateinit var listView: ListView
    private lateinit var categoryText: TextView
    /**
     * Created on the first popup show and reused after that, so its size comes from the layout at
     * that first show.
     */
    private var popupWindow: PopupWindow? = null
    private lateinit var pagerAdapter: AlbumPagerAdapter
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager
    private lateinit var categoryBackground: ConstraintLayout
    private var listener: AlbumCallback? = null
    private lateinit var arrowView: ImageView
    private var arrowAnimator: ValueAnimator? = null
    private lateinit var galleryDataViewModel: GalleryDataViewModel
    private lateinit var allFragment: PickerAllFragment
    private lateinit var videoFragment: PickerVideoFragment
    private lateinit var imageFragment: PickerImageFragment


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_album, container, false)
    }

    /**
     * If the host does not implement AlbumCallback, listener stays null and preview requests are
     * dropped.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = (context as? AlbumCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        backButton = view.findViewById(R.id.backIv)
        categoryText = view.findViewById(R.id.category)
        tabLayout = view.findViewById(R.id.pagerTab)
        viewPager = view.findViewById(R.id.materialViewPager)
        categoryBackground = view.findViewById(R.id.categoryBackground)
        arrowView = view.findViewById(R.id.listArrow)

        // The order matters: pagerTag reads viewPager.id, so views must be bound before
        // initFragments, and setupViews needs the fragments and view models to exist.
        initViewModels()
        initFragments()
        setupViews(view)
    }

    private fun initViewModels() {
        // Both models are scoped to the activity, so other fragments of that activity share these
        // instances. The custom factory runs only when the activity store holds no
        // GalleryPickerViewModel yet.
        pickerViewModel = ViewModelProvider(
            requireActivity() as ViewModelStoreOwner, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return GalleryPickerViewModel(requireActivity().application) as T
                }
            }).get(GalleryPickerViewModel::class.java)

        galleryDataViewModel = ViewModelProvider(
            requireActivity() as ViewModelStoreOwner,
            ViewModelProvider.AndroidViewModelFactory.getInstance(
                requireActivity().application
            )
        )
            .get(GalleryDataViewModel::class.java)
    }

    /**
     * Copies the tag format FragmentPagerAdapter gives its pages, "android:switcher:<pager
     * id>:<item id>", where the item id is the position by default. Using the ordinal works
     * because positions follow values() order.
     */
    private fun pagerTag(type: TitleMediaType): String =
        "android:switcher:${viewPager.id}:${type.ordinal}"

    private fun initFragments() {
        // Reuse a child fragment the pager has already restored, otherwise create a new one. The same
        // three instances back the pager and get refreshed on category change.
        allFragment = childFragmentManager.findFragmentByTag(pagerTag(TitleMediaType.TYPE_ALL))
                as? PickerAllFragment ?: PickerAllFragment()
        videoFragment = childFragmentManager.findFragmentByTag(pagerTag(TitleMediaType.TYPE_VIDEO))
                as? PickerVideoFragment ?: PickerVideoFragment()
        imageFragment = childFragmentManager.findFragmentByTag(pagerTag(TitleMediaType.TYPE_IMAGE))
                as? PickerImageFragment ?: PickerImageFragment()

        // All three listeners forward the tapped position and list to the host, differing only in
        // the type label, and all use the default preview style.
        allFragment.callback = object : PickerAdapter.OnItemClickListener {
                override fun onItemClick(
                    position: Int,
                    mediaInfo: List<MediaData>
                ) {
                    listener?.onPreviewRequested(
                        position,
                        mediaInfo,
                        "TYPE_ALL",
                        GalleryPreviewView
                            .PreviewStyle.defaultStyle()
                    )
                }
            }

        videoFragment.callback = object : PickerAdapter.OnItemClickListener {
                override fun onItemClick(
                    position: Int,
                    mediaInfo: List<MediaData>
                ) {
                    listener?.onPreviewRequested(
                        position,
                        mediaInfo,
                        "TYPE_VIDEO",
                        GalleryPreviewView
                            .PreviewStyle.defaultStyle()
                    )
                }
            }

        imageFragment.callback = object : PickerAdapter.OnItemClickListener {
                override fun onItemClick(
                    position: Int,
                    mediaInfo: List<MediaData>
                ) {
                    listener?.onPreviewRequested(
                        position,
                        mediaInfo,
                        "TYPE_IMAGE",
                        GalleryPreviewView
                            .PreviewStyle.defaultStyle()
                    )
                }
            }
    }

    private fun setupViews(view: View) {
        pagerAdapter = AlbumPagerAdapter(requireActivity(), childFragmentManager)
        viewPager.adapter = pagerAdapter
        // With three tabs this keeps every page alive, so the instances refreshed on a folder
        // change stay attached.
        viewPager.offscreenPageLimit = 3
        tabLayout.setupWithViewPager(viewPager)

        backButton.setDebouncedClickListener { activity?.onBackPressed() }

        // The list is built once and reused as the popup content each time it is shown.
        listView = ListView(context)
        listView.adapter = AlbumCategoryAdapter(
            galleryDataViewModel,
            requireContext()
        )
        listView.setBackgroundColor(Color.BLACK)

        // The arrow turns to the open position before the popup appears; the popup's dismiss
        // listener turns it back.
        categoryBackground.setDebouncedClickListener {
            animateArrow(true)
            showCategoryPopup()
        }
        // The label comes from the adapter and the path from folderPaths, both at the same
        // position, so the two lists must stay in the same order. The path is set before the pages
        // observe again so they pick up the new folder.
        listView.setOnItemClickListener { parent, itemView, position, id ->
            categoryText.text = listView.adapter.getItem(position) as String
            val title = galleryDataViewModel.folderPaths[position]
            galleryDataViewModel.setCurrentPath(title)

            allFragment.observeAdapter()
            videoFragment.observeAdapter()
            imageFragment.observeAdapter()
            popupWindow!!.dismiss()
        }
    }

    private fun showCategoryPopup() {
        if (popupWindow == null) {
             // The popup matches the tab strip's width and covers the tabs plus pager, e.g. 600 +
             // 100 = 700 px tall if the pager is 600 px and the tabs 100 px.
             val width = tabLayout.width
             val height = viewPager.height + tabLayout.height
             popupWindow = PopupWindow(listView, width, height, true)
         }
        // With focus, outside touches and a background set, a tap outside the popup dismisses it,
        // and that runs the listener below.
        popupWindow!!.isFocusable = true
        popupWindow!!.isOutsideTouchable = true
        popupWindow!!.setBackgroundDrawable(BitmapDrawable())
        popupWindow!!.setOnDismissListener {
            animateArrow(false)
        }
        popupWindow!!.showAsDropDown(categoryBackground)
    }

    /**
     * Returns the instances built in initFragments rather than new ones. The when has no else
     * branch, so TitleMediaType has exactly these three constants.
     */
    private fun getFragmentAt(position: Int): BasePickerFragment {
        return when (titleMediaTypes[position]) {
            TitleMediaType.TYPE_ALL -> allFragment
            TitleMediaType.TYPE_IMAGE -> imageFragment
            TitleMediaType.TYPE_VIDEO -> videoFragment
        }
    }

    private fun animateArrow(isClicked: Boolean) {
        // The rotation is read before end(), so an interrupted animation resumes from where it
        // visibly was. For example, closing at 45° mid-open ends the old animator, then animates
        // from 45° to -90°.
        val startRotation = arrowView.rotation
        arrowAnimator?.end()
        arrowAnimator = if (isClicked) {
            ValueAnimator.ofFloat(startRotation, 90f)
        } else {
            ValueAnimator.ofFloat(startRotation, -90f)
        }
        arrowAnimator?.addUpdateListener { animator ->
            arrowView.rotation = animator.animatedValue as Float
        }
        // Each turn takes 400 ms, whatever the starting angle.
        arrowAnimator?.duration = 400
        arrowAnimator?.start()
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the host reference so the fragment holds no detached activity.
        listener = null
    }

    private inner class AlbumPagerAdapter(val context: Context, fm: FragmentManager) :
        FragmentPagerAdapter(fm) {

        /**
         * FragmentPagerAdapter calls this only when no fragment with the page's tag exists.
         * Restored pages are therefore kept, which is why initFragments looks them up by the same
         * tag.
         */
        override fun getItem(position: Int): Fragment = getFragmentAt(position)

        override fun getCount(): Int = titleMediaTypes.size

        override fun getPageTitle(position: Int): CharSequence? {
            // Titles come from each constant's string resource, resolved with the context given to
            // the adapter.
            return context.getString(titleMediaTypes[position].stringId)
        }
    }

    companion object {
        const val TAG = "AlbumFragment"
    }
}
