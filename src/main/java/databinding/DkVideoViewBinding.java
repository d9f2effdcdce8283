/*
 * Gives typed access to the three views of the video item layout. inflate builds the layout and
 * hands the root to bind, which looks each view up by id. bind refuses to create a binding unless
 * all three are found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsalor.player.R;
import com.dalsalor.player.component.PrepareView;

/**
 * View binding of dk_video_view: the container the video view goes into, the cover and the volume button.
 */
public final class DkVideoViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final PrepareView player;

  @NonNull
  public final ImageView volumeButton;

  private DkVideoViewBinding(@NonNull View rootView, @NonNull FrameLayout container,
      @NonNull PrepareView player, @NonNull ImageView volumeButton) {
    this.rootView = rootView;
    this.container = container;
    this.player = player;
    this.volumeButton = volumeButton;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DkVideoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the parent but without attaching keeps the parent's layout params, so the
    // addView below is the only attach and happens just when asked.
    View root = inflater.inflate(R.layout.dk_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DkVideoViewBinding bind(@NonNull View rootView) {
    FrameLayout container = rootView.findViewById(R.id.container);
    PrepareView player = rootView.findViewById(R.id.player);
    ImageView volumeButton = rootView.findViewById(R.id.volume_button);
    // Picks the first missing id in field order, for example R.id.player when container is found
    // but player is not; 0 means all three were found, and any other value ends in the
    // NullPointerException naming that resource.
    int id = container == null ? R.id.container : player == null ? R.id.player : volumeButton == null ? R.id.volume_button : 0;
    if (id != 0) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return new DkVideoViewBinding(rootView, container, player, volumeButton);
  }
}
