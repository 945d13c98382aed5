/*
 * Declares an entry point whose main method ignores its arguments and does nothing.
 */
package app.stub10;

public class Stub10 {
    public static void main(String[] args) {
    }
}
