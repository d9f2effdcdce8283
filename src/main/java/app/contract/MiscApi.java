package app.contract;

import java.util.HashMap;

import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;

/**
 * Every request here takes a raw HashMap, so keys and values are not type-checked.
 */
public interface MiscApi extends IModel {
    Observable fetchMiscDetail(HashMap requestMap);

    Observable fetchMiscList(HashMap requestMap);

    Observable submitMiscForm(HashMap requestMap);

    Observable deleteMiscItem(HashMap requestMap);
}
