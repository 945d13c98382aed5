/*
 * Declares an entry point whose main method ignores its arguments and does nothing.
 */
package app.stub22;

public class Stub22 {
    public static void main(String[] args) {
    }
}
