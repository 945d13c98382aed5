/*
 * Declares an entry point whose main method ignores its arguments and does nothing.
 */
package app.stub13;

public class Stub13 {
    public static void main(String[] args) {
    }
}
