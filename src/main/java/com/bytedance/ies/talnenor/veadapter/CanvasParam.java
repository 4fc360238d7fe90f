/*
 * Holds canvas settings read with Gson and turns them into a VECanvasFilterParam for the editor
 * library. The type string selects one of three branches that set the source type and either a
 * colour, an image path or a blur radius. Any other type, null included, returns a
 * default-constructed parameter object.
 */
package com.bytedance.ies.talnenor.veadapter;

import com.google.gson.annotations.SerializedName;
import com.ss.android.dalrivio.filterparam.VECanvasFilterParam;

import unnamed.ColorParser;

public class CanvasParam {
    /**
     * Ratio values are kept as strings, such as "16:9", and are not used by the conversion below.
     */
    public static final String RATIO_ORIGINAL = "original";
    public static final String RATIO_1_1     = "1:1";
    public static final String RATIO_2_1     = "2:1";
    public static final String RATIO_16_9    = "16:9";
    public static final String RATIO_9_16    = "9:16";
    public static final String RATIO_3_4     = "3:4";
    public static final String RATIO_4_3     = "4:3";
    public static final String RATIO_235_100 = "2.35:1";
    public static final String RATIO_185_100 = "1.85:1";
    public static final String RATIO_IPHONE_X= "1.125:2.436";

    public static final String TYPE_CANVAS_COLOR = "canvas_color";
    public static final String TYPE_CANVAS_BLUR = "canvas_blur";
    public static final String TYPE_CANVAS_IMAGE = "canvas_image";

    /**
     * Gson maps the JSON key "ratio" to this field; the other fields use their Java names as keys.
     */
    @SerializedName("ratio")
    public String ratio;

    public String type;
    public String color;
    public String imagePath;
    public float blur;

    public int width;
    public int height;

    public VECanvasFilterParam toVECanvasFilterParam() {
        VECanvasFilterParam canvasFilterParam = new VECanvasFilterParam();
        // The constant is the receiver of equals, so a null type does not throw and just matches
        // no branch.
        if (TYPE_CANVAS_COLOR.equals(type)) {
            // sourceType is stored as the ordinal of the library enum, so the value depends on the
            // order of that enum's constants.
            canvasFilterParam.sourceType = VECanvasFilterParam.SourceType.COLOR.ordinal();
            // 0xFF000000 is opaque black in ARGB and is passed to the parser as its second
            // argument; the radius is cleared to 0 for colour canvases.
            canvasFilterParam.color = ColorParser.INSTANCE.parseArgb(color, 0xFF000000);
            canvasFilterParam.radius = 0;
        } else if (TYPE_CANVAS_IMAGE.equals(type)) {
            canvasFilterParam.sourceType = VECanvasFilterParam.SourceType.IMAGE.ordinal();
            canvasFilterParam.imagePath = imagePath;
        } else if (TYPE_CANVAS_BLUR.equals(type)) {
            canvasFilterParam.sourceType = VECanvasFilterParam.SourceType.VIDEOFRAME.ordinal();
            // The radius is blur times 14, cut to an int: blur 0.5 gives 7, and blur 0.1 gives
            // 1.4, which becomes 1.
            canvasFilterParam.radius = (int) (14 * blur);
        }

        return canvasFilterParam;
    }
}
