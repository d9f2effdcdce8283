/*
 * Binds a card showing time, server and reservation texts. mapBindings fills four slots: slot 0
 * with the root CardView and slots 1 to 3 by view id. The private constructor passes the three
 * TextViews to the base class. A dirty-flag long kept behind synchronized blocks backs
 * hasPendingBindings().
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.game_component.R;

/**
 * The type Reservation card binding.
 */
public final class ReservationCardBinding extends ReservationCardBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_time, 1);
        sViewsWithIds.put(R.id.tv_server, 2);
        sViewsWithIds.put(R.id.tv_reservation, 3);
    }

    /**
     * Instantiates a new Reservation card binding.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public ReservationCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ReservationCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in reverse: 3 (tv_reservation) to reservationText, 2 (tv_server) to
        // serverText and 1 (tv_time) to timeText.
        super(bindingComponent, root, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        ((CardView) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
        // Called after the flag is set and outside the lock.
        requestRebind();
    }
}
