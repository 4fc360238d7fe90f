package unnamed;

import io.grpc.Context;

import java.util.Collections;
import java.util.Iterator;

public final class TagContextHolder {

  private static final TagContext EMPTY = new EmptyTagContext();

  /**
   * Creates a {@code Context} including the given {@code TagContext} on the given {@code Context}.
   *
   * @param context the parent context.
   * @param tagContext the {@code TagContext} to be included in the new context.
   * @return a {@code Context} including the given {@code TagContext} on the given {@code Context}.
   */
  public static Context withTagContext(
      Context context, @Nonnull TagContext tagContext) {
    return Utils.checkNotNull(context, "context").withValue(KEY, tagContext);
  }

  /**
   * Returns the {@code TagContext} in the given {@code Context}.
   *
   * @param context the parent context.
   * @return the {@code TagContext} in the given {@code Context}.
   */
  public static TagContext getTagContext(Context context) {
    TagContext tagContext = KEY.get(context);
    // A stored null also maps to EMPTY, so callers never receive null.
    return tagContext == null ? EMPTY : tagContext;
  }
  /**
   * EMPTY is declared before KEY, so it is already set when it becomes the key's default.
   */
  private static final Context.Key<TagContext> KEY =
      Context.keyWithDefault("opencensus-tag-context-key", EMPTY);

  private TagContextHolder() {}

  /**
   * Holds no tags. One shared instance serves as the default.
   */
  static final class EmptyTagContext extends TagContext {

    private EmptyTagContext() {
    }

    @Override
    protected Iterator<Tag> getTags() {
      return Collections.<Tag>emptySet().iterator();
    }
  }
}
