/*
 * Declares an entry point whose main method ignores its arguments and does nothing.
 */
package app.stub21;

public class Stub21 {
    public static void main(String[] args) {
    }
}
