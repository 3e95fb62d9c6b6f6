/*
 * Checks each way the home page opens a channel's list: tapping a grid item, touching regions of
 * the banner view llItem2, clicking a view tagged with a ChannelBean, and tapping a row inside
 * TsouListActivity. Each check takes the intent started last through Robolectric's shadow, asserts
 * that it targets TsouListActivity, and compares the title of its CHANNEL extra.
 */
package tsou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tsou.activity.zhhxiaodu.ui.R;
import tsou.lib.activity.AppStart;
import tsou.lib.activity.TsouListActivity;
import tsou.lib.bean.ChannelBean;
import tsou.lib.config.StaticConstant;
import tsou.view.OtherView;

/**
 * Each tap on the home page opens a channel's list, and a row of the list opens a son.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenChannelTest extends Home {

	/** The intent that the activity started last, checked to open a channel's list. */
	private static Intent opened(Activity activity) {
		// getNextStartedActivity also removes the intent from the queue, so each check sees only
		// what was started since the one before.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(TsouListActivity.class.getName(), intent.getComponent().getClassName());
		return intent;
	}

	private static String title(Intent intent) {
		return ((ChannelBean) intent.getSerializableExtra(TsouListActivity.CHANNEL)).getTitle();
	}

	/** Touches the banner at x and y, fractions of the screen. */
	private static AppStart press(AppStart activity, double x, double y) {
		// Fractions are scaled by the screen size AppStart stored, so x 0.5 and y 0.1 on a 320 by
		// 480 screen land at 160, 48; only an ACTION_DOWN is sent.
		activity.findViewById(R.id.llItem2).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, (float) (x * StaticConstant.sWidth), (float) (y * StaticConstant.sHeight), 0));
		return activity;
	}

	/** Touches the banner and gives what that opened. */
	private static Intent touch(AppStart activity, double x, double y) {
		return opened(press(activity, x, y));
	}

	@Test
	public void gridItemsOpenTheirChannel() {
		AppStart activity = start(STUB);
		grid(activity, R.id.llItem1, 0, "News", "Shops", "Food", "Travel").getChildAt(1).performClick();
		assertEquals("Shops", title(opened(activity)));
		grid(activity, R.id.llItem, 1, "Health", "Services").getChildAt(0).performClick();
		assertEquals("Health", title(opened(activity)));
	}

	@Test
	public void bannerRegionsOpenTheBannerChannelOrItsSons() throws Exception {
		AppStart activity = start(STUB);
		// The four corners of the banner open the banner channel's sons, and the middle opens that
		// channel itself.
		assertEquals("Sights", title(touch(activity, 0.15, 0.09)));
		assertEquals("Parks", title(touch(activity, 0.15, 0.16)));
		assertEquals("Museums", title(touch(activity, 0.75, 0.09)));
		assertEquals("Events", title(touch(activity, 0.75, 0.16)));
		assertEquals("Town guide", title(touch(activity, 0.5, 0.1)));
		// With eight channels another channel fills the banner, so the same spots open other
		// titles.
		activity = start(server(8));
		assertEquals("Hotels", title(touch(activity, 0.15, 0.09)));
		assertEquals("Travel", title(touch(activity, 0.5, 0.1)));
		// Under STUB + "none/" the channels do not load, so a touch on the banner must start
		// nothing.
		assertNull(shadowOf(press(start(STUB + "none/"), 0.5, 0.1)).getNextStartedActivity());
	}

	@Test
	public void aTaggedViewOpensItsChannel() {
		AppStart activity = start(STUB);
		View view = new View(activity);
		// The tag carries a ChannelBean taken from a grid; the page's onClick is expected to open
		// whatever channel a clicked view is tagged with.
		view.setTag(grid(activity, R.id.llItem, 0, "Jobs", "Homes").getItemAtPosition(1));
		((OtherView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).onClick(view);
		assertEquals("Homes", title(opened(activity)));
	}

	@Test
	public void theListShowsTheSonsAndARowOpensOne() {
		// The middle of the banner gives a real intent carrying Town guide, which then starts the
		// list.
		Intent intent = touch(start(STUB), 0.5, 0.1);
		TsouListActivity list = Robolectric.buildActivity(TsouListActivity.class, intent).setup().get();
		assertEquals("Town guide", list.getTitle());
		assertEquals(4, list.getListAdapter().getCount());
		// The adapter's items are the son titles as strings, so position 2 is the third son.
		assertEquals("Museums", list.getListAdapter().getItem(2));
		shadowOf(list.getListView()).performItemClick(2);
		assertEquals("Museums", title(opened(list)));
	}
}
