/*
 * Supplies the node for a BindingNode annotation: an App request yields a new ExtHubApp for the
 * stored app id, attached to the stored page when one exists, and a Page request returns the
 * stored page or a new ExtHubPage.
 */
package com.alibaba.ariver.engine.common.extension.bind;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingNode;
import com.alibaba.ariver.kernel.api.node.Node;
import com.alibaba.exthub.base.ExtHubApp;
import com.alibaba.exthub.base.ExtHubPage;

public class ExtHubNodeBinder implements Binder<BindingNode, Node> {

    private String mAppId;
    private Page mPage;

    public ExtHubNodeBinder(String appId, Page page){
        mAppId = appId;
        mPage = page;
    }

    @Override
    public Node bind(Class<Node> paramClazz, BindingNode bindingTag) throws BindException {
        Node result = null;
        if(bindingTag.value() == App.class){
            if(mPage == null) {
                result = new ExtHubApp(mAppId);
            }else{
                result = new ExtHubApp(mAppId, mPage);
            }
        }else if(bindingTag.value() == Page.class){
            if(mPage!=null) {
                result = mPage;
            }else{
                result = new ExtHubPage(mAppId);
            }
        }

        // Any other annotated type leaves the result null.
        return result;
    }
}
