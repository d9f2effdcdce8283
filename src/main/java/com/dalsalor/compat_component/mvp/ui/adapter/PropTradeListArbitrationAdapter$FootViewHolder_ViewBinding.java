/*
 * Fills the three load-more views of PropTradeListArbitrationAdapter.FootViewHolder from the
 * load_more row and nulls them on unbind. The adapter's onBindViewHolder then sets
 * loadNextPageProgress visibility and loadNextPageText by loadState, so these views must exist in
 * that layout.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public class PropTradeListArbitrationAdapter$FootViewHolder_ViewBinding implements Unbinder {

    /**
     * Holder being filled; a null here after unbind makes any further unbind throw.
     */
    public com.dalsalor.compat_component.mvp.ui.adapter.PropTradeListArbitrationAdapter.FootViewHolder target;

    @UiThread
    public PropTradeListArbitrationAdapter$FootViewHolder_ViewBinding(com.dalsalor.compat_component.mvp.ui.adapter.PropTradeListArbitrationAdapter.FootViewHolder target, View source) {
        this.target = target;
        // Each lookup throws with the quoted field name when the id is missing or the view has
        // another type, so the failure shows at holder creation rather than at the first bind.
        target.loadNextPageProgress = Utils.findRequiredViewAsType(source, R.id.load_next_page_progress, "field 'loadNextPageProgress'", ProgressBar.class);
        target.loadNextPageText = Utils.findRequiredViewAsType(source, R.id.load_next_page_text, "field 'loadNextPageText'", TextView.class);
        target.loadNextPageLayout = Utils.findRequiredViewAsType(source, R.id.load_next_page_layout, "field 'loadNextPageLayout'", LinearLayout.class);
    }

    @Override
    public final void unbind() {
        com.dalsalor.compat_component.mvp.ui.adapter.PropTradeListArbitrationAdapter.FootViewHolder target = this.target;
        // Reading and clearing target before nulling the fields means the holder's views are
        // released once; a repeated call finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.loadNextPageProgress = null;
        target.loadNextPageText = null;
        target.loadNextPageLayout = null;
    }
}
