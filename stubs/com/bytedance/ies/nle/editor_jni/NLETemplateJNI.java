/*
 * Static methods named after the SWIG native entry points for template info, mapping nodes, string
 * sets and uint32 vectors; each hands its handle to NLEStore, and the progress-handler callbacks
 * have empty bodies.
 */
package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the native methods of the NLE template-model library (not served by any
 * registry). Each method works on the in-memory model in NLEStore under its SWIG name: getX, setX,
 * hasX, addX, removeX, clearX reach the property or list X of the object the pointer holds. Entry points
 * of the rendering and media engine do nothing here and report that no engine is present.
 */
public class NLETemplateJNI {
  public static void NLEBaseTemplateZipProgressHandler_change_ownership(NLEBaseTemplateZipProgressHandler a0, long a1, boolean a2) {
  }

  /**
   * Empty in this stub, so no Java handler is ever wired up; in SWIG, director_connect is what
   * lets the native side call a Java subclass's overridden methods.
   */
  public static void NLEBaseTemplateZipProgressHandler_director_connect(NLEBaseTemplateZipProgressHandler a0, long a1, boolean a2, boolean a3) {
  }

  public static void NLEBaseTemplateZipProgressHandler_invoke(long a0, NLEBaseTemplateZipProgressHandler a1, float a2) {
  }

  public static void NLEBaseTemplateZipProgressHandler_invokeSwigExplicitNLEBaseTemplateZipProgressHandler(long a0, NLEBaseTemplateZipProgressHandler a1, float a2) {
  }

  public static long NLEMappingNode_SWIGSmartPtrUpcast(long a0) {
    return NLEStore.upcast(a0);
  }

  public static long NLEMappingNode_clone(long a0, NLEMappingNode a1) {
    return NLEStore.copy(a0, false);
  }

  public static long NLEMappingNode_dynamicCast(long a0, NLENode a1) {
    return a0 == 0 ? 0 : NLEStore.cast(a0, "NLEMappingNode");
  }

  public static String NLEMappingNode_getKeyClassName(long a0, NLEMappingNode a1) {
    return NLEStore.s(a0, "KeyClassName");
  }

  public static String NLEMappingNode_getKeyUUID(long a0, NLEMappingNode a1) {
    return NLEStore.s(a0, "KeyUUID");
  }

  public static String NLEMappingNode_getReproductionID(long a0, NLEMappingNode a1) {
    return NLEStore.s(a0, "ReproductionID");
  }

  public static boolean NLEMappingNode_hasKeyClassName(long a0, NLEMappingNode a1) {
    return NLEStore.has(a0, "KeyClassName");
  }

  public static boolean NLEMappingNode_hasKeyUUID(long a0, NLEMappingNode a1) {
    return NLEStore.has(a0, "KeyUUID");
  }

  public static boolean NLEMappingNode_hasReproductionID(long a0, NLEMappingNode a1) {
    return NLEStore.has(a0, "ReproductionID");
  }

  public static void NLEMappingNode_setKeyClassName(long a0, NLEMappingNode a1, String a2) {
    NLEStore.set(a0, "KeyClassName", a2);
  }

  public static void NLEMappingNode_setKeyUUID(long a0, NLEMappingNode a1, String a2) {
    NLEStore.set(a0, "KeyUUID", a2);
  }

  public static void NLEMappingNode_setReproductionID(long a0, NLEMappingNode a1, String a2) {
    NLEStore.set(a0, "ReproductionID", a2);
  }

  public static String SetString_Iterator_derefUnchecked(long a0, SetString.Iterator a1) {
    return (String) NLEStore.iteratorList(a0).get(NLEStore.i(a0, "at"));
  }

  public static void SetString_Iterator_incrementUnchecked(long a0, SetString.Iterator a1) {
    NLEStore.set(a0, "at", NLEStore.i(a0, "at") + 1);
  }

  public static boolean SetString_Iterator_isNot(long a0, SetString.Iterator a1, long a2, SetString.Iterator a3) {
    return NLEStore.i(a0, "at") != NLEStore.i(a2, "at");
  }

  public static boolean SetString_add(long a0, SetString a1, String a2) {
    if (NLEStore.items(a0).contains(a2)) return false;
    return NLEStore.items(a0).add(a2);
  }

  public static long SetString_begin(long a0, SetString a1) {
    return NLEStore.iterator(a0, 0);
  }

  public static void SetString_clear(long a0, SetString a1) {
    NLEStore.items(a0).clear();
  }

  public static boolean SetString_containsImpl(long a0, SetString a1, String a2) {
    return NLEStore.items(a0).contains(a2);
  }

  public static long SetString_end(long a0, SetString a1) {
    return NLEStore.iterator(a0, NLEStore.items(a0).size());
  }

  public static boolean SetString_hasNextImpl(long a0, SetString a1, long a2, SetString.Iterator a3) {
    return NLEStore.i(a2, "at") < NLEStore.items(a0).size();
  }

  public static boolean SetString_isEmpty(long a0, SetString a1) {
    return NLEStore.items(a0).isEmpty();
  }

  public static boolean SetString_removeImpl(long a0, SetString a1, String a2) {
    return NLEStore.items(a0).remove(a2);
  }

  public static int SetString_sizeImpl(long a0, SetString a1) {
    return NLEStore.items(a0).size();
  }

  public static long TemplateConfig_SWIGSmartPtrUpcast(long a0) {
    return NLEStore.upcast(a0);
  }

  public static long TemplateConfig_clone(long a0, TemplateConfig a1) {
    return NLEStore.copy(a0, false);
  }

  public static long TemplateConfig_dynamicCast(long a0, NLENode a1) {
    return a0 == 0 ? 0 : NLEStore.cast(a0, "TemplateConfig");
  }

  public static String TemplateConfig_getCanvasRatio(long a0, TemplateConfig a1) {
    return NLEStore.s(a0, "CanvasRatio");
  }

  public static boolean TemplateConfig_hasCanvasRatio(long a0, TemplateConfig a1) {
    return NLEStore.has(a0, "CanvasRatio");
  }

  public static void TemplateConfig_setCanvasRatio(long a0, TemplateConfig a1, String a2) {
    NLEStore.set(a0, "CanvasRatio", a2);
  }

  public static long TemplateInfo_SWIGSmartPtrUpcast(long a0) {
    return NLEStore.upcast(a0);
  }

  public static void TemplateInfo_addMutableItems(long a0, TemplateInfo a1, long a2, NLEMappingNode a3) {
    NLEStore.add(a0, "MutableItems", a2);
  }

  public static void TemplateInfo_clearMutableItems(long a0, TemplateInfo a1) {
    NLEStore.clear(a0, "MutableItems");
  }

  public static long TemplateInfo_clone(long a0, TemplateInfo a1) {
    return NLEStore.copy(a0, false);
  }

  public static long TemplateInfo_dynamicCast(long a0, NLENode a1) {
    return a0 == 0 ? 0 : NLEStore.cast(a0, "TemplateInfo");
  }

  public static long TemplateInfo_getConfig(long a0, TemplateInfo a1) {
    return NLEStore.o(a0, "Config");
  }

  public static long TemplateInfo_getCoverModel(long a0, TemplateInfo a1) {
    return NLEStore.o(a0, "CoverModel");
  }

  public static long TemplateInfo_getCoverRes(long a0, TemplateInfo a1) {
    return NLEStore.o(a0, "CoverRes");
  }

  public static String TemplateInfo_getDesc(long a0, TemplateInfo a1) {
    return NLEStore.s(a0, "Desc");
  }

  public static long TemplateInfo_getMutableItemss(long a0, TemplateInfo a1) {
    return NLEStore.vec(a0, "MutableItems", "VecNLEMappingNode");
  }

  public static String TemplateInfo_getTag(long a0, TemplateInfo a1) {
    return NLEStore.s(a0, "Tag");
  }

  public static String TemplateInfo_getTemplateId(long a0, TemplateInfo a1) {
    return NLEStore.s(a0, "TemplateId");
  }

  public static String TemplateInfo_getTitle(long a0, TemplateInfo a1) {
    return NLEStore.s(a0, "Title");
  }

  public static boolean TemplateInfo_hasDesc(long a0, TemplateInfo a1) {
    return NLEStore.has(a0, "Desc");
  }

  public static boolean TemplateInfo_hasTag(long a0, TemplateInfo a1) {
    return NLEStore.has(a0, "Tag");
  }

  public static boolean TemplateInfo_hasTemplateId(long a0, TemplateInfo a1) {
    return NLEStore.has(a0, "TemplateId");
  }

  public static boolean TemplateInfo_hasTitle(long a0, TemplateInfo a1) {
    return NLEStore.has(a0, "Title");
  }

  public static boolean TemplateInfo_removeMutableItems(long a0, TemplateInfo a1, long a2, NLEMappingNode a3) {
    return NLEStore.remove(a0, "MutableItems", a2);
  }

  public static long TemplateInfo_restore(String a0) {
    long h = NLEStore.restore(a0);
    return h != 0 && NLEStore.isA(NLEStore.obj(h).type, "TemplateInfo") ? h : 0;
  }

  public static void TemplateInfo_setConfig(long a0, TemplateInfo a1, long a2, TemplateConfig a3) {
    NLEStore.so(a0, "Config", a2);
  }

  public static void TemplateInfo_setCoverModel(long a0, TemplateInfo a1, long a2, NLEVideoFrameModel a3) {
    NLEStore.so(a0, "CoverModel", a2);
  }

  public static void TemplateInfo_setCoverRes(long a0, TemplateInfo a1, long a2, NLEResourceNode a3) {
    NLEStore.so(a0, "CoverRes", a2);
  }

  public static void TemplateInfo_setDesc(long a0, TemplateInfo a1, String a2) {
    NLEStore.set(a0, "Desc", a2);
  }

  public static void TemplateInfo_setTag(long a0, TemplateInfo a1, String a2) {
    NLEStore.set(a0, "Tag", a2);
  }

  public static void TemplateInfo_setTemplateId(long a0, TemplateInfo a1, String a2) {
    NLEStore.set(a0, "TemplateId", a2);
  }

  public static void TemplateInfo_setTitle(long a0, TemplateInfo a1, String a2) {
    NLEStore.set(a0, "Title", a2);
  }

  public static String TemplateInfo_store(long a0, TemplateInfo a1) {
    return NLEStore.store(a0);
  }

  /**
   * This returns the element count, whereas std::vector::capacity reports the allocated slots,
   * which can be larger than the size.
   */
  public static long VecUInt32_capacity(long a0, VecUInt32 a1) {
    return NLEStore.items(a0).size();
  }

  public static void VecUInt32_clear(long a0, VecUInt32 a1) {
    NLEStore.items(a0).clear();
  }

  public static void VecUInt32_doAdd__SWIG_0(long a0, VecUInt32 a1, long a2) {
    NLEStore.items(a0).add(a2);
  }

  public static void VecUInt32_doAdd__SWIG_1(long a0, VecUInt32 a1, int a2, long a3) {
    NLEStore.items(a0).add(a2, a3);
  }

  public static long VecUInt32_doGet(long a0, VecUInt32 a1, int a2) {
    return ((Number) NLEStore.items(a0).get(a2)).longValue();
  }

  public static long VecUInt32_doRemove(long a0, VecUInt32 a1, int a2) {
    return ((Number) NLEStore.items(a0).remove(a2)).longValue();
  }

  public static void VecUInt32_doRemoveRange(long a0, VecUInt32 a1, int a2, int a3) {
    NLEStore.removeRange(a0, a2, a3);
  }

  public static long VecUInt32_doSet(long a0, VecUInt32 a1, int a2, long a3) {
    return ((Number) NLEStore.items(a0).set(a2, a3)).longValue();
  }

  public static int VecUInt32_doSize(long a0, VecUInt32 a1) {
    return NLEStore.items(a0).size();
  }

  public static boolean VecUInt32_isEmpty(long a0, VecUInt32 a1) {
    return NLEStore.items(a0).isEmpty();
  }

  /**
   * The requested count is ignored here, unlike std::vector::reserve, which preallocates so that
   * capacity becomes at least that value.
   */
  public static void VecUInt32_reserve(long a0, VecUInt32 a1, long a2) {
  }

  public static void delete_NLEBaseTemplateZipProgressHandler(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_NLEMappingNode(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_SetString(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_SetString_Iterator(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_TemplateConfig(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_TemplateInfo(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_VecUInt32(long a0) {
    NLEStore.delete(a0);
  }

  public static long new_NLEBaseTemplateZipProgressHandler() {
    return NLEStore.create("NLEBaseTemplateZipProgressHandler");
  }

  public static long new_NLEMappingNode() {
    return NLEStore.create("NLEMappingNode");
  }

  public static long new_SetString__SWIG_0() {
    return NLEStore.newVec("SetString", 0);
  }

  public static long new_SetString__SWIG_1(long a0, SetString a1) {
    return NLEStore.newVec("SetString", a0);
  }

  public static long new_TemplateConfig() {
    return NLEStore.create("TemplateConfig");
  }

  public static long new_TemplateInfo() {
    return NLEStore.create("TemplateInfo");
  }

  public static long new_VecUInt32__SWIG_0() {
    return NLEStore.newVec("VecUInt32", 0);
  }

  public static long new_VecUInt32__SWIG_1(long a0, VecUInt32 a1) {
    return NLEStore.newVec("VecUInt32", a0);
  }

  public static long new_VecUInt32__SWIG_2(int a0, long a1) {
    return NLEStore.newVec("VecUInt32", a0, a1);
  }
}
