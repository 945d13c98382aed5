/*
 * An empty class; SplashView keeps one as its callback field.
 */
package xyz.torrotra.movie;

public class SplashCallback {
}
