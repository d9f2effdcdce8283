/*
 * Orders game list entries by their letter string. Equal letters compare as 0, and ordinary
 * letters fall back to String.compareTo.
 */
package com.dalsalor.compat_component.app.utils;

import com.dalsalor.compat_component.mvp.model.entity.SelectGameListResult;

import java.util.Comparator;

public final class LetterComparator implements Comparator {
    // "@" sorts before every other letter, "#" after every other letter
    @Override
    public final int compare(Object left, Object right) {
        SelectGameListResult.DataListBean leftItem = (SelectGameListResult.DataListBean) left;
        SelectGameListResult.DataListBean rightItem = (SelectGameListResult.DataListBean) right;
        if (leftItem.getLetter().equals(rightItem.getLetter())) {
            return 0;
        }
        // Checked in this order so an "@" and "#" pair stays consistent from both sides: left "@"
        // or right "#" returns -1 here, and the reversed pair reaches the 1 branch.
        if (leftItem.getLetter().equals("@") || rightItem.getLetter().equals("#")) {
            return -1;
        }
        if (leftItem.getLetter().equals("#") || rightItem.getLetter().equals("@")) {
            return 1;
        }
        return leftItem.getLetter().compareTo(rightItem.getLetter());
    }
}
