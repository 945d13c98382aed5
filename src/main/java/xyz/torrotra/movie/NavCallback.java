/*
 * Holds the MainActivity it was built with, and has no methods that use it.
 */
package xyz.torrotra.movie;

public class NavCallback {

    private final MainActivity activity;

    public NavCallback(MainActivity activity) {
        this.activity = activity;
    }
}
