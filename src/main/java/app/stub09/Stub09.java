/*
 * Declares an entry point whose main method ignores its arguments and does nothing.
 */
package app.stub09;

public class Stub09 {
    public static void main(String[] args) {
    }
}
