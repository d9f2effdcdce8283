package com.dalsalor.compat_component.mvp.model.entity;

import java.util.Map;

/**
 * An answer of the game centre's API, in the fields its screens read.
 */
public class PayResult extends BaseResult {

    private String resultStatus;

    public PayResult() {
    }

    /**
     * Reads the map PayTask.payV2 returns; its "resultStatus" is the payment's status code.
     */
    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(String resultStatus) {
        this.resultStatus = resultStatus;
    }
}
