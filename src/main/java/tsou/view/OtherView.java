/*
 * Builds a home-screen section of channel tiles and an ad strip, and sends taps on either to a
 * channel list screen through Skip. initView inflates the layout, adds a hit test on the banner
 * that turns touch positions into channel picks, and starts the ad load, whose callback styles the
 * strip from TsouConfig flags. Later, onDataAttached stores the channel list in channelBeans,
 * which the touch handler reads, and fills one four-column grid and two two-column grids from
 * fixed index ranges of that list. If the list has fewer than nine entries, every index shifts
 * down by one, and the entry at index 3 or 4 stays out of the grids and is reached only through
 * the banner. The inner adapters share HolderView and differ only in how they size and pad each
 * tile image.
 */
package tsou.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import tsou.activity.zhhxiaodu.ui.R;
import tsou.lib.activity.AppStart;
import tsou.lib.base.TsouAdapter;
import tsou.lib.base.TsouBean;
import tsou.lib.bean.ADBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.ChannelBean;
import tsou.lib.common.Async;
import tsou.lib.config.StaticConstant;
import tsou.lib.config.TsouConfig;
import tsou.lib.util.Skip;
import tsou.lib.util.UIResize;
import tsou.lib.view.BaseView;
import tsou.widget.ADLayout;
import tsou.widget.MyGridView;
import tsou.widget.XImageView;

public class OtherView extends BaseView{

	/**
	 * Set only by onDataAttached and stays null until then; the banner touch handler reads it to
	 * choose a target.
	 */
	private List<ChannelBean> channelBeans;
	private LinearLayout llItem;
	private LinearLayout llItem1 ;
	private RelativeLayout llItem2 ;
	private ADLayout adLayout;
	
	public OtherView(Context context) {
		super(context);
	}

	@Override
	protected void initView() {
		mContainer = inflate(R.layout.other_layout, null);
		llItem = (LinearLayout) mContainer.findViewById(R.id.llItem);
		llItem1= (LinearLayout) mContainer.findViewById(R.id.llItem1);
		llItem2= (RelativeLayout) mContainer.findViewById(R.id.llItem2);
		UIResize.setLinearResizeUINew2(llItem2, 640, 250);
		adLayout = (ADLayout) mContainer.findViewById(R.id.ad);
		// Touch positions on the banner image (relative to screen size) map to channel entries
		llItem2.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				Log.v("yunye", (event.getX()/StaticConstant.sWidth)+"-"+(event.getY()/StaticConstant.sHeight)+"--");
				// Until onDataAttached has the channels, a touch opens nothing.
				if(channelBeans==null) return false;
				// getX and getY are relative to this view but are divided by the full screen size,
				// so each box is a fraction of the screen, not of the banner. Example: with sWidth
				// 720 and sHeight 1280, a touch at (120, 115) gives 0.167 and 0.090, which falls
				// in this first box.
				if((event.getX()/StaticConstant.sWidth>0.09&&event.getX()/StaticConstant.sWidth<0.25)&&(event.getY()/StaticConstant.sHeight>0.08&&event.getY()/StaticConstant.sHeight<0.1)){
					// Fewer than nine channels puts the banner's channel at index 3, otherwise at
					// index 4; the same split sets the grid ranges in onDataAttached. The four
					// corner boxes read sons 0 to 3, so that channel needs that many sons or get
					// throws.
					if(channelBeans.size()<9){
						Skip skip = new Skip(mContext);
						skip.skipToListActivity(channelBeans.get(3).getSon().get(0));
					}else{
						Skip skip = new Skip(mContext);
						skip.skipToListActivity(channelBeans.get(4).getSon().get(0));
					}
				}else if((event.getX()/StaticConstant.sWidth>0.09&&event.getX()/StaticConstant.sWidth<0.25)&&(event.getY()/StaticConstant.sHeight>0.15&&event.getY()/StaticConstant.sHeight<0.18)){
					if(channelBeans.size()<9){
						Skip skip = new Skip(mContext);
						skip.skipToListActivity(channelBeans.get(3).getSon().get(1));
					}else{
						Skip skip = new Skip(mContext);
						skip.skipToListActivity(channelBeans.get(4).getSon().get(1));
					}
				}else if((event.getX()/StaticConstant.sWidth>0.68&&event.getX()/StaticConstant.sWidth<0.85)&&(event.getY()/StaticConstant.sHeight>0.08&&event.getY()/StaticConstant.sHeight<0.1)){
					if(channelBeans.size()<9){
						Skip skip = new Skip(mContext);
						skip.skipToListActivity(channelBeans.get(3).getSon().get(2));
					}else{
						Skip skip = new Skip(mContext);
						skip.skipToListActivity(channelBeans.get(4).getSon().get(2));
					}
				}else if((event.getX()/StaticConstant.sWidth>0.68&&event.getX()/StaticConstant.sWidth<0.85)&&(event.getY()/StaticConstant.sHeight>0.15&&event.getY()/StaticConstant.sHeight<0.18)){
					if(channelBeans.size()<9){
						Skip skip = new Skip(mContext);
						skip.skipToListActivity(channelBeans.get(3).getSon().get(3));
					}else{
						Skip skip = new Skip(mContext);
						skip.skipToListActivity(channelBeans.get(4).getSon().get(3));
					}
				}else if((event.getX()/StaticConstant.sWidth>0.44&&event.getX()/StaticConstant.sWidth<0.56)&&(event.getY()/StaticConstant.sHeight>0.05&&event.getY()/StaticConstant.sHeight<0.21)){
					if(channelBeans.size()<9){
						Skip skip = new Skip(mContext);
						skip.skipToListActivity(channelBeans.get(3));
					}else{
						Skip skip = new Skip(mContext);
						skip.skipToListActivity(channelBeans.get(4));
					}
				}
				// Returning false leaves the event unconsumed, so the view's own touch handling
				// still runs after a jump.
				return false;
			}
		});
		// Errors from starting the ad load are printed and swallowed, so the rest of the view is
		// still built.
		try {
			typeAD();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initData() {
		
	}

	/**
	 * 建立视图的广告部分
	 * @return childView
	 */
	public View typeAD() throws Exception{
		// The listener runs when the ad request finishes; any status other than SUCCESS leaves the
		// ad strip as inflated.
		mCommonAsyncTask.taskInitAD(adLayout, null, new Async.TaskStatusListener<AsyncResult<ADBean>>() {
			@Override
			public void onResult(AsyncResult.ResultType status, AsyncResult<ADBean> result, Async.LoadedFrom loadedFrom){
				if (status == AsyncResult.ResultType.SUCCESS) {

					// Title, dots, navigator and dot gravity are changed only in compatible mode,
					// while auto-scroll below is checked either way.
					if (TsouConfig.AD_COMPATIBLE) // 如果兼容
					{
						if (!TsouConfig.AD_HAS_TITLE)
							adLayout.hideTitle();

						if (!TsouConfig.AD_HAS_POINTS)
							adLayout.hidePoint();    

						if (TsouConfig.AD_NAV_ABLE)
							adLayout.openNavigator(); // 开启图片导航

						// Assumes the dot strip's parent is a FrameLayout; the gravity is written
						// into its existing params object.
						FrameLayout.LayoutParams llParams = (FrameLayout.LayoutParams) adLayout.getADPointLayout().getLayoutParams();  
						llParams.gravity = TsouConfig.AD_POINTS_POSITION;
					}

					if (TsouConfig.AD_AUTO_SCROLL) // 自动滚动开启
						adLayout.openAutoScroll();

				}
			}
		});

		// Returns the same ADLayout at once, before the callback has run, so at this point it is
		// still unstyled.
		return adLayout;
	}

	@Override
	protected void onDataAttached(AsyncResult<? extends TsouBean> result) throws Exception {
		// Unchecked cast, so the result must carry ChannelBean items. Each call appends a new set
		// of three grids to llItem1 and llItem instead of replacing the old ones.
		channelBeans = (List<ChannelBean>) result.list;
		View newsView =  View.inflate(mContext, R.layout.multi_recommend_item0, null);
		MyGridView gridView = (MyGridView) newsView.findViewById(R.id.gv_normal);
		XImageView image = (XImageView) newsView.findViewById(R.id.image0);
		// An empty BitmapDrawable as selector shows no highlight when a tile is pressed.
		gridView.setSelector(new BitmapDrawable(mContext.getResources()));
		// INVISIBLE rather than GONE keeps the image's space in the layout.
		image.setVisibility(View.INVISIBLE);
		gridView.setNumColumns(4);
		// With fewer than nine channels the top grid takes indices 0 to 2 and leaves index 3 for
		// the banner; otherwise it takes 0 to 3 and leaves 4. The later subList(6, 8) needs at
		// least eight entries or it throws.
		if(channelBeans.size()<9){
			// The int expression is evaluated left to right: with sWidth 720, 720*3/3*140/564 is
			// 100800/564 = 178. GridAdapter receives this as height, but getView sizes tiles with
			// the fixed 160 by 194.
			gridView.setAdapter(new GridAdapter(getContext(),channelBeans.subList(0, 3),StaticConstant.sWidth*3/3*140/564).setType(result.msg, ""));
		}else{
			gridView.setAdapter(new GridAdapter(getContext(),channelBeans.subList(0, 4),StaticConstant.sWidth*3/3*140/564).setType(result.msg, ""));
		}
		llItem1.addView(newsView);
		View newsView1 =  View.inflate(mContext, R.layout.multi_recommend_item, null);
		MyGridView gridView1 = (MyGridView) newsView1.findViewById(R.id.gv_normal);
		XImageView image22 = (XImageView) newsView1.findViewById(R.id.image2);
		gridView1.setSelector(new BitmapDrawable(mContext.getResources()));
		gridView1.setNumColumns(2);
		image22.setVisibility(View.INVISIBLE);
		if(channelBeans.size()<9){
			// With sWidth 720 the height is 720*3/4*170/564 = 91800/564 = 162. This grid shows
			// indices 4 and 5, or 5 and 6 when there are nine or more.
			gridView1.setAdapter(new GridAdapter1(getContext(),channelBeans.subList(4, 6),StaticConstant.sWidth*3/4*170/564).setType(result.msg, ""));
		}else{
			gridView1.setAdapter(new GridAdapter1(getContext(),channelBeans.subList(5, 7),StaticConstant.sWidth*3/4*170/564).setType(result.msg, ""));
		}
		llItem.addView(newsView1);
		
		
		View newsView2 =  View.inflate(mContext, R.layout.multi_recommend_item, null);
		MyGridView gridView2 = (MyGridView) newsView2.findViewById(R.id.gv_normal);
		XImageView image111 = (XImageView) newsView2.findViewById(R.id.image1);
		gridView2.setSelector(new BitmapDrawable(mContext.getResources()));
		gridView2.setNumColumns(2);
		image111.setVisibility(View.INVISIBLE);
		if(channelBeans.size()<9){
			// The last pair is 6 and 7, or 7 and 8; index 8 exists only because that branch
			// requires at least nine entries.
			gridView2.setAdapter(new GridAdapter1(getContext(),channelBeans.subList(6, 8),StaticConstant.sWidth*3/4*170/564).setType(result.msg, ""));
		}else{
			gridView2.setAdapter(new GridAdapter1(getContext(),channelBeans.subList(7, 9),StaticConstant.sWidth*3/4*170/564).setType(result.msg, ""));
		}
		llItem.addView(newsView2);
	}

	/**
	 * 首页多入口区
	 */
	public class GridAdapter<T extends ChannelBean> extends TsouAdapter<T> {

		private LayoutInflater inflater;
		private int height;

		public GridAdapter(Context context, List<T> list,int height) {
			super(context, list);
			inflater = LayoutInflater.from(context);
			this.height=height;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			HolderView holder = null;
			// Size and padding are set only when a tile is first inflated, so a recycled view
			// keeps the padding chosen for the position it was first built for.
			if (convertView == null) {
				holder = new HolderView();
				convertView = View.inflate(mContext, R.layout.multi_item, null);
				holder.imageView = (XImageView) convertView.findViewById(R.id.item_image);
				UIResize.setLinearResizeUINew2(holder.imageView, 160, 194);
				// Positions 0 and 3 get 20 scaled units of bottom padding and 1 and 2 get top
				// padding, which staggers the four tiles; later positions get none.
				switch (position) {
				case 0:holder.imageView.setPadding(0, 0, 0, (int)(AppStart.scaleRate_W*20.0));break;
				case 1:holder.imageView.setPadding(0,(int)(AppStart.scaleRate_W*20.0), 0, 0);break;
				case 2:holder.imageView.setPadding(0, (int)(AppStart.scaleRate_W*20.0), 0, 0);break;
				case 3:holder.imageView.setPadding(0, 0, 0, (int)(AppStart.scaleRate_W*20.0));break;
				default:break;
				}
				convertView.setTag(holder);
			} else {
				holder = (HolderView) convertView.getTag();
			}
			// Image URL and click target are set on every call, so they match the current position
			// even when the view is recycled.
			holder.imageView.setImageURL(((ChannelBean) getItem(position)).getLogo());
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Skip skip = new Skip(mContext);
					skip.skipToListActivity((ChannelBean) getItem(position));
				}
			});
			return convertView;
		}
	}
	
	/**
	 * 首页多入口区
	 */
	public class GridAdapter0<T extends ChannelBean> extends TsouAdapter<T> {

		private LayoutInflater inflater;
		private int height;

		public GridAdapter0(Context context, List<T> list,int height) {
			super(context, list);
			inflater = LayoutInflater.from(context);
			this.height=height;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			HolderView holder = null;
			if (convertView == null) {
				holder = new HolderView();
				convertView = View.inflate(mContext, R.layout.multi_item, null);
				holder.imageView = (XImageView) convertView.findViewById(R.id.item_image);
				// The cast needs the image's parent to be a LinearLayout; the constructor height
				// and a 10-pixel bottom margin go into the existing params object.
				LinearLayout.LayoutParams l = (LinearLayout.LayoutParams) holder.imageView.getLayoutParams();
				l.height = height;
				l.setMargins(0, 0, 0, 10);
				holder.imageView.setLayoutParams(l);
				convertView.setTag(holder);
			} else {
				holder = (HolderView) convertView.getTag();
			}
			holder.imageView.setImageURL(((ChannelBean) getItem(position)).getLogo());

			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Skip skip = new Skip(mContext);
					skip.skipToListActivity((ChannelBean) getItem(position));
				}
			});
			return convertView;
		}
	}
	/**
	 * Stored in the tile's tag so getView can reuse the looked-up image view without calling
	 * findViewById again.
	 */
	class HolderView{
		XImageView imageView;
		TextView tvView1;
		TextView tvView2;
		LinearLayout bg_box;
	}
	/**
	 * 首页多入口区
	 */
	public class GridAdapter1<T extends ChannelBean> extends TsouAdapter<T> {

		private LayoutInflater inflater;
		private int height;

		public GridAdapter1(Context context, List<T> list,int height) {
			super(context, list);
			inflater = LayoutInflater.from(context);
			this.height=height;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			HolderView holder = null;
			if (convertView == null) {
				holder = new HolderView();
				convertView = View.inflate(mContext, R.layout.multi_item, null);
				holder.imageView = (XImageView) convertView.findViewById(R.id.item_image);
				LinearLayout.LayoutParams l = (LinearLayout.LayoutParams) holder.imageView.getLayoutParams();
				// The top margin is written into the existing params object before UIResize is
				// given the 320 by 120 design size.
				l.setMargins(0, 10, 0, 0);
				UIResize.setLinearResizeUINew2(holder.imageView, 320, 120);
					convertView.setTag(holder);
				} else {
					holder = (HolderView) convertView.getTag();
				}
			holder.imageView.setImageURL(((ChannelBean) getItem(position)).getLogo());

			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Skip skip = new Skip(mContext);
					skip.skipToListActivity((ChannelBean) getItem(position));
				}
			});
			return convertView;
		}
	}
	/**
	 * 首页多入口区
	 */
	public class GridAdapter2<T extends ChannelBean> extends TsouAdapter<T> {

		private LayoutInflater inflater;
		private int height;

		public GridAdapter2(Context context, List<T> list,int height) {
			super(context, list);
			inflater = LayoutInflater.from(context);
			this.height=height;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			HolderView holder = null;
			if (convertView == null) {
				holder = new HolderView();
				convertView = View.inflate(mContext, R.layout.multi_item, null);
				holder.imageView = (XImageView) convertView.findViewById(R.id.item_image);
				ViewGroup.LayoutParams l = holder.imageView.getLayoutParams();
				// Width is half the screen; the plain ViewGroup params need no cast, so this works
				// under any parent layout.
				l.width = StaticConstant.sWidth/2;
				l.height = height;
				holder.imageView.setPadding(10,0, 0, 0);
				holder.imageView.setLayoutParams(l);
				convertView.setTag(holder);
			} else {
				holder = (HolderView) convertView.getTag();
			}
			holder.imageView.setImageURL(((ChannelBean) getItem(position)).getLogo());

			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Skip skip = new Skip(mContext);
					skip.skipToListActivity((ChannelBean) getItem(position));
				}
			});
			return convertView;
		}
	}
	/**
	 * 首页多入口区
	 */
	public class GridAdapter3<T extends ChannelBean> extends TsouAdapter<T> {

		private LayoutInflater inflater;
		private int height;

		public GridAdapter3(Context context, List<T> list,int height) {
			super(context, list);
			inflater = LayoutInflater.from(context);
			this.height=height;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			HolderView holder = null;
			if (convertView == null) {
				holder = new HolderView();
				convertView = View.inflate(mContext, R.layout.multi_item, null);
				holder.imageView = (XImageView) convertView.findViewById(R.id.item_image);
				LinearLayout.LayoutParams l = (LinearLayout.LayoutParams) holder.imageView.getLayoutParams();
				l.height = height;
				// Position 0 gets 5 pixels of left padding and every other position gets right
				// padding, so in two columns the gaps sit on the outer edges.
				if(position==0)
					holder.imageView.setPadding(5, 0, 0, 0);
				else
					holder.imageView.setPadding(0, 0, 5, 0);
				holder.imageView.setLayoutParams(l);
				convertView.setTag(holder);
			} else {
				holder = (HolderView) convertView.getTag();
			}
			holder.imageView.setImageURL(((ChannelBean) getItem(position)).getLogo());

			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Skip skip = new Skip(mContext);
					skip.skipToListActivity((ChannelBean) getItem(position));
				}
			});
			return convertView;
		}
	}
	@Override
	public void onClick(View view) {
		Skip skip = new Skip(mContext);
		// Expects the clicked view's tag to be a ChannelBean; a tag of another type throws
		// ClassCastException.
		skip.skipToListActivity((ChannelBean) view.getTag());
	}
}
