package com.mellavia.eventgraph.util

object RunTimer {

    /* Write expressions as a call-by-name parameter! */
    def time[A](a: => A): Long = {
        // Because a is by-name, it runs only between the two clock reads; its result is discarded,
        // returning elapsed milliseconds.
        def now: Long = java.lang.System.currentTimeMillis
        val start = now
        a
        now - start
    }
}
