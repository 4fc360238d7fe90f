/*
 * Each static method takes a long handle a0 and reads or writes the NLEStore entry behind it:
 * scalar properties by name through get and set helpers, child lists through add, remove, clear
 * and vec, and editor history through the editor helpers. The Java wrapper objects passed beside
 * the handles mostly go unread. The std::vector and std::unordered_map methods work on the item
 * list or map that NLEStore keeps for a handle.
 */
package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the native methods of libNLEEditorJni, the NLE editing model (not served by any
 * registry). Each method works on the in-memory model in NLEStore under its SWIG name: getX, setX,
 * hasX, addX, removeX, clearX reach the property or list X of the object the pointer holds. Entry points
 * of the rendering and media engine do nothing here and report that no engine is present.
 */
public class NLEEditorJniJNI {
  public static long NLEAIMatting_SWIGSmartPtrUpcast(long a0) {
    return NLEStore.upcast(a0);
  }

  public static long NLEAIMatting_dynamicCast(long a0, NLENode a1) {
    return a0 == 0 ? 0 : NLEStore.cast(a0, "NLEAIMatting");
  }

  public static long NLEAIMatting_getSegment(long a0, NLEAIMatting a1) {
    return NLEStore.o(a0, "Segment");
  }

  public static void NLEAIMatting_setSegment(long a0, NLEAIMatting a1, long a2, NLESegmentAIMatting a3) {
    NLEStore.so(a0, "Segment", a2);
  }

  public static int NLEAlgorithmCallbackWrapper_hash(long a0) {
    return a0 == 0 ? 0 : System.identityHashCode(NLEStore.obj(a0));
  }

  public static boolean NLEAlgorithmCallbackWrapper_same(long a0, long a1) {
    return a0 == a1 || a0 != 0 && a1 != 0 && NLEStore.same(a0, a1);
  }

  public static long NLEAutoFillFrame_SWIGSmartPtrUpcast(long a0) {
    return NLEStore.upcast(a0);
  }

  public static long NLEAutoFillFrame_clone(long a0, NLEAutoFillFrame a1) {
    return NLEStore.copy(a0, false);
  }

  public static long NLEAutoFillFrame_dynamicCast(long a0, NLENode a1) {
    return a0 == 0 ? 0 : NLEStore.cast(a0, "NLEAutoFillFrame");
  }

  public static long NLEAutoFillFrame_getSegment(long a0, NLEAutoFillFrame a1) {
    return NLEStore.o(a0, "Segment");
  }

  public static void NLEAutoFillFrame_setSegment(long a0, NLEAutoFillFrame a1, long a2, NLESegmentAutoFillFrame a3) {
    NLEStore.so(a0, "Segment", a2);
  }

  public static long NLECherEffect_SWIGSmartPtrUpcast(long a0) {
    return NLEStore.upcast(a0);
  }

  public static long NLECherEffect_dynamicCast(long a0, NLENode a1) {
    return a0 == 0 ? 0 : NLEStore.cast(a0, "NLECherEffect");
  }

  public static long NLECherEffect_getSegment(long a0, NLECherEffect a1) {
    return NLEStore.o(a0, "Segment");
  }

  public static void NLECherEffect_setSegment(long a0, NLECherEffect a1, long a2, NLESegmentCherEffect a3) {
    NLEStore.so(a0, "Segment", a2);
  }

  public static long NLEChromaChannel_SWIGSmartPtrUpcast(long a0) {
    return NLEStore.upcast(a0);
  }

  public static long NLEChromaChannel_dynamicCast(long a0, NLENode a1) {
    return a0 == 0 ? 0 : NLEStore.cast(a0, "NLEChromaChannel");
  }

  public static long NLEChromaChannel_getSegment(long a0, NLEChromaChannel a1) {
    return NLEStore.o(a0, "Segment");
  }

  public static void NLEChromaChannel_setSegment(long a0, NLEChromaChannel a1, long a2, NLESegmentChromaChannel a3) {
    NLEStore.so(a0, "Segment", a2);
  }

  public static long NLEClipAlgorithmParam_SWIGSmartPtrUpcast(long a0) {
    return NLEStore.upcast(a0);
  }

  public static long NLEClipAlgorithmParam_dynamicCast(long a0, NLENode a1) {
    return a0 == 0 ? 0 : NLEStore.cast(a0, "NLEClipAlgorithmParam");
  }

  public static long NLECommit_SWIGSmartPtrUpcast(long a0) {
    return NLEStore.upcast(a0);
  }

  public static long NLECommit_dynamicCast(long a0, NLENode a1) {
    return a0 == 0 ? 0 : NLEStore.cast(a0, "NLECommit");
  }

  public static long NLECurveActionBeam_SWIGSmartPtrUpcast(long a0) {
    return NLEStore.upcast(a0);
  }

  public static long NLECurveActionBeam_dynamicCast(long a0, NLENode a1) {
    return a0 == 0 ? 0 : NLEStore.cast(a0, "NLECurveActionBeam");
  }

  public static void NLEEditor_addConsumer(long a0, NLEEditor a1, long a2, NLEEditorListener a3) {
    NLEStore.lst(a0, "Consumer").add(a3);
  }

  public static boolean NLEEditor_canRedo(long a0, NLEEditor a1) {
    return NLEStore.editorIndex(a0) < NLEStore.lst(a0, "History").size() - 1;
  }

  public static boolean NLEEditor_canUndo(long a0, NLEEditor a1) {
    return NLEStore.editorIndex(a0) > 0;
  }

  public static void NLEEditor_commit(long a0, NLEEditor a1) {
    NLEStore.editorCommit(a0);
  }

  public static void NLEEditor_done(long a0, NLEEditor a1) {
    NLEStore.editorDone(a0);
  }

  public static void NLEEditor_done__SWIG_1(long a0, NLEEditor a1, String a2) {
    NLEStore.editorDone(a0);
  }

  public static long NLEEditor_getAllResources(long a0, NLEEditor a1) {
    Object m = NLEStore.obj(a0).p.get("Model");
    return NLEStore.vec("VecNLEResourceNodeSPtr", m == null ? new java.util.ArrayList<>() : NLEStore.collect((NLEStore.Obj) m, "NLEResourceNode"));
  }

  public static String NLEEditor_getGlobalExtra(long a0, NLEEditor a1, String a2) {
    String v = NLEStore.extras(a0, "GlobalExtra").get(a2);
    return v == null ? "" : v;
  }

  public static long NLEEditor_getModel(long a0, NLEEditor a1) {
    return NLEStore.o(a0, "Model");
  }

  public static int NLEEditor_hash(long a0) {
    return a0 == 0 ? 0 : System.identityHashCode(NLEStore.obj(a0));
  }

  public static boolean NLEEditor_redo(long a0, NLEEditor a1) {
    return NLEStore.editorStep(a0, 1);
  }

  public static void NLEEditor_removeConsumer(long a0, NLEEditor a1, long a2, NLEEditorListener a3) {
    NLEStore.lst(a0, "Consumer").remove(a3);
  }

  public static boolean NLEEditor_restore(long a0, NLEEditor a1, String a2) {
    long m = NLEStore.restore(a2);
    if (m == 0 || !NLEStore.isA(NLEStore.obj(m).type, "NLEModel")) return false;
    NLEStore.so(a0, "Model", m);
    NLEStore.clear(a0, "History");
    NLEStore.set(a0, "Index", -1);
    return true;
  }

  public static boolean NLEEditor_same(long a0, long a1) {
    return a0 == a1 || a0 != 0 && a1 != 0 && NLEStore.same(a0, a1);
  }

  public static void NLEEditor_setGlobalExtra(long a0, NLEEditor a1, String a2, String a3) {
    NLEStore.extras(a0, "GlobalExtra").put(a2, a3);
  }

  public static void NLEEditor_setModel(long a0, NLEEditor a1, long a2, NLEModel a3) {
    NLEStore.so(a0, "Model", a2);
  }

  public static String NLEEditor_store(long a0, NLEEditor a1) {
    return NLEStore.store(NLEStore.o(a0, "Model"));
  }

  public static void NLEEditor_trim(long a0, NLEEditor a1, long a2, long a3) {
    NLEStore.editorTrim(a0, a2, a3);
  }

  public static boolean NLEEditor_undo(long a0, NLEEditor a1) {
    return NLEStore.editorStep(a0, -1);
  }

  public static void NLEEditor_resetHead(long a0, NLEEditor a1) {
    NLEStore.editorResetHead(a0);
  }

  public static long NLEFilter_SWIGSmartPtrUpcast(long a0) {
    return NLEStore.upcast(a0);
  }

  public static long NLEFilter_dynamicCast(long a0, NLENode a1) {
    return a0 == 0 ? 0 : NLEStore.cast(a0, "NLEFilter");
  }

  public static long NLEFilter_getSegment(long a0, NLEFilter a1) {
    return NLEStore.o(a0, "Segment");
  }

  public static void NLEFilter_setSegment(long a0, NLEFilter a1, long a2, NLESegmentFilter a3) {
    NLEStore.so(a0, "Segment", a2);
  }

  public static int NLEInfoStickerBufferCallbackWrapper_hash(long a0) {
    return a0 == 0 ? 0 : System.identityHashCode(NLEStore.obj(a0));
  }

  public static boolean NLEInfoStickerBufferCallbackWrapper_same(long a0, long a1) {
    return a0 == a1 || a0 != 0 && a1 != 0 && NLEStore.same(a0, a1);
  }

  public static long NLEKeyframeGraphValue_SWIGSmartPtrUpcast(long a0) {
    return NLEStore.upcast(a0);
  }

  public static long NLEKeyframeGraphValue_dynamicCast(long a0, NLENode a1) {
    return a0 == 0 ? 0 : NLEStore.cast(a0, "NLEKeyframeGraphValue");
  }

  public static float NLEKeyframeGraphValue_getX(long a0, NLEKeyframeGraphValue a1) {
    return NLEStore.f(a0, "X");
  }

  public static float NLEKeyframeGraphValue_getY(long a0, NLEKeyframeGraphValue a1) {
    return NLEStore.f(a0, "Y");
  }

  public static boolean NLEKeyframeGraphValue_hasX(long a0, NLEKeyframeGraphValue a1) {
    return NLEStore.has(a0, "X");
  }

  public static boolean NLEKeyframeGraphValue_hasY(long a0, NLEKeyframeGraphValue a1) {
    return NLEStore.has(a0, "Y");
  }

  public static void NLEKeyframeGraphValue_setX(long a0, NLEKeyframeGraphValue a1, float a2) {
    NLEStore.set(a0, "X", a2);
  }

  public static void NLEKeyframeGraphValue_setY(long a0, NLEKeyframeGraphValue a1, float a2) {
    NLEStore.set(a0, "Y", a2);
  }

  public static int NLELoggerListener_hash(long a0) {
    return a0 == 0 ? 0 : System.identityHashCode(NLEStore.obj(a0));
  }

  public static boolean NLELoggerListener_same(long a0, long a1) {
    return a0 == a1 || a0 != 0 && a1 != 0 && NLEStore.same(a0, a1);
  }

  public static long NLEMVExternalAlgorithmResult_SWIGSmartPtrUpcast(long a0) {
    return NLEStore.upcast(a0);
  }

  public static long NLEMVExternalAlgorithmResult_dynamicCast(long a0, NLENode a1) {
    return a0 == 0 ? 0 : NLEStore.cast(a0, "NLEMVExternalAlgorithmResult");
  }

  public static void NLEManifest_registerNLEModelClass() {
  }

  public static long NLEMask_SWIGSmartPtrUpcast(long a0) {
    return NLEStore.upcast(a0);
  }

  public static long NLEMask_clone(long a0, NLEMask a1) {
    return NLEStore.copy(a0, false);
  }

  public static long NLEMask_dynamicCast(long a0, NLENode a1) {
    return a0 == 0 ? 0 : NLEStore.cast(a0, "NLEMask");
  }

  public static long NLEMask_getSegment(long a0, NLEMask a1) {
    return NLEStore.o(a0, "Segment");
  }

  public static void NLEMask_setSegment(long a0, NLEMask a1, long a2, NLESegmentMask a3) {
    NLEStore.so(a0, "Segment", a2);
  }

  public static float NLEMatrix_relativeHeight_get(long a0, NLEMatrix a1) {
    return NLEStore.f(a0, "relativeHeight");
  }

  public static void NLEMatrix_relativeHeight_set(long a0, NLEMatrix a1, float a2) {
    NLEStore.set(a0, "relativeHeight", a2);
  }

  public static float NLEMatrix_relativeWidth_get(long a0, NLEMatrix a1) {
    return NLEStore.f(a0, "relativeWidth");
  }

  public static void NLEMatrix_relativeWidth_set(long a0, NLEMatrix a1, float a2) {
    NLEStore.set(a0, "relativeWidth", a2);
  }

  public static float NLEMatrix_rotation_get(long a0, NLEMatrix a1) {
    return NLEStore.f(a0, "rotation");
  }

  public static void NLEMatrix_rotation_set(long a0, NLEMatrix a1, float a2) {
    NLEStore.set(a0, "rotation", a2);
  }

  public static long NLEMatrix_startTime_get(long a0, NLEMatrix a1) {
    return NLEStore.l(a0, "startTime");
  }

  public static void NLEMatrix_startTime_set(long a0, NLEMatrix a1, long a2) {
    NLEStore.set(a0, "startTime", a2);
  }

  public static String NLEMatrix_toString(long a0, NLEMatrix a1) {
    return NLEStore.obj(a0).p.toString();
  }

  public static float NLEMatrix_transformX_get(long a0, NLEMatrix a1) {
    return NLEStore.f(a0, "transformX");
  }

  public static void NLEMatrix_transformX_set(long a0, NLEMatrix a1, float a2) {
    NLEStore.set(a0, "transformX", a2);
  }

  public static float NLEMatrix_transformY_get(long a0, NLEMatrix a1) {
    return NLEStore.f(a0, "transformY");
  }

  public static void NLEMatrix_transformY_set(long a0, NLEMatrix a1, float a2) {
    NLEStore.set(a0, "transformY", a2);
  }

  public static int NLEMatrix_transformZ_get(long a0, NLEMatrix a1) {
    return NLEStore.i(a0, "transformZ");
  }

  public static void NLEMatrix_transformZ_set(long a0, NLEMatrix a1, int a2) {
    NLEStore.set(a0, "transformZ", a2);
  }

  public static void NLEMeasure_performMeasure(long a0, NLETimeSpaceNode a1) {
  }

  public static long NLEModel_SWIGSmartPtrUpcast(long a0) {
    return NLEStore.upcast(a0);
  }

  public static void NLEModel_addTrack(long a0, NLEModel a1, long a2, NLETrack a3) {
    NLEStore.add(a0, "Track", a2);
  }

  public static void NLEModel_clearTrack(long a0, NLEModel a1) {
    NLEStore.clear(a0, "Track");
  }

  public static long NLEModel_dynamicCast(long a0, NLENode a1) {
    return a0 == 0 ? 0 : NLEStore.cast(a0, "NLEModel");
  }

  public static long NLEModel_findMainTrack(long a0, NLEModel a1) {
    for (Object t : NLEStore.lst(a0, "Track")) {
      if (Boolean.TRUE.equals(((NLEStore.Obj) t).p.get("MainTrack"))) return NLEStore.elem(t);
    }
    return 0;
  }

  public static long NLEModel_findSlotByName(long a0, NLEModel a1, String a2) {
    for (Object t : NLEStore.lst(a0, "Track")) {
      for (NLEStore.Obj s : NLEStore.slots((NLEStore.Obj) t)) if (a2.equals(s.p.get("Name"))) return NLEStore.elem(s);
    }
    return 0;
  }

  public static long NLEModel_findSlotByUuid(long a0, NLEModel a1, String a2) {
    for (Object t : NLEStore.lst(a0, "Track")) {
      for (NLEStore.Obj s : NLEStore.slots((NLEStore.Obj) t)) if (a2.equals(s.uuid)) return NLEStore.elem(s);
    }
    return 0;
  }

  public static long NLEModel_findTrackByUuid(long a0, NLEModel a1, String a2) {
    for (Object t : NLEStore.lst(a0, "Track")) {
      if (a2.equals(((NLEStore.Obj) t).uuid)) return NLEStore.elem(t);
    }
    return 0;
  }

  public static long NLEModel_getAllTracks(long a0, NLEModel a1) {
    return NLEStore.vec(a0, "Track", "VecNLETrackSPtr");
  }

  public static int NLEModel_getCanvasHeight(long a0, NLEModel a1) {
    return NLEStore.i(a0, "CanvasHeight");
  }

  public static float NLEModel_getCanvasRatio(long a0, NLEModel a1) {
    return NLEStore.f(a0, "CanvasRatio");
  }

  public static long NLEModel_getCover(long a0, NLEModel a1) {
    return NLEStore.o(a0, "Cover");
  }

  public static String NLEModel_getDraftId(long a0, NLEModel a1) {
    return NLEStore.s(a0, "DraftId");
  }

  public static int NLEModel_getLayerMax(long a0, NLEModel a1) {
    int m = 0;
    for (Object t : NLEStore.lst(a0, "Track")) {
      Object v = ((NLEStore.Obj) t).p.get("Layer");
      if (v instanceof Number) m = Math.max(m, ((Number) v).intValue());
    }
    return m;
  }

  public static long NLEModel_getMainTrack(long a0, NLEModel a1) {
    for (Object t : NLEStore.lst(a0, "Track")) {
      if (Boolean.TRUE.equals(((NLEStore.Obj) t).p.get("MainTrack"))) return NLEStore.elem(t);
    }
    return 0;
  }

  public static long NLEModel_getMaxTargetEnd(long a0, NLEModel a1) {
    long m = 0;
    for (Object t : NLEStore.lst(a0, "Track")) m = Math.max(m, NLEStore.maxEnd((NLEStore.Obj) t));
    return m;
  }

  public static long NLEModel_getMaxTrackEndOf(long a0, NLEModel a1, int a2) {
    long m = 0;
    for (Object t : NLEStore.lst(a0, "Track")) {
      if (NLEStore.trackType((NLEStore.Obj) t) == a2) m = Math.max(m, NLEStore.maxEnd((NLEStore.Obj) t));
    }
    return m;
  }

  public static float NLEModel_getNLECanvasRatio(long a0, NLEModel a1) {
    return NLEStore.f(a0, "NLECanvasRatio");
  }

  public static long NLEModel_getSortedTracks(long a0, NLEModel a1) {
    java.util.List<Object> l = new java.util.ArrayList<>(NLEStore.lst(a0, "Track"));
    l.sort(java.util.Comparator.comparingInt(t -> ((NLEStore.Obj) t).p.get("Layer") instanceof Number ? ((Number) ((NLEStore.Obj) t).p.get("Layer")).intValue() : 0));
    return NLEStore.vec("VecNLETrackSPtr", l);
  }

  public static long NLEModel_getStage(long a0, NLEModel a1) {
    return NLEStore.o(a0, "Stage");
  }

  public static long NLEModel_getTrackBySlot(long a0, NLEModel a1, long a2, NLETrackSlot a3) {
    NLEStore.Obj s = NLEStore.obj(a2);
    for (Object t : NLEStore.lst(a0, "Track")) {
      for (NLEStore.Obj x : NLEStore.slots((NLEStore.Obj) t)) if (x == s) return NLEStore.elem(t);
    }
    return 0;
  }

  public static long NLEModel_getTracks(long a0, NLEModel a1) {
    return NLEStore.vec(a0, "Track", "VecNLETrackSPtr");
  }

  public static long NLEModel_getVersion(long a0, NLEModel a1) {
    return NLEStore.l(a0, "Version");
  }

  public static boolean NLEModel_hasCanvasHeight(long a0, NLEModel a1) {
    return NLEStore.has(a0, "CanvasHeight");
  }

  public static boolean NLEModel_hasCanvasRatio(long a0, NLEModel a1) {
    return NLEStore.has(a0, "CanvasRatio");
  }

  public static boolean NLEModel_hasDraftId(long a0, NLEModel a1) {
    return NLEStore.has(a0, "DraftId");
  }

  public static boolean NLEModel_hasNLECanvasRatio(long a0, NLEModel a1) {
    return NLEStore.has(a0, "NLECanvasRatio");
  }

  public static boolean NLEModel_hasVersion(long a0, NLEModel a1) {
    return NLEStore.has(a0, "Version");
  }

  public static boolean NLEModel_removeTrack(long a0, NLEModel a1, long a2, NLETrack a3) {
    return NLEStore.remove(a0, "Track", a2);
  }

  public static void NLEModel_setCanvasHeight(long a0, NLEModel a1, int a2) {
    NLEStore.set(a0, "CanvasHeight", a2);
  }

  public static void NLEModel_setCanvasRatio(long a0, NLEModel a1, float a2) {
    NLEStore.set(a0, "CanvasRatio", a2);
  }

  public static void NLEModel_setCover(long a0, NLEModel a1, long a2, NLEVideoFrameModel a3) {
    NLEStore.so(a0, "Cover", a2);
  }

  public static void NLEModel_setDraftId(long a0, NLEModel a1, String a2) {
    NLEStore.set(a0, "DraftId", a2);
  }

  public static void NLEModel_setNLECanvasRatio(long a0, NLEModel a1, float a2) {
    NLEStore.set(a0, "NLECanvasRatio", a2);
  }

  public static void NLEModel_setStage(long a0, NLEModel a1, long a2, NLEModel a3) {
    NLEStore.so(a0, "Stage", a2);
  }

  public static void NLEModel_setVersion(long a0, NLEModel a1, long a2) {
    NLEStore.set(a0, "Version", a2);
  }

  public static void NLENode_clearExtra(long a0, NLENode a1) {
    NLEStore.extras(a0, "Extra").clear();
  }

  public static long NLENode_clone(long a0, NLENode a1) {
    return NLEStore.copy(a0, false);
  }

  public static long NLENode_deepClone(long a0, NLENode a1) {
    return NLEStore.copy(a0, true);
  }

  public static void NLENode_cloneToNode(long a0, NLENode a1, long a2, NLENode a3, boolean a4) {
    NLEStore.copyInto(a0, a2, a4);
  }

  public static int NLENode_getClassType(long a0, NLENode a1) {
    return NLEStore.classType(NLEStore.obj(a0).type);
  }

  public static String NLENode_getExtra(long a0, NLENode a1, String a2) {
    String v = NLEStore.extras(a0, "Extra").get(a2);
    return v == null ? "" : v;
  }

  public static long NLENode_getId(long a0, NLENode a1) {
    return NLEStore.obj(a0).id;
  }

  public static String NLENode_getName(long a0, NLENode a1) {
    return NLEStore.s(a0, "Name");
  }

  public static String NLENode_getStringId(long a0, NLENode a1) {
    return NLEStore.contentId(a0);
  }

  public static String NLENode_getTransientExtra(long a0, NLENode a1, String a2) {
    String v = NLEStore.extras(a0, "TransientExtra").get(a2);
    return v == null ? "" : v;
  }

  public static String NLENode_getUUID(long a0, NLENode a1) {
    return NLEStore.obj(a0).uuid;
  }

  public static boolean NLENode_hasExtra(long a0, NLENode a1, String a2) {
    return NLEStore.extras(a0, "Extra").containsKey(a2);
  }

  public static boolean NLENode_hasTransientExtra(long a0, NLENode a1, String a2) {
    return NLEStore.extras(a0, "TransientExtra").containsKey(a2);
  }

  public static int NLENode_hash(long a0) {
    return a0 == 0 ? 0 : System.identityHashCode(NLEStore.obj(a0));
  }

  public static boolean NLENode_isEqual(long a0, NLENode a1, long a2, NLENode a3) {
    return a2 != 0 && NLEStore.same(a0, a2);
  }

  public static void NLENode_removeExtraWithKey(long a0, NLENode a1, String a2) {
    NLEStore.extras(a0, "Extra").remove(a2);
  }

  public static boolean NLENode_same(long a0, long a1) {
    return a0 == a1 || a0 != 0 && a1 != 0 && NLEStore.same(a0, a1);
  }

  public static void NLENode_setExtra(long a0, NLENode a1, String a2, String a3) {
    NLEStore.extras(a0, "Extra").put(a2, a3);
  }

  public static void NLENode_setName(long a0, NLENode a1, String a2) {
    NLEStore.set(a0, "Name", a2);
  }

  public static void NLENode_setTransientExtra(long a0, NLENode a1, String a2, String a3) {
    NLEStore.extras(a0, "TransientExtra").put(a2, a3);
  }

  public static void NLENode_setUUID(long a0, NLENode a1, String a2) {
    NLEStore.obj(a0).uuid = a2;
  }

  public static String NLENode_toJsonString(long a0, NLENode a1) {
    return NLEStore.store(a0);
  }

  public static long NLEPoint_SWIGSmartPtrUpcast(long a0) {
    return NLEStore.upcast(a0);
  }

  public static long NLEPoint_dynamicCast(long a0, NLENode a1) {
    return a0 == 0 ? 0 : NLEStore.cast(a0, "NLEPoint");
  }

  public static float NLEPoint_getX(long a0, NLEPoint a1) {
    return NLEStore.f(a0, "X");
  }

  public static float NLEPoint_getY(long a0, NLEPoint a1) {
    return NLEStore.f(a0, "Y");
  }

  public static boolean NLEPoint_hasX(long a0, NLEPoint a1) {
    return NLEStore.has(a0, "X");
  }

  public static boolean NLEPoint_hasY(long a0, NLEPoint a1) {
    return NLEStore.has(a0, "Y");
  }

  public static void NLEPoint_setX(long a0, NLEPoint a1, float a2) {
    NLEStore.set(a0, "X", a2);
  }

  public static void NLEPoint_setY(long a0, NLEPoint a1, float a2) {
    NLEStore.set(a0, "Y", a2);
  }

  public static float NLEPosition_getX(long a0, NLEPosition a1) {
    return NLEStore.f(a0, "X");
  }

  public static float NLEPosition_getY(long a0, NLEPosition a1) {
    return NLEStore.f(a0, "Y");
  }

  public static boolean NLEPosition_hasX(long a0, NLEPosition a1) {
    return NLEStore.has(a0, "X");
  }

  public static boolean NLEPosition_hasY(long a0, NLEPosition a1) {
    return NLEStore.has(a0, "Y");
  }

  public static int NLEPosition_hash(long a0) {
    return a0 == 0 ? 0 : System.identityHashCode(NLEStore.obj(a0));
  }

  public static boolean NLEPosition_same(long a0, long a1) {
    return a0 == a1 || a0 != 0 && a1 != 0 && NLEStore.same(a0, a1);
  }

  public static void NLEPosition_setX(long a0, NLEPosition a1, float a2) {
    NLEStore.set(a0, "X", a2);
  }

  public static void NLEPosition_setY(long a0, NLEPosition a1, float a2) {
    NLEStore.set(a0, "Y", a2);
  }

  public static long NLERectF_SWIGSmartPtrUpcast(long a0) {
    return NLEStore.upcast(a0);
  }

  public static long NLERectF_dynamicCast(long a0, NLENode a1) {
    return a0 == 0 ? 0 : NLEStore.cast(a0, "NLERectF");
  }

  public static float NLERectF_getBottom(long a0, NLERectF a1) {
    return NLEStore.f(a0, "Bottom");
  }

  public static float NLERectF_getLeft(long a0, NLERectF a1) {
    return NLEStore.f(a0, "Left");
  }

  public static float NLERectF_getRight(long a0, NLERectF a1) {
    return NLEStore.f(a0, "Right");
  }

  public static float NLERectF_getTop(long a0, NLERectF a1) {
    return NLEStore.f(a0, "Top");
  }

  public static boolean NLERectF_hasBottom(long a0, NLERectF a1) {
    return NLEStore.has(a0, "Bottom");
  }

  public static boolean NLERectF_hasLeft(long a0, NLERectF a1) {
    return NLEStore.has(a0, "Left");
  }

  public static boolean NLERectF_hasRight(long a0, NLERectF a1) {
    return NLEStore.has(a0, "Right");
  }

  public static boolean NLERectF_hasTop(long a0, NLERectF a1) {
    return NLEStore.has(a0, "Top");
  }

  public static void NLERectF_setBottom(long a0, NLERectF a1, float a2) {
    NLEStore.set(a0, "Bottom", a2);
  }

  public static void NLERectF_setLeft(long a0, NLERectF a1, float a2) {
    NLEStore.set(a0, "Left", a2);
  }

  public static void NLERectF_setRight(long a0, NLERectF a1, float a2) {
    NLEStore.set(a0, "Right", a2);
  }

  public static void NLERectF_setTop(long a0, NLERectF a1, float a2) {
    NLEStore.set(a0, "Top", a2);
  }

  public static long NLEResourceAV_SWIGSmartPtrUpcast(long a0) {
    return NLEStore.upcast(a0);
  }

  public static long NLEResourceAV_dynamicCast(long a0, NLENode a1) {
    return a0 == 0 ? 0 : NLEStore.cast(a0, "NLEResourceAV");
  }

  public static int NLEResourceAV_getFps(long a0, NLEResourceAV a1) {
    return NLEStore.i(a0, "Fps");
  }

  public static boolean NLEResourceAV_getHasAudio(long a0, NLEResourceAV a1) {
    return NLEStore.b(a0, "HasAudio");
  }

  public static int NLEResourceAV_getRotation(long a0, NLEResourceAV a1) {
    return NLEStore.i(a0, "Rotation");
  }

  public static int NLEResourceAV_getVideoHeight(long a0, NLEResourceAV a1) {
    return NLEStore.i(a0, "VideoHeight");
  }

  public static int NLEResourceAV_getVideoWidth(long a0, NLEResourceAV a1) {
    return NLEStore.i(a0, "VideoWidth");
  }

  public static boolean NLEResourceAV_hasFps(long a0, NLEResourceAV a1) {
    return NLEStore.has(a0, "Fps");
  }

  public static boolean NLEResourceAV_hasHasAudio(long a0, NLEResourceAV a1) {
    return NLEStore.has(a0, "HasAudio");
  }

  public static boolean NLEResourceAV_hasRotation(long a0, NLEResourceAV a1) {
    return NLEStore.has(a0, "Rotation");
  }

  public static boolean NLEResourceAV_hasVideoHeight(long a0, NLEResourceAV a1) {
    return NLEStore.has(a0, "VideoHeight");
  }

  public static boolean NLEResourceAV_hasVideoWidth(long a0, NLEResourceAV a1) {
    return NLEStore.has(a0, "VideoWidth");
  }

  public static void NLEResourceAV_setFps(long a0, NLEResourceAV a1, int a2) {
    NLEStore.set(a0, "Fps", a2);
  }

  public static void NLEResourceAV_setHasAudio(long a0, NLEResourceAV a1, boolean a2) {
    NLEStore.set(a0, "HasAudio", a2);
  }

  public static void NLEResourceAV_setRotation(long a0, NLEResourceAV a1, int a2) {
    NLEStore.set(a0, "Rotation", a2);
  }

  public static void NLEResourceAV_setVideoHeight(long a0, NLEResourceAV a1, int a2) {
    NLEStore.set(a0, "VideoHeight", a2);
  }

  public static void NLEResourceAV_setVideoWidth(long a0, NLEResourceAV a1, int a2) {
    NLEStore.set(a0, "VideoWidth", a2);
  }

  public static long NLEResourceGIF_SWIGSmartPtrUpcast(long a0) {
    return NLEStore.upcast(a0);
  }

  public static long NLEResourceGIF_dynamicCast(long a0, NLENode a1) {
    return a0 == 0 ? 0 : NLEStore.cast(a0, "NLEResourceGIF");
  }

  public static long NLEResourceNode_SWIGSmartPtrUpcast(long a0) {
    return NLEStore.upcast(a0);
  }

  public static long NLEResourceNode_dynamicCast(long a0, NLENode a1) {
    return a0 == 0 ? 0 : NLEStore.cast(a0, "NLEResourceNode");
  }

  public static long NLEResourceNode_getDuration(long a0, NLEResourceNode a1) {
    return NLEStore.l(a0, "Duration");
  }

  public static String NLEResourceNode_getFileInfo(long a0, NLEResourceNode a1) {
    return NLEStore.s(a0, "FileInfo");
  }

  public static int NLEResourceNode_getHeight(long a0, NLEResourceNode a1) {
    return NLEStore.i(a0, "Height");
  }

  public static String NLEResourceNode_getResourceFile(long a0, NLEResourceNode a1) {
    return NLEStore.s(a0, "ResourceFile");
  }

  public static String NLEResourceNode_getResourceId(long a0, NLEResourceNode a1) {
    return NLEStore.s(a0, "ResourceId");
  }

  public static String NLEResourceNode_getResourceName(long a0, NLEResourceNode a1) {
    return NLEStore.s(a0, "ResourceName");
  }

  public static int NLEResourceNode_getResourceTag(long a0, NLEResourceNode a1) {
    return NLEStore.i(a0, "ResourceTag");
  }

  public static String NLEResourceNode_getResourceTagName(long a0, NLEResourceNode a1) {
    return NLEStore.s(a0, "ResourceTagName");
  }

  public static int NLEResourceNode_getResourceType(long a0, NLEResourceNode a1) {
    return NLEStore.i(a0, "ResourceType");
  }

  public static int NLEResourceNode_getWidth(long a0, NLEResourceNode a1) {
    return NLEStore.i(a0, "Width");
  }

  public static boolean NLEResourceNode_hasDuration(long a0, NLEResourceNode a1) {
    return NLEStore.has(a0, "Duration");
  }

  public static boolean NLEResourceNode_hasFileInfo(long a0, NLEResourceNode a1) {
    return NLEStore.has(a0, "FileInfo");
  }

  public static boolean NLEResourceNode_hasHeight(long a0, NLEResourceNode a1) {
    return NLEStore.has(a0, "Height");
  }

  public static boolean NLEResourceNode_hasResourceFile(long a0, NLEResourceNode a1) {
    return NLEStore.has(a0, "ResourceFile");
  }

  public static boolean NLEResourceNode_hasResourceId(long a0, NLEResourceNode a1) {
    return NLEStore.has(a0, "ResourceId");
  }

  public static boolean NLEResourceNode_hasResourceName(long a0, NLEResourceNode a1) {
    return NLEStore.has(a0, "ResourceName");
  }

  public static boolean NLEResourceNode_hasResourceTag(long a0, NLEResourceNode a1) {
    return NLEStore.has(a0, "ResourceTag");
  }

  public static boolean NLEResourceNode_hasResourceTagName(long a0, NLEResourceNode a1) {
    return NLEStore.has(a0, "ResourceTagName");
  }

  public static boolean NLEResourceNode_hasResourceType(long a0, NLEResourceNode a1) {
    return NLEStore.has(a0, "ResourceType");
  }

  public static boolean NLEResourceNode_hasWidth(long a0, NLEResourceNode a1) {
    return NLEStore.has(a0, "Width");
  }

  public static void NLEResourceNode_setDuration(long a0, NLEResourceNode a1, long a2) {
    NLEStore.set(a0, "Duration", a2);
  }

  public static void NLEResourceNode_setFileInfo(long a0, NLEResourceNode a1, String a2) {
    NLEStore.set(a0, "FileInfo", a2);
  }

  public static void NLEResourceNode_setHeight(long a0, NLEResourceNode a1, int a2) {
    NLEStore.set(a0, "Height", a2);
  }

  public static void NLEResourceNode_setResourceFile(long a0, NLEResourceNode a1, String a2) {
    NLEStore.set(a0, "ResourceFile", a2);
  }

  public static void NLEResourceNode_setResourceId(long a0, NLEResourceNode a1, String a2) {
    NLEStore.set(a0, "ResourceId", a2);
  }

  public static void NLEResourceNode_setResourceName(long a0, NLEResourceNode a1, String a2) {
    NLEStore.set(a0, "ResourceName", a2);
  }

  public static void NLEResourceNode_setResourceTag(long a0, NLEResourceNode a1, int a2) {
    NLEStore.set(a0, "ResourceTag", a2);
  }

  public static void NLEResourceNode_setResourceTagName(long a0, NLEResourceNode a1, String a2) {
    NLEStore.set(a0, "ResourceTagName", a2);
  }

  public static void NLEResourceNode_setResourceType(long a0, NLEResourceNode a1, int a2) {
    NLEStore.set(a0, "ResourceType", a2);
  }

  public static void NLEResourceNode_setWidth(long a0, NLEResourceNode a1, int a2) {
    NLEStore.set(a0, "Width", a2);
  }

  public static long NLESegmentAIMatting_SWIGSmartPtrUpcast(long a0) {
    return NLEStore.upcast(a0);
  }

  public static long NLESegmentAIMatting_dynamicCast(long a0, NLENode a1) {
    return a0 == 0 ? 0 : NLEStore.cast(a0, "NLESegmentAIMatting");
  }

  public static long NLESegmentAIMatting_getAiMattingCilpEnd(long a0, NLESegmentAIMatting a1) {
    return NLEStore.l(a0, "AiMattingCilpEnd");
  }

  public static long NLESegmentAIMatting_getAiMattingCilpStart(long a0, NLESegmentAIMatting a1) {
    return NLEStore.l(a0, "AiMattingCilpStart");
  }

  public static int NLESegmentAIMatting_getArcherStrategy(long a0, NLESegmentAIMatting a1) {
    return NLEStore.i(a0, "ArcherStrategy");
  }

  public static String NLESegmentAIMatting_getWorkSpace(long a0, NLESegmentAIMatting a1) {
    return NLEStore.s(a0, "WorkSpace");
  }

  public static boolean NLESegmentAIMatting_hasAiMattingCilpEnd(long a0, NLESegmentAIMatting a1) {
    return NLEStore.has(a0, "AiMattingCilpEnd");
  }

  public static boolean NLESegmentAIMatting_hasAiMattingCilpStart(long a0, NLESegmentAIMatting a1) {
    return NLEStore.has(a0, "AiMattingCilpStart");
  }

  public static boolean NLESegmentAIMatting_hasArcherStrategy(long a0, NLESegmentAIMatting a1) {
    return NLEStore.has(a0, "ArcherStrategy");
  }

  public static boolean NLESegmentAIMatting_hasWorkSpace(long a0, NLESegmentAIMatting a1) {
    return NLEStore.has(a0, "WorkSpace");
  }

  public static void NLESegmentAIMatting_setAiMattingCilpEnd(long a0, NLESegmentAIMatting a1, long a2) {
    NLEStore.set(a0, "AiMattingCilpEnd", a2);
  }

  public static void NLESegmentAIMatting_setAiMattingCilpStart(long a0, NLESegmentAIMatting a1, long a2) {
    NLEStore.set(a0, "AiMattingCilpStart", a2);
  }

  public static void NLESegmentAIMatting_setArcherStrategy(long a0, NLESegmentAIMatting a1, int a2) {
    NLEStore.set(a0, "ArcherStrategy", a2);
  }

  public static void NLESegmentAIMatting_setWorkSpace(long a0, NLESegmentAIMatting a1, String a2) {
    NLEStore.set(a0, "WorkSpace", a2);
  }

  public static long NLESegmentAudioFadeFilter_SWIGSmartPtrUpcast(long a0) {
    return NLEStore.upcast(a0);
  }

  public static long NLESegmentAudioFadeFilter_clone(long a0, NLESegmentAudioFadeFilter a1) {
    return NLEStore.copy(a0, false);
  }

  public static long NLESegmentAudioFadeFilter_dynamicCast(long a0, NLENode a1) {
    return a0 == 0 ? 0 : NLEStore.cast(a0, "NLESegmentAudioFadeFilter");
  }

  public static long NLESegmentAudioFadeFilter_getFadeInLength(long a0, NLESegmentAudioFadeFilter a1) {
    return NLEStore.l(a0, "FadeInLength");
  }

  public static long NLESegmentAudioFadeFilter_getFadeOutLength(long a0, NLESegmentAudioFadeFilter a1) {
    return NLEStore.l(a0, "FadeOutLength");
  }

  public static boolean NLESegmentAudioFadeFilter_hasFadeInLength(long a0, NLESegmentAudioFadeFilter a1) {
    return NLEStore.has(a0, "FadeInLength");
  }

  public static boolean NLESegmentAudioFadeFilter_hasFadeOutLength(long a0, NLESegmentAudioFadeFilter a1) {
    return NLEStore.has(a0, "FadeOutLength");
  }

  public static void NLESegmentAudioFadeFilter_setFadeInLength(long a0, NLESegmentAudioFadeFilter a1, long a2) {
    NLEStore.set(a0, "FadeInLength", a2);
  }

  public static void NLESegmentAudioFadeFilter_setFadeOutLength(long a0, NLESegmentAudioFadeFilter a1, long a2) {
    NLEStore.set(a0, "FadeOutLength", a2);
  }

  public static long NLESegmentAudioLoudnessBalanceFilter_SWIGSmartPtrUpcast(long a0) {
    return NLEStore.upcast(a0);
  }

  public static long NLESegmentAudioLoudnessBalanceFilter_clone(long a0, NLESegmentAudioLoudnessBalanceFilter a1) {
    return NLEStore.copy(a0, false);
  }

  public static long NLESegmentAudioLoudnessBalanceFilter_dynamicCast(long a0, NLENode a1) {
    return a0 == 0 ? 0 : NLEStore.cast(a0, "NLESegmentAudioLoudnessBalanceFilter");
  }

  public static double NLESegmentAudioLoudnessBalanceFilter_getAvgLoudness(long a0, NLESegmentAudioLoudnessBalanceFilter a1) {
    return NLEStore.d(a0, "AvgLoudness");
  }

  public static double NLESegmentAudioLoudnessBalanceFilter_getPeakLoudness(long a0, NLESegmentAudioLoudnessBalanceFilter a1) {
    return NLEStore.d(a0, "PeakLoudness");
  }

  public static double NLESegmentAudioLoudnessBalanceFilter_getTargetLoudness(long a0, NLESegmentAudioLoudnessBalanceFilter a1) {
    return NLEStore.d(a0, "TargetLoudness");
  }

  public static boolean NLESegmentAudioLoudnessBalanceFilter_hasAvgLoudness(long a0, NLESegmentAudioLoudnessBalanceFilter a1) {
    return NLEStore.has(a0, "AvgLoudness");
  }

  public static boolean NLESegmentAudioLoudnessBalanceFilter_hasPeakLoudness(long a0, NLESegmentAudioLoudnessBalanceFilter a1) {
    return NLEStore.has(a0, "PeakLoudness");
  }

  public static boolean NLESegmentAudioLoudnessBalanceFilter_hasTargetLoudness(long a0, NLESegmentAudioLoudnessBalanceFilter a1) {
    return NLEStore.has(a0, "TargetLoudness");
  }

  public static void NLESegmentAudioLoudnessBalanceFilter_setAvgLoudness(long a0, NLESegmentAudioLoudnessBalanceFilter a1, double a2) {
    NLEStore.set(a0, "AvgLoudness", a2);
  }

  public static void NLESegmentAudioLoudnessBalanceFilter_setPeakLoudness(long a0, NLESegmentAudioLoudnessBalanceFilter a1, double a2) {
    NLEStore.set(a0, "PeakLoudness", a2);
  }

  public static void NLESegmentAudioLoudnessBalanceFilter_setTargetLoudness(long a0, NLESegmentAudioLoudnessBalanceFilter a1, double a2) {
    NLEStore.set(a0, "TargetLoudness", a2);
  }

  public static long NLESegmentAudioSamiFilter_SWIGSmartPtrUpcast(long a0) {
    return NLEStore.upcast(a0);
  }

  public static int NLESegmentAudioSamiFilter_TYPE_FTGRUE_NOISE_get() {
    return 1;
  }

  public static int NLESegmentAudioSamiFilter_TYPE_TCNDE_NOISE_get() {
    return 0;
  }

  public static long NLESegmentAudioSamiFilter_clone(long a0, NLESegmentAudioSamiFilter a1) {
    return NLEStore.copy(a0, false);
  }

  public static long NLESegmentAudioSamiFilter_dynamicCast(long a0, NLENode a1) {
    return a0 == 0 ? 0 : NLEStore.cast(a0, "NLESegmentAudioSamiFilter");
  }

  public static String NLESegmentAudioSamiFilter_getSamiParam(long a0, NLESegmentAudioSamiFilter a1) {
    return NLEStore.s(a0, "SamiParam");
  }

  public static int NLESegmentAudioSamiFilter_getSamiType(long a0, NLESegmentAudioSamiFilter a1) {
    return NLEStore.i(a0, "SamiType");
  }

  public static boolean NLESegmentAudioSamiFilter_hasSamiParam(long a0, NLESegmentAudioSamiFilter a1) {
    return NLEStore.has(a0, "SamiParam");
  }

  public static boolean NLESegmentAudioSamiFilter_hasSamiType(long a0, NLESegmentAudioSamiFilter a1) {
    return NLEStore.has(a0, "SamiType");
  }

  public static void NLESegmentAudioSamiFilter_setSamiParam(long a0, NLESegmentAudioSamiFilter a1, String a2) {
    NLEStore.set(a0, "SamiParam", a2);
  }

  public static void NLESegmentAudioSamiFilter_setSamiType(long a0, NLESegmentAudioSamiFilter a1, int a2) {
    NLEStore.set(a0, "SamiType", a2);
  }

  public static long NLESegmentAudioVolumeFilter_SWIGSmartPtrUpcast(long a0) {
    return NLEStore.upcast(a0);
  }

  public static long NLESegmentAudioVolumeFilter_clone(long a0, NLESegmentAudioVolumeFilter a1) {
    return NLEStore.copy(a0, false);
  }

  public static long NLESegmentAudioVolumeFilter_dynamicCast(long a0, NLENode a1) {
    return a0 == 0 ? 0 : NLEStore.cast(a0, "NLESegmentAudioVolumeFilter");
  }

  public static float NLESegmentAudioVolumeFilter_getVolume(long a0, NLESegmentAudioVolumeFilter a1) {
    return NLEStore.f(a0, "Volume");
  }

  public static boolean NLESegmentAudioVolumeFilter_hasVolume(long a0, NLESegmentAudioVolumeFilter a1) {
    return NLEStore.has(a0, "Volume");
  }

  public static void NLESegmentAudioVolumeFilter_setVolume(long a0, NLESegmentAudioVolumeFilter a1, float a2) {
    NLEStore.set(a0, "Volume", a2);
  }

  public static int NLESegmentAudio_REPEAT_INFINITE_get() {
    return -1;
  }

  public static int NLESegmentAudio_REPEAT_NORMAL_get() {
    return 0;
  }

  public static long NLESegmentAudio_SWIGSmartPtrUpcast(long a0) {
    return NLEStore.upcast(a0);
  }

  public static void NLESegmentAudio_addCurveSpeedPoint(long a0, NLESegmentAudio a1, long a2, NLEPoint a3) {
    NLEStore.add(a0, "CurveSpeedPoint", a2);
  }

  public static void NLESegmentAudio_addSegCurveSpeedPoint(long a0, NLESegmentAudio a1, long a2, NLEPoint a3) {
    NLEStore.add(a0, "SegCurveSpeedPoint", a2);
  }

  public static String NLESegmentAudio_changerToEffectJson(long a0, NLESegmentAudio a1) {
    return NLEStore.store(a0);
  }

  public static void NLESegmentAudio_clearCurveSpeedPoint(long a0, NLESegmentAudio a1) {
    NLEStore.clear(a0, "CurveSpeedPoint");
  }

  public static void NLESegmentAudio_clearSegCurveSpeedPoint(long a0, NLESegmentAudio a1) {
    NLEStore.clear(a0, "SegCurveSpeedPoint");
  }

  public static long NLESegmentAudio_clone(long a0, NLESegmentAudio a1) {
    return NLEStore.copy(a0, false);
  }

  public static long NLESegmentAudio_dynamicCast(long a0, NLENode a1) {
    return a0 == 0 ? 0 : NLEStore.cast(a0, "NLESegmentAudio");
  }

  public static long NLESegmentAudio_getAVFile(long a0, NLESegmentAudio a1) {
    return NLEStore.o(a0, "AVFile");
  }

  public static float NLESegmentAudio_getAbsSpeed(long a0, NLESegmentAudio a1) {
    return NLEStore.f(a0, "AbsSpeed");
  }

  public static double NLESegmentAudio_getActionBeamAvgSpeed(long a0, NLESegmentAudio a1) {
    return NLEStore.d(a0, "ActionBeamAvgSpeed");
  }

  public static int NLESegmentAudio_getChanger(long a0, NLESegmentAudio a1) {
    return NLEStore.i(a0, "Changer");
  }

  public static long NLESegmentAudio_getCurveActionBeam(long a0, NLESegmentAudio a1) {
    return NLEStore.o(a0, "CurveActionBeam");
  }

  public static double NLESegmentAudio_getCurveAveSpeed(long a0, NLESegmentAudio a1) {
    return NLEStore.d(a0, "CurveAveSpeed");
  }

  public static long NLESegmentAudio_getCurveSpeedPoints(long a0, NLESegmentAudio a1) {
    return NLEStore.vec(a0, "CurveSpeedPoint", "VecNLEPointSPtr");
  }

  public static int NLESegmentAudio_getCurveSpeedType(long a0, NLESegmentAudio a1) {
    return NLEStore.i(a0, "CurveSpeedType");
  }

  public static long NLESegmentAudio_getDuration(long a0, NLESegmentAudio a1) {
    return NLEStore.segmentDuration(NLEStore.obj(a0));
  }

  public static long NLESegmentAudio_getDurationWithoutCurveSpeed(long a0, NLESegmentAudio a1) {
    return NLEStore.segmentDuration(NLEStore.obj(a0));
  }

  public static long NLESegmentAudio_getFadeInLength(long a0, NLESegmentAudio a1) {
    return NLEStore.l(a0, "FadeInLength");
  }

  public static long NLESegmentAudio_getFadeOutLength(long a0, NLESegmentAudio a1) {
    return NLEStore.l(a0, "FadeOutLength");
  }

  public static boolean NLESegmentAudio_getKeepTone(long a0, NLESegmentAudio a1) {
    return NLEStore.b(a0, "KeepTone");
  }

  public static long NLESegmentAudio_getPlayResource(long a0, NLESegmentAudio a1) {
    return NLEStore.b(a0, "Rewind") && NLEStore.has(a0, "ReversedAVFile") ? NLEStore.o(a0, "ReversedAVFile") : NLEStore.o(a0, "AVFile");
  }

  public static long NLESegmentAudio_getRawDuration(long a0, NLESegmentAudio a1) {
    return NLEStore.clipEnd(NLEStore.obj(a0)) - NLEStore.l(a0, "TimeClipStart");
  }

  public static int NLESegmentAudio_getRepeatCount(long a0, NLESegmentAudio a1) {
    return NLEStore.i(a0, "RepeatCount");
  }

  public static long NLESegmentAudio_getResource(long a0, NLESegmentAudio a1) {
    return NLEStore.resource(a0);
  }

  public static long NLESegmentAudio_getReversedAVFile(long a0, NLESegmentAudio a1) {
    return NLEStore.o(a0, "ReversedAVFile");
  }

  public static boolean NLESegmentAudio_getRewind(long a0, NLESegmentAudio a1) {
    return NLEStore.b(a0, "Rewind");
  }

  public static long NLESegmentAudio_getSegCurveSpeedPoints(long a0, NLESegmentAudio a1) {
    return NLEStore.vec(a0, "SegCurveSpeedPoint", "VecNLEPointSPtr");
  }

  public static long NLESegmentAudio_getSeqCurveSpeedPoints(long a0, NLESegmentAudio a1) {
    return NLEStore.vec(a0, "SeqCurveSpeedPoints", "VecNLEPointSPtr");
  }

  public static float NLESegmentAudio_getSpeed(long a0, NLESegmentAudio a1) {
    return NLEStore.f(a0, "Speed");
  }

  public static long NLESegmentAudio_getTimeClipEnd(long a0, NLESegmentAudio a1) {
    return NLEStore.clipEnd(NLEStore.obj(a0));
  }

  public static long NLESegmentAudio_getTimeClipStart(long a0, NLESegmentAudio a1) {
    return NLEStore.l(a0, "TimeClipStart");
  }

  public static float NLESegmentAudio_getVolume(long a0, NLESegmentAudio a1) {
    return NLEStore.f(a0, "Volume");
  }

  public static boolean NLESegmentAudio_hasChanger(long a0, NLESegmentAudio a1) {
    return NLEStore.has(a0, "Changer");
  }

  public static boolean NLESegmentAudio_hasCurveSpeedType(long a0, NLESegmentAudio a1) {
    return NLEStore.has(a0, "CurveSpeedType");
  }

  public static boolean NLESegmentAudio_hasFadeInLength(long a0, NLESegmentAudio a1) {
    return NLEStore.has(a0, "FadeInLength");
  }

  public static boolean NLESegmentAudio_hasFadeOutLength(long a0, NLESegmentAudio a1) {
    return NLEStore.has(a0, "FadeOutLength");
  }

  public static boolean NLESegmentAudio_hasKeepTone(long a0, NLESegmentAudio a1) {
    return NLEStore.has(a0, "KeepTone");
  }

  public static boolean NLESegmentAudio_hasRepeatCount(long a0, NLESegmentAudio a1) {
    return NLEStore.has(a0, "RepeatCount");
  }

  public static boolean NLESegmentAudio_hasSpeed(long a0, NLESegmentAudio a1) {
    return NLEStore.has(a0, "Speed");
  }

  public static boolean NLESegmentAudio_hasTimeClipEnd(long a0, NLESegmentAudio a1) {
    return NLEStore.has(a0, "TimeClipEnd");
  }

  public static boolean NLESegmentAudio_hasTimeClipStart(long a0, NLESegmentAudio a1) {
    return NLEStore.has(a0, "TimeClipStart");
  }

  public static boolean NLESegmentAudio_hasVolume(long a0, NLESegmentAudio a1) {
    return NLEStore.has(a0, "Volume");
  }

  public static boolean NLESegmentAudio_removeCurveSpeedPoint(long a0, NLESegmentAudio a1, long a2, NLEPoint a3) {
    return NLEStore.remove(a0, "CurveSpeedPoint", a2);
  }

  public static boolean NLESegmentAudio_removeSegCurveSpeedPoint(long a0, NLESegmentAudio a1, long a2, NLEPoint a3) {
    return NLEStore.remove(a0, "SegCurveSpeedPoint", a2);
  }

  public static void NLESegmentAudio_setAVFile(long a0, NLESegmentAudio a1, long a2, NLEResourceAV a3) {
    NLEStore.so(a0, "AVFile", a2);
  }

  public static void NLESegmentAudio_setAbsSpeed(long a0, NLESegmentAudio a1, float a2) {
    NLEStore.set(a0, "AbsSpeed", a2);
  }

  public static void NLESegmentAudio_setChanger(long a0, NLESegmentAudio a1, int a2) {
    NLEStore.set(a0, "Changer", a2);
  }

  public static void NLESegmentAudio_setCurveActionBeam(long a0, NLESegmentAudio a1, long a2, NLECurveActionBeam a3) {
    NLEStore.so(a0, "CurveActionBeam", a2);
  }

  public static void NLESegmentAudio_setCurveActionBeamPoints(long a0, NLESegmentAudio a1, long a2, VecNLEPointSPtr a3) {
    NLEStore.setVec(a0, "CurveActionBeamPoints", a2);
  }

  public static void NLESegmentAudio_setCurveSpeedPoints(long a0, NLESegmentAudio a1, long a2, VecNLEPointSPtr a3) {
    NLEStore.setVec(a0, "CurveSpeedPoints", a2);
  }

  public static void NLESegmentAudio_setCurveSpeedType(long a0, NLESegmentAudio a1, int a2) {
    NLEStore.set(a0, "CurveSpeedType", a2);
  }

  public static void NLESegmentAudio_setFadeInLength(long a0, NLESegmentAudio a1, long a2) {
    NLEStore.set(a0, "FadeInLength", a2);
  }

  public static void NLESegmentAudio_setFadeOutLength(long a0, NLESegmentAudio a1, long a2) {
    NLEStore.set(a0, "FadeOutLength", a2);
  }

  public static void NLESegmentAudio_setKeepTone(long a0, NLESegmentAudio a1, boolean a2) {
    NLEStore.set(a0, "KeepTone", a2);
  }

  public static void NLESegmentAudio_setRepeatCount(long a0, NLESegmentAudio a1, int a2) {
    NLEStore.set(a0, "RepeatCount", a2);
  }

  public static void NLESegmentAudio_setReversedAVFile(long a0, NLESegmentAudio a1, long a2, NLEResourceAV a3) {
    NLEStore.so(a0, "ReversedAVFile", a2);
  }

  public static void NLESegmentAudio_setRewind(long a0, NLESegmentAudio a1, boolean a2) {
    NLEStore.set(a0, "Rewind", a2);
  }

  public static void NLESegmentAudio_setSegCurveSpeedPoints(long a0, NLESegmentAudio a1, long a2, VecNLEPointSPtr a3) {
    NLEStore.setVec(a0, "SegCurveSpeedPoints", a2);
  }

  public static void NLESegmentAudio_setSpeed(long a0, NLESegmentAudio a1, float a2) {
    NLEStore.set(a0, "Speed", a2);
  }

  public static void NLESegmentAudio_setTimeClipEnd(long a0, NLESegmentAudio a1, long a2) {
    NLEStore.set(a0, "TimeClipEnd", a2);
  }

  public static void NLESegmentAudio_setTimeClipStart(long a0, NLESegmentAudio a1, long a2) {
    NLEStore.set(a0, "TimeClipStart", a2);
  }

  public static void NLESegmentAudio_setVolume(long a0, NLESegmentAudio a1, float a2) {
    NLEStore.set(a0, "Volume", a2);
  }

  public static long NLESegmentAutoFillFrame_SWIGSmartPtrUpcast(long a0) {
    return NLEStore.upcast(a0);
  }

  public static long NLESegmentAutoFillFrame_clone(long a0, NLESegmentAutoFillFrame a1) {
    return NLEStore.copy(a0, false);
  }

  public static long NLESegmentAutoFillFrame_dynamicCast(long a0, NLENode a1) {
    return a0 == 0 ? 0 : NLEStore.cast(a0, "NLESegmentAutoFillFrame");
  }

  public static float NLESegmentAutoFillFrame_getAlgScale(long a0, NLESegmentAutoFillFrame a1) {
    return NLEStore.f(a0, "AlgScale");
  }

  public static int NLESegmentAutoFillFrame_getAutoFillAlgType(long a0, NLESegmentAutoFillFrame a1) {
    return NLEStore.i(a0, "AutoFillAlgType");
  }

  public static long NLESegmentAutoFillFrame_getEffectSDKAutoFillFrame(long a0, NLESegmentAutoFillFrame a1) {
    return NLEStore.o(a0, "EffectSDKAutoFillFrame");
  }

  public static long NLESegmentAutoFillFrame_getResource(long a0, NLESegmentAutoFillFrame a1) {
    return NLEStore.resource(a0);
  }

  public static boolean NLESegmentAutoFillFrame_hasAlgScale(long a0, NLESegmentAutoFillFrame a1) {
    return NLEStore.has(a0, "AlgScale");
  }

  public static boolean NLESegmentAutoFillFrame_hasAutoFillAlgType(long a0, NLESegmentAutoFillFrame a1) {
    return NLEStore.has(a0, "AutoFillAlgType");
  }

  public static void NLESegmentAutoFillFrame_setAlgScale(long a0, NLESegmentAutoFillFrame a1, float a2) {
    NLEStore.set(a0, "AlgScale", a2);
  }

  public static void NLESegmentAutoFillFrame_setAutoFillAlgType(long a0, NLESegmentAutoFillFrame a1, int a2) {
    NLEStore.set(a0, "AutoFillAlgType", a2);
  }

  public static void NLESegmentAutoFillFrame_setEffectSDKAutoFillFrame(long a0, NLESegmentAutoFillFrame a1, long a2, NLEResourceNode a3) {
    NLEStore.so(a0, "EffectSDKAutoFillFrame", a2);
  }

  public static long NLESegmentBrickEffect_SWIGSmartPtrUpcast(long a0) {
    return NLEStore.upcast(a0);
  }

  public static long NLESegmentBrickEffect_clone(long a0, NLESegmentBrickEffect a1) {
    return NLEStore.copy(a0, false);
  }

  public static long NLESegmentBrickEffect_dynamicCast(long a0, NLENode a1) {
    return a0 == 0 ? 0 : NLEStore.cast(a0, "NLESegmentBrickEffect");
  }

  public static int NLESegmentBrickEffect_getBrickType(long a0, NLESegmentBrickEffect a1) {
    return NLEStore.i(a0, "BrickType");
  }

  public static String NLESegmentBrickEffect_getEffectJsonParam(long a0, NLESegmentBrickEffect a1) {
    return NLEStore.s(a0, "EffectJsonParam");
  }

  public static long NLESegmentBrickEffect_getEffectSDKEffect(long a0, NLESegmentBrickEffect a1) {
    return NLEStore.o(a0, "EffectSDKEffect");
  }

  public static long NLESegmentBrickEffect_getResource(long a0, NLESegmentBrickEffect a1) {
    return NLEStore.resource(a0);
  }

  public static long NLESegmentBrickEffect_getShapeDataRes(long a0, NLESegmentBrickEffect a1) {
    return NLEStore.o(a0, "ShapeDataRes");
  }

  public static boolean NLESegmentBrickEffect_hasBrickType(long a0, NLESegmentBrickEffect a1) {
    return NLEStore.has(a0, "BrickType");
  }

  public static boolean NLESegmentBrickEffect_hasEffectJsonParam(long a0, NLESegmentBrickEffect a1) {
    return NLEStore.has(a0, "EffectJsonParam");
  }

  public static void NLESegmentBrickEffect_setBrickType(long a0, NLESegmentBrickEffect a1, int a2) {
    NLEStore.set(a0, "BrickType", a2);
  }

  public static void NLESegmentBrickEffect_setEffectJsonParam(long a0, NLESegmentBrickEffect a1, String a2) {
    NLEStore.set(a0, "EffectJsonParam", a2);
  }

  public static void NLESegmentBrickEffect_setEffectSDKEffect(long a0, NLESegmentBrickEffect a1, long a2, NLEResourceNode a3) {
    NLEStore.so(a0, "EffectSDKEffect", a2);
  }

  public static void NLESegmentBrickEffect_setShapeDataRes(long a0, NLESegmentBrickEffect a1, long a2, NLEResourceNode a3) {
    NLEStore.so(a0, "ShapeDataRes", a2);
  }

  public static long NLESegmentCherEffect_SWIGSmartPtrUpcast(long a0) {
    return NLEStore.upcast(a0);
  }

  public static long NLESegmentCherEffect_clone(long a0, NLESegmentCherEffect a1) {
    return NLEStore.copy(a0, false);
  }

  public static long NLESegmentCherEffect_dynamicCast(long a0, NLENode a1) {
    return a0 == 0 ? 0 : NLEStore.cast(a0, "NLESegmentCherEffect");
  }

  public static long NLESegmentCherEffect_getCherDuration(long a0, NLESegmentCherEffect a1) {
    return NLEStore.vec(a0, "CherDuration", "VecDouble");
  }

  public static long NLESegmentCherEffect_getCherMatrix(long a0, NLESegmentCherEffect a1) {
    return NLEStore.vec(a0, "CherMatrix", "VecString");
  }

  public static int NLESegmentCherEffect_getType(long a0, NLESegmentCherEffect a1) {
    return NLEStore.i(a0, "Type");
  }

  public static boolean NLESegmentCherEffect_hasCherDuration(long a0, NLESegmentCherEffect a1) {
    return NLEStore.has(a0, "CherDuration");
  }

  public static boolean NLESegmentCherEffect_hasCherMatrix(long a0, NLESegmentCherEffect a1) {
    return NLEStore.has(a0, "CherMatrix");
  }

  public static void NLESegmentCherEffect_setCherDuration(long a0, NLESegmentCherEffect a1, long a2, VecDouble a3) {
    NLEStore.setVec(a0, "CherDuration", a2);
  }

  public static void NLESegmentCherEffect_setCherMatrix(long a0, NLESegmentCherEffect a1, long a2, VecString a3) {
    NLEStore.setVec(a0, "CherMatrix", a2);
  }

  public static long NLESegmentChromaChannel_SWIGSmartPtrUpcast(long a0) {
    return NLEStore.upcast(a0);
  }

  public static long NLESegmentChromaChannel_clone(long a0, NLESegmentChromaChannel a1) {
    return NLEStore.copy(a0, false);
  }

  public static long NLESegmentChromaChannel_dynamicCast(long a0, NLENode a1) {
    return a0 == 0 ? 0 : NLEStore.cast(a0, "NLESegmentChromaChannel");
  }

  public static long NLESegmentChromaChannel_getColor(long a0, NLESegmentChromaChannel a1) {
    return NLEStore.l(a0, "Color");
  }

  public static long NLESegmentChromaChannel_getEffectSDKChroma(long a0, NLESegmentChromaChannel a1) {
    return NLEStore.o(a0, "EffectSDKChroma");
  }

  public static float NLESegmentChromaChannel_getIntensity(long a0, NLESegmentChromaChannel a1) {
    return NLEStore.f(a0, "Intensity");
  }

  public static long NLESegmentChromaChannel_getResource(long a0, NLESegmentChromaChannel a1) {
    return NLEStore.resource(a0);
  }

  public static float NLESegmentChromaChannel_getShadow(long a0, NLESegmentChromaChannel a1) {
    return NLEStore.f(a0, "Shadow");
  }

  public static boolean NLESegmentChromaChannel_hasColor(long a0, NLESegmentChromaChannel a1) {
    return NLEStore.has(a0, "Color");
  }

  public static boolean NLESegmentChromaChannel_hasIntensity(long a0, NLESegmentChromaChannel a1) {
    return NLEStore.has(a0, "Intensity");
  }

  public static boolean NLESegmentChromaChannel_hasShadow(long a0, NLESegmentChromaChannel a1) {
    return NLEStore.has(a0, "Shadow");
  }

  public static void NLESegmentChromaChannel_setColor(long a0, NLESegmentChromaChannel a1, long a2) {
    NLEStore.set(a0, "Color", a2);
  }

  public static void NLESegmentChromaChannel_setEffectSDKChroma(long a0, NLESegmentChromaChannel a1, long a2, NLEResourceNode a3) {
    NLEStore.so(a0, "EffectSDKChroma", a2);
  }

  public static void NLESegmentChromaChannel_setIntensity(long a0, NLESegmentChromaChannel a1, float a2) {
    NLEStore.set(a0, "Intensity", a2);
  }

  public static void NLESegmentChromaChannel_setShadow(long a0, NLESegmentChromaChannel a1, float a2) {
    NLEStore.set(a0, "Shadow", a2);
  }

  public static long NLESegmentComposerFilter_SWIGSmartPtrUpcast(long a0) {
    return NLEStore.upcast(a0);
  }

  public static void NLESegmentComposerFilter_addEffectNodeKeyValuePair(long a0, NLESegmentComposerFilter a1, long a2, NLEStringFloatPair a3) {
    NLEStore.add(a0, "EffectNodeKeyValuePair", a2);
  }

  public static void NLESegmentComposerFilter_clearEffectNodeKeyValuePair(long a0, NLESegmentComposerFilter a1) {
    NLEStore.clear(a0, "EffectNodeKeyValuePair");
  }

  public static long NLESegmentComposerFilter_clone(long a0, NLESegmentComposerFilter a1) {
    return NLEStore.copy(a0, false);
  }

  public static long NLESegmentComposerFilter_dynamicCast(long a0, NLENode a1) {
    return a0 == 0 ? 0 : NLEStore.cast(a0, "NLESegmentComposerFilter");
  }

  public static long NLESegmentComposerFilter_getEffectNodeKeyValuePairs(long a0, NLESegmentComposerFilter a1) {
    return NLEStore.vec(a0, "EffectNodeKeyValuePair", "VecNLEStringFloatPairSPtr");
  }

  public static long NLESegmentComposerFilter_getEffectTags(long a0, NLESegmentComposerFilter a1) {
    return NLEStore.vec(a0, "EffectTags", "VecString");
  }

  public static long NLESegmentComposerFilter_getNodePaths(long a0, NLESegmentComposerFilter a1) {
    return NLEStore.vec(a0, "NodePaths", "VecString");
  }

  public static boolean NLESegmentComposerFilter_hasEffectTags(long a0, NLESegmentComposerFilter a1) {
    return NLEStore.has(a0, "EffectTags");
  }

  public static boolean NLESegmentComposerFilter_hasNodePaths(long a0, NLESegmentComposerFilter a1) {
    return NLEStore.has(a0, "NodePaths");
  }

  public static boolean NLESegmentComposerFilter_removeEffectNodeKeyValuePair(long a0, NLESegmentComposerFilter a1, long a2, NLEStringFloatPair a3) {
    return NLEStore.remove(a0, "EffectNodeKeyValuePair", a2);
  }

  public static void NLESegmentComposerFilter_setEffectTags(long a0, NLESegmentComposerFilter a1, long a2, VecString a3) {
    NLEStore.setVec(a0, "EffectTags", a2);
  }

  public static void NLESegmentComposerFilter_setNodePaths(long a0, NLESegmentComposerFilter a1, long a2, VecString a3) {
    NLEStore.setVec(a0, "NodePaths", a2);
  }

  public static long NLESegmentEffectSticker_SWIGSmartPtrUpcast(long a0) {
    return NLEStore.upcast(a0);
  }

  public static long NLESegmentEffectSticker_clone(long a0, NLESegmentEffectSticker a1) {
    return NLEStore.copy(a0, false);
  }

  public static long NLESegmentEffectSticker_dynamicCast(long a0, NLENode a1) {
    return a0 == 0 ? 0 : NLEStore.cast(a0, "NLESegmentEffectSticker");
  }

  public static long NLESegmentEffectSticker_getResource(long a0, NLESegmentEffectSticker a1) {
    return NLEStore.resource(a0);
  }

  public static long NLESegmentEffectSticker_getStickerResource(long a0, NLESegmentEffectSticker a1) {
    return NLEStore.o(a0, "StickerResource");
  }

  public static String NLESegmentEffectSticker_getStickerTag(long a0, NLESegmentEffectSticker a1) {
    return NLEStore.s(a0, "StickerTag");
  }

  public static boolean NLESegmentEffectSticker_hasStickerTag(long a0, NLESegmentEffectSticker a1) {
    return NLEStore.has(a0, "StickerTag");
  }

  public static void NLESegmentEffectSticker_setStickerResource(long a0, NLESegmentEffectSticker a1, long a2, NLEResourceNode a3) {
    NLEStore.so(a0, "StickerResource", a2);
  }

  public static void NLESegmentEffectSticker_setStickerTag(long a0, NLESegmentEffectSticker a1, String a2) {
    NLEStore.set(a0, "StickerTag", a2);
  }

  public static long NLESegmentEffect_SWIGSmartPtrUpcast(long a0) {
    return NLEStore.upcast(a0);
  }

  public static void NLESegmentEffect_addAdjustParams(long a0, NLESegmentEffect a1, long a2, NLEStringFloatPair a3) {
    NLEStore.add(a0, "AdjustParams", a2);
  }

  public static void NLESegmentEffect_clearAdjustParams(long a0, NLESegmentEffect a1) {
    NLEStore.clear(a0, "AdjustParams");
  }

  public static long NLESegmentEffect_clone(long a0, NLESegmentEffect a1) {
    return NLEStore.copy(a0, false);
  }

  public static long NLESegmentEffect_dynamicCast(long a0, NLENode a1) {
    return a0 == 0 ? 0 : NLEStore.cast(a0, "NLESegmentEffect");
  }

  public static long NLESegmentEffect_getAdjustParamss(long a0, NLESegmentEffect a1) {
    return NLEStore.vec(a0, "AdjustParams", "VecNLEStringFloatPairSPtr");
  }

  public static int NLESegmentEffect_getApplyTargetType(long a0, NLESegmentEffect a1) {
    return NLEStore.i(a0, "ApplyTargetType");
  }

  public static String NLESegmentEffect_getEffectName(long a0, NLESegmentEffect a1) {
    return NLEStore.s(a0, "EffectName");
  }

  public static long NLESegmentEffect_getEffectSDKEffect(long a0, NLESegmentEffect a1) {
    return NLEStore.o(a0, "EffectSDKEffect");
  }

  public static String NLESegmentEffect_getEffectTag(long a0, NLESegmentEffect a1) {
    return NLEStore.s(a0, "EffectTag");
  }

  public static long NLESegmentEffect_getResource(long a0, NLESegmentEffect a1) {
    return NLEStore.resource(a0);
  }

  public static boolean NLESegmentEffect_hasApplyTargetType(long a0, NLESegmentEffect a1) {
    return NLEStore.has(a0, "ApplyTargetType");
  }

  public static boolean NLESegmentEffect_hasEffectName(long a0, NLESegmentEffect a1) {
    return NLEStore.has(a0, "EffectName");
  }

  public static boolean NLESegmentEffect_hasEffectTag(long a0, NLESegmentEffect a1) {
    return NLEStore.has(a0, "EffectTag");
  }

  public static boolean NLESegmentEffect_removeAdjustParams(long a0, NLESegmentEffect a1, long a2, NLEStringFloatPair a3) {
    return NLEStore.remove(a0, "AdjustParams", a2);
  }

  public static void NLESegmentEffect_setApplyTargetType(long a0, NLESegmentEffect a1, int a2) {
    NLEStore.set(a0, "ApplyTargetType", a2);
  }

  public static void NLESegmentEffect_setEffectName(long a0, NLESegmentEffect a1, String a2) {
    NLEStore.set(a0, "EffectName", a2);
  }

  public static void NLESegmentEffect_setEffectSDKEffect(long a0, NLESegmentEffect a1, long a2, NLEResourceNode a3) {
    NLEStore.so(a0, "EffectSDKEffect", a2);
  }

  public static void NLESegmentEffect_setEffectTag(long a0, NLESegmentEffect a1, String a2) {
    NLEStore.set(a0, "EffectTag", a2);
  }

  public static long NLESegmentEmojiSticker_SWIGSmartPtrUpcast(long a0) {
    return NLEStore.upcast(a0);
  }

  public static long NLESegmentEmojiSticker_clone(long a0, NLESegmentEmojiSticker a1) {
    return NLEStore.copy(a0, false);
  }

  public static long NLESegmentEmojiSticker_dynamicCast(long a0, NLENode a1) {
    return a0 == 0 ? 0 : NLEStore.cast(a0, "NLESegmentEmojiSticker");
  }

  public static int NLESegmentEmojiSticker_getType(long a0, NLESegmentEmojiSticker a1) {
    return NLEStore.i(a0, "Type");
  }

  public static String NLESegmentEmojiSticker_getutf8Code(long a0, NLESegmentEmojiSticker a1) {
    return NLEStore.s(a0, "utf8Code");
  }

  public static boolean NLESegmentEmojiSticker_hasutf8Code(long a0, NLESegmentEmojiSticker a1) {
    return NLEStore.has(a0, "utf8Code");
  }

  public static void NLESegmentEmojiSticker_setutf8Code(long a0, NLESegmentEmojiSticker a1, String a2) {
    NLEStore.set(a0, "utf8Code", a2);
  }

  public static long NLESegmentFilter_SWIGSmartPtrUpcast(long a0) {
    return NLEStore.upcast(a0);
  }

  public static void NLESegmentFilter_addAdjustParams(long a0, NLESegmentFilter a1, long a2, NLEStringFloatPair a3) {
    NLEStore.add(a0, "AdjustParams", a2);
  }

  public static void NLESegmentFilter_clearAdjustParams(long a0, NLESegmentFilter a1) {
    NLEStore.clear(a0, "AdjustParams");
  }

  public static long NLESegmentFilter_clone(long a0, NLESegmentFilter a1) {
    return NLEStore.copy(a0, false);
  }

  public static long NLESegmentFilter_dynamicCast(long a0, NLENode a1) {
    return a0 == 0 ? 0 : NLEStore.cast(a0, "NLESegmentFilter");
  }

  public static long NLESegmentFilter_getAdjustParamss(long a0, NLESegmentFilter a1) {
    return NLEStore.vec(a0, "AdjustParams", "VecNLEStringFloatPairSPtr");
  }

  public static int NLESegmentFilter_getApplyTargetType(long a0, NLESegmentFilter a1) {
    return NLEStore.i(a0, "ApplyTargetType");
  }

  public static long NLESegmentFilter_getEffectSDKFilter(long a0, NLESegmentFilter a1) {
    return NLEStore.o(a0, "EffectSDKFilter");
  }

  public static String NLESegmentFilter_getFilterName(long a0, NLESegmentFilter a1) {
    return NLEStore.s(a0, "FilterName");
  }

  public static float NLESegmentFilter_getFilterPosition(long a0, NLESegmentFilter a1) {
    return NLEStore.f(a0, "FilterPosition");
  }

  public static float NLESegmentFilter_getIntensity(long a0, NLESegmentFilter a1) {
    return NLEStore.f(a0, "Intensity");
  }

  public static long NLESegmentFilter_getResource(long a0, NLESegmentFilter a1) {
    return NLEStore.resource(a0);
  }

  public static long NLESegmentFilter_getRightFilter(long a0, NLESegmentFilter a1) {
    return NLEStore.o(a0, "RightFilter");
  }

  public static float NLESegmentFilter_getRightIntensity(long a0, NLESegmentFilter a1) {
    return NLEStore.f(a0, "RightIntensity");
  }

  public static boolean NLESegmentFilter_getUseFilterV3(long a0, NLESegmentFilter a1) {
    return NLEStore.b(a0, "UseFilterV3");
  }

  public static boolean NLESegmentFilter_hasApplyTargetType(long a0, NLESegmentFilter a1) {
    return NLEStore.has(a0, "ApplyTargetType");
  }

  public static boolean NLESegmentFilter_hasFilterName(long a0, NLESegmentFilter a1) {
    return NLEStore.has(a0, "FilterName");
  }

  public static boolean NLESegmentFilter_hasFilterPosition(long a0, NLESegmentFilter a1) {
    return NLEStore.has(a0, "FilterPosition");
  }

  public static boolean NLESegmentFilter_hasIntensity(long a0, NLESegmentFilter a1) {
    return NLEStore.has(a0, "Intensity");
  }

  public static boolean NLESegmentFilter_hasRightIntensity(long a0, NLESegmentFilter a1) {
    return NLEStore.has(a0, "RightIntensity");
  }

  public static boolean NLESegmentFilter_hasUseFilterV3(long a0, NLESegmentFilter a1) {
    return NLEStore.has(a0, "UseFilterV3");
  }

  public static boolean NLESegmentFilter_removeAdjustParams(long a0, NLESegmentFilter a1, long a2, NLEStringFloatPair a3) {
    return NLEStore.remove(a0, "AdjustParams", a2);
  }

  public static void NLESegmentFilter_setApplyTargetType(long a0, NLESegmentFilter a1, int a2) {
    NLEStore.set(a0, "ApplyTargetType", a2);
  }

  public static void NLESegmentFilter_setEffectSDKFilter(long a0, NLESegmentFilter a1, long a2, NLEResourceNode a3) {
    NLEStore.so(a0, "EffectSDKFilter", a2);
  }

  public static void NLESegmentFilter_setFilterName(long a0, NLESegmentFilter a1, String a2) {
    NLEStore.set(a0, "FilterName", a2);
  }

  public static void NLESegmentFilter_setFilterPosition(long a0, NLESegmentFilter a1, float a2) {
    NLEStore.set(a0, "FilterPosition", a2);
  }

  public static void NLESegmentFilter_setIntensity(long a0, NLESegmentFilter a1, float a2) {
    NLEStore.set(a0, "Intensity", a2);
  }

  public static void NLESegmentFilter_setRightFilter(long a0, NLESegmentFilter a1, long a2, NLEResourceNode a3) {
    NLEStore.so(a0, "RightFilter", a2);
  }

  public static void NLESegmentFilter_setRightIntensity(long a0, NLESegmentFilter a1, float a2) {
    NLEStore.set(a0, "RightIntensity", a2);
  }

  public static void NLESegmentFilter_setUseFilterV3(long a0, NLESegmentFilter a1, boolean a2) {
    NLEStore.set(a0, "UseFilterV3", a2);
  }

  public static long NLESegmentGIF_SWIGSmartPtrUpcast(long a0) {
    return NLEStore.upcast(a0);
  }

  public static long NLESegmentGIF_clone(long a0, NLESegmentGIF a1) {
    return NLEStore.copy(a0, false);
  }

  public static long NLESegmentGIF_dynamicCast(long a0, NLENode a1) {
    return a0 == 0 ? 0 : NLEStore.cast(a0, "NLESegmentGIF");
  }

  public static long NLESegmentGIF_getGifResource(long a0, NLESegmentGIF a1) {
    return NLEStore.o(a0, "GifResource");
  }

  public static long NLESegmentGIF_getResource(long a0, NLESegmentGIF a1) {
    return NLEStore.resource(a0);
  }

  public static void NLESegmentGIF_setGifResource(long a0, NLESegmentGIF a1, long a2, NLEResourceGIF a3) {
    NLEStore.so(a0, "GifResource", a2);
  }

  public static long NLESegmentHDRFilter_SWIGSmartPtrUpcast(long a0) {
    return NLEStore.upcast(a0);
  }

  public static long NLESegmentHDRFilter_clone(long a0, NLESegmentHDRFilter a1) {
    return NLEStore.copy(a0, false);
  }

  public static long NLESegmentHDRFilter_dynamicCast(long a0, NLENode a1) {
    return a0 == 0 ? 0 : NLEStore.cast(a0, "NLESegmentHDRFilter");
  }

  public static int NLESegmentHDRFilter_getAsfMode(long a0, NLESegmentHDRFilter a1) {
    return NLEStore.i(a0, "AsfMode");
  }

  public static boolean NLESegmentHDRFilter_getDenoise(long a0, NLESegmentHDRFilter a1) {
    return NLEStore.b(a0, "Denoise");
  }

  public static String NLESegmentHDRFilter_getFilePath(long a0, NLESegmentHDRFilter a1) {
    return NLEStore.s(a0, "FilePath");
  }

  public static int NLESegmentHDRFilter_getFrameType(long a0, NLESegmentHDRFilter a1) {
    return NLEStore.i(a0, "FrameType");
  }

  public static int NLESegmentHDRFilter_getHdrMode(long a0, NLESegmentHDRFilter a1) {
    return NLEStore.i(a0, "HdrMode");
  }

  public static boolean NLESegmentHDRFilter_hasAsfMode(long a0, NLESegmentHDRFilter a1) {
    return NLEStore.has(a0, "AsfMode");
  }

  public static boolean NLESegmentHDRFilter_hasDenoise(long a0, NLESegmentHDRFilter a1) {
    return NLEStore.has(a0, "Denoise");
  }

  public static boolean NLESegmentHDRFilter_hasFilePath(long a0, NLESegmentHDRFilter a1) {
    return NLEStore.has(a0, "FilePath");
  }

  public static boolean NLESegmentHDRFilter_hasFrameType(long a0, NLESegmentHDRFilter a1) {
    return NLEStore.has(a0, "FrameType");
  }

  public static boolean NLESegmentHDRFilter_hasHdrMode(long a0, NLESegmentHDRFilter a1) {
    return NLEStore.has(a0, "HdrMode");
  }

  public static void NLESegmentHDRFilter_setAsfMode(long a0, NLESegmentHDRFilter a1, int a2) {
    NLEStore.set(a0, "AsfMode", a2);
  }

  public static void NLESegmentHDRFilter_setDenoise(long a0, NLESegmentHDRFilter a1, boolean a2) {
    NLEStore.set(a0, "Denoise", a2);
  }

  public static void NLESegmentHDRFilter_setFilePath(long a0, NLESegmentHDRFilter a1, String a2) {
    NLEStore.set(a0, "FilePath", a2);
  }

  public static void NLESegmentHDRFilter_setFrameType(long a0, NLESegmentHDRFilter a1, int a2) {
    NLEStore.set(a0, "FrameType", a2);
  }

  public static void NLESegmentHDRFilter_setHdrMode(long a0, NLESegmentHDRFilter a1, int a2) {
    NLEStore.set(a0, "HdrMode", a2);
  }

  public static long NLESegmentHSLFilter_SWIGSmartPtrUpcast(long a0) {
    return NLEStore.upcast(a0);
  }

  public static long NLESegmentHSLFilter_clone(long a0, NLESegmentHSLFilter a1) {
    return NLEStore.copy(a0, false);
  }

  public static long NLESegmentHSLFilter_dynamicCast(long a0, NLENode a1) {
    return a0 == 0 ? 0 : NLEStore.cast(a0, "NLESegmentHSLFilter");
  }

  public static int NLESegmentHSLFilter_getColorType(long a0, NLESegmentHSLFilter a1) {
    return NLEStore.i(a0, "ColorType");
  }

  public static double NLESegmentHSLFilter_getHue(long a0, NLESegmentHSLFilter a1) {
    return NLEStore.d(a0, "Hue");
  }

  public static double NLESegmentHSLFilter_getLightness(long a0, NLESegmentHSLFilter a1) {
    return NLEStore.d(a0, "Lightness");
  }

  public static double NLESegmentHSLFilter_getSaturation(long a0, NLESegmentHSLFilter a1) {
    return NLEStore.d(a0, "Saturation");
  }

  public static boolean NLESegmentHSLFilter_hasColorType(long a0, NLESegmentHSLFilter a1) {
    return NLEStore.has(a0, "ColorType");
  }

  public static boolean NLESegmentHSLFilter_hasHue(long a0, NLESegmentHSLFilter a1) {
    return NLEStore.has(a0, "Hue");
  }

  public static boolean NLESegmentHSLFilter_hasLightness(long a0, NLESegmentHSLFilter a1) {
    return NLEStore.has(a0, "Lightness");
  }

  public static boolean NLESegmentHSLFilter_hasSaturation(long a0, NLESegmentHSLFilter a1) {
    return NLEStore.has(a0, "Saturation");
  }

  public static void NLESegmentHSLFilter_setColorType(long a0, NLESegmentHSLFilter a1, int a2) {
    NLEStore.set(a0, "ColorType", a2);
  }

  public static void NLESegmentHSLFilter_setHue(long a0, NLESegmentHSLFilter a1, double a2) {
    NLEStore.set(a0, "Hue", a2);
  }

  public static void NLESegmentHSLFilter_setLightness(long a0, NLESegmentHSLFilter a1, double a2) {
    NLEStore.set(a0, "Lightness", a2);
  }

  public static void NLESegmentHSLFilter_setSaturation(long a0, NLESegmentHSLFilter a1, double a2) {
    NLEStore.set(a0, "Saturation", a2);
  }

  public static long NLESegmentImageSticker_SWIGSmartPtrUpcast(long a0) {
    return NLEStore.upcast(a0);
  }

  public static long NLESegmentImageSticker_clone(long a0, NLESegmentImageSticker a1) {
    return NLEStore.copy(a0, false);
  }

  public static long NLESegmentImageSticker_dynamicCast(long a0, NLENode a1) {
    return a0 == 0 ? 0 : NLEStore.cast(a0, "NLESegmentImageSticker");
  }

  public static long NLESegmentImageSticker_getClip(long a0, NLESegmentImageSticker a1) {
    return NLEStore.o(a0, "Clip");
  }

  public static long NLESegmentImageSticker_getCrop(long a0, NLESegmentImageSticker a1) {
    return NLEStore.o(a0, "Crop");
  }

  public static long NLESegmentImageSticker_getImageFile(long a0, NLESegmentImageSticker a1) {
    return NLEStore.o(a0, "ImageFile");
  }

  public static long NLESegmentImageSticker_getResource(long a0, NLESegmentImageSticker a1) {
    return NLEStore.resource(a0);
  }

  public static int NLESegmentImageSticker_getType(long a0, NLESegmentImageSticker a1) {
    return NLEStore.i(a0, "Type");
  }

  public static void NLESegmentImageSticker_setClip(long a0, NLESegmentImageSticker a1, long a2, NLEStyClip a3) {
    NLEStore.so(a0, "Clip", a2);
  }

  public static void NLESegmentImageSticker_setCrop(long a0, NLESegmentImageSticker a1, long a2, NLEStyCrop a3) {
    NLEStore.so(a0, "Crop", a2);
  }

  public static void NLESegmentImageSticker_setImageFile(long a0, NLESegmentImageSticker a1, long a2, NLEResourceNode a3) {
    NLEStore.so(a0, "ImageFile", a2);
  }

  public static long NLESegmentImageVideoAnimation_SWIGSmartPtrUpcast(long a0) {
    return NLEStore.upcast(a0);
  }

  public static long NLESegmentImageVideoAnimation_clone(long a0, NLESegmentImageVideoAnimation a1) {
    return NLEStore.copy(a0, false);
  }

  public static long NLESegmentImageVideoAnimation_dynamicCast(long a0, NLENode a1) {
    return a0 == 0 ? 0 : NLEStore.cast(a0, "NLESegmentImageVideoAnimation");
  }

  public static float NLESegmentImageVideoAnimation_getBeginScale(long a0, NLESegmentImageVideoAnimation a1) {
    return NLEStore.f(a0, "BeginScale");
  }

  public static float NLESegmentImageVideoAnimation_getEndScale(long a0, NLESegmentImageVideoAnimation a1) {
    return NLEStore.f(a0, "EndScale");
  }

  public static boolean NLESegmentImageVideoAnimation_hasBeginScale(long a0, NLESegmentImageVideoAnimation a1) {
    return NLEStore.has(a0, "BeginScale");
  }

  public static boolean NLESegmentImageVideoAnimation_hasEndScale(long a0, NLESegmentImageVideoAnimation a1) {
    return NLEStore.has(a0, "EndScale");
  }

  public static void NLESegmentImageVideoAnimation_setBeginScale(long a0, NLESegmentImageVideoAnimation a1, float a2) {
    NLEStore.set(a0, "BeginScale", a2);
  }

  public static void NLESegmentImageVideoAnimation_setEndScale(long a0, NLESegmentImageVideoAnimation a1, float a2) {
    NLEStore.set(a0, "EndScale", a2);
  }

  public static long NLESegmentImage_SWIGSmartPtrUpcast(long a0) {
    return NLEStore.upcast(a0);
  }

  public static long NLESegmentImage_clone(long a0, NLESegmentImage a1) {
    return NLEStore.copy(a0, false);
  }

  public static long NLESegmentImage_dynamicCast(long a0, NLENode a1) {
    return a0 == 0 ? 0 : NLEStore.cast(a0, "NLESegmentImage");
  }

  public static float NLESegmentImage_getAlpha(long a0, NLESegmentImage a1) {
    return NLEStore.f(a0, "Alpha");
  }

  public static long NLESegmentImage_getCanvasStyle(long a0, NLESegmentImage a1) {
    return NLEStore.o(a0, "CanvasStyle");
  }

  public static long NLESegmentImage_getClip(long a0, NLESegmentImage a1) {
    return NLEStore.o(a0, "Clip");
  }

  public static long NLESegmentImage_getCrop(long a0, NLESegmentImage a1) {
    return NLEStore.o(a0, "Crop");
  }

  public static long NLESegmentImage_getImageFile(long a0, NLESegmentImage a1) {
    return NLEStore.o(a0, "ImageFile");
  }

  public static long NLESegmentImage_getResource(long a0, NLESegmentImage a1) {
    return NLEStore.resource(a0);
  }

  public static boolean NLESegmentImage_hasAlpha(long a0, NLESegmentImage a1) {
    return NLEStore.has(a0, "Alpha");
  }

  public static void NLESegmentImage_setAlpha(long a0, NLESegmentImage a1, float a2) {
    NLEStore.set(a0, "Alpha", a2);
  }

  public static void NLESegmentImage_setCanvasStyle(long a0, NLESegmentImage a1, long a2, NLEStyCanvas a3) {
    NLEStore.so(a0, "CanvasStyle", a2);
  }

  public static void NLESegmentImage_setClip(long a0, NLESegmentImage a1, long a2, NLEStyClip a3) {
    NLEStore.so(a0, "Clip", a2);
  }

  public static void NLESegmentImage_setCrop(long a0, NLESegmentImage a1, long a2, NLEStyCrop a3) {
    NLEStore.so(a0, "Crop", a2);
  }

  public static void NLESegmentImage_setImageFile(long a0, NLESegmentImage a1, long a2, NLEResourceNode a3) {
    NLEStore.so(a0, "ImageFile", a2);
  }

  public static long NLESegmentInfoSticker_SWIGSmartPtrUpcast(long a0) {
    return NLEStore.upcast(a0);
  }

  public static long NLESegmentInfoSticker_clone(long a0, NLESegmentInfoSticker a1) {
    return NLEStore.copy(a0, false);
  }

  public static long NLESegmentInfoSticker_dynamicCast(long a0, NLENode a1) {
    return a0 == 0 ? 0 : NLEStore.cast(a0, "NLESegmentInfoSticker");
  }

  public static boolean NLESegmentInfoSticker_getAddWithBuffer(long a0, NLESegmentInfoSticker a1) {
    return NLEStore.b(a0, "AddWithBuffer");
  }

  public static long NLESegmentInfoSticker_getEffectSDKFile(long a0, NLESegmentInfoSticker a1) {
    return NLEStore.o(a0, "EffectSDKFile");
  }

  public static long NLESegmentInfoSticker_getResource(long a0, NLESegmentInfoSticker a1) {
    return NLEStore.resource(a0);
  }

  public static boolean NLESegmentInfoSticker_hasAddWithBuffer(long a0, NLESegmentInfoSticker a1) {
    return NLEStore.has(a0, "AddWithBuffer");
  }

  public static void NLESegmentInfoSticker_setAddWithBuffer(long a0, NLESegmentInfoSticker a1, boolean a2) {
    NLEStore.set(a0, "AddWithBuffer", a2);
  }

  public static void NLESegmentInfoSticker_setEffectSDKFile(long a0, NLESegmentInfoSticker a1, long a2, NLEResourceNode a3) {
    NLEStore.so(a0, "EffectSDKFile", a2);
  }

  public static long NLESegmentIntegrationFilter_SWIGSmartPtrUpcast(long a0) {
    return NLEStore.upcast(a0);
  }

  public static void NLESegmentIntegrationFilter_addEffectKeyValuePair(long a0, NLESegmentIntegrationFilter a1, long a2, NLEStringFloatPair a3) {
    NLEStore.add(a0, "EffectKeyValuePair", a2);
  }

  public static void NLESegmentIntegrationFilter_clearEffectKeyValuePair(long a0, NLESegmentIntegrationFilter a1) {
    NLEStore.clear(a0, "EffectKeyValuePair");
  }

  public static long NLESegmentIntegrationFilter_clone(long a0, NLESegmentIntegrationFilter a1) {
    return NLEStore.copy(a0, false);
  }

  public static long NLESegmentIntegrationFilter_dynamicCast(long a0, NLENode a1) {
    return a0 == 0 ? 0 : NLEStore.cast(a0, "NLESegmentIntegrationFilter");
  }

  public static long NLESegmentIntegrationFilter_getEffectKeyValuePairs(long a0, NLESegmentIntegrationFilter a1) {
    return NLEStore.vec(a0, "EffectKeyValuePair", "VecNLEStringFloatPairSPtr");
  }

  public static boolean NLESegmentIntegrationFilter_removeEffectKeyValuePair(long a0, NLESegmentIntegrationFilter a1, long a2, NLEStringFloatPair a3) {
    return NLEStore.remove(a0, "EffectKeyValuePair", a2);
  }

  public static String NLESegmentIntegrationFilter_toEffectJsonString(long a0, NLESegmentIntegrationFilter a1) {
    return NLEStore.store(a0);
  }

  public static long NLESegmentMask_SWIGSmartPtrUpcast(long a0) {
    return NLEStore.upcast(a0);
  }

  public static long NLESegmentMask_dynamicCast(long a0, NLENode a1) {
    return a0 == 0 ? 0 : NLEStore.cast(a0, "NLESegmentMask");
  }

  public static float NLESegmentMask_getAspectRatio(long a0, NLESegmentMask a1) {
    return NLEStore.f(a0, "AspectRatio");
  }

  public static float NLESegmentMask_getCenterX(long a0, NLESegmentMask a1) {
    return NLEStore.f(a0, "CenterX");
  }

  public static float NLESegmentMask_getCenterY(long a0, NLESegmentMask a1) {
    return NLEStore.f(a0, "CenterY");
  }

  public static long NLESegmentMask_getEffectSDKMask(long a0, NLESegmentMask a1) {
    return NLEStore.o(a0, "EffectSDKMask");
  }

  public static float NLESegmentMask_getFeather(long a0, NLESegmentMask a1) {
    return NLEStore.f(a0, "Feather");
  }

  public static float NLESegmentMask_getHeight(long a0, NLESegmentMask a1) {
    return NLEStore.f(a0, "Height");
  }

  public static boolean NLESegmentMask_getInvert(long a0, NLESegmentMask a1) {
    return NLEStore.b(a0, "Invert");
  }

  public static String NLESegmentMask_getMaskType(long a0, NLESegmentMask a1) {
    return NLEStore.s(a0, "MaskType");
  }

  public static float NLESegmentMask_getRotation(long a0, NLESegmentMask a1) {
    return NLEStore.f(a0, "Rotation");
  }

  public static float NLESegmentMask_getRoundCorner(long a0, NLESegmentMask a1) {
    return NLEStore.f(a0, "RoundCorner");
  }

  public static float NLESegmentMask_getWidth(long a0, NLESegmentMask a1) {
    return NLEStore.f(a0, "Width");
  }

  public static boolean NLESegmentMask_hasAspectRatio(long a0, NLESegmentMask a1) {
    return NLEStore.has(a0, "AspectRatio");
  }

  public static boolean NLESegmentMask_hasCenterX(long a0, NLESegmentMask a1) {
    return NLEStore.has(a0, "CenterX");
  }

  public static boolean NLESegmentMask_hasCenterY(long a0, NLESegmentMask a1) {
    return NLEStore.has(a0, "CenterY");
  }

  public static boolean NLESegmentMask_hasFeather(long a0, NLESegmentMask a1) {
    return NLEStore.has(a0, "Feather");
  }

  public static boolean NLESegmentMask_hasHeight(long a0, NLESegmentMask a1) {
    return NLEStore.has(a0, "Height");
  }

  public static boolean NLESegmentMask_hasInvert(long a0, NLESegmentMask a1) {
    return NLEStore.has(a0, "Invert");
  }

  public static boolean NLESegmentMask_hasMaskType(long a0, NLESegmentMask a1) {
    return NLEStore.has(a0, "MaskType");
  }

  public static boolean NLESegmentMask_hasRotation(long a0, NLESegmentMask a1) {
    return NLEStore.has(a0, "Rotation");
  }

  public static boolean NLESegmentMask_hasRoundCorner(long a0, NLESegmentMask a1) {
    return NLEStore.has(a0, "RoundCorner");
  }

  public static boolean NLESegmentMask_hasWidth(long a0, NLESegmentMask a1) {
    return NLEStore.has(a0, "Width");
  }

  public static void NLESegmentMask_setAspectRatio(long a0, NLESegmentMask a1, float a2) {
    NLEStore.set(a0, "AspectRatio", a2);
  }

  public static void NLESegmentMask_setCenterX(long a0, NLESegmentMask a1, float a2) {
    NLEStore.set(a0, "CenterX", a2);
  }

  public static void NLESegmentMask_setCenterY(long a0, NLESegmentMask a1, float a2) {
    NLEStore.set(a0, "CenterY", a2);
  }

  public static void NLESegmentMask_setEffectSDKMask(long a0, NLESegmentMask a1, long a2, NLEResourceNode a3) {
    NLEStore.so(a0, "EffectSDKMask", a2);
  }

  public static void NLESegmentMask_setFeather(long a0, NLESegmentMask a1, float a2) {
    NLEStore.set(a0, "Feather", a2);
  }

  public static void NLESegmentMask_setHeight(long a0, NLESegmentMask a1, float a2) {
    NLEStore.set(a0, "Height", a2);
  }

  public static void NLESegmentMask_setInvert(long a0, NLESegmentMask a1, boolean a2) {
    NLEStore.set(a0, "Invert", a2);
  }

  public static void NLESegmentMask_setMaskType(long a0, NLESegmentMask a1, String a2) {
    NLEStore.set(a0, "MaskType", a2);
  }

  public static void NLESegmentMask_setRotation(long a0, NLESegmentMask a1, float a2) {
    NLEStore.set(a0, "Rotation", a2);
  }

  public static void NLESegmentMask_setRoundCorner(long a0, NLESegmentMask a1, float a2) {
    NLEStore.set(a0, "RoundCorner", a2);
  }

  public static void NLESegmentMask_setWidth(long a0, NLESegmentMask a1, float a2) {
    NLEStore.set(a0, "Width", a2);
  }

  public static long NLESegmentSticker_SWIGSmartPtrUpcast(long a0) {
    return NLEStore.upcast(a0);
  }

  public static void NLESegmentSticker_addStickerAnimation(long a0, NLESegmentSticker a1, long a2, NLEStyStickerAnim a3) {
    NLEStore.add(a0, "StickerAnimation", a2);
  }

  public static void NLESegmentSticker_clearStickerAnimation(long a0, NLESegmentSticker a1) {
    NLEStore.clear(a0, "StickerAnimation");
  }

  public static long NLESegmentSticker_clone(long a0, NLESegmentSticker a1) {
    return NLEStore.copy(a0, false);
  }

  public static long NLESegmentSticker_dynamicCast(long a0, NLENode a1) {
    return a0 == 0 ? 0 : NLEStore.cast(a0, "NLESegmentSticker");
  }

  public static float NLESegmentSticker_getAlpha(long a0, NLESegmentSticker a1) {
    return NLEStore.f(a0, "Alpha");
  }

  public static long NLESegmentSticker_getAnimation(long a0, NLESegmentSticker a1) {
    return NLEStore.o(a0, "Animation");
  }

  public static String NLESegmentSticker_getEffectInfo(long a0, NLESegmentSticker a1) {
    return NLEStore.s(a0, "EffectInfo");
  }

  public static long NLESegmentSticker_getInfoStringList(long a0, NLESegmentSticker a1) {
    return NLEStore.vec(a0, "InfoStringList", "VecString");
  }

  public static long NLESegmentSticker_getStickerAnimations(long a0, NLESegmentSticker a1) {
    return NLEStore.vec(a0, "StickerAnimation", "VecNLEStyStickerAnim");
  }

  public static boolean NLESegmentSticker_hasAlpha(long a0, NLESegmentSticker a1) {
    return NLEStore.has(a0, "Alpha");
  }

  public static boolean NLESegmentSticker_hasEffectInfo(long a0, NLESegmentSticker a1) {
    return NLEStore.has(a0, "EffectInfo");
  }

  public static boolean NLESegmentSticker_removeStickerAnimation(long a0, NLESegmentSticker a1, long a2, NLEStyStickerAnim a3) {
    return NLEStore.remove(a0, "StickerAnimation", a2);
  }

  public static void NLESegmentSticker_setAlpha(long a0, NLESegmentSticker a1, float a2) {
    NLEStore.set(a0, "Alpha", a2);
  }

  public static void NLESegmentSticker_setAnimation(long a0, NLESegmentSticker a1, long a2, NLEStyStickerAnim a3) {
    NLEStore.so(a0, "Animation", a2);
  }

  public static void NLESegmentSticker_setEffectInfo(long a0, NLESegmentSticker a1, String a2) {
    NLEStore.set(a0, "EffectInfo", a2);
  }

  public static void NLESegmentSticker_setInfoStringList(long a0, NLESegmentSticker a1, long a2, VecString a3) {
    NLEStore.setVec(a0, "InfoStringList", a2);
  }

  public static long NLESegmentSubtitleSticker_SWIGSmartPtrUpcast(long a0) {
    return NLEStore.upcast(a0);
  }

  public static long NLESegmentSubtitleSticker_clone(long a0, NLESegmentSubtitleSticker a1) {
    return NLEStore.copy(a0, false);
  }

  public static long NLESegmentSubtitleSticker_dynamicCast(long a0, NLENode a1) {
    return a0 == 0 ? 0 : NLEStore.cast(a0, "NLESegmentSubtitleSticker");
  }

  public static String NLESegmentSubtitleSticker_getConnectedAudioSlotUUID(long a0, NLESegmentSubtitleSticker a1) {
    return NLEStore.s(a0, "ConnectedAudioSlotUUID");
  }

  public static long NLESegmentSubtitleSticker_getEffectSDKFile(long a0, NLESegmentSubtitleSticker a1) {
    return NLEStore.o(a0, "EffectSDKFile");
  }

  public static long NLESegmentSubtitleSticker_getResource(long a0, NLESegmentSubtitleSticker a1) {
    return NLEStore.resource(a0);
  }

  public static long NLESegmentSubtitleSticker_getSRTFile(long a0, NLESegmentSubtitleSticker a1) {
    return NLEStore.o(a0, "SRTFile");
  }

  public static long NLESegmentSubtitleSticker_getStyle(long a0, NLESegmentSubtitleSticker a1) {
    return NLEStore.o(a0, "Style");
  }

  public static long NLESegmentSubtitleSticker_getTimeClipEnd(long a0, NLESegmentSubtitleSticker a1) {
    return NLEStore.l(a0, "TimeClipEnd");
  }

  public static long NLESegmentSubtitleSticker_getTimeClipStart(long a0, NLESegmentSubtitleSticker a1) {
    return NLEStore.l(a0, "TimeClipStart");
  }

  public static boolean NLESegmentSubtitleSticker_hasConnectedAudioSlotUUID(long a0, NLESegmentSubtitleSticker a1) {
    return NLEStore.has(a0, "ConnectedAudioSlotUUID");
  }

  public static boolean NLESegmentSubtitleSticker_hasTimeClipEnd(long a0, NLESegmentSubtitleSticker a1) {
    return NLEStore.has(a0, "TimeClipEnd");
  }

  public static boolean NLESegmentSubtitleSticker_hasTimeClipStart(long a0, NLESegmentSubtitleSticker a1) {
    return NLEStore.has(a0, "TimeClipStart");
  }

  public static void NLESegmentSubtitleSticker_setConnectedAudioSlotUUID(long a0, NLESegmentSubtitleSticker a1, String a2) {
    NLEStore.set(a0, "ConnectedAudioSlotUUID", a2);
  }

  public static void NLESegmentSubtitleSticker_setEffectSDKFile(long a0, NLESegmentSubtitleSticker a1, long a2, NLEResourceNode a3) {
    NLEStore.so(a0, "EffectSDKFile", a2);
  }

  public static void NLESegmentSubtitleSticker_setSRTFile(long a0, NLESegmentSubtitleSticker a1, long a2, NLEResourceNode a3) {
    NLEStore.so(a0, "SRTFile", a2);
  }

  public static void NLESegmentSubtitleSticker_setStyle(long a0, NLESegmentSubtitleSticker a1, long a2, NLEStyText a3) {
    NLEStore.so(a0, "Style", a2);
  }

  public static void NLESegmentSubtitleSticker_setTimeClipEnd(long a0, NLESegmentSubtitleSticker a1, long a2) {
    NLEStore.set(a0, "TimeClipEnd", a2);
  }

  public static void NLESegmentSubtitleSticker_setTimeClipStart(long a0, NLESegmentSubtitleSticker a1, long a2) {
    NLEStore.set(a0, "TimeClipStart", a2);
  }

  public static long NLESegmentTextSticker_SWIGSmartPtrUpcast(long a0) {
    return NLEStore.upcast(a0);
  }

  public static long NLESegmentTextSticker_clone(long a0, NLESegmentTextSticker a1) {
    return NLEStore.copy(a0, false);
  }

  public static long NLESegmentTextSticker_dynamicCast(long a0, NLENode a1) {
    return a0 == 0 ? 0 : NLEStore.cast(a0, "NLESegmentTextSticker");
  }

  public static String NLESegmentTextSticker_getContent(long a0, NLESegmentTextSticker a1) {
    return NLEStore.s(a0, "Content");
  }

  public static long NLESegmentTextSticker_getStyle(long a0, NLESegmentTextSticker a1) {
    return NLEStore.o(a0, "Style");
  }

  public static int NLESegmentTextSticker_getType(long a0, NLESegmentTextSticker a1) {
    return NLEStore.i(a0, "Type");
  }

  public static boolean NLESegmentTextSticker_hasContent(long a0, NLESegmentTextSticker a1) {
    return NLEStore.has(a0, "Content");
  }

  public static void NLESegmentTextSticker_setContent(long a0, NLESegmentTextSticker a1, String a2) {
    NLEStore.set(a0, "Content", a2);
  }

  public static void NLESegmentTextSticker_setEffectSDKJsonString(long a0, NLESegmentTextSticker a1, String a2) {
    NLEStore.set(a0, "EffectSDKJsonString", a2);
  }

  public static void NLESegmentTextSticker_setStyle(long a0, NLESegmentTextSticker a1, long a2, NLEStyText a3) {
    NLEStore.so(a0, "Style", a2);
  }

  public static String NLESegmentTextSticker_toEffectJson(long a0, NLESegmentTextSticker a1) {
    return NLEStore.store(a0);
  }

  public static long NLESegmentTextTemplate_SWIGSmartPtrUpcast(long a0) {
    return NLEStore.upcast(a0);
  }

  public static void NLESegmentTextTemplate_addFallbackFontList(long a0, NLESegmentTextTemplate a1, long a2, NLEResourceNode a3) {
    NLEStore.add(a0, "FallbackFontList", a2);
  }

  public static void NLESegmentTextTemplate_addFont(long a0, NLESegmentTextTemplate a1, long a2, NLEResourceNode a3) {
    NLEStore.add(a0, "Font", a2);
  }

  public static void NLESegmentTextTemplate_addTextClip(long a0, NLESegmentTextTemplate a1, long a2, NLETextTemplateClip a3) {
    NLEStore.add(a0, "TextClip", a2);
  }

  public static void NLESegmentTextTemplate_clearFallbackFontList(long a0, NLESegmentTextTemplate a1) {
    NLEStore.clear(a0, "FallbackFontList");
  }

  public static void NLESegmentTextTemplate_clearFont(long a0, NLESegmentTextTemplate a1) {
    NLEStore.clear(a0, "Font");
  }

  public static void NLESegmentTextTemplate_clearTextClip(long a0, NLESegmentTextTemplate a1) {
    NLEStore.clear(a0, "TextClip");
  }

  public static long NLESegmentTextTemplate_clone(long a0, NLESegmentTextTemplate a1) {
    return NLEStore.copy(a0, false);
  }

  public static long NLESegmentTextTemplate_dynamicCast(long a0, NLENode a1) {
    return a0 == 0 ? 0 : NLEStore.cast(a0, "NLESegmentTextTemplate");
  }

  public static long NLESegmentTextTemplate_getEffectSDKFile(long a0, NLESegmentTextTemplate a1) {
    return NLEStore.o(a0, "EffectSDKFile");
  }

  public static long NLESegmentTextTemplate_getFallbackFontLists(long a0, NLESegmentTextTemplate a1) {
    return NLEStore.vec(a0, "FallbackFontList", "VecNLEResourceNodeSPtr");
  }

  public static long NLESegmentTextTemplate_getFonts(long a0, NLESegmentTextTemplate a1) {
    return NLEStore.vec(a0, "Font", "VecNLEResourceNodeSPtr");
  }

  public static long NLESegmentTextTemplate_getResource(long a0, NLESegmentTextTemplate a1) {
    return NLEStore.resource(a0);
  }

  public static long NLESegmentTextTemplate_getTextClips(long a0, NLESegmentTextTemplate a1) {
    return NLEStore.vec(a0, "TextClip", "VecNLETextTemplateClipSPtr");
  }

  public static int NLESegmentTextTemplate_getType(long a0, NLESegmentTextTemplate a1) {
    return NLEStore.i(a0, "Type");
  }

  public static boolean NLESegmentTextTemplate_removeFallbackFontList(long a0, NLESegmentTextTemplate a1, long a2, NLEResourceNode a3) {
    return NLEStore.remove(a0, "FallbackFontList", a2);
  }

  public static boolean NLESegmentTextTemplate_removeFont(long a0, NLESegmentTextTemplate a1, long a2, NLEResourceNode a3) {
    return NLEStore.remove(a0, "Font", a2);
  }

  public static boolean NLESegmentTextTemplate_removeTextClip(long a0, NLESegmentTextTemplate a1, long a2, NLETextTemplateClip a3) {
    return NLEStore.remove(a0, "TextClip", a2);
  }

  public static void NLESegmentTextTemplate_setEffectSDKFile(long a0, NLESegmentTextTemplate a1, long a2, NLEResourceNode a3) {
    NLEStore.so(a0, "EffectSDKFile", a2);
  }

  public static long NLESegmentTimeEffect_SWIGSmartPtrUpcast(long a0) {
    return NLEStore.upcast(a0);
  }

  public static long NLESegmentTimeEffect_clone(long a0, NLESegmentTimeEffect a1) {
    return NLEStore.copy(a0, false);
  }

  public static long NLESegmentTimeEffect_dynamicCast(long a0, NLENode a1) {
    return a0 == 0 ? 0 : NLEStore.cast(a0, "NLESegmentTimeEffect");
  }

  public static long NLESegmentTimeEffect_getTimeEffectType(long a0, NLESegmentTimeEffect a1) {
    return NLEStore.l(a0, "TimeEffectType");
  }

  public static int NLESegmentTimeEffect_getType(long a0, NLESegmentTimeEffect a1) {
    return NLEStore.i(a0, "Type");
  }

  public static boolean NLESegmentTimeEffect_hasTimeEffectType(long a0, NLESegmentTimeEffect a1) {
    return NLEStore.has(a0, "TimeEffectType");
  }

  public static void NLESegmentTimeEffect_setTimeEffectType(long a0, NLESegmentTimeEffect a1, long a2) {
    NLEStore.set(a0, "TimeEffectType", a2);
  }

  public static long NLESegmentTransition_SWIGSmartPtrUpcast(long a0) {
    return NLEStore.upcast(a0);
  }

  public static long NLESegmentTransition_dynamicCast(long a0, NLENode a1) {
    return a0 == 0 ? 0 : NLEStore.cast(a0, "NLESegmentTransition");
  }

  public static long NLESegmentTransition_getEffectSDKTransition(long a0, NLESegmentTransition a1) {
    return NLEStore.o(a0, "EffectSDKTransition");
  }

  public static boolean NLESegmentTransition_getOverlap(long a0, NLESegmentTransition a1) {
    return NLEStore.b(a0, "Overlap");
  }

  public static long NLESegmentTransition_getTransitionDuration(long a0, NLESegmentTransition a1) {
    return NLEStore.l(a0, "TransitionDuration");
  }

  public static boolean NLESegmentTransition_hasOverlap(long a0, NLESegmentTransition a1) {
    return NLEStore.has(a0, "Overlap");
  }

  public static boolean NLESegmentTransition_hasTransitionDuration(long a0, NLESegmentTransition a1) {
    return NLEStore.has(a0, "TransitionDuration");
  }

  public static void NLESegmentTransition_setEffectSDKTransition(long a0, NLESegmentTransition a1, long a2, NLEResourceNode a3) {
    NLEStore.so(a0, "EffectSDKTransition", a2);
  }

  public static void NLESegmentTransition_setOverlap(long a0, NLESegmentTransition a1, boolean a2) {
    NLEStore.set(a0, "Overlap", a2);
  }

  public static void NLESegmentTransition_setTransitionDuration(long a0, NLESegmentTransition a1, long a2) {
    NLEStore.set(a0, "TransitionDuration", a2);
  }

  public static long NLESegmentVideoAnimation_SWIGSmartPtrUpcast(long a0) {
    return NLEStore.upcast(a0);
  }

  public static long NLESegmentVideoAnimation_dynamicCast(long a0, NLENode a1) {
    return a0 == 0 ? 0 : NLEStore.cast(a0, "NLESegmentVideoAnimation");
  }

  public static long NLESegmentVideoAnimation_getAnimationDuration(long a0, NLESegmentVideoAnimation a1) {
    return NLEStore.l(a0, "AnimationDuration");
  }

  public static long NLESegmentVideoAnimation_getEffectSDKVideoAnimation(long a0, NLESegmentVideoAnimation a1) {
    return NLEStore.o(a0, "EffectSDKVideoAnimation");
  }

  public static boolean NLESegmentVideoAnimation_hasAnimationDuration(long a0, NLESegmentVideoAnimation a1) {
    return NLEStore.has(a0, "AnimationDuration");
  }

  public static void NLESegmentVideoAnimation_setAnimationDuration(long a0, NLESegmentVideoAnimation a1, long a2) {
    NLEStore.set(a0, "AnimationDuration", a2);
  }

  public static void NLESegmentVideoAnimation_setEffectSDKVideoAnimation(long a0, NLESegmentVideoAnimation a1, long a2, NLEResourceNode a3) {
    NLEStore.so(a0, "EffectSDKVideoAnimation", a2);
  }

  public static long NLESegmentVideo_SWIGSmartPtrUpcast(long a0) {
    return NLEStore.upcast(a0);
  }

  public static long NLESegmentVideo_dynamicCast(long a0, NLENode a1) {
    return a0 == 0 ? 0 : NLEStore.cast(a0, "NLESegmentVideo");
  }

  public static long NLESegmentVideo_getAVFile(long a0, NLESegmentVideo a1) {
    return NLEStore.o(a0, "AVFile");
  }

  public static float NLESegmentVideo_getAlpha(long a0, NLESegmentVideo a1) {
    return NLEStore.f(a0, "Alpha");
  }

  public static long NLESegmentVideo_getBlendFile(long a0, NLESegmentVideo a1) {
    return NLEStore.o(a0, "BlendFile");
  }

  public static float NLESegmentVideo_getBrightness(long a0, NLESegmentVideo a1) {
    return NLEStore.f(a0, "Brightness");
  }

  public static long NLESegmentVideo_getCanvasStyle(long a0, NLESegmentVideo a1) {
    return NLEStore.o(a0, "CanvasStyle");
  }

  public static long NLESegmentVideo_getClip(long a0, NLESegmentVideo a1) {
    return NLEStore.o(a0, "Clip");
  }

  public static long NLESegmentVideo_getCrop(long a0, NLESegmentVideo a1) {
    return NLEStore.o(a0, "Crop");
  }

  public static long NLESegmentVideo_getReversedAVFile(long a0, NLESegmentVideo a1) {
    return NLEStore.o(a0, "ReversedAVFile");
  }

  public static boolean NLESegmentVideo_getRewind(long a0, NLESegmentVideo a1) {
    return NLEStore.b(a0, "Rewind");
  }

  public static boolean NLESegmentVideo_hasAlpha(long a0, NLESegmentVideo a1) {
    return NLEStore.has(a0, "Alpha");
  }

  public static boolean NLESegmentVideo_hasBrightness(long a0, NLESegmentVideo a1) {
    return NLEStore.has(a0, "Brightness");
  }

  public static boolean NLESegmentVideo_hasRewind(long a0, NLESegmentVideo a1) {
    return NLEStore.has(a0, "Rewind");
  }

  public static void NLESegmentVideo_setAVFile(long a0, NLESegmentVideo a1, long a2, NLEResourceAV a3) {
    NLEStore.so(a0, "AVFile", a2);
  }

  public static void NLESegmentVideo_setAlpha(long a0, NLESegmentVideo a1, float a2) {
    NLEStore.set(a0, "Alpha", a2);
  }

  public static void NLESegmentVideo_setBlendFile(long a0, NLESegmentVideo a1, long a2, NLEResourceNode a3) {
    NLEStore.so(a0, "BlendFile", a2);
  }

  public static void NLESegmentVideo_setBrightness(long a0, NLESegmentVideo a1, float a2) {
    NLEStore.set(a0, "Brightness", a2);
  }

  public static void NLESegmentVideo_setCanvasStyle(long a0, NLESegmentVideo a1, long a2, NLEStyCanvas a3) {
    NLEStore.so(a0, "CanvasStyle", a2);
  }

  public static void NLESegmentVideo_setClip(long a0, NLESegmentVideo a1, long a2, NLEStyClip a3) {
    NLEStore.so(a0, "Clip", a2);
  }

  public static void NLESegmentVideo_setCrop(long a0, NLESegmentVideo a1, long a2, NLEStyCrop a3) {
    NLEStore.so(a0, "Crop", a2);
  }

  public static void NLESegmentVideo_setReversedAVFile(long a0, NLESegmentVideo a1, long a2, NLEResourceAV a3) {
    NLEStore.so(a0, "ReversedAVFile", a2);
  }

  public static void NLESegmentVideo_setRewind(long a0, NLESegmentVideo a1, boolean a2) {
    NLEStore.set(a0, "Rewind", a2);
  }

  public static long NLESegment_SWIGSmartPtrUpcast(long a0) {
    return NLEStore.upcast(a0);
  }

  public static long NLESegment_dynamicCast(long a0, NLENode a1) {
    return a0 == 0 ? 0 : NLEStore.cast(a0, "NLESegment");
  }

  public static long NLESegment_getDuration(long a0, NLESegment a1) {
    return NLEStore.segmentDuration(NLEStore.obj(a0));
  }

  public static long NLESegment_getResource(long a0, NLESegment a1) {
    return NLEStore.resource(a0);
  }

  public static int NLESegment_getType(long a0, NLESegment a1) {
    return NLEStore.resType(NLEStore.obj(a0));
  }

  public static long NLEStringFloatPair_SWIGSmartPtrUpcast(long a0) {
    return NLEStore.upcast(a0);
  }

  public static long NLEStringFloatPair_clone(long a0, NLEStringFloatPair a1) {
    return NLEStore.copy(a0, false);
  }

  public static long NLEStringFloatPair_dynamicCast(long a0, NLENode a1) {
    return a0 == 0 ? 0 : NLEStore.cast(a0, "NLEStringFloatPair");
  }

  public static String NLEStringFloatPair_getFirst(long a0, NLEStringFloatPair a1) {
    return NLEStore.s(a0, "First");
  }

  public static float NLEStringFloatPair_getSecond(long a0, NLEStringFloatPair a1) {
    return NLEStore.f(a0, "Second");
  }

  public static boolean NLEStringFloatPair_hasFirst(long a0, NLEStringFloatPair a1) {
    return NLEStore.has(a0, "First");
  }

  public static boolean NLEStringFloatPair_hasSecond(long a0, NLEStringFloatPair a1) {
    return NLEStore.has(a0, "Second");
  }

  public static void NLEStringFloatPair_setFirst(long a0, NLEStringFloatPair a1, String a2) {
    NLEStore.set(a0, "First", a2);
  }

  public static void NLEStringFloatPair_setSecond(long a0, NLEStringFloatPair a1, float a2) {
    NLEStore.set(a0, "Second", a2);
  }

  public static long NLEStyCanvas_SWIGSmartPtrUpcast(long a0) {
    return NLEStore.upcast(a0);
  }

  public static long NLEStyCanvas_clone(long a0, NLEStyCanvas a1) {
    return NLEStore.copy(a0, false);
  }

  public static long NLEStyCanvas_dynamicCast(long a0, NLENode a1) {
    return a0 == 0 ? 0 : NLEStore.cast(a0, "NLEStyCanvas");
  }

  public static boolean NLEStyCanvas_getAntialiasing(long a0, NLEStyCanvas a1) {
    return NLEStore.b(a0, "Antialiasing");
  }

  public static float NLEStyCanvas_getBlurRadius(long a0, NLEStyCanvas a1) {
    return NLEStore.f(a0, "BlurRadius");
  }

  public static long NLEStyCanvas_getBorderColor(long a0, NLEStyCanvas a1) {
    return NLEStore.l(a0, "BorderColor");
  }

  public static long NLEStyCanvas_getBorderWidth(long a0, NLEStyCanvas a1) {
    return NLEStore.l(a0, "BorderWidth");
  }

  public static long NLEStyCanvas_getColor(long a0, NLEStyCanvas a1) {
    return NLEStore.l(a0, "Color");
  }

  public static long NLEStyCanvas_getEndColor(long a0, NLEStyCanvas a1) {
    return NLEStore.l(a0, "EndColor");
  }

  public static long NLEStyCanvas_getImage(long a0, NLEStyCanvas a1) {
    return NLEStore.o(a0, "Image");
  }

  public static long NLEStyCanvas_getStartColor(long a0, NLEStyCanvas a1) {
    return NLEStore.l(a0, "StartColor");
  }

  public static int NLEStyCanvas_getType(long a0, NLEStyCanvas a1) {
    return NLEStore.i(a0, "Type");
  }

  public static boolean NLEStyCanvas_hasAntialiasing(long a0, NLEStyCanvas a1) {
    return NLEStore.has(a0, "Antialiasing");
  }

  public static boolean NLEStyCanvas_hasBlurRadius(long a0, NLEStyCanvas a1) {
    return NLEStore.has(a0, "BlurRadius");
  }

  public static boolean NLEStyCanvas_hasBorderColor(long a0, NLEStyCanvas a1) {
    return NLEStore.has(a0, "BorderColor");
  }

  public static boolean NLEStyCanvas_hasBorderWidth(long a0, NLEStyCanvas a1) {
    return NLEStore.has(a0, "BorderWidth");
  }

  public static boolean NLEStyCanvas_hasColor(long a0, NLEStyCanvas a1) {
    return NLEStore.has(a0, "Color");
  }

  public static boolean NLEStyCanvas_hasEndColor(long a0, NLEStyCanvas a1) {
    return NLEStore.has(a0, "EndColor");
  }

  public static boolean NLEStyCanvas_hasStartColor(long a0, NLEStyCanvas a1) {
    return NLEStore.has(a0, "StartColor");
  }

  public static boolean NLEStyCanvas_hasType(long a0, NLEStyCanvas a1) {
    return NLEStore.has(a0, "Type");
  }

  public static void NLEStyCanvas_setAntialiasing(long a0, NLEStyCanvas a1, boolean a2) {
    NLEStore.set(a0, "Antialiasing", a2);
  }

  public static void NLEStyCanvas_setBlurRadius(long a0, NLEStyCanvas a1, float a2) {
    NLEStore.set(a0, "BlurRadius", a2);
  }

  public static void NLEStyCanvas_setBorderColor(long a0, NLEStyCanvas a1, long a2) {
    NLEStore.set(a0, "BorderColor", a2);
  }

  public static void NLEStyCanvas_setBorderWidth(long a0, NLEStyCanvas a1, long a2) {
    NLEStore.set(a0, "BorderWidth", a2);
  }

  public static void NLEStyCanvas_setColor(long a0, NLEStyCanvas a1, long a2) {
    NLEStore.set(a0, "Color", a2);
  }

  public static void NLEStyCanvas_setEndColor(long a0, NLEStyCanvas a1, long a2) {
    NLEStore.set(a0, "EndColor", a2);
  }

  public static void NLEStyCanvas_setImage(long a0, NLEStyCanvas a1, long a2, NLEResourceNode a3) {
    NLEStore.so(a0, "Image", a2);
  }

  public static void NLEStyCanvas_setStartColor(long a0, NLEStyCanvas a1, long a2) {
    NLEStore.set(a0, "StartColor", a2);
  }

  public static void NLEStyCanvas_setType(long a0, NLEStyCanvas a1, int a2) {
    NLEStore.set(a0, "Type", a2);
  }

  public static long NLEStyClip_SWIGSmartPtrUpcast(long a0) {
    return NLEStore.upcast(a0);
  }

  public static long NLEStyClip_clone(long a0, NLEStyClip a1) {
    return NLEStore.copy(a0, false);
  }

  public static long NLEStyClip_dynamicCast(long a0, NLENode a1) {
    return a0 == 0 ? 0 : NLEStore.cast(a0, "NLEStyClip");
  }

  public static long NLEStyClip_getLeftLower(long a0, NLEStyClip a1) {
    return NLEStore.o(a0, "LeftLower");
  }

  public static long NLEStyClip_getLeftUpper(long a0, NLEStyClip a1) {
    return NLEStore.o(a0, "LeftUpper");
  }

  public static long NLEStyClip_getRightLower(long a0, NLEStyClip a1) {
    return NLEStore.o(a0, "RightLower");
  }

  public static long NLEStyClip_getRightUpper(long a0, NLEStyClip a1) {
    return NLEStore.o(a0, "RightUpper");
  }

  public static void NLEStyClip_setLeftLower(long a0, NLEStyClip a1, long a2, NLEPoint a3) {
    NLEStore.so(a0, "LeftLower", a2);
  }

  public static void NLEStyClip_setLeftUpper(long a0, NLEStyClip a1, long a2, NLEPoint a3) {
    NLEStore.so(a0, "LeftUpper", a2);
  }

  public static void NLEStyClip_setRightLower(long a0, NLEStyClip a1, long a2, NLEPoint a3) {
    NLEStore.so(a0, "RightLower", a2);
  }

  public static void NLEStyClip_setRightUpper(long a0, NLEStyClip a1, long a2, NLEPoint a3) {
    NLEStore.so(a0, "RightUpper", a2);
  }

  public static long NLEStyClip_toCrop(long a0, NLEStyClip a1) {
    long c = NLEStore.create("NLEStyCrop");
    String[] k = {"LeftLower", "LeftUpper", "RightLower", "RightUpper"};
    for (String x : k) {
      long pt = NLEStore.o(a0, x);
      if (pt != 0) {
        NLEStore.set(c, "X" + x, NLEStore.f(pt, "X"));
        NLEStore.set(c, "Y" + x, NLEStore.f(pt, "Y"));
        NLEStore.delete(pt);
      }
    }
    return c;
  }

  public static long NLEStyCrop_SWIGSmartPtrUpcast(long a0) {
    return NLEStore.upcast(a0);
  }

  public static long NLEStyCrop_clone(long a0, NLEStyCrop a1) {
    return NLEStore.copy(a0, false);
  }

  public static long NLEStyCrop_dynamicCast(long a0, NLENode a1) {
    return a0 == 0 ? 0 : NLEStore.cast(a0, "NLEStyCrop");
  }

  public static float NLEStyCrop_getXLeft(long a0, NLEStyCrop a1) {
    return NLEStore.f(a0, "XLeft");
  }

  public static float NLEStyCrop_getXLeftLower(long a0, NLEStyCrop a1) {
    return NLEStore.f(a0, "XLeftLower");
  }

  public static float NLEStyCrop_getXLeftUpper(long a0, NLEStyCrop a1) {
    return NLEStore.f(a0, "XLeftUpper");
  }

  public static float NLEStyCrop_getXRight(long a0, NLEStyCrop a1) {
    return NLEStore.f(a0, "XRight");
  }

  public static float NLEStyCrop_getXRightLower(long a0, NLEStyCrop a1) {
    return NLEStore.f(a0, "XRightLower");
  }

  public static float NLEStyCrop_getXRightUpper(long a0, NLEStyCrop a1) {
    return NLEStore.f(a0, "XRightUpper");
  }

  public static float NLEStyCrop_getYLeftLower(long a0, NLEStyCrop a1) {
    return NLEStore.f(a0, "YLeftLower");
  }

  public static float NLEStyCrop_getYLeftUpper(long a0, NLEStyCrop a1) {
    return NLEStore.f(a0, "YLeftUpper");
  }

  public static float NLEStyCrop_getYLower(long a0, NLEStyCrop a1) {
    return NLEStore.f(a0, "YLower");
  }

  public static float NLEStyCrop_getYRightLower(long a0, NLEStyCrop a1) {
    return NLEStore.f(a0, "YRightLower");
  }

  public static float NLEStyCrop_getYRightUpper(long a0, NLEStyCrop a1) {
    return NLEStore.f(a0, "YRightUpper");
  }

  public static float NLEStyCrop_getYUpper(long a0, NLEStyCrop a1) {
    return NLEStore.f(a0, "YUpper");
  }

  public static boolean NLEStyCrop_hasXLeft(long a0, NLEStyCrop a1) {
    return NLEStore.has(a0, "XLeft");
  }

  public static boolean NLEStyCrop_hasXLeftLower(long a0, NLEStyCrop a1) {
    return NLEStore.has(a0, "XLeftLower");
  }

  public static boolean NLEStyCrop_hasXRight(long a0, NLEStyCrop a1) {
    return NLEStore.has(a0, "XRight");
  }

  public static boolean NLEStyCrop_hasXRightUpper(long a0, NLEStyCrop a1) {
    return NLEStore.has(a0, "XRightUpper");
  }

  public static boolean NLEStyCrop_hasYLeftLower(long a0, NLEStyCrop a1) {
    return NLEStore.has(a0, "YLeftLower");
  }

  public static boolean NLEStyCrop_hasYLower(long a0, NLEStyCrop a1) {
    return NLEStore.has(a0, "YLower");
  }

  public static boolean NLEStyCrop_hasYRightUpper(long a0, NLEStyCrop a1) {
    return NLEStore.has(a0, "YRightUpper");
  }

  public static boolean NLEStyCrop_hasYUpper(long a0, NLEStyCrop a1) {
    return NLEStore.has(a0, "YUpper");
  }

  public static void NLEStyCrop_setXLeft(long a0, NLEStyCrop a1, float a2) {
    NLEStore.set(a0, "XLeft", a2);
  }

  public static void NLEStyCrop_setXLeftLower(long a0, NLEStyCrop a1, float a2) {
    NLEStore.set(a0, "XLeftLower", a2);
  }

  public static void NLEStyCrop_setXLeftUpper(long a0, NLEStyCrop a1, float a2) {
    NLEStore.set(a0, "XLeftUpper", a2);
  }

  public static void NLEStyCrop_setXRight(long a0, NLEStyCrop a1, float a2) {
    NLEStore.set(a0, "XRight", a2);
  }

  public static void NLEStyCrop_setXRightLower(long a0, NLEStyCrop a1, float a2) {
    NLEStore.set(a0, "XRightLower", a2);
  }

  public static void NLEStyCrop_setXRightUpper(long a0, NLEStyCrop a1, float a2) {
    NLEStore.set(a0, "XRightUpper", a2);
  }

  public static void NLEStyCrop_setYLeftLower(long a0, NLEStyCrop a1, float a2) {
    NLEStore.set(a0, "YLeftLower", a2);
  }

  public static void NLEStyCrop_setYLeftUpper(long a0, NLEStyCrop a1, float a2) {
    NLEStore.set(a0, "YLeftUpper", a2);
  }

  public static void NLEStyCrop_setYLower(long a0, NLEStyCrop a1, float a2) {
    NLEStore.set(a0, "YLower", a2);
  }

  public static void NLEStyCrop_setYRightLower(long a0, NLEStyCrop a1, float a2) {
    NLEStore.set(a0, "YRightLower", a2);
  }

  public static void NLEStyCrop_setYRightUpper(long a0, NLEStyCrop a1, float a2) {
    NLEStore.set(a0, "YRightUpper", a2);
  }

  public static void NLEStyCrop_setYUpper(long a0, NLEStyCrop a1, float a2) {
    NLEStore.set(a0, "YUpper", a2);
  }

  public static long NLEStyStickerAnim_SWIGSmartPtrUpcast(long a0) {
    return NLEStore.upcast(a0);
  }

  public static long NLEStyStickerAnim_dynamicCast(long a0, NLENode a1) {
    return a0 == 0 ? 0 : NLEStore.cast(a0, "NLEStyStickerAnim");
  }

  public static long NLEStyStickerAnim_getInAnim(long a0, NLEStyStickerAnim a1) {
    return NLEStore.o(a0, "InAnim");
  }

  public static long NLEStyStickerAnim_getInDuration(long a0, NLEStyStickerAnim a1) {
    return NLEStore.l(a0, "InDuration");
  }

  public static boolean NLEStyStickerAnim_getLoop(long a0, NLEStyStickerAnim a1) {
    return NLEStore.b(a0, "Loop");
  }

  public static long NLEStyStickerAnim_getOutAnim(long a0, NLEStyStickerAnim a1) {
    return NLEStore.o(a0, "OutAnim");
  }

  public static long NLEStyStickerAnim_getOutDuration(long a0, NLEStyStickerAnim a1) {
    return NLEStore.l(a0, "OutDuration");
  }

  public static boolean NLEStyStickerAnim_hasInDuration(long a0, NLEStyStickerAnim a1) {
    return NLEStore.has(a0, "InDuration");
  }

  public static boolean NLEStyStickerAnim_hasLoop(long a0, NLEStyStickerAnim a1) {
    return NLEStore.has(a0, "Loop");
  }

  public static boolean NLEStyStickerAnim_hasOutDuration(long a0, NLEStyStickerAnim a1) {
    return NLEStore.has(a0, "OutDuration");
  }

  public static void NLEStyStickerAnim_setInAnim(long a0, NLEStyStickerAnim a1, long a2, NLEResourceNode a3) {
    NLEStore.so(a0, "InAnim", a2);
  }

  public static void NLEStyStickerAnim_setInDuration(long a0, NLEStyStickerAnim a1, long a2) {
    NLEStore.set(a0, "InDuration", a2);
  }

  public static void NLEStyStickerAnim_setLoop(long a0, NLEStyStickerAnim a1, boolean a2) {
    NLEStore.set(a0, "Loop", a2);
  }

  public static void NLEStyStickerAnim_setOutAnim(long a0, NLEStyStickerAnim a1, long a2, NLEResourceNode a3) {
    NLEStore.so(a0, "OutAnim", a2);
  }

  public static void NLEStyStickerAnim_setOutDuration(long a0, NLEStyStickerAnim a1, long a2) {
    NLEStore.set(a0, "OutDuration", a2);
  }

  public static long NLEStyText_ARGB2RGBA(long a0) {
    java.util.List<Object> l = java.util.Arrays.asList(((a0 >> 16) & 0xff) / 255f, ((a0 >> 8) & 0xff) / 255f, (a0 & 0xff) / 255f, ((a0 >> 24) & 0xff) / 255f);
    return NLEStore.vec("VecFloat", l);
  }

  public static long NLEStyText_RGBA2ARGB(long a0, VecFloat a1) {
    java.util.List<Object> c = NLEStore.items(a0);
    return NLEStore.argb(c);
  }

  public static long NLEStyText_SWIGSmartPtrUpcast(long a0) {
    return NLEStore.upcast(a0);
  }

  public static void NLEStyText_addFallbackFontList(long a0, NLEStyText a1, long a2, NLEResourceNode a3) {
    NLEStore.add(a0, "FallbackFontList", a2);
  }

  public static String NLEStyText_argb2hex(long a0) {
    return String.format("#%08X", a0);
  }

  public static void NLEStyText_clearFallbackFontList(long a0, NLEStyText a1) {
    NLEStore.clear(a0, "FallbackFontList");
  }

  public static long NLEStyText_clone(long a0, NLEStyText a1) {
    return NLEStore.copy(a0, false);
  }

  public static long NLEStyText_dynamicCast(long a0, NLENode a1) {
    return a0 == 0 ? 0 : NLEStore.cast(a0, "NLEStyText");
  }

  public static int NLEStyText_getAlignType(long a0, NLEStyText a1) {
    return NLEStore.i(a0, "AlignType");
  }

  public static boolean NLEStyText_getBackground(long a0, NLEStyText a1) {
    return NLEStore.b(a0, "Background");
  }

  public static long NLEStyText_getBackgroundColor(long a0, NLEStyText a1) {
    return NLEStore.l(a0, "BackgroundColor");
  }

  public static long NLEStyText_getBackgroundColorVector(long a0, NLEStyText a1) {
    return NLEStore.vec(a0, "BackgroundColorVector", "VecFloat");
  }

  public static float NLEStyText_getBackgroundHeight(long a0, NLEStyText a1) {
    return NLEStore.f(a0, "BackgroundHeight");
  }

  public static float NLEStyText_getBackgroundHorizontalOffset(long a0, NLEStyText a1) {
    return NLEStore.f(a0, "BackgroundHorizontalOffset");
  }

  public static boolean NLEStyText_getBackgroundRoundCorner(long a0, NLEStyText a1) {
    return NLEStore.b(a0, "BackgroundRoundCorner");
  }

  public static float NLEStyText_getBackgroundRoundRadius(long a0, NLEStyText a1) {
    return NLEStore.f(a0, "BackgroundRoundRadius");
  }

  public static float NLEStyText_getBackgroundRoundRadiusScale(long a0, NLEStyText a1) {
    return NLEStore.f(a0, "BackgroundRoundRadiusScale");
  }

  public static float NLEStyText_getBackgroundVerticalOffset(long a0, NLEStyText a1) {
    return NLEStore.f(a0, "BackgroundVerticalOffset");
  }

  public static float NLEStyText_getBackgroundWidth(long a0, NLEStyText a1) {
    return NLEStore.f(a0, "BackgroundWidth");
  }

  public static boolean NLEStyText_getBold(long a0, NLEStyText a1) {
    return NLEStore.b(a0, "Bold");
  }

  public static float NLEStyText_getBoldWidth(long a0, NLEStyText a1) {
    return NLEStore.f(a0, "BoldWidth");
  }

  public static float NLEStyText_getCharSpacing(long a0, NLEStyText a1) {
    return NLEStore.f(a0, "CharSpacing");
  }

  public static long NLEStyText_getFallbackFont(long a0, NLEStyText a1) {
    return NLEStore.o(a0, "FallbackFont");
  }

  public static long NLEStyText_getFallbackFontLists(long a0, NLEStyText a1) {
    return NLEStore.vec(a0, "FallbackFontList", "VecNLEResourceNodeSPtr");
  }

  public static long NLEStyText_getFlower(long a0, NLEStyText a1) {
    return NLEStore.o(a0, "Flower");
  }

  public static long NLEStyText_getFont(long a0, NLEStyText a1) {
    return NLEStore.o(a0, "Font");
  }

  public static long NLEStyText_getFontSize(long a0, NLEStyText a1) {
    return NLEStore.l(a0, "FontSize");
  }

  public static float NLEStyText_getInnerPadding(long a0, NLEStyText a1) {
    return NLEStore.f(a0, "InnerPadding");
  }

  public static long NLEStyText_getItalicDegree(long a0, NLEStyText a1) {
    return NLEStore.l(a0, "ItalicDegree");
  }

  public static long NLEStyText_getKTVColor(long a0, NLEStyText a1) {
    return NLEStore.l(a0, "KTVColor");
  }

  public static long NLEStyText_getKTVColorVector(long a0, NLEStyText a1) {
    return NLEStore.vec(a0, "KTVColorVector", "VecFloat");
  }

  public static long NLEStyText_getKTVOutlineColor(long a0, NLEStyText a1) {
    return NLEStore.l(a0, "KTVOutlineColor");
  }

  public static long NLEStyText_getKTVOutlineColorVector(long a0, NLEStyText a1) {
    return NLEStore.vec(a0, "KTVOutlineColorVector", "VecFloat");
  }

  public static long NLEStyText_getKTVShadowColor(long a0, NLEStyText a1) {
    return NLEStore.l(a0, "KTVShadowColor");
  }

  public static long NLEStyText_getKTVShadowColorVector(long a0, NLEStyText a1) {
    return NLEStore.vec(a0, "KTVShadowColorVector", "VecFloat");
  }

  public static float NLEStyText_getLineGap(long a0, NLEStyText a1) {
    return NLEStore.f(a0, "LineGap");
  }

  public static float NLEStyText_getLineMaxWidth(long a0, NLEStyText a1) {
    return NLEStore.f(a0, "LineMaxWidth");
  }

  public static boolean NLEStyText_getOneLineTruncated(long a0, NLEStyText a1) {
    return NLEStore.b(a0, "OneLineTruncated");
  }

  public static boolean NLEStyText_getOutline(long a0, NLEStyText a1) {
    return NLEStore.b(a0, "Outline");
  }

  public static long NLEStyText_getOutlineColor(long a0, NLEStyText a1) {
    return NLEStore.l(a0, "OutlineColor");
  }

  public static long NLEStyText_getOutlineColorVector(long a0, NLEStyText a1) {
    return NLEStore.vec(a0, "OutlineColorVector", "VecFloat");
  }

  public static float NLEStyText_getOutlineWidth(long a0, NLEStyText a1) {
    return NLEStore.f(a0, "OutlineWidth");
  }

  public static boolean NLEStyText_getShadow(long a0, NLEStyText a1) {
    return NLEStore.b(a0, "Shadow");
  }

  public static long NLEStyText_getShadowColor(long a0, NLEStyText a1) {
    return NLEStore.l(a0, "ShadowColor");
  }

  public static long NLEStyText_getShadowColorVector(long a0, NLEStyText a1) {
    return NLEStore.vec(a0, "ShadowColorVector", "VecFloat");
  }

  public static float NLEStyText_getShadowOffsetX(long a0, NLEStyText a1) {
    return NLEStore.f(a0, "ShadowOffsetX");
  }

  public static float NLEStyText_getShadowOffsetY(long a0, NLEStyText a1) {
    return NLEStore.f(a0, "ShadowOffsetY");
  }

  public static float NLEStyText_getShadowSmoothing(long a0, NLEStyText a1) {
    return NLEStore.f(a0, "ShadowSmoothing");
  }

  public static long NLEStyText_getShape(long a0, NLEStyText a1) {
    return NLEStore.o(a0, "Shape");
  }

  public static boolean NLEStyText_getShapeFlipX(long a0, NLEStyText a1) {
    return NLEStore.b(a0, "ShapeFlipX");
  }

  public static boolean NLEStyText_getShapeFlipY(long a0, NLEStyText a1) {
    return NLEStore.b(a0, "ShapeFlipY");
  }

  public static long NLEStyText_getTextColor(long a0, NLEStyText a1) {
    return NLEStore.l(a0, "TextColor");
  }

  public static long NLEStyText_getTextColorVector(long a0, NLEStyText a1) {
    return NLEStore.vec(a0, "TextColorVector", "VecFloat");
  }

  public static String NLEStyText_getTruncatedPostfix(long a0, NLEStyText a1) {
    return NLEStore.s(a0, "TruncatedPostfix");
  }

  public static int NLEStyText_getTypeSettingKind(long a0, NLEStyText a1) {
    return NLEStore.i(a0, "TypeSettingKind");
  }

  public static boolean NLEStyText_getUnderline(long a0, NLEStyText a1) {
    return NLEStore.b(a0, "Underline");
  }

  public static float NLEStyText_getUnderlineOffset(long a0, NLEStyText a1) {
    return NLEStore.f(a0, "UnderlineOffset");
  }

  public static float NLEStyText_getUnderlineWidth(long a0, NLEStyText a1) {
    return NLEStore.f(a0, "UnderlineWidth");
  }

  public static boolean NLEStyText_getUseFlowerDefaultColor(long a0, NLEStyText a1) {
    return NLEStore.b(a0, "UseFlowerDefaultColor");
  }

  public static long NLEStyText_getUseFlowerDefaultColorVector(long a0, NLEStyText a1) {
    return NLEStore.vec(a0, "UseFlowerDefaultColorVector", "VecFloat");
  }

  public static boolean NLEStyText_hasAlignType(long a0, NLEStyText a1) {
    return NLEStore.has(a0, "AlignType");
  }

  public static boolean NLEStyText_hasBackground(long a0, NLEStyText a1) {
    return NLEStore.has(a0, "Background");
  }

  public static boolean NLEStyText_hasBackgroundColor(long a0, NLEStyText a1) {
    return NLEStore.has(a0, "BackgroundColor");
  }

  public static boolean NLEStyText_hasBackgroundHeight(long a0, NLEStyText a1) {
    return NLEStore.has(a0, "BackgroundHeight");
  }

  public static boolean NLEStyText_hasBackgroundHorizontalOffset(long a0, NLEStyText a1) {
    return NLEStore.has(a0, "BackgroundHorizontalOffset");
  }

  public static boolean NLEStyText_hasBackgroundRoundCorner(long a0, NLEStyText a1) {
    return NLEStore.has(a0, "BackgroundRoundCorner");
  }

  public static boolean NLEStyText_hasBackgroundRoundRadius(long a0, NLEStyText a1) {
    return NLEStore.has(a0, "BackgroundRoundRadius");
  }

  public static boolean NLEStyText_hasBackgroundRoundRadiusScale(long a0, NLEStyText a1) {
    return NLEStore.has(a0, "BackgroundRoundRadiusScale");
  }

  public static boolean NLEStyText_hasBackgroundVerticalOffset(long a0, NLEStyText a1) {
    return NLEStore.has(a0, "BackgroundVerticalOffset");
  }

  public static boolean NLEStyText_hasBackgroundWidth(long a0, NLEStyText a1) {
    return NLEStore.has(a0, "BackgroundWidth");
  }

  public static boolean NLEStyText_hasBold(long a0, NLEStyText a1) {
    return NLEStore.has(a0, "Bold");
  }

  public static boolean NLEStyText_hasBoldWidth(long a0, NLEStyText a1) {
    return NLEStore.has(a0, "BoldWidth");
  }

  public static boolean NLEStyText_hasCharSpacing(long a0, NLEStyText a1) {
    return NLEStore.has(a0, "CharSpacing");
  }

  public static boolean NLEStyText_hasFontSize(long a0, NLEStyText a1) {
    return NLEStore.has(a0, "FontSize");
  }

  public static boolean NLEStyText_hasInnerPadding(long a0, NLEStyText a1) {
    return NLEStore.has(a0, "InnerPadding");
  }

  public static boolean NLEStyText_hasItalicDegree(long a0, NLEStyText a1) {
    return NLEStore.has(a0, "ItalicDegree");
  }

  public static boolean NLEStyText_hasKTVColor(long a0, NLEStyText a1) {
    return NLEStore.has(a0, "KTVColor");
  }

  public static boolean NLEStyText_hasKTVOutlineColor(long a0, NLEStyText a1) {
    return NLEStore.has(a0, "KTVOutlineColor");
  }

  public static boolean NLEStyText_hasKTVShadowColor(long a0, NLEStyText a1) {
    return NLEStore.has(a0, "KTVShadowColor");
  }

  public static boolean NLEStyText_hasLineGap(long a0, NLEStyText a1) {
    return NLEStore.has(a0, "LineGap");
  }

  public static boolean NLEStyText_hasLineMaxWidth(long a0, NLEStyText a1) {
    return NLEStore.has(a0, "LineMaxWidth");
  }

  public static boolean NLEStyText_hasOneLineTruncated(long a0, NLEStyText a1) {
    return NLEStore.has(a0, "OneLineTruncated");
  }

  public static boolean NLEStyText_hasOutline(long a0, NLEStyText a1) {
    return NLEStore.has(a0, "Outline");
  }

  public static boolean NLEStyText_hasOutlineColor(long a0, NLEStyText a1) {
    return NLEStore.has(a0, "OutlineColor");
  }

  public static boolean NLEStyText_hasOutlineWidth(long a0, NLEStyText a1) {
    return NLEStore.has(a0, "OutlineWidth");
  }

  public static boolean NLEStyText_hasShadow(long a0, NLEStyText a1) {
    return NLEStore.has(a0, "Shadow");
  }

  public static boolean NLEStyText_hasShadowColor(long a0, NLEStyText a1) {
    return NLEStore.has(a0, "ShadowColor");
  }

  public static boolean NLEStyText_hasShadowOffsetX(long a0, NLEStyText a1) {
    return NLEStore.has(a0, "ShadowOffsetX");
  }

  public static boolean NLEStyText_hasShadowOffsetY(long a0, NLEStyText a1) {
    return NLEStore.has(a0, "ShadowOffsetY");
  }

  public static boolean NLEStyText_hasShadowSmoothing(long a0, NLEStyText a1) {
    return NLEStore.has(a0, "ShadowSmoothing");
  }

  public static boolean NLEStyText_hasShapeFlipX(long a0, NLEStyText a1) {
    return NLEStore.has(a0, "ShapeFlipX");
  }

  public static boolean NLEStyText_hasShapeFlipY(long a0, NLEStyText a1) {
    return NLEStore.has(a0, "ShapeFlipY");
  }

  public static boolean NLEStyText_hasTextColor(long a0, NLEStyText a1) {
    return NLEStore.has(a0, "TextColor");
  }

  public static boolean NLEStyText_hasTruncatedPostfix(long a0, NLEStyText a1) {
    return NLEStore.has(a0, "TruncatedPostfix");
  }

  public static boolean NLEStyText_hasTypeSettingKind(long a0, NLEStyText a1) {
    return NLEStore.has(a0, "TypeSettingKind");
  }

  public static boolean NLEStyText_hasUnderline(long a0, NLEStyText a1) {
    return NLEStore.has(a0, "Underline");
  }

  public static boolean NLEStyText_hasUnderlineOffset(long a0, NLEStyText a1) {
    return NLEStore.has(a0, "UnderlineOffset");
  }

  public static boolean NLEStyText_hasUnderlineWidth(long a0, NLEStyText a1) {
    return NLEStore.has(a0, "UnderlineWidth");
  }

  public static boolean NLEStyText_hasUseFlowerDefaultColor(long a0, NLEStyText a1) {
    return NLEStore.has(a0, "UseFlowerDefaultColor");
  }

  public static boolean NLEStyText_removeFallbackFontList(long a0, NLEStyText a1, long a2, NLEResourceNode a3) {
    return NLEStore.remove(a0, "FallbackFontList", a2);
  }

  public static String NLEStyText_rgbaArray2RgbHex(long a0, VecFloat a1) {
    return String.format("#%06X", NLEStore.argb(NLEStore.items(a0)) & 0xffffff);
  }

  public static String NLEStyText_rgbaArray2hex(long a0, VecFloat a1) {
    return String.format("#%08X", NLEStore.argb(NLEStore.items(a0)));
  }

  public static void NLEStyText_setAlignType(long a0, NLEStyText a1, int a2) {
    NLEStore.set(a0, "AlignType", a2);
  }

  public static void NLEStyText_setBackground(long a0, NLEStyText a1, boolean a2) {
    NLEStore.set(a0, "Background", a2);
  }

  public static void NLEStyText_setBackgroundColor(long a0, NLEStyText a1, long a2) {
    NLEStore.set(a0, "BackgroundColor", a2);
  }

  public static void NLEStyText_setBackgroundColorVector(long a0, NLEStyText a1, long a2, VecFloat a3) {
    NLEStore.setVec(a0, "BackgroundColorVector", a2);
  }

  public static void NLEStyText_setBackgroundHeight(long a0, NLEStyText a1, float a2) {
    NLEStore.set(a0, "BackgroundHeight", a2);
  }

  public static void NLEStyText_setBackgroundHorizontalOffset(long a0, NLEStyText a1, float a2) {
    NLEStore.set(a0, "BackgroundHorizontalOffset", a2);
  }

  public static void NLEStyText_setBackgroundRoundCorner(long a0, NLEStyText a1, boolean a2) {
    NLEStore.set(a0, "BackgroundRoundCorner", a2);
  }

  public static void NLEStyText_setBackgroundRoundRadius(long a0, NLEStyText a1, float a2) {
    NLEStore.set(a0, "BackgroundRoundRadius", a2);
  }

  public static void NLEStyText_setBackgroundRoundRadiusScale(long a0, NLEStyText a1, float a2) {
    NLEStore.set(a0, "BackgroundRoundRadiusScale", a2);
  }

  public static void NLEStyText_setBackgroundVerticalOffset(long a0, NLEStyText a1, float a2) {
    NLEStore.set(a0, "BackgroundVerticalOffset", a2);
  }

  public static void NLEStyText_setBackgroundWidth(long a0, NLEStyText a1, float a2) {
    NLEStore.set(a0, "BackgroundWidth", a2);
  }

  public static void NLEStyText_setBold(long a0, NLEStyText a1, boolean a2) {
    NLEStore.set(a0, "Bold", a2);
  }

  public static void NLEStyText_setBoldWidth(long a0, NLEStyText a1, float a2) {
    NLEStore.set(a0, "BoldWidth", a2);
  }

  public static void NLEStyText_setCharSpacing(long a0, NLEStyText a1, float a2) {
    NLEStore.set(a0, "CharSpacing", a2);
  }

  public static void NLEStyText_setFallbackFont(long a0, NLEStyText a1, long a2, NLEResourceNode a3) {
    NLEStore.so(a0, "FallbackFont", a2);
  }

  public static void NLEStyText_setFlower(long a0, NLEStyText a1, long a2, NLEResourceNode a3) {
    NLEStore.so(a0, "Flower", a2);
  }

  public static void NLEStyText_setFont(long a0, NLEStyText a1, long a2, NLEResourceNode a3) {
    NLEStore.so(a0, "Font", a2);
  }

  public static void NLEStyText_setFontSize(long a0, NLEStyText a1, long a2) {
    NLEStore.set(a0, "FontSize", a2);
  }

  public static void NLEStyText_setInnerPadding(long a0, NLEStyText a1, float a2) {
    NLEStore.set(a0, "InnerPadding", a2);
  }

  public static void NLEStyText_setItalicDegree(long a0, NLEStyText a1, long a2) {
    NLEStore.set(a0, "ItalicDegree", a2);
  }

  public static void NLEStyText_setKTVColor(long a0, NLEStyText a1, long a2) {
    NLEStore.set(a0, "KTVColor", a2);
  }

  public static void NLEStyText_setKTVColorVector(long a0, NLEStyText a1, long a2, VecFloat a3) {
    NLEStore.setVec(a0, "KTVColorVector", a2);
  }

  public static void NLEStyText_setKTVOutlineColor(long a0, NLEStyText a1, long a2) {
    NLEStore.set(a0, "KTVOutlineColor", a2);
  }

  public static void NLEStyText_setKTVOutlineColorVector(long a0, NLEStyText a1, long a2, VecFloat a3) {
    NLEStore.setVec(a0, "KTVOutlineColorVector", a2);
  }

  public static void NLEStyText_setKTVShadowColor(long a0, NLEStyText a1, long a2) {
    NLEStore.set(a0, "KTVShadowColor", a2);
  }

  public static void NLEStyText_setKTVShadowColorVector(long a0, NLEStyText a1, long a2, VecFloat a3) {
    NLEStore.setVec(a0, "KTVShadowColorVector", a2);
  }

  public static void NLEStyText_setLineGap(long a0, NLEStyText a1, float a2) {
    NLEStore.set(a0, "LineGap", a2);
  }

  public static void NLEStyText_setLineMaxWidth(long a0, NLEStyText a1, float a2) {
    NLEStore.set(a0, "LineMaxWidth", a2);
  }

  public static void NLEStyText_setOneLineTruncated(long a0, NLEStyText a1, boolean a2) {
    NLEStore.set(a0, "OneLineTruncated", a2);
  }

  public static void NLEStyText_setOutline(long a0, NLEStyText a1, boolean a2) {
    NLEStore.set(a0, "Outline", a2);
  }

  public static void NLEStyText_setOutlineColor(long a0, NLEStyText a1, long a2) {
    NLEStore.set(a0, "OutlineColor", a2);
  }

  public static void NLEStyText_setOutlineColorVector(long a0, NLEStyText a1, long a2, VecFloat a3) {
    NLEStore.setVec(a0, "OutlineColorVector", a2);
  }

  public static void NLEStyText_setOutlineWidth(long a0, NLEStyText a1, float a2) {
    NLEStore.set(a0, "OutlineWidth", a2);
  }

  public static void NLEStyText_setShadow(long a0, NLEStyText a1, boolean a2) {
    NLEStore.set(a0, "Shadow", a2);
  }

  public static void NLEStyText_setShadowColor(long a0, NLEStyText a1, long a2) {
    NLEStore.set(a0, "ShadowColor", a2);
  }

  public static void NLEStyText_setShadowColorVector(long a0, NLEStyText a1, long a2, VecFloat a3) {
    NLEStore.setVec(a0, "ShadowColorVector", a2);
  }

  public static void NLEStyText_setShadowOffsetX(long a0, NLEStyText a1, float a2) {
    NLEStore.set(a0, "ShadowOffsetX", a2);
  }

  public static void NLEStyText_setShadowOffsetY(long a0, NLEStyText a1, float a2) {
    NLEStore.set(a0, "ShadowOffsetY", a2);
  }

  public static void NLEStyText_setShadowSmoothing(long a0, NLEStyText a1, float a2) {
    NLEStore.set(a0, "ShadowSmoothing", a2);
  }

  public static void NLEStyText_setShape(long a0, NLEStyText a1, long a2, NLEResourceNode a3) {
    NLEStore.so(a0, "Shape", a2);
  }

  public static void NLEStyText_setShapeFlipX(long a0, NLEStyText a1, boolean a2) {
    NLEStore.set(a0, "ShapeFlipX", a2);
  }

  public static void NLEStyText_setShapeFlipY(long a0, NLEStyText a1, boolean a2) {
    NLEStore.set(a0, "ShapeFlipY", a2);
  }

  public static void NLEStyText_setTextColor(long a0, NLEStyText a1, long a2) {
    NLEStore.set(a0, "TextColor", a2);
  }

  public static void NLEStyText_setTextColorVector(long a0, NLEStyText a1, long a2, VecFloat a3) {
    NLEStore.setVec(a0, "TextColorVector", a2);
  }

  public static void NLEStyText_setTruncatedPostfix(long a0, NLEStyText a1, String a2) {
    NLEStore.set(a0, "TruncatedPostfix", a2);
  }

  public static void NLEStyText_setTypeSettingKind(long a0, NLEStyText a1, int a2) {
    NLEStore.set(a0, "TypeSettingKind", a2);
  }

  public static void NLEStyText_setUnderline(long a0, NLEStyText a1, boolean a2) {
    NLEStore.set(a0, "Underline", a2);
  }

  public static void NLEStyText_setUnderlineOffset(long a0, NLEStyText a1, float a2) {
    NLEStore.set(a0, "UnderlineOffset", a2);
  }

  public static void NLEStyText_setUnderlineWidth(long a0, NLEStyText a1, float a2) {
    NLEStore.set(a0, "UnderlineWidth", a2);
  }

  public static void NLEStyText_setUseFlowerDefaultColor(long a0, NLEStyText a1, boolean a2) {
    NLEStore.set(a0, "UseFlowerDefaultColor", a2);
  }

  public static void NLEStyText_setUseFlowerDefaultColorVector(long a0, NLEStyText a1, long a2, VecFloat a3) {
    NLEStore.setVec(a0, "UseFlowerDefaultColorVector", a2);
  }

  public static String NLEStyText_toEffectJsonString(long a0, NLEStyText a1) {
    return NLEStore.store(a0);
  }

  public static long NLETextTemplateClip_SWIGSmartPtrUpcast(long a0) {
    return NLEStore.upcast(a0);
  }

  public static long NLETextTemplateClip_dynamicCast(long a0, NLENode a1) {
    return a0 == 0 ? 0 : NLEStore.cast(a0, "NLETextTemplateClip");
  }

  public static String NLETextTemplateClip_getContent(long a0, NLETextTemplateClip a1) {
    return NLEStore.s(a0, "Content");
  }

  public static int NLETextTemplateClip_getIndex(long a0, NLETextTemplateClip a1) {
    return NLEStore.i(a0, "Index");
  }

  public static boolean NLETextTemplateClip_hasContent(long a0, NLETextTemplateClip a1) {
    return NLEStore.has(a0, "Content");
  }

  public static boolean NLETextTemplateClip_hasIndex(long a0, NLETextTemplateClip a1) {
    return NLEStore.has(a0, "Index");
  }

  public static void NLETextTemplateClip_setContent(long a0, NLETextTemplateClip a1, String a2) {
    NLEStore.set(a0, "Content", a2);
  }

  public static void NLETextTemplateClip_setIndex(long a0, NLETextTemplateClip a1, int a2) {
    NLEStore.set(a0, "Index", a2);
  }

  public static long NLETimeEffect_SWIGSmartPtrUpcast(long a0) {
    return NLEStore.upcast(a0);
  }

  public static long NLETimeEffect_dynamicCast(long a0, NLENode a1) {
    return a0 == 0 ? 0 : NLEStore.cast(a0, "NLETimeEffect");
  }

  public static long NLETimeEffect_getSegment(long a0, NLETimeEffect a1) {
    return NLEStore.o(a0, "Segment");
  }

  public static void NLETimeEffect_setSegment(long a0, NLETimeEffect a1, long a2, NLESegmentTimeEffect a3) {
    NLEStore.so(a0, "Segment", a2);
  }

  public static long NLETimeSpaceNode_SWIGSmartPtrUpcast(long a0) {
    return NLEStore.upcast(a0);
  }

  public static long NLETimeSpaceNode_dynamicCast(long a0, NLENode a1) {
    return a0 == 0 ? 0 : NLEStore.cast(a0, "NLETimeSpaceNode");
  }

  public static long NLETimeSpaceNode_getDuration(long a0, NLETimeSpaceNode a1) {
    NLEStore.Obj o = NLEStore.obj(a0);
    return NLEStore.end(o) - NLEStore.start(o);
  }

  public static boolean NLETimeSpaceNode_getEnable(long a0, NLETimeSpaceNode a1) {
    return NLEStore.b(a0, "Enable");
  }

  public static long NLETimeSpaceNode_getEndTime(long a0, NLETimeSpaceNode a1) {
    return NLEStore.end(NLEStore.obj(a0));
  }

  public static int NLETimeSpaceNode_getLayer(long a0, NLETimeSpaceNode a1) {
    return NLEStore.i(a0, "Layer");
  }

  public static long NLETimeSpaceNode_getMeasuredEndTime(long a0, NLETimeSpaceNode a1) {
    return NLEStore.measuredEnd(NLEStore.obj(a0));
  }

  public static long NLETimeSpaceNode_getMeasuredStartTime(long a0, NLETimeSpaceNode a1) {
    return NLEStore.measuredStart(NLEStore.obj(a0));
  }

  public static long NLETimeSpaceNode_getStartTime(long a0, NLETimeSpaceNode a1) {
    return NLEStore.start(NLEStore.obj(a0));
  }

  public static boolean NLETimeSpaceNode_hasEnable(long a0, NLETimeSpaceNode a1) {
    return NLEStore.has(a0, "Enable");
  }

  public static boolean NLETimeSpaceNode_hasEndTime(long a0, NLETimeSpaceNode a1) {
    return NLEStore.has(a0, "EndTime");
  }

  public static boolean NLETimeSpaceNode_hasLayer(long a0, NLETimeSpaceNode a1) {
    return NLEStore.has(a0, "Layer");
  }

  public static boolean NLETimeSpaceNode_hasMeasuredEndTime(long a0, NLETimeSpaceNode a1) {
    return NLEStore.has(a0, "MeasuredEndTime");
  }

  public static boolean NLETimeSpaceNode_hasMeasuredStartTime(long a0, NLETimeSpaceNode a1) {
    return NLEStore.has(a0, "MeasuredStartTime");
  }

  public static boolean NLETimeSpaceNode_hasStartTime(long a0, NLETimeSpaceNode a1) {
    return NLEStore.has(a0, "StartTime");
  }

  public static boolean NLETimeSpaceNode_isOverlapping(long a0, NLETimeSpaceNode a1, long a2, NLETimeSpaceNode a3) {
    NLEStore.Obj x = NLEStore.obj(a0), y = NLEStore.obj(a2);
    return NLEStore.measuredStart(x) < NLEStore.measuredEnd(y) && NLEStore.measuredStart(y) < NLEStore.measuredEnd(x);
  }

  public static void NLETimeSpaceNode_setDuration(long a0, NLETimeSpaceNode a1, long a2) {
    NLEStore.set(a0, "EndTime", NLEStore.start(NLEStore.obj(a0)) + a2);
  }

  public static void NLETimeSpaceNode_setEnable(long a0, NLETimeSpaceNode a1, boolean a2) {
    NLEStore.set(a0, "Enable", a2);
  }

  public static void NLETimeSpaceNode_setEndTime(long a0, NLETimeSpaceNode a1, long a2) {
    NLEStore.set(a0, "EndTime", a2);
  }

  public static void NLETimeSpaceNode_setLayer(long a0, NLETimeSpaceNode a1, int a2) {
    NLEStore.set(a0, "Layer", a2);
  }

  public static void NLETimeSpaceNode_setMeasuredEndTime(long a0, NLETimeSpaceNode a1, long a2) {
    NLEStore.set(a0, "MeasuredEndTime", a2);
  }

  public static void NLETimeSpaceNode_setMeasuredStartTime(long a0, NLETimeSpaceNode a1, long a2) {
    NLEStore.set(a0, "MeasuredStartTime", a2);
  }

  public static void NLETimeSpaceNode_setStartTime(long a0, NLETimeSpaceNode a1, long a2) {
    NLEStore.set(a0, "StartTime", a2);
  }

  public static long NLETrackAlgorithm_SWIGSmartPtrUpcast(long a0) {
    return NLEStore.upcast(a0);
  }

  public static long NLETrackAlgorithm_clone(long a0, NLETrackAlgorithm a1) {
    return NLEStore.copy(a0, false);
  }

  public static long NLETrackAlgorithm_dynamicCast(long a0, NLENode a1) {
    return a0 == 0 ? 0 : NLEStore.cast(a0, "NLETrackAlgorithm");
  }

  public static float NLETrackAlgorithm_getVideoRatio(long a0, NLETrackAlgorithm a1) {
    return NLEStore.f(a0, "VideoRatio");
  }

  public static boolean NLETrackAlgorithm_hasVideoRatio(long a0, NLETrackAlgorithm a1) {
    return NLEStore.has(a0, "VideoRatio");
  }

  public static void NLETrackAlgorithm_setVideoRatio(long a0, NLETrackAlgorithm a1, float a2) {
    NLEStore.set(a0, "VideoRatio", a2);
  }

  public static long NLETrackMV_SWIGSmartPtrUpcast(long a0) {
    return NLEStore.upcast(a0);
  }

  public static void NLETrackMV_addMask(long a0, NLETrackMV a1, long a2, NLEMVExternalAlgorithmResult a3) {
    NLEStore.add(a0, "Mask", a2);
  }

  public static void NLETrackMV_clearMask(long a0, NLETrackMV a1) {
    NLEStore.clear(a0, "Mask");
  }

  public static long NLETrackMV_clone(long a0, NLETrackMV a1) {
    return NLEStore.copy(a0, false);
  }

  public static long NLETrackMV_dynamicCast(long a0, NLENode a1) {
    return a0 == 0 ? 0 : NLEStore.cast(a0, "NLETrackMV");
  }

  public static long NLETrackMV_getAlgorithm(long a0, NLETrackMV a1) {
    return NLEStore.o(a0, "Algorithm");
  }

  public static String NLETrackMV_getAlgorithmConnectedAudioSlotName(long a0, NLETrackMV a1) {
    return NLEStore.s(a0, "AlgorithmConnectedAudioSlotName");
  }

  public static int NLETrackMV_getCustomHeight(long a0, NLETrackMV a1) {
    return NLEStore.i(a0, "CustomHeight");
  }

  public static int NLETrackMV_getCustomWidth(long a0, NLETrackMV a1) {
    return NLEStore.i(a0, "CustomWidth");
  }

  public static String NLETrackMV_getExtraParams(long a0, NLETrackMV a1) {
    return NLEStore.s(a0, "ExtraParams");
  }

  public static long NLETrackMV_getMV(long a0, NLETrackMV a1) {
    return NLEStore.o(a0, "MV");
  }

  public static int NLETrackMV_getMVResolution(long a0, NLETrackMV a1) {
    return NLEStore.i(a0, "MVResolution");
  }

  public static long NLETrackMV_getMasks(long a0, NLETrackMV a1) {
    return NLEStore.vec(a0, "Mask", "VecNLEMVExternalAlgorithmResultSPtr");
  }

  public static boolean NLETrackMV_getSingleVideo(long a0, NLETrackMV a1) {
    return NLEStore.b(a0, "SingleVideo");
  }

  public static boolean NLETrackMV_hasAlgorithmConnectedAudioSlotName(long a0, NLETrackMV a1) {
    return NLEStore.has(a0, "AlgorithmConnectedAudioSlotName");
  }

  public static boolean NLETrackMV_hasCustomHeight(long a0, NLETrackMV a1) {
    return NLEStore.has(a0, "CustomHeight");
  }

  public static boolean NLETrackMV_hasCustomWidth(long a0, NLETrackMV a1) {
    return NLEStore.has(a0, "CustomWidth");
  }

  public static boolean NLETrackMV_hasExtraParams(long a0, NLETrackMV a1) {
    return NLEStore.has(a0, "ExtraParams");
  }

  public static boolean NLETrackMV_hasMVResolution(long a0, NLETrackMV a1) {
    return NLEStore.has(a0, "MVResolution");
  }

  public static boolean NLETrackMV_hasSingleVideo(long a0, NLETrackMV a1) {
    return NLEStore.has(a0, "SingleVideo");
  }

  public static boolean NLETrackMV_removeMask(long a0, NLETrackMV a1, long a2, NLEMVExternalAlgorithmResult a3) {
    return NLEStore.remove(a0, "Mask", a2);
  }

  public static void NLETrackMV_setAlgorithm(long a0, NLETrackMV a1, long a2, NLEResourceNode a3) {
    NLEStore.so(a0, "Algorithm", a2);
  }

  public static void NLETrackMV_setAlgorithmConnectedAudioSlotName(long a0, NLETrackMV a1, String a2) {
    NLEStore.set(a0, "AlgorithmConnectedAudioSlotName", a2);
  }

  public static void NLETrackMV_setCustomHeight(long a0, NLETrackMV a1, int a2) {
    NLEStore.set(a0, "CustomHeight", a2);
  }

  public static void NLETrackMV_setCustomWidth(long a0, NLETrackMV a1, int a2) {
    NLEStore.set(a0, "CustomWidth", a2);
  }

  public static void NLETrackMV_setExtraParams(long a0, NLETrackMV a1, String a2) {
    NLEStore.set(a0, "ExtraParams", a2);
  }

  public static void NLETrackMV_setMV(long a0, NLETrackMV a1, long a2, NLEResourceNode a3) {
    NLEStore.so(a0, "MV", a2);
  }

  public static void NLETrackMV_setMVResolution(long a0, NLETrackMV a1, int a2) {
    NLEStore.set(a0, "MVResolution", a2);
  }

  public static void NLETrackMV_setSingleVideo(long a0, NLETrackMV a1, boolean a2) {
    NLEStore.set(a0, "SingleVideo", a2);
  }

  public static long NLETrackSlot_SWIGSmartPtrUpcast(long a0) {
    return NLEStore.upcast(a0);
  }

  public static void NLETrackSlot_addChromaChannel(long a0, NLETrackSlot a1, long a2, NLEChromaChannel a3) {
    NLEStore.add(a0, "ChromaChannel", a2);
  }

  public static void NLETrackSlot_addFilter(long a0, NLETrackSlot a1, long a2, NLEFilter a3) {
    NLEStore.add(a0, "Filter", a2);
  }

  public static void NLETrackSlot_addKeyframe(long a0, NLETrackSlot a1, long a2, NLETrackSlot a3) {
    NLEStore.add(a0, "Keyframe", a2);
  }

  public static void NLETrackSlot_addMask(long a0, NLETrackSlot a1, long a2, NLEMask a3) {
    NLEStore.add(a0, "Mask", a2);
  }

  public static void NLETrackSlot_addVideoAnim(long a0, NLETrackSlot a1, long a2, NLEVideoAnimation a3) {
    NLEStore.add(a0, "VideoAnim", a2);
  }

  public static void NLETrackSlot_addVideoEffect(long a0, NLETrackSlot a1, long a2, NLEVideoEffect a3) {
    NLEStore.add(a0, "VideoEffect", a2);
  }

  public static void NLETrackSlot_clearChromaChannel(long a0, NLETrackSlot a1) {
    NLEStore.clear(a0, "ChromaChannel");
  }

  public static void NLETrackSlot_clearFilter(long a0, NLETrackSlot a1) {
    NLEStore.clear(a0, "Filter");
  }

  public static void NLETrackSlot_clearKeyframe(long a0, NLETrackSlot a1) {
    NLEStore.clear(a0, "Keyframe");
  }

  public static void NLETrackSlot_clearMask(long a0, NLETrackSlot a1) {
    NLEStore.clear(a0, "Mask");
  }

  public static void NLETrackSlot_clearVideoAnim(long a0, NLETrackSlot a1) {
    NLEStore.clear(a0, "VideoAnim");
  }

  public static void NLETrackSlot_clearVideoEffect(long a0, NLETrackSlot a1) {
    NLEStore.clear(a0, "VideoEffect");
  }

  public static long NLETrackSlot_dynamicCast(long a0, NLENode a1) {
    return a0 == 0 ? 0 : NLEStore.cast(a0, "NLETrackSlot");
  }

  public static float NLETrackSlot_getAbsSpeed(long a0, NLETrackSlot a1) {
    return NLEStore.f(a0, "AbsSpeed");
  }

  public static long NLETrackSlot_getAiMatting(long a0, NLETrackSlot a1) {
    return NLEStore.o(a0, "AiMatting");
  }

  public static float NLETrackSlot_getAnchorX(long a0, NLETrackSlot a1) {
    return NLEStore.f(a0, "AnchorX");
  }

  public static float NLETrackSlot_getAnchorY(long a0, NLETrackSlot a1) {
    return NLEStore.f(a0, "AnchorY");
  }

  public static long NLETrackSlot_getAudioFilter(long a0, NLETrackSlot a1) {
    return NLEStore.o(a0, "AudioFilter");
  }

  public static long NLETrackSlot_getAutoFillFrame(long a0, NLETrackSlot a1) {
    return NLEStore.o(a0, "AutoFillFrame");
  }

  public static long NLETrackSlot_getChromaChannels(long a0, NLETrackSlot a1) {
    return NLEStore.vec(a0, "ChromaChannel", "VecNLEChromaChannelSPtr");
  }

  public static long NLETrackSlot_getEndTransition(long a0, NLETrackSlot a1) {
    return NLEStore.o(a0, "EndTransition");
  }

  public static long NLETrackSlot_getFilterByName(long a0, NLETrackSlot a1, String a2) {
    for (Object f : NLEStore.lst(a0, "Filter")) {
      if (a2.equals(((NLEStore.Obj) f).p.get("Name"))) return NLEStore.elem(f);
    }
    return 0;
  }

  public static long NLETrackSlot_getFilters(long a0, NLETrackSlot a1) {
    return NLEStore.vec(a0, "Filter", "VecNLEFilterSPtr");
  }

  public static long NLETrackSlot_getKeyframeByUUID(long a0, NLETrackSlot a1, String a2) {
    for (Object f : NLEStore.lst(a0, "Keyframe")) {
      if (a2.equals(((NLEStore.Obj) f).uuid)) return NLEStore.elem(f);
    }
    return 0;
  }

  public static long NLETrackSlot_getKeyframes(long a0, NLETrackSlot a1) {
    return NLEStore.vec(a0, "Keyframe", "VecNLETrackSlotSPtr");
  }

  public static long NLETrackSlot_getMainSegment(long a0, NLETrackSlot a1) {
    return NLEStore.o(a0, "MainSegment");
  }

  public static long NLETrackSlot_getMasks(long a0, NLETrackSlot a1) {
    return NLEStore.vec(a0, "Mask", "VecNLEMaskSPtr");
  }

  public static boolean NLETrackSlot_getMirror_X(long a0, NLETrackSlot a1) {
    return NLEStore.b(a0, "Mirror_X");
  }

  public static boolean NLETrackSlot_getMirror_Y(long a0, NLETrackSlot a1) {
    return NLEStore.b(a0, "Mirror_Y");
  }

  public static float NLETrackSlot_getRotation(long a0, NLETrackSlot a1) {
    return NLEStore.f(a0, "Rotation");
  }

  public static float NLETrackSlot_getScale(long a0, NLETrackSlot a1) {
    return NLEStore.f(a0, "Scale");
  }

  public static boolean NLETrackSlot_getSlotChanged(long a0, NLETrackSlot a1) {
    return NLEStore.b(a0, "SlotChanged");
  }

  public static String NLETrackSlot_getStringId(long a0, NLETrackSlot a1) {
    return NLEStore.s(a0, "StringId");
  }

  public static float NLETrackSlot_getTransformX(long a0, NLETrackSlot a1) {
    return NLEStore.f(a0, "TransformX");
  }

  public static float NLETrackSlot_getTransformY(long a0, NLETrackSlot a1) {
    return NLEStore.f(a0, "TransformY");
  }

  public static int NLETrackSlot_getTransformZ(long a0, NLETrackSlot a1) {
    return NLEStore.i(a0, "TransformZ");
  }

  public static long NLETrackSlot_getVideoAnims(long a0, NLETrackSlot a1) {
    return NLEStore.vec(a0, "VideoAnim", "VecNLEVideoAnimationSPtr");
  }

  public static long NLETrackSlot_getVideoEffects(long a0, NLETrackSlot a1) {
    return NLEStore.vec(a0, "VideoEffect", "VecNLEVideoEffectSPtr");
  }

  public static float NLETrackSlot_getVideoScale(long a0, NLETrackSlot a1) {
    return NLEStore.f(a0, "VideoScale");
  }

  public static boolean NLETrackSlot_hasAbsSpeed(long a0, NLETrackSlot a1) {
    return NLEStore.has(a0, "AbsSpeed");
  }

  public static boolean NLETrackSlot_hasAnchorX(long a0, NLETrackSlot a1) {
    return NLEStore.has(a0, "AnchorX");
  }

  public static boolean NLETrackSlot_hasAnchorY(long a0, NLETrackSlot a1) {
    return NLEStore.has(a0, "AnchorY");
  }

  public static boolean NLETrackSlot_hasMirror_X(long a0, NLETrackSlot a1) {
    return NLEStore.has(a0, "Mirror_X");
  }

  public static boolean NLETrackSlot_hasMirror_Y(long a0, NLETrackSlot a1) {
    return NLEStore.has(a0, "Mirror_Y");
  }

  public static boolean NLETrackSlot_hasRotation(long a0, NLETrackSlot a1) {
    return NLEStore.has(a0, "Rotation");
  }

  public static boolean NLETrackSlot_hasScale(long a0, NLETrackSlot a1) {
    return NLEStore.has(a0, "Scale");
  }

  public static boolean NLETrackSlot_hasSlotChanged(long a0, NLETrackSlot a1) {
    return NLEStore.has(a0, "SlotChanged");
  }

  public static boolean NLETrackSlot_hasStringId(long a0, NLETrackSlot a1) {
    return NLEStore.has(a0, "StringId");
  }

  public static boolean NLETrackSlot_hasTransformX(long a0, NLETrackSlot a1) {
    return NLEStore.has(a0, "TransformX");
  }

  public static boolean NLETrackSlot_hasTransformY(long a0, NLETrackSlot a1) {
    return NLEStore.has(a0, "TransformY");
  }

  public static boolean NLETrackSlot_hasTransformZ(long a0, NLETrackSlot a1) {
    return NLEStore.has(a0, "TransformZ");
  }

  public static boolean NLETrackSlot_hasVideoScale(long a0, NLETrackSlot a1) {
    return NLEStore.has(a0, "VideoScale");
  }

  public static boolean NLETrackSlot_removeChromaChannel(long a0, NLETrackSlot a1, long a2, NLEChromaChannel a3) {
    return NLEStore.remove(a0, "ChromaChannel", a2);
  }

  public static boolean NLETrackSlot_removeFilter(long a0, NLETrackSlot a1, long a2, NLEFilter a3) {
    return NLEStore.remove(a0, "Filter", a2);
  }

  public static boolean NLETrackSlot_removeKeyframe(long a0, NLETrackSlot a1, long a2, NLETrackSlot a3) {
    return NLEStore.remove(a0, "Keyframe", a2);
  }

  public static boolean NLETrackSlot_removeMask(long a0, NLETrackSlot a1, long a2, NLEMask a3) {
    return NLEStore.remove(a0, "Mask", a2);
  }

  public static boolean NLETrackSlot_removeVideoAnim(long a0, NLETrackSlot a1, long a2, NLEVideoAnimation a3) {
    return NLEStore.remove(a0, "VideoAnim", a2);
  }

  public static boolean NLETrackSlot_removeVideoEffect(long a0, NLETrackSlot a1, long a2, NLEVideoEffect a3) {
    return NLEStore.remove(a0, "VideoEffect", a2);
  }

  public static void NLETrackSlot_setAbsSpeed(long a0, NLETrackSlot a1, float a2) {
    NLEStore.set(a0, "AbsSpeed", a2);
  }

  public static void NLETrackSlot_setAiMatting(long a0, NLETrackSlot a1, long a2, NLEAIMatting a3) {
    NLEStore.so(a0, "AiMatting", a2);
  }

  public static void NLETrackSlot_setAnchorX(long a0, NLETrackSlot a1, float a2) {
    NLEStore.set(a0, "AnchorX", a2);
  }

  public static void NLETrackSlot_setAnchorY(long a0, NLETrackSlot a1, float a2) {
    NLEStore.set(a0, "AnchorY", a2);
  }

  public static void NLETrackSlot_setAudioFilter(long a0, NLETrackSlot a1, long a2, NLEFilter a3) {
    NLEStore.so(a0, "AudioFilter", a2);
  }

  public static void NLETrackSlot_setAutoFillFrame(long a0, NLETrackSlot a1, long a2, NLEAutoFillFrame a3) {
    NLEStore.so(a0, "AutoFillFrame", a2);
  }

  public static void NLETrackSlot_setEndTransition(long a0, NLETrackSlot a1, long a2, NLESegmentTransition a3) {
    NLEStore.so(a0, "EndTransition", a2);
  }

  public static void NLETrackSlot_setMainSegment(long a0, NLETrackSlot a1, long a2, NLESegment a3) {
    NLEStore.so(a0, "MainSegment", a2);
  }

  public static void NLETrackSlot_setMirror_X(long a0, NLETrackSlot a1, boolean a2) {
    NLEStore.set(a0, "Mirror_X", a2);
  }

  public static void NLETrackSlot_setMirror_Y(long a0, NLETrackSlot a1, boolean a2) {
    NLEStore.set(a0, "Mirror_Y", a2);
  }

  public static void NLETrackSlot_setRotation(long a0, NLETrackSlot a1, float a2) {
    NLEStore.set(a0, "Rotation", a2);
  }

  public static void NLETrackSlot_setScale(long a0, NLETrackSlot a1, float a2) {
    NLEStore.set(a0, "Scale", a2);
  }

  public static void NLETrackSlot_setSlotChanged(long a0, NLETrackSlot a1, boolean a2) {
    NLEStore.set(a0, "SlotChanged", a2);
  }

  public static void NLETrackSlot_setStringId(long a0, NLETrackSlot a1, String a2) {
    NLEStore.set(a0, "StringId", a2);
  }

  public static void NLETrackSlot_setTransformX(long a0, NLETrackSlot a1, float a2) {
    NLEStore.set(a0, "TransformX", a2);
  }

  public static void NLETrackSlot_setTransformY(long a0, NLETrackSlot a1, float a2) {
    NLEStore.set(a0, "TransformY", a2);
  }

  public static void NLETrackSlot_setTransformZ(long a0, NLETrackSlot a1, int a2) {
    NLEStore.set(a0, "TransformZ", a2);
  }

  public static void NLETrackSlot_setVideoScale(long a0, NLETrackSlot a1, float a2) {
    NLEStore.set(a0, "VideoScale", a2);
  }

  public static long NLETrack_SWIGSmartPtrUpcast(long a0) {
    return NLEStore.upcast(a0);
  }

  public static void NLETrack_addFilter(long a0, NLETrack a1, long a2, NLEFilter a3) {
    NLEStore.add(a0, "Filter", a2);
  }

  public static void NLETrack_addKeyframeSlot(long a0, NLETrack a1, long a2, NLETrackSlot a3) {
    NLEStore.add(a0, "KeyframeSlot", a2);
  }

  public static void NLETrack_addSlot(long a0, NLETrack a1, long a2, NLETrackSlot a3) {
    NLEStore.add(a0, "Slot", a2);
    NLEStore.layout(NLEStore.obj(a0));
  }

  public static void NLETrack_addSlotAfterSlot(long a0, NLETrack a1, long a2, NLETrackSlot a3, long a4, NLETrackSlot a5) {
    NLEStore.insertSlot(a0, NLEStore.indexOf(a0, a4) + 1, a2);
  }

  public static void NLETrack_addSlotAtEnd(long a0, NLETrack a1, long a2, NLETrackSlot a3) {
    NLEStore.insertSlot(a0, -1, a2);
  }

  public static void NLETrack_addSlotAtIndex__SWIG_0(long a0, NLETrack a1, long a2, NLETrackSlot a3, int a4) {
    NLEStore.insertSlot(a0, a4, a2);
  }

  public static void NLETrack_addSlotAtIndex__SWIG_1(long a0, NLETrack a1, long a2, NLETrackSlot a3, int a4, boolean a5) {
    NLEStore.insertSlot(a0, a4, a2);
  }

  public static void NLETrack_addSlotAtStart(long a0, NLETrack a1, long a2, NLETrackSlot a3) {
    NLEStore.insertSlot(a0, 0, a2);
  }

  public static void NLETrack_addVideoEffect(long a0, NLETrack a1, long a2, NLETrackSlot a3) {
    NLEStore.add(a0, "VideoEffect", a2);
  }

  public static void NLETrack_clearFilter(long a0, NLETrack a1) {
    NLEStore.clear(a0, "Filter");
  }

  public static void NLETrack_clearKeyframeSlot(long a0, NLETrack a1) {
    NLEStore.clear(a0, "KeyframeSlot");
  }

  public static void NLETrack_clearSlot(long a0, NLETrack a1) {
    NLEStore.clear(a0, "Slot");
  }

  public static void NLETrack_clearVideoEffect(long a0, NLETrack a1) {
    NLEStore.clear(a0, "VideoEffect");
  }

  public static long NLETrack_clone(long a0, NLETrack a1) {
    return NLEStore.copy(a0, false);
  }

  public static long NLETrack_dynamicCast(long a0, NLENode a1) {
    return a0 == 0 ? 0 : NLEStore.cast(a0, "NLETrack");
  }

  public static long NLETrack_getCherEffect(long a0, NLETrack a1) {
    return NLEStore.o(a0, "CherEffect");
  }

  public static float NLETrack_getEffectScale(long a0, NLETrack a1, float a2, float a3) {
    return 1f;
  }

  public static int NLETrack_getExtraTrackType(long a0, NLETrack a1) {
    return NLEStore.i(a0, "ExtraTrackType");
  }

  public static long NLETrack_getFilterByName(long a0, NLETrack a1, String a2) {
    for (Object f : NLEStore.lst(a0, "Filter")) {
      if (a2.equals(((NLEStore.Obj) f).p.get("Name"))) return NLEStore.elem(f);
    }
    return 0;
  }

  public static long NLETrack_getFilters(long a0, NLETrack a1) {
    return NLEStore.vec(a0, "Filter", "VecNLEFilterSPtr");
  }

  public static long NLETrack_getKeyframeSlots(long a0, NLETrack a1) {
    return NLEStore.vec(a0, "KeyframeSlot", "VecNLETrackSlotSPtr");
  }

  public static boolean NLETrack_getMainTrack(long a0, NLETrack a1) {
    return NLEStore.b(a0, "MainTrack");
  }

  public static long NLETrack_getMaxEnd(long a0, NLETrack a1) {
    return NLEStore.maxEnd(NLEStore.obj(a0));
  }

  public static long NLETrack_getMaxEndExcludeDisabledNode(long a0, NLETrack a1, boolean a2) {
    return NLEStore.maxEnd(NLEStore.obj(a0));
  }

  public static long NLETrack_getMeasuredEndTime(long a0, NLETrack a1) {
    return NLEStore.measuredEnd(NLEStore.obj(a0));
  }

  public static long NLETrack_getMinStart(long a0, NLETrack a1) {
    return NLEStore.minStart(NLEStore.obj(a0));
  }

  public static float NLETrack_getOriginalCanvasRatio(long a0, NLETrack a1, float a2) {
    return a2;
  }

  public static int NLETrack_getResourceType(long a0, NLETrack a1) {
    java.util.List<NLEStore.Obj> s = NLEStore.slots(NLEStore.obj(a0));
    return s.isEmpty() ? NLEResType.NONE.swigValue() : NLEStore.resType((NLEStore.Obj) s.get(0).p.get("MainSegment"));
  }

  public static long NLETrack_getSlotByIndex(long a0, NLETrack a1, int a2) {
    java.util.List<Object> l = NLEStore.lst(a0, "Slot");
    return a2 >= 0 && a2 < l.size() ? NLEStore.elem(l.get(a2)) : 0;
  }

  public static long NLETrack_getSlotByTime(long a0, NLETrack a1, long a2) {
    for (Object s : NLEStore.lst(a0, "Slot")) {
      NLEStore.Obj o = (NLEStore.Obj) s;
      if (NLEStore.measuredStart(o) <= a2 && a2 < NLEStore.measuredEnd(o)) return NLEStore.elem(o);
    }
    return 0;
  }

  public static int NLETrack_getSlotIndex(long a0, NLETrack a1, long a2, NLETrackSlot a3) {
    return NLEStore.indexOf(a0, a2);
  }

  public static long NLETrack_getSlots(long a0, NLETrack a1) {
    return NLEStore.vec(a0, "Slot", "VecNLETrackSlotSPtr");
  }

  public static long NLETrack_getSortedSlots(long a0, NLETrack a1) {
    return NLEStore.vec("VecNLETrackSlotSPtr", NLEStore.sortedSlots(NLEStore.obj(a0)));
  }

  public static long NLETrack_getTimeEffect(long a0, NLETrack a1) {
    return NLEStore.o(a0, "TimeEffect");
  }

  public static int NLETrack_getTrackType(long a0, NLETrack a1) {
    return NLEStore.trackType(NLEStore.obj(a0));
  }

  public static long NLETrack_getVideoEffects(long a0, NLETrack a1) {
    return NLEStore.vec(a0, "VideoEffect", "VecNLETrackSlotSPtr");
  }

  public static float NLETrack_getVideoScaleAfterFixCenter(long a0, NLETrack a1, float a2, float a3) {
    return 1f;
  }

  public static float NLETrack_getVolume(long a0, NLETrack a1) {
    return NLEStore.f(a0, "Volume");
  }

  public static boolean NLETrack_hasMainTrack(long a0, NLETrack a1) {
    return NLEStore.has(a0, "MainTrack");
  }

  public static boolean NLETrack_hasVolume(long a0, NLETrack a1) {
    return NLEStore.has(a0, "Volume");
  }

  public static boolean NLETrack_isAudioEnable(long a0, NLETrack a1) {
    return NLEStore.b(a0, "AudioEnable");
  }

  public static boolean NLETrack_isTimelineChange(long a0, NLETrack a1, long a2, NLETrack a3) {
    java.util.List<NLEStore.Obj> x = NLEStore.sortedSlots(NLEStore.obj(a0)), y = a2 == 0 ? new java.util.ArrayList<>() : NLEStore.sortedSlots(NLEStore.obj(a2));
    if (x.size() != y.size()) return true;
    for (int n = 0; n < x.size(); n++) {
      if (NLEStore.measuredStart(x.get(n)) != NLEStore.measuredStart(y.get(n)) || NLEStore.measuredEnd(x.get(n)) != NLEStore.measuredEnd(y.get(n))) return true;
    }
    return false;
  }

  public static boolean NLETrack_moveSlotToIndex__SWIG_0(long a0, NLETrack a1, long a2, NLETrackSlot a3, int a4) {
    int from = NLEStore.indexOf(a0, a2);
    if (from < 0 || a4 < 0 || a4 >= NLEStore.lst(a0, "Slot").size()) return false;
    NLEStore.lst(a0, "Slot").add(a4, NLEStore.lst(a0, "Slot").remove(from));
    NLEStore.layout(NLEStore.obj(a0));
    return true;
  }

  public static boolean NLETrack_moveSlotToIndex__SWIG_1(long a0, NLETrack a1, int a2, int a3) {
    java.util.List<Object> l = NLEStore.lst(a0, "Slot");
    if (a2 < 0 || a2 >= l.size() || a3 < 0 || a3 >= l.size()) return false;
    l.add(a3, l.remove(a2));
    NLEStore.layout(NLEStore.obj(a0));
    return true;
  }

  public static boolean NLETrack_removeFilter(long a0, NLETrack a1, long a2, NLEFilter a3) {
    return NLEStore.remove(a0, "Filter", a2);
  }

  public static long NLETrack_removeFilterByName(long a0, NLETrack a1, String a2) {
    for (Object f : NLEStore.lst(a0, "Filter")) {
      if (a2.equals(((NLEStore.Obj) f).p.get("Name"))) {
        NLEStore.lst(a0, "Filter").remove(f);
        return NLEStore.elem(f);
      }
    }
    return 0;
  }

  public static boolean NLETrack_removeKeyframeSlot(long a0, NLETrack a1, long a2, NLETrackSlot a3) {
    return NLEStore.remove(a0, "KeyframeSlot", a2);
  }

  public static boolean NLETrack_removeSlot(long a0, NLETrack a1, long a2, NLETrackSlot a3) {
    return NLEStore.remove(a0, "Slot", a2);
  }

  public static boolean NLETrack_removeVideoEffect(long a0, NLETrack a1, long a2, NLETrackSlot a3) {
    return NLEStore.remove(a0, "VideoEffect", a2);
  }

  public static void NLETrack_setAudioEnable(long a0, NLETrack a1, boolean a2) {
    NLEStore.set(a0, "AudioEnable", a2);
  }

  public static void NLETrack_setCherEffect(long a0, NLETrack a1, long a2, NLECherEffect a3) {
    NLEStore.so(a0, "CherEffect", a2);
  }

  public static void NLETrack_setExtraTrackType(long a0, NLETrack a1, int a2) {
    NLEStore.set(a0, "ExtraTrackType", a2);
  }

  public static void NLETrack_setMainTrack(long a0, NLETrack a1, boolean a2) {
    NLEStore.set(a0, "MainTrack", a2);
  }

  public static void NLETrack_setTimeEffect(long a0, NLETrack a1, long a2, NLETimeEffect a3) {
    NLEStore.so(a0, "TimeEffect", a2);
  }

  public static void NLETrack_setVolume(long a0, NLETrack a1, float a2) {
    NLEStore.set(a0, "Volume", a2);
  }

  public static long NLETrack_split(long a0, NLETrack a1, long a2) {
    return NLEStore.split(a0, a2, 0, false);
  }

  public static long NLETrack_splitGetBackSlotPair(long a0, NLETrack a1, long a2) {
    return NLEStore.split(a0, a2, 0, true);
  }

  public static long NLETrack_splitInSpecificSlot(long a0, NLETrack a1, long a2, long a3, NLETrackSlot a4) {
    return NLEStore.split(a0, a2, a3, true);
  }

  public static long NLETrack_splitSegCurvePointInSlot(long a0, NLETrack a1, long a2, long a3, NLETrackSlot a4) {
    return NLEStore.create("PairNLEPoint2NLEPoint");
  }

  public static long NLETrack_splitSeqCurvePointInSlot(long a0, NLETrack a1, long a2, long a3, NLETrackSlot a4) {
    return NLEStore.create("PairNLEPoint2NLEPoint");
  }

  public static void NLETrack_timeSort(long a0, NLETrack a1) {
    NLEStore.lst(a0, "Slot").sort(java.util.Comparator.comparingLong(s -> NLEStore.start((NLEStore.Obj) s)));
  }

  public static void NLETrack_updateRelativeSizeWhileGlobalCanvasChanged(long a0, NLETrack a1, float a2, float a3) {
  }

  public static long NLEVideoAnimation_SWIGSmartPtrUpcast(long a0) {
    return NLEStore.upcast(a0);
  }

  public static long NLEVideoAnimation_clone(long a0, NLEVideoAnimation a1) {
    return NLEStore.copy(a0, false);
  }

  public static long NLEVideoAnimation_dynamicCast(long a0, NLENode a1) {
    return a0 == 0 ? 0 : NLEStore.cast(a0, "NLEVideoAnimation");
  }

  public static long NLEVideoAnimation_getSegment(long a0, NLEVideoAnimation a1) {
    return NLEStore.o(a0, "Segment");
  }

  public static void NLEVideoAnimation_setSegment(long a0, NLEVideoAnimation a1, long a2, NLESegmentVideoAnimation a3) {
    NLEStore.so(a0, "Segment", a2);
  }

  public static long NLEVideoEffect_SWIGSmartPtrUpcast(long a0) {
    return NLEStore.upcast(a0);
  }

  public static long NLEVideoEffect_clone(long a0, NLEVideoEffect a1) {
    return NLEStore.copy(a0, false);
  }

  public static long NLEVideoEffect_dynamicCast(long a0, NLENode a1) {
    return a0 == 0 ? 0 : NLEStore.cast(a0, "NLEVideoEffect");
  }

  public static long NLEVideoEffect_getSegment(long a0, NLEVideoEffect a1) {
    return NLEStore.o(a0, "Segment");
  }

  public static void NLEVideoEffect_setSegment(long a0, NLEVideoEffect a1, long a2, NLESegmentEffect a3) {
    NLEStore.so(a0, "Segment", a2);
  }

  public static long NLEVideoFrameModel_SWIGSmartPtrUpcast(long a0) {
    return NLEStore.upcast(a0);
  }

  public static void NLEVideoFrameModel_addVideoFrameSlot(long a0, NLEVideoFrameModel a1, long a2, NLETrackSlot a3) {
    NLEStore.add(a0, "VideoFrameSlot", a2);
  }

  public static void NLEVideoFrameModel_clearVideoFrameSlot(long a0, NLEVideoFrameModel a1) {
    NLEStore.clear(a0, "VideoFrameSlot");
  }

  public static long NLEVideoFrameModel_dynamicCast(long a0, NLENode a1) {
    return a0 == 0 ? 0 : NLEStore.cast(a0, "NLEVideoFrameModel");
  }

  public static long NLEVideoFrameModel_findVideoFrameSlotByUuid(long a0, NLEVideoFrameModel a1, String a2) {
    for (Object s : NLEStore.lst(a0, "VideoFrameSlot")) {
      if (a2.equals(((NLEStore.Obj) s).uuid)) return NLEStore.elem(s);
    }
    return 0;
  }

  public static long NLEVideoFrameModel_getSnapshot(long a0, NLEVideoFrameModel a1) {
    return NLEStore.o(a0, "Snapshot");
  }

  public static void NLEVideoFrameModel_setSnapshot(long a0, NLEVideoFrameModel a1, long a2, NLEResourceNode a3) {
    NLEStore.so(a0, "Snapshot", a2);
  }

  public static long NLEVideoFrameModel_getCoverTime(long a0, NLEVideoFrameModel a1) {
    return NLEStore.l(a0, "CoverTime");
  }

  public static int NLEVideoFrameModel_getCoverType(long a0, NLEVideoFrameModel a1) {
    return NLEStore.i(a0, "CoverType");
  }

  public static long NLEVideoFrameModel_getVideoFrameSlots(long a0, NLEVideoFrameModel a1) {
    return NLEStore.vec(a0, "VideoFrameSlot", "VecNLETrackSlotSPtr");
  }

  public static boolean NLEVideoFrameModel_hasCoverTime(long a0, NLEVideoFrameModel a1) {
    return NLEStore.has(a0, "CoverTime");
  }

  public static boolean NLEVideoFrameModel_hasCoverType(long a0, NLEVideoFrameModel a1) {
    return NLEStore.has(a0, "CoverType");
  }

  public static boolean NLEVideoFrameModel_removeVideoFrameSlot(long a0, NLEVideoFrameModel a1, long a2, NLETrackSlot a3) {
    return NLEStore.remove(a0, "VideoFrameSlot", a2);
  }

  public static void NLEVideoFrameModel_setCoverTime(long a0, NLEVideoFrameModel a1, long a2) {
    NLEStore.set(a0, "CoverTime", a2);
  }

  public static void NLEVideoFrameModel_setCoverType(long a0, NLEVideoFrameModel a1, int a2) {
    NLEStore.set(a0, "CoverType", a2);
  }

  public static boolean NLEVideoFrameModel_getEnable(long a0, NLEVideoFrameModel a1) {
    return NLEStore.b(a0, "Enable");
  }

  public static void NLEVideoFrameModel_setEnable(long a0, NLEVideoFrameModel a1, boolean a2) {
    NLEStore.set(a0, "Enable", a2);
  }

  public static long NLEVideoFrameModel_getTracks(long a0, NLEVideoFrameModel a1) {
    return NLEStore.vec(a0, "Track", "VecNLETrackSPtr");
  }

  public static int NLEVideoHWEncodeSettings_hash(long a0) {
    return a0 == 0 ? 0 : System.identityHashCode(NLEStore.obj(a0));
  }

  public static boolean NLEVideoHWEncodeSettings_same(long a0, long a1) {
    return a0 == a1 || a0 != 0 && a1 != 0 && NLEStore.same(a0, a1);
  }

  public static int NLEVideoSWEncodeSettings_hash(long a0) {
    return a0 == 0 ? 0 : System.identityHashCode(NLEStore.obj(a0));
  }

  public static boolean NLEVideoSWEncodeSettings_same(long a0, long a1) {
    return a0 == a1 || a0 != 0 && a1 != 0 && NLEStore.same(a0, a1);
  }

  public static long NLEWatermarkEntity_SWIGSmartPtrUpcast(long a0) {
    return NLEStore.upcast(a0);
  }

  public static long NLEWatermarkEntity_dynamicCast(long a0, NLENode a1) {
    return a0 == 0 ? 0 : NLEStore.cast(a0, "NLEWatermarkEntity");
  }

  public static int NLEWatermarkParam_hash(long a0) {
    return a0 == 0 ? 0 : System.identityHashCode(NLEStore.obj(a0));
  }

  public static boolean NLEWatermarkParam_same(long a0, long a1) {
    return a0 == a1 || a0 != 0 && a1 != 0 && NLEStore.same(a0, a1);
  }

  public static int PairIntInt_getFirst(long a0, PairIntInt a1) {
    return NLEStore.i(a0, "First");
  }

  public static int PairIntInt_getSecond(long a0, PairIntInt a1) {
    return NLEStore.i(a0, "Second");
  }

  public static boolean PairIntInt_hasFirst(long a0, PairIntInt a1) {
    return NLEStore.has(a0, "First");
  }

  public static boolean PairIntInt_hasSecond(long a0, PairIntInt a1) {
    return NLEStore.has(a0, "Second");
  }

  public static int PairIntInt_hash(long a0) {
    return a0 == 0 ? 0 : System.identityHashCode(NLEStore.obj(a0));
  }

  public static boolean PairIntInt_same(long a0, long a1) {
    return a0 == a1 || a0 != 0 && a1 != 0 && NLEStore.same(a0, a1);
  }

  public static void PairIntInt_setFirst(long a0, PairIntInt a1, int a2) {
    NLEStore.set(a0, "First", a2);
  }

  public static void PairIntInt_setSecond(long a0, PairIntInt a1, int a2) {
    NLEStore.set(a0, "Second", a2);
  }

  public static long PairNLEPoint2NLEPoint_first_get(long a0, PairNLEPoint2NLEPoint a1) {
    return NLEStore.newVec("VecNLEPointSPtr", NLEStore.o(a0, "first"));
  }

  public static void PairNLEPoint2NLEPoint_first_set(long a0, PairNLEPoint2NLEPoint a1, long a2, VecNLEPointSPtr a3) {
    NLEStore.setVec(a0, "first", a2);
  }

  public static long PairNLEPoint2NLEPoint_second_get(long a0, PairNLEPoint2NLEPoint a1) {
    return NLEStore.newVec("VecNLEPointSPtr", NLEStore.o(a0, "second"));
  }

  public static void PairNLEPoint2NLEPoint_second_set(long a0, PairNLEPoint2NLEPoint a1, long a2, VecNLEPointSPtr a3) {
    NLEStore.setVec(a0, "second", a2);
  }

  public static long PairSlotSlot_first_get(long a0, PairSlotSlot a1) {
    return NLEStore.o(a0, "first");
  }

  public static void PairSlotSlot_first_set(long a0, PairSlotSlot a1, long a2, NLETrackSlot a3) {
    NLEStore.so(a0, "first", a2);
  }

  public static long PairSlotSlot_second_get(long a0, PairSlotSlot a1) {
    return NLEStore.o(a0, "second");
  }

  public static void PairSlotSlot_second_set(long a0, PairSlotSlot a1, long a2, NLETrackSlot a3) {
    NLEStore.so(a0, "second", a2);
  }

  public static long PairUIntUInt_first_get(long a0, PairUIntUInt a1) {
    return NLEStore.l(a0, "first");
  }

  public static void PairUIntUInt_first_set(long a0, PairUIntUInt a1, long a2) {
    NLEStore.set(a0, "first", a2);
  }

  public static long PairUIntUInt_second_get(long a0, PairUIntUInt a1) {
    return NLEStore.l(a0, "second");
  }

  public static void PairUIntUInt_second_set(long a0, PairUIntUInt a1, long a2) {
    NLEStore.set(a0, "second", a2);
  }

  public static String UnorderedMapStrStr_Iterator_getKey(long a0, UnorderedMapStrStr.Iterator a1) {
    return NLEStore.mapKey(a0);
  }

  public static long UnorderedMapStrStr_Iterator_getNextUnchecked(long a0, UnorderedMapStrStr.Iterator a1) {
    return NLEStore.mapIterator(NLEStore.o(a0, "of"), NLEStore.i(a0, "at") + 1);
  }

  public static String UnorderedMapStrStr_Iterator_getValue(long a0, UnorderedMapStrStr.Iterator a1) {
    return ((NLEStore.Obj) NLEStore.obj(a0).p.get("of")).map.get(NLEStore.mapKey(a0));
  }

  public static boolean UnorderedMapStrStr_Iterator_isNot(long a0, UnorderedMapStrStr.Iterator a1, long a2, UnorderedMapStrStr.Iterator a3) {
    return NLEStore.i(a0, "at") != NLEStore.i(a2, "at");
  }

  /**
   * A null a2 is stored as is; SWIG's std::string typemap throws NullPointerException when a null
   * Java string is passed.
   */
  public static void UnorderedMapStrStr_Iterator_setValue(long a0, UnorderedMapStrStr.Iterator a1, String a2) {
    ((NLEStore.Obj) NLEStore.obj(a0).p.get("of")).map.put(NLEStore.mapKey(a0), a2);
  }

  public static long UnorderedMapStrStr_begin(long a0, UnorderedMapStrStr a1) {
    return NLEStore.mapIterator(a0, 0);
  }

  public static void UnorderedMapStrStr_clear(long a0, UnorderedMapStrStr a1) {
    NLEStore.obj(a0).map.clear();
  }

  public static boolean UnorderedMapStrStr_containsImpl(long a0, UnorderedMapStrStr a1, String a2) {
    return NLEStore.obj(a0).map.containsKey(a2);
  }

  public static long UnorderedMapStrStr_end(long a0, UnorderedMapStrStr a1) {
    return NLEStore.mapIterator(a0, NLEStore.obj(a0).map.size());
  }

  public static long UnorderedMapStrStr_find(long a0, UnorderedMapStrStr a1, String a2) {
    int n = new java.util.ArrayList<>(NLEStore.obj(a0).map.keySet()).indexOf(a2);
    return NLEStore.mapIterator(a0, n < 0 ? NLEStore.obj(a0).map.size() : n);
  }

  public static boolean UnorderedMapStrStr_isEmpty(long a0, UnorderedMapStrStr a1) {
    return NLEStore.obj(a0).map.isEmpty();
  }

  /**
   * Null keys and values are accepted and stored; SWIG's std::string typemap throws
   * NullPointerException for a null Java string.
   */
  public static void UnorderedMapStrStr_putUnchecked(long a0, UnorderedMapStrStr a1, String a2, String a3) {
    NLEStore.obj(a0).map.put(a2, a3);
  }

  public static void UnorderedMapStrStr_removeUnchecked(long a0, UnorderedMapStrStr a1, long a2, UnorderedMapStrStr.Iterator a3) {
    NLEStore.obj(a0).map.remove(NLEStore.mapKey(a2));
  }

  public static int UnorderedMapStrStr_sizeImpl(long a0, UnorderedMapStrStr a1) {
    return NLEStore.obj(a0).map.size();
  }

  /**
   * Capacity here is the current element count; std::vector::capacity can be larger, since it also
   * counts allocated but unused room.
   */
  public static long VecDouble_capacity(long a0, VecDouble a1) {
    return NLEStore.items(a0).size();
  }

  public static void VecDouble_clear(long a0, VecDouble a1) {
    NLEStore.items(a0).clear();
  }

  public static void VecDouble_doAdd__SWIG_0(long a0, VecDouble a1, double a2) {
    NLEStore.items(a0).add(a2);
  }

  public static void VecDouble_doAdd__SWIG_1(long a0, VecDouble a1, int a2, double a3) {
    NLEStore.items(a0).add(a2, a3);
  }

  public static double VecDouble_doGet(long a0, VecDouble a1, int a2) {
    return ((Number) NLEStore.items(a0).get(a2)).doubleValue();
  }

  public static double VecDouble_doRemove(long a0, VecDouble a1, int a2) {
    return ((Number) NLEStore.items(a0).remove(a2)).doubleValue();
  }

  public static void VecDouble_doRemoveRange(long a0, VecDouble a1, int a2, int a3) {
    NLEStore.removeRange(a0, a2, a3);
  }

  public static double VecDouble_doSet(long a0, VecDouble a1, int a2, double a3) {
    return ((Number) NLEStore.items(a0).set(a2, a3)).doubleValue();
  }

  public static int VecDouble_doSize(long a0, VecDouble a1) {
    return NLEStore.items(a0).size();
  }

  public static boolean VecDouble_isEmpty(long a0, VecDouble a1) {
    return NLEStore.items(a0).isEmpty();
  }

  /**
   * Empty body, so a2 is ignored; std::vector::reserve grows the allocation to hold at least a2
   * elements without changing the size.
   */
  public static void VecDouble_reserve(long a0, VecDouble a1, long a2) {
  }

  /**
   * Returns the size as the capacity; std::vector::capacity may exceed size after growth or
   * reserve.
   */
  public static long VecFloat_capacity(long a0, VecFloat a1) {
    return NLEStore.items(a0).size();
  }

  public static void VecFloat_clear(long a0, VecFloat a1) {
    NLEStore.items(a0).clear();
  }

  public static void VecFloat_doAdd__SWIG_0(long a0, VecFloat a1, float a2) {
    NLEStore.items(a0).add(a2);
  }

  public static void VecFloat_doAdd__SWIG_1(long a0, VecFloat a1, int a2, float a3) {
    NLEStore.items(a0).add(a2, a3);
  }

  public static float VecFloat_doGet(long a0, VecFloat a1, int a2) {
    return ((Number) NLEStore.items(a0).get(a2)).floatValue();
  }

  public static float VecFloat_doRemove(long a0, VecFloat a1, int a2) {
    return ((Number) NLEStore.items(a0).remove(a2)).floatValue();
  }

  public static void VecFloat_doRemoveRange(long a0, VecFloat a1, int a2, int a3) {
    NLEStore.removeRange(a0, a2, a3);
  }

  public static float VecFloat_doSet(long a0, VecFloat a1, int a2, float a3) {
    return ((Number) NLEStore.items(a0).set(a2, a3)).floatValue();
  }

  public static int VecFloat_doSize(long a0, VecFloat a1) {
    return NLEStore.items(a0).size();
  }

  public static boolean VecFloat_isEmpty(long a0, VecFloat a1) {
    return NLEStore.items(a0).isEmpty();
  }

  /**
   * The requested capacity a2 is ignored here; std::vector::reserve would allocate room for at
   * least that many floats.
   */
  public static void VecFloat_reserve(long a0, VecFloat a1, long a2) {
  }

  /**
   * Capacity equals size in this stub; std::vector::capacity reports allocated room, which can be
   * larger than size.
   */
  public static long VecInt_capacity(long a0, VecInt a1) {
    return NLEStore.items(a0).size();
  }

  public static void VecInt_clear(long a0, VecInt a1) {
    NLEStore.items(a0).clear();
  }

  public static void VecInt_doAdd__SWIG_0(long a0, VecInt a1, int a2) {
    NLEStore.items(a0).add(a2);
  }

  public static void VecInt_doAdd__SWIG_1(long a0, VecInt a1, int a2, int a3) {
    NLEStore.items(a0).add(a2, a3);
  }

  public static int VecInt_doGet(long a0, VecInt a1, int a2) {
    return ((Number) NLEStore.items(a0).get(a2)).intValue();
  }

  public static int VecInt_doRemove(long a0, VecInt a1, int a2) {
    return ((Number) NLEStore.items(a0).remove(a2)).intValue();
  }

  public static void VecInt_doRemoveRange(long a0, VecInt a1, int a2, int a3) {
    NLEStore.removeRange(a0, a2, a3);
  }

  public static int VecInt_doSet(long a0, VecInt a1, int a2, int a3) {
    return ((Number) NLEStore.items(a0).set(a2, a3)).intValue();
  }

  public static int VecInt_doSize(long a0, VecInt a1) {
    return NLEStore.items(a0).size();
  }

  public static boolean VecInt_isEmpty(long a0, VecInt a1) {
    return NLEStore.items(a0).isEmpty();
  }

  /**
   * Does nothing with a2, where std::vector::reserve would preallocate room for that many ints.
   */
  public static void VecInt_reserve(long a0, VecInt a1, long a2) {
  }

  /**
   * Reports the element count as capacity; std::vector::capacity can be larger than the count.
   */
  public static long VecLongLong_capacity(long a0, VecLongLong a1) {
    return NLEStore.items(a0).size();
  }

  public static void VecLongLong_clear(long a0, VecLongLong a1) {
    NLEStore.items(a0).clear();
  }

  public static void VecLongLong_doAdd__SWIG_0(long a0, VecLongLong a1, long a2) {
    NLEStore.items(a0).add(a2);
  }

  public static void VecLongLong_doAdd__SWIG_1(long a0, VecLongLong a1, int a2, long a3) {
    NLEStore.items(a0).add(a2, a3);
  }

  public static long VecLongLong_doGet(long a0, VecLongLong a1, int a2) {
    return ((Number) NLEStore.items(a0).get(a2)).longValue();
  }

  public static long VecLongLong_doRemove(long a0, VecLongLong a1, int a2) {
    return ((Number) NLEStore.items(a0).remove(a2)).longValue();
  }

  public static void VecLongLong_doRemoveRange(long a0, VecLongLong a1, int a2, int a3) {
    NLEStore.removeRange(a0, a2, a3);
  }

  public static long VecLongLong_doSet(long a0, VecLongLong a1, int a2, long a3) {
    return ((Number) NLEStore.items(a0).set(a2, a3)).longValue();
  }

  public static int VecLongLong_doSize(long a0, VecLongLong a1) {
    return NLEStore.items(a0).size();
  }

  public static boolean VecLongLong_isEmpty(long a0, VecLongLong a1) {
    return NLEStore.items(a0).isEmpty();
  }

  /**
   * Empty body ignoring a2; std::vector::reserve allocates room for at least a2 elements.
   */
  public static void VecLongLong_reserve(long a0, VecLongLong a1, long a2) {
  }

  /**
   * Size is returned as capacity; std::vector::capacity counts allocated room and may be larger.
   */
  public static long VecNLECherEffectSPtrConst_capacity(long a0, VecNLECherEffectSPtrConst a1) {
    return NLEStore.items(a0).size();
  }

  public static void VecNLECherEffectSPtrConst_clear(long a0, VecNLECherEffectSPtrConst a1) {
    NLEStore.items(a0).clear();
  }

  public static void VecNLECherEffectSPtrConst_doAdd__SWIG_0(long a0, VecNLECherEffectSPtrConst a1, long a2, NLECherEffect a3) {
    NLEStore.items(a0).add(NLEStore.obj(a2));
  }

  public static void VecNLECherEffectSPtrConst_doAdd__SWIG_1(long a0, VecNLECherEffectSPtrConst a1, int a2, long a3, NLECherEffect a4) {
    NLEStore.items(a0).add(a2, NLEStore.obj(a3));
  }

  public static long VecNLECherEffectSPtrConst_doGet(long a0, VecNLECherEffectSPtrConst a1, int a2) {
    return NLEStore.elem(NLEStore.items(a0).get(a2));
  }

  public static long VecNLECherEffectSPtrConst_doRemove(long a0, VecNLECherEffectSPtrConst a1, int a2) {
    return NLEStore.elem(NLEStore.items(a0).remove(a2));
  }

  public static void VecNLECherEffectSPtrConst_doRemoveRange(long a0, VecNLECherEffectSPtrConst a1, int a2, int a3) {
    NLEStore.removeRange(a0, a2, a3);
  }

  public static long VecNLECherEffectSPtrConst_doSet(long a0, VecNLECherEffectSPtrConst a1, int a2, long a3, NLECherEffect a4) {
    return NLEStore.elem(NLEStore.items(a0).set(a2, NLEStore.obj(a3)));
  }

  public static int VecNLECherEffectSPtrConst_doSize(long a0, VecNLECherEffectSPtrConst a1) {
    return NLEStore.items(a0).size();
  }

  public static boolean VecNLECherEffectSPtrConst_isEmpty(long a0, VecNLECherEffectSPtrConst a1) {
    return NLEStore.items(a0).isEmpty();
  }

  /**
   * Ignores a2; std::vector::reserve would preallocate room for that many elements.
   */
  public static void VecNLECherEffectSPtrConst_reserve(long a0, VecNLECherEffectSPtrConst a1, long a2) {
  }

  /**
   * Capacity here equals the number of items; std::vector::capacity can exceed it.
   */
  public static long VecNLECherEffectSPtr_capacity(long a0, VecNLECherEffectSPtr a1) {
    return NLEStore.items(a0).size();
  }

  public static void VecNLECherEffectSPtr_clear(long a0, VecNLECherEffectSPtr a1) {
    NLEStore.items(a0).clear();
  }

  public static void VecNLECherEffectSPtr_doAdd__SWIG_0(long a0, VecNLECherEffectSPtr a1, long a2, NLECherEffect a3) {
    NLEStore.items(a0).add(NLEStore.obj(a2));
  }

  public static void VecNLECherEffectSPtr_doAdd__SWIG_1(long a0, VecNLECherEffectSPtr a1, int a2, long a3, NLECherEffect a4) {
    NLEStore.items(a0).add(a2, NLEStore.obj(a3));
  }

  public static long VecNLECherEffectSPtr_doGet(long a0, VecNLECherEffectSPtr a1, int a2) {
    return NLEStore.elem(NLEStore.items(a0).get(a2));
  }

  public static long VecNLECherEffectSPtr_doRemove(long a0, VecNLECherEffectSPtr a1, int a2) {
    return NLEStore.elem(NLEStore.items(a0).remove(a2));
  }

  public static void VecNLECherEffectSPtr_doRemoveRange(long a0, VecNLECherEffectSPtr a1, int a2, int a3) {
    NLEStore.removeRange(a0, a2, a3);
  }

  public static long VecNLECherEffectSPtr_doSet(long a0, VecNLECherEffectSPtr a1, int a2, long a3, NLECherEffect a4) {
    return NLEStore.elem(NLEStore.items(a0).set(a2, NLEStore.obj(a3)));
  }

  public static int VecNLECherEffectSPtr_doSize(long a0, VecNLECherEffectSPtr a1) {
    return NLEStore.items(a0).size();
  }

  public static boolean VecNLECherEffectSPtr_isEmpty(long a0, VecNLECherEffectSPtr a1) {
    return NLEStore.items(a0).isEmpty();
  }

  /**
   * Empty body; std::vector::reserve grows the allocation to at least a2 without changing size.
   */
  public static void VecNLECherEffectSPtr_reserve(long a0, VecNLECherEffectSPtr a1, long a2) {
  }

  /**
   * Returns the size as capacity, while std::vector::capacity may be larger than size.
   */
  public static long VecNLEChromaChannelSPtrConst_capacity(long a0, VecNLEChromaChannelSPtrConst a1) {
    return NLEStore.items(a0).size();
  }

  public static void VecNLEChromaChannelSPtrConst_clear(long a0, VecNLEChromaChannelSPtrConst a1) {
    NLEStore.items(a0).clear();
  }

  public static void VecNLEChromaChannelSPtrConst_doAdd__SWIG_0(long a0, VecNLEChromaChannelSPtrConst a1, long a2, NLEChromaChannel a3) {
    NLEStore.items(a0).add(NLEStore.obj(a2));
  }

  public static void VecNLEChromaChannelSPtrConst_doAdd__SWIG_1(long a0, VecNLEChromaChannelSPtrConst a1, int a2, long a3, NLEChromaChannel a4) {
    NLEStore.items(a0).add(a2, NLEStore.obj(a3));
  }

  public static long VecNLEChromaChannelSPtrConst_doGet(long a0, VecNLEChromaChannelSPtrConst a1, int a2) {
    return NLEStore.elem(NLEStore.items(a0).get(a2));
  }

  public static long VecNLEChromaChannelSPtrConst_doRemove(long a0, VecNLEChromaChannelSPtrConst a1, int a2) {
    return NLEStore.elem(NLEStore.items(a0).remove(a2));
  }

  public static void VecNLEChromaChannelSPtrConst_doRemoveRange(long a0, VecNLEChromaChannelSPtrConst a1, int a2, int a3) {
    NLEStore.removeRange(a0, a2, a3);
  }

  public static long VecNLEChromaChannelSPtrConst_doSet(long a0, VecNLEChromaChannelSPtrConst a1, int a2, long a3, NLEChromaChannel a4) {
    return NLEStore.elem(NLEStore.items(a0).set(a2, NLEStore.obj(a3)));
  }

  public static int VecNLEChromaChannelSPtrConst_doSize(long a0, VecNLEChromaChannelSPtrConst a1) {
    return NLEStore.items(a0).size();
  }

  public static boolean VecNLEChromaChannelSPtrConst_isEmpty(long a0, VecNLEChromaChannelSPtrConst a1) {
    return NLEStore.items(a0).isEmpty();
  }

  /**
   * The requested room a2 is ignored; std::vector::reserve would allocate for at least a2
   * elements.
   */
  public static void VecNLEChromaChannelSPtrConst_reserve(long a0, VecNLEChromaChannelSPtrConst a1, long a2) {
  }

  /**
   * Capacity equals the element count in this stub; std::vector::capacity can be larger.
   */
  public static long VecNLEChromaChannelSPtr_capacity(long a0, VecNLEChromaChannelSPtr a1) {
    return NLEStore.items(a0).size();
  }

  public static void VecNLEChromaChannelSPtr_clear(long a0, VecNLEChromaChannelSPtr a1) {
    NLEStore.items(a0).clear();
  }

  public static void VecNLEChromaChannelSPtr_doAdd__SWIG_0(long a0, VecNLEChromaChannelSPtr a1, long a2, NLEChromaChannel a3) {
    NLEStore.items(a0).add(NLEStore.obj(a2));
  }

  public static void VecNLEChromaChannelSPtr_doAdd__SWIG_1(long a0, VecNLEChromaChannelSPtr a1, int a2, long a3, NLEChromaChannel a4) {
    NLEStore.items(a0).add(a2, NLEStore.obj(a3));
  }

  public static long VecNLEChromaChannelSPtr_doGet(long a0, VecNLEChromaChannelSPtr a1, int a2) {
    return NLEStore.elem(NLEStore.items(a0).get(a2));
  }

  public static long VecNLEChromaChannelSPtr_doRemove(long a0, VecNLEChromaChannelSPtr a1, int a2) {
    return NLEStore.elem(NLEStore.items(a0).remove(a2));
  }

  public static void VecNLEChromaChannelSPtr_doRemoveRange(long a0, VecNLEChromaChannelSPtr a1, int a2, int a3) {
    NLEStore.removeRange(a0, a2, a3);
  }

  public static long VecNLEChromaChannelSPtr_doSet(long a0, VecNLEChromaChannelSPtr a1, int a2, long a3, NLEChromaChannel a4) {
    return NLEStore.elem(NLEStore.items(a0).set(a2, NLEStore.obj(a3)));
  }

  public static int VecNLEChromaChannelSPtr_doSize(long a0, VecNLEChromaChannelSPtr a1) {
    return NLEStore.items(a0).size();
  }

  public static boolean VecNLEChromaChannelSPtr_isEmpty(long a0, VecNLEChromaChannelSPtr a1) {
    return NLEStore.items(a0).isEmpty();
  }

  /**
   * Does nothing; std::vector::reserve preallocates room for at least a2 elements.
   */
  public static void VecNLEChromaChannelSPtr_reserve(long a0, VecNLEChromaChannelSPtr a1, long a2) {
  }

  public static void VecNLECommitSPtrConst_assign(long a0, VecNLECommitSPtrConst a1, long a2, long a3, NLECommit a4) {
    NLEStore.items(a0).clear();
    for (long n = 0; n < a2; n++) NLEStore.items(a0).add(NLEStore.obj(a3));
  }

  /**
   * On an empty list this throws IndexOutOfBoundsException; std::vector::back itself has undefined
   * behavior on an empty vector.
   */
  public static long VecNLECommitSPtrConst_back(long a0, VecNLECommitSPtrConst a1) {
    return NLEStore.elem(NLEStore.items(a0).get(NLEStore.items(a0).size() - 1));
  }

  public static void VecNLECommitSPtrConst_clear(long a0, VecNLECommitSPtrConst a1) {
    NLEStore.items(a0).clear();
  }

  public static void VecNLECommitSPtrConst_delitem(long a0, VecNLECommitSPtrConst a1, int a2) {
    NLEStore.items(a0).remove(a2);
  }

  public static void VecNLECommitSPtrConst_delslice(long a0, VecNLECommitSPtrConst a1, int a2, int a3) {
    NLEStore.removeRange(a0, a2, a3);
  }

  public static boolean VecNLECommitSPtrConst_empty(long a0, VecNLECommitSPtrConst a1) {
    return NLEStore.items(a0).isEmpty();
  }

  /**
   * Throws IndexOutOfBoundsException when the list is empty; std::vector::front on an empty vector
   * is undefined behavior.
   */
  public static long VecNLECommitSPtrConst_front(long a0, VecNLECommitSPtrConst a1) {
    return NLEStore.elem(NLEStore.items(a0).get(0));
  }

  public static long VecNLECommitSPtrConst_getitem(long a0, VecNLECommitSPtrConst a1, int a2) {
    return NLEStore.elem(NLEStore.items(a0).get(a2));
  }

  public static long VecNLECommitSPtrConst_getslice(long a0, VecNLECommitSPtrConst a1, int a2, int a3) {
    return NLEStore.vec("VecNLECommitSPtrConst", NLEStore.items(a0).subList(a2, a3));
  }

  /**
   * Fixed value Integer.MAX_VALUE; std::vector::max_size reports the implementation's own limit,
   * which can be far larger.
   */
  public static long VecNLECommitSPtrConst_max_size(long a0, VecNLECommitSPtrConst a1) {
    return Integer.MAX_VALUE;
  }

  /**
   * On an empty list remove(-1) throws IndexOutOfBoundsException; std::vector::pop_back on an
   * empty vector is undefined behavior.
   */
  public static void VecNLECommitSPtrConst_pop_back(long a0, VecNLECommitSPtrConst a1) {
    NLEStore.items(a0).remove(NLEStore.items(a0).size() - 1);
  }

  public static void VecNLECommitSPtrConst_pop_front(long a0, VecNLECommitSPtrConst a1) {
    NLEStore.items(a0).remove(0);
  }

  public static void VecNLECommitSPtrConst_push_back(long a0, VecNLECommitSPtrConst a1, long a2, NLECommit a3) {
    NLEStore.items(a0).add(NLEStore.obj(a2));
  }

  public static void VecNLECommitSPtrConst_push_front(long a0, VecNLECommitSPtrConst a1, long a2, NLECommit a3) {
    NLEStore.items(a0).add(0, NLEStore.obj(a2));
  }

  /**
   * Only shrinks: a size a2 above the current count leaves the list unchanged and the fill value
   * a3 is ignored, whereas std::vector::resize(n, value) appends copies of value up to n; for
   * example, 2 items resized to 5 stay at 2 here.
   */
  public static void VecNLECommitSPtrConst_resize__SWIG_0(long a0, VecNLECommitSPtrConst a1, long a2, long a3, NLECommit a4) {
    while (NLEStore.items(a0).size() > a2) NLEStore.items(a0).remove(NLEStore.items(a0).size() - 1);
  }

  /**
   * Only drops trailing items; std::vector::resize(n) also grows, appending value-initialized
   * (empty) elements until the size is n.
   */
  public static void VecNLECommitSPtrConst_resize__SWIG_1(long a0, VecNLECommitSPtrConst a1, long a2) {
    while (NLEStore.items(a0).size() > a2) NLEStore.items(a0).remove(NLEStore.items(a0).size() - 1);
  }

  public static void VecNLECommitSPtrConst_setitem(long a0, VecNLECommitSPtrConst a1, int a2, long a3, NLECommit a4) {
    NLEStore.items(a0).set(a2, NLEStore.obj(a3));
  }

  public static void VecNLECommitSPtrConst_setslice(long a0, VecNLECommitSPtrConst a1, int a2, int a3, long a4, VecNLECommitSPtrConst a5) {
    NLEStore.items(a0).subList(a2, a3).clear();
    NLEStore.items(a0).addAll(a2, NLEStore.items(a4));
  }

  public static long VecNLECommitSPtrConst_size(long a0, VecNLECommitSPtrConst a1) {
    return NLEStore.items(a0).size();
  }

  public static void VecNLECommitSPtrConst_swap(long a0, VecNLECommitSPtrConst a1, long a2, VecNLECommitSPtrConst a3) {
    java.util.List<Object> t = new java.util.ArrayList<>(NLEStore.items(a0));
    NLEStore.items(a0).clear();
    NLEStore.items(a0).addAll(NLEStore.items(a2));
    NLEStore.items(a2).clear();
    NLEStore.items(a2).addAll(t);
  }

  public static void VecNLECommitSPtr_assign(long a0, VecNLECommitSPtr a1, long a2, long a3, NLECommit a4) {
    NLEStore.items(a0).clear();
    for (long n = 0; n < a2; n++) NLEStore.items(a0).add(NLEStore.obj(a3));
  }

  /**
   * Throws IndexOutOfBoundsException on an empty list; std::vector::back there is undefined
   * behavior.
   */
  public static long VecNLECommitSPtr_back(long a0, VecNLECommitSPtr a1) {
    return NLEStore.elem(NLEStore.items(a0).get(NLEStore.items(a0).size() - 1));
  }

  public static void VecNLECommitSPtr_clear(long a0, VecNLECommitSPtr a1) {
    NLEStore.items(a0).clear();
  }

  public static void VecNLECommitSPtr_delitem(long a0, VecNLECommitSPtr a1, int a2) {
    NLEStore.items(a0).remove(a2);
  }

  public static void VecNLECommitSPtr_delslice(long a0, VecNLECommitSPtr a1, int a2, int a3) {
    NLEStore.removeRange(a0, a2, a3);
  }

  public static boolean VecNLECommitSPtr_empty(long a0, VecNLECommitSPtr a1) {
    return NLEStore.items(a0).isEmpty();
  }

  /**
   * An empty list makes get(0) throw IndexOutOfBoundsException; std::vector::front on an empty
   * vector is undefined behavior.
   */
  public static long VecNLECommitSPtr_front(long a0, VecNLECommitSPtr a1) {
    return NLEStore.elem(NLEStore.items(a0).get(0));
  }

  public static long VecNLECommitSPtr_getitem(long a0, VecNLECommitSPtr a1, int a2) {
    return NLEStore.elem(NLEStore.items(a0).get(a2));
  }

  public static long VecNLECommitSPtr_getslice(long a0, VecNLECommitSPtr a1, int a2, int a3) {
    return NLEStore.vec("VecNLECommitSPtr", NLEStore.items(a0).subList(a2, a3));
  }

  /**
   * Returns a fixed Integer.MAX_VALUE, where std::vector::max_size reports the implementation
   * limit.
   */
  public static long VecNLECommitSPtr_max_size(long a0, VecNLECommitSPtr a1) {
    return Integer.MAX_VALUE;
  }

  /**
   * remove(-1) throws IndexOutOfBoundsException when empty; std::vector::pop_back on an empty
   * vector is undefined behavior.
   */
  public static void VecNLECommitSPtr_pop_back(long a0, VecNLECommitSPtr a1) {
    NLEStore.items(a0).remove(NLEStore.items(a0).size() - 1);
  }

  public static void VecNLECommitSPtr_pop_front(long a0, VecNLECommitSPtr a1) {
    NLEStore.items(a0).remove(0);
  }

  public static void VecNLECommitSPtr_push_back(long a0, VecNLECommitSPtr a1, long a2, NLECommit a3) {
    NLEStore.items(a0).add(NLEStore.obj(a2));
  }

  public static void VecNLECommitSPtr_push_front(long a0, VecNLECommitSPtr a1, long a2, NLECommit a3) {
    NLEStore.items(a0).add(0, NLEStore.obj(a2));
  }

  /**
   * Never grows and ignores a3: resizing 1 item to 4 keeps 1 here, while std::vector::resize(n,
   * value) would append 3 copies of value.
   */
  public static void VecNLECommitSPtr_resize__SWIG_0(long a0, VecNLECommitSPtr a1, long a2, long a3, NLECommit a4) {
    while (NLEStore.items(a0).size() > a2) NLEStore.items(a0).remove(NLEStore.items(a0).size() - 1);
  }

  /**
   * Shrinks only; std::vector::resize(n) pads with value-initialized elements when n exceeds the
   * size.
   */
  public static void VecNLECommitSPtr_resize__SWIG_1(long a0, VecNLECommitSPtr a1, long a2) {
    while (NLEStore.items(a0).size() > a2) NLEStore.items(a0).remove(NLEStore.items(a0).size() - 1);
  }

  public static void VecNLECommitSPtr_setitem(long a0, VecNLECommitSPtr a1, int a2, long a3, NLECommit a4) {
    NLEStore.items(a0).set(a2, NLEStore.obj(a3));
  }

  public static void VecNLECommitSPtr_setslice(long a0, VecNLECommitSPtr a1, int a2, int a3, long a4, VecNLECommitSPtr a5) {
    NLEStore.items(a0).subList(a2, a3).clear();
    NLEStore.items(a0).addAll(a2, NLEStore.items(a4));
  }

  public static long VecNLECommitSPtr_size(long a0, VecNLECommitSPtr a1) {
    return NLEStore.items(a0).size();
  }

  public static void VecNLECommitSPtr_swap(long a0, VecNLECommitSPtr a1, long a2, VecNLECommitSPtr a3) {
    java.util.List<Object> t = new java.util.ArrayList<>(NLEStore.items(a0));
    NLEStore.items(a0).clear();
    NLEStore.items(a0).addAll(NLEStore.items(a2));
    NLEStore.items(a2).clear();
    NLEStore.items(a2).addAll(t);
  }

  /**
   * Capacity is reported as the size; std::vector::capacity can be larger.
   */
  public static long VecNLEFilterSPtrConst_capacity(long a0, VecNLEFilterSPtrConst a1) {
    return NLEStore.items(a0).size();
  }

  public static void VecNLEFilterSPtrConst_clear(long a0, VecNLEFilterSPtrConst a1) {
    NLEStore.items(a0).clear();
  }

  public static void VecNLEFilterSPtrConst_doAdd__SWIG_0(long a0, VecNLEFilterSPtrConst a1, long a2, NLEFilter a3) {
    NLEStore.items(a0).add(NLEStore.obj(a2));
  }

  public static void VecNLEFilterSPtrConst_doAdd__SWIG_1(long a0, VecNLEFilterSPtrConst a1, int a2, long a3, NLEFilter a4) {
    NLEStore.items(a0).add(a2, NLEStore.obj(a3));
  }

  public static long VecNLEFilterSPtrConst_doGet(long a0, VecNLEFilterSPtrConst a1, int a2) {
    return NLEStore.elem(NLEStore.items(a0).get(a2));
  }

  public static long VecNLEFilterSPtrConst_doRemove(long a0, VecNLEFilterSPtrConst a1, int a2) {
    return NLEStore.elem(NLEStore.items(a0).remove(a2));
  }

  public static void VecNLEFilterSPtrConst_doRemoveRange(long a0, VecNLEFilterSPtrConst a1, int a2, int a3) {
    NLEStore.removeRange(a0, a2, a3);
  }

  public static long VecNLEFilterSPtrConst_doSet(long a0, VecNLEFilterSPtrConst a1, int a2, long a3, NLEFilter a4) {
    return NLEStore.elem(NLEStore.items(a0).set(a2, NLEStore.obj(a3)));
  }

  public static int VecNLEFilterSPtrConst_doSize(long a0, VecNLEFilterSPtrConst a1) {
    return NLEStore.items(a0).size();
  }

  public static boolean VecNLEFilterSPtrConst_isEmpty(long a0, VecNLEFilterSPtrConst a1) {
    return NLEStore.items(a0).isEmpty();
  }

  /**
   * Empty body; std::vector::reserve would allocate room for at least a2 elements.
   */
  public static void VecNLEFilterSPtrConst_reserve(long a0, VecNLEFilterSPtrConst a1, long a2) {
  }

  /**
   * Returns the count of items as capacity; std::vector::capacity counts allocated room and may be
   * larger.
   */
  public static long VecNLEFilterSPtr_capacity(long a0, VecNLEFilterSPtr a1) {
    return NLEStore.items(a0).size();
  }

  public static void VecNLEFilterSPtr_clear(long a0, VecNLEFilterSPtr a1) {
    NLEStore.items(a0).clear();
  }

  public static void VecNLEFilterSPtr_doAdd__SWIG_0(long a0, VecNLEFilterSPtr a1, long a2, NLEFilter a3) {
    NLEStore.items(a0).add(NLEStore.obj(a2));
  }

  public static void VecNLEFilterSPtr_doAdd__SWIG_1(long a0, VecNLEFilterSPtr a1, int a2, long a3, NLEFilter a4) {
    NLEStore.items(a0).add(a2, NLEStore.obj(a3));
  }

  public static long VecNLEFilterSPtr_doGet(long a0, VecNLEFilterSPtr a1, int a2) {
    return NLEStore.elem(NLEStore.items(a0).get(a2));
  }

  public static long VecNLEFilterSPtr_doRemove(long a0, VecNLEFilterSPtr a1, int a2) {
    return NLEStore.elem(NLEStore.items(a0).remove(a2));
  }

  public static void VecNLEFilterSPtr_doRemoveRange(long a0, VecNLEFilterSPtr a1, int a2, int a3) {
    NLEStore.removeRange(a0, a2, a3);
  }

  public static long VecNLEFilterSPtr_doSet(long a0, VecNLEFilterSPtr a1, int a2, long a3, NLEFilter a4) {
    return NLEStore.elem(NLEStore.items(a0).set(a2, NLEStore.obj(a3)));
  }

  public static int VecNLEFilterSPtr_doSize(long a0, VecNLEFilterSPtr a1) {
    return NLEStore.items(a0).size();
  }

  public static boolean VecNLEFilterSPtr_isEmpty(long a0, VecNLEFilterSPtr a1) {
    return NLEStore.items(a0).isEmpty();
  }

  /**
   * a2 is ignored; std::vector::reserve grows the allocation without changing the size.
   */
  public static void VecNLEFilterSPtr_reserve(long a0, VecNLEFilterSPtr a1, long a2) {
  }

  /**
   * Size stands in for capacity here; std::vector::capacity may exceed size.
   */
  public static long VecNLEKeyframeGraphValue_capacity(long a0, VecNLEKeyframeGraphValue a1) {
    return NLEStore.items(a0).size();
  }

  public static void VecNLEKeyframeGraphValue_clear(long a0, VecNLEKeyframeGraphValue a1) {
    NLEStore.items(a0).clear();
  }

  public static void VecNLEKeyframeGraphValue_doAdd__SWIG_0(long a0, VecNLEKeyframeGraphValue a1, long a2, NLEKeyframeGraphValue a3) {
    NLEStore.items(a0).add(NLEStore.obj(a2));
  }

  public static void VecNLEKeyframeGraphValue_doAdd__SWIG_1(long a0, VecNLEKeyframeGraphValue a1, int a2, long a3, NLEKeyframeGraphValue a4) {
    NLEStore.items(a0).add(a2, NLEStore.obj(a3));
  }

  public static long VecNLEKeyframeGraphValue_doGet(long a0, VecNLEKeyframeGraphValue a1, int a2) {
    return NLEStore.elem(NLEStore.items(a0).get(a2));
  }

  public static long VecNLEKeyframeGraphValue_doRemove(long a0, VecNLEKeyframeGraphValue a1, int a2) {
    return NLEStore.elem(NLEStore.items(a0).remove(a2));
  }

  public static void VecNLEKeyframeGraphValue_doRemoveRange(long a0, VecNLEKeyframeGraphValue a1, int a2, int a3) {
    NLEStore.removeRange(a0, a2, a3);
  }

  public static long VecNLEKeyframeGraphValue_doSet(long a0, VecNLEKeyframeGraphValue a1, int a2, long a3, NLEKeyframeGraphValue a4) {
    return NLEStore.elem(NLEStore.items(a0).set(a2, NLEStore.obj(a3)));
  }

  public static int VecNLEKeyframeGraphValue_doSize(long a0, VecNLEKeyframeGraphValue a1) {
    return NLEStore.items(a0).size();
  }

  public static boolean VecNLEKeyframeGraphValue_isEmpty(long a0, VecNLEKeyframeGraphValue a1) {
    return NLEStore.items(a0).isEmpty();
  }

  /**
   * Does nothing, where std::vector::reserve would preallocate room for a2 elements.
   */
  public static void VecNLEKeyframeGraphValue_reserve(long a0, VecNLEKeyframeGraphValue a1, long a2) {
  }

  /**
   * Capacity equals size in this stub; std::vector::capacity can be larger.
   */
  public static long VecNLEMVExternalAlgorithmResultSPtr_capacity(long a0, VecNLEMVExternalAlgorithmResultSPtr a1) {
    return NLEStore.items(a0).size();
  }

  public static void VecNLEMVExternalAlgorithmResultSPtr_clear(long a0, VecNLEMVExternalAlgorithmResultSPtr a1) {
    NLEStore.items(a0).clear();
  }

  public static void VecNLEMVExternalAlgorithmResultSPtr_doAdd__SWIG_0(long a0, VecNLEMVExternalAlgorithmResultSPtr a1, long a2, NLEMVExternalAlgorithmResult a3) {
    NLEStore.items(a0).add(NLEStore.obj(a2));
  }

  public static void VecNLEMVExternalAlgorithmResultSPtr_doAdd__SWIG_1(long a0, VecNLEMVExternalAlgorithmResultSPtr a1, int a2, long a3, NLEMVExternalAlgorithmResult a4) {
    NLEStore.items(a0).add(a2, NLEStore.obj(a3));
  }

  public static long VecNLEMVExternalAlgorithmResultSPtr_doGet(long a0, VecNLEMVExternalAlgorithmResultSPtr a1, int a2) {
    return NLEStore.elem(NLEStore.items(a0).get(a2));
  }

  public static long VecNLEMVExternalAlgorithmResultSPtr_doRemove(long a0, VecNLEMVExternalAlgorithmResultSPtr a1, int a2) {
    return NLEStore.elem(NLEStore.items(a0).remove(a2));
  }

  public static void VecNLEMVExternalAlgorithmResultSPtr_doRemoveRange(long a0, VecNLEMVExternalAlgorithmResultSPtr a1, int a2, int a3) {
    NLEStore.removeRange(a0, a2, a3);
  }

  public static long VecNLEMVExternalAlgorithmResultSPtr_doSet(long a0, VecNLEMVExternalAlgorithmResultSPtr a1, int a2, long a3, NLEMVExternalAlgorithmResult a4) {
    return NLEStore.elem(NLEStore.items(a0).set(a2, NLEStore.obj(a3)));
  }

  public static int VecNLEMVExternalAlgorithmResultSPtr_doSize(long a0, VecNLEMVExternalAlgorithmResultSPtr a1) {
    return NLEStore.items(a0).size();
  }

  public static boolean VecNLEMVExternalAlgorithmResultSPtr_isEmpty(long a0, VecNLEMVExternalAlgorithmResultSPtr a1) {
    return NLEStore.items(a0).isEmpty();
  }

  /**
   * Ignores a2; std::vector::reserve allocates for at least a2 elements.
   */
  public static void VecNLEMVExternalAlgorithmResultSPtr_reserve(long a0, VecNLEMVExternalAlgorithmResultSPtr a1, long a2) {
  }

  public static void VecNLEMappingNode_doAdd__SWIG_1(long a0, VecNLEMappingNode a1, int a2, long a3, NLEMappingNode a4) {
    NLEStore.items(a0).add(a2, NLEStore.obj(a3));
  }

  public static long VecNLEMappingNode_doGet(long a0, VecNLEMappingNode a1, int a2) {
    return NLEStore.elem(NLEStore.items(a0).get(a2));
  }

  public static long VecNLEMappingNode_doRemove(long a0, VecNLEMappingNode a1, int a2) {
    return NLEStore.elem(NLEStore.items(a0).remove(a2));
  }

  public static long VecNLEMappingNode_doSet(long a0, VecNLEMappingNode a1, int a2, long a3, NLEMappingNode a4) {
    return NLEStore.elem(NLEStore.items(a0).set(a2, NLEStore.obj(a3)));
  }

  public static int VecNLEMappingNode_doSize(long a0, VecNLEMappingNode a1) {
    return NLEStore.items(a0).size();
  }

  public static void VecNLEMaskSPtr_doAdd__SWIG_1(long a0, VecNLEMaskSPtr a1, int a2, long a3, NLEMask a4) {
    NLEStore.items(a0).add(a2, NLEStore.obj(a3));
  }

  public static long VecNLEMaskSPtr_doGet(long a0, VecNLEMaskSPtr a1, int a2) {
    return NLEStore.elem(NLEStore.items(a0).get(a2));
  }

  public static long VecNLEMaskSPtr_doRemove(long a0, VecNLEMaskSPtr a1, int a2) {
    return NLEStore.elem(NLEStore.items(a0).remove(a2));
  }

  public static long VecNLEMaskSPtr_doSet(long a0, VecNLEMaskSPtr a1, int a2, long a3, NLEMask a4) {
    return NLEStore.elem(NLEStore.items(a0).set(a2, NLEStore.obj(a3)));
  }

  public static int VecNLEMaskSPtr_doSize(long a0, VecNLEMaskSPtr a1) {
    return NLEStore.items(a0).size();
  }

  /**
   * Returns the element count; std::vector::capacity also counts unused allocated room.
   */
  public static long VecNLEPointSPtrConst_capacity(long a0, VecNLEPointSPtrConst a1) {
    return NLEStore.items(a0).size();
  }

  public static void VecNLEPointSPtrConst_clear(long a0, VecNLEPointSPtrConst a1) {
    NLEStore.items(a0).clear();
  }

  public static void VecNLEPointSPtrConst_doAdd__SWIG_0(long a0, VecNLEPointSPtrConst a1, long a2, NLEPoint a3) {
    NLEStore.items(a0).add(NLEStore.obj(a2));
  }

  public static void VecNLEPointSPtrConst_doAdd__SWIG_1(long a0, VecNLEPointSPtrConst a1, int a2, long a3, NLEPoint a4) {
    NLEStore.items(a0).add(a2, NLEStore.obj(a3));
  }

  public static long VecNLEPointSPtrConst_doGet(long a0, VecNLEPointSPtrConst a1, int a2) {
    return NLEStore.elem(NLEStore.items(a0).get(a2));
  }

  public static long VecNLEPointSPtrConst_doRemove(long a0, VecNLEPointSPtrConst a1, int a2) {
    return NLEStore.elem(NLEStore.items(a0).remove(a2));
  }

  public static void VecNLEPointSPtrConst_doRemoveRange(long a0, VecNLEPointSPtrConst a1, int a2, int a3) {
    NLEStore.removeRange(a0, a2, a3);
  }

  public static long VecNLEPointSPtrConst_doSet(long a0, VecNLEPointSPtrConst a1, int a2, long a3, NLEPoint a4) {
    return NLEStore.elem(NLEStore.items(a0).set(a2, NLEStore.obj(a3)));
  }

  public static int VecNLEPointSPtrConst_doSize(long a0, VecNLEPointSPtrConst a1) {
    return NLEStore.items(a0).size();
  }

  public static boolean VecNLEPointSPtrConst_isEmpty(long a0, VecNLEPointSPtrConst a1) {
    return NLEStore.items(a0).isEmpty();
  }

  /**
   * Empty body; std::vector::reserve grows capacity to at least a2.
   */
  public static void VecNLEPointSPtrConst_reserve(long a0, VecNLEPointSPtrConst a1, long a2) {
  }

  public static void VecNLEPointSPtr_doAdd__SWIG_1(long a0, VecNLEPointSPtr a1, int a2, long a3, NLEPoint a4) {
    NLEStore.items(a0).add(a2, NLEStore.obj(a3));
  }

  public static long VecNLEPointSPtr_doGet(long a0, VecNLEPointSPtr a1, int a2) {
    return NLEStore.elem(NLEStore.items(a0).get(a2));
  }

  public static long VecNLEPointSPtr_doRemove(long a0, VecNLEPointSPtr a1, int a2) {
    return NLEStore.elem(NLEStore.items(a0).remove(a2));
  }

  public static long VecNLEPointSPtr_doSet(long a0, VecNLEPointSPtr a1, int a2, long a3, NLEPoint a4) {
    return NLEStore.elem(NLEStore.items(a0).set(a2, NLEStore.obj(a3)));
  }

  public static int VecNLEPointSPtr_doSize(long a0, VecNLEPointSPtr a1) {
    return NLEStore.items(a0).size();
  }

  /**
   * Capacity here is the size; std::vector::capacity can be larger.
   */
  public static long VecNLEResourceNodeSPtrConst_capacity(long a0, VecNLEResourceNodeSPtrConst a1) {
    return NLEStore.items(a0).size();
  }

  public static void VecNLEResourceNodeSPtrConst_clear(long a0, VecNLEResourceNodeSPtrConst a1) {
    NLEStore.items(a0).clear();
  }

  public static void VecNLEResourceNodeSPtrConst_doAdd__SWIG_0(long a0, VecNLEResourceNodeSPtrConst a1, long a2, NLEResourceNode a3) {
    NLEStore.items(a0).add(NLEStore.obj(a2));
  }

  public static void VecNLEResourceNodeSPtrConst_doAdd__SWIG_1(long a0, VecNLEResourceNodeSPtrConst a1, int a2, long a3, NLEResourceNode a4) {
    NLEStore.items(a0).add(a2, NLEStore.obj(a3));
  }

  public static long VecNLEResourceNodeSPtrConst_doGet(long a0, VecNLEResourceNodeSPtrConst a1, int a2) {
    return NLEStore.elem(NLEStore.items(a0).get(a2));
  }

  public static long VecNLEResourceNodeSPtrConst_doRemove(long a0, VecNLEResourceNodeSPtrConst a1, int a2) {
    return NLEStore.elem(NLEStore.items(a0).remove(a2));
  }

  public static void VecNLEResourceNodeSPtrConst_doRemoveRange(long a0, VecNLEResourceNodeSPtrConst a1, int a2, int a3) {
    NLEStore.removeRange(a0, a2, a3);
  }

  public static long VecNLEResourceNodeSPtrConst_doSet(long a0, VecNLEResourceNodeSPtrConst a1, int a2, long a3, NLEResourceNode a4) {
    return NLEStore.elem(NLEStore.items(a0).set(a2, NLEStore.obj(a3)));
  }

  public static int VecNLEResourceNodeSPtrConst_doSize(long a0, VecNLEResourceNodeSPtrConst a1) {
    return NLEStore.items(a0).size();
  }

  public static boolean VecNLEResourceNodeSPtrConst_isEmpty(long a0, VecNLEResourceNodeSPtrConst a1) {
    return NLEStore.items(a0).isEmpty();
  }

  /**
   * The requested capacity is ignored; std::vector::reserve would allocate for at least a2
   * elements.
   */
  public static void VecNLEResourceNodeSPtrConst_reserve(long a0, VecNLEResourceNodeSPtrConst a1, long a2) {
  }

  /**
   * Returns size as capacity, though std::vector::capacity may exceed size.
   */
  public static long VecNLEResourceNodeSPtr_capacity(long a0, VecNLEResourceNodeSPtr a1) {
    return NLEStore.items(a0).size();
  }

  public static void VecNLEResourceNodeSPtr_clear(long a0, VecNLEResourceNodeSPtr a1) {
    NLEStore.items(a0).clear();
  }

  public static void VecNLEResourceNodeSPtr_doAdd__SWIG_0(long a0, VecNLEResourceNodeSPtr a1, long a2, NLEResourceNode a3) {
    NLEStore.items(a0).add(NLEStore.obj(a2));
  }

  public static void VecNLEResourceNodeSPtr_doAdd__SWIG_1(long a0, VecNLEResourceNodeSPtr a1, int a2, long a3, NLEResourceNode a4) {
    NLEStore.items(a0).add(a2, NLEStore.obj(a3));
  }

  public static long VecNLEResourceNodeSPtr_doGet(long a0, VecNLEResourceNodeSPtr a1, int a2) {
    return NLEStore.elem(NLEStore.items(a0).get(a2));
  }

  public static long VecNLEResourceNodeSPtr_doRemove(long a0, VecNLEResourceNodeSPtr a1, int a2) {
    return NLEStore.elem(NLEStore.items(a0).remove(a2));
  }

  public static void VecNLEResourceNodeSPtr_doRemoveRange(long a0, VecNLEResourceNodeSPtr a1, int a2, int a3) {
    NLEStore.removeRange(a0, a2, a3);
  }

  public static long VecNLEResourceNodeSPtr_doSet(long a0, VecNLEResourceNodeSPtr a1, int a2, long a3, NLEResourceNode a4) {
    return NLEStore.elem(NLEStore.items(a0).set(a2, NLEStore.obj(a3)));
  }

  public static int VecNLEResourceNodeSPtr_doSize(long a0, VecNLEResourceNodeSPtr a1) {
    return NLEStore.items(a0).size();
  }

  public static boolean VecNLEResourceNodeSPtr_isEmpty(long a0, VecNLEResourceNodeSPtr a1) {
    return NLEStore.items(a0).isEmpty();
  }

  /**
   * Does nothing with a2; std::vector::reserve preallocates that much room.
   */
  public static void VecNLEResourceNodeSPtr_reserve(long a0, VecNLEResourceNodeSPtr a1, long a2) {
  }

  /**
   * Capacity equals the item count here; std::vector::capacity can be larger.
   */
  public static long VecNLESegmentEffectStickerSPtrConst_capacity(long a0, VecNLESegmentEffectStickerSPtrConst a1) {
    return NLEStore.items(a0).size();
  }

  public static void VecNLESegmentEffectStickerSPtrConst_clear(long a0, VecNLESegmentEffectStickerSPtrConst a1) {
    NLEStore.items(a0).clear();
  }

  public static void VecNLESegmentEffectStickerSPtrConst_doAdd__SWIG_0(long a0, VecNLESegmentEffectStickerSPtrConst a1, long a2, NLESegmentEffectSticker a3) {
    NLEStore.items(a0).add(NLEStore.obj(a2));
  }

  public static void VecNLESegmentEffectStickerSPtrConst_doAdd__SWIG_1(long a0, VecNLESegmentEffectStickerSPtrConst a1, int a2, long a3, NLESegmentEffectSticker a4) {
    NLEStore.items(a0).add(a2, NLEStore.obj(a3));
  }

  public static long VecNLESegmentEffectStickerSPtrConst_doGet(long a0, VecNLESegmentEffectStickerSPtrConst a1, int a2) {
    return NLEStore.elem(NLEStore.items(a0).get(a2));
  }

  public static long VecNLESegmentEffectStickerSPtrConst_doRemove(long a0, VecNLESegmentEffectStickerSPtrConst a1, int a2) {
    return NLEStore.elem(NLEStore.items(a0).remove(a2));
  }

  public static void VecNLESegmentEffectStickerSPtrConst_doRemoveRange(long a0, VecNLESegmentEffectStickerSPtrConst a1, int a2, int a3) {
    NLEStore.removeRange(a0, a2, a3);
  }

  public static long VecNLESegmentEffectStickerSPtrConst_doSet(long a0, VecNLESegmentEffectStickerSPtrConst a1, int a2, long a3, NLESegmentEffectSticker a4) {
    return NLEStore.elem(NLEStore.items(a0).set(a2, NLEStore.obj(a3)));
  }

  public static int VecNLESegmentEffectStickerSPtrConst_doSize(long a0, VecNLESegmentEffectStickerSPtrConst a1) {
    return NLEStore.items(a0).size();
  }

  public static boolean VecNLESegmentEffectStickerSPtrConst_isEmpty(long a0, VecNLESegmentEffectStickerSPtrConst a1) {
    return NLEStore.items(a0).isEmpty();
  }

  /**
   * Empty body; std::vector::reserve would grow the allocation to at least a2 elements.
   */
  public static void VecNLESegmentEffectStickerSPtrConst_reserve(long a0, VecNLESegmentEffectStickerSPtrConst a1, long a2) {
  }

  /**
   * Size is reported as capacity; std::vector::capacity counts allocated room too.
   */
  public static long VecNLESegmentEffectStickerSPtr_capacity(long a0, VecNLESegmentEffectStickerSPtr a1) {
    return NLEStore.items(a0).size();
  }

  public static void VecNLESegmentEffectStickerSPtr_clear(long a0, VecNLESegmentEffectStickerSPtr a1) {
    NLEStore.items(a0).clear();
  }

  public static void VecNLESegmentEffectStickerSPtr_doAdd__SWIG_0(long a0, VecNLESegmentEffectStickerSPtr a1, long a2, NLESegmentEffectSticker a3) {
    NLEStore.items(a0).add(NLEStore.obj(a2));
  }

  public static void VecNLESegmentEffectStickerSPtr_doAdd__SWIG_1(long a0, VecNLESegmentEffectStickerSPtr a1, int a2, long a3, NLESegmentEffectSticker a4) {
    NLEStore.items(a0).add(a2, NLEStore.obj(a3));
  }

  public static long VecNLESegmentEffectStickerSPtr_doGet(long a0, VecNLESegmentEffectStickerSPtr a1, int a2) {
    return NLEStore.elem(NLEStore.items(a0).get(a2));
  }

  public static long VecNLESegmentEffectStickerSPtr_doRemove(long a0, VecNLESegmentEffectStickerSPtr a1, int a2) {
    return NLEStore.elem(NLEStore.items(a0).remove(a2));
  }

  public static void VecNLESegmentEffectStickerSPtr_doRemoveRange(long a0, VecNLESegmentEffectStickerSPtr a1, int a2, int a3) {
    NLEStore.removeRange(a0, a2, a3);
  }

  public static long VecNLESegmentEffectStickerSPtr_doSet(long a0, VecNLESegmentEffectStickerSPtr a1, int a2, long a3, NLESegmentEffectSticker a4) {
    return NLEStore.elem(NLEStore.items(a0).set(a2, NLEStore.obj(a3)));
  }

  public static int VecNLESegmentEffectStickerSPtr_doSize(long a0, VecNLESegmentEffectStickerSPtr a1) {
    return NLEStore.items(a0).size();
  }

  public static boolean VecNLESegmentEffectStickerSPtr_isEmpty(long a0, VecNLESegmentEffectStickerSPtr a1) {
    return NLEStore.items(a0).isEmpty();
  }

  /**
   * a2 is ignored; std::vector::reserve allocates room without changing size.
   */
  public static void VecNLESegmentEffectStickerSPtr_reserve(long a0, VecNLESegmentEffectStickerSPtr a1, long a2) {
  }

  /**
   * Returns the element count as capacity; std::vector::capacity may be larger.
   */
  public static long VecNLESegmentSPtrConst_capacity(long a0, VecNLESegmentSPtrConst a1) {
    return NLEStore.items(a0).size();
  }

  public static void VecNLESegmentSPtrConst_clear(long a0, VecNLESegmentSPtrConst a1) {
    NLEStore.items(a0).clear();
  }

  public static void VecNLESegmentSPtrConst_doAdd__SWIG_0(long a0, VecNLESegmentSPtrConst a1, long a2, NLESegment a3) {
    NLEStore.items(a0).add(NLEStore.obj(a2));
  }

  public static void VecNLESegmentSPtrConst_doAdd__SWIG_1(long a0, VecNLESegmentSPtrConst a1, int a2, long a3, NLESegment a4) {
    NLEStore.items(a0).add(a2, NLEStore.obj(a3));
  }

  public static long VecNLESegmentSPtrConst_doGet(long a0, VecNLESegmentSPtrConst a1, int a2) {
    return NLEStore.elem(NLEStore.items(a0).get(a2));
  }

  public static long VecNLESegmentSPtrConst_doRemove(long a0, VecNLESegmentSPtrConst a1, int a2) {
    return NLEStore.elem(NLEStore.items(a0).remove(a2));
  }

  public static void VecNLESegmentSPtrConst_doRemoveRange(long a0, VecNLESegmentSPtrConst a1, int a2, int a3) {
    NLEStore.removeRange(a0, a2, a3);
  }

  public static long VecNLESegmentSPtrConst_doSet(long a0, VecNLESegmentSPtrConst a1, int a2, long a3, NLESegment a4) {
    return NLEStore.elem(NLEStore.items(a0).set(a2, NLEStore.obj(a3)));
  }

  public static int VecNLESegmentSPtrConst_doSize(long a0, VecNLESegmentSPtrConst a1) {
    return NLEStore.items(a0).size();
  }

  public static boolean VecNLESegmentSPtrConst_isEmpty(long a0, VecNLESegmentSPtrConst a1) {
    return NLEStore.items(a0).isEmpty();
  }

  /**
   * Empty body, where std::vector::reserve would preallocate room for a2 elements.
   */
  public static void VecNLESegmentSPtrConst_reserve(long a0, VecNLESegmentSPtrConst a1, long a2) {
  }

  /**
   * Capacity here equals size; std::vector::capacity can exceed it.
   */
  public static long VecNLESegmentSPtr_capacity(long a0, VecNLESegmentSPtr a1) {
    return NLEStore.items(a0).size();
  }

  public static void VecNLESegmentSPtr_clear(long a0, VecNLESegmentSPtr a1) {
    NLEStore.items(a0).clear();
  }

  public static void VecNLESegmentSPtr_doAdd__SWIG_0(long a0, VecNLESegmentSPtr a1, long a2, NLESegment a3) {
    NLEStore.items(a0).add(NLEStore.obj(a2));
  }

  public static void VecNLESegmentSPtr_doAdd__SWIG_1(long a0, VecNLESegmentSPtr a1, int a2, long a3, NLESegment a4) {
    NLEStore.items(a0).add(a2, NLEStore.obj(a3));
  }

  public static long VecNLESegmentSPtr_doGet(long a0, VecNLESegmentSPtr a1, int a2) {
    return NLEStore.elem(NLEStore.items(a0).get(a2));
  }

  public static long VecNLESegmentSPtr_doRemove(long a0, VecNLESegmentSPtr a1, int a2) {
    return NLEStore.elem(NLEStore.items(a0).remove(a2));
  }

  public static void VecNLESegmentSPtr_doRemoveRange(long a0, VecNLESegmentSPtr a1, int a2, int a3) {
    NLEStore.removeRange(a0, a2, a3);
  }

  public static long VecNLESegmentSPtr_doSet(long a0, VecNLESegmentSPtr a1, int a2, long a3, NLESegment a4) {
    return NLEStore.elem(NLEStore.items(a0).set(a2, NLEStore.obj(a3)));
  }

  public static int VecNLESegmentSPtr_doSize(long a0, VecNLESegmentSPtr a1) {
    return NLEStore.items(a0).size();
  }

  public static boolean VecNLESegmentSPtr_isEmpty(long a0, VecNLESegmentSPtr a1) {
    return NLEStore.items(a0).isEmpty();
  }

  /**
   * Ignores a2; std::vector::reserve grows capacity to at least a2.
   */
  public static void VecNLESegmentSPtr_reserve(long a0, VecNLESegmentSPtr a1, long a2) {
  }

  /**
   * Returns the item count as capacity; std::vector::capacity may be larger.
   */
  public static long VecNLEStringFloatPairSPtr_capacity(long a0, VecNLEStringFloatPairSPtr a1) {
    return NLEStore.items(a0).size();
  }

  public static void VecNLEStringFloatPairSPtr_clear(long a0, VecNLEStringFloatPairSPtr a1) {
    NLEStore.items(a0).clear();
  }

  public static void VecNLEStringFloatPairSPtr_doAdd__SWIG_0(long a0, VecNLEStringFloatPairSPtr a1, long a2, NLEStringFloatPair a3) {
    NLEStore.items(a0).add(NLEStore.obj(a2));
  }

  public static void VecNLEStringFloatPairSPtr_doAdd__SWIG_1(long a0, VecNLEStringFloatPairSPtr a1, int a2, long a3, NLEStringFloatPair a4) {
    NLEStore.items(a0).add(a2, NLEStore.obj(a3));
  }

  public static long VecNLEStringFloatPairSPtr_doGet(long a0, VecNLEStringFloatPairSPtr a1, int a2) {
    return NLEStore.elem(NLEStore.items(a0).get(a2));
  }

  public static long VecNLEStringFloatPairSPtr_doRemove(long a0, VecNLEStringFloatPairSPtr a1, int a2) {
    return NLEStore.elem(NLEStore.items(a0).remove(a2));
  }

  public static void VecNLEStringFloatPairSPtr_doRemoveRange(long a0, VecNLEStringFloatPairSPtr a1, int a2, int a3) {
    NLEStore.removeRange(a0, a2, a3);
  }

  public static long VecNLEStringFloatPairSPtr_doSet(long a0, VecNLEStringFloatPairSPtr a1, int a2, long a3, NLEStringFloatPair a4) {
    return NLEStore.elem(NLEStore.items(a0).set(a2, NLEStore.obj(a3)));
  }

  public static int VecNLEStringFloatPairSPtr_doSize(long a0, VecNLEStringFloatPairSPtr a1) {
    return NLEStore.items(a0).size();
  }

  public static boolean VecNLEStringFloatPairSPtr_isEmpty(long a0, VecNLEStringFloatPairSPtr a1) {
    return NLEStore.items(a0).isEmpty();
  }

  /**
   * Does nothing; std::vector::reserve would allocate room for at least a2 elements.
   */
  public static void VecNLEStringFloatPairSPtr_reserve(long a0, VecNLEStringFloatPairSPtr a1, long a2) {
  }

  public static void VecNLEStyStickerAnim_doAdd__SWIG_1(long a0, VecNLEStyStickerAnim a1, int a2, long a3, NLEStyStickerAnim a4) {
    NLEStore.items(a0).add(a2, NLEStore.obj(a3));
  }

  public static long VecNLEStyStickerAnim_doGet(long a0, VecNLEStyStickerAnim a1, int a2) {
    return NLEStore.elem(NLEStore.items(a0).get(a2));
  }

  public static long VecNLEStyStickerAnim_doRemove(long a0, VecNLEStyStickerAnim a1, int a2) {
    return NLEStore.elem(NLEStore.items(a0).remove(a2));
  }

  public static long VecNLEStyStickerAnim_doSet(long a0, VecNLEStyStickerAnim a1, int a2, long a3, NLEStyStickerAnim a4) {
    return NLEStore.elem(NLEStore.items(a0).set(a2, NLEStore.obj(a3)));
  }

  public static int VecNLEStyStickerAnim_doSize(long a0, VecNLEStyStickerAnim a1) {
    return NLEStore.items(a0).size();
  }

  public static void VecNLETextTemplateClipSPtr_doAdd__SWIG_1(long a0, VecNLETextTemplateClipSPtr a1, int a2, long a3, NLETextTemplateClip a4) {
    NLEStore.items(a0).add(a2, NLEStore.obj(a3));
  }

  public static long VecNLETextTemplateClipSPtr_doGet(long a0, VecNLETextTemplateClipSPtr a1, int a2) {
    return NLEStore.elem(NLEStore.items(a0).get(a2));
  }

  public static long VecNLETextTemplateClipSPtr_doRemove(long a0, VecNLETextTemplateClipSPtr a1, int a2) {
    return NLEStore.elem(NLEStore.items(a0).remove(a2));
  }

  public static long VecNLETextTemplateClipSPtr_doSet(long a0, VecNLETextTemplateClipSPtr a1, int a2, long a3, NLETextTemplateClip a4) {
    return NLEStore.elem(NLEStore.items(a0).set(a2, NLEStore.obj(a3)));
  }

  public static int VecNLETextTemplateClipSPtr_doSize(long a0, VecNLETextTemplateClipSPtr a1) {
    return NLEStore.items(a0).size();
  }

  /**
   * Capacity equals size here; std::vector::capacity counts allocated room and can be larger.
   */
  public static long VecNLETrackSPtrConst_capacity(long a0, VecNLETrackSPtrConst a1) {
    return NLEStore.items(a0).size();
  }

  public static void VecNLETrackSPtrConst_clear(long a0, VecNLETrackSPtrConst a1) {
    NLEStore.items(a0).clear();
  }

  public static void VecNLETrackSPtrConst_doAdd__SWIG_0(long a0, VecNLETrackSPtrConst a1, long a2, NLETrack a3) {
    NLEStore.items(a0).add(NLEStore.obj(a2));
  }

  public static void VecNLETrackSPtrConst_doAdd__SWIG_1(long a0, VecNLETrackSPtrConst a1, int a2, long a3, NLETrack a4) {
    NLEStore.items(a0).add(a2, NLEStore.obj(a3));
  }

  public static long VecNLETrackSPtrConst_doGet(long a0, VecNLETrackSPtrConst a1, int a2) {
    return NLEStore.elem(NLEStore.items(a0).get(a2));
  }

  public static long VecNLETrackSPtrConst_doRemove(long a0, VecNLETrackSPtrConst a1, int a2) {
    return NLEStore.elem(NLEStore.items(a0).remove(a2));
  }

  public static void VecNLETrackSPtrConst_doRemoveRange(long a0, VecNLETrackSPtrConst a1, int a2, int a3) {
    NLEStore.removeRange(a0, a2, a3);
  }

  public static long VecNLETrackSPtrConst_doSet(long a0, VecNLETrackSPtrConst a1, int a2, long a3, NLETrack a4) {
    return NLEStore.elem(NLEStore.items(a0).set(a2, NLEStore.obj(a3)));
  }

  public static int VecNLETrackSPtrConst_doSize(long a0, VecNLETrackSPtrConst a1) {
    return NLEStore.items(a0).size();
  }

  public static boolean VecNLETrackSPtrConst_isEmpty(long a0, VecNLETrackSPtrConst a1) {
    return NLEStore.items(a0).isEmpty();
  }

  /**
   * Empty body ignoring a2; std::vector::reserve preallocates room for that many elements.
   */
  public static void VecNLETrackSPtrConst_reserve(long a0, VecNLETrackSPtrConst a1, long a2) {
  }

  /**
   * Size is returned as capacity; std::vector::capacity may exceed size.
   */
  public static long VecNLETrackSPtr_capacity(long a0, VecNLETrackSPtr a1) {
    return NLEStore.items(a0).size();
  }

  public static void VecNLETrackSPtr_clear(long a0, VecNLETrackSPtr a1) {
    NLEStore.items(a0).clear();
  }

  public static void VecNLETrackSPtr_doAdd__SWIG_0(long a0, VecNLETrackSPtr a1, long a2, NLETrack a3) {
    NLEStore.items(a0).add(NLEStore.obj(a2));
  }

  public static void VecNLETrackSPtr_doAdd__SWIG_1(long a0, VecNLETrackSPtr a1, int a2, long a3, NLETrack a4) {
    NLEStore.items(a0).add(a2, NLEStore.obj(a3));
  }

  public static long VecNLETrackSPtr_doGet(long a0, VecNLETrackSPtr a1, int a2) {
    return NLEStore.elem(NLEStore.items(a0).get(a2));
  }

  public static long VecNLETrackSPtr_doRemove(long a0, VecNLETrackSPtr a1, int a2) {
    return NLEStore.elem(NLEStore.items(a0).remove(a2));
  }

  public static void VecNLETrackSPtr_doRemoveRange(long a0, VecNLETrackSPtr a1, int a2, int a3) {
    NLEStore.removeRange(a0, a2, a3);
  }

  public static long VecNLETrackSPtr_doSet(long a0, VecNLETrackSPtr a1, int a2, long a3, NLETrack a4) {
    return NLEStore.elem(NLEStore.items(a0).set(a2, NLEStore.obj(a3)));
  }

  public static int VecNLETrackSPtr_doSize(long a0, VecNLETrackSPtr a1) {
    return NLEStore.items(a0).size();
  }

  public static boolean VecNLETrackSPtr_isEmpty(long a0, VecNLETrackSPtr a1) {
    return NLEStore.items(a0).isEmpty();
  }

  /**
   * a2 is ignored; std::vector::reserve grows the allocation to at least a2.
   */
  public static void VecNLETrackSPtr_reserve(long a0, VecNLETrackSPtr a1, long a2) {
  }

  /**
   * Returns the element count; std::vector::capacity can be larger than the count.
   */
  public static long VecNLETrackSlotSPtrConst_capacity(long a0, VecNLETrackSlotSPtrConst a1) {
    return NLEStore.items(a0).size();
  }

  public static void VecNLETrackSlotSPtrConst_clear(long a0, VecNLETrackSlotSPtrConst a1) {
    NLEStore.items(a0).clear();
  }

  public static void VecNLETrackSlotSPtrConst_doAdd__SWIG_0(long a0, VecNLETrackSlotSPtrConst a1, long a2, NLETrackSlot a3) {
    NLEStore.items(a0).add(NLEStore.obj(a2));
  }

  public static void VecNLETrackSlotSPtrConst_doAdd__SWIG_1(long a0, VecNLETrackSlotSPtrConst a1, int a2, long a3, NLETrackSlot a4) {
    NLEStore.items(a0).add(a2, NLEStore.obj(a3));
  }

  public static long VecNLETrackSlotSPtrConst_doGet(long a0, VecNLETrackSlotSPtrConst a1, int a2) {
    return NLEStore.elem(NLEStore.items(a0).get(a2));
  }

  public static long VecNLETrackSlotSPtrConst_doRemove(long a0, VecNLETrackSlotSPtrConst a1, int a2) {
    return NLEStore.elem(NLEStore.items(a0).remove(a2));
  }

  public static void VecNLETrackSlotSPtrConst_doRemoveRange(long a0, VecNLETrackSlotSPtrConst a1, int a2, int a3) {
    NLEStore.removeRange(a0, a2, a3);
  }

  public static long VecNLETrackSlotSPtrConst_doSet(long a0, VecNLETrackSlotSPtrConst a1, int a2, long a3, NLETrackSlot a4) {
    return NLEStore.elem(NLEStore.items(a0).set(a2, NLEStore.obj(a3)));
  }

  public static int VecNLETrackSlotSPtrConst_doSize(long a0, VecNLETrackSlotSPtrConst a1) {
    return NLEStore.items(a0).size();
  }

  public static boolean VecNLETrackSlotSPtrConst_isEmpty(long a0, VecNLETrackSlotSPtrConst a1) {
    return NLEStore.items(a0).isEmpty();
  }

  /**
   * Empty body; std::vector::reserve would allocate room for a2 elements.
   */
  public static void VecNLETrackSlotSPtrConst_reserve(long a0, VecNLETrackSlotSPtrConst a1, long a2) {
  }

  /**
   * Capacity is the size here; std::vector::capacity may be larger.
   */
  public static long VecNLETrackSlotSPtr_capacity(long a0, VecNLETrackSlotSPtr a1) {
    return NLEStore.items(a0).size();
  }

  public static void VecNLETrackSlotSPtr_clear(long a0, VecNLETrackSlotSPtr a1) {
    NLEStore.items(a0).clear();
  }

  public static void VecNLETrackSlotSPtr_doAdd__SWIG_0(long a0, VecNLETrackSlotSPtr a1, long a2, NLETrackSlot a3) {
    NLEStore.items(a0).add(NLEStore.obj(a2));
  }

  public static void VecNLETrackSlotSPtr_doAdd__SWIG_1(long a0, VecNLETrackSlotSPtr a1, int a2, long a3, NLETrackSlot a4) {
    NLEStore.items(a0).add(a2, NLEStore.obj(a3));
  }

  public static long VecNLETrackSlotSPtr_doGet(long a0, VecNLETrackSlotSPtr a1, int a2) {
    return NLEStore.elem(NLEStore.items(a0).get(a2));
  }

  public static long VecNLETrackSlotSPtr_doRemove(long a0, VecNLETrackSlotSPtr a1, int a2) {
    return NLEStore.elem(NLEStore.items(a0).remove(a2));
  }

  public static void VecNLETrackSlotSPtr_doRemoveRange(long a0, VecNLETrackSlotSPtr a1, int a2, int a3) {
    NLEStore.removeRange(a0, a2, a3);
  }

  public static long VecNLETrackSlotSPtr_doSet(long a0, VecNLETrackSlotSPtr a1, int a2, long a3, NLETrackSlot a4) {
    return NLEStore.elem(NLEStore.items(a0).set(a2, NLEStore.obj(a3)));
  }

  public static int VecNLETrackSlotSPtr_doSize(long a0, VecNLETrackSlotSPtr a1) {
    return NLEStore.items(a0).size();
  }

  public static boolean VecNLETrackSlotSPtr_isEmpty(long a0, VecNLETrackSlotSPtr a1) {
    return NLEStore.items(a0).isEmpty();
  }

  /**
   * Does nothing with a2; std::vector::reserve preallocates room without changing size.
   */
  public static void VecNLETrackSlotSPtr_reserve(long a0, VecNLETrackSlotSPtr a1, long a2) {
  }

  /**
   * Returns size as capacity; std::vector::capacity counts unused allocated room too.
   */
  public static long VecNLETrackType_capacity(long a0, VecNLETrackType a1) {
    return NLEStore.items(a0).size();
  }

  public static void VecNLETrackType_clear(long a0, VecNLETrackType a1) {
    NLEStore.items(a0).clear();
  }

  public static void VecNLETrackType_doAdd__SWIG_0(long a0, VecNLETrackType a1, int a2) {
    NLEStore.items(a0).add(a2);
  }

  public static void VecNLETrackType_doAdd__SWIG_1(long a0, VecNLETrackType a1, int a2, int a3) {
    NLEStore.items(a0).add(a2, a3);
  }

  public static int VecNLETrackType_doGet(long a0, VecNLETrackType a1, int a2) {
    return ((Number) NLEStore.items(a0).get(a2)).intValue();
  }

  public static int VecNLETrackType_doRemove(long a0, VecNLETrackType a1, int a2) {
    return ((Number) NLEStore.items(a0).remove(a2)).intValue();
  }

  public static void VecNLETrackType_doRemoveRange(long a0, VecNLETrackType a1, int a2, int a3) {
    NLEStore.removeRange(a0, a2, a3);
  }

  public static int VecNLETrackType_doSet(long a0, VecNLETrackType a1, int a2, int a3) {
    return ((Number) NLEStore.items(a0).set(a2, a3)).intValue();
  }

  public static int VecNLETrackType_doSize(long a0, VecNLETrackType a1) {
    return NLEStore.items(a0).size();
  }

  public static boolean VecNLETrackType_isEmpty(long a0, VecNLETrackType a1) {
    return NLEStore.items(a0).isEmpty();
  }

  /**
   * Empty body; std::vector::reserve would grow the allocation to at least a2 entries.
   */
  public static void VecNLETrackType_reserve(long a0, VecNLETrackType a1, long a2) {
  }

  /**
   * Capacity equals the element count in this stub; std::vector::capacity can be larger.
   */
  public static long VecNLEVideoAnimationSPtrConst_capacity(long a0, VecNLEVideoAnimationSPtrConst a1) {
    return NLEStore.items(a0).size();
  }

  public static void VecNLEVideoAnimationSPtrConst_clear(long a0, VecNLEVideoAnimationSPtrConst a1) {
    NLEStore.items(a0).clear();
  }

  public static void VecNLEVideoAnimationSPtrConst_doAdd__SWIG_0(long a0, VecNLEVideoAnimationSPtrConst a1, long a2, NLEVideoAnimation a3) {
    NLEStore.items(a0).add(NLEStore.obj(a2));
  }

  public static void VecNLEVideoAnimationSPtrConst_doAdd__SWIG_1(long a0, VecNLEVideoAnimationSPtrConst a1, int a2, long a3, NLEVideoAnimation a4) {
    NLEStore.items(a0).add(a2, NLEStore.obj(a3));
  }

  public static long VecNLEVideoAnimationSPtrConst_doGet(long a0, VecNLEVideoAnimationSPtrConst a1, int a2) {
    return NLEStore.elem(NLEStore.items(a0).get(a2));
  }

  public static long VecNLEVideoAnimationSPtrConst_doRemove(long a0, VecNLEVideoAnimationSPtrConst a1, int a2) {
    return NLEStore.elem(NLEStore.items(a0).remove(a2));
  }

  public static void VecNLEVideoAnimationSPtrConst_doRemoveRange(long a0, VecNLEVideoAnimationSPtrConst a1, int a2, int a3) {
    NLEStore.removeRange(a0, a2, a3);
  }

  public static long VecNLEVideoAnimationSPtrConst_doSet(long a0, VecNLEVideoAnimationSPtrConst a1, int a2, long a3, NLEVideoAnimation a4) {
    return NLEStore.elem(NLEStore.items(a0).set(a2, NLEStore.obj(a3)));
  }

  public static int VecNLEVideoAnimationSPtrConst_doSize(long a0, VecNLEVideoAnimationSPtrConst a1) {
    return NLEStore.items(a0).size();
  }

  public static boolean VecNLEVideoAnimationSPtrConst_isEmpty(long a0, VecNLEVideoAnimationSPtrConst a1) {
    return NLEStore.items(a0).isEmpty();
  }

  /**
   * Ignores a2; std::vector::reserve allocates room for at least that many elements.
   */
  public static void VecNLEVideoAnimationSPtrConst_reserve(long a0, VecNLEVideoAnimationSPtrConst a1, long a2) {
  }

  /**
   * Returns the count as capacity; std::vector::capacity may exceed it.
   */
  public static long VecNLEVideoAnimationSPtr_capacity(long a0, VecNLEVideoAnimationSPtr a1) {
    return NLEStore.items(a0).size();
  }

  public static void VecNLEVideoAnimationSPtr_clear(long a0, VecNLEVideoAnimationSPtr a1) {
    NLEStore.items(a0).clear();
  }

  public static void VecNLEVideoAnimationSPtr_doAdd__SWIG_0(long a0, VecNLEVideoAnimationSPtr a1, long a2, NLEVideoAnimation a3) {
    NLEStore.items(a0).add(NLEStore.obj(a2));
  }

  public static void VecNLEVideoAnimationSPtr_doAdd__SWIG_1(long a0, VecNLEVideoAnimationSPtr a1, int a2, long a3, NLEVideoAnimation a4) {
    NLEStore.items(a0).add(a2, NLEStore.obj(a3));
  }

  public static long VecNLEVideoAnimationSPtr_doGet(long a0, VecNLEVideoAnimationSPtr a1, int a2) {
    return NLEStore.elem(NLEStore.items(a0).get(a2));
  }

  public static long VecNLEVideoAnimationSPtr_doRemove(long a0, VecNLEVideoAnimationSPtr a1, int a2) {
    return NLEStore.elem(NLEStore.items(a0).remove(a2));
  }

  public static void VecNLEVideoAnimationSPtr_doRemoveRange(long a0, VecNLEVideoAnimationSPtr a1, int a2, int a3) {
    NLEStore.removeRange(a0, a2, a3);
  }

  public static long VecNLEVideoAnimationSPtr_doSet(long a0, VecNLEVideoAnimationSPtr a1, int a2, long a3, NLEVideoAnimation a4) {
    return NLEStore.elem(NLEStore.items(a0).set(a2, NLEStore.obj(a3)));
  }

  public static int VecNLEVideoAnimationSPtr_doSize(long a0, VecNLEVideoAnimationSPtr a1) {
    return NLEStore.items(a0).size();
  }

  public static boolean VecNLEVideoAnimationSPtr_isEmpty(long a0, VecNLEVideoAnimationSPtr a1) {
    return NLEStore.items(a0).isEmpty();
  }

  /**
   * Empty body; std::vector::reserve would preallocate room for a2 elements.
   */
  public static void VecNLEVideoAnimationSPtr_reserve(long a0, VecNLEVideoAnimationSPtr a1, long a2) {
  }

  /**
   * Size is reported as capacity; std::vector::capacity can be larger.
   */
  public static long VecNLEVideoEffectSPtrConst_capacity(long a0, VecNLEVideoEffectSPtrConst a1) {
    return NLEStore.items(a0).size();
  }

  public static void VecNLEVideoEffectSPtrConst_clear(long a0, VecNLEVideoEffectSPtrConst a1) {
    NLEStore.items(a0).clear();
  }

  public static void VecNLEVideoEffectSPtrConst_doAdd__SWIG_0(long a0, VecNLEVideoEffectSPtrConst a1, long a2, NLEVideoEffect a3) {
    NLEStore.items(a0).add(NLEStore.obj(a2));
  }

  public static void VecNLEVideoEffectSPtrConst_doAdd__SWIG_1(long a0, VecNLEVideoEffectSPtrConst a1, int a2, long a3, NLEVideoEffect a4) {
    NLEStore.items(a0).add(a2, NLEStore.obj(a3));
  }

  public static long VecNLEVideoEffectSPtrConst_doGet(long a0, VecNLEVideoEffectSPtrConst a1, int a2) {
    return NLEStore.elem(NLEStore.items(a0).get(a2));
  }

  public static long VecNLEVideoEffectSPtrConst_doRemove(long a0, VecNLEVideoEffectSPtrConst a1, int a2) {
    return NLEStore.elem(NLEStore.items(a0).remove(a2));
  }

  public static void VecNLEVideoEffectSPtrConst_doRemoveRange(long a0, VecNLEVideoEffectSPtrConst a1, int a2, int a3) {
    NLEStore.removeRange(a0, a2, a3);
  }

  public static long VecNLEVideoEffectSPtrConst_doSet(long a0, VecNLEVideoEffectSPtrConst a1, int a2, long a3, NLEVideoEffect a4) {
    return NLEStore.elem(NLEStore.items(a0).set(a2, NLEStore.obj(a3)));
  }

  public static int VecNLEVideoEffectSPtrConst_doSize(long a0, VecNLEVideoEffectSPtrConst a1) {
    return NLEStore.items(a0).size();
  }

  public static boolean VecNLEVideoEffectSPtrConst_isEmpty(long a0, VecNLEVideoEffectSPtrConst a1) {
    return NLEStore.items(a0).isEmpty();
  }

  /**
   * a2 is ignored; std::vector::reserve grows the allocation without changing size.
   */
  public static void VecNLEVideoEffectSPtrConst_reserve(long a0, VecNLEVideoEffectSPtrConst a1, long a2) {
  }

  /**
   * Capacity here equals size; std::vector::capacity counts allocated room as well.
   */
  public static long VecNLEVideoEffectSPtr_capacity(long a0, VecNLEVideoEffectSPtr a1) {
    return NLEStore.items(a0).size();
  }

  public static void VecNLEVideoEffectSPtr_clear(long a0, VecNLEVideoEffectSPtr a1) {
    NLEStore.items(a0).clear();
  }

  public static void VecNLEVideoEffectSPtr_doAdd__SWIG_0(long a0, VecNLEVideoEffectSPtr a1, long a2, NLEVideoEffect a3) {
    NLEStore.items(a0).add(NLEStore.obj(a2));
  }

  public static void VecNLEVideoEffectSPtr_doAdd__SWIG_1(long a0, VecNLEVideoEffectSPtr a1, int a2, long a3, NLEVideoEffect a4) {
    NLEStore.items(a0).add(a2, NLEStore.obj(a3));
  }

  public static long VecNLEVideoEffectSPtr_doGet(long a0, VecNLEVideoEffectSPtr a1, int a2) {
    return NLEStore.elem(NLEStore.items(a0).get(a2));
  }

  public static long VecNLEVideoEffectSPtr_doRemove(long a0, VecNLEVideoEffectSPtr a1, int a2) {
    return NLEStore.elem(NLEStore.items(a0).remove(a2));
  }

  public static void VecNLEVideoEffectSPtr_doRemoveRange(long a0, VecNLEVideoEffectSPtr a1, int a2, int a3) {
    NLEStore.removeRange(a0, a2, a3);
  }

  public static long VecNLEVideoEffectSPtr_doSet(long a0, VecNLEVideoEffectSPtr a1, int a2, long a3, NLEVideoEffect a4) {
    return NLEStore.elem(NLEStore.items(a0).set(a2, NLEStore.obj(a3)));
  }

  public static int VecNLEVideoEffectSPtr_doSize(long a0, VecNLEVideoEffectSPtr a1) {
    return NLEStore.items(a0).size();
  }

  public static boolean VecNLEVideoEffectSPtr_isEmpty(long a0, VecNLEVideoEffectSPtr a1) {
    return NLEStore.items(a0).isEmpty();
  }

  /**
   * Does nothing, where std::vector::reserve would allocate room for at least a2 elements.
   */
  public static void VecNLEVideoEffectSPtr_reserve(long a0, VecNLEVideoEffectSPtr a1, long a2) {
  }

  /**
   * Returns the string count as capacity; std::vector::capacity may be larger.
   */
  public static long VecString_capacity(long a0, VecString a1) {
    return NLEStore.items(a0).size();
  }

  public static void VecString_clear(long a0, VecString a1) {
    NLEStore.items(a0).clear();
  }

  /**
   * A null a2 is appended as is, and doGet later turns it into the text "null" through
   * String.valueOf; SWIG's std::string typemap throws NullPointerException for a null Java string.
   */
  public static void VecString_doAdd__SWIG_0(long a0, VecString a1, String a2) {
    NLEStore.items(a0).add(a2);
  }

  /**
   * Inserts a null a3 without a check; SWIG's std::string typemap throws NullPointerException on a
   * null Java string.
   */
  public static void VecString_doAdd__SWIG_1(long a0, VecString a1, int a2, String a3) {
    NLEStore.items(a0).add(a2, a3);
  }

  public static String VecString_doGet(long a0, VecString a1, int a2) {
    return String.valueOf(NLEStore.items(a0).get(a2));
  }

  public static String VecString_doRemove(long a0, VecString a1, int a2) {
    return String.valueOf(NLEStore.items(a0).remove(a2));
  }

  public static void VecString_doRemoveRange(long a0, VecString a1, int a2, int a3) {
    NLEStore.removeRange(a0, a2, a3);
  }

  /**
   * Accepts a null a3; SWIG's std::string typemap rejects null with NullPointerException.
   */
  public static String VecString_doSet(long a0, VecString a1, int a2, String a3) {
    return String.valueOf(NLEStore.items(a0).set(a2, a3));
  }

  public static int VecString_doSize(long a0, VecString a1) {
    return NLEStore.items(a0).size();
  }

  public static boolean VecString_isEmpty(long a0, VecString a1) {
    return NLEStore.items(a0).isEmpty();
  }

  /**
   * Empty body; std::vector::reserve would allocate room for at least a2 strings.
   */
  public static void VecString_reserve(long a0, VecString a1, long a2) {
  }

  public static void delete_NLEAIMatting(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLEAlgorithmCallbackWrapper(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLEAutoFillFrame(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLECherEffect(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLEChromaChannel(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLEClipAlgorithmParam(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLECommit(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLECurveActionBeam(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLEEditor(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLEFilter(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLEInfoStickerBufferCallbackWrapper(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLEKeyframeGraphValue(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLELoggerListener(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLEMVExternalAlgorithmResult(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLEManifest(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLEMask(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLEMatrix(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLEMeasure(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLEModel(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLENode(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLEPoint(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLEPosition(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLERectF(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLEResourceAV(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLEResourceGIF(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLEResourceNode(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLESegment(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLESegmentAIMatting(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLESegmentAudio(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLESegmentAudioFadeFilter(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLESegmentAudioLoudnessBalanceFilter(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLESegmentAudioSamiFilter(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLESegmentAudioVolumeFilter(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLESegmentAutoFillFrame(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLESegmentBrickEffect(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLESegmentCherEffect(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLESegmentChromaChannel(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLESegmentComposerFilter(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLESegmentEffect(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLESegmentEffectSticker(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLESegmentEmojiSticker(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLESegmentFilter(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLESegmentGIF(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLESegmentHDRFilter(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLESegmentHSLFilter(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLESegmentImage(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLESegmentImageSticker(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLESegmentImageVideoAnimation(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLESegmentInfoSticker(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLESegmentIntegrationFilter(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLESegmentMask(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLESegmentSticker(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLESegmentSubtitleSticker(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLESegmentTextSticker(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLESegmentTextTemplate(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLESegmentTimeEffect(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLESegmentTransition(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLESegmentVideo(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLESegmentVideoAnimation(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLEStringFloatPair(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLEStyCanvas(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLEStyClip(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLEStyCrop(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLEStyStickerAnim(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLEStyText(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLETextTemplateClip(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLETimeEffect(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLETimeSpaceNode(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLETrack(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLETrackAlgorithm(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLETrackMV(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLETrackSlot(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLEVideoAnimation(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLEVideoEffect(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLEVideoFrameModel(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLEVideoHWEncodeSettings(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLEVideoSWEncodeSettings(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLEWatermarkEntity(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLEWatermarkParam(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_PairIntInt(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_PairNLEPoint2NLEPoint(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_PairSlotSlot(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_PairUIntUInt(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_UnorderedMapStrStr(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_UnorderedMapStrStr_Iterator(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_VecDouble(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_VecFloat(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_VecInt(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_VecLongLong(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_VecNLECherEffectSPtr(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_VecNLECherEffectSPtrConst(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_VecNLEChromaChannelSPtr(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_VecNLEChromaChannelSPtrConst(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_VecNLECommitSPtr(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_VecNLECommitSPtrConst(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_VecNLEFilterSPtr(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_VecNLEFilterSPtrConst(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_VecNLEKeyframeGraphValue(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_VecNLEMVExternalAlgorithmResultSPtr(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_VecNLEMappingNode(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_VecNLEMaskSPtr(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_VecNLEPointSPtr(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_VecNLEPointSPtrConst(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_VecNLEResourceNodeSPtr(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_VecNLEResourceNodeSPtrConst(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_VecNLESegmentEffectStickerSPtr(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_VecNLESegmentEffectStickerSPtrConst(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_VecNLESegmentSPtr(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_VecNLESegmentSPtrConst(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_VecNLEStringFloatPairSPtr(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_VecNLEStyStickerAnim(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_VecNLETextTemplateClipSPtr(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_VecNLETrackSPtr(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_VecNLETrackSPtrConst(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_VecNLETrackSlotSPtr(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_VecNLETrackSlotSPtrConst(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_VecNLETrackType(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_VecNLEVideoAnimationSPtr(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_VecNLEVideoAnimationSPtrConst(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_VecNLEVideoEffectSPtr(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_VecNLEVideoEffectSPtrConst(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_VecString(long a0) {
    NLEStore.delete(a0);
  }

  public static long new_NLEAIMatting() {
    return NLEStore.create("NLEAIMatting");
  }

  public static long new_NLEAlgorithmCallbackWrapper() {
    return NLEStore.create("NLEAlgorithmCallbackWrapper");
  }

  public static long new_NLEAutoFillFrame() {
    return NLEStore.create("NLEAutoFillFrame");
  }

  public static long new_NLECherEffect() {
    return NLEStore.create("NLECherEffect");
  }

  public static long new_NLEChromaChannel() {
    return NLEStore.create("NLEChromaChannel");
  }

  public static long new_NLEClipAlgorithmParam() {
    return NLEStore.create("NLEClipAlgorithmParam");
  }

  public static long new_NLECommit() {
    return NLEStore.create("NLECommit");
  }

  public static long new_NLECurveActionBeam() {
    return NLEStore.create("NLECurveActionBeam");
  }

  public static long new_NLEEditor() {
    long h = NLEStore.create("NLEEditor");
    NLEStore.set(h, "Model", NLEStore.obj(NLEStore.create("NLEModel")));
    return h;
  }

  public static long new_NLEFilter() {
    return NLEStore.create("NLEFilter");
  }

  public static long new_NLEInfoStickerBufferCallbackWrapper() {
    return NLEStore.create("NLEInfoStickerBufferCallbackWrapper");
  }

  public static long new_NLEKeyframeGraphValue() {
    return NLEStore.create("NLEKeyframeGraphValue");
  }

  public static long new_NLELoggerListener() {
    return NLEStore.create("NLELoggerListener");
  }

  public static long new_NLEMVExternalAlgorithmResult() {
    return NLEStore.create("NLEMVExternalAlgorithmResult");
  }

  public static long new_NLEManifest() {
    return NLEStore.create("NLEManifest");
  }

  public static long new_NLEMask() {
    return NLEStore.create("NLEMask");
  }

  public static long new_NLEMatrix() {
    return NLEStore.create("NLEMatrix");
  }

  public static long new_NLEMeasure() {
    return NLEStore.create("NLEMeasure");
  }

  public static long new_NLEModel() {
    return NLEStore.create("NLEModel");
  }

  public static long new_NLENode() {
    return NLEStore.create("NLENode");
  }

  public static long new_NLEPoint() {
    return NLEStore.create("NLEPoint");
  }

  public static long new_NLEPosition() {
    return NLEStore.create("NLEPosition");
  }

  public static long new_NLERectF() {
    return NLEStore.create("NLERectF");
  }

  public static long new_NLEResourceAV() {
    return NLEStore.create("NLEResourceAV");
  }

  public static long new_NLEResourceGIF() {
    return NLEStore.create("NLEResourceGIF");
  }

  public static long new_NLEResourceNode() {
    return NLEStore.create("NLEResourceNode");
  }

  public static long new_NLESegment() {
    return NLEStore.create("NLESegment");
  }

  public static long new_NLESegmentAIMatting() {
    return NLEStore.create("NLESegmentAIMatting");
  }

  public static long new_NLESegmentAudio() {
    return NLEStore.create("NLESegmentAudio");
  }

  public static long new_NLESegmentAudioFadeFilter() {
    return NLEStore.create("NLESegmentAudioFadeFilter");
  }

  public static long new_NLESegmentAudioLoudnessBalanceFilter() {
    return NLEStore.create("NLESegmentAudioLoudnessBalanceFilter");
  }

  public static long new_NLESegmentAudioSamiFilter() {
    return NLEStore.create("NLESegmentAudioSamiFilter");
  }

  public static long new_NLESegmentAudioVolumeFilter() {
    return NLEStore.create("NLESegmentAudioVolumeFilter");
  }

  public static long new_NLESegmentAutoFillFrame() {
    return NLEStore.create("NLESegmentAutoFillFrame");
  }

  public static long new_NLESegmentBrickEffect() {
    return NLEStore.create("NLESegmentBrickEffect");
  }

  public static long new_NLESegmentCherEffect() {
    return NLEStore.create("NLESegmentCherEffect");
  }

  public static long new_NLESegmentChromaChannel() {
    return NLEStore.create("NLESegmentChromaChannel");
  }

  public static long new_NLESegmentComposerFilter() {
    return NLEStore.create("NLESegmentComposerFilter");
  }

  public static long new_NLESegmentEffect() {
    return NLEStore.create("NLESegmentEffect");
  }

  public static long new_NLESegmentEffectSticker() {
    return NLEStore.create("NLESegmentEffectSticker");
  }

  public static long new_NLESegmentEmojiSticker() {
    return NLEStore.create("NLESegmentEmojiSticker");
  }

  public static long new_NLESegmentFilter() {
    return NLEStore.create("NLESegmentFilter");
  }

  public static long new_NLESegmentGIF() {
    return NLEStore.create("NLESegmentGIF");
  }

  public static long new_NLESegmentHDRFilter() {
    return NLEStore.create("NLESegmentHDRFilter");
  }

  public static long new_NLESegmentHSLFilter() {
    return NLEStore.create("NLESegmentHSLFilter");
  }

  public static long new_NLESegmentImage() {
    return NLEStore.create("NLESegmentImage");
  }

  public static long new_NLESegmentImageSticker() {
    return NLEStore.create("NLESegmentImageSticker");
  }

  public static long new_NLESegmentImageVideoAnimation() {
    return NLEStore.create("NLESegmentImageVideoAnimation");
  }

  public static long new_NLESegmentInfoSticker() {
    return NLEStore.create("NLESegmentInfoSticker");
  }

  public static long new_NLESegmentIntegrationFilter() {
    return NLEStore.create("NLESegmentIntegrationFilter");
  }

  public static long new_NLESegmentMask() {
    return NLEStore.create("NLESegmentMask");
  }

  public static long new_NLESegmentSticker() {
    return NLEStore.create("NLESegmentSticker");
  }

  public static long new_NLESegmentSubtitleSticker() {
    return NLEStore.create("NLESegmentSubtitleSticker");
  }

  public static long new_NLESegmentTextSticker__SWIG_0() {
    return NLEStore.create("NLESegmentTextSticker");
  }

  public static long new_NLESegmentTextSticker__SWIG_1(String a0) {
    long h = NLEStore.create("NLESegmentTextSticker");
    NLEStore.set(h, "EffectSDKJsonString", a0);
    return h;
  }

  public static long new_NLESegmentTextTemplate() {
    return NLEStore.create("NLESegmentTextTemplate");
  }

  public static long new_NLESegmentTimeEffect() {
    return NLEStore.create("NLESegmentTimeEffect");
  }

  public static long new_NLESegmentTransition() {
    return NLEStore.create("NLESegmentTransition");
  }

  public static long new_NLESegmentVideo() {
    return NLEStore.create("NLESegmentVideo");
  }

  public static long new_NLESegmentVideoAnimation() {
    return NLEStore.create("NLESegmentVideoAnimation");
  }

  public static long new_NLEStringFloatPair() {
    return NLEStore.create("NLEStringFloatPair");
  }

  public static long new_NLEStyCanvas() {
    return NLEStore.create("NLEStyCanvas");
  }

  public static long new_NLEStyClip() {
    return NLEStore.create("NLEStyClip");
  }

  public static long new_NLEStyCrop() {
    return NLEStore.create("NLEStyCrop");
  }

  public static long new_NLEStyStickerAnim() {
    return NLEStore.create("NLEStyStickerAnim");
  }

  public static long new_NLEStyText__SWIG_0() {
    return NLEStore.create("NLEStyText");
  }

  public static long new_NLEStyText__SWIG_1(String a0) {
    long h = NLEStore.create("NLEStyText");
    NLEStore.obj(h).uuid = a0;
    return h;
  }

  public static long new_NLETextTemplateClip() {
    return NLEStore.create("NLETextTemplateClip");
  }

  public static long new_NLETimeEffect() {
    return NLEStore.create("NLETimeEffect");
  }

  public static long new_NLETimeSpaceNode() {
    return NLEStore.create("NLETimeSpaceNode");
  }

  public static long new_NLETrack() {
    return NLEStore.create("NLETrack");
  }

  public static long new_NLETrackAlgorithm() {
    return NLEStore.create("NLETrackAlgorithm");
  }

  public static long new_NLETrackMV() {
    return NLEStore.create("NLETrackMV");
  }

  public static long new_NLETrackSlot() {
    return NLEStore.create("NLETrackSlot");
  }

  public static long new_NLEVideoAnimation() {
    return NLEStore.create("NLEVideoAnimation");
  }

  public static long new_NLEVideoEffect() {
    return NLEStore.create("NLEVideoEffect");
  }

  public static long new_NLEVideoFrameModel() {
    return NLEStore.create("NLEVideoFrameModel");
  }

  public static long new_NLEVideoHWEncodeSettings() {
    return NLEStore.create("NLEVideoHWEncodeSettings");
  }

  public static long new_NLEVideoSWEncodeSettings() {
    return NLEStore.create("NLEVideoSWEncodeSettings");
  }

  public static long new_NLEWatermarkEntity() {
    return NLEStore.create("NLEWatermarkEntity");
  }

  public static long new_NLEWatermarkParam() {
    return NLEStore.create("NLEWatermarkParam");
  }

  public static long new_PairIntInt() {
    return NLEStore.create("PairIntInt");
  }

  public static long new_PairNLEPoint2NLEPoint__SWIG_0() {
    return NLEStore.create("PairNLEPoint2NLEPoint");
  }

  public static long new_PairNLEPoint2NLEPoint__SWIG_1(long a0, VecNLEPointSPtr a1, long a2, VecNLEPointSPtr a3) {
    long h = NLEStore.create("PairNLEPoint2NLEPoint");
    NLEStore.set(h, "first", NLEStore.obj(NLEStore.newVec("VecNLEPointSPtr", a0)));
    NLEStore.set(h, "second", NLEStore.obj(NLEStore.newVec("VecNLEPointSPtr", a2)));
    return h;
  }

  public static long new_PairNLEPoint2NLEPoint__SWIG_2(long a0, PairNLEPoint2NLEPoint a1) {
    return NLEStore.copy(a0, false);
  }

  public static long new_PairSlotSlot__SWIG_0() {
    return NLEStore.create("PairSlotSlot");
  }

  public static long new_PairSlotSlot__SWIG_1(long a0, NLETrackSlot a1, long a2, NLETrackSlot a3) {
    long h = NLEStore.create("PairSlotSlot");
    NLEStore.so(h, "first", a0);
    NLEStore.so(h, "second", a2);
    return h;
  }

  public static long new_PairSlotSlot__SWIG_2(long a0, PairSlotSlot a1) {
    return NLEStore.copy(a0, false);
  }

  public static long new_PairUIntUInt__SWIG_0() {
    return NLEStore.create("PairUIntUInt");
  }

  public static long new_PairUIntUInt__SWIG_1(long a0, long a1) {
    long h = NLEStore.create("PairUIntUInt");
    NLEStore.set(h, "first", a0);
    NLEStore.set(h, "second", a1);
    return h;
  }

  public static long new_PairUIntUInt__SWIG_2(long a0, PairUIntUInt a1) {
    return NLEStore.copy(a0, false);
  }

  public static long new_UnorderedMapStrStr__SWIG_0() {
    return NLEStore.newVec("UnorderedMapStrStr", 0);
  }

  public static long new_UnorderedMapStrStr__SWIG_1(long a0, UnorderedMapStrStr a1) {
    return NLEStore.newVec("UnorderedMapStrStr", a0);
  }

  public static long new_VecDouble__SWIG_0() {
    return NLEStore.newVec("VecDouble", 0);
  }

  public static long new_VecDouble__SWIG_1(long a0, VecDouble a1) {
    return NLEStore.newVec("VecDouble", a0);
  }

  public static long new_VecDouble__SWIG_2(int a0, double a1) {
    return NLEStore.newVec("VecDouble", a0, a1);
  }

  public static long new_VecFloat__SWIG_0() {
    return NLEStore.newVec("VecFloat", 0);
  }

  public static long new_VecFloat__SWIG_1(long a0, VecFloat a1) {
    return NLEStore.newVec("VecFloat", a0);
  }

  public static long new_VecFloat__SWIG_2(int a0, float a1) {
    return NLEStore.newVec("VecFloat", a0, a1);
  }

  public static long new_VecInt__SWIG_0() {
    return NLEStore.newVec("VecInt", 0);
  }

  public static long new_VecInt__SWIG_1(long a0, VecInt a1) {
    return NLEStore.newVec("VecInt", a0);
  }

  public static long new_VecInt__SWIG_2(int a0, int a1) {
    return NLEStore.newVec("VecInt", a0, a1);
  }

  public static long new_VecLongLong__SWIG_0() {
    return NLEStore.newVec("VecLongLong", 0);
  }

  public static long new_VecLongLong__SWIG_1(long a0, VecLongLong a1) {
    return NLEStore.newVec("VecLongLong", a0);
  }

  public static long new_VecLongLong__SWIG_2(int a0, long a1) {
    return NLEStore.newVec("VecLongLong", a0, a1);
  }

  public static long new_VecNLECherEffectSPtrConst__SWIG_0() {
    return NLEStore.newVec("VecNLECherEffectSPtrConst", 0);
  }

  public static long new_VecNLECherEffectSPtrConst__SWIG_1(long a0, VecNLECherEffectSPtrConst a1) {
    return NLEStore.newVec("VecNLECherEffectSPtrConst", a0);
  }

  public static long new_VecNLECherEffectSPtrConst__SWIG_2(int a0, long a1, NLECherEffect a2) {
    return NLEStore.newVec("VecNLECherEffectSPtrConst", a0, NLEStore.obj(a1));
  }

  public static long new_VecNLECherEffectSPtr__SWIG_0() {
    return NLEStore.newVec("VecNLECherEffectSPtr", 0);
  }

  public static long new_VecNLECherEffectSPtr__SWIG_1(long a0, VecNLECherEffectSPtr a1) {
    return NLEStore.newVec("VecNLECherEffectSPtr", a0);
  }

  public static long new_VecNLECherEffectSPtr__SWIG_2(int a0, long a1, NLECherEffect a2) {
    return NLEStore.newVec("VecNLECherEffectSPtr", a0, NLEStore.obj(a1));
  }

  public static long new_VecNLEChromaChannelSPtrConst__SWIG_0() {
    return NLEStore.newVec("VecNLEChromaChannelSPtrConst", 0);
  }

  public static long new_VecNLEChromaChannelSPtrConst__SWIG_1(long a0, VecNLEChromaChannelSPtrConst a1) {
    return NLEStore.newVec("VecNLEChromaChannelSPtrConst", a0);
  }

  public static long new_VecNLEChromaChannelSPtrConst__SWIG_2(int a0, long a1, NLEChromaChannel a2) {
    return NLEStore.newVec("VecNLEChromaChannelSPtrConst", a0, NLEStore.obj(a1));
  }

  public static long new_VecNLEChromaChannelSPtr__SWIG_0() {
    return NLEStore.newVec("VecNLEChromaChannelSPtr", 0);
  }

  public static long new_VecNLEChromaChannelSPtr__SWIG_1(long a0, VecNLEChromaChannelSPtr a1) {
    return NLEStore.newVec("VecNLEChromaChannelSPtr", a0);
  }

  public static long new_VecNLEChromaChannelSPtr__SWIG_2(int a0, long a1, NLEChromaChannel a2) {
    return NLEStore.newVec("VecNLEChromaChannelSPtr", a0, NLEStore.obj(a1));
  }

  public static long new_VecNLECommitSPtrConst__SWIG_0() {
    return NLEStore.newVec("VecNLECommitSPtrConst", 0);
  }

  public static long new_VecNLECommitSPtrConst__SWIG_1(long a0, long a1, NLECommit a2) {
    return NLEStore.newVec("VecNLECommitSPtrConst", (int) a0, NLEStore.obj(a1));
  }

  /**
   * The count a0 is ignored and the vector starts empty; the std::vector count constructor would
   * create a0 empty elements.
   */
  public static long new_VecNLECommitSPtrConst__SWIG_2(long a0) {
    return NLEStore.newVec("VecNLECommitSPtrConst", 0);
  }

  public static long new_VecNLECommitSPtrConst__SWIG_3(long a0, VecNLECommitSPtrConst a1) {
    return NLEStore.newVec("VecNLECommitSPtrConst", a0);
  }

  public static long new_VecNLECommitSPtr__SWIG_0() {
    return NLEStore.newVec("VecNLECommitSPtr", 0);
  }

  public static long new_VecNLECommitSPtr__SWIG_1(long a0, long a1, NLECommit a2) {
    return NLEStore.newVec("VecNLECommitSPtr", (int) a0, NLEStore.obj(a1));
  }

  /**
   * Ignores the count a0 and returns an empty vector, where the std::vector count constructor
   * holds a0 empty elements.
   */
  public static long new_VecNLECommitSPtr__SWIG_2(long a0) {
    return NLEStore.newVec("VecNLECommitSPtr", 0);
  }

  public static long new_VecNLECommitSPtr__SWIG_3(long a0, VecNLECommitSPtr a1) {
    return NLEStore.newVec("VecNLECommitSPtr", a0);
  }

  public static long new_VecNLEFilterSPtrConst__SWIG_0() {
    return NLEStore.newVec("VecNLEFilterSPtrConst", 0);
  }

  public static long new_VecNLEFilterSPtrConst__SWIG_1(long a0, VecNLEFilterSPtrConst a1) {
    return NLEStore.newVec("VecNLEFilterSPtrConst", a0);
  }

  public static long new_VecNLEFilterSPtrConst__SWIG_2(int a0, long a1, NLEFilter a2) {
    return NLEStore.newVec("VecNLEFilterSPtrConst", a0, NLEStore.obj(a1));
  }

  public static long new_VecNLEFilterSPtr__SWIG_0() {
    return NLEStore.newVec("VecNLEFilterSPtr", 0);
  }

  public static long new_VecNLEFilterSPtr__SWIG_1(long a0, VecNLEFilterSPtr a1) {
    return NLEStore.newVec("VecNLEFilterSPtr", a0);
  }

  public static long new_VecNLEFilterSPtr__SWIG_2(int a0, long a1, NLEFilter a2) {
    return NLEStore.newVec("VecNLEFilterSPtr", a0, NLEStore.obj(a1));
  }

  public static long new_VecNLEKeyframeGraphValue__SWIG_0() {
    return NLEStore.newVec("VecNLEKeyframeGraphValue", 0);
  }

  public static long new_VecNLEKeyframeGraphValue__SWIG_1(long a0, VecNLEKeyframeGraphValue a1) {
    return NLEStore.newVec("VecNLEKeyframeGraphValue", a0);
  }

  public static long new_VecNLEKeyframeGraphValue__SWIG_2(int a0, long a1, NLEKeyframeGraphValue a2) {
    return NLEStore.newVec("VecNLEKeyframeGraphValue", a0, NLEStore.obj(a1));
  }

  public static long new_VecNLEMVExternalAlgorithmResultSPtr__SWIG_0() {
    return NLEStore.newVec("VecNLEMVExternalAlgorithmResultSPtr", 0);
  }

  public static long new_VecNLEMVExternalAlgorithmResultSPtr__SWIG_1(long a0, VecNLEMVExternalAlgorithmResultSPtr a1) {
    return NLEStore.newVec("VecNLEMVExternalAlgorithmResultSPtr", a0);
  }

  public static long new_VecNLEMVExternalAlgorithmResultSPtr__SWIG_2(int a0, long a1, NLEMVExternalAlgorithmResult a2) {
    return NLEStore.newVec("VecNLEMVExternalAlgorithmResultSPtr", a0, NLEStore.obj(a1));
  }

  public static long new_VecNLEMappingNode() {
    return NLEStore.newVec("VecNLEMappingNode", 0);
  }

  public static long new_VecNLEMaskSPtr() {
    return NLEStore.newVec("VecNLEMaskSPtr", 0);
  }

  public static long new_VecNLEPointSPtr() {
    return NLEStore.newVec("VecNLEPointSPtr", 0);
  }

  public static long new_VecNLEPointSPtrConst__SWIG_0() {
    return NLEStore.newVec("VecNLEPointSPtrConst", 0);
  }

  public static long new_VecNLEPointSPtrConst__SWIG_1(long a0, VecNLEPointSPtrConst a1) {
    return NLEStore.newVec("VecNLEPointSPtrConst", a0);
  }

  public static long new_VecNLEPointSPtrConst__SWIG_2(int a0, long a1, NLEPoint a2) {
    return NLEStore.newVec("VecNLEPointSPtrConst", a0, NLEStore.obj(a1));
  }

  public static long new_VecNLEResourceNodeSPtrConst__SWIG_0() {
    return NLEStore.newVec("VecNLEResourceNodeSPtrConst", 0);
  }

  public static long new_VecNLEResourceNodeSPtrConst__SWIG_1(long a0, VecNLEResourceNodeSPtrConst a1) {
    return NLEStore.newVec("VecNLEResourceNodeSPtrConst", a0);
  }

  public static long new_VecNLEResourceNodeSPtrConst__SWIG_2(int a0, long a1, NLEResourceNode a2) {
    return NLEStore.newVec("VecNLEResourceNodeSPtrConst", a0, NLEStore.obj(a1));
  }

  public static long new_VecNLEResourceNodeSPtr__SWIG_0() {
    return NLEStore.newVec("VecNLEResourceNodeSPtr", 0);
  }

  public static long new_VecNLEResourceNodeSPtr__SWIG_1(long a0, VecNLEResourceNodeSPtr a1) {
    return NLEStore.newVec("VecNLEResourceNodeSPtr", a0);
  }

  public static long new_VecNLEResourceNodeSPtr__SWIG_2(int a0, long a1, NLEResourceNode a2) {
    return NLEStore.newVec("VecNLEResourceNodeSPtr", a0, NLEStore.obj(a1));
  }

  public static long new_VecNLESegmentEffectStickerSPtrConst__SWIG_0() {
    return NLEStore.newVec("VecNLESegmentEffectStickerSPtrConst", 0);
  }

  public static long new_VecNLESegmentEffectStickerSPtrConst__SWIG_1(long a0, VecNLESegmentEffectStickerSPtrConst a1) {
    return NLEStore.newVec("VecNLESegmentEffectStickerSPtrConst", a0);
  }

  public static long new_VecNLESegmentEffectStickerSPtrConst__SWIG_2(int a0, long a1, NLESegmentEffectSticker a2) {
    return NLEStore.newVec("VecNLESegmentEffectStickerSPtrConst", a0, NLEStore.obj(a1));
  }

  public static long new_VecNLESegmentEffectStickerSPtr__SWIG_0() {
    return NLEStore.newVec("VecNLESegmentEffectStickerSPtr", 0);
  }

  public static long new_VecNLESegmentEffectStickerSPtr__SWIG_1(long a0, VecNLESegmentEffectStickerSPtr a1) {
    return NLEStore.newVec("VecNLESegmentEffectStickerSPtr", a0);
  }

  public static long new_VecNLESegmentEffectStickerSPtr__SWIG_2(int a0, long a1, NLESegmentEffectSticker a2) {
    return NLEStore.newVec("VecNLESegmentEffectStickerSPtr", a0, NLEStore.obj(a1));
  }

  public static long new_VecNLESegmentSPtrConst__SWIG_0() {
    return NLEStore.newVec("VecNLESegmentSPtrConst", 0);
  }

  public static long new_VecNLESegmentSPtrConst__SWIG_1(long a0, VecNLESegmentSPtrConst a1) {
    return NLEStore.newVec("VecNLESegmentSPtrConst", a0);
  }

  public static long new_VecNLESegmentSPtrConst__SWIG_2(int a0, long a1, NLESegment a2) {
    return NLEStore.newVec("VecNLESegmentSPtrConst", a0, NLEStore.obj(a1));
  }

  public static long new_VecNLESegmentSPtr__SWIG_0() {
    return NLEStore.newVec("VecNLESegmentSPtr", 0);
  }

  public static long new_VecNLESegmentSPtr__SWIG_1(long a0, VecNLESegmentSPtr a1) {
    return NLEStore.newVec("VecNLESegmentSPtr", a0);
  }

  public static long new_VecNLESegmentSPtr__SWIG_2(int a0, long a1, NLESegment a2) {
    return NLEStore.newVec("VecNLESegmentSPtr", a0, NLEStore.obj(a1));
  }

  public static long new_VecNLEStringFloatPairSPtr__SWIG_0() {
    return NLEStore.newVec("VecNLEStringFloatPairSPtr", 0);
  }

  public static long new_VecNLEStringFloatPairSPtr__SWIG_1(long a0, VecNLEStringFloatPairSPtr a1) {
    return NLEStore.newVec("VecNLEStringFloatPairSPtr", a0);
  }

  public static long new_VecNLEStringFloatPairSPtr__SWIG_2(int a0, long a1, NLEStringFloatPair a2) {
    return NLEStore.newVec("VecNLEStringFloatPairSPtr", a0, NLEStore.obj(a1));
  }

  public static long new_VecNLEStyStickerAnim() {
    return NLEStore.newVec("VecNLEStyStickerAnim", 0);
  }

  public static long new_VecNLETextTemplateClipSPtr() {
    return NLEStore.newVec("VecNLETextTemplateClipSPtr", 0);
  }

  public static long new_VecNLETrackSPtrConst__SWIG_0() {
    return NLEStore.newVec("VecNLETrackSPtrConst", 0);
  }

  public static long new_VecNLETrackSPtrConst__SWIG_1(long a0, VecNLETrackSPtrConst a1) {
    return NLEStore.newVec("VecNLETrackSPtrConst", a0);
  }

  public static long new_VecNLETrackSPtrConst__SWIG_2(int a0, long a1, NLETrack a2) {
    return NLEStore.newVec("VecNLETrackSPtrConst", a0, NLEStore.obj(a1));
  }

  public static long new_VecNLETrackSPtr__SWIG_0() {
    return NLEStore.newVec("VecNLETrackSPtr", 0);
  }

  public static long new_VecNLETrackSPtr__SWIG_1(long a0, VecNLETrackSPtr a1) {
    return NLEStore.newVec("VecNLETrackSPtr", a0);
  }

  public static long new_VecNLETrackSPtr__SWIG_2(int a0, long a1, NLETrack a2) {
    return NLEStore.newVec("VecNLETrackSPtr", a0, NLEStore.obj(a1));
  }

  public static long new_VecNLETrackSlotSPtrConst__SWIG_0() {
    return NLEStore.newVec("VecNLETrackSlotSPtrConst", 0);
  }

  public static long new_VecNLETrackSlotSPtrConst__SWIG_1(long a0, VecNLETrackSlotSPtrConst a1) {
    return NLEStore.newVec("VecNLETrackSlotSPtrConst", a0);
  }

  public static long new_VecNLETrackSlotSPtrConst__SWIG_2(int a0, long a1, NLETrackSlot a2) {
    return NLEStore.newVec("VecNLETrackSlotSPtrConst", a0, NLEStore.obj(a1));
  }

  public static long new_VecNLETrackSlotSPtr__SWIG_0() {
    return NLEStore.newVec("VecNLETrackSlotSPtr", 0);
  }

  public static long new_VecNLETrackSlotSPtr__SWIG_1(long a0, VecNLETrackSlotSPtr a1) {
    return NLEStore.newVec("VecNLETrackSlotSPtr", a0);
  }

  public static long new_VecNLETrackSlotSPtr__SWIG_2(int a0, long a1, NLETrackSlot a2) {
    return NLEStore.newVec("VecNLETrackSlotSPtr", a0, NLEStore.obj(a1));
  }

  public static long new_VecNLETrackType__SWIG_0() {
    return NLEStore.newVec("VecNLETrackType", 0);
  }

  public static long new_VecNLETrackType__SWIG_1(long a0, VecNLETrackType a1) {
    return NLEStore.newVec("VecNLETrackType", a0);
  }

  public static long new_VecNLETrackType__SWIG_2(int a0, int a1) {
    return NLEStore.newVec("VecNLETrackType", a0, a1);
  }

  public static long new_VecNLEVideoAnimationSPtrConst__SWIG_0() {
    return NLEStore.newVec("VecNLEVideoAnimationSPtrConst", 0);
  }

  public static long new_VecNLEVideoAnimationSPtrConst__SWIG_1(long a0, VecNLEVideoAnimationSPtrConst a1) {
    return NLEStore.newVec("VecNLEVideoAnimationSPtrConst", a0);
  }

  public static long new_VecNLEVideoAnimationSPtrConst__SWIG_2(int a0, long a1, NLEVideoAnimation a2) {
    return NLEStore.newVec("VecNLEVideoAnimationSPtrConst", a0, NLEStore.obj(a1));
  }

  public static long new_VecNLEVideoAnimationSPtr__SWIG_0() {
    return NLEStore.newVec("VecNLEVideoAnimationSPtr", 0);
  }

  public static long new_VecNLEVideoAnimationSPtr__SWIG_1(long a0, VecNLEVideoAnimationSPtr a1) {
    return NLEStore.newVec("VecNLEVideoAnimationSPtr", a0);
  }

  public static long new_VecNLEVideoAnimationSPtr__SWIG_2(int a0, long a1, NLEVideoAnimation a2) {
    return NLEStore.newVec("VecNLEVideoAnimationSPtr", a0, NLEStore.obj(a1));
  }

  public static long new_VecNLEVideoEffectSPtrConst__SWIG_0() {
    return NLEStore.newVec("VecNLEVideoEffectSPtrConst", 0);
  }

  public static long new_VecNLEVideoEffectSPtrConst__SWIG_1(long a0, VecNLEVideoEffectSPtrConst a1) {
    return NLEStore.newVec("VecNLEVideoEffectSPtrConst", a0);
  }

  public static long new_VecNLEVideoEffectSPtrConst__SWIG_2(int a0, long a1, NLEVideoEffect a2) {
    return NLEStore.newVec("VecNLEVideoEffectSPtrConst", a0, NLEStore.obj(a1));
  }

  public static long new_VecNLEVideoEffectSPtr__SWIG_0() {
    return NLEStore.newVec("VecNLEVideoEffectSPtr", 0);
  }

  public static long new_VecNLEVideoEffectSPtr__SWIG_1(long a0, VecNLEVideoEffectSPtr a1) {
    return NLEStore.newVec("VecNLEVideoEffectSPtr", a0);
  }

  public static long new_VecNLEVideoEffectSPtr__SWIG_2(int a0, long a1, NLEVideoEffect a2) {
    return NLEStore.newVec("VecNLEVideoEffectSPtr", a0, NLEStore.obj(a1));
  }

  public static long new_VecString__SWIG_0() {
    return NLEStore.newVec("VecString", 0);
  }

  public static long new_VecString__SWIG_1(long a0, VecString a1) {
    return NLEStore.newVec("VecString", a0);
  }

  public static long new_VecString__SWIG_2(int a0, String a1) {
    return NLEStore.newVec("VecString", a0, a1);
  }
}
