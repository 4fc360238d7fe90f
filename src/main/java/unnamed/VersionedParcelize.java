/*
 * Holds one set of Jackson configuration overrides: format, inclusion, content inclusion,
 * ignorals, mergeability, setter info, auto-detection and ignore-unknown. Each setter writes the
 * matching field inherited from ConfigOverrides and returns this, so calls can be chained on one
 * instance. copy builds a new instance through the protected copy constructor.
 */
package unnamed;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonSetter;

import java.io.Serializable;

public class VersionedParcelize extends ConfigOverrides implements Serializable
{
    private static final long serialVersionUID = 1L;


    public VersionedParcelize() { }
    /**
     * Delegates to super(src), so ConfigOverrides decides which field values carry over to the new
     * instance.
     */
    protected VersionedParcelize(VersionedParcelize src) { super(src); }


    /**
     * Builds the duplicate through the copy constructor with this as source, giving a separate
     * object that later setter calls can change on their own.
     */
    public VersionedParcelize copy() {
        return new VersionedParcelize(this);
    }

    /*
    /**********************************************************
    /* Setters
    /**********************************************************
     */

    public VersionedParcelize setFormat(JsonFormat.Value v) {
        this.format = v;
        return this;
    }

    public VersionedParcelize setInclude(JsonInclude.Value v) {
        this.include = v;
        return this;
    }

    public VersionedParcelize setContentInclude(JsonInclude.Value v) {
        this.contentInclude = v;
        return this;
    }

    public VersionedParcelize setIgnorals(JsonIgnoreProperties.Value v) {
        this.ignorals = v;
        return this;
    }

    /**
     * Takes a boxed Boolean, so null can be stored as well as true or false; the same holds for
     * setIgnoreUnknown.
     */
    public VersionedParcelize setMergeable(java.lang.Boolean b) {
        this.mergeable = b;
        return this;
    }

    public VersionedParcelize setSetterInfo(JsonSetter.Value v) {
        this.setterInfo = v;
        return this;
    }

    public VersionedParcelize setAutoDetect(JsonAutoDetect.Value v) {
        this.autoDetect = v;
        return this;
    }

    public VersionedParcelize setIgnoreUnknown(java.lang.Boolean b) {
        this.ignoreUnknown = b;
        return this;
    }

}
