/*
 * An empty class with no fields, no methods and no behaviour beyond Object's.
 */
package app.reward;

public class EmptyHolder {
}
