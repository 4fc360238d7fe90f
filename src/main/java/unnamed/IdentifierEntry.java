/*
 * Encodes an entry as a sequence of its identifier, its integer type and, when present, a tagged
 * sender byte array.
 */
package unnamed;

import androidx.annotation.Nullable;

public class IdentifierEntry extends EncodableObject {
  private final EntryIdentifier tags;
  private final int type;
  private final @Nullable byte[] sender;

  public IdentifierEntry(EntryIdentifier tags, int type) {
    this(tags, type, null);
  }

  public IdentifierEntry(EntryIdentifier tags, int type, @Nullable byte[] sender) {
    this.tags = tags;
    this.type = type;
    this.sender = sender;
  }

  @Override
  public ErrorConstants toPrimitive() {
    final ElementList finishedTags = new ElementList();
    finishedTags.add(tags);
    finishedTags.add(new IntegerElement((type)));
    // A null sender leaves the sequence at two elements; otherwise the sender becomes a third
    // element, wrapped in a TimePickerDateItem inside a TaggedElement built with true and 0.
    if (sender != null) {
      finishedTags.add(new TaggedElement(true, 0, new TimePickerDateItem(sender)));
    }
    return new SequenceElement(finishedTags);
  }
}
