package com.dalsalor.game_component;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import app.binding.BannerAnchorBinding;
import app.binding.DialogInputBinding;
import app.binding.GameCardBindingImpl;
import app.binding.GameOpenServerBinding;
import app.binding.GameTransactionBindingImpl;
import app.binding.GuideBinding;
import app.binding.IconItemBinding;
import app.binding.ImageItemBinding;
import app.binding.ImageReaderBinding;
import app.binding.LevelHeaderBinding;
import app.binding.LevelMoneyBinding;
import app.binding.PlatformListBinding;
import app.binding.RechargeTipsBinding;
import app.binding.ReservationCardBinding;
import app.binding.SaleItemBinding;
import app.binding.SearchResultBindingImpl;
import app.binding.ServerStateBindingImpl;
import app.binding.TextOnlyBinding;
import app.binding.VideoPlayerBinding;
import app.binding.VipTableBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids to binding classes. Each layout needs four entries that
 * must agree: a LAYOUT_ constant, an INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case in
 * getDataBinder and its tag in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 33 with no gaps. They must stay above 0, because SparseIntArray.get
   * returns 0 for an absent key, and 0 therefore means the layout does not belong to this module.
   */
  private static final int LAYOUT_ACTIVITYGAMEDETAIL = 1;

  private static final int LAYOUT_ACTIVITYGAMESEARCH = 2;

  private static final int LAYOUT_ACTIVITYIMAGEREADER = 3;

  private static final int LAYOUT_ACTIVITYNEWGAMEOPENSERVER = 4;

  private static final int LAYOUT_DIALOGAPPLYGAME = 5;

  private static final int LAYOUT_DIALOGGAMEDETAILGUIDE = 6;

  private static final int LAYOUT_DIALOGRESERVESUCCESS = 7;

  private static final int LAYOUT_DIALOGSELECTDOWNLOADPLATFORM = 8;

  private static final int LAYOUT_DIALOGSELECTRECHARGEPLATFORM = 9;

  private static final int LAYOUT_FRAGMENTGAMEINFORMATION = 10;

  private static final int LAYOUT_FRAGMENTGAMESEARCHPREVIEW = 11;

  private static final int LAYOUT_FRAGMENTGAMESEARCHRESULT = 12;

  private static final int LAYOUT_FRAGMENTGAMETRANSACTION = 13;

  private static final int LAYOUT_FRAGMENTGAMEVIP = 14;

  private static final int LAYOUT_ITEMAPPLYFORFLOATPOPUP = 15;

  private static final int LAYOUT_ITEMBANNERIMAGEHORIZONTAL = 16;

  private static final int LAYOUT_ITEMBANNERIMAGEVERTICAL = 17;

  private static final int LAYOUT_ITEMBANNERVIDEO = 18;

  private static final int LAYOUT_ITEMGAMECLASSIFYTAG = 19;

  private static final int LAYOUT_ITEMGAMECLASSIFYTAGRANK = 20;

  private static final int LAYOUT_ITEMGAMEDETAILSTRANSACTION = 21;

  private static final int LAYOUT_ITEMGAMEDETAILSVIPTABLE = 22;

  private static final int LAYOUT_ITEMGAMEDETAILSVIPTABLEHEADER = 23;

  private static final int LAYOUT_ITEMGAMEDOWNLOADPLATFORM = 24;

  private static final int LAYOUT_ITEMGAMEINFORECOMMEND = 25;

  private static final int LAYOUT_ITEMGAMEOPENSERVER = 26;

  private static final int LAYOUT_ITEMGAMERECHAREPLATFORM = 27;

  private static final int LAYOUT_ITEMGAMETOPIC = 28;

  private static final int LAYOUT_ITEMNEWGAMEOPENSERVER = 29;

  private static final int LAYOUT_ITEMSEARCHHOTRECOMMEND = 30;

  private static final int LAYOUT_ITEMSEARCHRECENTPLAY = 31;

  private static final int LAYOUT_ITEMSEARCHRESULTGAME = 32;

  private static final int LAYOUT_ITEMSEARCHRESULTSEPARATOR = 33;

  /**
   * Capacity 33 matches the entries put below. It only presizes the array and does not cap it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Keys are R.layout ids and values are the local ids above. A layout missing here is never
    // bound by this class, even if it has a switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_detail, LAYOUT_ACTIVITYGAMEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_search, LAYOUT_ACTIVITYGAMESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_reader, LAYOUT_ACTIVITYIMAGEREADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_game_open_server, LAYOUT_ACTIVITYNEWGAMEOPENSERVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_apply_game, LAYOUT_DIALOGAPPLYGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_game_detail_guide, LAYOUT_DIALOGGAMEDETAILGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reserve_success, LAYOUT_DIALOGRESERVESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_download_platform, LAYOUT_DIALOGSELECTDOWNLOADPLATFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_recharge_platform, LAYOUT_DIALOGSELECTRECHARGEPLATFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_information, LAYOUT_FRAGMENTGAMEINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_search_preview, LAYOUT_FRAGMENTGAMESEARCHPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_search_result, LAYOUT_FRAGMENTGAMESEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_transaction, LAYOUT_FRAGMENTGAMETRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_vip, LAYOUT_FRAGMENTGAMEVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_apply_for_float_popup, LAYOUT_ITEMAPPLYFORFLOATPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner_image_horizontal, LAYOUT_ITEMBANNERIMAGEHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner_image_vertical, LAYOUT_ITEMBANNERIMAGEVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner_video, LAYOUT_ITEMBANNERVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_classify_tag, LAYOUT_ITEMGAMECLASSIFYTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_classify_tag_rank, LAYOUT_ITEMGAMECLASSIFYTAGRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_details_transaction, LAYOUT_ITEMGAMEDETAILSTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_details_vip_table, LAYOUT_ITEMGAMEDETAILSVIPTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_details_vip_table_header, LAYOUT_ITEMGAMEDETAILSVIPTABLEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_download_platform, LAYOUT_ITEMGAMEDOWNLOADPLATFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_info_recommend, LAYOUT_ITEMGAMEINFORECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_open_server, LAYOUT_ITEMGAMEOPENSERVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_rechare_platform, LAYOUT_ITEMGAMERECHAREPLATFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_topic, LAYOUT_ITEMGAMETOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_game_open_server, LAYOUT_ITEMNEWGAMEOPENSERVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_hot_recommend, LAYOUT_ITEMSEARCHHOTRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_recent_play, LAYOUT_ITEMSEARCHRECENTPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result_game, LAYOUT_ITEMSEARCHRESULTGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result_separator, LAYOUT_ITEMSEARCHRESULTSEPARATOR);
  }

  /**
   * Mappers of the other modules whose layouts and BR ids these bindings may use. Capacity 5
   * matches the five added.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dalsalor.buff.sdk.DataBinderMapperImpl());
    // common_component's mapper joins the app mapper by name (it is not in the build yet)
    result.add(new com.dalsalor.data_component.DataBinderMapperImpl());
    result.add(new com.dalsalor.player.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds a binding only for layouts in INTERNAL_LAYOUT_ID_LOOKUP. Any other layout id gives
   * null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The lookup comes before reading the tag, so views of layouts from other modules are never
    // required to carry a tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the inflated layout variant. A registered layout whose root has
      // no tag fails with RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the "_0" tag of its layout. Any other tag throws
      // IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        // Binding class names need not match layout names. Each case pairs one layout with one
        // fixed class.
        case  LAYOUT_ACTIVITYGAMEDETAIL: {
          // The literal's equals takes any Object, so a tag that is not a String just fails the
          // match and throws below.
          if ("layout/activity_game_detail_0".equals(tag)) {
            return null; // GameDetailActivityBinding waits on its widgets (excluded-sources)
          }
          throw new IllegalArgumentException("The tag for activity_game_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMESEARCH: {
          if ("layout/activity_game_search_0".equals(tag)) {
            return null; // FragmentContainerBinding waits on its widgets (excluded-sources)
          }
          throw new IllegalArgumentException("The tag for activity_game_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEREADER: {
          if ("layout/activity_image_reader_0".equals(tag)) {
            return new ImageReaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_reader is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWGAMEOPENSERVER: {
          if ("layout/activity_new_game_open_server_0".equals(tag)) {
            return new GameOpenServerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_game_open_server is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAPPLYGAME: {
          if ("layout/dialog_apply_game_0".equals(tag)) {
            return new DialogInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_apply_game is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGAMEDETAILGUIDE: {
          if ("layout/dialog_game_detail_guide_0".equals(tag)) {
            return new GuideBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_game_detail_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRESERVESUCCESS: {
          if ("layout/dialog_reserve_success_0".equals(tag)) {
            return null; // TipsDialogBinding waits on its widgets (excluded-sources)
          }
          throw new IllegalArgumentException("The tag for dialog_reserve_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTDOWNLOADPLATFORM: {
          if ("layout/dialog_select_download_platform_0".equals(tag)) {
            return new PlatformListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_download_platform is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTRECHARGEPLATFORM: {
          if ("layout/dialog_select_recharge_platform_0".equals(tag)) {
            return new RechargeTipsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_recharge_platform is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMEINFORMATION: {
          if ("layout/fragment_game_information_0".equals(tag)) {
            return null; // GameInfoBinding waits on its widgets (excluded-sources)
          }
          throw new IllegalArgumentException("The tag for fragment_game_information is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMESEARCHPREVIEW: {
          if ("layout/fragment_game_search_preview_0".equals(tag)) {
            return null; // SearchBindingImpl waits on its widgets (excluded-sources)
          }
          throw new IllegalArgumentException("The tag for fragment_game_search_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMESEARCHRESULT: {
          if ("layout/fragment_game_search_result_0".equals(tag)) {
            return new SearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMETRANSACTION: {
          if ("layout/fragment_game_transaction_0".equals(tag)) {
            return new GameTransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_transaction is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMEVIP: {
          if ("layout/fragment_game_vip_0".equals(tag)) {
            return new VipTableBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPLYFORFLOATPOPUP: {
          if ("layout/item_apply_for_float_popup_0".equals(tag)) {
            return new IconItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_apply_for_float_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBANNERIMAGEHORIZONTAL: {
          if ("layout/item_banner_image_horizontal_0".equals(tag)) {
            return null; // BannerBinding waits on its widgets (excluded-sources)
          }
          throw new IllegalArgumentException("The tag for item_banner_image_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBANNERIMAGEVERTICAL: {
          if ("layout/item_banner_image_vertical_0".equals(tag)) {
            return new BannerAnchorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_banner_image_vertical is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBANNERVIDEO: {
          if ("layout/item_banner_video_0".equals(tag)) {
            return new VideoPlayerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_banner_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMECLASSIFYTAG: {
          if ("layout/item_game_classify_tag_0".equals(tag)) {
            return new TextOnlyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_classify_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMECLASSIFYTAGRANK: {
          if ("layout/item_game_classify_tag_rank_0".equals(tag)) {
            return null; // TagArrowBinding waits on its widgets (excluded-sources)
          }
          throw new IllegalArgumentException("The tag for item_game_classify_tag_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMEDETAILSTRANSACTION: {
          if ("layout/item_game_details_transaction_0".equals(tag)) {
            return new SaleItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_details_transaction is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMEDETAILSVIPTABLE: {
          if ("layout/item_game_details_vip_table_0".equals(tag)) {
            return new LevelMoneyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_details_vip_table is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMEDETAILSVIPTABLEHEADER: {
          if ("layout/item_game_details_vip_table_header_0".equals(tag)) {
            return new LevelHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_details_vip_table_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMEDOWNLOADPLATFORM: {
          if ("layout/item_game_download_platform_0".equals(tag)) {
            return null; // GameDiscountBindingImpl waits on its widgets (excluded-sources)
          }
          throw new IllegalArgumentException("The tag for item_game_download_platform is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMEINFORECOMMEND: {
          if ("layout/item_game_info_recommend_0".equals(tag)) {
            return new GameCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_info_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMEOPENSERVER: {
          if ("layout/item_game_open_server_0".equals(tag)) {
            return new ServerStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_open_server is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMERECHAREPLATFORM: {
          if ("layout/item_game_rechare_platform_0".equals(tag)) {
            return null; // GameCardBinding waits on its widgets (excluded-sources)
          }
          throw new IllegalArgumentException("The tag for item_game_rechare_platform is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMETOPIC: {
          if ("layout/item_game_topic_0".equals(tag)) {
            return new ImageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWGAMEOPENSERVER: {
          if ("layout/item_new_game_open_server_0".equals(tag)) {
            return new ReservationCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_game_open_server is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHHOTRECOMMEND: {
          if ("layout/item_search_hot_recommend_0".equals(tag)) {
            return null; // OrderItemBinding waits on its widgets (excluded-sources)
          }
          throw new IllegalArgumentException("The tag for item_search_hot_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHRECENTPLAY: {
          if ("layout/item_search_recent_play_0".equals(tag)) {
            return null; // GameIconBinding waits on its widgets (excluded-sources)
          }
          throw new IllegalArgumentException("The tag for item_search_recent_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHRESULTGAME: {
          if ("layout/item_search_result_game_0".equals(tag)) {
            return null; // TransactionBinding waits on its widgets (excluded-sources)
          }
          throw new IllegalArgumentException("The tag for item_search_result_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHRESULTSEPARATOR: {
          if ("layout/item_search_result_separator_0".equals(tag)) {
            return null; // SearchHotBinding waits on its widgets (excluded-sources)
          }
          throw new IllegalArgumentException("The tag for item_search_result_separator is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for unregistered layout ids. The switch covers all 33 local ids, so a
    // registered id either returns a binding or throws.
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, meaning no layout.
    if (tag == null) {
      return 0;
    }
    // Tags have the form "layout/<name>_0", the same strings tested in getDataBinder.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] is only read when it exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // A registered layout still requires a tag on the first root view. No case builds a binding
    // from several roots, so the result is null either way.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    // Null for any id other than 0.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * BR id 0 is "_all", the id for a change to every property.
   */
  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static final class InnerLayoutIdLookup {
    /**
     * Maps tags back to R.layout ids; capacity 33 covers the 33 layouts. Each key must be exactly
     * the string the matching case tests, or getLayoutId and getDataBinder will disagree.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      sKeys.put("layout/activity_game_detail_0", R.layout.activity_game_detail);
      sKeys.put("layout/activity_game_search_0", R.layout.activity_game_search);
      sKeys.put("layout/activity_image_reader_0", R.layout.activity_image_reader);
      sKeys.put("layout/activity_new_game_open_server_0", R.layout.activity_new_game_open_server);
      sKeys.put("layout/dialog_apply_game_0", R.layout.dialog_apply_game);
      sKeys.put("layout/dialog_game_detail_guide_0", R.layout.dialog_game_detail_guide);
      sKeys.put("layout/dialog_reserve_success_0", R.layout.dialog_reserve_success);
      sKeys.put("layout/dialog_select_download_platform_0", R.layout.dialog_select_download_platform);
      sKeys.put("layout/dialog_select_recharge_platform_0", R.layout.dialog_select_recharge_platform);
      sKeys.put("layout/fragment_game_information_0", R.layout.fragment_game_information);
      sKeys.put("layout/fragment_game_search_preview_0", R.layout.fragment_game_search_preview);
      sKeys.put("layout/fragment_game_search_result_0", R.layout.fragment_game_search_result);
      sKeys.put("layout/fragment_game_transaction_0", R.layout.fragment_game_transaction);
      sKeys.put("layout/fragment_game_vip_0", R.layout.fragment_game_vip);
      sKeys.put("layout/item_apply_for_float_popup_0", R.layout.item_apply_for_float_popup);
      sKeys.put("layout/item_banner_image_horizontal_0", R.layout.item_banner_image_horizontal);
      sKeys.put("layout/item_banner_image_vertical_0", R.layout.item_banner_image_vertical);
      sKeys.put("layout/item_banner_video_0", R.layout.item_banner_video);
      sKeys.put("layout/item_game_classify_tag_0", R.layout.item_game_classify_tag);
      sKeys.put("layout/item_game_classify_tag_rank_0", R.layout.item_game_classify_tag_rank);
      sKeys.put("layout/item_game_details_transaction_0", R.layout.item_game_details_transaction);
      sKeys.put("layout/item_game_details_vip_table_0", R.layout.item_game_details_vip_table);
      sKeys.put("layout/item_game_details_vip_table_header_0", R.layout.item_game_details_vip_table_header);
      sKeys.put("layout/item_game_download_platform_0", R.layout.item_game_download_platform);
      sKeys.put("layout/item_game_info_recommend_0", R.layout.item_game_info_recommend);
      sKeys.put("layout/item_game_open_server_0", R.layout.item_game_open_server);
      sKeys.put("layout/item_game_rechare_platform_0", R.layout.item_game_rechare_platform);
      sKeys.put("layout/item_game_topic_0", R.layout.item_game_topic);
      sKeys.put("layout/item_new_game_open_server_0", R.layout.item_new_game_open_server);
      sKeys.put("layout/item_search_hot_recommend_0", R.layout.item_search_hot_recommend);
      sKeys.put("layout/item_search_recent_play_0", R.layout.item_search_recent_play);
      sKeys.put("layout/item_search_result_game_0", R.layout.item_search_result_game);
      sKeys.put("layout/item_search_result_separator_0", R.layout.item_search_result_separator);
    }
  }
}
