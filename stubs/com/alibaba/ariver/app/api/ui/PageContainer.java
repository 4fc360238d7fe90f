package com.alibaba.ariver.app.api.ui;

/** Stand-in for the ARiver page container (runtime under Griver, not served). */
public interface PageContainer {
}
