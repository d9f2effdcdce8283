package com.dalsalor.buff.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalsalor.common_component.extension.ScreenExtKt;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.model.entity.VersionResult;

/**
 * The new-version dialog: version name and description; the action opens the download URL. A
 * version with must == 1 is forced: no close button, not cancelable.
 */
public class UpdateDialog extends Dialog {

    /**
     * Told when the user starts the update or closes the dialog.
     */
    public interface UpdateDialogListener {
        default void onUpdate(VersionResult.Version version) {
        }

        default void onClose() {
        }
    }

    private final VersionResult.Version version;
    private final UpdateDialogListener listener;

    public UpdateDialog(Context context, int themeResId, VersionResult.Version version, UpdateDialogListener listener) {
        super(context, themeResId);
        this.version = version;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_buff_update);
        // as BuffUpdateDialog on the same layout: three quarters of the screen wide
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) (ScreenExtKt.getScreenWidth() * 0.75);
        getWindow().setAttributes(params);
        boolean must = version.getMust() == 1;
        setCancelable(!must);
        ((TextView) findViewById(R.id.tv_version)).setText(version.getVersionName());
        ((TextView) findViewById(R.id.tv_desc)).setText(version.getDesc());
        TextView action = findViewById(R.id.tv_action);
        action.setText("立即更新");
        action.setOnClickListener(v -> {
            listener.onUpdate(version);
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.getUrl()))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            if (!must) {
                dismiss();
            }
        });
        View close = findViewById(R.id.iv_close);
        close.setVisibility(must ? View.GONE : View.VISIBLE);
        close.setOnClickListener(v -> {
            listener.onClose();
            dismiss();
        });
    }
}
