package app.util;

/**
 * Turns full-width ASCII forms (U+FF01 to U+FF5E) into their half-width characters and drops every
 * space, half-width, full-width (U+3000) or no-break, so spaced-out text can be re-spaced evenly.
 */
public class HalfWidthUtil {

    public static String removeSpaces(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == ' ' || c == '\u3000' || c == '\u00A0') {
                continue;
            }
            if (c >= '\uFF01' && c <= '\uFF5E') {
                c = (char) (c - 0xFEE0);
            }
            out.append(c);
        }
        return out.toString();
    }
}
