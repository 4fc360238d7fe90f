/*
 * Sends each template-library entry point to NLEStore instead of native code, and every method
 * ignores its proxy argument and uses only the handle. The vector entry points work on the stored
 * list directly. The ones that stand for std::vector's storage management never go beyond the
 * list's visible size.
 */
package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the native methods of the cut-same (template) library (not served by any
 * registry). Each method works on the in-memory model in NLEStore under its SWIG name: getX, setX,
 * hasX, addX, removeX, clearX reach the property or list X of the object the pointer holds. Entry points
 * of the rendering and media engine do nothing here and report that no engine is present.
 */
public class TalneNorJNI {
  public static long TextMaterial_getDuration(long a0, TextMaterial a1) {
    return NLEStore.l(a0, "Duration");
  }

  public static boolean TextMaterial_getIsMutable(long a0, TextMaterial a1) {
    return NLEStore.b(a0, "IsMutable");
  }

  public static String TextMaterial_getMaterialId(long a0, TextMaterial a1) {
    return NLEStore.s(a0, "MaterialId");
  }

  public static String TextMaterial_getNLESlotId(long a0, TextMaterial a1) {
    return NLEStore.s(a0, "NLESlotId");
  }

  public static float TextMaterial_getRotation(long a0, TextMaterial a1) {
    return NLEStore.f(a0, "Rotation");
  }

  public static long TextMaterial_getTargetStartTime(long a0, TextMaterial a1) {
    return NLEStore.l(a0, "TargetStartTime");
  }

  public static String TextMaterial_getText(long a0, TextMaterial a1) {
    return NLEStore.s(a0, "Text");
  }

  public static void TextMaterial_setDuration(long a0, TextMaterial a1, long a2) {
    NLEStore.set(a0, "Duration", a2);
  }

  public static void TextMaterial_setIsMutable(long a0, TextMaterial a1, boolean a2) {
    NLEStore.set(a0, "IsMutable", a2);
  }

  public static void TextMaterial_setMaterialId(long a0, TextMaterial a1, String a2) {
    NLEStore.set(a0, "MaterialId", a2);
  }

  public static void TextMaterial_setNLESlotId(long a0, TextMaterial a1, String a2) {
    NLEStore.set(a0, "NLESlotId", a2);
  }

  public static void TextMaterial_setRotation(long a0, TextMaterial a1, float a2) {
    NLEStore.set(a0, "Rotation", a2);
  }

  public static void TextMaterial_setTargetStartTime(long a0, TextMaterial a1, long a2) {
    NLEStore.set(a0, "TargetStartTime", a2);
  }

  public static void TextMaterial_setText(long a0, TextMaterial a1, String a2) {
    NLEStore.set(a0, "Text", a2);
  }

  /**
   * Returns the stored list's size. std::vector::capacity reports the allocated room, which can
   * exceed the size. A caller comparing capacity with a count passed to reserve sees no growth
   * here.
   */
  public static long VectorOfTextMaterial_capacity(long a0, VectorOfTextMaterial a1) {
    return NLEStore.items(a0).size();
  }

  public static void VectorOfTextMaterial_clear(long a0, VectorOfTextMaterial a1) {
    NLEStore.items(a0).clear();
  }

  public static void VectorOfTextMaterial_doAdd__SWIG_0(long a0, VectorOfTextMaterial a1, long a2, TextMaterial a3) {
    NLEStore.items(a0).add(NLEStore.obj(a2));
  }

  public static void VectorOfTextMaterial_doAdd__SWIG_1(long a0, VectorOfTextMaterial a1, int a2, long a3, TextMaterial a4) {
    NLEStore.items(a0).add(a2, NLEStore.obj(a3));
  }

  public static long VectorOfTextMaterial_doGet(long a0, VectorOfTextMaterial a1, int a2) {
    return NLEStore.elem(NLEStore.items(a0).get(a2));
  }

  public static long VectorOfTextMaterial_doRemove(long a0, VectorOfTextMaterial a1, int a2) {
    return NLEStore.elem(NLEStore.items(a0).remove(a2));
  }

  public static void VectorOfTextMaterial_doRemoveRange(long a0, VectorOfTextMaterial a1, int a2, int a3) {
    NLEStore.removeRange(a0, a2, a3);
  }

  public static long VectorOfTextMaterial_doSet(long a0, VectorOfTextMaterial a1, int a2, long a3, TextMaterial a4) {
    return NLEStore.elem(NLEStore.items(a0).set(a2, NLEStore.obj(a3)));
  }

  public static int VectorOfTextMaterial_doSize(long a0, VectorOfTextMaterial a1) {
    return NLEStore.items(a0).size();
  }

  public static boolean VectorOfTextMaterial_isEmpty(long a0, VectorOfTextMaterial a1) {
    return NLEStore.items(a0).isEmpty();
  }

  /**
   * Empty body, while std::vector::reserve raises capacity to at least the requested count.
   * Because capacity mirrors size, reserve(10) on a three-element vector followed by capacity
   * still gives 3.
   */
  public static void VectorOfTextMaterial_reserve(long a0, VectorOfTextMaterial a1, long a2) {
  }

  /**
   * Like the text-material vector, this gives the element count rather than the allocated
   * capacity.
   */
  public static long VectorOfVideoMaterial_capacity(long a0, VectorOfVideoMaterial a1) {
    return NLEStore.items(a0).size();
  }

  public static void VectorOfVideoMaterial_clear(long a0, VectorOfVideoMaterial a1) {
    NLEStore.items(a0).clear();
  }

  public static void VectorOfVideoMaterial_doAdd__SWIG_0(long a0, VectorOfVideoMaterial a1, long a2, VideoMaterial a3) {
    NLEStore.items(a0).add(NLEStore.obj(a2));
  }

  public static void VectorOfVideoMaterial_doAdd__SWIG_1(long a0, VectorOfVideoMaterial a1, int a2, long a3, VideoMaterial a4) {
    NLEStore.items(a0).add(a2, NLEStore.obj(a3));
  }

  public static long VectorOfVideoMaterial_doGet(long a0, VectorOfVideoMaterial a1, int a2) {
    return NLEStore.elem(NLEStore.items(a0).get(a2));
  }

  public static long VectorOfVideoMaterial_doRemove(long a0, VectorOfVideoMaterial a1, int a2) {
    return NLEStore.elem(NLEStore.items(a0).remove(a2));
  }

  public static void VectorOfVideoMaterial_doRemoveRange(long a0, VectorOfVideoMaterial a1, int a2, int a3) {
    NLEStore.removeRange(a0, a2, a3);
  }

  public static long VectorOfVideoMaterial_doSet(long a0, VectorOfVideoMaterial a1, int a2, long a3, VideoMaterial a4) {
    return NLEStore.elem(NLEStore.items(a0).set(a2, NLEStore.obj(a3)));
  }

  public static int VectorOfVideoMaterial_doSize(long a0, VectorOfVideoMaterial a1) {
    return NLEStore.items(a0).size();
  }

  public static boolean VectorOfVideoMaterial_isEmpty(long a0, VectorOfVideoMaterial a1) {
    return NLEStore.items(a0).isEmpty();
  }

  /**
   * Does nothing, like the text-material reserve, so the requested count a2 is dropped.
   */
  public static void VectorOfVideoMaterial_reserve(long a0, VectorOfVideoMaterial a1, long a2) {
  }

  public static String VideoMaterial_getAlignMode(long a0, VideoMaterial a1) {
    return NLEStore.s(a0, "AlignMode");
  }

  public static int VideoMaterial_getCartoonType(long a0, VideoMaterial a1) {
    return NLEStore.i(a0, "CartoonType");
  }

  public static float VideoMaterial_getCropScale(long a0, VideoMaterial a1) {
    return NLEStore.f(a0, "CropScale");
  }

  public static float VideoMaterial_getCropXLeft(long a0, VideoMaterial a1) {
    return NLEStore.f(a0, "CropXLeft");
  }

  public static float VideoMaterial_getCropXRight(long a0, VideoMaterial a1) {
    return NLEStore.f(a0, "CropXRight");
  }

  public static float VideoMaterial_getCropYLower(long a0, VideoMaterial a1) {
    return NLEStore.f(a0, "CropYLower");
  }

  public static float VideoMaterial_getCropYUpper(long a0, VideoMaterial a1) {
    return NLEStore.f(a0, "CropYUpper");
  }

  public static long VideoMaterial_getDuration(long a0, VideoMaterial a1) {
    return NLEStore.l(a0, "Duration");
  }

  public static int VideoMaterial_getHeight(long a0, VideoMaterial a1) {
    return NLEStore.i(a0, "Height");
  }

  public static boolean VideoMaterial_getIsMutable(long a0, VideoMaterial a1) {
    return NLEStore.b(a0, "IsMutable");
  }

  public static boolean VideoMaterial_getIsReverse(long a0, VideoMaterial a1) {
    return NLEStore.b(a0, "IsReverse");
  }

  public static boolean VideoMaterial_getIsSubVideo(long a0, VideoMaterial a1) {
    return NLEStore.b(a0, "IsSubVideo");
  }

  public static String VideoMaterial_getMaterialId(long a0, VideoMaterial a1) {
    return NLEStore.s(a0, "MaterialId");
  }

  public static String VideoMaterial_getNLESlotId(long a0, VideoMaterial a1) {
    return NLEStore.s(a0, "NLESlotId");
  }

  public static String VideoMaterial_getPath(long a0, VideoMaterial a1) {
    return NLEStore.s(a0, "Path");
  }

  public static long VideoMaterial_getSourceDuration(long a0, VideoMaterial a1) {
    return NLEStore.l(a0, "SourceDuration");
  }

  public static long VideoMaterial_getSourceStartTime(long a0, VideoMaterial a1) {
    return NLEStore.l(a0, "SourceStartTime");
  }

  public static long VideoMaterial_getTargetStartTime(long a0, VideoMaterial a1) {
    return NLEStore.l(a0, "TargetStartTime");
  }

  public static String VideoMaterial_getType(long a0, VideoMaterial a1) {
    return NLEStore.s(a0, "Type");
  }

  public static int VideoMaterial_getWidth(long a0, VideoMaterial a1) {
    return NLEStore.i(a0, "Width");
  }

  public static void VideoMaterial_setAlignMode(long a0, VideoMaterial a1, String a2) {
    NLEStore.set(a0, "AlignMode", a2);
  }

  public static void VideoMaterial_setCartoonType(long a0, VideoMaterial a1, int a2) {
    NLEStore.set(a0, "CartoonType", a2);
  }

  public static void VideoMaterial_setCropScale(long a0, VideoMaterial a1, float a2) {
    NLEStore.set(a0, "CropScale", a2);
  }

  public static void VideoMaterial_setCropXLeft(long a0, VideoMaterial a1, float a2) {
    NLEStore.set(a0, "CropXLeft", a2);
  }

  public static void VideoMaterial_setCropXRight(long a0, VideoMaterial a1, float a2) {
    NLEStore.set(a0, "CropXRight", a2);
  }

  public static void VideoMaterial_setCropYLower(long a0, VideoMaterial a1, float a2) {
    NLEStore.set(a0, "CropYLower", a2);
  }

  public static void VideoMaterial_setCropYUpper(long a0, VideoMaterial a1, float a2) {
    NLEStore.set(a0, "CropYUpper", a2);
  }

  public static void VideoMaterial_setDuration(long a0, VideoMaterial a1, long a2) {
    NLEStore.set(a0, "Duration", a2);
  }

  public static void VideoMaterial_setHeight(long a0, VideoMaterial a1, int a2) {
    NLEStore.set(a0, "Height", a2);
  }

  public static void VideoMaterial_setIsMutable(long a0, VideoMaterial a1, boolean a2) {
    NLEStore.set(a0, "IsMutable", a2);
  }

  public static void VideoMaterial_setIsReverse(long a0, VideoMaterial a1, boolean a2) {
    NLEStore.set(a0, "IsReverse", a2);
  }

  public static void VideoMaterial_setIsSubVideo(long a0, VideoMaterial a1, boolean a2) {
    NLEStore.set(a0, "IsSubVideo", a2);
  }

  public static void VideoMaterial_setMaterialId(long a0, VideoMaterial a1, String a2) {
    NLEStore.set(a0, "MaterialId", a2);
  }

  public static void VideoMaterial_setNLESlotId(long a0, VideoMaterial a1, String a2) {
    NLEStore.set(a0, "NLESlotId", a2);
  }

  public static void VideoMaterial_setPath(long a0, VideoMaterial a1, String a2) {
    NLEStore.set(a0, "Path", a2);
  }

  public static void VideoMaterial_setSourceDuration(long a0, VideoMaterial a1, long a2) {
    NLEStore.set(a0, "SourceDuration", a2);
  }

  public static void VideoMaterial_setSourceStartTime(long a0, VideoMaterial a1, long a2) {
    NLEStore.set(a0, "SourceStartTime", a2);
  }

  public static void VideoMaterial_setTargetStartTime(long a0, VideoMaterial a1, long a2) {
    NLEStore.set(a0, "TargetStartTime", a2);
  }

  public static void VideoMaterial_setType(long a0, VideoMaterial a1, String a2) {
    NLEStore.set(a0, "Type", a2);
  }

  public static void VideoMaterial_setWidth(long a0, VideoMaterial a1, int a2) {
    NLEStore.set(a0, "Width", a2);
  }

  public static void delete_TextMaterial(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_VectorOfTextMaterial(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_VectorOfVideoMaterial(long a0) {
    NLEStore.delete(a0);
  }

  public static void delete_VideoMaterial(long a0) {
    NLEStore.delete(a0);
  }

  public static long new_TextMaterial() {
    return NLEStore.create("TextMaterial");
  }

  public static long new_VectorOfTextMaterial__SWIG_0() {
    return NLEStore.newVec("VectorOfTextMaterial", 0);
  }

  public static long new_VectorOfTextMaterial__SWIG_1(long a0, VectorOfTextMaterial a1) {
    return NLEStore.newVec("VectorOfTextMaterial", a0);
  }

  public static long new_VectorOfTextMaterial__SWIG_2(int a0, long a1, TextMaterial a2) {
    return NLEStore.newVec("VectorOfTextMaterial", a0, NLEStore.obj(a1));
  }

  public static long new_VectorOfVideoMaterial__SWIG_0() {
    return NLEStore.newVec("VectorOfVideoMaterial", 0);
  }

  public static long new_VectorOfVideoMaterial__SWIG_1(long a0, VectorOfVideoMaterial a1) {
    return NLEStore.newVec("VectorOfVideoMaterial", a0);
  }

  public static long new_VectorOfVideoMaterial__SWIG_2(int a0, long a1, VideoMaterial a2) {
    return NLEStore.newVec("VectorOfVideoMaterial", a0, NLEStore.obj(a1));
  }

  public static long new_VideoMaterial() {
    return NLEStore.create("VideoMaterial");
  }
}
