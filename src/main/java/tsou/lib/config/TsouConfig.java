package tsou.lib.config;

import android.view.Gravity;

/**
 * Switches of the app; not final, so each can be set before a view is built.
 */
public class TsouConfig {

	/** The content server; image and data paths are relative to it. */
	public static String APP_URL = "http://localhost:8080/";

	public static boolean AD_COMPATIBLE = true;
	public static boolean AD_HAS_TITLE = true;
	public static boolean AD_HAS_POINTS = true;
	public static boolean AD_NAV_ABLE = true;
	public static boolean AD_AUTO_SCROLL = true;
	public static int AD_POINTS_POSITION = Gravity.BOTTOM | Gravity.RIGHT;
}
