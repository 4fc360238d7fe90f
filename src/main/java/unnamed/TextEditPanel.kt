/*
 * Runs a subtitle editing panel: bind looks up the views, attaches the bubble controller and frame
 * loader, and registers this object as the edit view's listener. setTextItems maps the items and
 * passes them to the edit view. showPanel animates from the thumbnail list to the edit view,
 * stores the final transition values for later render params, and loads thumbnails sized to the
 * source aspect ratio. Edit view callbacks are forwarded to the TextEditListener. Done, back and
 * abandon-confirm all reverse the transition and drop the drag helper. Every method except release
 * relies on the lateinit views, so bind must run first.
 */
package unnamed

import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.talnenor.ui.cut.textedit.view.PlayerTextEditExtraView
import com.talnenor.ui.cut.textedit.view.PlayerTextEditView
import com.ss.android.ugc.cut_ui.TextItem

/**
 * 字幕编辑面板
 * 管理 PlayerTextEditView、气泡与缩略图加载
 */
class TextEditPanel : TextEditCallback() {

    /**
     * Used to build the DragHelper and the abandon dialog, so both need bind to have run.
     */
    private lateinit var activity: FragmentActivity

    // === 子组件 ===
    private lateinit var editView: PlayerTextEditView
    /**
     * Created eagerly, but it gets its container view and host only in bind.
     */
    private val textBubble = TextBubbleController()
    private lateinit var frameLoader: FrameLoader

    // === 状态 ===
    private var textItems: MutableList<TextEditItem>? = null
    /**
     * Created lazily on the first onTextItemChanged; releaseDragHelper nulls it, so the next
     * change builds a new one.
     */
    private var dragHelper: DragHelper? = null
    /**
     * Set true at the end of showPanel, before its transition finishes, and false in
     * hideEditPanel.
     */
    private var panelShown = false

    // === 面板动画参数 ===
    private var translateX = 0f
    /**
     * Together with translateX, this takes widthScale and heightScale when the show transition
     * ends; until then both are 0, and applyTextStyle sends those zeros.
     */
    private var translateY = 0f
    /**
     * Holds the unhalved paddingY from the show transition's end, unlike the halved value passed
     * on during updates.
     */
    private var textHeight = 0

    // === 视频源尺寸 ===
    private var sourceWidth = 0
    /**
     * Both sizes stay 0 if the listener or its getSourceSize gives null; showPanel then hits
     * 0f/0f, and NaN.toInt() makes the thumbnail width 0.
     */
    private var sourceHeight = 0

    // === 外部回调 ===
    private var editListener: TextEditListener? = null
    /**
     * Gets the show and hide transition events forwarded, with paddingY halved only in update
     * events.
     */
    private var animationListener: BookingManager21.AnimationListener? = null
    /**
     * Invoked with fully filled render params just before the bubble adds its view.
     */
    private var onStyleApplied: ((TextRenderParams) -> Unit)? = null

    // === UI 引用 ===
    private lateinit var titleBar: View
    /**
     * The view that the panel transitions away from on show and back to on hide.
     */
    private lateinit var thumbListContainer: View

    // ========== 初始化 ==========

    /**
     * 绑定到宿主页面的 View 层级
     */
    fun bind(activity: FragmentActivity, rootView: View, listener: TextEditListener?) {
        this.activity = activity

        // 从 rootView 中获取子 View
        editView = rootView.findViewById(com.talnenor.ui.R.id.player_edit_view)
        thumbListContainer = rootView.findViewById(com.talnenor.ui.R.id.videoThumbListContainer)
        titleBar = rootView.findViewById(com.talnenor.ui.R.id.titleBar)

        // 拦截编辑区域的点击
        editView.setThrottledClick { }

        // 注入内部组件
        val bubbleContainer = rootView.findViewById<PlayerTextEditExtraView>(com.talnenor.ui.R.id.play_edit_extra_view)
        // The bubble gets its container view first, then this panel as its host.
        textBubble.attachExtraView(bubbleContainer)
        textBubble.attach(this)
        this.editListener = listener

        // 配置 PlayerTextEditView
        editView.setCustomHttpHeaders()
        // Registering this object routes the edit view's callbacks into the overrides below.
        editView.setEditListener(this)

        // 获取视频源尺寸
        val sourceSize = listener?.getSourceSize()
        // Index 0 is read as width and index 1 as height; a null result keeps both at 0.
        if (sourceSize != null) {
            sourceWidth = sourceSize[0]
            sourceHeight = sourceSize[1]
        }

        // 初始化帧加载器
        frameLoader = FrameLoader().attach(object : TextEditCallback() {
            // Only onFramesReady is overridden, and it is forwarded unchanged to editListener.
            override fun onFramesReady(data: IntArray?, width: Int, height: Int, spec: FrameSpec?) {
                editListener?.onFramesReady(data, width, height, spec)
            }
        })

        // 点击视频区域关闭气泡
        val playContainer = rootView.findViewById<View>(com.talnenor.ui.R.id.videoPlayContainer)
        // Tapping the video area disables the bubble.
        playContainer.setThrottledClick {
            textBubble.setEnabled(false)
        }
    }

    fun setTextItems(textItems: List<TextItem>?) {
        // The old list instance is emptied before being replaced, so any holder of it sees an
        // empty list.
        this.textItems?.clear()
        this.textItems = TextItemMapper.toEditItems(textItems)
        editView.getJSHierarchy(this.textItems)
    }

    fun setAnimationListener(listener: BookingManager21.AnimationListener?) {
        animationListener = listener
    }

    fun getOnStyleApplied(): ((TextRenderParams) -> Unit)? = onStyleApplied

    fun setOnStyleApplied(callback: ((TextRenderParams) -> Unit)?) {
        onStyleApplied = callback
    }

    // ========== 面板显示/隐藏 ==========

    fun showPanel(): Boolean {
        // If this edit view check fails, the method returns false with no transition, and
        // panelShown is unchanged.
        if (!editView.isCompatVectorFromResourcesEnabled()) return false

        BookingManager21.transitionPanels(thumbListContainer, editView, object : BookingManager21.AnimationListener {
            override fun onTransitionUpdate(
                widthScale: Float,
                heightScale: Float,
                paddingX: Int,
                paddingY: Int,
                percent: Float,
                zoomIn: Boolean
            ) {
                // paddingY is halved for update events, while onTransitionEnd passes it whole.
                animationListener?.onTransitionUpdate(widthScale, heightScale, paddingX, paddingY / 2, percent, zoomIn)
            }

            override fun onTransitionEnd(
                widthScale: Float,
                heightScale: Float,
                paddingX: Int,
                paddingY: Int,
                zoomIn: Boolean
            ) {
                animationListener?.onTransitionEnd(widthScale, heightScale, paddingX, paddingY, zoomIn)
                // Stores the final transition values for applyTextStyle, resets the edit view with
                // 0, and re-selects the current item with oldIndex 0 before showing the bubble.
                translateX = widthScale
                translateY = heightScale
                textHeight = paddingY
                editView.setCustomHttpHeaders(0)
                editView.getAuthRequestContext(0)
                onTextItemSelected(editView.getPercentDownloaded(), 0)
                textBubble.setVisible(true)
            }
        })
        // The title bar is hidden at once, without animation, while the panel animates in.
        BookingManager21.fadeView(titleBar, false, animate = false)

        // 计算缩略图目标尺寸
        var targetWidth = DimenUtils.dpToPx(60F)
        var targetHeight = DimenUtils.dpToPx(60F)
        // Example with 60dp as 180px: a 1920x1080 source gives a height of 180/1.777 = 101, so
        // 180x101; 1080x1920 gives 101x180; a square source takes the else branch and stays
        // 180x180.
        if (sourceWidth > sourceHeight) {
            targetHeight = (targetWidth / (sourceWidth.toFloat() / sourceHeight.toFloat())).toInt()
        } else {
            targetWidth = (targetHeight / (sourceHeight.toFloat() / sourceWidth.toFloat())).toInt()
        }

        // 加载缩略图
        textItems?.let { items ->
            frameLoader.load(items, targetWidth, targetHeight, object : FrameLoader.Callback {
                override fun onBitmapsLoaded(map: HashMap<String, Bitmap>?) {
                    // A null map is ignored, and the edit view keeps whatever thumbnails it had.
                    if (map == null) return
                    editView.getAuthRequestContext(map)
                }
            })
        }
        panelShown = true
        return true
    }

    fun isPanelShown(): Boolean = panelShown

    /** 释放组件 */
    fun release() {
        // The isInitialized check lets release run even if bind never did.
        releaseDragHelper()
        // 帧加载器清理
        if (::frameLoader.isInitialized) frameLoader.cancel()
    }

    // ========== 公共查询 API ==========

    fun getEditedTexts(): List<String>? {
        // Returns null for a missing or empty list; otherwise it returns originalText of each
        // edited item, which must be non-null or !! throws.
        val items = textItems ?: return null
        if (items.isEmpty()) return null
        val edited = ArrayList<String>()
        for (item in items) {
            if (item.isTextEdited) edited.add(item.originalText!!)
        }
        return edited
    }

    fun getAllTexts(): List<String>? {
        val items = textItems ?: return null
        if (items.isEmpty()) return null
        val all = ArrayList<String>()
        for (item in items) {
            // Collects displayText of items whose originalText is non-null; displayText must then
            // be non-null too.
            if (item.originalText != null) all.add(item.displayText!!)
        }
        return all
    }

    fun hasEditedItem(): Boolean {
        val items = textItems ?: return false
        if (items.isEmpty()) return false
        // Uses hasContent, not isTextEdited, so this can differ from getEditedTexts being
        // non-empty.
        return items.any { it.hasContent() }
    }

    // ========== TextEditCallback 回调实现 ==========

    override fun onBackPressed() {
        // Items with content trigger a confirmation instead of an immediate close; the selection
        // change is reported at once, whatever the dialog outcome.
        if (hasEditedItem()) showAbandonDialog() else closeEdit()
        editListener?.onSelectionChanged(editView.getPercentDownloaded()?.text, true)
    }

    override fun onDone() {
        hideEditPanel()
        editListener?.onSelectionChanged(editView.getPercentDownloaded()?.text, true)
    }

    override fun onTextItemChanged(view: TextEditItem?, oldIndex: Int) {
        editListener?.onTextItemChanged(view, oldIndex)
        // Built only once per panel session; dragging moves the bubble to the new index.
        if (dragHelper == null) {
            dragHelper = DragHelper(activity).apply {
                setOnDrag { newIndex, _ -> textBubble.setVisibleAt(true, newIndex) }
                show()
            }
        }
        textBubble.setEnabled(true)
        textBubble.update()
    }

    override fun onTextItemSelected(item: TextEditItem?, oldIndex: Int, callback: ((Int) -> Unit)?) {
        editListener?.onSelectionChanged(item?.text, false)
        // Styling waits until the listener calls back, then is posted delayed. An empty
        // displayText only hides the bubble.
        editListener?.onTextItemIndexChanged(item, oldIndex) {
            postDelayed {
                applyTextStyle(!TextUtils.isEmpty(item?.displayText))
            }
        }
        textBubble.setItem(item)
    }

    override fun onEditingChanged(show: Boolean) {
        // When editing ends, the bubble text is written back to the selected item before the
        // listener hears of it.
        if (!show) syncSelectedItem()
        editListener?.onEditingChanged(show)
        // The edit view is made invisible while editing is shown and visible again afterwards.
        editView.visibility = if (show) View.INVISIBLE else View.VISIBLE
    }

    override fun onRequestClose(): Boolean {
        // Without a listener this is false, and nothing is reset.
        val canClose = editListener?.canClose() == true
        if (canClose) {
            editListener?.onSelectionChanged(editView.getPercentDownloaded()?.text, true)
            textBubble.setShown(false)
            // Passes -1 here, where the end of the show transition passes 0.
            editView.setCustomHttpHeaders(-1)
        }
        return canClose
    }

    /**
     * Returns 0 when there is no listener.
     */
    override fun getDuration(): Long = editListener?.getDuration() ?: 0L

    fun setBusy(busy: Boolean) {}

    override fun onTextItemClick(view: TextEditItem?) {
        editListener?.onTextItemClick(view)
    }

    override fun onTextChanged(view: TextEditItem?, text: String?) {
        editListener?.onTextChanged(view, text)
        // Null or empty text hides the bubble; other text re-renders the style.
        if (TextUtils.isEmpty(text)) {
            textBubble.setShown(false)
        } else {
            applyTextStyle(true)
        }
    }

    // ========== 内部方法 ==========

    private fun clearTextItemStates() {
        // Each item is reset and its new displayText reported, so the listener matches the reset
        // state.
        val items = textItems ?: return
        if (items.isEmpty()) return
        for (item in items) {
            item.reset()
            editListener?.onTextChanged(item, item.displayText)
        }
    }

    private fun applyTextStyle(isApply: Boolean) {
        // The bubble is hidden first, so every early return below still leaves it hidden.
        textBubble.setShown(false)

        val item = editView.getPercentDownloaded() ?: return

        if(!isApply) return

        // Stops if there is no listener or it gives no params; otherwise it fills in the source
        // size, the BookingManager21 layout values and the stored transition values.
        val renderParams = editListener?.getRenderParams(item) ?: return
        renderParams.sourceWidth = sourceWidth
        renderParams.sourceHeight = sourceHeight
        renderParams.transitionWidth = BookingManager21.transitionWidth()
        renderParams.transitionHeight = BookingManager21.transitionHeight()
        renderParams.transitionLeft = BookingManager21.transitionLeft()
        renderParams.transitionTop = BookingManager21.transitionTop()
        renderParams.translateX = translateX
        renderParams.translateY = translateY
        renderParams.height = textHeight.toFloat()
        onStyleApplied?.invoke(renderParams)
        textBubble.addView(renderParams)
        // Runs after the style callback and the bubble view, always with false.
        editListener?.onRenderFinished(false)
    }

    private fun hideEditPanel() {
        // Unlike showPanel, the end callback here only forwards and does not update the stored
        // transition values.
        BookingManager21.transitionPanelsReverse(thumbListContainer, editView, object : BookingManager21.AnimationListener {
            override fun onTransitionUpdate(
                widthScale: Float,
                heightScale: Float,
                paddingX: Int,
                paddingY: Int,
                percent: Float,
                zoomIn: Boolean
            ) {
                animationListener?.onTransitionUpdate(widthScale, heightScale, paddingX, paddingY / 2, percent, zoomIn)
            }

            override fun onTransitionEnd(
                widthScale: Float,
                heightScale: Float,
                paddingX: Int,
                paddingY: Int,
                zoomIn: Boolean
            ) {
                animationListener?.onTransitionEnd(widthScale, heightScale, paddingX, paddingY, zoomIn)
            }
        })
        // The bubble is hidden at once, before the reverse transition finishes.
        textBubble.setVisible(false)
        textBubble.setShown(false)
        BookingManager21.fadeView(titleBar, true, animate = false)
        releaseDragHelper()
        panelShown = false
    }

    private fun releaseDragHelper() {
        // Releases and nulls it together, so calling this twice does nothing the second time.
        dragHelper?.let {
            it.release()
            dragHelper = null
        }
    }

    private fun syncSelectedItem() {
        // Copies the bubble text into the selected item and hands it to the edit view;
        // onTextChanged then hides the bubble or re-applies the style.
        editView.getPercentDownloaded()?.displayText = textBubble.text
        editView.isCompatVectorFromResourcesEnabled(editView.getPercentDownloaded()?.displayText)
        onTextChanged(editView.getPercentDownloaded(), editView.getPercentDownloaded()?.displayText)
    }

    private fun closeEdit() {
        // Items are reset and reported first, then the listener closes, then the panel hides, and
        // the edit view is called again with no arguments.
        clearTextItemStates()
        editListener?.onCloseEdit()
        hideEditPanel()
        editView.getJSHierarchy()
    }

    private fun showAbandonDialog() {
        // Confirm runs closeEdit; cancel does nothing, so the panel stays open with its edits.
        ConfirmDialog2.Builder(activity)
            .setListener(object : ConfirmDialog2.ActionListener {
                override fun onConfirm() {
                    closeEdit()
                }
                override fun onCancel() {}
            })
            .setTitle(activity.getString(com.talnenor.ui.R.string.talnenor_edit_title_abandon_edit))
            .setMessage(activity.getString(com.talnenor.ui.R.string.talnenor_edit_tip_abandon_text_edit))
            .create()
            .show()
    }
}
