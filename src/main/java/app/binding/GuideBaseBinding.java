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
     * @param imageView1   the image view 1
     * @param imageView2   the image view 2
     * @param constraintLayout1 the constraint layout 1
     * @param constraintLayout2 the constraint layout 2
     * @param textView     the text view
     */
    public GuideBaseBinding(Object component, View view, ImageView imageView1, ImageView imageView2, ConstraintLayout constraintLayout1, ConstraintLayout constraintLayout2, TextView textView) {
        // Two pairs share a type, so order matters: imageView1 is guideImage, imageView2 is
        // guideLine, constraintLayout1 is rootLayout, and constraintLayout2 is describeLayout.
        // Swapping either pair still compiles and silently stores views in the wrong fields.
        super(view, 0, component);
        this.guideImage = imageView1;
        this.guideLine = imageView2;
        this.rootLayout = constraintLayout1;
        this.describeLayout = constraintLayout2;
        this.nextText = textView;
    }
}
