/*
 * Holds mutable settings for the system bars, keyboard handling and content views as a bag of
 * public fields with defaults. Snapshots come from copy, which is a shallow Object.clone, so a
 * copy and its source keep sharing the view-colour map, the view references and the collaborator
 * objects.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;

import com.gyf.immersionbar.BarHide;

import java.util.HashMap;
import java.util.Map;

/**
 * BarParams 클래스
 * 시스템 바 관련 설정 값을 저장하는 객체
 * Clone 가능하도록 Cloneable 구현
 */
public class BarParams implements Cloneable {
    public int layoutFlags = 0;

    public int statusBarColor = Color.BLACK;
    public int navigationBarColor = Color.BLACK;
    public float statusBarAlpha = 0f;
    public float navigationBarAlpha = 0f;
    public float statusBarDimAlpha = 0f;
    public float navigationBarDimAlpha = 0f;
    public boolean fullScreen = false;
    public boolean hideNavigationBar = false;
    public BarHide barHide = BarHide.FLAG_SHOW_BAR;
    public boolean darkStatusBarFont = false;
    public boolean darkNavigationBarIcon = false;
    public boolean fitsSystemWindows = false;
    public boolean autoDarkFont = false;
    public float contentAlpha = 0f;
    public float panelAlpha = 0f;
    public boolean keyboardEnabled = true;
    public int barColor = Color.BLACK;
    public int fallbackColor = Color.BLACK;

    /**
     * Per-view colour table. Because copies are shallow, every snapshot points at this same map
     * instance, so a change made through one snapshot is visible in all of them.
     */
    Map<View, Map<Integer, Integer>> viewColorMap = new HashMap<>();

    public float keyboardAlphaDim = 0f;
    public int viewHeight = 0;
    public int contentColor = Color.BLACK;
    public float contentAlphaDim = 0f;

    public boolean fitsNotch = false;

    public boolean keyboardAutoAdjust = true;

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // Both clone and copy end up in super.clone. The copy is shallow, so only primitive fields
        // and references are duplicated.
        return copy();
    }

    /** 설정 스냅샷 복사 */
    protected BarParams copy() {
        try {
            // The catch branch below cannot run, because the class implements Cloneable. As a
            // result, copy returns null only in theory.
            return (BarParams) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public boolean sideBarEnabled = false;

    public boolean navigationBarEnabled = false;

    /** 키보드 모드 (soft input mode 값) */
    public int softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN;

    public boolean statusBarEnabled = true;
    public boolean navigationBarVisible = true;

    public boolean keyboardAdjustEnabled = true;

    public View statusBarView;
    public View contentView;
    public int statusBarHeight;
    public boolean initialized = true;

    public int barIndex;

    /**
     * These package-private collaborators are shared, not duplicated, when a snapshot is copied.
     */
    BarDelegate barDelegate;
    BarHelper barHelper;
    NavigationBarCallback navigationBarCallback;
}
