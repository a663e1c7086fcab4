package com.solvanix.baoxia.entity;

import java.util.Map;

public class BaoxiaPayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public BaoxiaPayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
