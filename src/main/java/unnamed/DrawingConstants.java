/*
 * Shared constants: boxed Integer and Float values, four PointF instances, one
 * BitmapPrepareProducer and one ColorFilter, all created once when the interface loads.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.PointF;

public interface DrawingConstants {

   Integer INT_1 = 1;
   Integer INT_2 = 2;
   Integer INT_3 = 3;
   Integer INT_4 = 4;

   /**
    * Each point is a single shared mutable object, so coordinates set through one reference are
    * seen everywhere.
    */
   PointF POINT_1 = new PointF();
   PointF POINT_2 = new PointF();
   PointF POINT_3 = new PointF();
   PointF POINT_4 = new PointF();

   BitmapPrepareProducer BITMAP_PREPARE_PRODUCER = new BitmapPrepareProducer();

   Float FLOAT_1 = 1.0f;
   Float FLOAT_2 = 2.0f;
   Float FLOAT_3 = 3.0f;
   Float FLOAT_4 = 4.0f;
   Float FLOAT_5 = 5.0f;
   Float FLOAT_6 = 6.0f;
   Float FLOAT_7 = 7.0f;
   Float FLOAT_8 = 8.0f;
   Float FLOAT_9 = 9.0f;
   Float FLOAT_10 = 10.0f;
   Float FLOAT_11 = 11.0f;
   Float FLOAT_12 = 12.0f;
   Float FLOAT_13 = 13.0f;
   Float FLOAT_12_ALIAS = FLOAT_12;

   ColorFilter COLOR_FILTER = new ColorFilter();
}
