package unnamed

import android.graphics.Color

import com.ss.ugc.android.editor.preview.RefreshLevel

/**
 * 吸附配置项，可定制
 */
class EditorSnapConfig(
    /** 是否开启移动吸附*/
    var enableTransAdsorption: Boolean = true,
    /** 是否开启旋转吸附*/
    var enableRotationAdsorption: Boolean = true,
    /** 是否开启画布吸附*/
    var enableCanvasAdsorption: Boolean = true,
    /** 是否渲染参考框视图*/
    var enableRectPaint: Boolean = true,
    /** 参考框线条颜色*/
    var rectLineColor: Int = Color.WHITE,
    /** 参考框线条粗细*/
    var rectLineStrokeWidth: Float = SizeConverter.instance.dpToPx(1.0f),
    /** 画布中线颜色*/
    var canvasCenterLineColor: Int = Color.WHITE,
    /** 画布中线粗细*/
    var canvasCenterLineStrokeWidth: Float = SizeConverter.instance.dpToPx(2.0f),
    /** 画布中线长度*/
    var canvasCenterLineLength: Float = SizeConverter.instance.dpToPx(20.0f),
    /** 画布边线颜色*/
    var canvasBorderLineColor: Int = Color.WHITE,
    /** 画布边线粗细*/
    var canvasBorderLineStrokeWidth: Float = SizeConverter.instance.dpToPx(2.0f),
    /** 刷新等级*/
    var refreshLevelDurationOperation: RefreshLevel = RefreshLevel.ALL,
    /** NLE 提交频率限制*/
    var frequencyLimitedNLECommit: Boolean = false,
    /** 添加或更新关键帧的回调*/
    var addOrUpdateKeyframe: (() -> Unit)? = null,
)
