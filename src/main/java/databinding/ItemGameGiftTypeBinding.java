/*
 * Follows the gift row's scheme. The constructor looks up the single tvType view by id, records
 * the binding under the root's dataBinding tag and calls invalidateAll. inflate creates it with a
 * null binding component. mDirtyFlags goes from -1 to 1 in the constructor and to 0 on each
 * rebind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.gift_component.R;

/**
 * Binding of item_game_gift_type: one gift type tab.
 */
public class ItemGameGiftTypeBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvType;

    private long mDirtyFlags = -1;

    public ItemGameGiftTypeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        tvType = root.findViewById(R.id.tv_type);
        // Storing the binding on the root lets code that holds only the view get the binding back
        // from that tag.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Inflates the row and binds it directly; the row is created by its adapter only.
     */
    @NonNull
    public static ItemGameGiftTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.item_game_gift_type, root, false);
        // Both checks matter: a null root skips attaching even when attachToRoot is true.
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new ItemGameGiftTypeBinding(null, view);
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
