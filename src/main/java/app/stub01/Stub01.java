/*
 * Declares an entry point whose main method ignores its arguments and does nothing.
 */
package app.stub01;

public class Stub01 {
    public static void main(String[] args) {
    }
}
