/*
 * Declares the fields for an item built around an included BaseGameItemBinding, a constraint
 * Group, a FrameLayout and a TextView. It also provides an inflate that builds the binding from
 * item_search_result_game.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.BaseGameItemBinding;

public abstract class TransactionBaseBinding extends ViewDataBinding {

    /**
     * The No id.
     */
    public static final int noId = 0;

    /**
     * The Included layout.
     */
    public final BaseGameItemBinding includedLayout;
    /**
     * The Transaction group.
     */
    public final Group transactionGroup;
    /**
     * The Transaction layout.
     */
    public final FrameLayout transactionLayout;
    /**
     * The Transaction text.
     */
    public final TextView transactionText;

    public TransactionBaseBinding(Object component, View view, Group layer, BaseGameItemBinding baseGameItemBinding, FrameLayout transactionLayout, TextView transactionText) {
        // Passes 1 to the superclass where the other base bindings here pass 0.
        super(view, 1, component);
        // The Group parameter is named layer and the included binding baseGameItemBinding; they
        // are stored in transactionGroup and includedLayout.
        this.transactionGroup = layer;
        this.includedLayout = baseGameItemBinding;
        this.transactionLayout = transactionLayout;
        this.transactionText = transactionText;
    }

    public static TransactionBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // R is written out in full; this file imports no R class.
        return ViewDataBinding.inflateInternal(inflater, com.dalsalor.game_component.R.layout.item_search_result_game, root, attachToRoot, null);
    }
}
