/*
 * Two write-only android.util.Property objects let animators drive a MatrixTransformTarget: one
 * passes a PointF to setTranslation and the other passes a float array to setValues.
 */
package unnamed;

import android.graphics.PointF;
import android.util.Property;

public class TransformProperties {
  // Write-only properties: reading always yields null.
  public static final Property<MatrixTransformTarget, PointF> TRANSLATIONS = new Property<MatrixTransformTarget, PointF>(PointF.class, "translations") {
    @Override
    public PointF get(MatrixTransformTarget target) {
      return null;
    }

    @Override
    public void set(MatrixTransformTarget target, PointF pointF) {
      // Each animation step passes the current point straight through, so the target decides how
      // it is applied.
      target.setTranslation(pointF);
    }
  };
  public static final Property<MatrixTransformTarget, float[]> NON_TRANSLATIONS = new Property<MatrixTransformTarget, float[]>(float[].class, "nonTranslations") {
    @Override
    public float[] get(MatrixTransformTarget target) {
      return null;
    }

    @Override
    public void set(MatrixTransformTarget target, float[] array) {
      target.setValues(array);
    }
  };
}
