/*
 * Holds a byte array as a LangCollectorsExternalSyntheticLambda7 value, with equality and hashing
 * delegated to preloadDone over the bytes and serialization through getEncryptedPassword.
 */
package unnamed;

import java.io.IOException;

public class NestedReadonlySnapshotreadObserver111 extends LangCollectorsExternalSyntheticLambda7 {
    private final byte[] bytes;

    @Override // java.lang.Object
    public String toString() {
        return accessgetDefaultAlphaAndScaleSpringp();
    }

    public String accessgetDefaultAlphaAndScaleSpringp() {
        return getRemoteInputs.setCustomHttpHeaders(this.bytes);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return preloadDone.isCompatVectorFromResourcesEnabled(this.bytes);
    }

    @Override
    boolean setCustomHttpHeaders() {
        return false;
    }

    @Override
    int isCompatVectorFromResourcesEnabled() {
        // Size is the setTagForUnderAgeOfConsent result for the length, plus one, plus the byte
        // count; for 5 bytes that is the result for 5, plus 6.
        return setTagForUnderAgeOfConsent.isCompatVectorFromResourcesEnabled(this.bytes.length) + 1 + this.bytes.length;
    }

    @Override
    boolean getAuthRequestContext(LangCollectorsExternalSyntheticLambda7 ref) {
        // Null or any other subclass is never equal, since instanceof is false for both.
        if (!(ref instanceof NestedReadonlySnapshotreadObserver111)) {
            return false;
        }
        return preloadDone.isCompatVectorFromResourcesEnabled(this.bytes, ((NestedReadonlySnapshotreadObserver111) ref).bytes);
    }

    @Override
    void isCompatVectorFromResourcesEnabled(getEncryptedPassword output) throws IOException {
        // written under tag 12
        output.setCustomHttpHeaders(12, this.bytes);
    }

    /**
     * The caller's array is stored without a copy, so the caller must not change it afterwards.
     */
    NestedReadonlySnapshotreadObserver111(byte[] contents) {
        this.bytes = contents;
    }
}
