/*
 * Builds the binding by hand. The private constructor resolves each tab view by id once, and the
 * fields stay final after that. No binding expressions exist, so the data-binding hooks at the end
 * do nothing.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.compat_component.R;

/**
 * The main screen's bottom tab bar: home, category, income centre and Me tabs, each a container
 * with an icon and a label, and the skin-driven special centre icon. bind looks the views up
 * under the given root and throws if one is missing.
 */
public class HomeTabsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSpecialCenter;

  @NonNull
  public final View llHome;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final View llCategory;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final View llIncomeCenter;

  @NonNull
  public final ImageView ivIncomeCenter;

  @NonNull
  public final TextView tvIncomeCenter;

  @NonNull
  public final View llMe;

  @NonNull
  public final ImageView ivMe;

  @NonNull
  public final TextView tvMe;

  /**
   * Passes null as the binding component and 0 as the local field count, because no observable
   * fields are tracked.
   */
  private HomeTabsBinding(@NonNull View root) {
    super(null, root, 0);
    ivSpecialCenter = find(root, R.id.iv_special_center, "ivSpecialCenter");
    llHome = find(root, R.id.ll_home, "llHome");
    ivHome = find(root, R.id.iv_home, "ivHome");
    tvHome = find(root, R.id.tv_home, "tvHome");
    llCategory = find(root, R.id.ll_category, "llCategory");
    ivCategory = find(root, R.id.iv_category, "ivCategory");
    tvCategory = find(root, R.id.tv_category, "tvCategory");
    llIncomeCenter = find(root, R.id.ll_income_center, "llIncomeCenter");
    ivIncomeCenter = find(root, R.id.iv_income_center, "ivIncomeCenter");
    tvIncomeCenter = find(root, R.id.tv_income_center, "tvIncomeCenter");
    llMe = find(root, R.id.ll_me, "llMe");
    ivMe = find(root, R.id.iv_me, "ivMe");
    tvMe = find(root, R.id.tv_me, "tvMe");
  }

  /**
   * The unchecked cast targets whatever field type the caller assigns. A wrong pairing of id and
   * type therefore fails with ClassCastException at the assignment in the constructor, not inside
   * this method.
   */
  @SuppressWarnings("unchecked")
  private static <T extends View> T find(View root, int id, String name) {
    View view = root.findViewById(id);
    // The message names the Java field rather than the resource id, so the failing field can be
    // found directly.
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + name);
    }
    return (T) view;
  }

  /**
   * Searches under the view passed in, which may be the tab bar itself or any ancestor holding
   * these ids. findViewById also matches the view itself.
   */
  @NonNull
  public static HomeTabsBinding bind(@NonNull View view) {
    return new HomeTabsBinding(view);
  }

  /**
   * Nothing is ever pending, so there is nothing to execute or recompute here or in the two
   * methods below.
   */
  @Override
  protected void executeBindings() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public void invalidateAll() {
  }
}
