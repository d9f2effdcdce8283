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

import app.binding2.QrCodeBinding;
import app.binding2.TabViewPagerBinding2;

/**
 * Maps user_component's layouts to their bindings in app/binding2, in the form of the other
 * modules' mappers: a constant, a layoutIds entry, a switch case with the tag string and an
 * InnerLayoutIdLookup entry a layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYPAYACCOUNTBIND = 1;
  private static final int LAYOUT_ACTIVITYUSERACTIVECENTER = 2;

  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.activity_pay_account_bind, LAYOUT_ACTIVITYPAYACCOUNTBIND);
    layoutIds.put(R.layout.activity_user_active_center, LAYOUT_ACTIVITYUSERACTIVECENTER);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dalsalor.data_component.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPAYACCOUNTBIND: {
          if ("layout/activity_pay_account_bind_0".equals(tag)) {
            return new QrCodeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_account_bind is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERACTIVECENTER: {
          if ("layout/activity_user_active_center_0".equals(tag)) {
            return new TabViewPagerBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_active_center is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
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
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_pay_account_bind_0", R.layout.activity_pay_account_bind);
      sKeys.put("layout/activity_user_active_center_0", R.layout.activity_user_active_center);
    }
  }
}
