package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * Single request; returns Observable with no type argument, so unchecked.
 */
public interface ModifyPayPswContractModel extends IModel {

    Observable validatePayPsw(HashMap map);

}
