package com.dalsalor.compat_component.mvp.ui.activity;

import java.util.List;

/**
 * Subclassed so loadSearchHistory keeps the List<String> type argument at runtime.
 */
public final class SearchHistoryTypeToken extends b9.a_2<List<String>> {
}
