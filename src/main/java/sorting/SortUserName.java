/*
 * Orders strings alphabetically, ignoring letter case, for use in sorting.
 */
package sorting;

import java.util.Comparator;

public class SortUserName implements Comparator<String> {
    @Override
    public int compare(String str1, String str2) {
        return str1.compareToIgnoreCase(str2);
    }
}
