/*
 * Reuses the compat_component SdkLoginActivity here and adds no behaviour.
 */
package com.dalsalor.buff.mvp.ui.activity

class SdkLoginActivity : com.dalsalor.compat_component.mvp.ui.activity.SdkLoginActivity()
