/*
 * Three style subclasses that each add a background drawable resource id to their parent style.
 * The id is only read here, through a getter.
 */
package unnamed;

/** Customizations that also take a background drawable resource (0: none). */
public final class ResourceStyles {
    private ResourceStyles() {
    }

    public static class DrawableLabelStyle extends HeadingCustomization {
        /**
         * A drawable resource id; 0, Java's default for an int, means no background.
         */
        private int backgroundResId;

        public int getBackgroundResId() {
            return backgroundResId;
        }
    }

    public static class DrawableInputStyle extends InputStyle {
        private int backgroundResId;

        public int getBackgroundResId() {
            return backgroundResId;
        }
    }

    public static class DrawableButtonStyle extends ButtonStyle {
        private int backgroundResId;

        public int getBackgroundResId() {
            return backgroundResId;
        }
    }
}
