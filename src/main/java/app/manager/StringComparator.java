/*
 * Natural String.compareTo ordering, which signParams uses to sort parameter keys.
 */
package app.manager;

import java.util.Comparator;

public final class StringComparator implements Comparator<String> {
    @Override
    public int compare(String _lhs, String _rhs) {
        return _lhs.compareTo(_rhs);
    }
}
