/*
 * Declares an entry point whose main method ignores its arguments and does nothing.
 */
package app.stub04;

public class Stub04 {
    public static void main(String[] args) {
    }
}
