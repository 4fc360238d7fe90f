/*
 * Wraps an int array behind UComparisonsKt___UComparisonsKt. The constructor and getJSHierarchy
 * pass the array through shouldClearStuckCaptions.isCompatVectorFromResourcesEnabled. equals and
 * hashCode delegate to that helper class, so two instances compare through their stored arrays
 * rather than by identity.
 */
package unnamed;

class ViewManagerOnDemandReactPackage implements UComparisonsKt___UComparisonsKt {
    @Override
    public int hashCode() {
        return shouldClearStuckCaptions.getAuthRequestContext(this.values);
    }

    @Override
    public int[] getJSHierarchy() {
        return shouldClearStuckCaptions.isCompatVectorFromResourcesEnabled(this.values);
    }

    @Override
    public int getAuthRequestContext() {
        // Returns the last element, so an empty stored array makes this throw
        // ArrayIndexOutOfBoundsException.
        return this.values[this.values.length - 1];
    }

    protected final int[] values;

    ViewManagerOnDemandReactPackage(int[] iArr) {
        this.values = shouldClearStuckCaptions.isCompatVectorFromResourcesEnabled(iArr);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewManagerOnDemandReactPackage)) {
            return false;
        }
        // Only instances of this class or its subclasses can be equal. The result comes from the
        // two-array overload of the helper.
        return shouldClearStuckCaptions.isCompatVectorFromResourcesEnabled(this.values, ((ViewManagerOnDemandReactPackage) obj).values);
    }
}
