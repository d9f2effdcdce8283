/*
 * Message list, detail and read-marking requests, each taking a query map and returning an untyped
 * observable.
 */
package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import io.reactivex.Observable;

public interface MessageModel extends IModel {
    Observable queryMessages(HashMap queryMap);

    Observable queryMessageDetail(HashMap queryMap);

    Observable readMessage(HashMap queryMap);
}
