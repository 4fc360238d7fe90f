/*
 * Maps java.beans annotations onto the AnnotationSupport hooks. A Transient annotation gives its
 * own flag, and a ConstructorProperties annotation marks an element. A constructor parameter's
 * name is looked up by the parameter's index in the owner's ConstructorProperties list. Each hook
 * returns null, not false, when the annotation is absent.
 */
package unnamed;

import java.beans.ConstructorProperties;
import java.beans.Transient;

public class BeansAnnotationSupport extends AnnotationSupport {
    private final Class<?> constructorPropertiesClass = ConstructorProperties.class;

    @Override
    public java.lang.Boolean transientValue(AnnotationSource element) {
        Transient transientAnnotation = (Transient) element.getAnnotation(Transient.class);
        if (transientAnnotation != null) {
            // The annotation's value is boxed, so an element annotated with Transient(false)
            // reports false rather than null.
            return java.lang.Boolean.valueOf(transientAnnotation.value());
        }
        return null;
    }

    @Override
    public java.lang.Boolean hasConstructorProperties(AnnotationSource element) {
        if (((ConstructorProperties) element.getAnnotation(ConstructorProperties.class)) != null) {
            return java.lang.Boolean.TRUE;
        }
        return null;
    }

    @Override
    public ParameterName constructorParameterName(ParameterSource parameter) {
        int index;
        ConstructorProperties constructorProperties;
        OwnerSource owner = parameter.getOwner();
        // With ConstructorProperties({"x", "y"}), index 1 gives "y", and index 2 equals the array
        // length and gives null. A null owner or an owner without the annotation also gives null.
        if (!(owner == null || (constructorProperties = (ConstructorProperties) owner.getAnnotation(ConstructorProperties.class)) == null) && (index = parameter.getIndex()) < constructorProperties.value().length) {
            return ParameterName.of(constructorProperties.value()[index]);
        }
        return null;
    }
}
