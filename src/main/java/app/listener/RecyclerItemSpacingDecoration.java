/*
 * Gives every RecyclerView item the same spacing above and below it, with zero left and right
 * offsets. Two neighbouring items therefore end up separated by twice the spacing, for example 16
 * for a spacing of 8.
 */
package app.listener;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerItemSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;

    public RecyclerItemSpacingDecoration(int padding){
        this.spacing=padding;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        super.getItemOffsets(outRect, view, parent, state);

        outRect.set(0,spacing,0,spacing);

    }
}
