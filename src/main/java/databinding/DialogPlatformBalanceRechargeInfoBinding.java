/*
 * Data-binding class for the bank-recharge info dialog layout, exposing four text views mapped by
 * id into public fields for the caller to fill and wire up. Its inflate builds the binding
 * directly from the inflated view rather than through DataBindingUtil. The dirty flag only tracks
 * whether the single no-op rebind has run.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.compat_component.R;

/**
 * Binding of dialog_platform_balance_recharge_info: the amount and account of a bank recharge, the
 * button that opens the bank's page and the one that reports it paid.
 */
public class DialogPlatformBalanceRechargeInfoBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_amount, 1);
        sViewsWithIds.put(R.id.tv_param, 2);
        sViewsWithIds.put(R.id.btn_go, 3);
        sViewsWithIds.put(R.id.btn_confirm, 4);
    }

    public final TextView tvAmount;
    public final TextView tvParam;
    public final TextView btnGo;
    public final TextView btnConfirm;

    private long mDirtyFlags = -1;

    public DialogPlatformBalanceRechargeInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 and the four views at 1 to 4; an id missing from the layout
        // leaves its slot null, so its field is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogPlatformBalanceRechargeInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        tvAmount = (TextView) bindings[1];
        tvParam = (TextView) bindings[2];
        btnGo = (TextView) bindings[3];
        btnConfirm = (TextView) bindings[4];
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static DialogPlatformBalanceRechargeInfoBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the layout root's layout params are not applied until a
        // container adds the view.
        return new DialogPlatformBalanceRechargeInfoBinding(null, inflater.inflate(R.layout.dialog_platform_balance_recharge_info, null, false));
    }

    @Override
    protected void executeBindings() {
        // Done under the binding's lock, as in hasPendingBindings and invalidateAll, so a clear
        // and a set cannot interleave.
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
