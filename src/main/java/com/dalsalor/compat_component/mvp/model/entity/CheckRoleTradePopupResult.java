package com.dalsalor.compat_component.mvp.model.entity;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class CheckRoleTradePopupResult extends BaseResult {
}
