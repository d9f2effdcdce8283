/*
 * Turns a home module layout id plus its inflated root view into its binding in two steps:
 * layoutIds maps the R.layout id to a local constant, and the switch on that constant checks the
 * root's tag and builds the binding. getLayoutId goes the other way, from tag to layout id,
 * through InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. Layouts outside the
 * table give null or 0, and collectDependencies lists two more mappers for the rest.
 */
package com.dalsalor.home_component;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import databinding.FragmentClassifyBinding;
import databinding.FragmentClassifyTestOpenBinding;
import databinding.FragmentHomeGameBinding;
import databinding.FragmentRevenueCenterBinding;
import fragmentbinding.FragmentHomeRankBinding;
import homebinding.ItemClassifySortGameInfoLayoutBinding;
import homeguide.HomeGuideBinding;
import v5.FragmentClassifyDetailsBinding;
import v5.FragmentClassifyTagsBinding;
import v5.FragmentHomeBinding;
import v5.FragmentHomeWebBinding;
import v5.ItemClassifyReserveLayoutBinding;


/**
 * Maps home_component's layouts to their bindings, in the form of the other
 * modules' mappers: a constant, a layoutIds entry, a switch case with the tag string and an
 * InnerLayoutIdLookup entry a layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The constants start at 1 because SparseIntArray.get returns 0 for a missing key, which
   * getDataBinder takes to mean the layout is not one of these.
   */
  private static final int LAYOUT_FRAGMENTCLASSIFY = 1;
  private static final int LAYOUT_FRAGMENTHOME = 2;
  private static final int LAYOUT_FRAGMENTREVENUECENTER = 3;
  private static final int LAYOUT_DIALOGBUFF3HOMEGUIDE = 4;
  private static final int LAYOUT_FRAGMENTCLASSIFYTAGS = 5;
  private static final int LAYOUT_FRAGMENTCLASSIFYTESTOPEN = 6;
  private static final int LAYOUT_FRAGMENTHOMEWEB = 7;
  private static final int LAYOUT_ITEMCLASSIFYSORTGAMEINFOLAYOUT = 8;
  private static final int LAYOUT_ITEMCLASSIFYRESERVELAYOUT = 9;
  private static final int LAYOUT_FRAGMENTCLASSIFYDETAILS = 10;
  private static final int LAYOUT_FRAGMENTHOMERANK = 11;
  private static final int LAYOUT_FRAGMENTHOMEGAME = 12;

  /**
   * Static and filled once when the class loads, before any lookup can run.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(11);

  static {
    // Twelve layouts, each with its own constant; a layout id not put here never reaches the
    // switch.
    layoutIds.put(R.layout.fragment_classify, LAYOUT_FRAGMENTCLASSIFY);
    layoutIds.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    layoutIds.put(R.layout.fragment_revenue_center, LAYOUT_FRAGMENTREVENUECENTER);
    layoutIds.put(R.layout.dialog_buff_3_home_guide, LAYOUT_DIALOGBUFF3HOMEGUIDE);
    layoutIds.put(R.layout.fragment_classify_tags, LAYOUT_FRAGMENTCLASSIFYTAGS);
    layoutIds.put(R.layout.fragment_classify_test_open, LAYOUT_FRAGMENTCLASSIFYTESTOPEN);
    layoutIds.put(R.layout.fragment_home_web, LAYOUT_FRAGMENTHOMEWEB);
    layoutIds.put(R.layout.item_classify_sort_game_info_layout, LAYOUT_ITEMCLASSIFYSORTGAMEINFOLAYOUT);
    layoutIds.put(R.layout.item_classify_reserve_layout, LAYOUT_ITEMCLASSIFYRESERVELAYOUT);
    layoutIds.put(R.layout.fragment_classify_details, LAYOUT_FRAGMENTCLASSIFYDETAILS);
    layoutIds.put(R.layout.fragment_home_rank, LAYOUT_FRAGMENTHOMERANK);
    layoutIds.put(R.layout.fragment_home_game, LAYOUT_FRAGMENTHOMEGAME);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The base adapters mapper and data_component's mapper, listed so the data binding runtime can
    // ask them for layouts this one does not map.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dalsalor.data_component.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // E.g. R.layout.fragment_home gives 2, while an unrelated layout id gives 0 and falls through
    // to null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // A mapped layout whose root has no tag throws before any case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Every case follows one rule: the tag must equal "layout/<layout name>_0", otherwise
        // IllegalArgumentException reports the tag it received; the case order does not follow the
        // constant values, which a switch allows.
        case  LAYOUT_DIALOGBUFF3HOMEGUIDE: {
          if ("layout/dialog_buff_3_home_guide_0".equals(tag)) {
            // The dialog_buff_3_home_guide layout binds to HomeGuideBinding, whose name differs
            // from the layout's.
            return new HomeGuideBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_buff_3_home_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSIFYTAGS: {
          if ("layout/fragment_classify_tags_0".equals(tag)) {
            return new FragmentClassifyTagsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_classify_tags is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSIFYTESTOPEN: {
          if ("layout/fragment_classify_test_open_0".equals(tag)) {
            return new FragmentClassifyTestOpenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_classify_test_open is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEWEB: {
          if ("layout/fragment_home_web_0".equals(tag)) {
            return new FragmentHomeWebBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLASSIFYSORTGAMEINFOLAYOUT: {
          if ("layout/item_classify_sort_game_info_layout_0".equals(tag)) {
            return new ItemClassifySortGameInfoLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_classify_sort_game_info_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLASSIFYRESERVELAYOUT: {
          if ("layout/item_classify_reserve_layout_0".equals(tag)) {
            return new ItemClassifyReserveLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_classify_reserve_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSIFYDETAILS: {
          if ("layout/fragment_classify_details_0".equals(tag)) {
            return new FragmentClassifyDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_classify_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEGAME: {
          if ("layout/fragment_home_game_0".equals(tag)) {
            return new FragmentHomeGameBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_game is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMERANK: {
          if ("layout/fragment_home_rank_0".equals(tag)) {
            return new FragmentHomeRankBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSIFY: {
          if ("layout/fragment_classify_0".equals(tag)) {
            return new FragmentClassifyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_classify is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        // Last case; a layout id put in layoutIds without a case here would leave the switch and
        // return null.
        case  LAYOUT_FRAGMENTREVENUECENTER: {
          if ("layout/fragment_revenue_center_0".equals(tag)) {
            return new FragmentRevenueCenterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_revenue_center is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unmapped layout ids; each mapped one either returns a binding or throws above.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array has no root to inspect.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked: for a mapped layout a missing tag still throws, but
      // none of these layouts get a multi-root binding, so the result is null either way.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag maps to 0 before the HashMap lookup.
    if (tag == null) {
      return 0;
    }
    // A tag not in the map gives null, returned as 0, the same value used for an unknown layout.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Only BR id 0 has a name; SparseArray.get returns null for any other id.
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
     * Keys are the exact tags the switch accepts, so getLayoutId and getDataBinder agree:
     * "layout/fragment_home_0" gives R.layout.fragment_home, which layoutIds maps to 2, whose case
     * accepts that same tag.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/fragment_classify_0", R.layout.fragment_classify);
      sKeys.put("layout/fragment_home_game_0", R.layout.fragment_home_game);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_revenue_center_0", R.layout.fragment_revenue_center);
      sKeys.put("layout/dialog_buff_3_home_guide_0", R.layout.dialog_buff_3_home_guide);
      sKeys.put("layout/fragment_classify_tags_0", R.layout.fragment_classify_tags);
      sKeys.put("layout/fragment_classify_test_open_0", R.layout.fragment_classify_test_open);
      sKeys.put("layout/fragment_home_web_0", R.layout.fragment_home_web);
      sKeys.put("layout/item_classify_sort_game_info_layout_0", R.layout.item_classify_sort_game_info_layout);
      sKeys.put("layout/item_classify_reserve_layout_0", R.layout.item_classify_reserve_layout);
      sKeys.put("layout/fragment_classify_details_0", R.layout.fragment_classify_details);
      // Twelve tags, one for each entry in layoutIds; a tag added here without a layoutIds entry
      // and a case would map to a layout for which getDataBinder returns null.
      sKeys.put("layout/fragment_home_rank_0", R.layout.fragment_home_rank);
    }
  }
}
