/*
 * Binds a layout whose root is a single TextView. mapBindings fills one slot with no id map, that
 * root view becomes textView, and a dirty-flag long then tracks pending rebinds.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

/**
 * The type Text only binding.
 */
public final class TextOnlyBinding extends TextOnlyBaseBinding {
    public TextOnlyBinding(DataBindingComponent component, View root) {
        // With one slot and neither includes nor an id map, only slot 0, the root view, can be
        // filled.
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, null, null));
    }

    /**
     * Instantiates a new Text only binding.
     *
     * @param component the component
     * @param root      the root
     * @param bindings  the bindings
     */
    private TextOnlyBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (TextView) bindings[0]);
        this.textView.setTag(null);
        // R in this file is the data binding library's, so dataBinding needs no package prefix.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * The Dirty flags.
     */
    public long _dirtyFlags = 0xffffffffffffffffL;

    @Override
    public void executeBindings() {
        synchronized (this) {
            _dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (_dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            _dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
