/*
 * Empty type with no members, used as the target type of its ViewBinding.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

class SelectRoleGameAdapter$ViewHolder {
}
