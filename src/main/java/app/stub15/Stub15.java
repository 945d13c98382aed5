/*
 * Declares an entry point whose main method ignores its arguments and does nothing.
 */
package app.stub15;

public class Stub15 {
    public static void main(String[] args) {
    }
}
