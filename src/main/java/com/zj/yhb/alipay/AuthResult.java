/*
 * Parses the map that AuthTask.authV2 returns. resultStatus is copied as is, and the result string
 * is split on & into key=value pairs, of which only result_code and auth_code are kept. The class
 * is Serializable so it can be sent as an intent extra.
 */
package com.zj.yhb.alipay;

import java.io.Serializable;
import java.util.Map;

/**
 * 支付宝授权结果 (AuthTask.authV2's map). result is "k=v&k=v"; result_code and auth_code are
 * taken from it, without surrounding quotes when removeBrackets is set.
 */
public class AuthResult implements Serializable {

    private String resultStatus;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map, or a map with no result entry, leaves the remaining fields null.
        if (rawResult == null) return;
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) return;
        for (String item : result.split("&")) {
            // Only the first = splits an item, so a value may itself contain =. Items with no =
            // are skipped, and a later duplicate key overwrites an earlier one.
            int i = item.indexOf('=');
            if (i < 0) continue;
            String value = item.substring(i + 1);
            // Example: with removeBrackets set, "\"200\"" becomes "200"; a lone quote is left as
            // it is, since the length must exceed 1.
            if (removeBrackets && value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            String key = item.substring(0, i);
            if (key.equals("result_code")) {
                resultCode = value;
            } else if (key.equals("auth_code")) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
