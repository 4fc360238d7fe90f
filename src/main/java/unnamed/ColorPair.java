/*
 * Holds a container color spec and a content color, and containerColor() merges the two through
 * ColorUtils.resolve. A pair comes from the public constructor, the builder, or of(). of() returns
 * an existing ColorPair unchanged and maps null to null. Any other object is read as a
 * ColorSequence whose first entry becomes the container and whose second becomes the content.
 */
package unnamed;

public class ColorPair extends ButtonColorsBase implements ContainerColorProvider {
  private final ColorSpec container;
  private final ContentColor content;

  @Override
  public Color containerColor() {
    return ColorUtils.resolve(container, content);
  }

  public ContentColor getContent() {
    return content;
  }

  public ColorSpec getContainer() {
    return container;
  }

  public static ColorPair of(Object o) {
    if (o instanceof ColorPair) {
      return (ColorPair) o;
    } else if (o != null) {
      return new ColorPair(ColorSequence.fromValue(o));
    } else {
      return null;
    }
  }

  public static Builder builder() {
    return new Builder();
  }

  public static class Builder {
    private ContentColor content;
    private ColorSpec container;

    public Builder setContent(ContentColor content) {
      this.content = content;
      return this;
    }

    public Builder setContainer(ColorSpec container) {
      this.container = container;
      return this;
    }

    public ColorPair build() {
      return new ColorPair(container, content);
    }
  }

  public ColorPair(ColorSpec container, ContentColor content) {
    this.container = container;
    this.content = content;
  }

  private ColorPair(ColorSequence sequence) {
    // Exactly two entries are required, so a one- or three-entry sequence fails here before either
    // entry is parsed.
    if (sequence.size() != 2) {
      throw new IllegalArgumentException("expected sequence size of 2");
    }
    container = ColorSpec.parse(sequence.get(0));
    content = ContentColor.parse(sequence.get(1));
  }
}
