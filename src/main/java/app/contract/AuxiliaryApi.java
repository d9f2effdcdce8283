package app.contract;

import java.util.HashMap;

import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;

/**
 * Every request here takes a raw HashMap, so keys and values are not type-checked.
 */
public interface AuxiliaryApi extends IModel {
    Observable queryAuxiliaryInfo(HashMap requestMap);

    Observable queryAuxiliaryList(HashMap requestMap);

    Observable submitAuxiliary(HashMap requestMap);
}
