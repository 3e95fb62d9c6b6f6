/*
 * Shows one channel, passed as a ChannelBean extra under CHANNEL, as a list titled with the
 * channel's title and holding one row per son title. Tapping a row opens a new list of that son
 * through Skip, so the channel tree is browsed one level per activity.
 */
package tsou.lib.activity;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import tsou.lib.bean.ChannelBean;
import tsou.lib.util.Skip;

/**
 * A channel's list: its title, and a row for each of its sons.
 */
public class TsouListActivity extends ListActivity {

	public static final String CHANNEL = "channel";

	private ChannelBean mChannel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Precondition: the starting intent carries a ChannelBean under CHANNEL, as
		// Skip.skipToListActivity puts it there.
		mChannel = (ChannelBean) getIntent().getSerializableExtra(CHANNEL);
		setTitle(mChannel.getTitle());
		List<String> titles = new ArrayList<String>();
		for (ChannelBean son : mChannel.getSon())
			titles.add(son.getTitle());
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// Row positions match son indexes because the adapter was built from getSon() in order, so
		// position 2 opens the third son.
		new Skip(this).skipToListActivity(mChannel.getSon().get(position));
	}
}
