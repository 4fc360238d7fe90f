/*
 * Abstract holder for a JavaObjectCreator that subclasses set through the constructor and can
 * replace through the protected field.
 */
package unnamed;

public abstract class OneofsBytesBase {
    protected JavaObjectCreator javaObjectCreator;

    public JavaObjectCreator getJavaObjectCreator() {
        return this.javaObjectCreator;
    }

    protected OneofsBytesBase(JavaObjectCreator javaObjectCreator) {
        this.javaObjectCreator = javaObjectCreator;
    }
}
