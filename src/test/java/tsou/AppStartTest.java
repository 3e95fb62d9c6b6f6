/*
 * Checks how the home page spreads the channels of channel.json over the llItem1 and llItem
 * containers. Home's grid helper both finds a grid and asserts the titles it shows in order. The
 * tests also cover a channel count that shifts which channel stays out, and loads that fail or
 * bring too few channels.
 */
package tsou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tsou.activity.zhhxiaodu.ui.R;
import tsou.lib.activity.AppStart;

/**
 * The start: AppStart on the content server's stand-in shows the channel grids.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends Home {

	@Test
	public void showsTheChannelGridsWithTheirLogos() {
		AppStart activity = start(STUB);
		// The first row holds four channels in four columns, while each row of llItem is a
		// two-column grid.
		assertEquals(4, grid(activity, R.id.llItem1, 0, "News", "Shops", "Food", "Travel").getNumColumns());
		assertEquals(2, grid(activity, R.id.llItem, 0, "Jobs", "Homes").getNumColumns());
		GridView row = grid(activity, R.id.llItem, 1, "Health", "Services");
		assertNotNull(((ImageView) row.getChildAt(1).findViewById(R.id.item_image)).getDrawable());
	}

	@Test
	public void eightChannelsLeaveTheBannerChannelOut() throws Exception {
		AppStart activity = start(server(8));
		grid(activity, R.id.llItem1, 0, "News", "Shops", "Food");
		grid(activity, R.id.llItem, 0, "Town guide", "Jobs");
		grid(activity, R.id.llItem, 1, "Homes", "Health");
	}

	@Test
	public void noChannelsOrTooFewLeaveTheGridsEmpty() throws Exception {
		// An empty temp directory has no channel.json, so that load fails; server(2) loads but
		// with too few channels. Both must leave the grids empty and the activity running.
		for (String url : new String[] { Files.createTempDirectory("empty").toUri().toString(), server(2) }) {
			AppStart activity = start(url);
			assertEquals(0, ((ViewGroup) activity.findViewById(R.id.llItem1)).getChildCount());
			assertEquals(0, ((ViewGroup) activity.findViewById(R.id.llItem)).getChildCount());
			assertFalse(activity.isFinishing());
		}
	}
}
