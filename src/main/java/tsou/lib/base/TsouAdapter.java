package tsou.lib.base;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * An adapter over a list of beans.
 */
public abstract class TsouAdapter<T> extends BaseAdapter {

	protected Context mContext;
	protected List<T> mList;
	protected String mType;
	protected String mTitle;

	public TsouAdapter(Context context, List<T> list) {
		mContext = context;
		mList = list;
	}

	/**
	 * Keeps the reply's type and a title for the items.
	 */
	public TsouAdapter<T> setType(String type, String title) {
		mType = type;
		mTitle = title;
		return this;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
