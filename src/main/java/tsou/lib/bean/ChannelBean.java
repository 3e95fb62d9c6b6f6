/*
 * Builds a channel tree from JSON by recursing into each object of "son", so one channel holds its
 * whole subtree; being a TsouBean, the tree can travel in an Intent.
 */
package tsou.lib.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import tsou.lib.base.TsouBean;

/**
 * A channel: one JSON object {"id", "title", "logo", "son": [channels]}.
 */
public class ChannelBean extends TsouBean {

	private String mTitle;
	private String mLogo;
	private List<ChannelBean> mSon = new ArrayList<ChannelBean>();

	public ChannelBean(JSONObject json) {
		mTitle = json.optString("title");
		mLogo = json.optString("logo");
		JSONArray son = json.optJSONArray("son");
		// When son is missing or is not an array, optJSONArray gives null, the loop condition
		// stops at once, and mSon stays empty.
		for (int i = 0; son != null && i < son.length(); i++)
			mSon.add(new ChannelBean(son.optJSONObject(i)));
	}

	public String getTitle() {
		return mTitle;
	}

	public String getLogo() {
		return mLogo;
	}

	public List<ChannelBean> getSon() {
		return mSon;
	}
}
