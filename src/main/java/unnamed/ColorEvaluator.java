/*
 * Blends two packed ARGB colour ints for Android property animation, interpolating the alpha, red,
 * green and blue bytes separately and repacking them.
 */
package unnamed;

public class ColorEvaluator implements android.animation.TypeEvaluator<Object>
{
    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        // A null or non-Integer value throws when it is cast or unboxed here.
        int startInt = (Integer) startValue;
        int startA = (startInt >> 24) & 0xff;
        int startR = (startInt >> 16) & 0xff;
        int startG = (startInt >> 8) & 0xff;
        int startB = startInt & 0xff;

        int endInt = (Integer) endValue;
        int endA = (endInt >> 24) & 0xff;
        int endR = (endInt >> 16) & 0xff;
        int endG = (endInt >> 8) & 0xff;
        int endB = endInt & 0xff;

        // Each channel is start + (int)(fraction*(end-start)), truncated toward zero. At fraction
        // 0.5, red going from 0 to 255 gives 127.
        return ((startA + (int)(fraction * (endA - startA))) << 24) |
               ((startR + (int)(fraction * (endR - startR))) << 16) |
               ((startG + (int)(fraction * (endG - startG))) << 8) |
               ((startB + (int)(fraction * (endB - startB))));
    }
}
