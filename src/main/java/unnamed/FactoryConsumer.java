/*
 * Abstract base whose subclasses are handed an ObjectFactory through setFactory.
 */
package unnamed;

public abstract class FactoryConsumer {

    public abstract void setFactory(ObjectFactory
                                            factory);
}
