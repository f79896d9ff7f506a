/*
 * The one-method contract that both sequence classes implement.
 */
package sequences;

import java.util.Iterator;

/**
 * A sequence of values, read through an iterator.
 */
public interface ValueSequence<T> {
    Iterator<T> iterator();
}
