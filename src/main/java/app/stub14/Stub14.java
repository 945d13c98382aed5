/*
 * Declares an entry point whose main method ignores its arguments and does nothing.
 */
package app.stub14;

public class Stub14 {
    public static void main(String[] args) {
    }
}
