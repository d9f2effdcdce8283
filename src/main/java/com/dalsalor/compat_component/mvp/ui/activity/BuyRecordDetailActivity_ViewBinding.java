/*
 * Connects a BuyRecordDetailActivity to the views of its layout. The constructor finds each view
 * by resource id, stores most of them in fields of the activity and routes clicks from six views
 * to the single method onViewClicked. The binding keeps the activity and each clickable view so
 * that unbind can null the activity's fields and detach every listener. A second call to unbind
 * throws.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.buff.app.view.download.DownloadProgressButton;
import com.dalsalor.common_component.widgets.text_view.GameNameTextView;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.ObservableScrollView;
import com.dalsalor.compat_component.app.view.TitleLayout;

public class BuyRecordDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings were released, and a later unbind then
   * fails.
   */
  public BuyRecordDetailActivity target;

  /**
   * Each of these six view fields holds a clickable view so unbind can detach its listener even
   * after the activity's matching field is gone.
   */
  public View btn1View;

  public View btn2View;

  public View tvFanCopyView;

  public View btnDownloadView;

  /**
   * tvCopyView and tvToQaView have no matching field in the activity; they are kept only so unbind
   * can clear their listeners.
   */
  public View tvCopyView;

  public View tvToQaView;

  public BuyRecordDetailActivity_ViewBinding(final BuyRecordDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent or the view has another class, so a missing
    // or mistyped view stops binding at once; the quoted text names the field for that error.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvFanAccount = Utils.findRequiredViewAsType(source, R.id.tv_fan_account, "field 'tvFanAccount'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", GameNameTextView.class);
    target.tvServer = Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'tvServer'", TextView.class);
    target.tvFanPsw = Utils.findRequiredViewAsType(source, R.id.tv_fan_psw, "field 'tvFanPsw'", TextView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    // The view is looked up untyped, then castView checks it is a TextView before storing it; the
    // same View object gets the listener.
    view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onViewClicked'");
    target.btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", TextView.class);
    btn1View = view;
    // All six clickable views forward to the same onViewClicked, which receives only the clicked
    // view and so has that view alone to tell them apart. The debouncing listener ignores taps
    // that come before it re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onViewClicked'");
    target.btn2 = Utils.castView(view, R.id.btn2, "field 'btn2'", TextView.class);
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ObservableScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_fan_copy, "field 'tv_fan_copy' and method 'onViewClicked'");
    target.tv_fan_copy = Utils.castView(view, R.id.tv_fan_copy, "field 'tv_fan_copy'", TextView.class);
    tvFanCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_success = Utils.findRequiredViewAsType(source, R.id.ll_success, "field 'll_success'", LinearLayout.class);
    target.ll_success2 = Utils.findRequiredViewAsType(source, R.id.ll_success2, "field 'll_success2'", LinearLayout.class);
    // The field pay_status is filled from the view with id pay_num, and the error message names
    // the field rather than the id.
    target.pay_status = Utils.findRequiredViewAsType(source, R.id.pay_num, "field 'pay_status'", TextView.class);
    target.tv_game_status = Utils.findRequiredViewAsType(source, R.id.tv_game_status, "field 'tv_game_status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_download, "field 'btnDownload' and method 'onViewClicked'");
    // castView checks that this view is a DownloadProgressButton; another class there makes
    // binding throw.
    target.btnDownload = Utils.castView(view, R.id.btn_download, "field 'btnDownload'", DownloadProgressButton.class);
    btnDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // two_root is fetched with no type check, so any View class at this id satisfies the lookup.
    target.two_root = Utils.findRequiredView(source, R.id.two_root, "field 'two_root'");
    target.tv_two_psw = Utils.findRequiredViewAsType(source, R.id.tv_two_psw, "field 'tv_two_psw'", TextView.class);
    // Only the click is bound here; the activity receives no field for this view, and the message
    // mentions just the method.
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClicked'");
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_qa, "method 'onViewClicked'");
    tvToQaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public final void unbind() {
    // The local copy lets the nulling below reach the activity after this.target has already been
    // cleared.
    BuyRecordDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.tvOrder = null;
    target.tvTime = null;
    target.tvStatus = null;
    target.tvFanAccount = null;
    target.ivImg = null;
    target.tv_name = null;
    target.tvServer = null;
    target.tvFanPsw = null;
    target.tvRole = null;
    target.tvPayPrice = null;
    target.btn1 = null;
    target.btn2 = null;
    target.rlBottom = null;
    target.sv = null;
    target.tv_fan_copy = null;
    target.ll_success = null;
    target.ll_success2 = null;
    target.pay_status = null;
    target.tv_game_status = null;
    target.btnDownload = null;
    target.two_root = null;
    target.tv_two_psw = null;

    // Every one of the six listeners is removed, because each anonymous listener captures the
    // activity and would otherwise keep it reachable through its view.
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
    tvFanCopyView.setOnClickListener(null);
    tvFanCopyView = null;
    btnDownloadView.setOnClickListener(null);
    btnDownloadView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    tvToQaView.setOnClickListener(null);
    tvToQaView = null;
  }
}
