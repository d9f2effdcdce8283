package app.ui.adapter;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.dalsalor.common_component.widgets.text_view.GameNameTextView;

/**
 * After layout, caps the width of a game-name view so it fits the space the anchor view leaves
 * beside a second view. It works in two passes: once the anchor is laid out, it takes the anchor's
 * width minus the measured view's width, sets the name, then waits for the name view's own layout
 * and shrinks it only if it came out wider. The name view's layout params must be
 * LinearLayout.LayoutParams.
 */
public final class TextWidthLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final View anchorView;

    public final View measureView;

    public final GameNameTextView nameView;

    public final String gameName;

    public final String suffix;

    public TextWidthLayoutListener(View anchorView, View measureView, GameNameTextView nameView, String gameName, String suffix) {
        this.anchorView = anchorView;
        this.measureView = measureView;
        this.nameView = nameView;
        this.gameName = gameName;
        this.suffix = suffix;
    }

    @Override
    public final void onGlobalLayout() {
        // Removed at once so each registration runs a single time; staying registered would add a
        // fresh inner listener on every layout pass.
        anchorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Example: anchor 600 px and measured view 200 px leave 400 px; a name laid out at 480 px
        // is set to 400, one at 350 px is left alone.
        int availableWidth = anchorView.getWidth() - measureView.getWidth();
        nameView.setGameName(gameName, suffix);
        // The name's width is only known after the text set above has been laid out, hence a
        // second listener.
        nameView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                nameView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int width = nameView.getWidth();
                if (width > availableWidth) {
                    // Throws ClassCastException unless the name view's parent is a LinearLayout.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) nameView.getLayoutParams();
                    params.width = availableWidth;
                    nameView.setLayoutParams(params);
                }
            }
        });
    }

}
