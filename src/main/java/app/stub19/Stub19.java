/*
 * Declares an entry point whose main method ignores its arguments and does nothing.
 */
package app.stub19;

public class Stub19 {
    public static void main(String[] args) {
    }
}
