/*
 * Turns the root views of this module's inflated layouts into their binding objects. A tag such as
 * "layout/fragment_my_0" maps through getLayoutId and InnerLayoutIdLookup to R.layout.fragment_my,
 * and getDataBinder takes such a layout id, turns it through layoutIds into a local index, checks
 * the tag again in that index's switch case and constructs the binding. Both static tables are
 * filled once when the class loads and only read afterwards. Adding a layout therefore needs an
 * entry in each table plus a case whose tag string matches the lookup's key exactly. A layout id
 * of another module resolves to index 0 here and gets null.
 */
package com.dalsalor.user_component;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding2.FollowListBinding;
import app.binding2.GameListBinding;
import app.binding2.GiftListBinding;
import app.binding2.NewVersionBinding;
import app.binding2.PlatformActiveBinding;
import app.binding2.QrCodeBinding;
import app.binding2.ReservedListBinding;
import app.binding2.ViewPagerTabBinding;
import app.binding2.UserGameBinding;

/**
 * Maps user_component's layouts to their bindings in app/binding2, in the form of the other
 * modules' mappers: a constant, a layoutIds entry, a switch case with the tag string and an
 * InnerLayoutIdLookup entry a layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices run from 1 to 22, one per layout and each distinct; their declaration order
   * differs from their values, as with fragment_user_game at 8, and only the values count. 0 stays
   * unused because SparseIntArray.get returns 0 for a layout id it lacks.
   */
  private static final int LAYOUT_ACTIVITYPAYACCOUNTBIND = 1;
  private static final int LAYOUT_ACTIVITYUSERACTIVECENTER = 2;
  private static final int LAYOUT_FRAGMENTACTIVECENTERPLATFORM = 3;
  private static final int LAYOUT_FRAGMENTUSERGAME = 8;
  private static final int LAYOUT_FRAGMENTUSERGAMEDOWNLOADING = 4;
  private static final int LAYOUT_FRAGMENTUSERGAMEFOLLOWED = 5;
  private static final int LAYOUT_FRAGMENTUSERGAMEINSTALLED = 6;
  private static final int LAYOUT_FRAGMENTUSERGAMERESERVED = 7;
  private static final int LAYOUT_DIALOGBUFF3MYGUIDE = 9;
  private static final int LAYOUT_DIALOGPAYACCOUNTUNBIND = 10;

  /**
   * The second group continues from 11 without gaps up to 22, the count that layoutIds and
   * InnerLayoutIdLookup are sized for.
   */
  private static final int LAYOUT_FRAGMENTMY = 11;
  private static final int LAYOUT_FRAGMENTUSERINFO = 12;
  private static final int LAYOUT_ITEMUSERINSTALLEDGAME = 13;
  private static final int LAYOUT_FRAGMENTACTIVECENTERGAME = 14;
  private static final int LAYOUT_ITEMUSERACTION = 15;
  private static final int LAYOUT_ITEMUSERACTIONTITLE = 16;
  private static final int LAYOUT_ACTIVITYUSERVOUCHER = 17;
  private static final int LAYOUT_ACTIVITYUSERVOUCHERHISTORY = 18;
  private static final int LAYOUT_ACTIVITYPAYACCOUNTMANAGE = 19;
  private static final int LAYOUT_FRAGMENTPAYACCOUNTLIST = 20;
  private static final int LAYOUT_ITEMPAYACCOUNTBOUND = 21;
  private static final int LAYOUT_ITEMUSERMESSAGE = 22;
  /**
   * Maps a layout resource id to its local index; the capacity of 22 equals the number of entries
   * the static block adds.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(22);

  static {
    // Each constant above is put here once; a layout left out of this block would never reach its
    // switch case and would get null.
    layoutIds.put(R.layout.activity_pay_account_bind, LAYOUT_ACTIVITYPAYACCOUNTBIND);
    layoutIds.put(R.layout.activity_user_active_center, LAYOUT_ACTIVITYUSERACTIVECENTER);
    layoutIds.put(R.layout.fragment_active_center_platform, LAYOUT_FRAGMENTACTIVECENTERPLATFORM);
    layoutIds.put(R.layout.fragment_user_game, LAYOUT_FRAGMENTUSERGAME);
    layoutIds.put(R.layout.fragment_user_game_downloading, LAYOUT_FRAGMENTUSERGAMEDOWNLOADING);
    layoutIds.put(R.layout.fragment_user_game_followed, LAYOUT_FRAGMENTUSERGAMEFOLLOWED);
    layoutIds.put(R.layout.fragment_user_game_installed, LAYOUT_FRAGMENTUSERGAMEINSTALLED);
    layoutIds.put(R.layout.fragment_user_game_reserved, LAYOUT_FRAGMENTUSERGAMERESERVED);
    layoutIds.put(R.layout.dialog_buff_3_my_guide, LAYOUT_DIALOGBUFF3MYGUIDE);
    layoutIds.put(R.layout.dialog_pay_account_unbind, LAYOUT_DIALOGPAYACCOUNTUNBIND);
    layoutIds.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    layoutIds.put(R.layout.fragment_user_info, LAYOUT_FRAGMENTUSERINFO);
    layoutIds.put(R.layout.item_user_installed_game, LAYOUT_ITEMUSERINSTALLEDGAME);
    layoutIds.put(R.layout.fragment_active_center_game, LAYOUT_FRAGMENTACTIVECENTERGAME);
    layoutIds.put(R.layout.item_user_action, LAYOUT_ITEMUSERACTION);
    layoutIds.put(R.layout.item_user_action_title, LAYOUT_ITEMUSERACTIONTITLE);
    layoutIds.put(R.layout.activity_user_voucher, LAYOUT_ACTIVITYUSERVOUCHER);
    layoutIds.put(R.layout.activity_user_voucher_history, LAYOUT_ACTIVITYUSERVOUCHERHISTORY);
    layoutIds.put(R.layout.activity_pay_account_manage, LAYOUT_ACTIVITYPAYACCOUNTMANAGE);
    layoutIds.put(R.layout.fragment_pay_account_list, LAYOUT_FRAGMENTPAYACCOUNTLIST);
    layoutIds.put(R.layout.item_pay_account_bound, LAYOUT_ITEMPAYACCOUNTBOUND);
    layoutIds.put(R.layout.item_user_message, LAYOUT_ITEMUSERMESSAGE);
  }

  /**
   * This and the other overrides are final, so no subclass can change how the tables are used.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 2 for the two mappers added: the library's base adapters mapper and
    // data_component's mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dalsalor.data_component.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layout id not put in layoutIds gives 0, so the method goes straight to returning null
    // without looking at the tag.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and compared as an Object through String.equals, so a tag of any
      // other type never matches and reaches its case's throw.
      final Object tag = view.getTag();
      // A known layout with an untagged root view stops here with an exception instead of a null
      // binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the "layout/<name>_0" tag of its own layout and otherwise throws,
      // naming the layout and the tag received; fragment_my with tag "layout/fragment_my_0" gives
      // index 11 and a MyFragmentBinding.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPAYACCOUNTBIND: {
          if ("layout/activity_pay_account_bind_0".equals(tag)) {
            return new QrCodeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_account_bind is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERACTIVECENTER: {
          if ("layout/activity_user_active_center_0".equals(tag)) {
            return new ViewPagerTabBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_active_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVECENTERPLATFORM: {
          if ("layout/fragment_active_center_platform_0".equals(tag)) {
            return new PlatformActiveBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_active_center_platform is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAYACCOUNTUNBIND: {
          if ("layout/dialog_pay_account_unbind_0".equals(tag)) {
            return new app.binding2.AbstractUnbindDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay_account_unbind is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBUFF3MYGUIDE: {
          if ("layout/dialog_buff_3_my_guide_0".equals(tag)) {
            return new app.binding2.GuideBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_buff_3_my_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERVOUCHER: {
          if ("layout/activity_user_voucher_0".equals(tag)) {
            return new app.binding2.VoucherBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_voucher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERVOUCHERHISTORY: {
          if ("layout/activity_user_voucher_history_0".equals(tag)) {
            return new app.binding2.VoucherHistoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_voucher_history is invalid. Received: " + tag);
        }
        // activity_pay_account_manage builds ViewPagerTabBinding, the same class as
        // activity_user_active_center, so both layouts share one binding type.
        case  LAYOUT_ACTIVITYPAYACCOUNTMANAGE: {
          if ("layout/activity_pay_account_manage_0".equals(tag)) {
            return new ViewPagerTabBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_account_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYACCOUNTLIST: {
          if ("layout/fragment_pay_account_list_0".equals(tag)) {
            return new app.binding2.PayAccountListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pay_account_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYACCOUNTBOUND: {
          if ("layout/item_pay_account_bound_0".equals(tag)) {
            return new app.binding2.PayAccountItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_pay_account_bound is invalid. Received: " + tag);
        }
        // The switch matches by value, so this case with index 8 may sit anywhere among the others
        // without effect.
        case  LAYOUT_FRAGMENTUSERGAME: {
          if ("layout/fragment_user_game_0".equals(tag)) {
            return new UserGameBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_game is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERGAMEDOWNLOADING: {
          if ("layout/fragment_user_game_downloading_0".equals(tag)) {
            return new GameListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_game_downloading is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERGAMEFOLLOWED: {
          if ("layout/fragment_user_game_followed_0".equals(tag)) {
            return new FollowListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_game_followed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERGAMEINSTALLED: {
          if ("layout/fragment_user_game_installed_0".equals(tag)) {
            return new ReservedListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_game_installed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERGAMERESERVED: {
          if ("layout/fragment_user_game_reserved_0".equals(tag)) {
            return new GiftListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_game_reserved is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMY: {
          if ("layout/fragment_my_0".equals(tag)) {
            // fragment_my's binding comes from the databinding package, unlike the app.binding2
            // classes of the other cases.
            return new databinding.MyFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERINFO: {
          if ("layout/fragment_user_info_0".equals(tag)) {
            return new NewVersionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERINSTALLEDGAME: {
          if ("layout/item_user_installed_game_0".equals(tag)) {
            return new app.binding2.WelfareBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_user_installed_game is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVECENTERGAME: {
          if ("layout/fragment_active_center_game_0".equals(tag)) {
            return new app.binding2.SearchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_active_center_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERACTION: {
          if ("layout/item_user_action_0".equals(tag)) {
            return new app.binding2.ActionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_user_action is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERACTIONTITLE: {
          if ("layout/item_user_action_title_0".equals(tag)) {
            return new app.binding2.TitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_user_action_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERMESSAGE: {
          if ("layout/item_user_message_0".equals(tag)) {
            return new app.binding2.UserCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_user_message is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout id outside layoutIds, since every local index from 1 to 22 has a
    // case that returns or throws.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout only the first view's tag is checked and a missing one throws; whether
    // known or not, no binding is built from a view array, so the method ends in null.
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
  public final int getLayoutId(String tag) {
    // 0 is the answer for no layout, the same value layoutIds.get gives for an unknown id.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Checked before unboxing, since unboxing a missing key's null would throw
    // NullPointerException; an unknown tag such as "layout/fragment_my_1" gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Only BR id 0 has a name, "_all"; SparseArray.get gives null for any other id.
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
     * Maps a tag to its layout resource id, the inverse of the tag checks in getDataBinder; its 22
     * keys must equal those case strings character for character, or a tag found here would fail
     * its case's check.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      // Each key is "layout/" plus the layout name plus "_0", the same form each switch case
      // compares against.
      sKeys.put("layout/activity_pay_account_bind_0", R.layout.activity_pay_account_bind);
      sKeys.put("layout/activity_user_active_center_0", R.layout.activity_user_active_center);
      sKeys.put("layout/fragment_active_center_platform_0", R.layout.fragment_active_center_platform);
      sKeys.put("layout/fragment_user_game_0", R.layout.fragment_user_game);
      sKeys.put("layout/fragment_user_game_downloading_0", R.layout.fragment_user_game_downloading);
      sKeys.put("layout/fragment_user_game_followed_0", R.layout.fragment_user_game_followed);
      sKeys.put("layout/fragment_user_game_installed_0", R.layout.fragment_user_game_installed);
      sKeys.put("layout/fragment_user_game_reserved_0", R.layout.fragment_user_game_reserved);
      sKeys.put("layout/dialog_buff_3_my_guide_0", R.layout.dialog_buff_3_my_guide);
      sKeys.put("layout/dialog_pay_account_unbind_0", R.layout.dialog_pay_account_unbind);
      sKeys.put("layout/fragment_my_0", R.layout.fragment_my);
      sKeys.put("layout/fragment_user_info_0", R.layout.fragment_user_info);
      sKeys.put("layout/item_user_installed_game_0", R.layout.item_user_installed_game);
      sKeys.put("layout/fragment_active_center_game_0", R.layout.fragment_active_center_game);
      sKeys.put("layout/item_user_action_0", R.layout.item_user_action);
      sKeys.put("layout/item_user_action_title_0", R.layout.item_user_action_title);
      sKeys.put("layout/activity_user_voucher_0", R.layout.activity_user_voucher);
      sKeys.put("layout/activity_user_voucher_history_0", R.layout.activity_user_voucher_history);
      sKeys.put("layout/activity_pay_account_manage_0", R.layout.activity_pay_account_manage);
      sKeys.put("layout/fragment_pay_account_list_0", R.layout.fragment_pay_account_list);
      sKeys.put("layout/item_pay_account_bound_0", R.layout.item_pay_account_bound);
      sKeys.put("layout/item_user_message_0", R.layout.item_user_message);
    }
  }
}
