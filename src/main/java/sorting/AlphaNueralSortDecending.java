package sorting;

import java.util.Comparator;

import mvp.models.AllRecipientList;

/**
 * Same natural ordering as the ascending comparator, made descending by swapping which record
 * feeds a and b before any comparison.
 */
public class AlphaNueralSortDecending implements Comparator<AllRecipientList> {

    public AlphaNueralSortDecending() {

    }
    /**
     * Returns the digit-run result, with the longer run winning and otherwise the first differing
     * digit deciding.
     */
    int compareRight(String a, String b) {
        int bias = 0;

        for (int ia = 0, ib = 0; ; ia++, ib++) {

            // The longest run of digits wins. That aside,
            // the greatest value wins, but we can't know
            // that it will until we've scanned both numbers

            char ca = charAt(a, ia);
            char cb = charAt(b, ib);

            if (!Character.isDigit(ca)
                    && !Character.isDigit(cb)) {
                return bias;
            } else if (!Character.isDigit(ca)) {
                return -1;
            } else if (!Character.isDigit(cb)) {
                return +1;
            } else if (ca < cb) {
                if (bias == 0) {
                    bias = -1;
                }
            } else if (ca > cb) {
                if (bias == 0)
                    bias = +1;
            } else if (ca == 0 && cb == 0) {
                return bias;
            }
        }
    }

    @Override
    public int compare(AllRecipientList o1, AllRecipientList o2) {
        String a = o1.getAddress1().toUpperCase();
        String b = o2.getAddress1().toUpperCase();

        int ia = 0, ib = 0;
        int nza = 0, nzb = 0;
        char ca, cb;
        int result;

        while (true) {
            // only count the number of zeroes leading the last number compared
            nza = nzb = 0;

            // ca reads from o2's address and cb from o1's, so every result below is reversed
            // relative to the ascending comparator.
            ca = charAt(b, ia);
            cb = charAt(a, ib);

            // skip over leading spaces or zeros
            while (Character.isSpaceChar(ca) || ca == '0') {
                if (ca == '0') {
                    nza++;
                } else {
                    // only count consecutive zeroes
                    nza = 0;
                }

                ca = charAt(b, ++ia);
            }

            while (Character.isSpaceChar(cb) || cb == '0') {
                if (cb == '0') {
                    nzb++;
                } else {
                    // only count consecutive zeroes
                    nzb = 0;
                }

                cb = charAt(a, ++ib);
            }

            // process run of digits
            if (Character.isDigit(ca) && Character.isDigit(cb)) {
                // Arguments are swapped in the same way as ca and cb so the digit comparison stays
                // consistent with the reversed order.
                if ((result = compareRight(b.substring(ia), a.substring(ib))) != 0) {
                    return result;
                }
            }

            // Here nza counts zeros in o2's address, so the zero tiebreak is reversed as well.
            if (ca == 0 && cb == 0) {
                // The strings compare the same. Perhaps the caller
                // will want to call strcmp to break the tie.
                return nza - nzb;
            }

            if (ca < cb) {
                return -1;
            } else if (ca > cb) {
                return +1;
            }

            ++ia;
            ++ib;
        }
    }

    /**
     * Returns 0 past the end so callers see a terminator rather than an index exception.
     */
    static char charAt(String s, int i) {
        if (i >= s.length()) {
            return 0;
        } else {
            return s.charAt(i);
        }
    }
}
