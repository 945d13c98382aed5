package com.demod.e4aquanxian;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the permission library of the same name, which no registry serves:
 * it asks for the common runtime permissions that are not granted yet.
 */
public final class XMData {
    private static final String[] COMMON = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
    };

    public static void 一键申请常用权限(Activity activity) {
        List<String> missing = new ArrayList<>();
        for (String permission : COMMON) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            activity.requestPermissions(missing.toArray(new String[0]), 2);
        }
    }
}
