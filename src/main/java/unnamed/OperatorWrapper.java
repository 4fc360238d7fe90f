/*
 * Wraps a SegmentInfo built from the source of a SourceSpecifier. setFactory must run before
 * create, because source stays null until then and create would throw NullPointerException.
 */
package unnamed;

import java.util.Collection;

public class OperatorWrapper extends BaseOperator {
    private SegmentInfo source;

    @Override
    public void setFactory(HostSpecifier specifier) {
        // Any other specifier kind is rejected, with its string form as the message.
        if (!(specifier instanceof SourceSpecifier)) {
            throw new IllegalArgumentException(specifier.toString());
        }
        this.source = new SegmentInfo<>(((SourceSpecifier) specifier).getSource());
    }

    @Override
    public Collection create(ResultInput res) {
        return this.source.collect(res);
    }
}
