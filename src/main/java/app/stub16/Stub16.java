/*
 * Declares an entry point whose main method ignores its arguments and does nothing.
 */
package app.stub16;

public class Stub16 {
    public static void main(String[] args) {
    }
}
