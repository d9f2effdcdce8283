package com.dalsalor.compat_component.app.utils;

import com.dalsalor.compat_component.mvp.model.entity.SelectGameListResult;

import java.util.Comparator;

/**
 * Orders DataListBean items by letter. Both arguments must be that type, or the cast throws.
 */
public final class LetterComparator implements Comparator {
    // "@" sorts before every other letter, "#" after every other letter
    @Override
    public final int compare(Object obj, Object obj2) {
        SelectGameListResult.DataListBean dataListBean = (SelectGameListResult.DataListBean) obj;
        SelectGameListResult.DataListBean dataListBean2 = (SelectGameListResult.DataListBean) obj2;
        // These checks are needed because plain compareTo would put "#" first: its character code
        // is below "@" and below every letter.
        if (dataListBean.getLetter().equals(dataListBean2.getLetter())) {
            return 0;
        }
        if (dataListBean.getLetter().equals("@") || dataListBean2.getLetter().equals("#")) {
            return -1;
        }
        if (dataListBean.getLetter().equals("#") || dataListBean2.getLetter().equals("@")) {
            return 1;
        }
        return dataListBean.getLetter().compareTo(dataListBean2.getLetter());
    }
}
