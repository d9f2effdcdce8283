/*
 * Declares a Dialog subclass with a protected no-argument constructor and no members.
 */
package com.dalsalor.compat_component.mvp.ui.dialog

import android.app.Dialog

class ExcludeGameDialog protected constructor() : Dialog(null)
