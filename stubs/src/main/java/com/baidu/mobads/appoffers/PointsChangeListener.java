package com.baidu.mobads.appoffers;

/** Offer-wall SDK stand-in: told each new points total. */
public interface PointsChangeListener {
    void onPointsChanged(int totalPoints);
}
