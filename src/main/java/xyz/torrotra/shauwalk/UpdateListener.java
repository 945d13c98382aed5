/*
 * Class with no members. BaseActivity keeps one in its updateListener field.
 */
package xyz.torrotra.shauwalk;

public final class UpdateListener
{
}
