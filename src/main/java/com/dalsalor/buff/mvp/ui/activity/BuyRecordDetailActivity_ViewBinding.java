/*
 * Connects the views of a buy-record detail layout to fields of BuyRecordDetailActivity and sends
 * clicks on six of them to the activity's onViewClicked. The constructor looks up each view by its
 * resource id inside the given source view, casts it and assigns it to the activity. The clickable
 * views are also kept in this object so that unbind can detach their listeners. unbind must be
 * called once, after the constructor: it clears every assigned field and listener, and a second
 * call throws.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.view.ObservableScrollView;
import com.dalsalor.buff.app.view.TitleLayout;
import com.dalsalor.buff.app.view.download.DownloadProgressButton;

public class BuyRecordDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind sets this to null, and that null is how a
   * repeated unbind is detected.
   */
  private BuyRecordDetailActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners. tv_copy and tv_to_qa
   * have no field in the activity, so they can be reached only through these references.
   */
  private View btn1View;
  private View btn2View;
  private View tvFanCopyView;
  private View btnDownloadView;
  private View tvCopyView;
  private View tvToQaView;

  @UiThread
  public BuyRecordDetailActivity_ViewBinding(BuyRecordDetailActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws an IllegalStateException naming the quoted field if
    // the id is absent from source or the view is not the given class. A layout that lacks any of
    // these views therefore fails at bind time instead of later.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvFanAccount = Utils.findRequiredViewAsType(source, R.id.tv_fan_account, "field 'tvFanAccount'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tvServer = Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'tvServer'", TextView.class);
    target.tvFanPsw = Utils.findRequiredViewAsType(source, R.id.tv_fan_psw, "field 'tvFanPsw'", TextView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    View view;
    // A clickable view is first found as a plain View and then cast. The one lookup serves both
    // the field and the listener, and the quoted text names both if the view is missing.
    view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onViewClicked'");
    target.btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", TextView.class);
    btn1View = view;
    // The debouncing listener drops a click that comes too soon after another, so a quick double
    // tap reaches onViewClicked once. The anonymous class captures target, so the view holds the
    // activity until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onViewClicked receives the clicked view as v, so one method can tell which of the six
        // views was pressed.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onViewClicked'");
    target.btn2 = Utils.castView(view, R.id.btn2, "field 'btn2'", TextView.class);
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_success = Utils.findRequiredViewAsType(source, R.id.ll_success, "field 'll_success'", LinearLayout.class);
    target.ll_success2 = Utils.findRequiredViewAsType(source, R.id.ll_success2, "field 'll_success2'", LinearLayout.class);
    // The pay_status field takes the view whose id is pay_num.
    target.pay_status = Utils.findRequiredViewAsType(source, R.id.pay_num, "field 'pay_status'", TextView.class);
    target.tv_game_status = Utils.findRequiredViewAsType(source, R.id.tv_game_status, "field 'tv_game_status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_download, "field 'btnDownload' and method 'onViewClicked'");
    target.btnDownload = Utils.castView(view, R.id.btn_download, "field 'btnDownload'", DownloadProgressButton.class);
    btnDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // two_root is bound as a plain View, without a cast to a narrower type.
    target.two_root = Utils.findRequiredView(source, R.id.two_root, "field 'two_root'");
    target.tv_two_psw = Utils.findRequiredViewAsType(source, R.id.tv_two_psw, "field 'tv_two_psw'", TextView.class);
    // tv_copy and tv_to_qa are wired only for clicks. The activity gets no field for them, so the
    // quoted text mentions only the method.
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClicked'");
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_qa, "method 'onViewClicked'");
    tvToQaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and the field is nulled before any clearing. A second unbind
    // then hits the check and throws instead of clearing again.
    BuyRecordDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the views be collected while the activity object lives on. Any
    // later use of them in the activity will see null.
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

    // Removing each listener drops the activity reference captured by the anonymous listener. The
    // stored views are still set at this point because only target was nulled above.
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
