/*
 * Reads one gradient stroke from an animation JSON stream into a GradientStrokeModel. The reader
 * must already be inside the stroke's object. The loop reads its remaining keys and leaves the
 * closing brace for the caller. Animated values go to ValueParser along with the shared
 * composition, enums and plain numbers are read directly, and unknown keys are skipped. A key that
 * never appears leaves its field null, the miter limit 0 and the dash list empty.
 */
package unnamed;

import android.util.JsonReader;

import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.content.ShapeStroke;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class GradientStrokeParser {
    private GradientStrokeParser() {
    }

    static GradientStrokeModel parseShapeStroke(JsonReader reader, AnimationComposition composition) throws IOException {
        List<FloatValue> lineDashPattern = new ArrayList<>();
        String name = null;
        GradientType gradientType = null;
        GradientColorValue gradientColor = null;
        OpacityValue opacity = null;
        PointValue startPoint = null;
        PointValue endPoint = null;
        FloatValue width = null;
        ShapeStroke.LineCapType capType = null;
        ShapeStroke.LineJoinType joinType = null;
        float miterLimit = 0f;
        FloatValue offset = null;

        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "d":
                    // Anonymous objects dash and the dash info as a list in the "d" array.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each entry's "n" tags its role and its "v" holds its value. They may
                        // come in either order, so both are collected before the entry is
                        // classified.
                        reader.beginObject();
                        FloatValue val = null;
                        String n = null;
                        while (reader.hasNext()) {
                            switch (reader.nextName()) {
                                case "n":
                                    n = reader.nextString();
                                    break;
                                case "v":
                                    val = ValueParser.parseFloat(reader, composition);
                                    break;
                                default:
                                    reader.skipValue();
                            }
                        }
                        reader.endObject();

                        // Entries tagged "o" set the offset, "d" and "g" append to the dash
                        // pattern in array order, and any other tag is dropped.
                        if (n.equals("o")) { // Offset
                            offset = val;
                        } else if (n.equals("d") || n.equals("g")) {
                            lineDashPattern.add(val);
                        }
                    }
                    reader.endArray();
                    if (lineDashPattern.size() == 1) {
                        // If there is only 1 value then it is assumed to be equal parts on and off.
                        lineDashPattern.add(lineDashPattern.get(0));
                    }
                    break;
                case "e":
                    endPoint = ValueParser.parsePoint(reader, composition);
                    break;
                case "g":
                    reader.beginObject();
                    // -1 marks a count not yet read. parseGradientColor receives whatever "p" has
                    // set so far, so a "k" that comes before "p" in the JSON is parsed with -1.
                    int points = -1;
                    while (reader.hasNext()) {
                        switch (reader.nextName()) {
                            case "p":
                                points = reader.nextInt();
                                break;
                            case "k":
                                gradientColor = ValueParser.parseGradientColor(reader, composition, points);
                                break;
                            default:
                                reader.skipValue();
                        }
                    }
                    reader.endObject();
                    break;
                case "o":
                    opacity = ValueParser.parseOpacity(reader, composition);
                    break;
                case "s":
                    startPoint = ValueParser.parsePoint(reader, composition);
                    break;
                case "t":
                    gradientType =
                            reader.nextInt() == 1 ? GradientType.Linear : GradientType.Radial;
                    break;
                case "w":
                    width = ValueParser.parseFloat(reader, composition);
                    break;
                case "lc":
                    // The JSON codes count from 1, e.g. "lc": 2 picks values()[1]. A code of 0, or
                    // one above the enum's size, throws ArrayIndexOutOfBoundsException.
                    capType = ShapeStroke.LineCapType.values()[reader.nextInt() - 1];
                    break;
                case "lj":
                    joinType = ShapeStroke.LineJoinType.values()[reader.nextInt() - 1];
                    break;
                case "ml":
                    miterLimit = (float) reader.nextDouble();
                    break;
                case "nm":
                    name = reader.nextString();
                    break;
                default:
                    reader.skipValue();
            }
        }
        // Arguments are positional, so this order must match the GradientStrokeModel constructor's
        // parameters.
        return new GradientStrokeModel(
                name,
                gradientType,
                gradientColor,
                opacity,
                startPoint,
                endPoint,
                width,
                capType,
                joinType,
                miterLimit,
                lineDashPattern,
                offset);
    }
}
