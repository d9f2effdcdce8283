package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.dalsalor.buff.app.view.download.DownloadProgressButton;
import com.dalsalor.common_component.widgets.text_view.GameDiscountView;
import com.dalsalor.home_component.R;

/**
 * View binding of layout_download_action: a game row's download button with its discount badge,
 * inflated into the row's right-hand container.
 */
public final class DownloadButtonBinding {

    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final DownloadProgressButton downloadButton;
    @NonNull
    public final GameDiscountView tvDiscount;

    private DownloadButtonBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.downloadButton = rootView.findViewById(R.id.download_button);
        this.tvDiscount = rootView.findViewById(R.id.tv_discount);
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the button and adds it to the given container.
     */
    @NonNull
    public static DownloadButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.layout_download_action, parent, false);
        parent.addView(root);
        return new DownloadButtonBinding((FrameLayout) root);
    }
}
