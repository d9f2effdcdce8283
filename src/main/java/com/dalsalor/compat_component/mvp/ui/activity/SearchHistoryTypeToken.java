/*
 * Gson type token for the List<String> search history stored in preferences.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import java.util.List;

public final class SearchHistoryTypeToken extends com.google.gson.reflect.TypeToken<List<String>> {
}
