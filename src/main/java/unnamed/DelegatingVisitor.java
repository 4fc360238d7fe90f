/*
 * Implements transform by handing the fixed delegate to the given object's applyTo and returning
 * the result.
 */
package unnamed;

public class DelegatingVisitor
  implements LogManager
{
  protected final VisitTarget delegate;

  public DelegatingVisitor(VisitTarget delegate)
  {
    this.delegate = delegate;
  }

  @Override
  public Links transform(Links button)
  {
    return button.applyTo(this.delegate);
  }
}
