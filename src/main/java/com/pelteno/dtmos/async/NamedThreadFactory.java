/*
 * Each new thread gets the next number from an atomic counter that starts at 1, so names stay
 * unique even when threads are created concurrently.
 */
package com.pelteno.dtmos.async;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names the worker threads of SafeAsyncTask "SafeAsyncTask #n".
 */
public class NamedThreadFactory implements ThreadFactory {
	private final AtomicInteger count = new AtomicInteger(1);

	@Override
	public Thread newThread(Runnable r) {
		return new Thread(r, "SafeAsyncTask #" + count.getAndIncrement());
	}
}
