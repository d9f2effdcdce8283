/*
 * Abstract binding for a user card that exposes an avatar image and title, time and content text
 * views, filled by UserCardBinding from mapped slots.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.widget.RoundImageView;

@SuppressWarnings("WeakerAccess")
public abstract class UserCardBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    @NonNull
    public final RoundImageView avatarImage;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView titleText;

    static {
        // Set in a static block rather than inline, so DEFAULT_VALUE is not a compile-time
        // constant and callers read the field instead of inlining 0.
        DEFAULT_VALUE = 0;
    }

    public UserCardBaseBinding(Object _bindingComponent, View _root, RoundImageView avatarImage,
                               TextView contentText, TextView timeText, TextView titleText) {
        super(_bindingComponent, _root, 0);
        this.avatarImage = avatarImage;
        this.contentText = contentText;
        this.timeText = timeText;
        this.titleText = titleText;
    }
}
