package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class GuideBaseBinding extends ViewDataBinding {

    /**
     * The Describe layout.
     */
    public final ConstraintLayout describeLayout;
    /**
     * The Guide image.
     */
    public final ImageView guideImage;
    /**
     * The Guide line.
     */
    public final ImageView guideLine;
    /**
     * The Next text.
     */
    public final TextView nextText;
    /**
     * The Root layout.
     */
    public final ConstraintLayout rootLayout;

    /**
     * Instantiates a new Guide base binding.
     *
     * @param component    componentParam
     * @param view         viewParam
     * @param guideImage   the guide image
     * @param guideLine   the guide line
     * @param rootLayout the root layout
     * @param describeLayout the describe layout
     * @param nextText     the next text
     */
    public GuideBaseBinding(Object component, View view, ImageView guideImage, ImageView guideLine, ConstraintLayout rootLayout, ConstraintLayout describeLayout, TextView nextText) {
        // Two pairs share a type, so order matters: guideImage and guideLine, rootLayout and
        // describeLayout.
        // Swapping either pair still compiles and silently stores views in the wrong fields.
        super(view, 0, component);
        this.guideImage = guideImage;
        this.guideLine = guideLine;
        this.rootLayout = rootLayout;
        this.describeLayout = describeLayout;
        this.nextText = nextText;
    }
}
