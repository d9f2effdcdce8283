/*
 * Plain holder for the search toolbar, built by bind from an already inflated view rather than by
 * data binding. bind looks up seven views by id in a fixed order, keeps five of them, and throws
 * NullPointerException naming the first one that is missing. FragmentContainerBinding calls it for
 * its optional slot 1.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.util2.CompatUtils;

import com.dalsalor.game_component.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class SearchToolbarBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearchClear;

  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvSearch;

  public SearchToolbarBinding(@NonNull final EditText etSearch,
      @NonNull final ImageView ivSearchClear, @NonNull final ConstraintLayout layoutSearch,
      @NonNull final MaterialToolbar toolbar, @NonNull final TextView tvSearch) {
    this.etSearch = etSearch;
    this.ivSearchClear = ivSearchClear;
    this.layoutSearch = layoutSearch;
    this.toolbar = toolbar;
    this.tvSearch = tvSearch;
  }

  /**
   * background_search_edit and iv_search must be present even though they are not stored; the
   * order of the checks decides which id the error reports.
   */
  @NonNull
  public static SearchToolbarBinding bind(@NonNull final View rootView) {
    // id of the view currently looked up, reported if it is missing
    int id = R.id.background_search_edit;
    final FrameLayout backgroundSearchEdit =
        CompatUtils.findViewByIdRecursive(id, rootView);
    if (backgroundSearchEdit != null) {
      id = R.id.et_search;
      final EditText etSearch = CompatUtils.findViewByIdRecursive(id, rootView);
      if (etSearch != null) {
        id = R.id.iv_search;
        final ImageView ivSearch = CompatUtils.findViewByIdRecursive(id, rootView);
        if (ivSearch != null) {
          id = R.id.iv_search_clear;
          final ImageView ivSearchClear = CompatUtils.findViewByIdRecursive(id, rootView);
          if (ivSearchClear != null) {
            id = R.id.layout_search;
            final ConstraintLayout layoutSearch = CompatUtils.findViewByIdRecursive(id, rootView);
            if (layoutSearch != null) {
              id = R.id.toolbar;
              final MaterialToolbar toolbar = CompatUtils.findViewByIdRecursive(id, rootView);
              if (toolbar != null) {
                id = R.id.tv_search;
                final TextView tvSearch = CompatUtils.findViewByIdRecursive(id, rootView);
                if (tvSearch != null) {
                  // All seven lookups succeeded; the two views that are only checked are dropped
                  // here.
                  return new SearchToolbarBinding(etSearch, ivSearchClear, layoutSearch, toolbar, tvSearch);
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null. For example, if et_search is absent, id still
    // holds et_search and the message ends in its full resource name.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
