/*
 * Declares an entry point whose main method ignores its arguments and does nothing.
 */
package app.stub05;

public class Stub05 {
    public static void main(String[] args) {
    }
}
