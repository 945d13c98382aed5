/*
 * Declares an entry point whose main method ignores its arguments and does nothing.
 */
package app.stub08;

public class Stub08 {
    public static void main(String[] args) {
    }
}
