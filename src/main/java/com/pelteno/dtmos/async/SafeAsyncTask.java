/*
 * Runs subclass work off the UI thread and routes the outcome back. doInBackground wraps
 * runInBackground and records the message of any exception it throws. onPostExecute then calls
 * onError or onResult, unless the task was cancelled. executeSerially submits to one shared
 * single-thread pool, so every task started that way runs one at a time.
 */
package com.pelteno.dtmos.async;

import android.os.AsyncTask;
import android.util.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public abstract class SafeAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
	private static final ThreadFactory threadFactory = new NamedThreadFactory();
	private static final Executor executor = Executors.newFixedThreadPool(1, threadFactory);

	private String errorMessage;

	protected abstract Result runInBackground(Params... params);

	protected abstract void onResult(Result result);

	protected void onError(String errorMessage) {
		Log.i("wk", "sql do error, and errorMsg="+errorMessage);
	}

	public void executeSerially(Params... params) {
		executeOnExecutor(executor, params);
	}

	@Override
	protected final Result doInBackground(Params... params) {
		Result r = null;
		try {
			r = runInBackground(params);
		} catch (Exception e) {
			e.printStackTrace();
			this.errorMessage = e.getMessage();
		}
		return r;
	}

	@Override
	protected final void onPostExecute(Result result) {
		if (!isCancelled()) {
			// An exception whose message is null leaves errorMessage null, so onResult then
			// receives a null result.
			if (errorMessage != null) {
				onError(errorMessage);
			} else {
				onResult(result);
			}
		}
	}

}
