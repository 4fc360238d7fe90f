/*
 * Collects chain entries from three kinds of input and can set a request time. build packs the
 * entries into one ChainData and passes it to the base builder's createRequest.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.bouncycastle.dvcs.DVCSException;

public class ChainRequestBuilder extends BaseRequestBuilder
{
    private List items = new ArrayList<>();
    
    public void addDate(Date text) {
        informationBuilder.setRequestTime(new RequestTime(text));
    }
    
    public BuiltRequest build() throws DVCSException {
        // The typed array keeps the entries in the order of the add calls, and an empty list gives
        // an empty array.
        return createRequest(new ChainData((ChainEntry[]) items.toArray(new ChainEntry[items.size()])));
    }
    
    public void addMap(ChainSource image) {
        items.add(image.toEntry());
    }
    
    public void addRect(TargetItem paragraph) {
        items.add(new ChainEntry(new ChainToken(0, paragraph.toStructure())));
    }
    
    public void addFailure(TokenExtension table) {
        items.add(new ChainEntry(new ChainToken(table)));
    }

    public ChainRequestBuilder() {super(new InformationBuilder(RequestKind.CHAIN));}
}
