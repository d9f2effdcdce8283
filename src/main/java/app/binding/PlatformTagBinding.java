package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Views of the platform tag row a game card includes.
 */
public final class PlatformTagBinding {
    @NonNull
    public final View root;

    private PlatformTagBinding(@NonNull View root) {
        this.root = root;
    }

    @NonNull
    public static PlatformTagBinding bind(@NonNull View root) {
        return new PlatformTagBinding(root);
    }
}
