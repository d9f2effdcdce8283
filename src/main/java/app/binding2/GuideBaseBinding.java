package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common_component.widgets.GuideBackgroundView;

/**
 * Views of dialog_buff_3_my_guide, the Me page's two-step guide: the dimmed mask with its
 * highlight, the tips card (tips, step, action) and the arrow pointing at the highlight.
 */
public abstract class GuideBaseBinding extends ViewDataBinding {

    public final ImageView ivArrow;
    public final ConstraintLayout clGuide;
    public final ConstraintLayout clTips;
    public final TextView tvTips;
    public final TextView tvAction;
    public final TextView tvStep;
    public final GuideBackgroundView maskView;

    protected GuideBaseBinding(DataBindingComponent bindingComponent, View root, ImageView ivArrow,
            ConstraintLayout clGuide, ConstraintLayout clTips, TextView tvTips, TextView tvAction,
            TextView tvStep, GuideBackgroundView maskView) {
        super(bindingComponent, root, 0);
        this.ivArrow = ivArrow;
        this.clGuide = clGuide;
        this.clTips = clTips;
        this.tvTips = tvTips;
        this.tvAction = tvAction;
        this.tvStep = tvStep;
        this.maskView = maskView;
    }
}
