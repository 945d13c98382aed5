/*
 * Declares an entry point whose main method ignores its arguments and does nothing.
 */
package app.stub11;

public class Stub11 {
    public static void main(String[] args) {
    }
}
