/*
 * Declares an entry point whose main method ignores its arguments and does nothing.
 */
package app.stub06;

public class Stub06 {
    public static void main(String[] args) {
    }
}
