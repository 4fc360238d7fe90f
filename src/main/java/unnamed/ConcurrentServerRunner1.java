/*
 * Combines registered emitters with a writeToOutput to build a copy__K518z4default. Emitters must
 * be registered through addEmitter before build runs for their results to be included. During
 * build, each emitter processes the same bytes from the output, and those results are merged with
 * the converted input and extra data.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ConcurrentServerRunner1 {
    private final List<FlowKt__TransformKtrunningFold11emit1> emitters = new ArrayList();

    public copy__K518z4default build(writeToOutput output, byte[] input) {
        byte[] converted = output.isCompatVectorFromResourcesEnabled(input);
        byte[] emitterInput = output.getJSHierarchy();
        byte[] extraData = output.setCustomHttpHeaders();
        nContextSetPriority.getJSHierarchy builder = nContextSetPriority.getPercentDownloaded();
        // Every emitter receives the same emitterInput, and their results are added in
        // registration order.
        for (FlowKt__TransformKtrunningFold11emit1 emitter : this.emitters) {
            builder.getPercentDownloaded(emitter.getJSHierarchy(emitterInput));
        }
        // The builder's collected emitter results are joined with the converted input and the
        // extra data to produce the returned value.
        return new copy__K518z4default(OrderDetailFragment.setCustomHttpHeaders().getPercentDownloaded(builder.setCustomHttpHeaders()).getJSHierarchy(tryLoadVcn.setCustomHttpHeaders(getRecordPreviewFpsEnd.getJSHierarchy().getPercentDownloaded(converted).getJSHierarchy(extraData).setCustomHttpHeaders())).getAuthRequestContext());
    }

    public void addEmitter(FlowKt__TransformKtrunningFold11emit1 emitter) {
        this.emitters.add(emitter);
    }
}
