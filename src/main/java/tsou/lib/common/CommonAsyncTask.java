/*
 * Loads JSON replies of the content server off the main thread and turns each entry of their list
 * array into a bean. Each public method makes an anonymous Task that supplies parse for its bean
 * type, then executes it with a path relative to TsouConfig.APP_URL. Task reads the reply in
 * doInBackground and reports SUCCESS or FAILED to the listener in onPostExecute on the main
 * thread. taskInitAD also fills the given ADLayout before its listener hears.
 */
package tsou.lib.common;

import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tsou.lib.base.TsouBean;
import tsou.lib.bean.ADBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.ChannelBean;
import tsou.lib.config.TsouConfig;
import tsou.widget.ADLayout;

/**
 * The loads of the app's data from TsouConfig.APP_URL.
 */
public class CommonAsyncTask {

	/**
	 * Channels: reads channel.json.
	 */
	public void taskChannel(Async.TaskStatusListener<AsyncResult<ChannelBean>> listener) {
		new Task<ChannelBean>(listener) {
			@Override
			ChannelBean parse(JSONObject json) {
				return new ChannelBean(json);
			}
		}.execute("channel.json");
	}

	/**
	 * Ads: reads ad.json and hands the ads to adLayout before the listener is told.
	 */
	public void taskInitAD(final ADLayout adLayout, String id, Async.TaskStatusListener<AsyncResult<ADBean>> listener) {
		new Task<ADBean>(listener) {
			@Override
			ADBean parse(JSONObject json) {
				return new ADBean(json);
			}

			@Override
			protected void onPostExecute(AsyncResult<ADBean> result) {
				// Null means the load failed; the layout then keeps whatever it already showed.
				if (result != null)
					adLayout.setADs(result.list);
				// Calling super after setADs means the listener already sees the layout filled.
				super.onPostExecute(result);
			}
		}.execute(id == null ? "ad.json" : "ad.json?id=" + id);
	}

	/**
	 * Reads a reply {"msg": "...", "list": [...]} off the main thread and reports on it: SUCCESS
	 * with the result, FAILED on an I/O or JSON error.
	 */
	private abstract static class Task<T extends TsouBean> extends AsyncTask<String, Void, AsyncResult<T>> {

		private Async.TaskStatusListener<AsyncResult<T>> mListener;

		Task(Async.TaskStatusListener<AsyncResult<T>> listener) {
			mListener = listener;
		}

		abstract T parse(JSONObject json);

		@Override
		protected AsyncResult<T> doInBackground(String... path) {
			// The path is resolved against APP_URL, so "channel.json" lands beside it; the stream
			// is closed when the try block ends, on success or error.
			try (InputStream in = new URL(new URL(TsouConfig.APP_URL), path[0]).openStream()) {
				JSONObject json = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
				// getJSONArray throws when list is missing, so such a reply counts as FAILED
				// rather than as an empty result.
				JSONArray list = json.getJSONArray("list");
				AsyncResult<T> result = new AsyncResult<T>();
				result.msg = json.optString("msg");
				result.list = new ArrayList<T>();
				for (int i = 0; i < list.length(); i++)
					result.list.add(parse(list.getJSONObject(i)));
				return result;
			} catch (IOException | JSONException e) {
				e.printStackTrace();
				// Null is the failure signal that onPostExecute turns into FAILED.
				return null;
			}
		}

		@Override
		protected void onPostExecute(AsyncResult<T> result) {
			mListener.onResult(result == null ? AsyncResult.ResultType.FAILED : AsyncResult.ResultType.SUCCESS, result, Async.LoadedFrom.NETWORK);
		}
	}
}
