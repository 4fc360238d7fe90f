/*
 * Abstract poster: post takes a Runnable and returns a RunnablePoster, and isEnabled is left to
 * subclasses.
 */
package unnamed;

public abstract class RunnablePoster {

  public abstract boolean isEnabled();

  public abstract RunnablePoster post(Runnable runnable);
}
