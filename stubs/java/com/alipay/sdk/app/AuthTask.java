// Stand-in for the Alipay SDK's AuthTask, a sign-in service: authV2 answers resultStatus 9000 with the auth
// code named by the system property alipay.authCode, else resultStatus 4000 with an empty result.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        String code = System.getProperty("alipay.authCode");
        Map<String, String> map = new HashMap<>();
        if (code == null || code.isEmpty()) {
            map.put("resultStatus", "4000");
            map.put("result", "");
            map.put("memo", "alipay.authCode is not set");
        } else {
            map.put("resultStatus", "9000");
            map.put("result", "success=true&result_code=200&auth_code=" + code);
            map.put("memo", "");
        }
        return map;
    }
}
