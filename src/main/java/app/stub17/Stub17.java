/*
 * Declares an entry point whose main method ignores its arguments and does nothing.
 */
package app.stub17;

public class Stub17 {
    public static void main(String[] args) {
    }
}
