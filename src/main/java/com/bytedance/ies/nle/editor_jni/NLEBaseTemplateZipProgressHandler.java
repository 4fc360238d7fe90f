/*
 * Lets Java code receive progress values from native template zip work. The public constructor
 * allocates a native handler and connects this object to it, so native calls can reach invoke. A
 * subclass overrides invoke to handle progress, while the base method forwards to native code and
 * chooses the call path by runtime class. swigReleaseOwnership and swigTakeOwnership update the
 * Java flag and the native side together.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLEBaseTemplateZipProgressHandler {
    private transient long swigCPtr;
    private transient boolean swigCMemOwn;

    protected NLEBaseTemplateZipProgressHandler(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    protected static long getCPtr(NLEBaseTemplateZipProgressHandler obj) {
        return obj == null ? 0L : obj.swigCPtr;
    }

    protected void swigSetCMemOwn(boolean own) {
        this.swigCMemOwn = own;
    }

    protected void finalize() {
        this.delete();
    }

    public void delete() {
        synchronized(this) {
           if (this.swigCPtr != 0L) {
              if (this.swigCMemOwn) {
                 this.swigCMemOwn = false;
                 NLETemplateJNI.delete_NLEBaseTemplateZipProgressHandler(this.swigCPtr);
              }

              this.swigCPtr = 0L;
           }
        }
     }

    /**
     * Ownership is dropped before delete, so the native handler is not freed and only this
     * wrapper's pointer is cleared.
     */
    protected void swigDirectorDisconnect() {
        this.swigSetCMemOwn(false);
        this.delete();
     }

     public void swigReleaseOwnership() {
        this.swigSetCMemOwn(false);
        NLETemplateJNI.NLEBaseTemplateZipProgressHandler_change_ownership(this, this.swigCPtr, false);
     }

     public void swigTakeOwnership() {
        this.swigSetCMemOwn(true);
        NLETemplateJNI.NLEBaseTemplateZipProgressHandler_change_ownership(this, this.swigCPtr, true);
     }

    public NLEBaseTemplateZipProgressHandler() {
        this(NLETemplateJNI.new_NLEBaseTemplateZipProgressHandler(), true);
        // This call must follow the constructor call above, because it needs swigCPtr to be set.
        NLETemplateJNI.NLEBaseTemplateZipProgressHandler_director_connect(this, this.swigCPtr, true, true);
     }

    public void invoke(float progress) {
        // An exact base-class instance calls the native invoke directly. A subclass that reaches
        // here through super.invoke uses the explicit call instead, so the native base behaviour
        // runs rather than calling back into Java again.
        if (this.getClass() == NLEBaseTemplateZipProgressHandler.class) {
           NLETemplateJNI.NLEBaseTemplateZipProgressHandler_invoke(this.swigCPtr, this, progress);
        } else {
           NLETemplateJNI.NLEBaseTemplateZipProgressHandler_invokeSwigExplicitNLEBaseTemplateZipProgressHandler(this.swigCPtr, this, progress);
        }

     }
}
