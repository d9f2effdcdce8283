/*
 * Bundles a Group, a FrameLayout and a RecyclerView into one value with final, non-null fields set
 * only by the constructor; it has no other behaviour.
 */
package app.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

public final class RecentPlayHolder {
    @NonNull
    public final Group group;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final RecyclerView recyclerView;

    public RecentPlayHolder(@NonNull Group group, @NonNull FrameLayout frameLayout, @NonNull RecyclerView recyclerView) {
        this.group = group;
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
    }

}
