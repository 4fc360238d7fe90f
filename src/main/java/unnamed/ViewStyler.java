/*
 * Applies settings from a StyleConfig to the views of a challenge screen: labels, headings, input
 * fields, buttons, the action bar and title, and the activity theme. The constructor copies the
 * label, input, screen and theme parts out of the config once, and a null config leaves them all
 * null, so every apply method then does nothing. Within each style, null strings and zero sizes
 * mean the setting is left unchanged. Fonts go through applySystemFont, which tries a system
 * family before an asset path. Colors go through Color.parseColor, so an unparsable color string
 * throws out of the apply call.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brirara.android.ChallengeActivity;

import java.lang.reflect.Field;
import java.util.Map;

import org.emvco.threeds.core.ui.ButtonType;

public final class ViewStyler {
    private static final String TAG = "d0";
    private Context context;
    private InputStyle inputStyle;
    private HeadingCustomization labelStyle;
    private ScreenStyle screenStyle;
    private StyleConfig styleConfig;
    private Integer themeResId;

    /**
     * Applies font, color and size, then a resource background only when the style is the drawable
     * subtype with a nonzero id.
     */
    public void applyLabelStyle(TextView textView) {
        CustomizationBase textStyle = this.labelStyle;
        if (textStyle != null) {
            if (textStyle.getTextFontName() != null) {
                applySystemFont(this.labelStyle.getTextFontName(), textView);
            }
            if (this.labelStyle.getTextColor() != null) {
                applyTextColor(this.labelStyle.getTextColor(), textView);
            }
            if (this.labelStyle.getTextFontSize() != 0) {
                // The size is in scaled pixels, because TextView.setTextSize(float) uses sp.
                textView.setTextSize(this.labelStyle.getTextFontSize());
            }
            HeadingCustomization labelStyle = this.labelStyle;
            if (labelStyle instanceof ResourceStyles.DrawableLabelStyle) {
                ResourceStyles.DrawableLabelStyle drawableStyle = (ResourceStyles.DrawableLabelStyle) labelStyle;
                if (drawableStyle.getBackgroundResId() != 0) {
                    textView.setBackground(loadDrawable(drawableStyle.getBackgroundResId()));
                }
            }
        }
    }

    public void applyScreenStyle(ChallengeActivity challengeActivity) {
        if (this.screenStyle != null) {
            TextView titleView = challengeActivity.getTitleView();
            // The cancel button can be null, which is why it is checked before its text is set.
            TextView textView = challengeActivity.cancelButton;
            if (this.screenStyle.getBackgroundColor() != null) {
                // The background color is wrapped in a ColorDrawable for the support action bar.
                challengeActivity.getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(this.screenStyle.getBackgroundColor())));
            }
            if (this.screenStyle.getTitleText() != null) {
                titleView.setText(this.screenStyle.getTitleText());
            }
            if (textView != null && this.screenStyle.getSecondaryText() != null) {
                textView.setText(this.screenStyle.getSecondaryText());
            }
            // Only the title view gets the text color, font and size; the cancel button only gets
            // new text.
            if (this.screenStyle.getTextColor() != null) {
                applyTextColor(this.screenStyle.getTextColor(), titleView);
            }
            if (this.screenStyle.getTextFontName() != null) {
                applySystemFont(this.screenStyle.getTextFontName(), titleView);
            }
            if (this.screenStyle.getTextFontSize() != 0) {
                titleView.setTextSize(this.screenStyle.getTextFontSize());
            }
        }
    }

    public void applyTheme(AppCompatActivity appCompatActivity) {
        if (this.themeResId != null) {
            // Passing true for force makes the style's attributes replace values already in the
            // activity theme.
            appCompatActivity.getTheme().applyStyle(this.themeResId.intValue(), true);
        }
    }

    /**
     * Works the same way as applyLabelStyle but reads the heading font, color and size; the
     * background resource is the same one labels use.
     */
    public void applyHeadingStyle(TextView textView) {
        HeadingCustomization labelStyle = this.labelStyle;
        if (labelStyle != null) {
            if (labelStyle.getHeadingTextFontName() != null) {
                applySystemFont(this.labelStyle.getHeadingTextFontName(), textView);
            }
            if (this.labelStyle.getHeadingTextColor() != null) {
                applyTextColor(this.labelStyle.getHeadingTextColor(), textView);
            }
            if (this.labelStyle.getHeadingTextFontSize() != 0) {
                textView.setTextSize(this.labelStyle.getHeadingTextFontSize());
            }
            HeadingCustomization labelStyle2 = this.labelStyle;
            if (labelStyle2 instanceof ResourceStyles.DrawableLabelStyle) {
                ResourceStyles.DrawableLabelStyle drawableStyle = (ResourceStyles.DrawableLabelStyle) labelStyle2;
                if (drawableStyle.getBackgroundResId() != 0) {
                    textView.setBackground(loadDrawable(drawableStyle.getBackgroundResId()));
                }
            }
        }
    }

    public void applyInputStyle(EditText editText) {
        CustomizationBase textStyle = this.inputStyle;
        if (textStyle != null) {
            if (textStyle.getTextFontSize() != 0) {
                editText.setTextSize(this.inputStyle.getTextFontSize());
            }
            if (this.inputStyle.getTextColor() != null) {
                applyTextColor(this.inputStyle.getTextColor(), editText);
            }
            if (this.inputStyle.getTextFontName() != null) {
                applySystemFont(this.inputStyle.getTextFontName(), editText);
            }
            Drawable drawable = null;
            InputStyle inputStyle = this.inputStyle;
            // A nonzero background resource takes precedence over any corner radius, border width
            // or border color.
            if ((inputStyle instanceof ResourceStyles.DrawableInputStyle) && ((ResourceStyles.DrawableInputStyle) inputStyle).getBackgroundResId() != 0) {
                drawable = loadDrawable(((ResourceStyles.DrawableInputStyle) this.inputStyle).getBackgroundResId());
            } else if (this.inputStyle.getCornerRadius() != 0 || this.inputStyle.getBorderWidth() != 0 || this.inputStyle.getBorderColor() != null) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                drawable = gradientDrawable;
                // Shape 0 is GradientDrawable.RECTANGLE, and color 0 makes the fill transparent,
                // so only the stroke and the corners are visible.
                gradientDrawable.setShape(0);
                gradientDrawable.setColor(0);
                // The border defaults to black: for example, width 2 with no border color draws a
                // 2 px black stroke.
                String str = "#000000";
                if (this.inputStyle.getBorderColor() != null) {
                    str = this.inputStyle.getBorderColor();
                }
                gradientDrawable.setStroke(this.inputStyle.getBorderWidth(), Color.parseColor(str));
                if (this.inputStyle.getCornerRadius() != 0) {
                    gradientDrawable.setCornerRadius(this.inputStyle.getCornerRadius());
                }
            } else {
                // Nothing to draw: keep the current background.
                return;
            }
            editText.setBackground(drawable);
        }
    }

    public void applyButtonStyle(Button button, ButtonType buttonType) {
        StyleConfig styleConfig = this.styleConfig;
        if (styleConfig != null) {
            // Button styles are looked up per ButtonType; a type with no style is left unchanged.
            ButtonStyle buttonStyle = styleConfig.getButtonStyle(buttonType);
            if (buttonStyle != null) {
                Drawable drawable = null;
                if ((buttonStyle instanceof ResourceStyles.DrawableButtonStyle) && ((ResourceStyles.DrawableButtonStyle) buttonStyle).getBackgroundResId() != 0) {
                    drawable = loadDrawable(((ResourceStyles.DrawableButtonStyle) buttonStyle).getBackgroundResId());
                    button.setBackground(drawable);
                } else if (buttonStyle.getCornerRadius() != 0 || buttonStyle.getBackgroundColor() != null) {
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    drawable = gradientDrawable;
                    gradientDrawable.setShape(0);
                    gradientDrawable.setColor(0);
                    // Without a background color, a radius alone produces a rounded shape with a
                    // transparent fill.
                    if (buttonStyle.getBackgroundColor() != null) {
                        applyBackgroundColor(buttonStyle.getBackgroundColor(), gradientDrawable);
                    }
                    if (buttonStyle.getCornerRadius() != 0) {
                        gradientDrawable.setCornerRadius(buttonStyle.getCornerRadius());
                    }
                    button.setBackground(drawable);
                }
                if (buttonStyle.getTextFontName() != null) {
                    applySystemFont(buttonStyle.getTextFontName(), button);
                }
                if (buttonStyle.getTextColor() != null) {
                    applyTextColor(buttonStyle.getTextColor(), button);
                }
                if (buttonStyle.getTextFontSize() != 0) {
                    button.setTextSize(buttonStyle.getTextFontSize());
                }
            }
        }
    }

    /**
     * str is a path relative to the app's assets; any failure is logged and the typeface is left
     * unchanged.
     */
    private void applyAssetFont(String str, TextView textView) {
        try {
            Typeface createFromAsset = Typeface.createFromAsset(this.context.getAssets(), str);
            if (createFromAsset != null) {
                textView.setTypeface(createFromAsset);
            }
        } catch (Exception e) {
            Log.e(TAG, "Invalid path to font in assets was given", e);
        }
    }

    // Uses a system font when one with this name exists, otherwise loads the font from assets.
    private void applySystemFont(String str, TextView textView) {
        try {
            Typeface create = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
            // Reads Typeface's private static sSystemFontMap through reflection; for a static
            // field, Field.get ignores the instance argument.
            Field declaredField = Typeface.class.getDeclaredField("sSystemFontMap");
            declaredField.setAccessible(true);
            Map map = (Map) declaredField.get(create);
            if (map != null && map.keySet().contains(str)) {
                // A name found in the system font map is used as a family name with normal style.
                textView.setTypeface(Typeface.create(str, Typeface.NORMAL));
            } else {
                applyAssetFont(str, textView);
            }
        } catch (NoSuchFieldException e) {
            Log.e(TAG, "Looks like android implementation was changed", e);
            applyAssetFont(str, textView);
        } catch (Exception unused) {
            applyAssetFont(str, textView);
        }
    }

    private void applyTextColor(String str, TextView textView) {
        // parseColor accepts forms such as #RRGGBB, #AARRGGBB and a few color names, and throws
        // IllegalArgumentException for anything else.
        textView.setTextColor(Color.parseColor(str));
    }

    private void applyBackgroundColor(String str, GradientDrawable gradientDrawable) {
        gradientDrawable.setColor(Color.parseColor(str));
    }

    private Drawable loadDrawable(int i) {
        // Resolves the drawable against the context's current theme.
        return this.context.getDrawable(i);
    }

    public ViewStyler(Context context, StyleConfig styleConfig) {
        this.context = context;
        // With a null config every style field stays null, so each apply method returns without
        // changing anything.
        if (styleConfig != null) {
            this.styleConfig = styleConfig;
            this.labelStyle = styleConfig.getLabelStyle();
            this.inputStyle = styleConfig.getInputStyle();
            this.screenStyle = styleConfig.getScreenStyle();
            this.themeResId = styleConfig.getThemeResId();
        }
    }
}
