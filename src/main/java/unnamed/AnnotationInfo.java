/*
 * Pairs an annotation type with a target class and carries a mutable value, index and flag
 * alongside them. Equality looks only at the type and target, and copy starts a fresh object from
 * those two plus the index.
 */
package unnamed;

class AnnotationInfo {

    private Class<? extends BaseAnnotation> annotationType;
    private Class<?> target;

    private Object value;
    private int index;
    private boolean flag;

    AnnotationInfo(Class<? extends BaseAnnotation> annotationType, Class<?> target) {
        this.annotationType = annotationType;
        this.target = target;
    }

    void setValue(Object value) {
        this.value = value;
    }

    void setIndex(int index) {
        this.index = index;
    }

    Object getValue() {
        return value;
    }

    Class<? extends BaseAnnotation> getAnnotationType() {
        return annotationType;
    }

    Class<?> getTarget() {
        return target;
    }

    int getIndex() {
        return index;
    }

    boolean isFlag() {
        return flag;
    }

    void setFlag(boolean flag) {
        this.flag = flag;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof AnnotationInfo) {
            AnnotationInfo data = (AnnotationInfo) obj;
            // Class objects are compared by reference, and value, index and flag are ignored, so
            // two infos that differ only in those fields are equal.
            return data.target == target && data.annotationType == annotationType;
        }
        return false;
    }

    AnnotationInfo copy() {
        // The copy keeps type, target and index but leaves value null and flag false.
        AnnotationInfo data = new AnnotationInfo(annotationType, target);
        data.index = index;
        return data;
    }
}
