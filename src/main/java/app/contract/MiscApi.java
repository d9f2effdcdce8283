package app.contract;

import java.util.HashMap;

import com.jess.arms.mvp.IModel;
import oa.l_2;

/**
 * Every request here takes a raw HashMap, so keys and values are not type-checked.
 */
public interface MiscApi extends IModel {
    l_2 fetchMiscDetail(HashMap requestMap);

    l_2 fetchMiscList(HashMap requestMap);

    l_2 submitMiscForm(HashMap requestMap);

    l_2 deleteMiscItem(HashMap requestMap);
}
