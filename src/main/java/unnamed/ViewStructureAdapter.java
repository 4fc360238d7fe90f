/*
 * Reports Jackson's EXISTING_PROPERTY inclusion style and otherwise keeps its parent's behaviour.
 * All three model-taking overrides delegate to setCustomHttpHeaders. That method returns this
 * instance when given the same model reference. Otherwise it builds a new adapter with the new
 * model and this instance's resolver and string.
 */
package unnamed;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

public class ViewStructureAdapter extends ViewStructureCompat {

    @Override
    public ViewStructureCompat getAuthRequestContext(AdvanceSearchConditionModel1 model) {
        return setCustomHttpHeaders(model);
    }

    @Override
    public LocalAtomics_commonKt getJSHierarchy(AdvanceSearchConditionModel1 model) {
        return setCustomHttpHeaders(model);
    }

    @Override
    public NLEMediaSettingsController_setSurfaceReDraw isCompatVectorFromResourcesEnabled(AdvanceSearchConditionModel1 model) {
        return setCustomHttpHeaders(model);
    }

    @Override
    public JsonTypeInfo.As isCompatVectorFromResourcesEnabled() {
        return JsonTypeInfo.As.EXISTING_PROPERTY;
    }

    public ViewStructureAdapter(IdResolver typeIdResolver, AdvanceSearchConditionModel1 advanceSearchConditionModel1, String str) {
        super(typeIdResolver, advanceSearchConditionModel1, str);
    }

    // reuses this instance when the model is unchanged
    public ViewStructureAdapter setCustomHttpHeaders(AdvanceSearchConditionModel1 advanceSearchConditionModel1) {
        // The check compares references, so an equal but distinct model still produces a new
        // instance.
        return this.getJSHierarchy == advanceSearchConditionModel1 ? this : new ViewStructureAdapter(this.setCustomHttpHeaders, advanceSearchConditionModel1, this.isCompatVectorFromResourcesEnabled);
    }
}
