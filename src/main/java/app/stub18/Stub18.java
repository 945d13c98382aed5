/*
 * Declares an entry point whose main method ignores its arguments and does nothing.
 */
package app.stub18;

public class Stub18 {
    public static void main(String[] args) {
    }
}
