/*
 * Base class for one step of a position in a JSON tree: kind picks root, array or object, index
 * holds an array position, and subclasses supply the key and parent. Value access, visiting and
 * cursor creation have default or delegating bodies here. toString renders the step as /, [n] or
 * {"key"}.
 */
package unnamed;

public abstract class JsonPathNode {
    public static final int KIND_ARRAY = 1;
    public static final int KIND_OBJECT = 2;
    public static final int KIND_ROOT = 0;

    public abstract String getKey();

    public abstract JsonPathNode getParent();

    protected int index;
    protected int kind;

    /**
     * Leaves kind and index at 0, so such a node counts as root.
     */
    protected JsonPathNode() {
    }

    protected JsonPathNode(int type, int i) {
        this.kind = type;
        this.index = i;
    }

    protected JsonPathNode(JsonPathNode src) {
        this.kind = src.kind;
        this.index = src.index;
    }

    public final boolean isArray() {
        return this.kind == KIND_ARRAY;
    }

    public final boolean isRoot() {
        return this.kind == KIND_ROOT;
    }

    public final boolean isObject() {
        return this.kind == KIND_OBJECT;
    }

    @Deprecated
    public final String typeName() {
        int i = this.kind;
        return i != KIND_ROOT ? i != KIND_ARRAY ? i != KIND_OBJECT ? "?" : "OBJECT" : "ARRAY" : "ROOT";
    }

    public String name() {
        int i = this.kind;
        if (i == KIND_ROOT) {
            return "root";
        }
        return i == KIND_ARRAY ? "Array" : i == KIND_OBJECT ? "Object" : "?";
    }

    /**
     * Works on the raw index, so an index of -1 gives 0.
     */
    public final int nextIndex() {
        return this.index + 1;
    }

    /**
     * Negative indexes, which hasIndex treats as unset, read as 0 here.
     */
    public final int getIndex() {
        int i = this.index;
        return i < 0 ? 0 : i;
    }

    public boolean hasIndex() {
        return this.index >= 0;
    }

    /**
     * Root and unknown kinds are never attached; an object needs a key and an array a non-negative
     * index.
     */
    public boolean isAttached() {
        int i = this.kind;
        if (i == KIND_OBJECT) {
            return hasKey();
        }
        return i == KIND_ARRAY ? hasIndex() : false;
    }

    public boolean hasKey() {
        return getKey() != null;
    }

    public Object getValue() {
        return null;
    }

    public void setValue(Object newValue) {
    }

    public JsonPathCursor cursor() {
        return JsonPathCursor.forNode(this, false);
    }

    public JsonPathCursor cursor(boolean readOnly) {
        return JsonPathCursor.forNode(this, readOnly);
    }

    public VisitResult accept(Visitor visitor) {
        return VisitResult.DEFAULT;
    }

    @Deprecated
    public VisitResult accept(Object visitor) {
        return VisitResult.DEFAULT;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(64);
        int i = this.kind;
        if (i == KIND_ROOT) {
            sb.append("/");
        } else if (i == KIND_ARRAY) {
            sb.append('[');
            sb.append(getIndex());
            sb.append(']');
        } else {
            sb.append('{');
            String key = getKey();
            if (key != null) {
                sb.append('\"');
                EmptyArrays.appendQuoted(sb, key);
                sb.append('\"');
            } else {
                sb.append('?');
            }
            sb.append('}');
        }
        return sb.toString();
    }
}
