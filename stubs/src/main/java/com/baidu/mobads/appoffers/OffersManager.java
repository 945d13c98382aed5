package com.baidu.mobads.appoffers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Offer-wall SDK stand-in (an ad service, not rebuilt): keeps this device's points balance, which
 * starts at 0, adds and takes points and tells the listener each new total. It shows no offers.
 */
public final class OffersManager {
    private static PointsChangeListener listener;

    public static void setAppSid(String appSid) {
    }

    public static void setAppSec(String appSec) {
    }

    public static void setPointsChangeListener(PointsChangeListener pointsListener) {
        listener = pointsListener;
    }

    /** There are no offers to show. */
    public static void showOffers(Context context) {
    }

    private static SharedPreferences balance(Context context) {
        return context.getSharedPreferences("offers", Context.MODE_PRIVATE);
    }

    public static int getPoints(Context context) {
        return balance(context).getInt("points", 0);
    }

    public static void addPoints(Context context, int points) {
        change(context, getPoints(context) + points);
    }

    /** Takes the points when the balance covers them. */
    public static void subPoints(Context context, int points) {
        if (points <= getPoints(context)) {
            change(context, getPoints(context) - points);
        }
    }

    private static void change(Context context, int total) {
        balance(context).edit().putInt("points", total).apply();
        if (listener != null) {
            listener.onPointsChanged(total);
        }
    }

    private OffersManager() {
    }
}
