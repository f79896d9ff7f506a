/*
 * Guards a wrapped ValueSequence with a null check on its own field, so any repeat call of
 * iterator() fails instead of making a second pass.
 */
package sequences;

import java.util.Iterator;

/**
 * Lets its sequence be iterated once: a second iterator() throws IllegalStateException.
 */
public class ConstrainedSequence<T> implements ValueSequence<T> {
    // Set to null once the sequence has been handed out
    public ValueSequence<T> sequence;

    public ConstrainedSequence(ValueSequence<T> sequence) {
        this.sequence = sequence;
    }

    @Override
    public Iterator<T> iterator() {
        // The field is read into a local before it is cleared, so the first caller still gets the
        // wrapped iterator.
        ValueSequence<T> once = sequence;
        if (once == null) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        sequence = null;
        return once.iterator();
    }
}
