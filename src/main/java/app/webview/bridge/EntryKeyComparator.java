/*
 * Compares Map entries by their String keys in natural lexicographic order, so an entry keyed "a"
 * sorts before one keyed "b".
 */
package app.webview.bridge;

import com.fifthera.ecmall.ECWebView;

import java.util.Comparator;
import java.util.Map;

public final class EntryKeyComparator implements Comparator {
        public final ECWebView webView;

        public EntryKeyComparator(ECWebView webView) {
            this.webView = webView;
        }

        @Override
        public final int compare(Object obj, Object obj2) {
            Map.Entry first = (Map.Entry) obj;
            Map.Entry second = (Map.Entry) obj2;
            // Both keys must be non-null Strings: other types throw ClassCastException and a null
            // key throws NullPointerException.
            return ((String) first.getKey()).compareTo((String) second.getKey());
        }
    }
