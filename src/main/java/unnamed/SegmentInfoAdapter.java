/*
 * Converts key responses into collections through a SegmentInfo that bind builds from a resolved
 * host, so bind must run before convert.
 */
package unnamed;

import java.util.Collection;

public class SegmentInfoAdapter extends HostResponseConverter {

    private SegmentInfo segmentInfo;

    @Override
    public void bind(final HostSpecifier host) {
        // Any other kind of host is rejected, with its text as the message.
        if (!(host instanceof ResolvedHostSpecifier)) {
            throw new IllegalArgumentException(host.toString());
        }
        segmentInfo = new SegmentInfo(((ResolvedHostSpecifier)host).getHost());
    }

    @Override
    public Collection convert(final KeyResponse response) {
        return segmentInfo.parse(response);
    }
}
