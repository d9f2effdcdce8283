/*
 * Provides a debug screen gated by DebugCodeDialog: go shows the code prompt, and its listener
 * opens a full-screen DebugInfoDialog once the right code is entered. The info dialog lists in one
 * text view the build version, a fixed environment label, the storage permission state, the
 * package name, a fixed time value, the IMEI and the guest id. It also holds a button that flips
 * the static BuffApplication.isPrivacyAccepted flag and shows the flag's new value. That flag is
 * shared application state, so toggling it here changes what any other reader of it sees.
 */
package com.dalsalor.common.click;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;


import com.dalsalor.common.manager.GuestIdManager;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common_component.utils.permission.BuffPermissionGroup;
import com.dalsalor.common_component.utils.permission.Permission;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.BuffApplication;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class DebugInfoDialog extends AppCompatDialog {
    /**
     * Used for the permission check and the package name; the same activity is passed to the
     * superclass as the dialog's context.
     */
    Activity mActivity;

    public DebugInfoDialog(Activity activity) {
        super(activity, R.style.customDialog_1);
        this.mActivity = activity;
    }

    /**
     * Called from the code prompt's listener, where the view passed in is null.
     */
    private static void showDebugInfoDialog(final Activity activity, View v) {
        VdsAgent.lambdaOnClick(v);
        DebugInfoDialog dialog = new DebugInfoDialog(activity);
        dialog.show();
        VdsAgent.showDialog(dialog);
    }

    /**
     * Flips the static flag and relabels the button with its new value, e.g. a label ending in
     * false becomes one ending in true.
     */
    static void toggleScreenshotBlock(Button b, View v) {
        VdsAgent.lambdaOnClick(v);
        BuffApplication.isPrivacyAccepted = !BuffApplication.isPrivacyAccepted;
        b.setText("截*屏: " + BuffApplication.isPrivacyAccepted);
    }

    /**
     * Shows the code prompt; the info dialog opens once the code is accepted.
     */
    public static void go(Activity activity) {
        Dialog dialog = new DebugCodeDialog(activity, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DebugInfoDialog.showDebugInfoDialog(activity, view);
            }
        });
        dialog.show();
        VdsAgent.showDialog(dialog);
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped when there is no window; otherwise the dialog is centered, unpadded and
        // stretched to fill the screen in both directions.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        setContentView(R.layout.dialog_foobar);
        TextView tv = (TextView) findViewById(R.id.tv1);
        boolean sdcardGranted = Permission.isGranted(this.mActivity, BuffPermissionGroup.STORAGE);
        String packageName = this.mActivity.getPackageName();
        String imei = AppParamsUtils.getIMEI();
        // Every value is read once here at creation, so the text does not change while the dialog
        // stays open.
        tv.setText("版本号 : " + BuffApplication.versionCode + "   版本名称 : " + BuffApplication.versionName + "\n当前环境 : 正式环境\nSD卡权限 : " + (sdcardGranted ? "已获得" : "未获得") + "\n包名 : " + packageName + "\nlast_time : " + "12071816" + "\nimei : " + imei + "\nguestid : " + GuestIdManager.getInstance().getGuestId());
        final Button btnScreenshot = (Button) findViewById(R.id.sdfsd);
        btnScreenshot.setText("截*屏: " + BuffApplication.isPrivacyAccepted);
        btnScreenshot.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DebugInfoDialog.toggleScreenshotBlock(btnScreenshot, view);
            }
        });
    }
}
