/*
 * Click handler that closes the all-trades fragment's setPsdPopup after reporting the click to the
 * analytics agent.
 */
package app.listener;

import android.view.View;

import com.dalsalor.compat_component.mvp.ui.fragment.PropTradeListAllFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class PropTradeDismissListener implements View.OnClickListener {

  public final PropTradeListAllFragment fragment;

  public PropTradeDismissListener(PropTradeListAllFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    // Reported before the dismiss, which goes with the @Instrumented marker on this method.
    VdsAgent.onClick(this, v);
    fragment.setPsdPopup.dismiss();
  }
}
