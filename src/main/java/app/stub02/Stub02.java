/*
 * Declares an entry point whose main method ignores its arguments and does nothing.
 */
package app.stub02;

public class Stub02 {
    public static void main(String[] args) {
    }
}
