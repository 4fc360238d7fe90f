/*
 * Draws the card-scanner overlay over the camera preview and turns taps on it into actions. Each
 * onDraw pass computes the frame rectangle (from resize or, failing that, the best screen size),
 * then draws the moving scan line, the dim mask, the corner marks and the layers above them, and
 * schedules the next redraw of the frame area. The layer drawers record their on-screen rectangles
 * in the shared touchTargets map. onTouchEvent matches later touches against that map, with
 * activeTarget carrying the pressed target from down to up. A tap then toggles the torch or closes
 * the hosting activity.
 */
package com.huawei.hms.mlplugin.card.bcr.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.hms.ml.camera.CameraManager;
import com.huawei.hms.mlplugin.card.bcr.AdViewer;
import com.huawei.hms.mlplugin.card.bcr.MLBcrCapture;
import com.huawei.hms.mlplugin.card.bcr.MLBcrCaptureConfig;
import com.huawei.hms.mlplugin.card.bcr.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Customize ViewFinderView of HMS ML Kit BCR plugin.
 */
public class ViewfinderView extends View {
    /**
     * Keys for touchTargets and values of activeTarget; DEFAULT_TARGET means nothing is pressed
     * and is never stored as a map key here.
     */
    private static final int DEFAULT_TARGET = 0x10000;

    private static final int INDICATOR_TARGET = 0x10001;

    private static final int LIGHT_TARGET = 0x10002;

    private static final int LOGO_TARGET = 0x10003;

    /**
     * Extra margin, in dp, added on every side of a target before a touch counts as inside it.
     */
    private static final int DEFAULT_TAP_INTERVAL = 10;

    /**
     * Passed unchanged to AdViewer.getFrameRect whenever the frame rectangle is computed.
     */
    private static final float FRAME_RATIO = 0.63084f;

    private static final float INDICATOR_RATIO = 0.4f;

    /**
     * 文字与下方扫描框的间距。
     */
    private static final float LANDSCAPE_TIPS_MARGIN_BOTTOM_RATIO = 0.15f;

    /**
     * Shrinks the torch button in landscape; for example a 100 px element side becomes
     * Math.round(75.0) = 75 px.
     */
    private static final float FRAME_LINE_RATIO = 0.75f;

    private static final float TIPS_LINE_SPACE_MULTIPLIER = 1.05f;

    /**
     * Delay in milliseconds between redraws, which drives the scan line animation.
     */
    private static final int TORCH_MAX_DELAY_VALUE = 10;

    private final Paint paint;

    private final int maskColor;

    private final int frameColor;

    private final FrameDrawer frameDrawer;

    private final CornerDrawer indicatorDrawer;

    private final LogoDrawer logoDrawer;

    private final boolean portrait;

    /**
     * Reused on every frame to set the scan line bounds, so drawing allocates no new rectangle for
     * it.
     */
    private final Rect scanBounds;

    private Context context;

    private CameraManager cameraManager;

    private Rect indicatorRect;

    private Rect logoRect;

    private Rect torchRect;

    private Rect frameRect;

    private Drawable scanLine;

    /**
     * Horizontal distance of the scan line from the frame's left edge; it persists across frames
     * and grows by one speed step each draw.
     */
    private int scanOffset = 0;

    /**
     * Filled during drawing and read by onTouchEvent; entries are never removed here, and each
     * draw overwrites the same keys with fresh rectangles.
     */
    private Map<Integer, Rect> touchTargets = new HashMap<>();

    private String tips; // 框上面的提示语

    /**
     * Set on ACTION_DOWN and checked on ACTION_UP, so a tap only fires when press and release land
     * on the same target.
     */
    private int activeTarget = DEFAULT_TARGET;

    private int tipsColor; // 提示语的颜色


    /**
     * Constructor method of ViewfinderView
     *
     * @param context Context.
     * @param manager CameraManager.
     */
    public ViewfinderView(Context context, CameraManager manager) {
        super(context);
        this.context = context;
        this.cameraManager = manager;
        this.portrait = AdViewer.isPortrait(context);
        // Tip text from the capture config wins; the resource string is used only when it is null
        // or empty.
        String bcrTipsText = MLBcrCapture.getInstance().getConfig().getTipsText();
        if (!TextUtils.isEmpty(bcrTipsText)){
            this.tips = bcrTipsText;
        } else {
            this.tips = context.getResources().getString(R.string.mlkit_bcr_card_front_tips);
        }

        tipsColor = getResources().getColor(R.color.mlkit_bcr_tips_color);
        Resources res = getResources();
        maskColor = res.getColor(R.color.mlkit_bcr_viewfinder_mask);
        frameColor = res.getColor(R.color.mlkit_bcr_frame_color);
        // 扫描框的宽高
        int frameWidth = context.getResources().getDimensionPixelSize(R.dimen.mlkit_bcr_ele_side_length);
        int frameHeight = frameWidth;
        // Only frameDrawer, used for the torch button, gets the landscape scale; the indicator and
        // logo keep the full side length.
        float scale = portrait ? 1.0f : FRAME_LINE_RATIO;
        frameDrawer = new FrameDrawer(context, manager, Math.round(frameWidth * scale), Math.round(frameHeight * scale));
        indicatorDrawer = new CornerDrawer(context, frameWidth, frameHeight);
        logoDrawer = new LogoDrawer(context, frameWidth, frameHeight);
        scanBounds = new Rect();
        scanLine = context.getResources().getDrawable(R.drawable.mlkit_bcr_scan_line_portrait);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }


    private static boolean isMapEmpty(Map<?, ?> map) {
        return (map == null) || map.isEmpty();
    }

    /**
     * Draws the indicator centred on a point derived from the frame, then registers its rectangle
     * as INDICATOR_TARGET so a tap on it closes the scanner.
     */
    private void drawTopIndicator(Canvas canvas, Rect rect) {
        if (indicatorDrawer == null) {
            return;
        }

        Point point = new Point();
        Point size = AdViewer.getScreenSize(context);
        int screenHeight = size.y;
        int indicatorWidth = indicatorDrawer.getWidth();
        int indicatorHeight = indicatorDrawer.getHeight();
        // Portrait puts the centre halfway between the screen edge and the frame's left side;
        // landscape puts it half an indicator width right of the frame's left edge.
        point.x = portrait ? (rect.left >> 1) : (rect.left + (indicatorWidth >> 1));
        // In landscape the centre sits at 40% of the frame's top offset, e.g. top 200 gives y 80.
        point.y = portrait ? (screenHeight - (rect.top + (indicatorHeight >> 1))) : Math.round(rect.top * INDICATOR_RATIO);

        indicatorRect = AdViewer.getRectByCenter(point, indicatorWidth, indicatorHeight);
        canvas.save();
        // The drawer draws around the origin, so the canvas is moved to the rectangle centre first
        // and restored afterwards.
        canvas.translate(indicatorRect.centerX(), indicatorRect.centerY());
        indicatorDrawer.draw(canvas, context);
        canvas.restore();

        touchTargets.put(INDICATOR_TARGET, indicatorRect);
    }

    private void drawCorners(Canvas canvas, Rect rect) {
        // Each corner is an L of two bars; the long side is one twelfth of the frame width, e.g.
        // 600 px wide gives 50 px arms, and the short side is the line dimension, halved in
        // landscape.
        int width = (rect.right - rect.left) / 12;
        int height = context.getResources().getDimensionPixelSize(R.dimen.mlkit_bcr_line_draw_width);
        if (!portrait) {
            height >>= 1;
        }

        paint.setColor(frameColor);
        canvas.save();
        // The +1 on far edges treats rect.right and rect.bottom as inclusive pixels so the bars
        // meet the frame's outer corner exactly.
        canvas.drawRect(rect.left, rect.top, rect.left + width + 1, rect.top + height + 1, paint);
        canvas.drawRect(rect.left, rect.top, rect.left + height + 1, rect.top + width + 1, paint);
        canvas.drawRect(rect.right - width, rect.top, rect.right + 1, rect.top + height + 1, paint);
        canvas.drawRect(rect.right - height, rect.top, rect.right + 1, rect.top + width + 1, paint);
        canvas.drawRect(rect.left, rect.bottom - height, rect.left + width + 1, rect.bottom + 1, paint);
        canvas.drawRect(rect.left, rect.bottom - width, rect.left + height + 1, rect.bottom + 1, paint);
        canvas.drawRect(rect.right - width, rect.bottom - height, rect.right + 1, rect.bottom + 1, paint);
        canvas.drawRect(rect.right - height, rect.bottom - width, rect.right + 1, rect.bottom + 1, paint);
        canvas.restore();
    }

    /**
     * Order matters: drawTorchButton must run before drawBlankBlocks, which reads torchRect to
     * place the blank area.
     */
    private void drawLayers(Canvas canvas, Rect rect) {
        drawTips(canvas, rect);
        drawTopIndicator(canvas, rect);
        drawLogo(canvas, rect);
        drawTorchButton(canvas, rect);

        drawBlankBlocks(canvas, rect);
    }

    /**
     * Runs only in landscape and only when the config supplies a blank block drawer; any targets
     * that drawer returns join touchTargets.
     */
    private void drawBlankBlocks(Canvas canvas, Rect rect) {
        MLBcrCaptureConfig photoConfig = MLBcrCapture.getInstance().getConfig();
        if (portrait) {
            return;
        }
        MLBcrCaptureConfig.IBlankBlockDrawer blankDrawer = photoConfig.getBlankBlockDrawer();
        if (blankDrawer == null) {
            return;
        }
        canvas.save();
        // The blank area spans the full screen width from the torch button's bottom, extra height
        // included, to the screen bottom.
        rect = getBlankRect(canvas, rect);
        Map<Integer, Rect> blankTouchTargets = blankDrawer.draw(context, canvas, rect);
        canvas.restore();
        if (blankTouchTargets == null) {
            return;
        }
        // Returned keys go through the same tap handling, and the drawer's onClick decides whether
        // a tap on them exits.
        touchTargets.putAll(blankTouchTargets);
    }

    private void drawScanLine(Canvas canvas, Rect rect) {
        int lineWidth = context.getResources().getDimensionPixelSize(R.dimen.mlkit_bcr_line_width);
        int lineSpeed = context.getResources().getDimensionPixelSize(R.dimen.mlkit_bcr_line_speed);
        // Example: frame width 600, line width 20, speed 10; the offset grows while it is at most
        // 570, so the last line drawn spans 580 to 600.
        if (scanOffset <= ((rect.right - rect.left) - lineWidth - lineSpeed)) {
            scanOffset += lineSpeed;
            canvas.save();

            scanBounds.set(rect.left + scanOffset, rect.top, rect.left + lineWidth + scanOffset, rect.bottom);
            scanLine.setBounds(scanBounds);
            scanLine.draw(canvas);
            canvas.restore();
        } else {
            // Once past the limit the offset goes back to 0 and that frame draws no line; the
            // sweep restarts on the next draw.
            scanOffset = 0;
        }
    }

    /**
     * Covers everything outside the frame with four mask rectangles: above, left, right and below.
     */
    private void drawMask(Canvas canvas, Rect rect) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        paint.setColor(maskColor);
        canvas.save();
        canvas.drawRect(0, 0, width, rect.top, paint);
        // Side and bottom pieces use bottom + 1 and right + 1, so the frame's own edge pixels stay
        // unmasked.
        canvas.drawRect(0, rect.top, rect.left, rect.bottom + 1, paint);
        canvas.drawRect(rect.right + 1, rect.top, width, rect.bottom + 1,
                paint);
        canvas.drawRect(0, rect.bottom + 1, width, height, paint);
        canvas.restore();
    }

    /**
     * Draws the tip text centred horizontally on the frame, wrapped to the frame width minus
     * padding on both sides.
     */
    private void drawTips(Canvas canvas, Rect rect) {
        if (TextUtils.isEmpty(tips)) {
            return;
        }
        // 画笔样式
        TextPaint paint = new TextPaint();
        paint.setColor(tipsColor);
        int tipsFontSize = context.getResources().getDimensionPixelSize(R.dimen.mlkit_bcr_tips_font_size);
        paint.setTextSize(tipsFontSize);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setShadowLayer(3.0f, 1f, 1f, Color.BLACK);

        // 文字宽度
        Rect tipBounds = new  Rect();
        paint.getTextBounds(tips, 0, tips.length(), tipBounds);
        // 可用宽度
        int paddingId = portrait ? R.dimen.mlkit_bcr_tips_padding_por : R.dimen.mlkit_bcr_tips_padding_lan;
        int tipsPadding = context.getResources().getDimensionPixelSize(paddingId);
        // Padding is subtracted once per side; a frame narrower than twice the padding would give
        // a zero or negative wrap width.
        int wLimit = rect.width() - (tipsPadding << 1);

        // 计算在上方的提示语的纵向位置。
        int tipY = 0;
        // Portrait places the text a quarter of the frame height below the frame top, inside the
        // frame.
        if (portrait) {
            tipY = rect.top + (rect.height() >> 2);
        } else {
            // Landscape estimates the wrapped line count from the single-line width, e.g. 900 px
            // of text over a 400 px limit gives ceil(2.25) = 3 lines.
            int tipLineCount = (int)Math.ceil(tipBounds.width()/(float)wLimit);
            // Then lifts the text above the frame by 15% of the top offset plus that many line
            // heights, e.g. top 200 and line height 30 gives 200 - 30 - 90 = 80.
            tipY = Math.round(rect.top - rect.top * LANDSCAPE_TIPS_MARGIN_BOTTOM_RATIO - tipLineCount * tipBounds.height());
        }


        // 在ViewFinderView的横向中心位置显示文本。
        int initX = rect.left + (rect.width() >> 1);

        // From API 23 the builder is used with forced left-to-right direction; older levels use
        // the deprecated constructor with the same spacing and padding.
        StaticLayout layout;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            layout = StaticLayout.Builder.obtain(tips, 0, tips.length(), paint, wLimit)
                    .setTextDirection(TextDirectionHeuristics.LTR)
                    .setLineSpacing(0.0f, TIPS_LINE_SPACE_MULTIPLIER)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    .setIncludePad(true)
                    .build();
        } else {
            layout = new StaticLayout(tips, paint, wLimit, Layout.Alignment.ALIGN_NORMAL,
                    TIPS_LINE_SPACE_MULTIPLIER, 0.0f, true);
        }
        // 通过layout不能实现多行文字的居中对齐，需要手动控制坐标。
        canvas.save();
        canvas.translate(initX, tipY);
        // Before API 23 with a non-LTR layout direction the text is drawn as one unwrapped line,
        // baseline at the translated origin, instead of the wrapped layout.
        if (getLayoutDirection() != LAYOUT_DIRECTION_LTR && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)) {
            canvas.drawText(tips, 0, 0, paint);
        } else {
            layout.draw(canvas);
        }
        canvas.restore();
    }

    /**
     * Draws the torch button and registers it as LIGHT_TARGET; torchRect set here is later read by
     * getBlankRect.
     */
    private void drawTorchButton(Canvas canvas, Rect rect) {
        if (null == frameDrawer) {
            return;
        }
        Point point = new Point();
        int torchWidth = frameDrawer.getWidth();
        int torchHeight = frameDrawer.getHeight();
        int torchMarginTop = context.getResources().getDimensionPixelSize(R.dimen.mlkit_bcr_torch_margin_top);
        // Portrait centres the button horizontally in the gap left of the frame; landscape centres
        // it under the frame.
        point.x = portrait ? (rect.left >> 1) : (rect.left + (rect.width() >> 1));
        // Adding half the height makes the button's top edge land on the frame top in portrait, or
        // the margin below the frame bottom in landscape.
        point.y = (portrait ? rect.top : (rect.bottom + torchMarginTop)) + (torchHeight >> 1);

        torchRect = AdViewer.getRectByCenter(point, torchWidth, torchHeight);
        canvas.save();
        canvas.translate(torchRect.centerX(), torchRect.centerY());
        frameDrawer.draw(canvas, context, portrait, null);
        // The touch area grows downward by the drawer's extra height, after drawing, so touches
        // just below the drawn button also count.
        torchRect.bottom += frameDrawer.getExtraHeight();
        canvas.restore();

        touchTargets.put(LIGHT_TARGET, torchRect);
    }

    private Rect getBlankRect(Canvas canvas, Rect rect) {
        Point point = AdViewer.getScreenSize(context);
        return new Rect(0, torchRect.bottom, point.x, point.y);
    }

    /**
     * Resize view of ViewfinderView
     *
     * @param size Size of camera.
     */
    public void resize(Point size) {
        // Needs layout params already set on the view; the frame rectangle is then recomputed for
        // the new size.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = size.x;
        layoutParams.height = size.y;
        setLayoutParams(layoutParams);
        postInvalidate();

        this.frameRect = AdViewer.getFrameRect(size, FRAME_RATIO, AdViewer.isPortrait(context));
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Without a camera manager nothing is drawn and no further redraw is scheduled.
        if (null == cameraManager) {
            return;
        }

        // Falls back to the best screen size when resize has not supplied a size yet.
        if (null == frameRect) {
            Point bestSize = AdViewer.getBestSize(context);
            this.frameRect = AdViewer.getFrameRect(bestSize, FRAME_RATIO, AdViewer.isPortrait(context));
        }

        drawScanLine(canvas, frameRect);
        drawMask(canvas, frameRect);
        drawCorners(canvas, frameRect);
        drawLayers(canvas, frameRect);
        // Redrawing only the frame area every few milliseconds keeps the scan line moving while
        // the view is shown.
        postInvalidateDelayed(TORCH_MAX_DELAY_VALUE, frameRect.left, frameRect.top, frameRect.right, frameRect.bottom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 1、检查坐标;
        if (isMapEmpty(touchTargets)) {
            // With no targets yet, every event is consumed and nothing else happens.
            return true;
        }

        Point loc = new Point((int)event.getX(), (int)event.getY());

        // 2、检查事件类型
        int eventType = event.getAction();
        // Press: the first target whose padded rectangle contains the point becomes active;
        // HashMap order decides between overlapping targets.
        if (eventType == MotionEvent.ACTION_DOWN) {
            // 3、找到目标控件
            for (Map.Entry<Integer, Rect> entry : touchTargets.entrySet()) {
                if (isTouchInside(context, entry.getValue(), loc, DEFAULT_TAP_INTERVAL)) {
                    activeTarget = entry.getKey();
                    return true;
                }
            }
        } else if (eventType == MotionEvent.ACTION_MOVE) {
            // Move: if the finger leaves the active target's padded rectangle, the press is
            // cancelled so the later release does nothing.
            for (Map.Entry<Integer, Rect> entry : touchTargets.entrySet()) {
                if (!isTouchInside(context, entry.getValue(), loc, DEFAULT_TAP_INTERVAL)) {
                    if (activeTarget != entry.getKey()) {
                        continue;
                    }

                    activeTarget = DEFAULT_TARGET;
                    return true;
                }
            }
        } else if (eventType == MotionEvent.ACTION_UP) {
            // Release: only a target that both contains the point and matches activeTarget acts;
            // anything else falls through to the reset below.
            MLBcrCaptureConfig.IBlankBlockDrawer blankBlockDrawer = MLBcrCapture.getInstance().getConfig().getBlankBlockDrawer();
            for (Map.Entry<Integer, Rect> entry : touchTargets.entrySet()) {
                if (isTouchInside(context, entry.getValue(), loc, DEFAULT_TAP_INTERVAL)) {
                    if (activeTarget != entry.getKey()) {
                        continue;
                    }
                    // The torch flips between "torch" and any other status, which is replaced by
                    // "torch", and the view is redrawn.
                    if (activeTarget == LIGHT_TARGET) {
                        if (null != cameraManager) {
                            // 切换手电筒开关。
                            if (cameraManager.getTorchStatus().equals("torch")) {
                                cameraManager.setTorchStatus("off");
                            } else {
                                cameraManager.setTorchStatus("torch");
                            }
                        }
                        postInvalidate();
                    } else if (activeTarget == INDICATOR_TARGET || (blankBlockDrawer != null && blankBlockDrawer.onClick(context, entry.getKey()))) {
                        exitScanner();
                    }
                    return true;
                }
            }
            // A release away from the pressed target clears the press.
            activeTarget = DEFAULT_TARGET;
        }
        return false;
    }

    private void exitScanner() {
        if (context instanceof Activity) {
            // Sets result code -2 and finishes the capture before closing the activity; if the
            // context is not an Activity, nothing happens.
            MLBcrCapture.getInstance().setResultCode(-2);
            MLBcrCapture.getInstance().finishCapture();
            ((Activity)context).finish();
        }
    }

    /**
     * 判断触碰点是否在刚传进来的矩形中.
     *
     * @param convertRect rect
     * @param event click point
     * @return 触碰点在矩形内，返回true
     */
    private static boolean isTouchInside(Context context, Rect convertRect, Point event, int padding) {
        // The dp padding is converted to pixels, then the rectangle is widened by it on every
        // side, edges included.
        int pad = AdViewer.dp2px(context, padding);
        int left = convertRect.left;
        int top = convertRect.top;
        int right = convertRect.right;
        int bottom = convertRect.bottom;

        int eventX = event.x;
        int eventY = event.y;

        return (eventX >= left - pad && eventX <= right + pad
                && eventY >= top - pad && eventY <= bottom + pad);
    }

    /**
     * Draws the logo only when the config has an image loader, and registers it as LOGO_TARGET.
     */
    private void drawLogo(Canvas canvas, Rect rect) {
        MLBcrCaptureConfig bcrConfig = MLBcrCapture.getInstance().getConfig();
        if (logoDrawer == null || bcrConfig.getImageLoader() == null) {
            return;
        }
        Point point = new Point();
        Point size = AdViewer.getScreenSize(context);
        int screenHeight = size.y;
        int logoWidth = logoDrawer.getWidth();
        int logoHeight = logoDrawer.getHeight();
        point.x = portrait ? (rect.left >> 1) : (rect.left + (rect.width() >> 1));
        // Portrait centres the logo vertically on the screen left of the frame; landscape uses the
        // same y as the indicator, 40% of the frame top offset.
        point.y = portrait ? screenHeight >> 1 : Math.round(rect.top * INDICATOR_RATIO);
        logoRect = AdViewer.getRectByCenter(point, logoWidth, logoHeight);
        canvas.save();
        canvas.translate(logoRect.centerX(), logoRect.centerY());
        logoDrawer.draw(canvas, context);
        canvas.restore();
        // No branch in onTouchEvent handles LOGO_TARGET directly, so a tap on the logo reaches the
        // blank block drawer's onClick, if one is configured.
        touchTargets.put(LOGO_TARGET, logoRect);
    }
}
