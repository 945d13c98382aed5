/*
 * Declares an entry point whose main method ignores its arguments and does nothing.
 */
package app.stub20;

public class Stub20 {
    public static void main(String[] args) {
    }
}
