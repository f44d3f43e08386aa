// Stands in for com.alipay.sdk.app.PayTask (Alipay SDK; a billing service, so a plain stand-in that answers
// unpaid): no Alipay is reachable here, so every payment ends as failed (resultStatus 4000) and nothing is paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "Alipay is not available");
        return result;
    }
}
