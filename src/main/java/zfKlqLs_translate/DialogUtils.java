/*
 * Builds and shows a small progress dialog for an activity, and shows short toasts, each only
 * while the activity is still alive. createProgressDialog lays out a spinning progress bar and a
 * label side by side on a rounded background, makes that the dialog content, widens the window to
 * 280 dp, then shows it. The dialog is returned whether or not it was shown, so the caller can
 * dismiss it later.
 */
package zfKlqLs_translate;

import cysaFen.zfKlqLs_translate_2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import strings.StringDecoder;

public class DialogUtils {

    @SuppressLint("")
    public static Dialog createProgressDialog(Activity activity) {
        // 创建 Dialog
        Dialog progressDialog = new Dialog(activity);

        // 初始化布局
        LinearLayout layout = new LinearLayout(activity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layoutParams.setMargins(0, 0, 0, 0);
        layout.setLayoutParams(layoutParams);
        // These padding values are raw pixels, not dp, so the spacing changes with screen density,
        // unlike the dp-converted window width below.
        layout.setPadding(16, 20, 16, 20);

        // 设置圆角背景
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(8.0F); // 设置圆角
        // Color.parseColor throws IllegalArgumentException if the decoded string is not a color
        // format it accepts.
        background.setColor(Color.parseColor(StringDecoder.decode(new byte[]{}, ""))); // 设置背景颜色
        layout.setBackground(background);

        // 创建 ProgressBar
        ProgressBar progressBar = new ProgressBar(
                activity, null, android.R.attr.progressBarStyle);
        progressBar.setIndeterminate(true);
        LinearLayout.LayoutParams progressBarParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        progressBar.setLayoutParams(progressBarParams);

        // 创建 TextView
        TextView textView = new TextView(activity);
        // The weight of 1 lets the label take all horizontal space left after the wrap-content
        // progress bar.
        LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1
        );
        textViewParams.gravity = Gravity.CENTER_VERTICAL;
        textViewParams.leftMargin = 24;
        textView.setLayoutParams(textViewParams);
        textView.setText(StringDecoder.decode(new byte[]{}, ""));

        // 添加 ProgressBar 和 TextView 到布局
        layout.addView(progressBar);
        layout.addView(textView);

        // 设置布局为 Dialog的内容
        progressDialog.setContentView(layout);
        // The window attributes are changed after setContentView, and only the width is
        // overridden, so the height stays as the window decides.
        Window window = progressDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = zfKlqLs_translate_2.dpToPx(activity, 280); // 设置宽度为 280dp
        window.setAttributes(lp);

        // 设置 Dialog的背景为透明
        progressDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));

        // isDestroyed exists only from API 17, so older versions check isFinishing alone before
        // showing, which avoids attaching a window to a dead activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
            if (!activity.isFinishing() && !activity.isDestroyed()){
                progressDialog.show();
            }
        } else {
            if (!activity.isFinishing()){
                progressDialog.show();
            }
        }

        return progressDialog;
    }

    /**
     * When the activity is finishing or destroyed, the text is dropped without any notice to the
     * caller.
     */
    public static void showToast(Activity activity, String text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
            if (!activity.isFinishing() && !activity.isDestroyed()){
                Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
            }
        } else {
            if (!activity.isFinishing()){
                Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
