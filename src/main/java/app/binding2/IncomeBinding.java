/*
 * Binds the income section of a layout, covering the income, interest, platform balance, platform
 * coin and voucher entries, by looking up each required view id in rootView one after another. All
 * lookups must succeed before the holder is built. The first failure ends the scan and throws a
 * NullPointerException that names that id. The resulting object exposes the row containers, the
 * value text views and two constraint groups, and keeps no other state.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import app.util2.CompatUtils;
import com.dalsalor.user_component.R;

public final class IncomeBinding {
  /**
   * A ConstraintLayout Group: setting its visibility applies to all the views it references, so
   * one call shows or hides them together.
   */
  @NonNull
  public final Group groupIncome;

  /**
   * Same kind of Group; its visibility is passed on to each view it references.
   */
  @NonNull
  public final Group groupPlatformBalance;

  @NonNull
  public final FrameLayout layoutIncome;

  @NonNull
  public final FrameLayout layoutInterest;

  @NonNull
  public final FrameLayout layoutPlatformBalance;

  @NonNull
  public final FrameLayout layoutPlatformCron;

  @NonNull
  public final FrameLayout layoutVoucher;

  /**
   * The value fields are typed AppCompatTextView, so bind() casts to that class and throws
   * ClassCastException if the layout puts a plain TextView at one of these ids.
   */
  @NonNull
  public final AppCompatTextView tvIncomeValue;

  @NonNull
  public final AppCompatTextView tvPlatformBalanceValue;

  @NonNull
  public final AppCompatTextView tvPlatformCoinValue;

  @NonNull
  public final AppCompatTextView tvVoucherValue;

  /**
   * Arguments are stored as given with no checks; bind() is the path that confirms each view
   * exists before calling this.
   */
  public IncomeBinding(@NonNull Group groupIncome, @NonNull Group groupPlatformBalance,
      @NonNull FrameLayout layoutIncome, @NonNull FrameLayout layoutInterest,
      @NonNull FrameLayout layoutPlatformBalance, @NonNull FrameLayout layoutPlatformCron,
      @NonNull FrameLayout layoutVoucher, @NonNull AppCompatTextView tvIncomeValue,
      @NonNull AppCompatTextView tvPlatformBalanceValue, @NonNull AppCompatTextView tvPlatformCoinValue,
      @NonNull AppCompatTextView tvVoucherValue) {
    this.groupIncome = groupIncome;
    this.groupPlatformBalance = groupPlatformBalance;
    this.layoutIncome = layoutIncome;
    this.layoutInterest = layoutInterest;
    this.layoutPlatformBalance = layoutPlatformBalance;
    this.layoutPlatformCron = layoutPlatformCron;
    this.layoutVoucher = layoutVoucher;
    this.tvIncomeValue = tvIncomeValue;
    this.tvPlatformBalanceValue = tvPlatformBalanceValue;
    this.tvPlatformCoinValue = tvPlatformCoinValue;
    this.tvVoucherValue = tvVoucherValue;
  }

  /**
   * The order of the lookups decides which id is named when several are missing: dividers first,
   * then groups, then containers, then label and value text views entry by entry.
   */
  @NonNull
  public static IncomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null result breaks out of this block before any later lookup runs; control reaches the
    // return only when all eighteen lookups succeed.
    missingId: {
      id = R.id.divider_income;
      FrameLayout dividerIncome = (FrameLayout) CompatUtils.findViewByIdRecursive(R.id.divider_income, rootView);
      if (dividerIncome == null) {
        break missingId;
      }

      id = R.id.divider_platform_balance;
      FrameLayout dividerPlatformBalance = (FrameLayout) CompatUtils.findViewByIdRecursive(R.id.divider_platform_balance, rootView);
      if (dividerPlatformBalance == null) {
        break missingId;
      }

      id = R.id.group_income;
      Group groupIncome = (Group) CompatUtils.findViewByIdRecursive(R.id.group_income, rootView);
      if (groupIncome == null) {
        break missingId;
      }

      id = R.id.group_platform_balance;
      Group groupPlatformBalance = (Group) CompatUtils.findViewByIdRecursive(R.id.group_platform_balance, rootView);
      if (groupPlatformBalance == null) {
        break missingId;
      }

      id = R.id.layout_income;
      FrameLayout layoutIncome = (FrameLayout) CompatUtils.findViewByIdRecursive(R.id.layout_income, rootView);
      if (layoutIncome == null) {
        break missingId;
      }

      id = R.id.layout_interest;
      FrameLayout layoutInterest = (FrameLayout) CompatUtils.findViewByIdRecursive(R.id.layout_interest, rootView);
      if (layoutInterest == null) {
        break missingId;
      }

      id = R.id.layout_platform_balance;
      FrameLayout layoutPlatformBalance = (FrameLayout) CompatUtils.findViewByIdRecursive(R.id.layout_platform_balance, rootView);
      if (layoutPlatformBalance == null) {
        break missingId;
      }

      id = R.id.layout_platform_cron;
      FrameLayout layoutPlatformCron = (FrameLayout) CompatUtils.findViewByIdRecursive(R.id.layout_platform_cron, rootView);
      if (layoutPlatformCron == null) {
        break missingId;
      }

      id = R.id.layout_voucher;
      FrameLayout layoutVoucher = (FrameLayout) CompatUtils.findViewByIdRecursive(R.id.layout_voucher, rootView);
      if (layoutVoucher == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = (TextView) CompatUtils.findViewByIdRecursive(R.id.tv_income, rootView);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_income_value;
      AppCompatTextView tvIncomeValue = (AppCompatTextView) CompatUtils.findViewByIdRecursive(R.id.tv_income_value, rootView);
      if (tvIncomeValue == null) {
        break missingId;
      }

      id = R.id.tv_platform_balance;
      TextView tvPlatformBalance = (TextView) CompatUtils.findViewByIdRecursive(R.id.tv_platform_balance, rootView);
      if (tvPlatformBalance == null) {
        break missingId;
      }

      id = R.id.tv_platform_balance_tips;
      TextView tvPlatformBalanceTips = (TextView) CompatUtils.findViewByIdRecursive(R.id.tv_platform_balance_tips, rootView);
      if (tvPlatformBalanceTips == null) {
        break missingId;
      }

      id = R.id.tv_platform_balance_value;
      AppCompatTextView tvPlatformBalanceValue = (AppCompatTextView) CompatUtils.findViewByIdRecursive(R.id.tv_platform_balance_value, rootView);
      if (tvPlatformBalanceValue == null) {
        break missingId;
      }

      id = R.id.tv_platform_coin;
      TextView tvPlatformCoin = (TextView) CompatUtils.findViewByIdRecursive(R.id.tv_platform_coin, rootView);
      if (tvPlatformCoin == null) {
        break missingId;
      }

      id = R.id.tv_platform_coin_value;
      AppCompatTextView tvPlatformCoinValue = (AppCompatTextView) CompatUtils.findViewByIdRecursive(R.id.tv_platform_coin_value, rootView);
      if (tvPlatformCoinValue == null) {
        break missingId;
      }

      id = R.id.tv_voucher;
      TextView tvVoucher = (TextView) CompatUtils.findViewByIdRecursive(R.id.tv_voucher, rootView);
      if (tvVoucher == null) {
        break missingId;
      }

      id = R.id.tv_voucher_value;
      AppCompatTextView tvVoucherValue = (AppCompatTextView) CompatUtils.findViewByIdRecursive(R.id.tv_voucher_value, rootView);
      if (tvVoucherValue == null) {
        break missingId;
      }

      // Eleven of the looked-up views are stored. The order here must match the constructor's
      // parameters, and since several share a type, a swap would still compile.
      return new IncomeBinding(groupIncome, groupPlatformBalance, layoutIncome, layoutInterest,
          layoutPlatformBalance, layoutPlatformCron, layoutVoucher, tvIncomeValue,
          tvPlatformBalanceValue, tvPlatformCoinValue, tvVoucherValue);
    }
    // Example: with tv_voucher absent but every earlier id present, the scan breaks at tv_voucher
    // and this resolves that id's name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends in the resource name, which is the only record of which view was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
