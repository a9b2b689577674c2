/*
 * Single-method notification that carries an integer index to the implementer.
 */
package app.callback;

public interface IndexCallback {
    void onIndex(int index);
}
