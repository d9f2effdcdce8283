package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * Five untyped queries; subscribers cast each emitted item themselves.
 */
public interface RecordModel extends IModel {
    Observable queryRecords(HashMap queryMap);

    Observable queryRecordCount(HashMap queryMap);

    Observable queryStatistics(HashMap queryMap);

    Observable queryRanking(HashMap queryMap);

    Observable queryRecordHistory(HashMap queryMap);
}
