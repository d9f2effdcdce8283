/*
 * Abstract data binding for a welfare screen. It exposes a ConstraintLayout, a gift RecyclerView,
 * a welfare RecyclerView and a bottom Space, all supplied by a subclass.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("WeakerAccess")
public abstract class WelfareBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final RecyclerView giftList;

    @NonNull
    public final RecyclerView welfareList;

    @NonNull
    public final Space spaceBottom;

    static {
        // Assigned in the static block, so DEFAULT_VALUE is not a compile-time constant and
        // references to it are not inlined at compile time.
        DEFAULT_VALUE = 0;
    }

    public WelfareBaseBinding(Object bindingComponent, View root, ConstraintLayout constraintLayout, RecyclerView giftList,
                              RecyclerView welfareList, Space spaceBottom) {
        super(bindingComponent, root, 0);
        this.constraintLayout = constraintLayout;
        this.giftList = giftList;
        this.welfareList = welfareList;
        this.spaceBottom = spaceBottom;
    }
}
