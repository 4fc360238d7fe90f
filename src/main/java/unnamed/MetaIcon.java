package unnamed;

import android.graphics.drawable.Drawable;

/**
 * One icon that stands for a "{token}" placeholder in server text: the token, the image URL, its
 * size (which gives the aspect ratio), and the drawable once it is loaded or taken from local
 * resources.
 */
public class MetaIcon {
    private String key;
    private String url;
    private int width;
    private int height;
    private boolean ignoreInset;
    private transient Drawable drawable;

    public MetaIcon(String key, String url, int width, int height, Drawable drawable) {
        this.key = key;
        this.url = url;
        this.width = width;
        this.height = height;
        this.drawable = drawable;
    }

    public String getKey() {
        return key;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isInsetIgnored() {
        return ignoreInset;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }
}
