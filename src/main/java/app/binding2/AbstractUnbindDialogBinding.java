package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.user_component.R;

/**
 * Binding of dialog_pay_account_unbind: the bound account (avatar, nickname, bind time), the
 * reason field and the close, cancel and confirm controls.
 */
public class AbstractUnbindDialogBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.tv_user_name, 3);
        sViewsWithIds.put(R.id.tv_bind_time, 4);
        sViewsWithIds.put(R.id.et_unbind_reason, 5);
        sViewsWithIds.put(R.id.tv_negative, 6);
        sViewsWithIds.put(R.id.tv_positive, 7);
    }

    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvBindTime;
    @NonNull
    public final EditText etReason;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;

    public AbstractUnbindDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private AbstractUnbindDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivClose = (ImageView) bindings[1];
        this.ivAvatar = (ImageView) bindings[2];
        this.tvNickname = (TextView) bindings[3];
        this.tvBindTime = (TextView) bindings[4];
        this.etReason = (EditText) bindings[5];
        this.tvCancel = (TextView) bindings[6];
        this.tvConfirm = (TextView) bindings[7];
        ((View) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /** For a binding that maps the dialog's views itself (UnbindDialogBinding). */
    protected AbstractUnbindDialogBinding(DataBindingComponent bindingComponent, View root, EditText etReason, ImageView ivAvatar,
            ImageView ivClose, TextView tvBindTime, TextView tvCancel, TextView tvConfirm, TextView tvNickname) {
        super(bindingComponent, root, 0);
        this.ivClose = ivClose;
        this.ivAvatar = ivAvatar;
        this.tvNickname = tvNickname;
        this.tvBindTime = tvBindTime;
        this.etReason = etReason;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }
}
