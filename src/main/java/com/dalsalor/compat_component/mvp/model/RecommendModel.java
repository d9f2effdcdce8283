/*
 * Has no requests; the protected constructor passes a null repository manager.
 */
package com.dalsalor.compat_component.mvp.model;

import com.jess.arms.mvp.BaseModel;

public class RecommendModel extends BaseModel {

    protected RecommendModel() {
        super(null);
    }
}
