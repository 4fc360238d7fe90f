package unnamed;

import com.fasterxml.jackson.core.JsonProcessingException;

/**
 * Context that copies the current name and value of the context it is built
 * from and keeps a reference to that context's parent.
 */
public class ReadContext extends JsonPathNode
{
    /**
     * Parent context for this context; null for root context.
     */
    protected final JsonPathNode _parent;

    protected final DuplicateDetector _dups;

    /**
     * Name of the current field, if any.
     */
    protected String _currentName;

    /**
     * Value currently associated with this context.
     */
    protected Object _currentValue;

    /*
    /**********************************************************
    /* Construction / Configuration
    /**********************************************************
     */

    protected ReadContext(JsonPathNode parent, Visitor visitor) {
        super(parent);
        // This context takes the wrapped context's own parent. It replaces that context at the
        // same depth instead of nesting under it.
        _parent = parent.getParent();
        _currentName = parent.getCurrentName();
        _currentValue = parent.getCurrentValue();
        // Only a duplicate-aware context can supply a detector. Any other kind gets
        // DuplicateDetector.NONE.
        if (parent instanceof DuplicateAwareContext) {
            _dups = ((DuplicateAwareContext) parent).duplicateDetector(visitor);
        } else {
            _dups = DuplicateDetector.NONE;
        }
    }

    @Deprecated
    protected ReadContext(JsonPathNode parent, Object srcRef) {
        // A Visitor passed as srcRef is used as it is. Anything else is wrapped through
        // Visitor.of.
        this(parent, (srcRef instanceof Visitor) ? (Visitor) srcRef : Visitor.of(srcRef));
    }

    protected ReadContext(JsonPathNode parent, DuplicateDetector dups) {
        super(parent);
        _parent = parent.getParent();
        _currentName = parent.getCurrentName();
        _currentValue = parent.getCurrentValue();
        _dups = dups;
    }

    protected ReadContext() {
        // Root context: type 0, index -1, no parent and no duplicate tracking.
        super(0, -1);
        _parent = null;
        _dups = DuplicateDetector.NONE;
    }

    protected ReadContext(ReadContext parent, int type, int index) {
        super(type, index);
        _parent = parent;
        // Children share the parent's detector instance instead of getting their own.
        _dups = parent._dups;
    }

    @Override
    public Object getCurrentValue() {
        return _currentValue;
    }

    @Override
    public void setCurrentValue(Object v) {
        _currentValue = v;
    }

    // // // Factory methods

    /**
     * Factory method for constructing root level context
     */
    public static ReadContext create(JsonPathNode path) {
        if (path == null) {
            // A null path yields a root context with no duplicate tracking.
            return new ReadContext();
        }
        return new ReadContext(path, Visitor.defaults());
    }

    /**
     * Advances the index and creates a child context of type 1.
     */
    public ReadContext createChildObjectContext() {
        // This context's index advances before the child is made, so the child counts as its next
        // entry. The child itself starts at index -1.
        ++this.index;
        return new ReadContext(this, 1, -1);
    }

    /**
     * Advances the index and creates a child context of type 2.
     */
    public ReadContext createChildArrayContext() {
        ++this.index;
        return new ReadContext(this, 2, -1);
    }

    /**
     * An existing ReadContext parent is returned as it is. A null parent yields a fresh root. Any
     * other node is wrapped and keeps this context's detector.
     */
    public ReadContext getOrCreateParent() {
        // if we have parent already, return that:
        JsonPathNode p = _parent;
        if (p instanceof ReadContext) {
            return (ReadContext) p;
        }
        if (p == null) {
            return new ReadContext();
        }
        return new ReadContext(p, _dups);
    }

    /*
    /**********************************************************
    /* Abstract methods, accessors
    /**********************************************************
     */

    @Override
    public String getCurrentName() {
        return _currentName;
    }

    @Override
    public boolean hasCurrentName() {
        return _currentName != null;
    }

    @Override
    public JsonPathNode getParent() {
        return _parent;
    }

    public void setCurrentName(String name) throws JsonProcessingException {
        _currentName = name;
    }

    public void advanceIndex() {
        ++this.index;
    }
}
