/*
 * A factory whose createComponent ignores the passed config and, on each call, returns a new
 * WrappingComponent around a fresh BasicComponent.
 */
package unnamed;

public class WrappingComponentFactory extends BaseComponentFactory {
    @Override
    protected Component createComponent(ComponentConfig modelList) {
        return new WrappingComponent(new BasicComponent());
    }

    public WrappingComponentFactory(
            ComponentDelegate delegate,
            ComponentCallback itemCallback) {
        super(delegate, itemCallback);
    }
}
