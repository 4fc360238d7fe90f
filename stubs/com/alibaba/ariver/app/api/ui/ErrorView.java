package com.alibaba.ariver.app.api.ui;

/** Stand-in for the ARiver page error view (runtime under Griver, not served). */
public interface ErrorView {
}
