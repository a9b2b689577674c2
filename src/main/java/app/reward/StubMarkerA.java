/*
 * Empty class with no fields, methods or constructors of its own.
 */
package app.reward;

public class StubMarkerA {
}
