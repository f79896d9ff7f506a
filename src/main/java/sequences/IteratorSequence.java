/*
 * Adapts a single Iterator to ValueSequence; because the same iterator is returned each time, a
 * second pass continues where the first stopped.
 */
package sequences;

import java.util.Iterator;

/**
 * A sequence over one iterator: every iterator() call hands out that same iterator.
 */
public class IteratorSequence<T> implements ValueSequence<T> {
    public final Iterator<T> iterator;

    public IteratorSequence(Iterator<T> iterator) {
        this.iterator = iterator;
    }

    @Override
    public Iterator<T> iterator() {
        return iterator;
    }
}
