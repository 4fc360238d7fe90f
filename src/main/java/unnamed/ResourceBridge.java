/*
 * Wraps one of three content kinds in a TaggedContent inside a ContentContainer typed
 * ContentTypes.DEFAULT_TYPE. The constructor is chosen by argument type, and it sets the tag to 0,
 * 1 or 2.
 */
package unnamed;

public class ResourceBridge
  extends TypedContent
{
  public ResourceBridge(TagOneContent model)
  {
    super(ContentTypes.DEFAULT_TYPE, new ContentContainer(
            new TaggedContent(false, 1, model)
  ));
  }
  
  public ResourceBridge(TagZeroContent bridge)
  {
    super(ContentTypes.DEFAULT_TYPE, new ContentContainer(
            new TaggedContent(false, 0, bridge)
  ));
  }
  
  public ResourceBridge(TagTwoContent bridge)
  {
    super(ContentTypes.DEFAULT_TYPE, new ContentContainer(
            new TaggedContent(false, 2, bridge)
  ));
  }
}
