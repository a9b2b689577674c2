/*
 * Declares an empty final class with no members and no behavior.
 */
package app.placeholder;

public final class Placeholder {
}
