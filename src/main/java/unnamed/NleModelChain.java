/*
 * Runs a list of model operations over an NLEModel in insertion order: the Builder gathers the
 * starting model and operations, and build() applies them once and returns the final model.
 */
package unnamed;

import com.bytedance.ies.nle.editor_jni.NLEModel;

import java.util.ArrayList;
import java.util.List;

public class NleModelChain {
    private Builder builder;
    private List<NleModelOperation> operations = new ArrayList<>();
    private NLEModel model;

    NleModelChain(Builder builder) {
        this.model = builder.model;
        this.operations = builder.operations;
    }

    private NLEModel applyAll() {
        if (null != model) {
            for (NleModelOperation operation : operations) {
                // Each operation gets the previous result; a null start skips all operations, but
                // a null returned midway still reaches the next one.
                model = operation.apply(model);
            }
        }
        return model;
    }

    public static final class Builder {
        private List<NleModelOperation> operations = new ArrayList<>();
        NLEModel model;

        public Builder(NLEModel model) {
            this.model = model;
        }

        public Builder add(NleModelOperation operation) {
            operations.add(operation);
            return this;
        }

        public NLEModel build() {
            return new NleModelChain(this).applyAll();
        }
    }
}
