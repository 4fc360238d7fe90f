/*
 * Immutable list of Param values. It is built through the Builder, from an existing list, or by
 * converting any object with from. Its contents are exposed as an unmodifiable list or copied into
 * a ParamArrayHolder.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ParamList extends ParamListBase {
    private final List<Param> params;

    public ParamList(List<Param> params) {
        // The list is wrapped, not copied, so changes to the passed list show through. This
        // includes later Builder.add calls on the builder that built this object.
        this.params = Collections.unmodifiableList(params);
    }

    @Override
    public ArrayHolder toArrayHolder() {
        return new ParamArrayHolder(params.toArray(new Param[0]));
    }

    public static class Builder {
        private final List<Param> params = new ArrayList<>();

        public ParamList build() {
            return new ParamList(params);
        }

        public Builder add(Param... params) {
            this.params.addAll(Arrays.asList(params));
            return this;
        }
    }

    public int size() {
        return params.size();
    }

    public List<Param> getParams() {
        return params;
    }

    /**
     * Null gives null, and a ParamList is returned as it is. Anything else goes through
     * ValueList.of, and each element is then converted by Param.of.
     */
    public static ParamList from(Object o) {
        if (o instanceof ParamList) {
            return (ParamList) o;
        }
        else if (o != null) {
            return new ParamList(ValueList.of(o));
        }
        else {
            return null;
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    private ParamList(ValueList source) {
        // EXTRACT VALUES
        List<Param> extracted = new ArrayList<>();
        for (Object value : source) {
            extracted.add(Param.of(value));
        }
        params = Collections.unmodifiableList(extracted);

    }
}
