/*
 * Top-level template record held natively: id, name, workspace, two version fields, timestamps,
 * duration and a nested CanvasConfig. Each accessor guards the handle with checkNotReleased and
 * forwards it to a static native getter or setter, so reads come from native state, not from Java
 * fields. JSON parsing and printing of one model or an array of models also run natively. Objects
 * get a handle from nativeCreate or nativeCopyHandler and release it once in finalize.
 */
package com.bytedance.ies.cutsameconsumer.templatemodel;

public class TemplateModel {
  /**
   * Public, unlike the handles of the other wrappers, so outside code can read it directly;
   * checkNotReleased still guards each accessor by testing it against zero.
   */
  public long nativeHandle = 0;
  boolean released = false;

  static native long nativeCreate();

  static native long nativeCopyHandler(long handle);

  static native void nativeRelease(long handle);

  public TemplateModel() {
    nativeHandle = nativeCreate();
  }

  /**
   * A zero handle skips nativeCopyHandler and leaves the model dead; any accessor then throws
   * IllegalStateException.
   */
  TemplateModel(long handle) {
    if (handle == 0) {
      return;
    }
    nativeHandle = nativeCopyHandler(handle);
  }

  /**
   * temp must be live, so its released flag is false when copied, and the new model holds a
   * separate handle from nativeCopyHandler.
   */
  public TemplateModel(TemplateModel temp) {
    temp.checkNotReleased();
    this.released = temp.released;
    this.nativeHandle = nativeCopyHandler(temp.nativeHandle);
  }

  long getNativeHandle() {
    return nativeHandle;
  }

  @Override
  protected void finalize() throws Throwable {
    if (!released && nativeHandle != 0) {
      nativeRelease(nativeHandle);
    }

    released = true;
    nativeHandle = 0;
    super.finalize();
  }

  public void checkNotReleased() {
    if (released || nativeHandle == 0) {
      throw new IllegalStateException("TemplateModel is dead object");
    }
  }

  native void fromJson(long nativeHandler, String json);

  public void fromJson(String json) {
    checkNotReleased();
    fromJson(nativeHandle, json);
  }

  public static native TemplateModel[] listFromJson(String json);

  native String toJson(long nativeHandler);

  public String toJson() {
    checkNotReleased();
    return toJson(nativeHandle);
  }

  public static native String listToJson(TemplateModel[] objs);

  public static native CanvasConfig getCanvasConfigNative(long nativeHandler);

  /**
   * The CanvasConfig comes back from the native getter; this method adds only the liveness check.
   */
  public CanvasConfig getCanvasConfig() {
    checkNotReleased();
    return getCanvasConfigNative(nativeHandle);
  }

  public static native void setCanvasConfigNative(long nativeHandler, CanvasConfig canvasConfig);

  /**
   * Only this model is checked; the CanvasConfig argument goes to native code as given.
   */
  public void setCanvasConfig(CanvasConfig canvasConfig) {
    checkNotReleased();
    setCanvasConfigNative(nativeHandle, canvasConfig);
  }

  public static native long getCreateTimeNative(long nativeHandler);

  public long getCreateTime() {
    checkNotReleased();
    return getCreateTimeNative(nativeHandle);
  }

  public static native void setCreateTimeNative(long nativeHandler, long createTime);

  public void setCreateTime(long createTime) {
    checkNotReleased();
    setCreateTimeNative(nativeHandle, createTime);
  }

  public static native long getDurationNative(long nativeHandler);

  public long getDuration() {
    checkNotReleased();
    return getDurationNative(nativeHandle);
  }

  public static native void setDurationNative(long nativeHandler, long duration);

  public void setDuration(long duration) {
    checkNotReleased();
    setDurationNative(nativeHandle, duration);
  }

  public static native String getIdNative(long nativeHandler);

  public String getId() {
    checkNotReleased();
    return getIdNative(nativeHandle);
  }

  public static native void setIdNative(long nativeHandler, String id);

  public void setId(String id) {
    checkNotReleased();
    setIdNative(nativeHandle, id);
  }

  public static native String getNameNative(long nativeHandler);

  public String getName() {
    checkNotReleased();
    return getNameNative(nativeHandle);
  }

  public static native void setNameNative(long nativeHandler, String name);

  public void setName(String name) {
    checkNotReleased();
    setNameNative(nativeHandle, name);
  }

  public static native String getNewVersionNative(long nativeHandler);

  /**
   * Two version getters exist: this one returns a String, while getVersion returns a long.
   */
  public String getNewVersion() {
    checkNotReleased();
    return getNewVersionNative(nativeHandle);
  }

  public static native void setNewVersionNative(long nativeHandler, String newVersion);

  public void setNewVersion(String newVersion) {
    checkNotReleased();
    setNewVersionNative(nativeHandle, newVersion);
  }

  public static native long getUpdateTimeNative(long nativeHandler);

  public long getUpdateTime() {
    checkNotReleased();
    return getUpdateTimeNative(nativeHandle);
  }

  public static native void setUpdateTimeNative(long nativeHandler, long updateTime);

  public void setUpdateTime(long updateTime) {
    checkNotReleased();
    setUpdateTimeNative(nativeHandle, updateTime);
  }

  public static native long getVersionNative(long nativeHandler);

  public long getVersion() {
    checkNotReleased();
    return getVersionNative(nativeHandle);
  }

  public static native void setVersionNative(long nativeHandler, long version);

  public void setVersion(long version) {
    checkNotReleased();
    setVersionNative(nativeHandle, version);
  }

  public static native String getWorkspaceNative(long nativeHandler);

  public String getWorkspace() {
    checkNotReleased();
    return getWorkspaceNative(nativeHandle);
  }

  public static native void setWorkspaceNative(long nativeHandler, String workspace);

  public void setWorkspace(String workspace) {
    checkNotReleased();
    setWorkspaceNative(nativeHandle, workspace);
  }
}
