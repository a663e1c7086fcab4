/*
 * Wraps a raw string map into two typed fields, resultStatus and result, which the constructor
 * reads once.
 */
package com.solvanix.baoxia.entity;

import java.util.Map;

public class BaoxiaPayResult {

    private String resultStatus;
    private String result;

    public BaoxiaPayResult(Map<String, String> rawResult) {
        // A null map leaves both fields null; a map missing one key gives null for that field
        // alone.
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
