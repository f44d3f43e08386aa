/*
 * Reads one recognition event's JSON into an error code, a result type and the recognized texts,
 * which the getters and type checks then report. parseJson is the only place these fields are set;
 * any key it does not find keeps its default.
 */
package com.calrezo.baselibrary.voice.recognization;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One recognition event's result, read from the JSON the engine sends with it.
 */
public class RecogResult {

    private String resultType;
    private String[] resultsRecognition;
    private int error;

    /** Reads the event's JSON; text that is no JSON gives an empty result without error. */
    public static RecogResult parseJson(String jsonStr) {
        RecogResult result = new RecogResult();
        try {
            JSONObject json = new JSONObject(jsonStr);
            // A missing "error" key counts as 0, so hasError is false then.
            result.error = json.optInt("error", 0);
            result.resultType = json.optString("result_type");
            JSONArray results = json.optJSONArray("results_recognition");
            // Without a "results_recognition" array, getResultsRecognition returns null rather
            // than an empty array.
            if (results != null) {
                result.resultsRecognition = new String[results.length()];
                for (int i = 0; i < results.length(); i++) {
                    result.resultsRecognition[i] = results.optString(i);
                }
            }
        } catch (JSONException e) {
            // no result
        }
        return result;
    }

    public String[] getResultsRecognition() {
        return resultsRecognition;
    }

    public boolean hasError() {
        return error != 0;
    }

    public int getError() {
        return error;
    }

    public boolean isFinalResult() {
        // Calling equals on the constant keeps this false, not throwing, when resultType stayed
        // null after unreadable JSON.
        return "final_result".equals(resultType);
    }

    public boolean isPartialResult() {
        return "partial_result".equals(resultType);
    }

    public boolean isNluResult() {
        return "nlu_result".equals(resultType);
    }
}
