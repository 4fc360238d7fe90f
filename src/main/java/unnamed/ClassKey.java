/*
 * Wraps a Class as a key whose equality is identity, so two keys for one class stay distinct.
 */
package unnamed;

abstract class ClassKey {
    final Class getClazz() {
        return this.clazz;
    }

    final Class clazz;

    ClassKey(Class cls) {
        this.clazz = cls;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return super.hashCode();
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return this == obj;
    }
}
