package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dalsalor.game_component.R;

public abstract class ReservationCardBaseBinding extends ViewDataBinding {

    public static final int noId = 0;

    /**
     * The Reservation text.
     */
    public final TextView reservationText;
    /**
     * The Server text.
     */
    public final TextView serverText;
    /**
     * The Time text.
     */
    public final TextView timeText;

    /**
     * Instantiates a new Reservation card base binding.
     *
     * @param component componentParam
     * @param view      viewParam
     * @param reservationText the reservation text
     * @param serverText the server text
     * @param timeText the time text
     */
    public ReservationCardBaseBinding(Object component, View view, TextView reservationText, TextView serverText, TextView timeText) {
        // All three are TextView, so a wrong order still compiles.
        super(view, 0, component);
        this.reservationText = reservationText;
        this.serverText = serverText;
        this.timeText = timeText;
    }

    public static ReservationCardBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_new_game_open_server, root, attachToRoot, null);
    }
}
