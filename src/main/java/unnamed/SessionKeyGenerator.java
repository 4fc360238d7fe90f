/*
 * Produces a pair of related key objects from random bytes. isCompatVectorFromResourcesEnabled
 * must be called first, because it stores the SecureRandom and the source parameters. Without it,
 * getPercentDownloaded would fail on a null random. Each generation draws three blocks of the
 * configured length. The first two blocks form secretPart, and the third goes into the settings
 * and publicPart along with a value from setEncGopSize.
 */
package unnamed;

import java.security.SecureRandom;

public class SessionKeyGenerator implements ServiceState {
    private onClipStart sourceKeys;
    private SecureRandom random;

    @Override
    public void isCompatVectorFromResourcesEnabled(TwoLine generationParameters) {
        this.random = generationParameters.getJSHierarchy();
        // Throws ClassCastException if the parameters are not a putVersionedParcelableList.
        this.sourceKeys = ((putVersionedParcelableList)generationParameters).getAuthRequestContext();
    }

    @Override
    public ItemTouchHelper3 getPercentDownloaded() {
        getMilliseconds_UwyO8pcannotations settings = this.sourceKeys.getAuthRequestContext();
        byte[] allBytes;
        byte[] firstBytes;
        accessCheckboxImpllambda10 secretPart;
        nextId publicPart;
        byte[] thirdBytes;
        if (settings instanceof getMilliseconds_UwyO8pcannotations.getPercentDownloaded) {
            // one random draw, split into three equal blocks
            allBytes = this.randomBytes(settings.accessgetDefaultAlphaAndScaleSpringp * 3);
            firstBytes = new byte[settings.accessgetDefaultAlphaAndScaleSpringp];
            byte[] secondBytes = new byte[settings.accessgetDefaultAlphaAndScaleSpringp];
            thirdBytes = new byte[settings.accessgetDefaultAlphaAndScaleSpringp];
            // With a block length of 32, one 96-byte draw gives bytes 0..31, 32..63 and 64..95 for
            // the three blocks.
            System.arraycopy(allBytes, 0, firstBytes, 0, settings.accessgetDefaultAlphaAndScaleSpringp);
            System.arraycopy(allBytes, settings.accessgetDefaultAlphaAndScaleSpringp, secondBytes, 0, settings.accessgetDefaultAlphaAndScaleSpringp);
            System.arraycopy(allBytes, 2 * settings.accessgetDefaultAlphaAndScaleSpringp, thirdBytes, 0, settings.accessgetDefaultAlphaAndScaleSpringp);
            secretPart = new accessCheckboxImpllambda10(firstBytes, secondBytes);
        } else {
            // Other settings types draw each block separately; Java evaluates arguments left to
            // right, so the first two draws go to secretPart and the third to thirdBytes.
            secretPart = new accessCheckboxImpllambda10(this.randomBytes(settings.accessgetDefaultAlphaAndScaleSpringp), this.randomBytes(settings.accessgetDefaultAlphaAndScaleSpringp));
            thirdBytes = this.randomBytes(settings.accessgetDefaultAlphaAndScaleSpringp);
        }

        settings.setCustomHttpHeaders(thirdBytes);
        publicPart = new nextId(thirdBytes, (new setEncGopSize(settings, secretPart.isCompatVectorFromResourcesEnabled, thirdBytes)).getAuthRequestContext);
        // The first object pairs the source parameters with publicPart only, and the second holds
        // both parts.
        return new ItemTouchHelper3(new getIndexOfEarlierOrEqualSynchronizationSample(this.sourceKeys, publicPart), new getViewLifecycleOwner(this.sourceKeys, secretPart, publicPart));
    }

    private byte[] randomBytes(int length) {
        byte[] bytes = new byte[length];
        this.random.nextBytes(bytes);
        return bytes;
    }
}
