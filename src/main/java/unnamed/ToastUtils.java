/*
 * Static helpers that show short Android toasts. show uses the app-wide context from
 * AppContextHolder, and every other method uses the context passed in. Each custom method creates
 * a new Toast, sets its gravity, inflates a layout with no root, detaches it from any parent,
 * installs it as the toast view and shows it for LENGTH_SHORT. The message variants size the text
 * to the screen width and set a background resource. showToast, showSubmittedToast and
 * showVoteSuccessToast return early on a null context. showCustomToast and showIconToast have no
 * such guard, so they need a non-null context.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class ToastUtils {

    public static void show(String strToast) {
        // TextUtils.isEmpty is true for both null and "", so no toast is shown for either.
        if (TextUtils.isEmpty(strToast)) {
            return;
        }

        // Uses the holder's context instead of a caller's, so this works without an Activity at
        // hand.
        Toast.makeText(AppContextHolder.getContext(), strToast, Toast.LENGTH_SHORT).show();
    }

    public static void showSubmittedToast(Context context) {
        if (context == null) {
            return;
        }
        Toast toast = new Toast(context);
        //设置toast显示位置
        toast.setGravity(Gravity.CENTER, 0, 0);
        // Inflating with a null root leaves the layout's own root layout params unapplied.
        View view = LayoutInflater.from(context.getApplicationContext()).inflate(com.norvitix.android.R.layout.layout_fs_submtted_toast, null);
        if (view.getParent() != null) {
            if (view.getParent() instanceof ViewGroup) {
                ViewGroup parents = (ViewGroup) view.getParent();
                parents.removeView(view);
            }
        }
        toast.setView(view);
        //设置Toast显示的时间
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();

    }

    /**
     * 自定义Toast的使用
     *
     * @param context 上下文
     * @param message 提示内容
     */

    public static void showToast(Context context, String message) {
        if (context == null) {
            return;
        }
        // Fixes the gravity to the bottom and passes a colour resource id as the background.
        showCustomToast(context, message, Gravity.BOTTOM, com.norvitix.mpsdk.R.color.bgy);
    }

    public static void showCustomToast(Context context, String message, int gravity, int backGroundColor) {
        // Unlike showToast, there is no null check, so a null context fails here.
        Toast toast = new Toast(context);
        //设置Toast显示位置
        toast.setGravity(gravity, 0, 0);
        View view = LayoutInflater.from(context.getApplicationContext()).inflate(com.norvitix.android.R.layout.custom_toast, null);
        if (view.getParent() != null) {
            if (view.getParent() instanceof ViewGroup) {
                ViewGroup parents = (ViewGroup) view.getParent();
                parents.removeView(view);
            }
        }
        // backGroundColor is a resource id for setBackgroundResource, not an ARGB colour value.
        view.setBackgroundResource(backGroundColor);
        // 宽度 = 屏幕宽度 - 30dp
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(context) - CommonUtils.dpToPx(context, 30), LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView tvMessage = view.findViewById(com.lihang.R.id.message);
        // Width is screen width minus 30dp, for example 1080 px minus 90 px (30dp at 3x density)
        // gives 990 px.
        tvMessage.setLayoutParams(layoutParams);
        tvMessage.setText(message);

        toast.setView(view);
        //设置Toast显示的时间
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showIconToast(Context context, int gravity, String message, Integer drawableId) {
        Toast toast = new Toast(context);
        //设置Toast显示位置
        toast.setGravity(gravity, 0, 0);
        View view = LayoutInflater.from(context.getApplicationContext()).inflate(com.norvitix.android.R.layout.custom_toast, null);
        if (view.getParent() != null) {
            if (view.getParent() instanceof ViewGroup) {
                ViewGroup parents = (ViewGroup) view.getParent();
                parents.removeView(view);
            }
        }
        // The background here is always the same colour resource, unlike showCustomToast.
        view.setBackgroundResource(com.norvitix.mpsdk.R.color.o);
        // 宽度 = 屏幕宽度 - 30dp
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(context) - CommonUtils.dpToPx(context, 30), LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView tvMessage = view.findViewById(com.lihang.R.id.message);
        tvMessage.setLayoutParams(layoutParams);
        tvMessage.setText(message);
        // A null or non-positive drawableId falls back to the common error icon.
        if (drawableId != null && drawableId > 0) {
            // The icon goes on the start side, which is the left in left-to-right layouts.
            tvMessage.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableId, 0, 0, 0);
        } else {
            tvMessage.setCompoundDrawablesRelativeWithIntrinsicBounds(com.norvitix.android.R.drawable.common_toast_error, 0, 0, 0);
        }
        toast.setView(view);
        //设置Toast显示的时间
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showVoteSuccessToast(Context context) {
        if (context == null) {
            return;
        }

        Toast toast = new Toast(context);
        //设置toast显示位置
        toast.setGravity(Gravity.CENTER, 0, 0);
        View view = LayoutInflater.from(context.getApplicationContext()).inflate(com.norvitix.android.R.layout.layout_vote_success_toast, null);
        TextView tv = view.findViewById(com.lihang.R.id.message);
        int w = ScreenUtils.getScreenWidth(context);
        // The text is capped at half the screen width, so a 1080 px screen allows 540 px.
        w = w / 2;
        tv.setMaxWidth(w);
        if (view.getParent() != null) {
            if (view.getParent() instanceof ViewGroup) {
                ViewGroup parents = (ViewGroup) view.getParent();
                parents.removeView(view);
            }
        }
        toast.setView(view);
        //设置Toast显示的时间
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
