/*
 * Starts TsouListActivity for a channel, putting the ChannelBean, its whole son tree included,
 * into the intent under TsouListActivity.CHANNEL.
 */
package tsou.lib.util;

import android.content.Context;
import android.content.Intent;

import tsou.lib.activity.TsouListActivity;
import tsou.lib.bean.ChannelBean;

/**
 * Opens the screens of the app.
 */
public class Skip {

	private Context mContext;

	public Skip(Context context) {
		mContext = context;
	}

	public void skipToListActivity(ChannelBean channel) {
		mContext.startActivity(new Intent(mContext, TsouListActivity.class).putExtra(TsouListActivity.CHANNEL, channel));
	}
}
