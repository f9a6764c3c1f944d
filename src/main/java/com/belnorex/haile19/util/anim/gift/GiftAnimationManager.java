/*
 * Builds the view for one chat gift animation, choosing a layout by the gift's draw type. The ship
 * and airfly types share one vehicle layout and differ only in background images. The castle and
 * angle types each get their own layout. Types above GIFT_A up to GIFT_D get a card with avatars,
 * gift image, count and name, coloured per type. Any other type yields null. One lazily created
 * instance keeps the activity, inflater and last built view between calls, and
 * setBackgroundAndTextColor reads the activity that getView stores, so getView must run first.
 */
package com.belnorex.haile19.util.anim.gift;

import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.enums.ChatGiftType;
import com.belnorex.haile19.model.room.group.GroupChatGiftDo;
import com.belnorex.haile19.util.MCUtil;
import com.belnorex.haile19.util.glide.GlideCircleTransform;
import com.belnorex.haile19.util.glide.GlideImageUtil;

import java.text.MessageFormat;

public class GiftAnimationManager {
	
	/**
	 * Shared instance, created on the first getInstance call and reused afterwards.
	 */
	private static GiftAnimationManager manager = null;
	
	private GiftAnimationManager() {
		
	}
	
	public static GiftAnimationManager getInstance(){
		if(manager == null){
			manager = new GiftAnimationManager();
		}
		
		return manager;
	}
	
	/**
	 * The inflater comes from the activity of the latest call and is replaced whenever a
	 * different activity calls.
	 */
	private LayoutInflater giftInflater = null;
	/**
	 * Overwritten by each getView call that matches a draw type; a null return leaves the previous
	 * view here.
	 */
	private View giftView = null;
	
	/**
	 * Only stored and returned; getView does not read it.
	 */
	private int music;
	
	/**
	 * Stored by getView so setBackgroundAndTextColor can resolve colour resources without taking
	 * the activity as a parameter.
	 */
	private BaseActivity activity;
	
	public int getMusic() {
		return music;
	}
	public void setMusic(int music) {
		this.music = music;
	}
	
	/**
	 * Returns a new, unattached view for the gift, or null when the draw type matches no branch;
	 * the caller adds it to a container.
	 */
	public View getView(BaseActivity activity , GroupChatGiftDo giftDo) {
		this.activity = activity;
		if(giftInflater==null || giftInflater.getContext()!=activity){
			giftInflater = activity.getLayoutInflater();
		}
		if (giftDo.getDrawType() == ChatGiftType.GIFT_E_SHIP.getType() || giftDo.getDrawType() == ChatGiftType.GIFT_E_AIRFLY.getType()) {
			// Inflated with no parent, so the layout root's own layout params are not applied
			// until the caller attaches it.
			giftView = giftInflater.inflate(R.layout.gift_anim_e_vehicle, null);
			RelativeLayout relativeLayout=(RelativeLayout) giftView.findViewById(R.id.layout_vehicle_main);
			ImageView waterCloud=(ImageView) giftView.findViewById(R.id.iamge_gift_water_cloud);
			// The vehicle layout must contain the sender and receiver nickname ids read by
			// setGiftFromTo.
			setGiftFromTo(giftView, giftDo);
			ChatGiftType type=ChatGiftType.getType(giftDo.getDrawType());
			switch (type) {
				case GIFT_E_SHIP:
					relativeLayout.setBackgroundResource(R.drawable.gift_vehicle_ship);
					waterCloud.setBackgroundResource(R.drawable.gift_vehicle_water_list);
					// The water background is cast to AnimationDrawable and started so its frames
					// cycle; the airfly cloud is set but never started.
					AnimationDrawable ad= (AnimationDrawable) waterCloud.getBackground();
					ad.start();
					break;
				case GIFT_E_AIRFLY:
					relativeLayout.setBackgroundResource(R.drawable.gift_vehicle_airfly);
					waterCloud.setBackgroundResource(R.drawable.gift_vehicle_cloud);
					break;
			}
		}else if(giftDo.getDrawType() == ChatGiftType.GIFT_E_CASTLE.getType()){
			giftView= giftInflater.inflate(R.layout.gift_anim_e_castle, null);
			setGiftFromTo(giftView, giftDo);
		}else if(giftDo.getDrawType() == ChatGiftType.GIFT_E_ANGLE.getType()){
			giftView= giftInflater.inflate(R.layout.gift_anim_e_tower, null);
			setGiftFromTo(giftView,giftDo);
		}else if(giftDo.getDrawType() > ChatGiftType.GIFT_A.getType() && giftDo.getDrawType() <= ChatGiftType.GIFT_D.getType()){
			giftView= giftInflater.inflate(R.layout.gift_anim_bcd, null);
			RelativeLayout bgLayout=(RelativeLayout) giftView.findViewById(R.id.layout_gift_bg);
			ImageView fromHead=(ImageView) giftView.findViewById(R.id.image_gift_from_user_head);
			TextView fromNick=(TextView) giftView.findViewById(R.id.text_gift_from_user_nick);
			ImageView toHead=(ImageView) giftView.findViewById(R.id.image_gift_to_user_head);
			TextView toNick=(TextView) giftView.findViewById(R.id.text_gift_to_user_nick);
			ImageView gift=(ImageView) giftView.findViewById(R.id.image_gift);
			TextView giftCount=(TextView) giftView.findViewById(R.id.text_gift_count);
			TextView giftName=(TextView) giftView.findViewById(R.id.text_gift_name);

			 // Sender and receiver avatars are cropped to circles, with different default heads (1
			 // and 2) shown on load failure.
			 GlideImageUtil.setPhotoFast(activity, GlideCircleTransform.getInstance(activity), giftDo.getFrom().getFace(),
					fromHead, MCUtil.getDefaultHead(1));
			fromNick.setText(giftDo.getFrom().getNick());
			GlideImageUtil.setPhotoFast(activity, GlideCircleTransform.getInstance(activity), giftDo.getTo().getFace(),
					toHead,MCUtil.getDefaultHead(2));
			toNick.setText(giftDo.getTo().getNick());
			// Passing no transformation picks the plain centre-crop load with fading turned off.
			GlideImageUtil.setPhotoFast(activity, null, giftDo.getGift().getImgUrl(), gift,
					R.drawable.ic_gf_default_photo);
			// If the count is numeric, MessageFormat formats it with locale grouping, so 5 shows
			// as "X5" and 1200 as "X1,200" in an English locale.
			giftCount.setText(MessageFormat.format("X{0}", giftDo.getGift().getCount()));
			giftName.setText(giftDo.getGift().getName());
			
			ChatGiftType type=ChatGiftType.getType(giftDo.getDrawType());
			// Only B, C and D restyle the card; any other type in range keeps the layout's own
			// background and text colours.
			switch (type) {
				case GIFT_B:
					setBackgroundAndTextColor(bgLayout, giftName, giftCount, R.drawable.bg_gift_type_b, R.color.gift_type_b);
					break;
				case GIFT_C:
					setBackgroundAndTextColor(bgLayout, giftName, giftCount, R.drawable.bg_gift_type_c, R.color.gift_type_c);
					break;
				case GIFT_D:
					setBackgroundAndTextColor(bgLayout, giftName, giftCount, R.drawable.bg_gift_type_d, R.color.gift_type_d);
					break;
			}
		}else{
			return null;
		}
		return giftView;
	}
	
	/**
	 * Fills only the two nickname fields, so each layout passed in must contain both ids.
	 */
	private void setGiftFromTo(View giftView , GroupChatGiftDo  giftDo){
		TextView fromNick=(TextView) giftView.findViewById(R.id.text_gift_from_user_nick);
		TextView toNick=(TextView) giftView.findViewById(R.id.text_gift_to_user_nick);
		fromNick.setText(giftDo.getFrom().getNick());
		toNick.setText(giftDo.getTo().getNick());
	}
	
	/**
	 * bgColor is used as a drawable resource for the background; textColor is a colour resource
	 * resolved through the activity stored by getView, and it is applied to both the name and the
	 * count.
	 */
	private void setBackgroundAndTextColor(RelativeLayout relativeLayout,TextView name,TextView giftCount,int bgColor,int textColor){
		relativeLayout.setBackgroundResource(bgColor);
		name.setTextColor(activity.getResources().getColor(textColor));
		giftCount.setTextColor(activity.getResources().getColor(textColor));
	}
	
}
