package app.contract;

import java.util.HashMap;

import com.jess.arms.mvp.IModel;
import oa.l_2;

/**
 * Every request here takes a raw HashMap, so keys and values are not type-checked.
 */
public interface AuxiliaryApi extends IModel {
    l_2 queryAuxiliaryInfo(HashMap requestMap);

    l_2 queryAuxiliaryList(HashMap requestMap);

    l_2 submitAuxiliary(HashMap requestMap);
}
