/*
 * Holds one process-wide cached thread pool: instance() creates the holder lazily under the class
 * lock, sumbit and batchSumbit hand each task to execute, and shutdown stops the pool. After
 * shutdown the same instance is still returned, and its pool rejects any new task.
 */
package com.nordatra.video;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolService {

	private ExecutorService cachedThreadPool = Executors.newCachedThreadPool();
	private static ThreadPoolService sharedInstance = null;

	private ThreadPoolService() {
	}

	/**
	 * Synchronized, so concurrent first calls create only one instance.
	 */
	public static synchronized ThreadPoolService instance() {
		if (sharedInstance == null) {
			sharedInstance = new ThreadPoolService();
		}

		return sharedInstance;
	}

	/**
	 * 提交任务。
	 */
	public void sumbit(Runnable task) {
		cachedThreadPool.execute(task);
	}

	/**
	 * 提交群组任务，任务执行顺序未定义。
	 */
	public void batchSumbit(ArrayList<Runnable> task) {
		for (Runnable r : task) {
			// execute runs each task directly, so its exceptions reach the thread's uncaught
			// exception handler.
			cachedThreadPool.execute(r);
		}
	}

	/**
	 * 关闭线程池,未完成的任务（未执行的）将被终止。
	 */
	public void shutdown() {
		// shutdownNow interrupts running tasks; the list of tasks that never started is discarded
		// here.
		cachedThreadPool.shutdownNow();

	}

}
