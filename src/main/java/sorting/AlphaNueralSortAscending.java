package sorting;

import java.util.Comparator;

import mvp.models.AllRecipientList;

/**
 * Natural-order comparator on upper-cased address1: digit runs compare by numeric value, other
 * characters by char code, so "UNIT 9" sorts before "UNIT 10".
 */
public class AlphaNueralSortAscending implements Comparator<AllRecipientList> {

    public AlphaNueralSortAscending() {

    }
    /**
     * Called with both strings starting at a digit; returns the sign from the first differing
     * digit unless one run is longer, in which case the longer run wins.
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
                // Both runs ended at the same length, so the first differing digit decides; 0
                // means equal digits.
                return bias;
            } else if (!Character.isDigit(ca)) {
                // A shorter digit run is a smaller number whatever its digits, e.g. "9" against
                // "10" gives -1.
                return -1;
            } else if (!Character.isDigit(cb)) {
                return +1;
            } else if (ca < cb) {
                // Only the first difference counts: "19" against "21" stays -1 from the leading
                // digit.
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

        // Each pass skips spaces and leading zeros, compares a digit run numerically or one
        // character directly, then steps past that character.
        while (true) {
            // only count the number of zeroes leading the last number compared
            nza = nzb = 0;

            ca = charAt(a, ia);
            cb = charAt(b, ib);

            // skip over leading spaces or zeros
            while (Character.isSpaceChar(ca) || ca == '0') {
                if (ca == '0') {
                    nza++;
                } else {
                    // only count consecutive zeroes
                    nza = 0;
                }

                ca = charAt(a, ++ia);
            }

            while (Character.isSpaceChar(cb) || cb == '0') {
                if (cb == '0') {
                    nzb++;
                } else {
                    // only count consecutive zeroes
                    nzb = 0;
                }

                cb = charAt(b, ++ib);
            }

            // process run of digits
            if (Character.isDigit(ca) && Character.isDigit(cb)) {
                // A zero result falls through to the single-character compare below, which then
                // walks the equal digits one at a time.
                if ((result = compareRight(a.substring(ia), b.substring(ib))) != 0) {
                    return result;
                }
            }

            // Reaching both ends means equal apart from zeros; the side with more leading zeros in
            // the last number sorts later, so "07" follows "7".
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
     * Past the end yields char 0, which is not a digit or space and acts as the terminator the
     * loops test for.
     */
    static char charAt(String s, int i) {
        if (i >= s.length()) {
            return 0;
        } else {
            return s.charAt(i);
        }
    }

}
