/*
 * Declares no members, and its protected constructor passes null to the superclass.
 */
package com.dalsalor.buff.mvp.model;

import com.dalsalor.buff.mvp.contract.SortContract;
import com.jess.arms.mvp.BaseModel;

public class SortModel extends BaseModel implements SortContract {

    protected SortModel() {
        super(null);
    }
}
