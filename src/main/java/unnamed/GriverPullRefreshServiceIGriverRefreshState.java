/*
 * A setBookmarkIcon subclass built from a WSContextUtil. The constructor passes part of that
 * object to the superclass, keeps it in context, and sets the inherited
 * isCompatVectorFromResourcesEnabled field to a setDoubleOption built one of two ways.
 * getJSHierarchy later reads a flag from that stored context.
 */
package unnamed;

import org.bouncycastle.cms.CMSException;

public class GriverPullRefreshServiceIGriverRefreshState extends setBookmarkIcon {
    private WSContextUtil context;

    @Override
    protected isFocusSupported getJSHierarchy(TabPositionsHolder tabPositionsHolder) throws CMSException {
        // The cast throws ClassCastException if the holder is not a getPlaceholderText.
        return ((getPlaceholderText) tabPositionsHolder).setCustomHttpHeaders(this.setCustomHttpHeaders, this.getAuthRequestContext, this.context.getJSHierarchy().isCompatVectorFromResourcesEnabled());
    }

    GriverPullRefreshServiceIGriverRefreshState(WSContextUtil contextUtil, accessgetTagsp tags, setDebounceOnClickListener listener, ClassPath classPath) {
        super(contextUtil.getPercentDownloaded(), tags, listener, classPath);
        this.context = contextUtil;
        OverridingMethodsMustInvokeSuper config = contextUtil.isCompatVectorFromResourcesEnabled();
        // When the config's getJSHierarchy() is true, the option comes from getFilterPath and the
        // return skips the path below. Otherwise both setDoubleOption arguments come from one
        // MediaCodecAudioRenderer1.
        if (config.getJSHierarchy()) {
            this.isCompatVectorFromResourcesEnabled = new setDoubleOption(getFilterPath.isCompatVectorFromResourcesEnabled(config.isCompatVectorFromResourcesEnabled()).isCompatVectorFromResourcesEnabled());
            return;
        }
        MediaCodecAudioRenderer1 authRequestContext = MediaCodecAudioRenderer1.getAuthRequestContext(config.isCompatVectorFromResourcesEnabled());
        this.isCompatVectorFromResourcesEnabled = new setDoubleOption(authRequestContext.setCustomHttpHeaders(), authRequestContext.getJSHierarchy().isCompatVectorFromResourcesEnabled());
    }
}
