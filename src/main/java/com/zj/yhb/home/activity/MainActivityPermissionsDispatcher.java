/*
 * Runs MainActivity's onRequestPermissions only after five runtime permissions are granted:
 * camera, phone state, fine location, and storage read and write. The activity calls
 * onRequestPermissionsWithPermissionCheck to start. If any permission is missing, either the
 * system dialog is raised under request code 0, or the activity first shows a rationale and
 * receives a PermissionRequest it can proceed with or cancel. The activity must forward its own
 * permission result callback to onRequestPermissionsResult, which picks onRequestPermissions,
 * OnNeverAskAgain or OnPermissionDenied.
 */
package com.zj.yhb.home.activity;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MainActivityPermissionsDispatcher {
  /**
   * Tags the system dialog; onRequestPermissionsResult acts only on results carrying this value,
   * 0.
   */
  private static final int REQUEST_ONREQUESTPERMISSIONS = 0;

  private static final String[] PERMISSION_ONREQUESTPERMISSIONS = new String[] {"android.permission.CAMERA", "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private MainActivityPermissionsDispatcher() {
  }

  static void onRequestPermissionsWithPermissionCheck(MainActivity target) {
    // Passes only if every listed permission is held; one missing permission means the whole array
    // is requested again.
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONREQUESTPERMISSIONS)) {
      target.onRequestPermissions();
    } else {
      // When the platform says a rationale should be shown, the activity explains before any
      // dialog appears.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONREQUESTPERMISSIONS)) {
        target.showRationaleForPermission(new MainActivityOnRequestPermissionsPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_ONREQUESTPERMISSIONS, REQUEST_ONREQUESTPERMISSIONS);
      }
    }
  }

  /**
   * Must receive the grantResults from the activity's own callback; other request codes fall to
   * default and are ignored.
   */
  static void onRequestPermissionsResult(MainActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_ONREQUESTPERMISSIONS:
      // The check passes only when every entry in grantResults is granted.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.onRequestPermissions();
      } else {
        // A denial with no rationale due is treated as "never ask again"; otherwise it is a plain
        // denial.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONREQUESTPERMISSIONS)) {
          target.OnNeverAskAgain();
        } else {
          target.OnPermissionDenied();
        }
      }
      break;
      default:
      break;
    }
  }

  /**
   * Holds the activity weakly so a pending rationale does not keep a finished activity alive; both
   * actions do nothing once it has been collected.
   */
  private static final class MainActivityOnRequestPermissionsPermissionRequest implements PermissionRequest {
    private final WeakReference<MainActivity> weakTarget;

    private MainActivityOnRequestPermissionsPermissionRequest(MainActivity target) {
      this.weakTarget = new WeakReference<MainActivity>(target);
    }

    @Override
    public void proceed() {
      MainActivity target = weakTarget.get();
      if (target == null) return;
      // Reuses the same request code so the answer lands in the REQUEST_ONREQUESTPERMISSIONS case
      // above.
      ActivityCompat.requestPermissions(target, PERMISSION_ONREQUESTPERMISSIONS, REQUEST_ONREQUESTPERMISSIONS);
    }

    @Override
    public void cancel() {
      MainActivity target = weakTarget.get();
      if (target == null) return;
      target.OnPermissionDenied();
    }
  }
}
