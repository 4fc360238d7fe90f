/*
 * Pairs an integer choice type with a processor built for it, so the factory method can later
 * produce TypedProcessor instances from that pair. Instances come from the ofX factories, which
 * fix the type number, or from from, which reuses an existing choice or derives type and source
 * through ChoiceModel.
 */
package unnamed;

public class ProcessorChoice extends BaseProcessor implements ProcessorFactory {

    public static final int TYPE_RATIONALE = 1;
    public static final int TYPE_CALLBACK = 0;
    public static final int TYPE_ID = 3;
    public static final int TYPE_ALT_RATIONALE = 2;

    protected final int type;
    protected final ViewSet source;


    private ProcessorChoice(ChoiceModel type) {
        this(type.getType(), type.getSource());
    }

    /**
     * The stored source is what the matching processor class's create returns for the argument,
     * not the argument itself; types 1 and 2 both use RationaleProcessor, and any value outside 0
     * to 3 throws.
     */
    private ProcessorChoice(int type, ViewSet source) {
        BaseProcessor processor;
        switch(type) {
            case 0:
                processor = CallbackProcessor.create(source);
                break;
            case 1:
            case 2:
                processor = RationaleProcessor.create(source);
                break;
            case 3:
                processor = IdProcessor.create(source);
                break;
            default:
                throw new IllegalArgumentException("invalid choice value " + type);
        }

        this.source = processor;
        this.type = type;
    }

    @Override
    public Processor create() {
        // Each call builds a new TypedProcessor over the same type and source.
        return new TypedProcessor(type, source);
    }

    public int getType() {
        return type;
    }

    public ViewSet getSource() {
        return source;
    }

    public static ProcessorChoice ofRationale(RationaleProcessor rationale) {
        return new ProcessorChoice(1, rationale);
    }

    public static ProcessorChoice ofCallback(CallbackProcessor callback) {
        return new ProcessorChoice(0, callback);
    }

    public static ProcessorChoice from(Object object) {
        if (object instanceof ProcessorChoice) {
            return (ProcessorChoice)object;
        } else {
            // A null argument gives null rather than a choice.
            return object != null ? new ProcessorChoice(ChoiceModel.obtain(object, 128)) : null;
        }
    }

    public static ProcessorChoice ofId(IdProcessor id) {
        return new ProcessorChoice(3, id);
    }

    public static ProcessorChoice ofAltRationale(RationaleProcessor rationale) {
        return new ProcessorChoice(2, rationale);
    }
}
