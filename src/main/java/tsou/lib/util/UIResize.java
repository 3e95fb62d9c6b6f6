package tsou.lib.util;

import android.view.View;
import android.widget.LinearLayout;

import tsou.lib.activity.AppStart;

public class UIResize {

	/**
	 * Sizes a view in a LinearLayout to w x h units of the 640-px-wide design, its margins kept.
	 */
	public static void setLinearResizeUINew2(View view, int w, int h) {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
		params.width = (int) (w * AppStart.scaleRate_W);
		params.height = (int) (h * AppStart.scaleRate_W);
		view.setLayoutParams(params);
	}
}
