/*
 * Declares a binding with one DkPlayerView field and an inflate that builds it from
 * item_banner_video.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.dalsalor.game_component.R;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dalsalor.player.DkPlayerView;

public abstract class VideoPlayerBaseBinding extends ViewDataBinding {

    public static final int noId = 0;

    /**
     * The Video view.
     */
    public final DkPlayerView videoView;

    public VideoPlayerBaseBinding(Object component, View view, DkPlayerView dkPlayerView) {
        super(view, 0, component);
        this.videoView = dkPlayerView;
    }

    public static VideoPlayerBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The mapper for that layout id picks the concrete subclass, and null selects the default
        // binding component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_banner_video, root, attachToRoot, null);
    }
}
