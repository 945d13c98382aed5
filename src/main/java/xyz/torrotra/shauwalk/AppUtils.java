/*
 * Static helpers read and write files, falling back to an empty string on IOException, and also
 * compute package signature digests, convert values and split strings with regular expressions. An
 * instance bound to a Context adds pixel scaling and a lazily created hidden view. Splitting
 * chains three methods: splitString pads the text with the delimiter, extractBetween builds a
 * lookaround pattern, and findAllMatches collects every match. scaleHeight combines the status
 * bar, navigation bar and the real and app-visible display heights to estimate a usable height
 * before scaling it.
 */
package xyz.torrotra.shauwalk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtils {
    public Context context;
    public static BaseApplication application;
    /**
     * Cached by getView so later calls return the same GONE view.
     */
    private View hiddenView;
    public AppUtils() {}

    public AppUtils(Context context) {
        this.context = context;
    }

    /**
     * Uses getRealMetrics, so the height is the full physical display including system bars.
     */
    private static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * Hashes the signature's raw bytes with the named MessageDigest algorithm and renders each
     * byte as two lowercase hex digits. It returns the marker "error!" when the algorithm is
     * unavailable.
     */
    private static String computeDigest(Signature sig, String algorithm) {
        byte[] result = sig.toByteArray();
        String digestString = "error!";
        try {
            MessageDigest algorithmInstance = MessageDigest.getInstance(algorithm);
            if (algorithmInstance != null) {
                algorithmInstance.update(result);
                byte[] digest = algorithmInstance.digest();
                StringBuilder hexString = new StringBuilder();
                for (byte b : digest) {
                    // Adding 0x100 forces a three-digit hex string, so substring(1,3) keeps the
                    // leading zero: byte 0x0A becomes 0x10A, then "10a", then "0a".
                    hexString.append(Integer.toHexString(0x0100 + (b & 0x00FF)).substring(1, 3));
                }
                digestString = hexString.toString();
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return digestString;
    }

    /**
     * Turns a value into text. Strings pass through unchanged, throwables become their full stack
     * trace, object arrays go through deepToString, and anything else goes through String.valueOf.
     */
    public static String describe(Object x) {
        if (x instanceof String) {
            return (String) x;
        }
        if (x instanceof Throwable) {
            Throwable e = (Throwable) x;
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            return sw.toString();
        } else if (x.getClass().isArray()) {
            return Arrays.deepToString((Object[]) x);
        } else {
            return String.valueOf(x);
        }
    }

    /**
     * Returns the file's text decoded with the given charset, or an empty string when the read
     * throws IOException; the announcement cache relies on this empty fallback on first use.
     */
    public static String readFile(String path, String encoding) {
        String fileContent = "";
        try {
            fileContent = FileUtils.readFile(new File(path), encoding);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fileContent;
    }

    /**
     * Looks up this app's own PackageInfo and returns its versionName, or null if the lookup
     * throws.
     */
    public static String getAppVersionName(BaseActivity context) {
        String versionName = null;
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Collects one hex digest per signing signature of the named package. Only the names "MD5",
     * "SHA1" and "SHA256" are dispatched, and any other name records "error!" for every signature.
     * Any exception, including one raised while iterating, is printed and the list built so far is
     * returned.
     */
    public static ArrayList getSignatureDigests(Context context, String packageName, String algorithm) {
        ArrayList digests = new ArrayList();
        try {
            Signature[] signatures = getPackageSignatures(context, packageName);
            for (Signature sig : signatures) {
                String digest = "error!";
                if ("MD5".equals(algorithm)) {
                    digest = computeDigest(sig, "MD5");
                } else if ("SHA1".equals(algorithm)) {
                    digest = computeDigest(sig, "SHA1");
                } else if ("SHA256".equals(algorithm)) {
                    digest = computeDigest(sig, "SHA256");
                }
                digests.add(digest);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return digests;
    }

    public static boolean fileExists(String filePath) {
        return FileUtils.exists(new File(filePath));
    }

    /**
     * Passes the GET_SIGNATURES flag so packageInfo.signatures is filled. It returns null when the
     * package is not found.
     */
    private static Signature[] getPackageSignatures(Context context, String targetPackage) {
        PackageInfo packageInfo;
        Signature[] signatures = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(targetPackage, PackageManager.GET_SIGNATURES);
            signatures = packageInfo.signatures;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return signatures;
    }
    
    /**
     * Returns each substring lying between an occurrence of prefix and the nearest following
     * suffix. An empty text, prefix or suffix yields an empty array.
     */
    private static String[] extractBetween(String text, String prefix, String suffix) {
        if (!"".equals(text) && !"".equals(prefix) && !"".equals(suffix)) {
            // \Q and \E quote the delimiters so regex metacharacters in them match literally. The
            // lookbehind and lookahead keep the delimiters out of each match, and the lazy .*?
            // stops at the first suffix. Because the lookbehind consumes nothing, a closing
            // delimiter also opens the next piece: text ",a,b," with both set to "," yields "a"
            // and "b".
            String pattern = "(?<=\\Q" + prefix + "\\E).*?(?=\\Q" + suffix + "\\E)";
            return findAllMatches(text, pattern);
        } else return new String[0];
    }

    /**
     * Reads the status bar height in pixels. Before Android Q it reflects on the internal R$dimen
     * field; from Q on it resolves the public android dimen by name. A reflection failure leaves
     * 0.
     */
    private static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            try {
                Class<?> clazz = Class.forName("com.android.internal.R$dimen");
                Object object = clazz.newInstance();
                String height = clazz.getField("status_bar_height").get(object).toString();
                statusBarHeight = context.getResources().getDimensionPixelSize(Integer.parseInt(height));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * Strings are parsed, while Double and Float are cast, which truncates toward zero: 2.9 gives
     * 2 and -2.9 gives -2. Any other type throws RuntimeException.
     */
    public static int toInt(Object integer) {
        if (integer instanceof String) {
            return Integer.parseInt((String) integer);
        } else if (integer instanceof Double) {
            return (int) ((Double) integer).doubleValue();
        } else if (integer instanceof Float) {
            return (int) ((Float) integer).floatValue();
        } else {
            throw new RuntimeException("到整数错误，无法将对应值转换为整数");
        }
    }
    
    /**
     * Returns the usable screen height minus the status bar, multiplied by scaleFactor and
     * truncated. virtualKeys first holds a 0/1 flag for whether a navigation bar takes space, and
     * is then reused for a height in pixels.
     */
    public final int scaleHeight(double scaleFactor) {
        int virtualKeys = 0;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if ((Build.MANUFACTURER.equals("Xiaomi"))&&(Settings.Global.getInt(context.getContentResolver(), "force_fsg_nav_bar",0) != 0)) {
                // Xiaomi full-screen gesture mode: treated as having no navigation bar
            }
            else {
                int hasNavBar = 0;
                DisplayMetrics realMetrics=new DisplayMetrics();
                // The real height minus the app-visible height is the space taken by system
                // decorations, and anything beyond the status bar counts as a navigation bar.
                // Example: 2400 real, 2200 visible and an 80 status bar give 200 - 80 = 120 > 0,
                // so the flag becomes 1.
                wm.getDefaultDisplay().getRealMetrics(realMetrics);    
                int h=realMetrics.heightPixels;
                DisplayMetrics outMetrics=new DisplayMetrics();    
                wm.getDefaultDisplay().getMetrics(outMetrics);
                h-=outMetrics.heightPixels;
                if (h-getStatusBarHeight(context)>0)
                hasNavBar = 1;
                virtualKeys = hasNavBar;
            }
        }
        
        // With no navigation bar detected, the full physical height is used.
        if (virtualKeys == 0) {
            virtualKeys =  getScreenHeight(context);
            
        } else {
        	// With a navigation bar, the calculation starts from the visible height, which
        	// excludes it.
        	DisplayMetrics displayMetrics = new DisplayMetrics();
        	wm.getDefaultDisplay().getMetrics(displayMetrics);
            virtualKeys = displayMetrics.heightPixels;
            if (Build.MANUFACTURER.equals("Xiaomi") && Settings.Global.getInt(context.getContentResolver(), "force_fsg_nav_bar", 0) != 0) {
                virtualKeys += getNavigationBarHeight(context);
            }
            // If the visible height plus a navigation bar is still shorter than the physical
            // height, the status bar is taken to be excluded as well and is added back, so the
            // subtraction in the return does not remove it twice. Example: 2200 + 130 = 2330 <
            // 2400, so the height becomes 2200 + 80 = 2280, and the method returns (2280 - 80) *
            // scaleFactor.
            virtualKeys = (virtualKeys + getNavigationBarHeight(context) < getScreenHeight(context)) ? (virtualKeys + getStatusBarHeight(context)) : virtualKeys;
        }
        return (int) ((virtualKeys - getStatusBarHeight(this.context)) * scaleFactor);
    }

    /**
     * Resolves the framework's navigation_bar_height dimen by name. Below API 17 it returns 0
     * without looking.
     */
    private static int getNavigationBarHeight(Context context) {
        int navigationBarHeight=0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Resources resources = context.getResources();
            int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            navigationBarHeight = resources.getDimensionPixelSize(resourceId);
        }
        return navigationBarHeight;
    }

    /**
     * Splits text on a literal delimiter and returns the pieces between delimiters. An empty text
     * or delimiter gives an empty array. When splitting on a newline, carriage returns are removed
     * first, so CRLF text splits the same way as LF text.
     */
    public static String[] splitString(String toSplit, String indicator) {
        if (!"".equals(indicator) && !"".equals(toSplit)) {
            if (indicator.equals("\n") && !"".equals("\r") && !"".equals(toSplit)) {
                toSplit = toSplit.replaceAll("\\Q" + "\r" + "\\E", "");
            }
            String remainder = "";
            int indicatorSize = indicator.length();
            if (!"".equals(toSplit) && indicatorSize > 0) {
                // remainder is the last indicator.length() characters of the text, used to test
                // whether the text already ends with the delimiter.
                remainder = indicatorSize <= toSplit.length() ? toSplit.substring(toSplit.length() - indicatorSize, toSplit.length()) : toSplit;
            }
            // The delimiter is always prepended and only appended when missing, so the first and
            // last pieces are bounded too. Example: "100 200" with " " becomes " 100 200 ", giving
            // "100" and "200"; an existing trailing delimiter adds no extra empty piece.
            return remainder.equals(indicator) ? extractBetween(indicator + toSplit, indicator, indicator) : extractBetween(indicator + toSplit + indicator, indicator, indicator);
        }
        return new String[0];
    }

    /**
     * Collects every non-overlapping match in order. DOTALL lets a piece span line breaks.
     */
    private static String[] findAllMatches(String text, String pattern) {
        Matcher matcher = Pattern.compile(pattern, Pattern.MULTILINE | Pattern.DOTALL).matcher(text);
        List<String> matches = new ArrayList<>();
        while (matcher.find()) {
            matches.add(matcher.group());
        }
        return matches.toArray(new String[matches.size()]);
    }

    public void setHeight(int height) {

    }

    /**
     * Takes the physical display width including any bars, multiplies it by scaleFactor and
     * truncates.
     */
    public final int scaleWidth(double scaleFactor) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
        return (int) (displayMetrics.widthPixels * scaleFactor);
    }

    /**
     * Creates the hidden view on the first call and caches it. While context is null the result
     * stays null and creation is retried on each call.
     */
    public View getView() {
        if (hiddenView == null) {
            hiddenView = createHiddenView();
        }
        return hiddenView;
    }

    /**
     * Returns a View with visibility GONE, so it takes no layout space, or null when no context is
     * set.
     */
    public View createHiddenView() {
        if (context != null) {
            View view = new View(context);
            view.setVisibility(View.GONE);
            return view;
        }
        return null;
    }

    public void setWidth(int width) {
    }

    public void setX(int x) {
    }

    public void setY(int y) {
    }

    /**
     * Multiplies by the display density and adds 0.5 before truncating, which rounds non-negative
     * values to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
     */
    public final int dpToPx(int dp) {
        return (int) (context.getResources().getDisplayMetrics().density * dp + 0.5F);
    }

    /**
     * Like readFile, but calls the FileUtils overload that takes no encoding; it also returns an
     * empty string on IOException.
     */
    public static String readFileDefault(String filePath) {
        String fileContent = "";
        try {
            fileContent = FileUtils.readFile(new File(filePath));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fileContent;
    }

    /**
     * An IOException is only printed, so callers get no signal that the write failed.
     */
    public static void writeFile(String filePath, String text) {
        try {
            FileUtils.writeFile(new File(filePath), text);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
