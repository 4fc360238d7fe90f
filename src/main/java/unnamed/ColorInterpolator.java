/*
 * Blends two packed ARGB colors. Alpha is mixed directly, while red, green and blue are each
 * scaled to 0..1, have sRGB gamma removed, are mixed by the fraction in linear light, and are then
 * re-encoded and repacked.
 */
package unnamed;

public class ColorInterpolator {

    /**
     * Applies the sRGB encoding curve: a straight segment up to 0.0031308, and above it
     * 1.055·v^(1/2.4) − 0.055, where 0.41666666 is 1/2.4.
     */
    private static float linearToSrgb(float value) {
        float result;
        if (value <= 0.0031308f) {
            result = value * 12.92f;
        } else {
            result = (float) (1.055f * Math.pow(value, 0.41666666f) - 0.055f);
        }
        return result;
    }

    /**
     * Inverse of linearToSrgb: divides by 12.92 up to 0.04045, and above it applies ((v + 0.055) /
     * 1.055)^2.4.
     */
    private static float srgbToLinear(float value) {
        float result;
        if (value <= 0.04045f) {
            result = value / 12.92f;
        } else {
            result = (float) Math.pow((value + 0.055f) / 1.055f, 2.4f);
        }
        return result;
    }

    /**
     * A fraction of 0 gives originalColor and 1 gives targetColor, and the fraction is used as
     * given, without clamping. For example, opaque black and opaque white at 0.5 mix to linear
     * 0.5, which encodes to about 0.735 and rounds to 188, giving 0xFFBCBCBC rather than the
     * 0xFF808080 a plain sRGB average would give.
     */
    public static int blend(float fractionBetween, int originalColor, int targetColor) {
        // The shift is arithmetic, so the & 0xff mask drops the sign bits copied in from colors
        // whose alpha is 128 or more.
        final float paramFrom = ((float) ((originalColor >> 24) & 0xff)) /
                (float) 0xff;
        final float paramTo = ((float) ((targetColor >> 24) & 0xff)) /
                (float) 0xff;
        //LinearRGB - the RGB colors with gamma encoding removed.
        final float paramLinearR1 = srgbToLinear(((float) ((originalColor >> 16) & 0xff)) /
                (float) 0xff);
        final float paramLinearG1 = srgbToLinear(((float) ((originalColor >> 8) & 0xff)) /
                (float) 0xff);
        final float paramLinearB1 = srgbToLinear(((float) (originalColor & 0xff)) /
                (float) 0xff);

        final float paramLinearR2 = srgbToLinear(((float) ((targetColor >> 16) & 0xff)) /
                (float) 0xff);
        final float paramLinearG2 = srgbToLinear(((float) ((targetColor >> 8) & 0xff)) /
                (float) 0xff);
        final float paramLinearB2 = srgbToLinear(((float) (targetColor & 0xff)) /
                (float) 0xff);

        // Alpha is linear by nature, so it is interpolated without any gamma conversion.
        final float outA = paramFrom + fractionBetween * (paramTo - paramFrom);
        final float outLinearR = paramLinearR1 + fractionBetween * (paramLinearR2 - paramLinearR1);
        final float outLinearG = paramLinearG1 + fractionBetween * (paramLinearG2 - paramLinearG1);
        final float outLinearB = paramLinearB1 + fractionBetween * (paramLinearB2 - paramLinearB1);
        final float outSrgbR = linearToSrgb(outLinearR);
        final float outSrgbG = linearToSrgb(outLinearG);
        final float outSrgbB = linearToSrgb(outLinearB);
        // Each channel is rounded to 0..255 and shifted into place. An alpha of 255 shifted left
        // by 24 makes the int negative, which matches how opaque ARGB values look as Java ints.
        return (Math.round(outA * (float) 0xff) << 24) | (Math.round(outSrgbR * (float) 0xff)
                << 16) | (Math.round(outSrgbG * (float) 0xff) << 8) |
                Math.round(outSrgbB * (float) 0xff);
    }
}
