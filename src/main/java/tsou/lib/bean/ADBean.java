/*
 * Holds one ad read from a JSON object; optString turns a missing key into an empty string rather
 * than null, so the getters can be read without null checks.
 */
package tsou.lib.bean;

import org.json.JSONObject;

import tsou.lib.base.TsouBean;

/**
 * An ad: one JSON object {"title", "image", "link"}.
 */
public class ADBean extends TsouBean {

	private String mTitle;
	private String mImage;
	private String mLink;

	public ADBean(JSONObject json) {
		mTitle = json.optString("title");
		mImage = json.optString("image");
		mLink = json.optString("link");
	}

	public String getTitle() {
		return mTitle;
	}

	public String getImage() {
		return mImage;
	}

	public String getLink() {
		return mLink;
	}
}
