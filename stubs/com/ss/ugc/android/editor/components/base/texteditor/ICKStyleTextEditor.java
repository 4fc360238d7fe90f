package com.ss.ugc.android.editor.components.base.texteditor;

import androidx.fragment.app.FragmentActivity;

/**
 * Stand-in for the video editor SDK's missing ICKStyleTextEditor (outside code, not served by any
 * registry): the text editor module (CKStyleTextEditor, registered in the ServiceManager by
 * ModuleManager). Java, as its callers read isResetState both as a property and as a method.
 */
public interface ICKStyleTextEditor {
    boolean isResetState();

    void init(FragmentActivity activity, int containerId);

    void show();

    void hide();

    void resetState();
}
