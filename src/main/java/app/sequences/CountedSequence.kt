package app.sequences

import kotlin.jvm.internal.DropIterator

class CountedSequence<T>(
    val source: Sequence<T>,
    val count: Int
) : Sequence<T>, DroppableSequence<T> {
    init {
        require(count >= 0) { "count must be non-negative, but was $count." }
    }

    override fun drop(n: Int): Sequence<T> {
        val total = count + n
        // An overflowing total is kept as a nested drop instead of a single count.
        if (total < 0) {
            return CountedSequence(this, n)
        }
        // Dropping from the source directly avoids stacking wrappers: dropping 3, then 2, yields
        // one count of 5.
        return CountedSequence(source, total)
    }

    override fun iterator(): Iterator<T> {
        return DropIterator(this)
    }
}
