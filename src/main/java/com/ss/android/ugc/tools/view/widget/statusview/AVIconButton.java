/*
 * A framed button built from an inflated icon and text label, drawn in a solid or a bordered look
 * for a light or dark color mode. setIconAndText stores the style and icon, and onColorModeChange
 * stores the mode. Both paths then call updateSolidStyle or updateBorderStyle, which read those
 * stored fields to choose the background, text color and icon tint. Construction applies the
 * default dark solid look before any icon is known.
 */
package com.ss.android.ugc.tools.view.widget.statusview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.bytedance.cukaie.runtime.R;

public class AVIconButton extends FrameLayout implements IAVColorChangeListener {

    // 0: light mode, 1: dark mode
    private int mColorMode = 1;
    /**
     * SOLID by default, so init paints a solid background until setIconAndText picks another
     * style.
     */
    private ButtonStyle mButtonStyle = ButtonStyle.SOLID;
    /**
     * -1 means no icon has been given yet; both style methods skip icon tinting while it holds, so
     * the first styling from init only sets background and text color.
     */
    private int mIconRes = -1;

    private ImageView mIconView;
    private TextView mText;

    public AVIconButton(Context context) {
        this(context, null);
    }

    public AVIconButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AVIconButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.tools_layout_icon_button, this, true);
        mIconView = rootView.findViewById(R.id.iv_icon);
        mText = rootView.findViewById(R.id.tv_text);
        // Must follow the findViewById calls, because the style methods write to mText and
        // mIconView.
        updateColorMode();
    }

    /**
     * Resolves the string id through the context, then delegates, so textRes has to be a valid
     * string resource.
     */
    public void setIconAndText(ButtonStyle style, int iconRes, int textRes) {
      setIconAndText(style, iconRes, getContext().getString(textRes));
    }

    public void setIconAndText(ButtonStyle style, int iconRes, String text) {
        // Icon and style are stored before restyling because the style methods read mIconRes, and
        // later mode changes reapply the look from these fields.
        mIconRes = iconRes;
        mButtonStyle = style;
      if (style == ButtonStyle.BORDER) {
        updateBorderStyle();
      } else {
        updateSolidStyle();
      }
      mText.setText(text);
    }

    private void updateColorMode() {
      if (mButtonStyle == ButtonStyle.SOLID) {
        updateSolidStyle();
      } else {
        updateBorderStyle();
      }
    }

    /**
     * In the solid look only the background depends on the mode; text and icon share the same
     * inverse color in both modes.
     */
    private void updateSolidStyle() {
      if (mColorMode == 0) {
        setBackgroundResource(R.drawable.tools_bg_default_button_solid_light);
      } else {
        setBackgroundResource(R.drawable.tools_bg_default_button_solid_dark);
      }
      mText.setTextColor(ResourcesCompat.getColor(getContext().getResources(), R.color.tools_const_tInverse, null));
      if (mIconRes != -1) {
        SVGColorUtils.setSVGDrawableByColor(getContext(), mIconView, mIconRes, R.color.tools_const_tInverse);
      }
    }

    /**
     * In the bordered look, background, text color and icon tint all switch between the light and
     * dark resources.
     */
    private void updateBorderStyle() {
      // Only 0 selects light; any other mode value is drawn as dark.
      if (mColorMode == 0) {
        setBackgroundResource(R.drawable.tools_bg_default_state_view_button_border);
        mText.setTextColor(ResourcesCompat.getColor(getContext().getResources(), R.color.tools_reverse_tPrimary_light, null));
        if (mIconRes != -1) {
          SVGColorUtils.setSVGDrawableByColor(getContext(), mIconView, mIconRes, R.color.tools_reverse_tPrimary_light);
        }
      } else {
        setBackgroundResource(R.drawable.tools_bg_default_button_border_dark);
        mText.setTextColor(ResourcesCompat.getColor(getContext().getResources(), R.color.tools_reverse_tPrimary_dark, null));
        if (mIconRes != -1) {
          SVGColorUtils.setSVGDrawableByColor(getContext(), mIconView, mIconRes, R.color.tools_reverse_tPrimary_dark);
        }
      }
    }

    @Override
    public void onColorModeChange(int colorMode) {
        // Restyles only when the mode actually changes, so repeated notices of the same mode do
        // not reload drawables.
        if (mColorMode != colorMode) {
            mColorMode = colorMode;
            updateColorMode();
        }
    }
}
