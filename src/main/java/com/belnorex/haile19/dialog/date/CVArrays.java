package com.belnorex.haile19.dialog.date;

import java.lang.reflect.Array;

/**
 * Array helper mirroring Arrays.copyOfRange, usable where that method is unavailable.
 */
public class CVArrays {

    // Copies the specified range of the specified array into a new array.
    // The initial index of the range (from) must lie between zero and original.length, inclusive.
    // The final index (to) may lie outside the array; the result is then padded with nulls.
    @SuppressWarnings("unchecked")
    public static <T> T[] copyOfRange(T[] original, int from, int to) {
        // Result length is to - from, e.g. from 2, to 7 gives 5 slots even if the source is
        // shorter.
        final int newLength = to-from;

        int length = original.length;
        if (from > to) {  throw new IllegalArgumentException(); }
        if ((from < 0) || (from > length)) throw new ArrayIndexOutOfBoundsException();
        // Copies only what exists: for length 4, from 2, to 7, end is 2 and the last 3 slots stay
        // null.
        int end = Math.min(newLength, length - from);
        final T[] ta = (T[])Array.newInstance(original.getClass().getComponentType(), newLength);
        System.arraycopy(original, from, ta, 0, end);
        return ta;
    }
}
