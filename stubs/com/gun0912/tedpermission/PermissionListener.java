/*
 * Stand-in for TedPermission 2.x (gun0912/TedPermission), which no registry here serves: the
 * listener that TedPermission answers.
 */
package com.gun0912.tedpermission;

import java.util.ArrayList;

public interface PermissionListener {

    void onPermissionGranted();

    void onPermissionDenied(ArrayList<String> deniedPermissions);
}
