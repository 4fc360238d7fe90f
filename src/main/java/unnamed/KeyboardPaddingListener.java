/*
 * Pushes a window's content above the soft keyboard by raising the bottom padding of one chosen
 * view. The constructor picks that view: a fragment's view in fragment mode, otherwise the first
 * child of the content frame, or that child's first child when it is a DrawerLayout. When no view
 * is found it falls back to the content frame, and it records the chosen view's original padding.
 * attach sets the soft input mode and registers onGlobalLayout on the decor view, which runs on
 * each layout pass, derives the keyboard height, sets the padding and notifies the keyboard
 * listener and the bar controller. detach unregisters the listener, applyPadding restores the
 * padding, and reset makes the next nonzero height count as a change.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.BarHide;

class KeyboardPaddingListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private Window window;
    private BarController config;

    private View decorView;
    /**
     * targetView，targetView为空时为contentView
     */
    private View paddedView;
    /**
     * 如果指定了fitsview或者fragment或则support fragment，则为当前指定的view
     * 如果没有指定fitsview或者fragment或则support fragment，则为用户activity xml的根布局
     */
    private View targetView;
    private int lastKeyboardHeight;  //记住上次的偏移值
    /**
     * Guards attach against registering twice and detach against removing a listener that was
     * never added; applyPadding also does nothing while this is false.
     */
    private boolean listening;  //是否开启监听

    //targetView原始paddingLeft,paddingTop,paddingRight,paddingBottom
    private int paddingLeft = 0;
    private int paddingTop = 0;
    private int paddingRight = 0;
    private int paddingBottom = 0;

    KeyboardPaddingListener(BarController barProperties) {
        this.config = barProperties;
        window = barProperties.getWindow();
        decorView = window.getDecorView();

        FrameLayout contentParent = decorView.findViewById(android.R.id.content);
        View contentView = contentParent;

        if (barProperties.isFragment()) {  //获取targetView
            Fragment fragment = barProperties.getSupportFragment();
            if (fragment != null) {
                // getView can return null if the fragment's view does not exist yet, which leaves
                // targetView null and sends padding to the content frame.
                targetView = fragment.getView();
            } else {
                android.app.Fragment frameworkFragment = barProperties.getFragment();
                if (frameworkFragment != null) {
                    targetView = frameworkFragment.getView();
                }
            }
        } else {
            // getChildAt returns null when the content frame has no children, which also triggers
            // the content frame fallback.
            targetView = contentParent.getChildAt(0);   //获取contentParent的第一个子View并判断是否是DrawerLayout，初始化targetView
            if (targetView != null && targetView instanceof DrawerLayout) {
                targetView = ((DrawerLayout) targetView).getChildAt(0);
            }
        }

        if (targetView != null) {   //获取targetView原始paddingLeft,paddingTop,paddingRight,paddingBottom
            paddingLeft = targetView.getPaddingLeft();
            paddingTop = targetView.getPaddingTop();
            paddingRight = targetView.getPaddingRight();
            paddingBottom = targetView.getPaddingBottom();
        }
        paddedView = targetView == null ? contentView : targetView; // targetView == null时使用contentView
    }

    /**
     * 此处设置软键盘模式，重新setSoftInputMode
     *
     * @param softInputMode 软键盘模式
     */
    void attach(int softInputMode) {
        window.setSoftInputMode(softInputMode);
        if (!listening) {
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(this);
            listening = true;
        }
    }

    /**
     * 恢复内边距
     */
    void applyPadding() {
        if (listening) {
            if (targetView != null) {
                // Restores the padding recorded in the constructor for the chosen view; the else
                // branch uses the controller's padding values instead.
                paddedView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            } else {
                // 当targetView = null时，之前修改的系统padding应该被清理掉.
                paddedView.setPadding(config.getPaddingLeft(), config.getPaddingTop(),
                        config.getPaddingRight(),
                        config.getPaddingBottom());
            }
        }
    }

    void detach() {
        if (listening) {
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            listening = false;
        }
    }

    void reset() {
        // With the remembered value at zero, the next layout pass that measures any nonzero height
        // is handled, even if it equals the height seen before.
        lastKeyboardHeight = 0;
    }

    @Override
    public void onGlobalLayout() {
        // Nothing happens unless keyboard handling is switched on in the bar parameters, so
        // registering this listener alone changes no padding.
        if (config == null || config.getBarParams() == null || !config.getBarParams().keyboardEnable) {
            return;
        }
        BarParams2 barParams2 = config.getBarParams2();
        //导航栏高度或宽度
        int bottom = 0;
        // bottom holds the navigation bar's height when the bar sits at the bottom, else its width
        // for a side bar; it serves as the threshold that separates an open keyboard from bare
        // system bars.
        if (barParams2.isNavigationAtBottom()) {
            bottom = barParams2.getNavigationBarHeight();
        } else {
            bottom = barParams2.getNavigationBarWidth();
        }

        //计算偏移高度
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        // For example, a view 2000 high with a visible frame ending at 1200 gives diff 800; with
        // no keyboard the frame reaches the view's bottom and diff is about zero.
        int diff = paddedView.getHeight() - rect.bottom;
        if (diff != lastKeyboardHeight) {   //diff != 上次的偏移值
            lastKeyboardHeight = diff;

            boolean needFix = false;//初始化默认默认不fix
            if (BarController.checkFitsSystemWindows(window.getDecorView().findViewById(android.R.id.content))) {
                // 内容布局自行适配系统窗口时不修改padding
                diff = diff - bottom;
                // With diff 800 and bottom 120 the reduced diff is 680, which exceeds 120, so the
                // keyboard counts as shown and 680 is reported; this branch returns before any
                // padding is set.
                if (diff > bottom) {
                    needFix = true;
                }
                if (diff < 0) diff = 0;
                if (config.getBarParams().onKeyboardListener != null) {
                    config.getBarParams().onKeyboardListener.onKeyboardChange(needFix, diff);
                }

                // Once the keyboard counts as hidden, the bar hiding is reapplied unless the bars
                // are set to always show.
                if (!needFix && config.getBarParams().barHide != BarHide.FLAG_SHOW_BAR) {
                    config.updateBarHide();
                }

                if (!needFix) {
                    config.onKeyboardHidden();
                }
                return;
            }

            // The chosen view's padding is raised by diff plus any action bar and status bar
            // heights, e.g. diff 800 with a 60 status bar and fitsStatusBar gives 860, which
            // exceeds 120, so the bottom padding becomes the original value plus 860.
            if (targetView != null) {
                if (config.getBarParams().supportActionBar) {
                    diff += (config.getActionBarHeight() + barParams2.getStatusBarHeight());
                }
                if (config.getBarParams().fitsStatusBar) {
                    diff += barParams2.getStatusBarHeight();
                }
                int bottomPadding;
                if (diff > bottom) {
                    bottomPadding = this.paddingBottom + diff;
                    needFix = true;
                } else {
                    bottomPadding = this.paddingBottom;
                }
                paddedView.setPadding(paddingLeft, paddingTop, paddingRight, bottomPadding);
            } else {
                // Without a chosen view, the navigation size is subtracted before the test and
                // added back for the padding, so diff 800 with bottom 120 tests 680 and pads 800;
                // otherwise the controller's bottom padding is kept.
                int bottomPadding = config.getPaddingBottom();
                diff = diff - bottom;
                if (diff > bottom) {
                    bottomPadding = diff + bottom;
                    needFix = true;
                }
                paddedView.setPadding(config.getPaddingLeft(), config.getPaddingTop(),
                        config.getPaddingRight(), bottomPadding);
            }

            // The reported value is clamped at zero; it still includes the navigation size in the
            // chosen-view branch but not in the content-frame branch.
            if (diff < 0) diff = 0;
            if (config.getBarParams().onKeyboardListener != null) {
                config.getBarParams().onKeyboardListener.onKeyboardChange(needFix, diff);
            }

            if (!needFix && config.getBarParams().barHide != BarHide.FLAG_SHOW_BAR) {
                config.updateBarHide();
            }

            if (!needFix) {
                config.onKeyboardHidden();
            }
        }
    }
}
