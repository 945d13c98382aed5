/*
 * Declares an entry point whose main method ignores its arguments and does nothing.
 */
package app.stub23;

public class Stub23 {
    public static void main(String[] args) {
    }
}
