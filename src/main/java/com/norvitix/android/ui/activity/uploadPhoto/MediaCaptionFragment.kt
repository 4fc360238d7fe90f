/*
 * Lets the user write a media caption with hashtag suggestions and hands the text back to the
 * hosting activity. onCreateView inflates the binding, attaches an activity-scoped
 * MediaCaptionViewModel and routes suggestion clicks to onHashTagSelected. loadData then fills the
 * caption and keyword from the arguments, and after a delay it shows the keyboard and installs the
 * tag listener. Typing a tag stores its range in curPosFirstTag/curPosLastTag and restarts the
 * search, and picking a suggestion rewrites that range. The menu action checks the length, then
 * either shows a snackbar or sets RESULT_OK with the caption and finishes.
 */
package com.norvitix.android.ui.activity.uploadPhoto

import unnamed.DateTextUtils
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.ImageFormat
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ExpandableListView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.norvitix.android.R
import com.norvitix.android.network.models.HashTagModel
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.widget.HashTagEditText
import com.norvitix.android.ui.activity.widget.ItemClickListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ClassResolver
import unnamed.FragmentMediaCaptionBinding
import unnamed.KeyboardVisibilityHelper
import unnamed.KeyboardVisibilityListener
import unnamed.SnackbarBuilder
import unnamed.AppConfigManager
import unnamed.StringResources
import unnamed.CommonUtils

class MediaCaptionFragment : NorviTixSuperFragment() {
    private val appInfo = AppConfigManager.getInstance().applicationInfo
    /**
     * Falls back to 250 when the app info, its media config or the configured value is null, so
     * every counter, hint and length check below uses the same limit.
     */
    private val maxCaptionLength: Int = appInfo?.mediaConfig?.maxCaptionLength ?: 250

    /**
     * Scoped to the activity, so the fragment and its activity share one instance. If this is
     * first read while activity is null, the lazy stores null and every later read also returns
     * null.
     */
    private val viewModelDelegate = kotlin.lazy {
        activity?.let { act ->
            val viewModel = ViewModelProvider(act).get(MediaCaptionViewModel::class.java)
            // postValue is used so the counter ("0 of max") and the hint are set asynchronously
            // during first access, which may happen inside onCreateView before binding.viewModel
            // is assigned.
            viewModel.captionCount.postValue(StringResources.formatString(viewModel, R.string.publish_form_detail_dialog_input_char, 0, maxCaptionLength))
            viewModel.captionHint.postValue(StringResources.formatString(viewModel, R.string.publish_form_caption_placeholder, maxCaptionLength))
            viewModel
        }
    }

    /**
     * Each read goes through the lazy, so the counter and hint are posted only once, on the first
     * access.
     */
    private val viewModel: MediaCaptionViewModel?
        get() = viewModelDelegate.value

    private lateinit var binding: FragmentMediaCaptionBinding
    /**
     * Computed on first use from the screen height minus the status bar and two
     * CommonUtils.dispatch values; it reads binding, so it must not be touched before onCreateView
     * assigns it. It is the max height used while the suggestion list and title are showing.
     */
    private val captionLineHeightLazy = lazy {
        CommonUtils.getScreenHeight(binding.root.context) - DateTextUtils.getStatusBarHeight(binding.root.context) -
                (CommonUtils.dispatch(arrayOf<Any>(binding.root.context, 12), -1099337556, 1099337559, 12) as Int) -
                (CommonUtils.dispatch(arrayOf<Any>(binding.root.context, 38), -1099337556, 1099337559, 38) as Int)
    }
    /**
     * Max height used while the tag toolbar is shown, and the cap for the toolbar/hashtag layout
     * margin in afterTextChanged.
     */
    private val captionTopMarginLazy = lazy { CommonUtils.dispatch(arrayOf<Any>(binding.root.context, 110), -1099337556, 1099337559, 110) as Int }
    private val hashTagTextSizeLazy = lazy { CommonUtils.dispatch(arrayOf<Any>(binding.root.context, 32), -1099337556, 1099337559, 32) as Int }
    private val captionPaddingLazy = lazy { CommonUtils.dispatch(arrayOf<Any>(binding.root.context, 37), -1099337556, 1099337559, 37) as Int }
    /**
     * Text of the tag being edited or last inserted; curPosFirstTag and curPosLastTag hold its
     * start (inclusive) and end (exclusive) offsets in the caption.
     */
    private var rawTagText: String? = null
    private var curPosLastTag = 0
    private var curPosFirstTag = 0
    private var confirmMenuItem: MenuItem? = null

    private val visibilityListener = object : KeyboardVisibilityListener {
        override fun onVisibilityChanged(state: KeyboardVisibilityHelper.KeyboardState) {
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, getRootViewLayoutId(), container, false)
        // A missing "PoiID" argument yields 0 from Bundle.getInt, or null when the fragment has no
        // arguments at all.
        viewModel?.regionId?.value = mRegionID
        viewModel?.poiId?.value = arguments?.getInt("PoiID")
        // The callback dereferences the model with !!, so a null HashTagModel from the list would
        // throw here.
        viewModel?.userList = ItemClickListener { hashTagModel, _ -> onHashTagSelected(hashTagModel!!) }
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // rootView must be set before initView, because initViewListener attaches a click listener
        // to it.
        rootView = binding.root
        initView()
        return binding.root
    }

    override fun initView() {
        setHasOptionsMenu(true)
        // Uses the same lazy height as the toolbar state, so the widget's limit matches the max
        // height set when a tag is being picked.
        binding.captionEditText.matchHashTagViewMaxHeight = captionTopMarginLazy.value
        initViewListener()
    }

    override fun loadData() {
        // the argument keys are looked up by reflection
        arguments?.getString((ClassResolver.resolve(View.resolveSizeAndState(0, 0, 0) + 12,
                ViewConfiguration.getLongPressTimeout() shr 16,
                (13488 - ImageFormat.getBitsPerPixel(0)).toChar()) as Class<*>)
                .getField("monitorDirectOnTimer").get(null) as String?)?.let {
            viewModel?.captionText?.value = it
        }

        // Runs 200 ms later, after the rest of loadData, so a hashtag passed in arguments is
        // applied before this listener exists. The isActive check makes the runnable do nothing
        // when it returns false.
        binding.root.postDelayed(Runnable {
            if (isActive()) {
                showInputMethod()
                binding.captionEditText.onTagSelectedListener = object : HashTagEditText.OnTagSelectedListener {
                    override fun onTagSelected(original: String, tagSelected: String, start: Int, end: Int) {
                        // For a tag "#ab" starting at offset 5, curPosFirstTag becomes 5 and
                        // curPosLastTag 8; onHashTagSelected later replaces exactly that range.
                        if (tagSelected.isNotEmpty()) {
                            binding.captionEditText.maxHeight = captionTopMarginLazy.value

                            viewModel?.run {
                                // A bare "#" searches with an empty keyword instead of the literal
                                // character.
                                if (tagSelected == "#") {
                                    keyword.value = ""
                                } else {
                                    keyword.value = tagSelected
                                }
                            }
                            rawTagText = tagSelected
                            curPosFirstTag = start
                            curPosLastTag = start + tagSelected.length

                            viewModel?.updateHashTagSelectionItem?.value = rawTagText
                            viewModel?.restartSearch()
                        }
                    }

                    // hideCursorInput is cleared before isSelectHashTag is set, so when the
                    // observer handles the empty-list case it picks captionLineHeightLazy rather
                    // than the shorter height.
                    override fun onClearTag() {
                        viewModel?.keyword?.value = ""
                        rawTagText = ""

                        viewModel?.cancelRequests()
                        viewModel?.hideCursorInput?.value = false
                        viewModel?.isSelectHashTag?.value = true

                        binding.recyclerView.visibility = View.VISIBLE
                        binding.titleText.visibility = View.VISIBLE
                        binding.captionEditText.maxHeight = captionLineHeightLazy.value
                        binding.toolBar.visibility = View.GONE
                    }
                }
            }
        }, 200)

        arguments?.getString((ClassResolver.resolve(11 - TextUtils.lastIndexOf("", '0', 0, 0),
                ViewConfiguration.getFadingEdgeLength() shr 16,
                (KeyEvent.getModifierMetaStateMask().toByte() + 13490).toChar()) as Class<*>)
                .getField("VecNLEClipAlgorithmParam_doRemove").get(null) as String?)?.let { hashTagToAdd ->
            rawTagText = hashTagToAdd
            // The argument tag only seeds the caption when no caption text was passed in, and a
            // trailing space is added after it. The keyword is set either way.
            if (viewModel?.captionText?.value.isNullOrEmpty()) {
                viewModel?.captionText?.value = "$hashTagToAdd "
            }
            viewModel?.keyword?.value = hashTagToAdd
        }

        // Toggles between two layouts. With suggested tags, the toolbar shows and the edit text is
        // capped at the short height. With none, the list and title show and the edit text gets
        // the tall height, unless hideCursorInput is true. Updates for false or null are ignored.
        viewModel?.isSelectHashTag?.observe(this) { isSelect ->
            if (isSelect == true) {
                val radomTags = viewModel?.publishPostUIModel?.mediaUploadHashTags
                val size = radomTags?.size ?: 0
                if (size > 0) {
                    binding.toolBar.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                    binding.titleText.visibility = View.GONE

                    binding.captionEditText.maxHeight = captionTopMarginLazy.value
                    Log.d("hashTag", "fetch success")
                } else {
                    binding.toolBar.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.titleText.visibility = View.VISIBLE

                    Log.d("hashTag", "clear data")
                    viewModel?.let {
                        val hideCursorInput = it.hideCursorInput
                        if (hideCursorInput != null && hideCursorInput.value == true) {
                            binding.captionEditText.maxHeight = captionTopMarginLazy.value
                            return@observe
                        }
                    }
                    binding.captionEditText.maxHeight = captionLineHeightLazy.value
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        activity?.menuInflater?.inflate(R.menu.confirm, menu)
        // Assumes R.menu.confirm contributes at least one item, since getItem(0) throws on an
        // empty menu.
        confirmMenuItem = menu.getItem(0)
    }

    /**
     * item is not inspected, so any menu selection runs the length check and may finish the
     * activity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        hideInputMethod(binding.captionEditText)
        // For example, with a limit of 250, 251 characters shows the snackbar and keeps the
        // screen, while 250 returns the caption.
        if ((binding.captionEditText.text?.length ?: 0) > maxCaptionLength) {
            // The message appears 200 ms after the keyboard is asked to hide, and lifecycleScope
            // cancels it if the fragment is destroyed first.
            lifecycleScope.launch {
                delay(200)
                SnackbarBuilder.showMessage(binding.root, getString(R.string.alert_exceed_250_characters, maxCaptionLength), null)
            }
        } else {
            activity?.let {
                // The extra key is the String held in a static field named "monitorDirectOnTimer"
                // on the resolved class, the same field name loadData reads the initial caption
                // from.
                val intent = Intent().apply {
                    putExtra((ClassResolver.resolve(11 - ExpandableListView.getPackedPositionChild(0L),
                            TextUtils.indexOf("", ""),
                            (View.getDefaultSize(0, 0) + 13489).toChar()) as Class<*>)
                            .getField("monitorDirectOnTimer").get(null) as String?,
                            binding.captionEditText.text.toString())
                }
                it.setResult(Activity.RESULT_OK, intent)
            }
            activity?.finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun getRootViewLayoutId(): Int = R.layout.fragment_media_caption

    private fun initViewListener() {
        //需要让EditText跟外层的scrollView的touch事件能够同时响应
        binding.scrollView.setOnTouchListener { view, motionEvent -> binding.captionEditText.dispatchTouchEvent(motionEvent) }

        binding.captionEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val lineCount = binding.captionEditText.lineCount
                val textHeight = lineCount * binding.captionEditText.lineHeight
                val params: RelativeLayout.LayoutParams = binding.hashTagLayout.layoutParams as RelativeLayout.LayoutParams
                val params2: RelativeLayout.LayoutParams = binding.toolBar.layoutParams as RelativeLayout.LayoutParams
                // Once the text is at least as tall as the cap, the hashtag layout and toolbar
                // stop moving down. Below it, their margin is the text height, raised to at least
                // the padding value, plus the text-size offset. With a line height of 40 and a
                // padding of 100, a two-line caption (80) still gets 100 plus the offset.
                if (textHeight >= captionTopMarginLazy.value) {
                    params.topMargin = captionTopMarginLazy.value + hashTagTextSizeLazy.value
                    params2.topMargin = captionTopMarginLazy.value + hashTagTextSizeLazy.value
                } else {
                    var marginTop: Int = if (textHeight < captionPaddingLazy.value) captionPaddingLazy.value else textHeight
                    params.topMargin = marginTop + hashTagTextSizeLazy.value
                    params2.topMargin = marginTop + hashTagTextSizeLazy.value
                }
                // The params are assigned back so the layouts are remeasured with the new margins.
                binding.hashTagLayout.layoutParams = params
                binding.toolBar.layoutParams = params2

                viewModel?.captionCount?.value = getString(R.string.publish_form_detail_dialog_input_char, s?.length ?: 0, maxCaptionLength)

                // The title turns to the warning colour only when the length exceeds the limit,
                // matching the check in onOptionsItemSelected.
                val color = if ((s?.length ?: 0) > maxCaptionLength) R.color.o else R.color.dgy
                binding.titleText.setTextColor(ContextCompat.getColor(binding.root.context, color))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // The registered listener's callback is empty, so keyboard state changes cause no action
        // here.
        activity?.let { KeyboardVisibilityHelper.register(it, visibilityListener, true) }

        binding.recyclerView.setOnClickListener { v -> onTitleClick(v) }
        rootView.setOnClickListener { view -> onRootViewClick(view) }

    }

    private fun showInputMethod() {
        // Puts the caret at the end before focusing. The cast below fails if the fragment is
        // detached, because the activity is then null.
        binding.captionEditText.setSelection(binding.captionEditText.getText()?.length ?: 0)
        binding.captionEditText.isFocusable = true
        binding.captionEditText.isFocusableInTouchMode = true
        binding.captionEditText.requestFocus()
        val imm = (activity?.getSystemService(Context.INPUT_METHOD_SERVICE)) as InputMethodManager
        imm.showSoftInput(binding.captionEditText, 0)
    }

    private fun onHashTagSelected(hashTagModel: HashTagModel) {
        val tagSelected = hashTagModel.name
        val captionCount = binding.captionEditText.text.toString()
        // When the caption, trimmed, is already just this tag, the text is kept and only a
        // trailing space is ensured.
        if (captionCount.trim() != tagSelected) {
            val newString: String
            val sb = StringBuilder()
            if (captionCount.isNotEmpty()) {
                // Adds a separating space unless the tag starts the caption or the text before it
                // already ends with a space.
                if (!captionCount.take(curPosFirstTag).endsWith(" ") && curPosFirstTag != 0) {
                    sb.append(" ")
                }
                sb.append(tagSelected)
                // Worked case: caption "hi #ab", range 3 to 6, tag "#abc". The text before offset
                // 3 ends with a space, so none is prepended, and the range ends at the text end,
                // so a space is appended. The result is "hi #abc ", and the caret goes to 3 + 5 =
                // 8.
                if (captionCount.length > curPosLastTag && !captionCount.substring(0, curPosLastTag).endsWith(" ")) {
                    sb.append(" ")
                } else if (curPosLastTag == captionCount.length) {
                    sb.append(" ")
                }
                // Stale offsets that fall outside the current text make the tag get appended at
                // the end rather than replace a range.
                newString = if (curPosFirstTag <= curPosLastTag && curPosFirstTag <= captionCount.length && curPosLastTag <= captionCount.length) {
                    captionCount.replaceRange(curPosFirstTag, curPosLastTag, sb.toString())
                } else {
                    captionCount + sb
                }
            } else {
                // For an empty caption the stored range is reset, so the caret lands at 0 plus the
                // length of " tag ".
                curPosFirstTag = 0
                curPosLastTag = 0
                sb.append(" ")
                        .append(tagSelected)
                        .append(" ")
                newString = sb.toString()
            }
            rawTagText = tagSelected
            // setText runs afterTextChanged synchronously, so the counter and margins update
            // before the caret moves.
            binding.captionEditText.setText(newString)
            // The caret is set 50 ms later, after the new text is laid out, and only while
            // isActive returns true.
            rootView.postDelayed(Runnable {
                if (isActive()) {
                    binding.captionEditText.setSelection(curPosFirstTag + sb.length)
                }
            }, 50)
        } else {
            val editable = binding.captionEditText.text
            editable?.takeUnless { it.endsWith(" ") }?.append(" ")
            rootView.postDelayed(Runnable {
                if (isActive()) {
                    binding.captionEditText.setSelection(binding.captionEditText.text?.length ?: 0)
                }
            }, 50)
        }
        // Pending searches are cancelled and the list/title state is restored with the tall max
        // height, whichever branch ran.
        viewModel?.cancelRequests()

        binding.recyclerView.visibility = View.VISIBLE
        binding.titleText.visibility = View.VISIBLE
        binding.captionEditText.maxHeight = captionLineHeightLazy.value
    }

    private fun onTitleClick(v: View) {
        showInputMethod()
        // Appends "#" at the end of the caption; if that starts a tag, the tag listener from
        // loadData takes over.
        binding.captionEditText.text?.append("#")
    }

    private fun onRootViewClick(v: View) {
        showInputMethod()
    }

    companion object {

        /**
         * 创建 MediaCaptionFragment 实例
         */
        fun newInstance(intent: Bundle?): MediaCaptionFragment {
            // The given bundle becomes the fragment's arguments, which onCreateView and loadData
            // read for the POI id, caption and initial hashtag.
            val fragment = MediaCaptionFragment()
            fragment.arguments = intent
            return fragment
        }
    }


}
