/*
 * EncodedStructure built either from four effect parts, with EffectDefaults.DEFAULT placed third,
 * or from an encoded sequence.
 */
package unnamed;

public class TextEffectInfo extends EncodedStructure {
    /**
     * Returns the same object if already this type, null for null, otherwise converts through
     * EncodedSequence.from.
     */
    public static TextEffectInfo from(Object obj) {
        if (obj instanceof TextEffectInfo) {
            return (TextEffectInfo) obj;
        }
        if (obj != null) {
            return new TextEffectInfo(EncodedSequence.from(obj));
        }
        return null;
    }

    public TextEffectInfo(EffectHeader header, EffectMapping mapping, EffectTarget target, EffectOptions options) {
        super(header, mapping, EffectDefaults.DEFAULT, target, options);
    }

    private TextEffectInfo(EncodedSequence sequence) {
        super(sequence);
    }
}
