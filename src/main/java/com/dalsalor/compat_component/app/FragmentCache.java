package com.dalsalor.compat_component.app;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The main screen's tab fragments, made once each through their ARouter routes: index 0 home,
 * 1 Me (the my-game tab of the older version), 2 revenue centre, 3 classify. Each MainActivity
 * holds its own cache, so a second or recreated MainActivity gets fragments of its own.
 */
public class FragmentCache {
    private static final String[] TAB_ROUTES = {"/main/home", "/user/fragment", "/main/revenue_center", "/main/classify"};

    private static FragmentCache instance;

    private final Map<Integer, Fragment> fragments = new LinkedHashMap<>();

    /** The cache of the latest MainActivity. */
    public static synchronized FragmentCache getInstance() {
        if (instance == null) {
            instance = new FragmentCache();
        }
        return instance;
    }

    /** A new cache for a new MainActivity; getInstance() answers it from now on. */
    public static synchronized FragmentCache create() {
        instance = new FragmentCache();
        return instance;
    }

    public synchronized Fragment get(int index) {
        Fragment fragment = fragments.get(index);
        if (fragment == null) {
            fragment = (Fragment) ARouter.getInstance().build(TAB_ROUTES[index]).navigation();
            fragments.put(index, fragment);
        }
        return fragment;
    }

    public synchronized Map<Integer, Fragment> getAll() {
        return fragments;
    }

    public synchronized void clear() {
        fragments.clear();
    }
}
