/*
 * Abstract binding base holding two lists and one text view as public final fields. It observes no
 * local fields, and subclasses decide which layout views fill it.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTextBinding extends ViewDataBinding {

    public final RecyclerView firstList;

    public final RecyclerView secondList;

    public final TextView titleText;

    public RecyclerTextBinding(Object _bindingComponent, View _root, RecyclerView firstList, RecyclerView secondList, TextView titleText) {
        super(_bindingComponent, _root, 0);
        this.firstList = firstList;
        this.secondList = secondList;
        this.titleText = titleText;
    }
}
