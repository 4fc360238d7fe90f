/*
 * Holds the data for one display item: five strings (title, subtitle, url, label, tag), an int
 * count and a Bitmap image, each with a getter and setter. The three argument constructors fill
 * all five strings plus either the image, the count or neither, and any field not passed keeps its
 * Java default (null, or 0 for count). No member checks its input, and setters and constructors
 * keep the given references, so a caller holding the same Bitmap shares it.
 */
package unnamed;

import android.graphics.Bitmap;

public class ItemData {
    private String title;
    private String subtitle;
    private String url;
    private String label;
    private String tag;
    private int count;
    private Bitmap image;

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getCount() {
        return count;
    }

    public Bitmap getImage() {
        return image;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Parameters come in the order url, tag, title, subtitle, label, not the field order, so two
     * swapped string arguments still compile; count stays 0 with this constructor.
     */
    public ItemData(String url, String tag, String title, String subtitle, String label, Bitmap image) {
        this.title = title;
        this.subtitle = subtitle;
        this.url = url;
        this.label = label;
        this.tag = tag;
        this.image = image;
    }

    /**
     * image stays null with this constructor, so code that reads getImage must allow for that.
     */
    public ItemData(String url, String tag, String title, String subtitle, String label, int count) {
        this.title = title;
        this.subtitle = subtitle;
        this.url = url;
        this.label = label;
        this.tag = tag;
        this.count = count;
    }

    /**
     * Both count and image stay at their defaults here, 0 and null.
     */
    public ItemData(String url, String tag, String title, String subtitle, String label) {
        this.title = title;
        this.subtitle = subtitle;
        this.url = url;
        this.label = label;
        this.tag = tag;
    }

    /**
     * All strings and the image start null and count starts 0 until the setters run.
     */
    public ItemData() { }
}
