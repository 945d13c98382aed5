/*
 * Declares an entry point whose main method ignores its arguments and does nothing.
 */
package app.stub03;

public class Stub03 {
    public static void main(String[] args) {
    }
}
