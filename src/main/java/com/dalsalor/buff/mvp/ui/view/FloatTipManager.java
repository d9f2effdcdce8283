/*
 * Adds a customer-service view over an activity's content, at the end edge and centred vertically,
 * and removes it again. One instance is kept, bound to the most recent activity through a weak
 * reference.
 */
package com.dalsalor.buff.mvp.ui.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalsalor.compat_component.R;

import java.lang.ref.WeakReference;

/**
 * The customer-service float of a screen: shown over the screen's content at the right edge,
 * removed by dismiss. One float per activity.
 */
public final class FloatTipManager {

    private static FloatTipManager instance;

    private final WeakReference<Activity> activityRef;
    private View floatView;

    private FloatTipManager(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public static synchronized FloatTipManager getInstance(Activity activity) {
        // Asking with a different activity replaces the instance, so the float belongs to that
        // activity from then on.
        if (instance == null || instance.activityRef.get() != activity) {
            instance = new FloatTipManager(activity);
        }
        return instance;
    }

    public void show() {
        Activity activity = activityRef.get();
        // Nothing is added to an activity that is gone or finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (floatView == null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            // The content view is passed so the layout is inflated with frame layout parameters,
            // but the view is not attached yet.
            floatView = LayoutInflater.from(activity).inflate(R.layout.layout_call_center_float_popup, content, false);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL);
            floatView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Once detached, for example when the content is torn down, the reference is
                    // cleared so the next show inflates a new view.
                    v.removeOnAttachStateChangeListener(this);
                    if (floatView == v) {
                        floatView = null;
                    }
                }
            });
            content.addView(floatView, params);
        }
        floatView.setVisibility(View.VISIBLE);
    }

    public void dismiss() {
        if (floatView != null && floatView.getParent() != null) {
            ((ViewGroup) floatView.getParent()).removeView(floatView);
        }
        // Cleared even when the view had no parent, so show always starts fresh.
        floatView = null;
    }
}
