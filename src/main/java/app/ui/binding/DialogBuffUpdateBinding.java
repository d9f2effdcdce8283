/*
 * ViewDataBinding for a layout with no bound variables: mapBindings fills a nine-slot array where
 * slot 0 is the root LinearLayout and slots 1 to 8 are the views keyed in sViewsWithIds, and the
 * private constructor casts each slot into a typed field. The dirty flag tracks only the initial
 * bind: invalidateAll sets it to 1 and requests a rebind, executeBindings resets it to 0, and
 * hasPendingBindings reports whether it is nonzero. Reads and writes of the flag are synchronized
 * on the binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dalsalor.common_component.R;

/**
 * Binding of dialog_buff_update: version and notes, the action button, and the progress group shown while downloading.
 */
public class DialogBuffUpdateBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array; adding a view means a new slot here, a
        // larger count in mapBindings and a matching cast below.
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.tv_version, 2);
        sViewsWithIds.put(R.id.tv_desc, 3);
        sViewsWithIds.put(R.id.tv_action, 4);
        sViewsWithIds.put(R.id.group_progress, 5);
        sViewsWithIds.put(R.id.tv_downloaded_tips, 6);
        sViewsWithIds.put(R.id.tv_progress, 7);
        sViewsWithIds.put(R.id.progress_bar, 8);
    }

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvVersion;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvAction;

    @NonNull
    public final View groupProgress;

    @NonNull
    public final TextView tvDownloadedTips;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public DialogBuffUpdateBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root at 0 plus the eight views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private DialogBuffUpdateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivClose = (ImageView) bindings[1];
        this.tvVersion = (TextView) bindings[2];
        this.tvDesc = (TextView) bindings[3];
        this.tvAction = (TextView) bindings[4];
        // group_progress is held as a plain View, so the cast accepts whatever view class the
        // layout uses for it.
        this.groupProgress = (View) bindings[5];
        this.tvDownloadedTips = (TextView) bindings[6];
        this.tvProgress = (TextView) bindings[7];
        this.progressBar = (ProgressBar) bindings[8];
        ((LinearLayout) bindings[0]).setTag(null);
        // Storing the binding on the root under the dataBinding tag lets it be found again from
        // that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Schedules executeBindings, which here only clears the flag because the layout binds no
        // expressions.
        requestRebind();
    }
}
