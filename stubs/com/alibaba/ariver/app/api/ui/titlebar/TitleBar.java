package com.alibaba.ariver.app.api.ui.titlebar;

/** Stand-in for the ARiver page title bar (runtime under Griver, not served). */
public interface TitleBar {
}
