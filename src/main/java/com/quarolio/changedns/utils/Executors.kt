package com.quarolio.changedns.utils

import java.util.concurrent.Executors

/**
 * This is for Io Thread
 */
private val IO_EXECUTOR = Executors.newSingleThreadExecutor()

/**
 * utility method to run blocks on a dedicated background thread.
 */
fun ioThread(f: () -> Unit) {
    // Blocks run one at a time, in submission order, on one shared thread.
    IO_EXECUTOR.execute(f)
}
