package com.calrezo.smarthome.modle;

import java.util.Map;

/**
 * What Alipay's payV2 hands back: the result status ("9000" paid, "6001" cancelled ...) and the
 * signed result.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
