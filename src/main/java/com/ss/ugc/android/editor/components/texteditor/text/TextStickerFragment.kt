/*
 * Runs the text-sticker editing panel: an input field sits above a tabbed pager of child pages,
 * and the panel keeps the input and the current text sticker in step in both directions. On view
 * creation it selects or adds a sticker and loads its text. After that, every edit is written back
 * to the sticker with COMMIT level. Observers for sticker selection, track-slot changes, text
 * operations and close events refresh the input or close the panel. Input focus and pager position
 * drive each other. Losing focus, destroying the view or hiding the keyboard commits any text that
 * differs from the last snapshot in lastText.
 */
package com.ss.ugc.android.editor.components.texteditor.text

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import com.ss.ugc.android.editor.base.event.TextOperationType
import com.ss.ugc.android.editor.base.model.ResourceCategory
import com.ss.ugc.android.editor.base.viewmodel.BaseEditorViewModel
import com.ss.ugc.android.editor.base.viewmodel.StickerGestureViewModel
import com.ss.ugc.android.editor.base.viewmodel.StickerViewModel
import com.ss.ugc.android.editor.base.viewmodel.adapter.StickerUIViewModel
import com.ss.ugc.android.editor.components.R
import com.ss.ugc.android.editor.components.base.CKPanelFragment
import com.ss.ugc.android.editor.components.base.multitab.MultiPagesView
import com.ss.ugc.android.editor.core.api.CommitLevel

import unnamed.SizeUtil
import unnamed.KeyboardListener
import unnamed.KeyboardUtils
import unnamed.SelectSlotEvent
import unnamed.MultiTabConfig
import unnamed.TextContentUtils
import unnamed.EditorViewModelProviders
import unnamed.TrackSlotLiveData
import unnamed.EditViewModelFactory
import unnamed.isCoverMode

class TextStickerFragment : CKPanelFragment<BaseEditorViewModel>() {

    companion object {
        /**
         * Argument key under which each child page receives the editor's cover-mode flag.
         */
        const val COVER_MODE = "cover_mode"
    }

    /**
     * Snapshot of the input taken on load, on focus gain and after each commit. onTextFocusChanged
     * and onDestroyView compare against it to decide whether updateTextSticker() must run.
     */
    private var lastText: String = ""

    private lateinit var inputEditText : EditText
    private lateinit var multiPagesView: MultiPagesView
    private lateinit var advSearchEditText: EditText
    private lateinit var emptyMusicView: TextView
    private lateinit var stickerViewModel: StickerViewModel
    private lateinit var stickerGestureViewModel: StickerGestureViewModel
    private lateinit var stickerUIViewModel: StickerUIViewModel

    /**
     * Evaluated on every access and obtained with this fragment as owner. The stickerViewModel
     * field below is instead fetched through StickerViewModel.getInstance(requireActivity()).
     */
    override val editorViewModel: BaseEditorViewModel get() = provideStickerViewModel()

    /**
     * Skips setText when the input already shows the sticker's text, because setText would fire
     * the TextWatcher and push a redundant COMMIT update.
     */
    private val selectStickerObserver = Observer<SelectSlotEvent?> {
        stickerViewModel.curSticker()?.let { sticker ->
            val text = TextContentUtils.toDisplayText(sticker.content)
            if (!TextUtils.equals(text, inputEditText.text)) {
                inputEditText.setText(text)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.editor_components_ck_texteditor_text_sticker

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as lifecycle owner, so the callback intercepts back only
        // while the fragment is started. It does the same as the Done button: close, then refresh
        // track selection.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onClose()
                TrackSlotLiveData.refreshSelection(getEditorContext())
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        inputEditText = view.findViewById(R.id.input_text)
        multiPagesView = view.findViewById(R.id.text_multi_page)
        advSearchEditText = view.findViewById(R.id.adv_et_search)
        emptyMusicView = view.findViewById(R.id.tv_adv_music_empty)
        initMultiPageView()
        hideBottomBar()
        stickerViewModel = StickerViewModel.getInstance(requireActivity())
        stickerGestureViewModel = EditViewModelFactory.viewModelProvider(requireActivity()).get(StickerGestureViewModel::class.java)
        stickerUIViewModel = StickerUIViewModel.getInstance(requireActivity())
        // Set true for the panel's lifetime; onDestroyView resets it to false.
        stickerGestureViewModel.textPanelVisibility.value = true
        // Keeps up to five pages on each side of the current one alive, so switching tabs does not
        // rebuild the child fragments.
        multiPagesView.viewPager.setOffscreenPageLimit(5)
        // When no sticker is returned, the input stays empty and no focus is requested. The text
        // is set before the watcher is added below, so this first load pushes no update.
        stickerViewModel.trySelectStickerOrAdd()?.let { sticker ->
            val text = TextContentUtils.toDisplayText(sticker.content)
            inputEditText.setText(text)
            if (TextContentUtils.needsLayoutRefresh(sticker.content)) {
                // Queued on the view's message queue so the default-time change runs after the
                // rest of this setup.
                inputEditText.post {
                    stickerViewModel.setStickerDefaultTime()
                }
            }
            lastText = inputEditText.text.toString()
            inputEditText.requestFocus()
        }
        // Also fires for programmatic setText calls from the observers below, and each call
        // commits the sticker.
        inputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // Edits are dropped when no sticker is current.
                    stickerViewModel.curSticker()?.let { curSticker ->
                        curSticker.content = TextContentUtils.toContent(it.toString())
                        stickerViewModel.updateTextSticker(commitLevel = CommitLevel.COMMIT)
                    }
                }
            }
        })
        // A null event is skipped. DELETE_TEXT_STICKER closes the panel, EDIT re-shows the text
        // tab, and every other type is ignored.
        stickerUIViewModel.textOperation.observe(viewLifecycleOwner) {
            it ?: return@observe
            when (it.operationType) {
                TextOperationType.DELETE_TEXT_STICKER -> {
                    onClose()
                }
                TextOperationType.EDIT -> {
                    selectTextTab()
                }
                else -> { }
            }
        }

        stickerUIViewModel.closeTextPanelEvent.observe(viewLifecycleOwner) {
            // Closes only for a true value while RESUMED. A null, a false, or an event arriving
            // while paused does nothing.
            if (it != null && lifecycle.currentState == Lifecycle.State.RESUMED && it) {
                onClose()
            }
        }

        (if (getEditorContext().isCoverMode()) {
            TrackSlotLiveData.observeTrackSlot(getEditorContext(), "selected_video_cover_track_slot")
        } else {
            TrackSlotLiveData.observeTrackSlot(getEditorContext(), "selected_nle_track_slot")
        }).observe(viewLifecycleOwner) {
            // The live data observed depends on cover mode. Each emission reloads the input, and
            // only when its text differs.
            val textSticker = TextContentUtils.getCurrentTextSticker(getEditorContext())
            if (textSticker != null) {
                val text = TextContentUtils.toDisplayText(textSticker.content)
                if (inputEditText.text.toString() != text) {
                    inputEditText.setText(text)
                }
            }
        }

        setupPageListeners()
        observeSelectedSticker()
    }

    override fun onDestroyView() {
        // The keyboard is hidden first. Then any text changed since the last snapshot is committed
        // with the default commit level.
        KeyboardUtils.hideKeyboard(inputEditText)
        if (lastText != inputEditText.text.toString()) {
            stickerViewModel.updateTextSticker()
            lastText = inputEditText.text.toString()
        }
        activity?.let {
            KeyboardUtils.detach(it)
        }
        // Runs after the final update, so the emptiness check sees the last typed text.
        stickerViewModel.tryDeleteEmptySticker()
        stickerGestureViewModel.textPanelVisibility.value = false
        super.onDestroyView()
    }

    override fun onClose() {
        super.onClose()
        // Base close runs first, then Unit is posted so observers of the V1 event learn the panel
        // closed.
        stickerUIViewModel.closeTextPanelEventV1.value = Unit
    }

    fun provideStickerViewModel(): StickerViewModel {
        // Performs the lookup anew on each call; nothing is cached.
        return EditViewModelFactory.viewModelProvider(this).get(StickerViewModel::class.java)
    }

    private fun initMultiPageView() {
        // A positive theme colour resource is used as given. Zero or a negative value falls back
        // to ck_editor_theme_color.
        val primaryColor = EditorViewModelProviders.instance.obtain().themeColorRes.let {
            if (it > 0) it else R.color.ck_editor_theme_color
        }
        val coverMode = getEditorContext().isCoverMode()
        var tabConfig = MultiTabConfig(
            "text", false,
            tabIndicatorColor = primaryColor,
            onDoneButtonClick = {
                onClose()
                TrackSlotLiveData.refreshSelection(getEditorContext())
            },
            isFromCover = coverMode,
            enableDoneButton = true
        )
        multiPagesView.setMultiPageAdapter(object : MultiPagesView.PageAdapter {
            // Pages go into childFragmentManager, so they are nested in this fragment and share
            // its lifecycle.
            private val fragmentManager: FragmentManager = childFragmentManager

            override fun fragmentManager(): FragmentManager {
                return fragmentManager
            }

            override fun createPage(category: ResourceCategory): Fragment {
                var f: Fragment
                // Matches the category name against localized strings. For example, the
                // R.string.ck_text_style text yields TextStyleFragment, while any name matching
                // none of the four strings yields TextAnimFragment.
                when (category.categoryName) {
                    getString(R.string.ck_text_keyboard) -> {
                        f = Fragment.instantiate(
                            requireContext(),
                            TextTransparentFragment::class.java.canonicalName
                        )
                    }
                    getString(R.string.ck_text_style) -> {
                        f = Fragment.instantiate(
                            requireContext(),
                            TextStyleFragment::class.java.canonicalName
                        )
                    }
                    getString(R.string.ck_text_flower) -> {
                        f = Fragment.instantiate(
                            requireContext(),
                            TextFlowerFragment::class.java.canonicalName
                        )
                    }
                    getString(R.string.ck_text_bubble) -> {
                        f = Fragment.instantiate(
                            requireContext(),
                            TextBubbleFragment::class.java.canonicalName
                        )
                    }
                    else -> {
                        f = Fragment.instantiate(
                            requireContext(),
                            TextAnimFragment::class.java.canonicalName
                        )
                    }
                }
                // A fresh bundle replaces whatever arguments the instantiated page had.
                val bundle = Bundle()
                bundle.putBoolean(COVER_MODE, getEditorContext().isCoverMode())
                f.arguments = bundle
                return f
            }
        })
        multiPagesView.setConfig(tabConfig)
    }

    /**
     * Reloads the input without an equality check, so this always goes through the watcher and
     * commits. It then selects tab 0 unless that tab is already selected.
     */
    private fun selectTextTab() {
        TextContentUtils.getCurrentTextSticker(getEditorContext())?.let {
            val text = TextContentUtils.toDisplayText(it.content)
            inputEditText.setText(text)
        }
        if (multiPagesView.tabLayout.getTabAt(0)?.isSelected != true) {
            // Switch to the first tab, the one holding the text input
            multiPagesView.tabLayout.getTabAt(0)?.select()
        }
    }

    private fun observeSelectedSticker() {
        stickerUIViewModel.getSelectStickerEvent().observe(viewLifecycleOwner, selectStickerObserver)
    }

    private fun setupPageListeners() {
        // Page 0 holds the text input. Selecting it requests focus and any other page clears
        // focus, which then drives onTextFocusChanged.
        multiPagesView.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    inputEditText.requestFocus()
                } else {
                    inputEditText.clearFocus()
                }
            }
        })
        inputEditText.setOnFocusChangeListener{ view, hasFocus-> onTextFocusChanged(inputEditText, view, hasFocus) }
        activity?.let {
            KeyboardUtils.attach(it, object : KeyboardListener {
                override fun onKeyboardShown(height: Int) {
                    // For example, an 800 px keyboard with a 120 px tab bar gives a 920 px panel.
                    val lp = multiPagesView.layoutParams
                    // Grows the panel to the keyboard height plus the view's tab bar.
                    lp.height = height + multiPagesView.tabBarHeight
                    multiPagesView.layoutParams = lp
                }

                override fun onKeyboardHeightChanged(keyboardHeight: Int) {
                }

                override fun onKeyboardHidden(height: Int) {
                    // Clearing focus runs the focus listener, which commits changed text and moves
                    // page 0 to page 1. The panel then shrinks back to 245 dp.
                    clearInputFocus()
                    val lp = multiPagesView.layoutParams
                    lp.height = SizeUtil.dp2px(245F)
                    multiPagesView.layoutParams = lp
                }

                fun clearInputFocus() {
                    inputEditText.clearFocus()
                }
            })
        }
    }

    /**
     * Focus and pager position call into each other. When focus is gained from onPageSelected(0),
     * the call to setCurrentItem(0) here targets the page already shown.
     */
    private fun onTextFocusChanged(text: EditText, view: View, hasFocus: Boolean) {
        if (hasFocus) {
            text.isCursorVisible = true
            // Puts the cursor after the last character, so "Hello" gives selection 5.
            text.setSelection(text.length())
            // Snapshot taken on focus gain, so leaving focus commits only if the text really
            // changed while focused.
            lastText = inputEditText.text.toString()
            KeyboardUtils.showKeyboard(text, 0, true)
            multiPagesView.viewPager.setCurrentItem(0, true)
        } else {
            text.isCursorVisible = false
            KeyboardUtils.hideKeyboard(text)
            if (lastText != inputEditText.text.toString()) {
                stickerViewModel.updateTextSticker()
                lastText = inputEditText.text.toString()
            }
            multiPagesView.viewPager.let {
                // Only leaves page 0, so focus lost while another tab is open does not switch
                // tabs.
                if (it.getCurrentItem() == 0) {
                    it.setCurrentItem(1, true)
                }
            }
        }
    }
}
