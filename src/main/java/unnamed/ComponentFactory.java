/*
 * Contract for building a component result from a component and content height.
 */
package unnamed;

public interface ComponentFactory {

    ComponentResult create(Component component,
                             ContentHeight contentHeight);
}
