/*
 * Builds a full-width, wrap-height popup for choosing a price sort order, with two sort buttons, a
 * cancel button and a translucent backdrop. The caller attaches its own listeners to the two sort
 * buttons through the setters. Cancel dismisses the popup, and so does lifting a finger anywhere
 * above the panel with id pop_layout. The sort buttons do not dismiss the popup themselves.
 */
package com.norvitix.android.ui.activity.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.norvitix.android.R;

public class PriceSortPopupWindow extends PopupWindow {

    /**
     * The two sort buttons get their listeners only through the setters below; cancel is wired in
     * the constructor.
     */
    private Button btn_high2low, btn_low2high, btn_cancel;
    private View mMenuView;

    public PriceSortPopupWindow(Activity context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.price_sort_window, null);
        btn_high2low = (Button) mMenuView.findViewById(R.id.btn_high2low);
        btn_low2high = (Button) mMenuView.findViewById(R.id.btn_low2high);
        btn_cancel = (Button) mMenuView.findViewById(R.id.btn_cancel);
        // Dismisses without notifying the caller, so picking no order leaves any current sort
        // unchanged.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //销毁弹出框
                dismiss();
            }
        });
        /* 设置弹出窗口特征 */
        // 设置视图
        this.setContentView(this.mMenuView);
        // 设置弹出窗体的宽
        this.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // 设置触摸关闭事件
        this.mMenuView.setOnTouchListener(new View.OnTouchListener() {

            // Compares where the finger lifts with the top edge of pop_layout inside the content
            // view; if that top is 600 px, lifting at y 300 dismisses, while lifting at y 700
            // lands on the panel and keeps it open.
            public boolean onTouch(View v, MotionEvent event) {

                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Every touch that reaches the content view itself is consumed, whatever the
                // result.
                return true;
            }
        });

    }

    /**
     * The listener runs in place of any dismiss; if the popup should close after a pick, the
     * listener must call dismiss.
     */
    public void setBtn_high2lowOnClick(View.OnClickListener listener) {
        btn_high2low.setOnClickListener(listener);
    }

    public void setBtn_low2highOnClick(View.OnClickListener listener) {
        btn_low2high.setOnClickListener(listener);
    }

}
