package app.sequences

/**
 * A sequence that can skip its first n elements without iterating them yet.
 */
interface DroppableSequence<T> {
    fun drop(n: Int): Sequence<T>
}
