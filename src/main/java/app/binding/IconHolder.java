/*
 * Wraps one required AppCompatImageView in a final field so it can be passed as a holder.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

public final class IconHolder {
    @NonNull
    public final AppCompatImageView icon;

    public IconHolder(@NonNull AppCompatImageView icon) {
        this.icon = icon;
    }

}
