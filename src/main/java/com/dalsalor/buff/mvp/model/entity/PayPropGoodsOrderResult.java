/*
 * Adds no fields or methods, so it carries only what BaseResult defines.
 */
package com.dalsalor.buff.mvp.model.entity;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;

public class PayPropGoodsOrderResult extends BaseResult {
}
