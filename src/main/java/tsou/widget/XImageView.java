package tsou.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import tsou.lib.config.TsouConfig;

/**
 * An ImageView that shows an image of the content server.
 */
public class XImageView extends ImageView {

	public XImageView(Context context) {
		super(context);
	}

	public XImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Loads url, resolved against TsouConfig.APP_URL, off the main thread and shows it; a failed
	 * load leaves the view as it is.
	 */
	public void setImageURL(final String url) {
		new AsyncTask<Void, Void, Bitmap>() {
			@Override
			protected Bitmap doInBackground(Void... params) {
				try (InputStream in = new URL(new URL(TsouConfig.APP_URL), url).openStream()) {
					return BitmapFactory.decodeStream(in);
				} catch (IOException e) {
					return null;
				}
			}

			@Override
			protected void onPostExecute(Bitmap bitmap) {
				if (bitmap != null)
					setImageBitmap(bitmap);
			}
		}.execute();
	}
}
