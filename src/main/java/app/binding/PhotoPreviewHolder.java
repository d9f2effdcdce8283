/*
 * Plain holder for a photo preview: the root ConstraintLayout, a ProgressBar and a zoomable
 * PhotoView. The constructor sets them once, taking them in root, progress bar, photo view order.
 */
package app.binding;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.chrisbanes.photoview.PhotoView;

public final class PhotoPreviewHolder {
  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout root;

  public PhotoPreviewHolder(@NonNull final ConstraintLayout root,
      @NonNull final ProgressBar progressBar, @NonNull final PhotoView photoView) {
    this.root = root;
    this.progressBar = progressBar;
    this.photoView = photoView;
  }
}
