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
     * @param textView1 the text view 1
     * @param textView2 the text view 2
     * @param textView3 the text view 3
     */
    public ReservationCardBaseBinding(Object component, View view, TextView textView1, TextView textView2, TextView textView3) {
        // Fields are assigned by position: textView1 to reservationText, textView2 to serverText,
        // textView3 to timeText. All three are TextView, so a wrong order still compiles.
        super(view, 0, component);
        this.reservationText = textView1;
        this.serverText = textView2;
        this.timeText = textView3;
    }

    public static ReservationCardBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_new_game_open_server, root, attachToRoot, null);
    }
}
