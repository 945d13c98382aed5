/*
 * Declares an entry point whose main method ignores its arguments and does nothing.
 */
package app.stub12;

public class Stub12 {
    public static void main(String[] args) {
    }
}
