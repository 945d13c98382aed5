/*
 * Declares an entry point whose main method ignores its arguments and does nothing.
 */
package app.stub07;

public class Stub07 {
    public static void main(String[] args) {
    }
}
