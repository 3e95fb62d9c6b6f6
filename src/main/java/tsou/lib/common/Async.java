package tsou.lib.common;

import tsou.lib.bean.AsyncResult;

public class Async {

	/**
	 * Told on the main thread how a load ended.
	 */
	public interface TaskStatusListener<T> {
		void onResult(AsyncResult.ResultType status, T result, LoadedFrom loadedFrom);
	}

	public enum LoadedFrom {
		NETWORK
	}
}
