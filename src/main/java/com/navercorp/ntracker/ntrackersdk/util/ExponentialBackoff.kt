/*
 * Produces a growing delay sequence. Each nextBackoff call returns the current delay, then
 * multiplies it by multiplier, capping it at maxBackoff only when that cap is positive. reset goes
 * back to the initial delay.
 */
package com.navercorp.ntracker.ntrackersdk.util

internal class ExponentialBackoff @JvmOverloads constructor(
    initialBackoff: Long,
    private val multiplier: Float,
    private val maxBackoff: Long = -1L
) {

    private val initialBackoff: Long
    private var currentBackoff: Long

    init {
        if (initialBackoff < 0L)
            throw IllegalArgumentException("initialBackoff cannot be negative")
        if (multiplier < 0)
            throw IllegalArgumentException("backoffMultiplier cannot be negative")

        this.currentBackoff = initialBackoff
        this.initialBackoff = initialBackoff
    }

    /**
     * Example: initial 1000, multiplier 2 and max 5000 yield 1000, 2000, 4000, 5000, 5000. The
     * value returned first is never capped.
     */
    fun nextBackoff(): Long {
        val nextBackoff = this.currentBackoff
        currentBackoff = (currentBackoff * multiplier).toLong()
        if (maxBackoff > 0L)
            currentBackoff = minOf(this.maxBackoff, this.currentBackoff)
        return nextBackoff
    }

    fun reset() {
        currentBackoff = initialBackoff
    }
}
