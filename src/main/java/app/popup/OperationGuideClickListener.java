/*
 * On click, tells VdsAgent of the click, then opens WebQueActivity from the stored activity with a
 * title extra and an id extra of 351.
 */
package app.popup;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dalsalor.compat_component.mvp.ui.activity.WebQueActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class OperationGuideClickListener implements View.OnClickListener {
    public final Activity activity;

    public OperationGuideClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        Intent intent = new Intent(activity, WebQueActivity.class);
        intent.putExtra("title", "操作说明");
        intent.putExtra("id", 351);
        // Because this starts from an Activity, not an application context, no new-task flag is
        // needed.
        activity.startActivity(intent);
    }
}
