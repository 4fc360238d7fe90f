/*
 * Exposes two write-only android.util.Property objects that let code holding only a Property set
 * transform values on a TransformTarget. For both, get returns null and set forwards the value
 * unchanged.
 */
package unnamed;

import android.graphics.PointF;
import android.util.Property;

public class TransformProperties
{
    /**
     * Private, so the class serves only as a holder for its two constants.
     */
    private TransformProperties() {

    }

    public static final Property<TransformTarget, float[]> nonTranslations =
            new Property<TransformTarget, float[]>(float[].class, "nonTranslations") {
                @Override
                public float[] get(TransformTarget object) {
                    return null; // Write-only
                }

                @Override
                public void set(TransformTarget object, float[] value) {
                    object.setNonTranslations(value);
                }
            };

    public static final Property<TransformTarget, PointF> translations =
            new Property<TransformTarget, PointF>(PointF.class, "translations") {
                @Override
                public PointF get(TransformTarget object) {
                    return null; // Write-only
                }

                @Override
                public void set(TransformTarget object, PointF value) {
                    // The PointF goes to setOffset as is, and no copy is made here.
                    object.setOffset(value);
                }
            };
}
