/*
 * Turns Lottie font family and style names into Android Typeface objects loaded from app assets,
 * with caching at two levels. getTypeface first checks a cache keyed by the family/style pair. On
 * a miss, findTypeface loads or reuses one base typeface per family, and applyStyle derives the
 * bold or italic variant. Assets come from the AssetManager of the View passed as the drawable
 * callback. If that callback is not a View, a warning is logged and the manager stays null.
 */
package unnamed;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class FontProvider {

    /**
     * One pair object is refilled on each getTypeface call, so probing the style cache allocates
     * nothing.
     */
    private final MutablePair<String> tempKey = new MutablePair<>();
    private final Map<MutablePair<String>, Typeface> tempKeyFontCache = new HashMap<>();
    private final Map<String, Typeface> typefaceCache = new HashMap<>();
    private final AssetManager assetManager;
    private String extension = ".ttf";
    private FontAssetDelegate fontAssetDelegate;

    public FontProvider(Drawable.Callback callback, FontAssetDelegate fontAssetDelegate) {
        this.fontAssetDelegate = fontAssetDelegate;

        if (!(callback instanceof View)) {
            Log.w("LOTTIE", "LottieDrawable must be inside of a view for images to work.");
            assetManager = null;
            return;
        }

        assetManager = ((View) callback).getContext().getAssets();
    }

    public void setFontAssetDelegate(FontAssetDelegate assetDelegate) {
        this.fontAssetDelegate = assetDelegate;
    }

    public void setExtension(String extension){
        this.extension = extension;
    }

    public Typeface getTypeface(String fontFamily, String style) {
        tempKey.set(fontFamily, style);
        Typeface typeface = tempKeyFontCache.get(tempKey);
        if (typeface != null) {
            return typeface;
        }
        Typeface typefaceFromFamily = findTypeface(fontFamily);
        typeface = applyStyle(typefaceFromFamily, style);
        tempKeyFontCache.put(tempKey, typeface);
        return typeface;
    }

    /**
     * Tries the delegate's fetchFont first, then the delegate's asset path, then
     * fonts/<family><extension>. For example, family "Roboto" with the default extension gives
     * fonts/Roboto.ttf. The result is cached per family name.
     */
    private Typeface findTypeface(String fontFamily) {
        Typeface typeface = typefaceCache.get(fontFamily);
        if (typeface != null) {
            return typeface;
        }
        Typeface newTypeface = null;
        if (fontAssetDelegate != null) {
            newTypeface = fontAssetDelegate.fetchFont(fontFamily);
        }
        if (fontAssetDelegate != null && newTypeface == null) {
            String assetPath = fontAssetDelegate.getFontPath(fontFamily);
            if (assetPath != null) {
                newTypeface = Typeface.createFromAsset(assetManager, assetPath);
            }
        }
        if (newTypeface == null) {
            String fontPath = "fonts/" + fontFamily + extension;
            newTypeface = Typeface.createFromAsset(assetManager, fontPath);
        }
        typefaceCache.put(fontFamily, newTypeface);
        return newTypeface;
    }

    private Typeface applyStyle(Typeface typeface, String style) {
        // Styles are matched by substring, so "Bold Italic" becomes BOLD_ITALIC and text with
        // neither word becomes NORMAL.
        boolean isItalic = style.contains("Italic");
        boolean isBold = style.contains("Bold");
        int styleInt = Typeface.NORMAL;
        if (isItalic && isBold) {
            styleInt = Typeface.BOLD_ITALIC;
        } else if (isItalic) {
            styleInt = Typeface.ITALIC;
        } else if (isBold) {
            styleInt = Typeface.BOLD;
        }
        // Keeps the base typeface when it already has the wanted style, avoiding a new
        // Typeface.create.
        return typeface.getStyle() == styleInt ? typeface : Typeface.create(typeface, styleInt);
    }
}
