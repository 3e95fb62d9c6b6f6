package tsou;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import tsou.activity.zhhxiaodu.ui.R;
import tsou.lib.activity.AppStart;
import tsou.lib.bean.ChannelBean;
import tsou.lib.config.TsouConfig;

/**
 * What the tests share: AppStart started on a server, read through its own loads.
 */
public abstract class Home {

	protected static final String STUB = new File("stubs/server").toURI().toString();

	@Before
	public void setUp() {
		// Each load runs at once, and reports when the main looper is idled.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		TsouConfig.AD_HAS_TITLE = TsouConfig.AD_HAS_POINTS = true;
	}

	/** Starts AppStart on the server at url and lets its loads end. */
	protected static AppStart start(String url) {
		TsouConfig.APP_URL = url;
		AppStart activity = Robolectric.buildActivity(AppStart.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** A server with the stand-in's first channels and nothing else. */
	protected static String server(int channels) throws Exception {
		Path dir = Files.createTempDirectory("server");
		JSONObject reply = new JSONObject(Files.readString(Path.of("stubs/server/channel.json")));
		while (reply.getJSONArray("list").length() > channels)
			reply.getJSONArray("list").remove(channels);
		Files.writeString(dir.resolve("channel.json"), reply.toString());
		return dir.toUri().toString();
	}

	/** The grid of the row-th view in the layout, checked to show the channels titled. */
	protected static GridView grid(Activity activity, int layout, int row, String... titles) {
		GridView grid = ((ViewGroup) activity.findViewById(layout)).getChildAt(row).findViewById(R.id.gv_normal);
		assertEquals(titles.length, grid.getChildCount());
		for (int i = 0; i < titles.length; i++)
			assertEquals(titles[i], ((ChannelBean) grid.getItemAtPosition(i)).getTitle());
		return grid;
	}
}
