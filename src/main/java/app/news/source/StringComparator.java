/*
 * Orders strings lexicographically with String.compareTo; the constructor's adapter argument is
 * not used.
 */
package app.news.source;

import java.util.Comparator;

/**
 * 
 * ：对字符串进行排序
 */
public class StringComparator implements Comparator<String> {

    public StringComparator(YlVideoAdapter ylVideoLoader) {

    }

    @Override
    public int compare(String lhs, String rhs) {

        return lhs.compareTo(rhs);
    }

}
