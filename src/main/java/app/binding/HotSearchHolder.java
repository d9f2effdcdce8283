/*
 * Bundles a Group and a RecyclerView into one value whose two non-null fields are fixed at
 * construction.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

public final class HotSearchHolder {
    @NonNull
    public final Group group;

    @NonNull
    public final RecyclerView recyclerView;

    public HotSearchHolder(@NonNull Group group, @NonNull RecyclerView recyclerView) {
        this.group = group;
        this.recyclerView = recyclerView;
    }

}
