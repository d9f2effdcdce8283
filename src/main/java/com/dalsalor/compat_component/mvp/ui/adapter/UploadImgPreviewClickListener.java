/*
 * Handles a tap on an uploaded image by reporting it to the GrowingIO agent and passing the item
 * position to the adapter's listener as an item click.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class UploadImgPreviewClickListener implements View.OnClickListener {

    public final UploadImgAdapter adapter;

    /**
     * Position captured when the row was bound; it is passed on as-is, not read again at click
     * time.
     */
    public final int position;

    public UploadImgPreviewClickListener(UploadImgAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    @Instrumented
    public final void onClick(View v) {
        VdsAgent.onClick(this, v);
        adapter.listener.onItemClick(position);
    }
}
