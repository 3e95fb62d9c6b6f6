/*
 * Checks the home page's ad slideshow through ADLayout's children: index 0 is the image, index 1
 * the title, and the point row comes from getADPointLayout. Each test starts AppStart and lets its
 * loads end before reading the layout.
 */
package tsou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tsou.activity.zhhxiaodu.ui.R;
import tsou.lib.activity.AppStart;
import tsou.lib.config.TsouConfig;
import tsou.widget.ADLayout;

/**
 * The ad slideshow at the top of the home page.
 */
@RunWith(RobolectricTestRunner.class)
public class AdSlideshowTest extends Home {

	/**
	 * Relies on the title being the second child, the order in which ADLayout's constructor adds
	 * it.
	 */
	private static String title(ADLayout ad) {
		return ((TextView) ad.getChildAt(1)).getText().toString();
	}

	@Test
	public void showsTheAdsInTurnAndATapOpensTheShownOne() {
		AppStart activity = start(STUB);
		ADLayout ad = activity.findViewById(R.id.ad);
		assertEquals("Spring fair", title(ad));
		assertNotNull(((ImageView) ad.getChildAt(0)).getDrawable());
		assertEquals(3, ad.getADPointLayout().getChildCount());
		assertEquals(TsouConfig.AD_POINTS_POSITION, ((FrameLayout.LayoutParams) ad.getADPointLayout().getLayoutParams()).gravity);

		// Four seconds equals SCROLL_DELAY, so exactly one step: the first ad gives way to the
		// second.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertEquals("New market", title(ad));
		ad.getChildAt(0).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// The tap opens the link of the ad shown after the step, which shows that mIndex follows
		// the scroll.
		assertEquals("http://localhost:8080/img/ad1.png", intent.getDataString());

		// Eight more seconds make two more steps; with three ads the index goes 1, 2, then wraps
		// to 0, the first ad.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
		assertEquals("Spring fair", title(ad));
	}

	@Test
	public void switchesHideTheTitleAndPoints() {
		// These switches are static and outlive the test, which is why Home's setUp sets them back
		// to true.
		TsouConfig.AD_HAS_TITLE = TsouConfig.AD_HAS_POINTS = false;
		ADLayout ad = start(STUB).findViewById(R.id.ad);
		assertEquals(View.GONE, ad.getChildAt(1).getVisibility());
		assertEquals(View.GONE, ad.getADPointLayout().getVisibility());
	}

	@Test
	public void withNoAdsTheLayoutStaysEmptyAndTheGridsFill() throws Exception {
		// server(9) writes only channel.json, so the ad load fails and setADs never runs, leaving
		// no title, image or points.
		AppStart activity = start(server(9));
		ADLayout ad = activity.findViewById(R.id.ad);
		assertEquals("", title(ad));
		assertNull(((ImageView) ad.getChildAt(0)).getDrawable());
		assertEquals(0, ad.getADPointLayout().getChildCount());
		grid(activity, R.id.llItem1, 0, "News", "Shops", "Food", "Travel");
	}
}
