package tsou.lib.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;

import tsou.lib.config.StaticConstant;
import tsou.view.OtherView;

/**
 * The launcher: measures the screen and shows the home page.
 */
public class AppStart extends Activity {

	/** The screen's width over the 640-px-wide design. */
	public static float scaleRate_W;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		StaticConstant.sWidth = metrics.widthPixels;
		StaticConstant.sHeight = metrics.heightPixels;
		scaleRate_W = StaticConstant.sWidth / 640f;
		OtherView view = new OtherView(this);
		setContentView(view);
		view.loadData();
	}
}
