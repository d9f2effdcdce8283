package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import io.reactivex.Observable;

public interface ClassifyWholeContractModel extends IModel {

    /**
     * Returns Observable with no type argument, so the result type is unchecked.
     */
    Observable getClassifyTagList(HashMap map);

}
