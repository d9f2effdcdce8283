/*
 * Turns this module's layout resource ids and view tags into the matching binding objects, using
 * static tables that are filled once when the class loads. The layout-id path goes from an
 * R.layout id to a small local id in layoutIds, then through a switch that checks the root view's
 * tag before building the binding. getLayoutId runs the other way, from a tag string to an
 * R.layout id, through InnerLayoutIdLookup. collectDependencies lists the mappers of four other
 * modules so their layouts can be resolved as well. convertBrIdToString maps binding-variable ids
 * to names through InnerBrLookup.
 */
package com.dalsalor.common_component;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.binding.DialogAddressSelectBinding;
import app.ui.binding.DialogBuffUpdateBinding;
import app.ui.binding.DialogCommonBinding;
import app.ui.binding.DialogCommonLoadingBinding;
import app.ui.binding.DialogCommonPermissionBinding;
import app.ui.binding.DialogCommonShareBinding;
import app.ui.binding.HumanVerifyBinding;
import app.ui.binding.MessageDialogBinding;
import app.ui.binding.TitleContentDialogBinding;
import app.ui.binding.TipsDialogBinding;
import app.ui.binding.GameItemBinding;
import app.ui.binding.LoadingBinding;
import app.ui.binding.LoadingImageBinding;
import app.ui.binding.LayoutGameInfoSmallerBinding;
import app.ui.binding.LayoutLoadingBinding;
import app.ui.binding.LayoutToastCenterBinding;
import app.ui.binding.VipDiscountBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 17 and never use 0, because SparseIntArray.get returns 0 for a missing
   * key; the check in getDataBinder relies on 0 meaning "not a layout of this module". Adding a
   * layout needs a new constant, a layoutIds entry, a switch case and an InnerLayoutIdLookup
   * entry, all using the same tag string.
   */
  private static final int LAYOUT_DIALOGADDRESSSELECT = 1;
  private static final int LAYOUT_DIALOGBUFFUPDATE = 2;
  private static final int LAYOUT_DIALOGCOMMON = 3;
  private static final int LAYOUT_DIALOGCOMMONLOADING = 4;
  private static final int LAYOUT_DIALOGCOMMONPERMISSION = 5;
  private static final int LAYOUT_DIALOGCOMMONSHARE = 6;
  private static final int LAYOUT_DIALOGHUMANVERIFY = 7;
  private static final int LAYOUT_DIALOGMESSAGETIP = 8;
  private static final int LAYOUT_DIALOGSETTINGPERMISSION = 9;
  private static final int LAYOUT_DIALOGVIPDISCOUNTTIPS = 10;
  private static final int LAYOUT_ITEMGAMEINFOLAYOUT = 11;
  private static final int LAYOUT_ITEMPAGINGFOOTER = 12;
  private static final int LAYOUT_ITEMPAGINGFOOTERENDIMAGE = 13;
  private static final int LAYOUT_LAYOUTGAMEINFOSMALLER = 14;
  private static final int LAYOUT_LAYOUTLOADING = 15;
  private static final int LAYOUT_LAYOUTTOASTCENTER = 16;
  private static final int LAYOUT_LAYOUTVIPDISCOUNT = 17;

  /**
   * Keys are R.layout resource ids and values are the local ids above; the capacity of 17 matches
   * the number of entries put in the static block.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(17);

  static {
    layoutIds.put(R.layout.dialog_address_select, LAYOUT_DIALOGADDRESSSELECT);
    layoutIds.put(R.layout.dialog_buff_update, LAYOUT_DIALOGBUFFUPDATE);
    layoutIds.put(R.layout.dialog_common, LAYOUT_DIALOGCOMMON);
    layoutIds.put(R.layout.dialog_common_loading, LAYOUT_DIALOGCOMMONLOADING);
    layoutIds.put(R.layout.dialog_common_permission, LAYOUT_DIALOGCOMMONPERMISSION);
    layoutIds.put(R.layout.dialog_common_share, LAYOUT_DIALOGCOMMONSHARE);
    layoutIds.put(R.layout.dialog_human_verify, LAYOUT_DIALOGHUMANVERIFY);
    layoutIds.put(R.layout.dialog_message_tip, LAYOUT_DIALOGMESSAGETIP);
    layoutIds.put(R.layout.dialog_setting_permission, LAYOUT_DIALOGSETTINGPERMISSION);
    layoutIds.put(R.layout.dialog_vip_discount_tips, LAYOUT_DIALOGVIPDISCOUNTTIPS);
    layoutIds.put(R.layout.item_game_info_layout, LAYOUT_ITEMGAMEINFOLAYOUT);
    layoutIds.put(R.layout.item_paging_footer, LAYOUT_ITEMPAGINGFOOTER);
    layoutIds.put(R.layout.item_paging_footer_end_image, LAYOUT_ITEMPAGINGFOOTERENDIMAGE);
    layoutIds.put(R.layout.layout_game_info_smaller, LAYOUT_LAYOUTGAMEINFOSMALLER);
    layoutIds.put(R.layout.layout_loading, LAYOUT_LAYOUTLOADING);
    layoutIds.put(R.layout.layout_toast_center, LAYOUT_LAYOUTTOASTCENTER);
    layoutIds.put(R.layout.layout_vip_discount, LAYOUT_LAYOUTVIPDISCOUNT);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added below; each is a new instance from another
    // package, so layouts defined outside this module are handled there and not here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dalsalor.buff.sdk.DataBinderMapperImpl());
    result.add(new com.dalsalor.data_component.DataBinderMapperImpl());
    result.add(new com.dalsalor.player.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.dialog_common gives 3 and leads to the LAYOUT_DIALOGCOMMON case, while
    // an id that this module does not own gives 0 and skips straight to the null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout with an untagged root view throws here instead of returning null, so the
      // caller learns that the view was not inflated with a tagged root.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact "layout/<name>_0" string for its layout; any other tag
      // throws IllegalArgumentException with the received tag in the message, and a missing tag
      // was already rejected above.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGADDRESSSELECT: {
          if ("layout/dialog_address_select_0".equals(tag)) {
            return new DialogAddressSelectBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_address_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBUFFUPDATE: {
          if ("layout/dialog_buff_update_0".equals(tag)) {
            return new DialogBuffUpdateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_buff_update is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMON: {
          if ("layout/dialog_common_0".equals(tag)) {
            return new DialogCommonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMONLOADING: {
          if ("layout/dialog_common_loading_0".equals(tag)) {
            return new DialogCommonLoadingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMONPERMISSION: {
          if ("layout/dialog_common_permission_0".equals(tag)) {
            return new DialogCommonPermissionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMONSHARE: {
          if ("layout/dialog_common_share_0".equals(tag)) {
            return new DialogCommonShareBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_share is invalid. Received: " + tag);
        }
        // From here on several binding classes do not share their layout's name; for example,
        // dialog_human_verify builds HumanVerifyBinding and dialog_message_tip builds
        // MessageDialogBinding, so search by layout name in the switch and not by class name.
        case  LAYOUT_DIALOGHUMANVERIFY: {
          if ("layout/dialog_human_verify_0".equals(tag)) {
            return new HumanVerifyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_human_verify is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMESSAGETIP: {
          if ("layout/dialog_message_tip_0".equals(tag)) {
            return new MessageDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_message_tip is invalid. Received: " + tag);
        }
        // dialog_setting_permission is bound with TitleContentDialogBinding, and
        // dialog_vip_discount_tips in the next case with TipsDialogBinding.
        case  LAYOUT_DIALOGSETTINGPERMISSION: {
          if ("layout/dialog_setting_permission_0".equals(tag)) {
            return new TitleContentDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_setting_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIPDISCOUNTTIPS: {
          if ("layout/dialog_vip_discount_tips_0".equals(tag)) {
            return new TipsDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vip_discount_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMEINFOLAYOUT: {
          if ("layout/item_game_info_layout_0".equals(tag)) {
            return new GameItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_game_info_layout is invalid. Received: " + tag);
        }
        // Both paging-footer layouts map to loading-named bindings: item_paging_footer to
        // LoadingBinding and item_paging_footer_end_image to LoadingImageBinding.
        case  LAYOUT_ITEMPAGINGFOOTER: {
          if ("layout/item_paging_footer_0".equals(tag)) {
            return new LoadingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_paging_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAGINGFOOTERENDIMAGE: {
          if ("layout/item_paging_footer_end_image_0".equals(tag)) {
            return new LoadingImageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_paging_footer_end_image is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGAMEINFOSMALLER: {
          if ("layout/layout_game_info_smaller_0".equals(tag)) {
            return new LayoutGameInfoSmallerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_game_info_smaller is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOADING: {
          if ("layout/layout_loading_0".equals(tag)) {
            return new LayoutLoadingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOASTCENTER: {
          if ("layout/layout_toast_center_0".equals(tag)) {
            return new LayoutToastCenterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_toast_center is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIPDISCOUNT: {
          if ("layout/layout_vip_discount_0".equals(tag)) {
            // Only this case calls the static bind(view) instead of a constructor, so
            // bindingComponent is not passed to VipDiscountBinding.
            return VipDiscountBinding.bind(view);
          }
          throw new IllegalArgumentException("The tag for layout_vip_discount is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not one of this module's 17 layouts; every known id
    // either returns a binding or throws above.
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0; the null check on tmpVal also keeps a missing key
    // from being unboxed into an int, which would throw.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array gives null before views[0] is read, so the index below cannot go out
    // of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout this path only checks that the first view has a tag and then still
    // returns null, because no layout in this module is built here from several root views.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Returns null for any id other than 0, since SparseArray.get gives null when a key is
    // missing.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static final class InnerBrLookup {
    /**
     * Holds a single entry, so the capacity is 1, and key 0 maps to "_all".
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static final class InnerLayoutIdLookup {
    /**
     * The reverse of the tag checks in getDataBinder: each key must match its switch case's tag
     * string exactly, or getLayoutId returns 0 for a tag that getDataBinder would accept. The
     * capacity of 17 matches the entries below.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      sKeys.put("layout/dialog_address_select_0", R.layout.dialog_address_select);
      sKeys.put("layout/dialog_buff_update_0", R.layout.dialog_buff_update);
      sKeys.put("layout/dialog_common_0", R.layout.dialog_common);
      sKeys.put("layout/dialog_common_loading_0", R.layout.dialog_common_loading);
      sKeys.put("layout/dialog_common_permission_0", R.layout.dialog_common_permission);
      sKeys.put("layout/dialog_common_share_0", R.layout.dialog_common_share);
      sKeys.put("layout/dialog_human_verify_0", R.layout.dialog_human_verify);
      sKeys.put("layout/dialog_message_tip_0", R.layout.dialog_message_tip);
      sKeys.put("layout/dialog_setting_permission_0", R.layout.dialog_setting_permission);
      sKeys.put("layout/dialog_vip_discount_tips_0", R.layout.dialog_vip_discount_tips);
      sKeys.put("layout/item_game_info_layout_0", R.layout.item_game_info_layout);
      sKeys.put("layout/item_paging_footer_0", R.layout.item_paging_footer);
      sKeys.put("layout/item_paging_footer_end_image_0", R.layout.item_paging_footer_end_image);
      sKeys.put("layout/layout_game_info_smaller_0", R.layout.layout_game_info_smaller);
      sKeys.put("layout/layout_loading_0", R.layout.layout_loading);
      sKeys.put("layout/layout_toast_center_0", R.layout.layout_toast_center);
      sKeys.put("layout/layout_vip_discount_0", R.layout.layout_vip_discount);
    }
  }
}
