/*
 * Resolves the gift module's layouts to their binding classes by layout id, checking each root
 * view's tag first, and maps those tags back to layout ids. Layouts it does not know yield null or
 * 0, and collectDependencies names the two other mappers that cover the rest.
 */
package com.dalsalor.gift_component;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import databinding.ActivityGameGiftBinding;
import databinding.ActivityMyGiftBinding;
import giftbinding.DialogGiftReceiveSuccessBinding;

/**
 * Layout registry of gift_component: activity_my_gift, dialog_gift_receive_success,
 * activity_game_gift.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The base adapters mapper and common_component's mapper, listed so the data binding runtime
    // can ask them as well.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dalsalor.common_component.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Each branch accepts only its own tag "layout/<name>_0" on the root; a view with another tag
    // or none throws IllegalArgumentException instead of getting a binding.
    if (layoutId == R.layout.activity_my_gift) {
      if ("layout/activity_my_gift_0".equals(view.getTag())) {
        return new ActivityMyGiftBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_my_gift is invalid. Received: " + view.getTag());
    }
    if (layoutId == R.layout.dialog_gift_receive_success) {
      if ("layout/dialog_gift_receive_success_0".equals(view.getTag())) {
        return new DialogGiftReceiveSuccessBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for dialog_gift_receive_success is invalid. Received: " + view.getTag());
    }
    if (layoutId == R.layout.activity_game_gift) {
      if ("layout/activity_game_gift_0".equals(view.getTag())) {
        return new ActivityGameGiftBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_game_gift is invalid. Received: " + view.getTag());
    }
    // Null means this mapper has no binding for the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No multi-root layouts are handled here, so this is always null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/dialog_gift_receive_success_0".equals(tag)) {
      return R.layout.dialog_gift_receive_success;
    }
    if ("layout/activity_game_gift_0".equals(tag)) {
      return R.layout.activity_game_gift;
    }
    // A tag that is not one of the three gives 0.
    return "layout/activity_my_gift_0".equals(tag) ? R.layout.activity_my_gift : 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    return null;
  }
}
