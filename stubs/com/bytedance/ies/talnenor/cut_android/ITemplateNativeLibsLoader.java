package com.bytedance.ies.talnenor.cut_android;

import java.util.List;

/**
 * Stand-in for the video template SDK's missing ITemplateNativeLibsLoader (outside code, not served by any
 * registry): loads the SDK's native libraries by name (TemplateSDK.loadSo).
 */
public interface ITemplateNativeLibsLoader {
    void loadLib(List<String> libs);
}
