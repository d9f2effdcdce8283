/*
 * Collects a recharge platform row's views. The constructor looks up eight views by id on the row
 * root and builds the VIP discount binding from that same root. It then registers itself under the
 * dataBinding tag and requests a first rebind. inflate attaches only when asked and a parent
 * exists. As in the gift bindings, a rebind just clears mDirtyFlags because no values are bound
 * here.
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

import app.ui.binding.VipDiscountBinding;

import com.dalsalor.common_component.widgets.BlurClipLayout;
import com.dalsalor.common_component.widgets.text_view.GameNameTextView;
import com.dalsalor.game_component.R;

import eightbitlab.com.blurview.BlurView;

/**
 * Binding of item_game_rechare_platform: one recharge platform row with its icon, names, tag,
 * discounts and recharge button over a blurred, clipped background.
 */
public class ItemGameRecharePlatformBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivPlatformIcon;
    @NonNull
    public final TextView platformName;
    @NonNull
    public final GameNameTextView gameName;
    @NonNull
    public final View layoutPlatformTag;
    @NonNull
    public final TextView platformTagView;
    @NonNull
    public final VipDiscountBinding layoutVipDiscount;
    @NonNull
    public final BlurView blurView;
    @NonNull
    public final BlurClipLayout clipLayout;
    @NonNull
    public final TextView rechargeText;

    private long mDirtyFlags = -1;

    public ItemGameRecharePlatformBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        ivPlatformIcon = root.findViewById(R.id.iv_platform_icon);
        // Field and id names differ: platformName reads tv_platform_name, gameName reads
        // tv_game_name and rechargeText reads tv_recharge, so match the layout by id rather than
        // by field name.
        platformName = root.findViewById(R.id.tv_platform_name);
        gameName = root.findViewById(R.id.tv_game_name);
        layoutPlatformTag = root.findViewById(R.id.layout_platform_tag);
        platformTagView = root.findViewById(R.id.tv_platform_tag);
        // Passes the whole row root, so whatever VipDiscountBinding.bind looks up comes from this
        // row's own view tree.
        layoutVipDiscount = VipDiscountBinding.bind(root);
        // blurView (view_blur) and clipLayout (layout_clip) are stored the same unchecked way; a
        // missing id leaves the field null.
        blurView = root.findViewById(R.id.view_blur);
        clipLayout = root.findViewById(R.id.layout_clip);
        rechargeText = root.findViewById(R.id.tv_recharge);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Inflates the row and binds it directly; the row is created by its adapter only.
     */
    @NonNull
    public static ItemGameRecharePlatformBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                         boolean attachToRoot) {
        View view = inflater.inflate(R.layout.item_game_rechare_platform, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new ItemGameRecharePlatformBinding(null, view);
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
