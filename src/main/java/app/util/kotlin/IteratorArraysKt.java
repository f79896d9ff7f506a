/*
 * Provides small helpers: wrapping an iterator as a sequence, copying a range of one array into
 * another (with optional default bounds), and taking the sole element of a char array.
 */
package app.util.kotlin;

import intrinsics.KotlinIntrinsicsBase;

import java.util.Iterator;
import java.util.NoSuchElementException;

import sequences.ConstrainedSequence;
import sequences.IteratorSequence;
import sequences.ValueSequence;

public class IteratorArraysKt extends KotlinIntrinsicsBase {
    /**
     * Wraps the iterator in an IteratorSequence, then wraps that in a ConstrainedSequence unless
     * the wrapper already is one. The receiver must not be null.
     */
    public static final ValueSequence asSequence(final Iterator iterator) {
        KotlinIntrinsicsBase.checkNotNullParameter(iterator, "$this$asSequence");
        ValueSequence sequence = new IteratorSequence(iterator);
        return !(sequence instanceof ConstrainedSequence) ? new ConstrainedSequence(sequence) : sequence;
    }

    // Bits 0x2, 0x4 and 0x8 of i select the default value for n, n2 and length.
    public static Object[] copyInto(final Object[] array, final Object[] array2, int n, int n2, int length, int i) {
        if ((i & 0x2) != 0x0) {
            n = 0;
        }
        if ((i & 0x4) != 0x0) {
            n2 = 0;
        }
        if ((i & 0x8) != 0x0) {
            length = array.length;
        }
        KotlinIntrinsicsBase.checkNotNullParameter(array, "$this$copyInto");
        // Copies the elements from index n2 up to length of array into array2 starting at index n.
        // For example, with i = 0xE and a 5-element array, n, n2 and length become 0, 0 and 5, so
        // all five elements land in array2[0..4].
        System.arraycopy(array, n2, array2, n, length - n2);
        return array2;
    }

    /**
     * Returns the only element; an empty array throws NoSuchElementException, and two or more
     * elements throw IllegalArgumentException.
     */
    public static final char single(final char[] array) {
        final int length = array.length;
        if (length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        if (length != 1) {
            throw new IllegalArgumentException("Array has more than one element.");
        }
        return array[0];
    }
}
