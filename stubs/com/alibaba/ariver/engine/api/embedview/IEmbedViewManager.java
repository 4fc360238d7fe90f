package com.alibaba.ariver.engine.api.embedview;

/** Stand-in for the ARiver embedded-view manager (runtime under Griver, not served). */
public interface IEmbedViewManager {
}
