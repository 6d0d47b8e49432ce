/*
 * Builds AceClient instances that share one ClientInfo and one bounded thread pool, both created
 * in the constructor. The overloads without useMTD pass true. shutdownThreadPool stops that shared
 * pool for every client made here.
 */
package com.nhncorp.nstatlog;

import android.content.Context;

import com.nhncorp.nstatlog.ace.AceClient;
import com.nhncorp.nstatlog.ace.ParamRepository;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class StatLogClientFactory {
	private static final int CORE_POOL_SIZE = 2;
	private static final int QUEUE_CAPACITY = 4;

	private Context context;
	private ClientInfo clientInfo;
	private ExecutorService executor;

	public StatLogClientFactory(Context context, String appName) {
		this.context = context;
		clientInfo = new ClientInfo(appName, context);
		executor = createThreadPool();
	}

	/**
	 * Protected so a subclass can supply a differently sized pool.
	 */
	protected ThreadPoolExecutor createThreadPool() {
		ThreadPoolExecutor.DiscardOldestPolicy policy = new ThreadPoolExecutor.DiscardOldestPolicy();
		LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<Runnable>(QUEUE_CAPACITY);
		// Two fixed threads and a queue of four: when both threads are busy and four tasks are
		// waiting, a new task evicts the oldest waiting one instead of being rejected. After
		// shutdown, the policy drops new tasks silently.
		return new ThreadPoolExecutor(CORE_POOL_SIZE, CORE_POOL_SIZE, 0L, TimeUnit.SECONDS, queue, policy);
	}
	
	public AceClient createAceClient(String serverUrl) {
		return new AceClient(context, serverUrl, clientInfo, executor, true);
	}

	public AceClient createAceClient(String serverUrl, boolean useMTD) {
		return new AceClient(context, serverUrl, clientInfo, executor, useMTD);
	}

	public AceClient createAceClient(String serverUrl, ParamRepository paramRepository) {
		return new AceClient(context, serverUrl, clientInfo, executor, paramRepository, true);
	}

	public AceClient createAceClient(String serverUrl, ParamRepository paramRepository, boolean useMTD) {
		return new AceClient(context, serverUrl, clientInfo, executor, paramRepository, useMTD);
	}

	public ExecutorService getExecutor() {
		return executor;
	}

	public void shutdownThreadPool() {
		executor.shutdown();
	}
}
