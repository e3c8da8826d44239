// Stand-in for kayvannj PermissionUtils (not served on Maven Central): asks for runtime permissions
// through the activity and runs the granted action once all of them are held.
package com.github.kayvannj.permission_utils;

import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class PermissionUtil {
    private PermissionUtil() {
    }

    public static PermissionObject with(AppCompatActivity activity) {
        return new PermissionObject(activity);
    }

    public static final class PermissionObject {
        private final AppCompatActivity activity;

        PermissionObject(AppCompatActivity activity) {
            this.activity = activity;
        }

        public PermissionRequestObject request(String... permissions) {
            return new PermissionRequestObject(activity, permissions);
        }
    }

    public static final class PermissionRequestObject {
        private final AppCompatActivity activity;
        private final String[] permissions;
        private Func grantedFunc;
        private int requestCode;

        PermissionRequestObject(AppCompatActivity activity, String[] permissions) {
            this.activity = activity;
            this.permissions = permissions;
        }

        public PermissionRequestObject onAllGranted(Func func) {
            grantedFunc = func;
            return this;
        }

        /** Runs the granted action at once when every permission is held, else asks the user. */
        public PermissionRequestObject ask(int requestCode) {
            this.requestCode = requestCode;
            boolean allHeld = true;
            for (String permission : permissions) {
                allHeld &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
            }
            if (allHeld) {
                if (grantedFunc != null) grantedFunc.call();
            } else {
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
            }
            return this;
        }

        /** The activity passes its answer here; the granted action runs when all were granted. */
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != this.requestCode || grantResults.length == 0) return;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) return;
            }
            if (grantedFunc != null) grantedFunc.call();
        }
    }
}
