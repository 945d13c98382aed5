/*
 * An empty class with no fields or methods; BaseActivity keeps one as its callback field.
 */
package xyz.torrotra.movie;

public class ActivityCallback {
}
