/*
 * Abstract data-binding base with no views of its own. It reports zero observed local fields to
 * ViewDataBinding and exposes a constant flag of 0.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PageFooterBaseBinding extends ViewDataBinding {

    public static final int defaultFlag;

    static {
        defaultFlag = 0;
    }

    /***
     * Construct
     * @param bindingComponent Binding component
     * @param v View
     */
    public PageFooterBaseBinding(Object bindingComponent, View v) {
        super(bindingComponent, v, 0);
    }
}
