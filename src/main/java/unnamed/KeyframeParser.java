/*
 * Static entry points that read keyframe lists from a JSON stream and wrap them in keyframe value
 * objects for each type. Every method delegates to KeyframeListReader.read with a value parser for
 * that type and a scale factor. Shape and break values use the display's dp scale, and scalable
 * values use it unless scale is false; text, alarm, crash, UI and home values use 1. The home
 * variant builds a new parser for the given dimension count, while the others use shared singleton
 * parsers. Reading starts from the reader's current position, so the caller must place it at the
 * keyframe data.
 */
package unnamed;

import android.util.JsonReader;

import java.io.IOException;
import java.util.List;

public class KeyframeParser {

  private KeyframeParser() {}



  public static ScalableKeyframeValue parse(
      JsonReader reader, AnimationComposition composition) throws IOException {
    return parseWithScale(reader, composition, true);
  }


  public static ScalableKeyframeValue parseWithScale(
      JsonReader reader, AnimationComposition composition, boolean scale) throws IOException {
    // With scale false the factor is 1f, the same factor the unscaled text, alarm, crash, UI and
    // home methods pass.
    float scaleFactor = scale ? DisplayUtils.dpScale() : 1f;
    return new ScalableKeyframeValue(parseScaledKeyframes(reader, scaleFactor, composition, ScalableValueParser.INSTANCE));
  }

  static TextKeyframeValue parseTextKeyframes(JsonReader reader, AnimationComposition composition)
      throws IOException {
    return new TextKeyframeValue(parseKeyframes(reader, composition, TextValueParser.INSTANCE));
  }

  static ShapeKeyframeValue parseShapeKeyframes(JsonReader reader, AnimationComposition composition)
      throws IOException {
    float scale = DisplayUtils.dpScale();
    return new ShapeKeyframeValue(parseScaledKeyframes(reader, scale, composition, ShapeValueParser.INSTANCE));
  }

  static AlarmKeyframeValue parseAlarmKeyframes(JsonReader reader, AnimationComposition composition)
      throws IOException {
    return new AlarmKeyframeValue(parseKeyframes(reader, composition, AlarmValueParser.INSTANCE));
  }

  static BreakKeyframeValue parseBreakKeyframes(JsonReader reader, AnimationComposition composition)
      throws IOException {
    float scale = DisplayUtils.dpScale();
    return new BreakKeyframeValue(parseScaledKeyframes(reader, scale, composition, BreakValueParser.INSTANCE));
  }

  static CrashKeyframeValue parseCrashKeyframes(JsonReader reader, AnimationComposition composition) throws IOException {
    return new CrashKeyframeValue(parseKeyframes(reader, composition, CrashValueParser.INSTANCE));
  }

  static UiKeyframeValue parseUiKeyframes(JsonReader reader, AnimationComposition composition) throws IOException {
    return new UiKeyframeValue(parseKeyframes(reader, composition, UiValueParser.INSTANCE));
  }

  static HomeKeyframeValue parseHomeKeyframes(JsonReader reader, AnimationComposition composition, int dimensions) throws IOException {
    // A new parser is created on each call because it holds the dimension count, unlike the shared
    // INSTANCE parsers.
    HomeValueParser factory = new HomeValueParser(dimensions);
    return new HomeKeyframeValue(parseKeyframes(reader, composition, factory));
  }

  private static <T> List<Keyframe<T>> parseKeyframes(
      JsonReader reader, AnimationComposition composition, ValueParser<T> valueParser) throws IOException {
    // Same as parseScaledKeyframes with the scale fixed at 1f.
    return KeyframeListReader.read(reader, composition, 1f, valueParser);
  }

  private static <T> List<Keyframe<T>> parseScaledKeyframes(
      JsonReader reader, float scale, AnimationComposition composition, ValueParser<T> valueParser)
      throws IOException {
    return KeyframeListReader.read(reader, composition, scale, valueParser);
  }
}
