/*
 * Read-only adapter over an Exchange: each getter works its value out from the wrapped exchange on
 * every call. It converts values to Entry objects, metadata to Info and the timestamp to a Date.
 */
package unnamed;

import java.util.Date;

public class ErrorResponses{

    private Exchange exchange;

    public int getItemCount() {
        // Returns one more than the header count; for example, 3 headers give 4.
        return exchange.getHeaders().getCount()+1;
    }

    public Entry[] getEntries() {
        ValueList values = exchange.getValues();
        int size = values.size();
        Entry[] entries = new Entry[size];
        for (int i = 0; i != size; i++) {
            entries[i] = new Entry(EntryConverter.convert(values.get(i)));
        }
        return entries;
    }
    public Node getNode(){
        return exchange.getNode();
    }
    public Info getInfo() {
        return new Info(exchange.getMeta());
    }

    public Date getDate() {
        return DateFormats.fromTimestamp(exchange.getTimestamp());
    }

    public ErrorResponses(Exchange exchange) {
        this.exchange = exchange;
    }
}
