package com.dalsalor.buff.mvp.model.entity;

/**
 * Adds no fields. Only what BaseResult holds is read from this response.
 */
public class PayPropGoodsOrderResult extends BaseResult {
}
