/*
 * Base of a page: the constructor calls the subclass's initView, which must set mContainer, and
 * adds that view as the frame's child. loadData asks CommonAsyncTask for the channels and, only
 * when the status is SUCCESS, hands the reply to onDataAttached; a failed load calls nothing.
 */
package tsou.lib.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import tsou.lib.base.TsouBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.ChannelBean;
import tsou.lib.common.Async;
import tsou.lib.common.CommonAsyncTask;

/**
 * A page: initView builds mContainer, and loadData hands the channels to onDataAttached.
 */
public abstract class BaseView extends FrameLayout implements View.OnClickListener {

	protected Context mContext;
	protected CommonAsyncTask mCommonAsyncTask;
	protected View mContainer;

	public BaseView(Context context) {
		super(context);
		mContext = context;
		mCommonAsyncTask = new CommonAsyncTask();
		// initView runs inside BaseView's constructor, before the subclass's own field
		// initialisers have run, so it must not rely on them.
		initView();
		// initView must have assigned mContainer by now, since it is added right after.
		addView(mContainer);
	}

	protected View inflate(int resource, ViewGroup root) {
		return LayoutInflater.from(mContext).inflate(resource, root);
	}

	public void loadData() {
		mCommonAsyncTask.taskChannel(new Async.TaskStatusListener<AsyncResult<ChannelBean>>() {
			@Override
			public void onResult(AsyncResult.ResultType status, AsyncResult<ChannelBean> result, Async.LoadedFrom loadedFrom) {
				// Errors of onDataAttached are printed, and the view stays as it is.
				if (status == AsyncResult.ResultType.SUCCESS) {
					try {
						onDataAttached(result);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	protected abstract void initView();

	protected abstract void onDataAttached(AsyncResult<? extends TsouBean> result) throws Exception;
}
