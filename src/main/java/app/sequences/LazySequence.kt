package app.sequences

/**
 * A sequence whose elements are produced only while it is iterated.
 */
interface LazySequence<T> {
    operator fun iterator(): Iterator<T>
}
