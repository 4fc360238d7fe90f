/*
 * Singly linked chain of named nodes, each carrying a byte payload, serialised in two passes that
 * walk from this node through next. measureAll sizes the output and drawAll writes it. Both passes
 * register every name with the NodeWriter's string table, so measuring first already fills that
 * table. For each node the output is a short string index, an int length, then the payload bytes.
 */
package unnamed;

public class ParseNode {
    byte[] data;
    ParseNode next;
    public final String name;

    protected ParseNode(String name) {
        this.name = name;
    }

    public boolean isRoot() {
        return true;
    }

    public boolean isLeaf() {
        return false;
    }

    /**
     * Ignores its arguments and wraps this node's own data array, using the full array length. A
     * null data array throws here.
     */
    protected ByteBuilder createDrawable(NodeWriter p, byte[] bytes, int pos,int ini, int ends) {
        ByteBuilder node = new ByteBuilder();
        node.data = this.data;
        node.length = this.data.length;
        return node;
    }

    /**
     * Copies ini bytes from the reader buffer starting at delta; for example delta 10 and ini 4
     * copy buffer[10..13]. The other arguments are not used.
     */
    protected ParseNode copyNode(NodeReader p, int delta, int ini, char[] newName, int pos, NodeLabel[] valueMap){
        ParseNode b = new ParseNode(this.name);
        b.data = new byte[ini];
        System.arraycopy(p.buffer, delta, b.data, 0, ini);
        return b;
    }

    protected NodeLabel[] getChildren() {
        return null;
    }



    /**
     * Writes records in the same order and layout that measureAll counts, so the two passes agree.
     */
    final void drawAll(NodeWriter p, byte[] bytes, int pos,int ini,int ends,ByteBuilder bp) {
        for(ParseNode current = this; current != null; current = current.next) {
            ByteBuilder d = current.createDrawable(p,bytes,pos,ini,ends);
            ByteBuilder node = bp.putShort(p.addString(current.name));
            node.putInt(d.length);
            bp.putBytes(d.data, 0, d.length);
        }
    }

    final int measureAll(NodeWriter p, byte[] bytes, int pos,int ini,int ends) {
        int len = 0;
        for(ParseNode nd = this; nd != null; nd = nd.next) {
            p.addString(nd.name);
            ByteBuilder d = nd.createDrawable(p,bytes,pos,ini,ends);
            // 6 is the 2-byte name index plus the 4-byte length; a 10-byte payload adds 16.
            len += d.length + 6;
        }
        return len;
    }

    /**
     * The count includes this node, so a lone node returns 1.
     */
    final int count() {
        int count = 0;
        for(ParseNode current = this; current != null; current = current.next) {
            count++;
        }
        return count;
    }
}
