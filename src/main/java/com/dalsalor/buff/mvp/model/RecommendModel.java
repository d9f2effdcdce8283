/*
 * Declares no requests of its own. Its protected constructor hands the base class null in place of
 * a repository manager.
 */
package com.dalsalor.buff.mvp.model;

import com.dalsalor.buff.mvp.contract.RecommendModelContract;
import com.jess.arms.mvp.BaseModel;

public class RecommendModel extends BaseModel implements RecommendModelContract {


    protected RecommendModel() {
        super(null);
    }

}
