/*
 * Stand-in for TedPermission 2.x (gun0912/TedPermission), which no registry here serves. Only the
 * builder calls the app makes: check() asks the platform about each permission given and answers
 * onPermissionGranted when all are granted, else onPermissionDenied with the denied ones. It shows
 * no rationale or denied dialog; granting is the user's (or the host's) part.
 */
package com.gun0912.tedpermission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class TedPermission {

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {

        private final Context mContext;
        private PermissionListener mListener;
        private String[] mPermissions = new String[0];

        private Builder(Context context) {
            mContext = context;
        }

        public Builder setPermissionListener(PermissionListener listener) {
            mListener = listener;
            return this;
        }

        public Builder setPermissions(String... permissions) {
            mPermissions = permissions;
            return this;
        }

        /** Accepted for the real API; no dialog is shown. */
        public Builder setRationaleTitle(CharSequence title) {
            return this;
        }

        /** Accepted for the real API; no dialog is shown. */
        public Builder setRationaleMessage(CharSequence message) {
            return this;
        }

        /** Accepted for the real API; no dialog is shown. */
        public Builder setDeniedMessage(CharSequence message) {
            return this;
        }

        public void check() {
            ArrayList<String> denied = new ArrayList<>();
            for (String permission : mPermissions) {
                if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
            if (denied.isEmpty()) {
                mListener.onPermissionGranted();
            } else {
                mListener.onPermissionDenied(denied);
            }
        }
    }
}
