package tsou.lib.config;

public class StaticConstant {

	/** The screen in px, set by AppStart. */
	public static int sWidth, sHeight;
}
