/*
 * Holds the views of the home guide dialog, found once when the binding is built. The public
 * constructor has mapBindings walk the root and fill a seven-slot array. The private constructor
 * casts each slot to its field: slot 0 becomes layoutGuide and slots 1 to 6 come from the id
 * table. The binding has no variables, so executeBindings does nothing and invalidateAll only asks
 * for a rebind.
 */
package homeguide;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common_component.widgets.GuideBackgroundView;
import com.dalsalor.home_component.R;

/**
 * Binding of dialog_buff_3_home_guide, the home page's guide: the mask with its highlight, the
 * card (tips, progress, action) and the arrow, inside the root ConstraintLayout.
 */
public class HomeGuideBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the bindings array; these numbers must match the casts in
     * the private constructor, or a cast throws ClassCastException.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_background, 1);
        sViewsWithIds.put(R.id.layout_card, 2);
        sViewsWithIds.put(R.id.tv_tips, 3);
        sViewsWithIds.put(R.id.tv_progress, 4);
        sViewsWithIds.put(R.id.tv_action, 5);
        sViewsWithIds.put(R.id.iv_arrow, 6);
    }

    public final ConstraintLayout layoutGuide;
    public final GuideBackgroundView guideBackground;
    public final ConstraintLayout layoutCard;
    public final TextView tvTips;
    public final TextView tvProgress;
    public final TextView tvAction;
    public final ImageView ivArrow;

    public HomeGuideBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the array size: slot 0 plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private HomeGuideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields; this binding observes none.
        super(bindingComponent, root, 0);
        this.layoutGuide = (ConstraintLayout) bindings[0];
        this.guideBackground = (GuideBackgroundView) bindings[1];
        this.layoutCard = (ConstraintLayout) bindings[2];
        this.tvTips = (TextView) bindings[3];
        this.tvProgress = (TextView) bindings[4];
        this.tvAction = (TextView) bindings[5];
        this.ivArrow = (ImageView) bindings[6];
        // Clears the tag mapBindings used to place this view, leaving it free.
        layoutGuide.setTag(null);
        // Stores the binding on the root so ViewDataBinding lookups from the view return it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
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
