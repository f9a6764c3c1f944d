package com.belnorex.haile19.util.anim;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.util.ScreenUtil;

/**
 * Shows a gift tip banner that fades from opaque to transparent while drifting left over five
 * seconds, then removes it. Unlike the other two banners there is no separate entry, hold or exit:
 * one AnimationSet runs the fade and the drift together. Everything is static, and its own
 * isRunning flag admits one tip at a time and drops overlapping requests.
 */
public class TipsAnimUtil {
	
	/**
	 * Cleared only when a finished tip is still attached and gets removed, or by init().
	 */
	static boolean isRunning = false; 
	//动画进入出去的时间
	private static final long animDurTime = 5000L;
	
	public static void init(){
		isRunning  = false;
	}

	/**
	 * 赠送横幅礼物动画
	 *
	 */
	public static void showOneAnimTips(final BaseActivity context,final FrameLayout oneImageTipsFl,
			String tips,String userNme,boolean isBottom){
		  
		if(oneImageTipsFl==null){
			return;
		}
		
		if(isRunning){
			return;
		} else{
			isRunning = true;
		}
		final View view = oneImageGift(context, oneImageTipsFl, tips, userNme, isBottom);
		TranslateAnimation transAnim = null;
		AlphaAnimation alphaAnim = null;
		// Example: width 1080, density 3. dip2px(100) = 300 and dip2px(200) = 600, so x moves from
		// 780 to 480, 100 dp to the left. With height 1920, integer division gives 1920/11 = 174,
		// and 174 * 9 = 1566, so y stays at about 82% of the screen.
		transAnim = new TranslateAnimation(BaseActivity.screenWidth-ScreenUtil.dip2px(context,100), BaseActivity.screenWidth-ScreenUtil.dip2px(context,200), BaseActivity.screenHeight/11*9, BaseActivity.screenHeight/11*9);
		transAnim.setDuration(animDurTime);
		transAnim.setFillAfter(true);
		
		alphaAnim = new AlphaAnimation(1.0f, 0.0f);
		alphaAnim.setDuration(animDurTime); 
		alphaAnim.setFillAfter(true);
		view.clearAnimation();
		// With false, each child animation keeps its own interpolator instead of sharing one from
		// the set.
		AnimationSet animationSet = new AnimationSet(false); 	
		animationSet.addAnimation(alphaAnim); 
		animationSet.addAnimation(transAnim); 
		animationSet.setFillAfter(true);
		view.setAnimation(animationSet);

 		animationSet.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				view.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationEnd(Animation animation) {

				// The Handler binds to the thread running this callback, the UI thread for view
				// animations, so removal happens after the callback returns.
				final Handler handler = new Handler();
				handler.post(new Runnable() {

					@Override
					public void run() {
						// A tip already detached leaves the flag set until init().
						if(view.getParent()!=null){
							isRunning = false;
							FrameLayout parent = (FrameLayout)view.getParent();
							parent.removeView(view);
						}
					
					} 
				});
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		}); 

		alphaAnim.start(); 
	
	}
	
	private static View oneImageGift(BaseActivity context,final FrameLayout oneImageTipsFl,String tips,String userName,boolean isBottom){
		
		LayoutInflater inflater = LayoutInflater.from(context);
		View view=inflater.inflate(R.layout.oneimagetip,null);
		TextView tv_content = (TextView)view.findViewById(R.id.tv_content);
		TextView tv_action = (TextView)view.findViewById(R.id.tv_action);
		LinearLayout bg_room_tip = (LinearLayout)view.findViewById(R.id.bg_room_tip);
		// The same background drawable is used for every tip.
		bg_room_tip.setBackgroundResource(R.drawable.enter_room_bg);
		tv_content.setText(tips);
		tv_action.setText(userName);
		view.setFocusable(false);
		oneImageTipsFl.addView(view);
		oneImageTipsFl.bringChildToFront(view);
		oneImageTipsFl.invalidate();
		oneImageTipsFl.setFocusable(false);
		// Hidden until onAnimationStart, so the tip does not appear before the fade begins.
		view.setVisibility(View.INVISIBLE);
		view.requestFocus();//获取焦点 
		return view;
	}
	
}
