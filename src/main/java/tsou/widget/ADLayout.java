/*
 * A frame that stacks an image, a title at the bottom left and a row of point views at the bottom
 * centre. setADs builds one point per ad, and show loads the ad's image and title and paints its
 * point white and the rest grey. mIndex is shared by show, the auto-scroll runnable and the tap
 * handler, so each acts on the ad on screen. Until setADs has run, mADs is null, so scrolling and
 * tapping need it first.
 */
package tsou.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import tsou.lib.bean.ADBean;

/**
 * The ad slideshow: the shown ad's image and title, and a point for each ad.
 */
public class ADLayout extends FrameLayout {

	private static final int SCROLL_DELAY = 4000;

	private List<ADBean> mADs;
	private int mIndex;
	private XImageView mImage;
	private TextView mTitle;
	private LinearLayout mPoints;

	private Runnable mScroll = new Runnable() {
		@Override
		public void run() {
			// An empty list skips the step but still reschedules; with 3 ads, index 2 goes to (2 +
			// 1) % 3 = 0.
			if (!mADs.isEmpty())
				show((mIndex + 1) % mADs.size());
			postDelayed(this, SCROLL_DELAY);
		}
	};

	public ADLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mImage = new XImageView(context);
		mImage.setScaleType(ImageView.ScaleType.FIT_XY);
		addView(mImage);
		mTitle = new TextView(context);
		mTitle.setTextColor(Color.WHITE);
		mTitle.setShadowLayer(2, 1, 1, Color.BLACK);
		addView(mTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT));
		mPoints = new LinearLayout(context);
		addView(mPoints, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
	}

	/**
	 * Makes a point for each ad and shows the first.
	 */
	public void setADs(List<ADBean> ads) {
		mADs = ads;
		mPoints.removeAllViews();
		for (int i = 0; i < ads.size(); i++) {
			// Each point is 12 by 12 raw pixels with 4-pixel margins, not scaled by the design
			// rate.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(12, 12);
			params.setMargins(4, 4, 4, 4);
			mPoints.addView(new View(getContext()), params);
		}
		if (!ads.isEmpty())
			show(0);
	}

	private void show(int index) {
		mIndex = index;
		// The image arrives later through XImageView's own load, while the title and the points
		// change at once.
		mImage.setImageURL(mADs.get(index).getImage());
		mTitle.setText(mADs.get(index).getTitle());
		for (int i = 0; i < mPoints.getChildCount(); i++)
			mPoints.getChildAt(i).setBackgroundColor(i == index ? Color.WHITE : Color.GRAY);
	}

	public void hideTitle() {
		mTitle.setVisibility(View.GONE);
	}

	public void hidePoint() {
		mPoints.setVisibility(View.GONE);
	}

	public LinearLayout getADPointLayout() {
		return mPoints;
	}

	/**
	 * A tap on the shown ad opens its link.
	 */
	public void openNavigator() {
		mImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!mADs.isEmpty())
					getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mADs.get(mIndex).getLink())));
			}
		});
	}

	/**
	 * Shows the next ad every few seconds, wrapping round.
	 */
	public void openAutoScroll() {
		// Removing first keeps repeated calls from running two chains of mScroll, which would
		// double the pace.
		removeCallbacks(mScroll);
		postDelayed(mScroll, SCROLL_DELAY);
	}
}
