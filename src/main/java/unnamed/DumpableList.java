/*
 * Collects entries in insertion order and renders them as indented text lines. Entries are added
 * either directly or as key/value pairs wrapped in KeyValueEntry. dump asks each entry to render
 * itself with the caller's prefix plus one tab, and joins the results with the platform line
 * separator.
 */
package unnamed;

import java.util.ArrayList;

public class DumpableList implements Dumpable
{
    /**
     * The line separator: chars depend on the current system.
     */
    protected static final String LINE_SEPARATOR = System.getProperty("line.separator");

    /**
     * Raw list of Entry objects; the cast in dump relies on add accepting only Entry instances.
     */
    private final ArrayList entries = new ArrayList();

    public void add (String key, String value)
    {
        add(new KeyValueEntry(key, value));
    }

    public void add (Entry entry)
    {
        this.entries.add(entry);
    }

    @Override
    public ArrayList getEntries ()
    {
        // Returns a shallow copy, so callers cannot add or remove entries of this list, though the
        // entry objects themselves are shared.
        return new ArrayList(this.entries);
    }

    @Override
    public String toString ()
    {
        return dump(null);
    }

    @Override
    public String dump (String prefix)
    {
        if (prefix == null) prefix = "";
        StringBuffer ret = new StringBuffer();
        for (int i = 0; i < this.entries.size(); i++)
        {
            // The separator goes before every entry but the first, so the result has no trailing
            // line break; an empty list yields "".
            if (i > 0) ret.append(LINE_SEPARATOR);
            // Each entry gets one extra tab of indentation: with a null prefix and entries
            // (a,1),(b,2) the result is "\ta: 1", separator, "\tb: 2".
            ret.append(((Entry)this.entries.get(i)).dump(new StringBuffer().append(prefix).append("\t").toString()));
        }
        return ret.toString();
    }

    /**
     * The default implementation of {@link Entry}.
     */
    public static class KeyValueEntry implements Entry
    {
        private final String key;
        private final String value;
        /**
         * Creates a new instance with the specified key and value.
         */
        public KeyValueEntry (String key, String value)
        {
            this.key = key;
            this.value = value;
        }

        public String getKey ()
        {
            return this.key;
        }
        public String getValue ()
        {
            return this.value;
        }
        @Override
        public String toString()
        {
            return dump(null);
        }
        @Override
        public String dump (String prefix)
        {
            String ret = new StringBuffer().append(this.key).append(": ").append(this.value).toString();
            // A null prefix gives the bare "key: value"; a null key or value is printed as "null"
            // by StringBuffer.
            return (prefix != null) ? new StringBuffer().append(prefix).append(ret).toString() : ret;
        }
    }
}
