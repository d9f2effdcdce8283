/*
 * fallbackEnabled is static and shared by all instances. After the first NoSuchMethodError,
 * applyViewState does nothing on non-28 devices unless something sets the field back to true,
 * while API 28 still reaches the parent.
 */
package app.view.compat;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;

/**
 * API 28 上沿用父类实现，其他版本直接调用对应方法；方法不存在时不再尝试调用
 */
public class SafeViewHelper extends BaseViewHelper {
    public static boolean fallbackEnabled = true;

    @Override
    @SuppressLint("NewApi")
    public void applyViewState(int visibility, View view) {
        if (Build.VERSION.SDK_INT == 28) {
            super.applyViewState(visibility, view);
        } else {
            if (fallbackEnabled) {
                try {
                    DismissablePopup.setViewState(visibility, view);
                } catch (NoSuchMethodError e) {
                    fallbackEnabled = false;
                }
            }
        }
    }
}
