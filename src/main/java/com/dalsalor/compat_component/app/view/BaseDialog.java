/*
 * Base for dialogs that cannot be dismissed by back or an outside touch. By default they are
 * centred and stretched to fill the window. Subclasses supply the view and set it up.
 */
package com.dalsalor.compat_component.app.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dalsalor.compat_component.R;

public abstract class BaseDialog extends Dialog {

    public View rootView;

    public BaseDialog(Context context) {
        super(context, R.style.customDialog_1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the root view is built and set as content before the window is resized,
        // and initView runs last so subclasses can look up children in rootView.
        rootView = createRootView();
        setContentView(rootView);
        setFullStyle();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initView();
    }

    public abstract View createRootView();

    public abstract void initView();

    private void setFullStyle() {
        if (isFull()) {
            Window window = getWindow();
            // Without a window, no size is applied and the dialog keeps the style's layout.
            if (window == null) {
                return;
            }
            window.setGravity(getGravity());
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
        }
    }

    /**
     * Subclasses may override this hook and isFull; both are read only once, in onCreate.
     */
    public int getGravity() {
        return Gravity.CENTER;
    }

    public boolean isFull() {
        return true;
    }

    public View getRootView() {
        return rootView;
    }
}
