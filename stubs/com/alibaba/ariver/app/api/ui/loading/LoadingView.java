package com.alibaba.ariver.app.api.ui.loading;

/** Stand-in for the ARiver page loading view (runtime under Griver, not served). */
public interface LoadingView {
}
