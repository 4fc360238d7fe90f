/*
 * Decodes an element list of tagged values into optional fields, one per tag 0 through 9, and
 * keeps the list itself as its payload. from reuses an existing instance, converts other non-null
 * objects and maps null to null. The private constructor does the decoding in a single pass.
 */
package unnamed;

import java.util.Enumeration;

public class TaggedMessage extends BaseMessage {
    private ElementList elements;
    private Attributes attributes;
    private Text description;
    private Text title;
    private Label label;
    private Toggle active;
    private Toggle visible;
    private Group group;
    private Tags tags;
    private IntField version;
    private IntField flags;

    @Override
    public Payload getPayload() {
        return this.elements;
    }

    public int getVersion() {
        // Returns -1 when no tag 0 element was present.
        if (this.version != null) {
            return this.version.getValue();
        }
        return -1;
    }

    public Group getGroup() {
        return this.group;
    }

    public Text getDescription() {
        return this.description;
    }

    public Toggle getVisible() {
        return this.visible;
    }

    public Tags getTags() {
        return this.tags;
    }

    public IntField getFlags() {
        return this.flags;
    }

    public Label getLabel() {
        return this.label;
    }

    public Toggle getActive() {
        return this.active;
    }

    public Attributes getAttributes() {
        return this.attributes;
    }

    public Text getTitle() {
        return this.title;
    }

    public static TaggedMessage from(Object obj) {
        if (obj instanceof TaggedMessage) {
            return (TaggedMessage) obj;
        }
        if (obj != null) {
            return new TaggedMessage(ElementList.of(obj));
        }
        return null;
    }

    private TaggedMessage(ElementList elements) {
        TaggedValue taggedValue;
        this.elements = elements;
        // Each element must be a TaggedValue or the cast throws. Tags may come in any order, a
        // repeated tag overwrites the earlier value, and fields whose tag never appears stay null.
        Enumeration e = elements.elements();
        while (e.hasMoreElements()) {
            taggedValue = (TaggedValue) e.nextElement();
            // For example, elements tagged 0 and 7 set only version and title, while an element
            // tagged 10 ends construction with "unknown tag: 10".
            switch (taggedValue.getTag()) {
                case 0:
                    this.version = IntField.read(taggedValue, false);
                    break;
                case 1:
                    this.flags = IntField.read(taggedValue, false);
                    break;
                case 2:
                    this.tags = Tags.read(taggedValue, false);
                    break;
                case 3:
                    // Tags 3 and 5 are read with true as the second argument, unlike every other
                    // tag here.
                    this.active = Toggle.read(taggedValue, true);
                    break;
                case 4:
                    // Tag 4 is read as an element list first and then converted into a Group.
                    this.group = Group.of(ElementList.read(taggedValue, false));
                    break;
                case 5:
                    this.visible = Toggle.read(taggedValue, true);
                    break;
                case 6:
                    this.label = Label.read(taggedValue, false);
                    break;
                case 7:
                    this.title = Text.read(taggedValue, false);
                    break;
                case 8:
                    this.description = Text.read(taggedValue, false);
                    break;
                case 9:
                    this.attributes = Attributes.read(taggedValue, false);
                    break;
                default:
                    throw new IllegalArgumentException("unknown tag: " + taggedValue.getTag());
            }
        }
    }
}
