/*
 * Gives a gift row the data binding plumbing without a generated view map. The constructor finds
 * the six views by id on the root and stores itself on the root under the dataBinding tag. It then
 * starts with a pending rebind. inflate passes a null binding component, and rebinds only clear
 * the dirty flag because no values are bound through this class.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.gift_component.R;

/**
 * Binding of item_game_gift: one gift row with its name, content, VIP badge and remark, and the receive label.
 */
public class ItemGameGiftBinding extends ViewDataBinding {
    @NonNull
    public final View layoutGift;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final ImageView ivVip;
    @NonNull
    public final TextView tvVipRemark;
    @NonNull
    public final TextView tvReceive;

    /**
     * -1 sets every flag bit until the constructor's invalidateAll narrows it to 1;
     * executeBindings then brings it to 0.
     */
    private long mDirtyFlags = -1;

    public ItemGameGiftBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        layoutGift = root.findViewById(R.id.layout_gift);
        tvName = root.findViewById(R.id.tv_name);
        tvContent = root.findViewById(R.id.tv_content);
        ivVip = root.findViewById(R.id.iv_vip);
        tvVipRemark = root.findViewById(R.id.tv_vip_remark);
        tvReceive = root.findViewById(R.id.tv_receive);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Inflates the row and binds it directly; the row is created by its adapter only.
     */
    @NonNull
    public static ItemGameGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.item_game_gift, root, false);
        // Attaching needs both the flag and a parent; with a null root the view comes back
        // detached even when attachToRoot is true.
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new ItemGameGiftBinding(null, view);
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
