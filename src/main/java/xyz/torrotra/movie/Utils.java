/*
 * Static helpers for screens: the app label, hex digests of a package's signing certificates, the
 * kind of connected network, and a sleep that keeps the thread's interrupt flag. These helpers
 * turn failures into plain values: an unknown package or digest algorithm gives an empty list, and
 * no connection gives 无网络.
 */
package xyz.torrotra.movie;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public final class Utils {

    /** The application's label. */
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /** Hex digests, in that algorithm (MD5, SHA1 or SHA256), of the package's signatures. */
    public static List<String> getSignatures(Context context, String packageName, String algorithm) {
        List<String> digests = new ArrayList<>();
        try {
            // GET_SIGNATURES fills the signatures array, and each entry is hashed in turn, so the
            // list keeps its order.
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            for (Signature signature : signatures) {
                StringBuilder hex = new StringBuilder();
                // A fresh MessageDigest is created per signature. An unknown algorithm name throws
                // on the first signature, before any digest is added.
                for (byte b : MessageDigest.getInstance(algorithm).digest(signature.toByteArray())) {
                    // Adding 0x100 to the unsigned byte always gives three hex digits, and
                    // dropping the first leaves two with any leading zero kept. For example, 0x0A
                    // becomes 0x10A, then "10a", then "0a".
                    hex.append(Integer.toHexString(0x100 + (b & 0xFF)).substring(1));
                }
                digests.add(hex.toString());
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return digests;
    }

    /** WIFI, 移动网络, or 无网络 when no network is connected. */
    @SuppressWarnings("deprecation")
    public static String getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as no network rather than throwing.
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            return "无网络";
        }
        // Only TYPE_WIFI reads as WIFI; every other connected type is reported as 移动网络.
        return network.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "移动网络";
    }

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Catching the interrupt cleared the thread's flag, so this sets it again for callers
            // to see. The sleep simply ends early.
            Thread.currentThread().interrupt();
        }
    }
}
