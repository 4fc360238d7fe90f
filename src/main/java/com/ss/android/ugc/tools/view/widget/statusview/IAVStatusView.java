package com.ss.android.ugc.tools.view.widget.statusview;

public interface IAVStatusView {

     int STATUS_NONE = -1;// 无状态

     /**
      * Values 0 to 4 are also indexes into AVStatusView's list of views, so they must stay in this
      * order with no gaps.
      */
     int STATUS_LOADING = 0;// 正在加载

     int STATUS_EMPTY = 1;// 加载，没有内容
     int STATUS_ERROR = 2;// 加载，失败

     int STATUS_ERROR2 = 3;// 加载，失败,备用error2
     int STATUS_ERROR3 = 4;// 加载，失败,备用error3

    /**
     * 重置状态
     */
    void reset();

    /**
     * 是否初始状态
     */
    boolean isReset();

    /**
     * 展示正在加载的状态
     */
    void showLoading();

    /**
     * 展示没有内容的状态
     */
    void showEmpty();

    /**
     * 展示错误状态
     */
    void showError();

    /**
     * 设置状态
     */
    void setStatus(int status);

    /**
     * 是否正在加载
     */
    boolean isLoading();

}
