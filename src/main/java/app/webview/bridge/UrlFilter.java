/*
 * Predicate that decides whether a given URL string is accepted.
 */
package app.webview.bridge;

public interface UrlFilter {
    boolean accept(String url);
}
