/*
 * Gates the activity's onRequestPermissions action behind five runtime permissions: camera, phone
 * state, fine location, and external storage read and write.
 * onRequestPermissionsWithPermissionCheck runs the action at once when all five are held;
 * otherwise it shows the activity's rationale or asks the system directly. The activity must pass
 * its permission result to onRequestPermissionsResult, which runs the action or reports
 * never-ask-again or denial. Request code 1 links each request to its result.
 */
package com.zj.yhb.me.activity;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class VerificationCodeActivityPermissionsDispatcher {
    private static final String[] PERMISSION_ONREQUESTPERMISSIONS = new String[]{"android.permission.CAMERA", "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * The literal 1 is also used where requests are sent and where results are matched, so all
     * those places must change together with this value.
     */
    private static final int REQUEST_ONREQUESTPERMISSIONS = 1;

    private static final class VerificationCodeActivityOnRequestPermissionsPermissionRequest implements PermissionRequest {
        /**
         * Held weakly so that a rationale left pending does not keep a finished activity alive; if
         * the activity has been collected, proceed and cancel do nothing.
         */
        private final WeakReference<VerificationCodeActivity> weakTarget;

        private VerificationCodeActivityOnRequestPermissionsPermissionRequest(VerificationCodeActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        public void proceed() {
            VerificationCodeActivity target = this.weakTarget.get();
            if (target != null) {
                ActivityCompat.requestPermissions(target, VerificationCodeActivityPermissionsDispatcher.PERMISSION_ONREQUESTPERMISSIONS, 1);
            }
        }

        public void cancel() {
            VerificationCodeActivity target = this.weakTarget.get();
            if (target != null) {
                target.OnPermissionDenied();
            }
        }
    }

    private VerificationCodeActivityPermissionsDispatcher() {
    }

    static void onRequestPermissionsWithPermissionCheck(VerificationCodeActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONREQUESTPERMISSIONS)) {
            target.onRequestPermissions();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONREQUESTPERMISSIONS)) {
            target.showRationaleForPermission(new VerificationCodeActivityOnRequestPermissionsPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_ONREQUESTPERMISSIONS, 1);
        }
    }

    static void onRequestPermissionsResult(VerificationCodeActivity target, int requestCode, int[] grantResults) {
        // Results for any other request code are ignored.
        if (requestCode == 1) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.onRequestPermissions();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONREQUESTPERMISSIONS)) {
                target.OnNeverAskAgain();
            } else {
                target.OnPermissionDenied();
            }
        }
    }
}
