/*
 * Maps this module's data-binding layouts to their generated binding classes so that inflated
 * views can be bound. A layout resource id is first turned into a local index from 1 to 9 through
 * layoutIdMap. The root view's tag is then checked against the expected "layout/<name>_0" string,
 * and the matching binding is built; ids not in the map give null. getLayoutId does the reverse
 * lookup from tag to resource id through InnerLayoutIdLookup. collectDependencies lists the
 * mappers of the modules this one depends on. For each layout, layoutIdMap, the switch cases and
 * InnerLayoutIdLookup must be kept in step.
 */
package com.dalsalor.compat_component;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import databinding.DialogPlatfromBalanceQrCodeBinding;
import databinding.DialogPlatformBalanceRechargeInfoBinding;
import databinding.DialogRechargeBinding;
import databinding.DialogRecordConfirmBinding;
import databinding.DialogRecordDeleteBinding;
import databinding.DialogServiceGuideBinding;
import databinding.DialogVerifyResultBinding;
import databinding.DialogVoucherReceiveBinding;
import databinding.ItemReceivedVoucherBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a resource id to its local case index. SparseIntArray.get returns 0 for an absent id,
   * which getDataBinder treats as a layout that is not this module's.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(9);

  static {
    layoutIdMap.put(R.layout.dialog_platform_balance_recharge_info, 1);
    layoutIdMap.put(R.layout.dialog_platfrom_balance_qr_code, 2);
    layoutIdMap.put(R.layout.dialog_recharge, 3);
    layoutIdMap.put(R.layout.dialog_record_confirm, 4);
    layoutIdMap.put(R.layout.dialog_record_delete, 5);
    layoutIdMap.put(R.layout.dialog_service_guide, 6);
    layoutIdMap.put(R.layout.dialog_verify_result, 7);
    layoutIdMap.put(R.layout.dialog_voucher_receive, 8);
    layoutIdMap.put(R.layout.item_received_voucher, 9);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Builds a new list on each call, holding five mappers: the base adapters and four dependent
    // modules.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dalsalor.buff.sdk.DataBinderMapperImpl());
    result.add(new com.dalsalor.common_component.DataBinderMapperImpl());
    result.add(new com.dalsalor.data_component.DataBinderMapperImpl());
    result.add(new com.dalsalor.player.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
    // Example: R.layout.dialog_recharge maps to 3, so a view tagged "layout/dialog_recharge_0"
    // becomes a DialogRechargeBinding. An unmapped id gives 0, skips the switch and reaches return
    // null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A mapped layout whose root has no tag throws here, while an unmapped layout id only
      // returns null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag, including its "_0" suffix, must match exactly; a tag naming any other layout
          // throws IllegalArgumentException with the received tag.
          if("layout/dialog_platform_balance_recharge_info_0".equals(tag)) {
            return new DialogPlatformBalanceRechargeInfoBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dialog_platform_balance_recharge_info is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/dialog_platfrom_balance_qr_code_0".equals(tag)) {
            return new DialogPlatfromBalanceQrCodeBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dialog_platfrom_balance_qr_code is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/dialog_recharge_0".equals(tag)) {
            return new DialogRechargeBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dialog_recharge is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/dialog_record_confirm_0".equals(tag)) {
            return new DialogRecordConfirmBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dialog_record_confirm is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/dialog_record_delete_0".equals(tag)) {
            return new DialogRecordDeleteBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dialog_record_delete is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/dialog_service_guide_0".equals(tag)) {
            return new DialogServiceGuideBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dialog_service_guide is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/dialog_verify_result_0".equals(tag)) {
            return new DialogVerifyResultBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dialog_verify_result is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/dialog_voucher_receive_0".equals(tag)) {
            return new DialogVoucherReceiveBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dialog_voucher_receive is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/item_received_voucher_0".equals(tag)) {
            return new ItemReceivedVoucherBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for item_received_voucher is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag and a tag missing from InnerLayoutIdLookup both give 0.
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout here is bound from several root views, so the switch has no cases and the method
      // returns null once the tag check passes.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Only id 0 is registered, giving "_all"; any other id returns null from SparseArray.get.
    return InnerBrLookup.sKeys.get(localId);
  }

  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static final class InnerLayoutIdLookup {
    /**
     * Maps each tag string to its layout resource id, the inverse of the tags checked in
     * getDataBinder.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/dialog_platform_balance_recharge_info_0", R.layout.dialog_platform_balance_recharge_info);
      sKeys.put("layout/dialog_platfrom_balance_qr_code_0", R.layout.dialog_platfrom_balance_qr_code);
      sKeys.put("layout/dialog_recharge_0", R.layout.dialog_recharge);
      sKeys.put("layout/dialog_record_confirm_0", R.layout.dialog_record_confirm);
      sKeys.put("layout/dialog_record_delete_0", R.layout.dialog_record_delete);
      sKeys.put("layout/dialog_service_guide_0", R.layout.dialog_service_guide);
      sKeys.put("layout/dialog_verify_result_0", R.layout.dialog_verify_result);
      sKeys.put("layout/dialog_voucher_receive_0", R.layout.dialog_voucher_receive);
      sKeys.put("layout/item_received_voucher_0", R.layout.item_received_voucher);
    }
  }
}
