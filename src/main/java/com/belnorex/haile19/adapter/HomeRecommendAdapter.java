/*
 * Binds each UserModel in the home recommendation list into an item_home_tuijian row: avatar,
 * badges, age and level, event text, tags, voice clip, score and action buttons. Which tag,
 * wealth, chat and call controls appear depends on the current user's sex from AppGlobals and on
 * the listed user's mode and chatting flag. Clicks are handled by separate listener classes. These
 * listeners read the user from the clicked view's tag, or forward to the VoicePlayListener given
 * to setVoicePlayListener. They reach the adapter's package-visible activity and voicePlayListener
 * fields directly.
 */
package com.belnorex.haile19.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.model.FeatureTagDO;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.util.CornersUtil;
import com.belnorex.haile19.util.DateUtil;
import com.belnorex.haile19.util.NumericUtil;
import com.belnorex.haile19.util.PropertiesUtil;
import com.belnorex.haile19.util.StringUtil;
import com.belnorex.haile19.util.glide.GlideImageUtil;
import com.belnorex.haile19.view.RoundRectangleImageView;

import java.text.MessageFormat;

public class HomeRecommendAdapter extends BGARecyclerViewAdapter {
	/**
	 * VIP等级图标
	 */
	private int[] vipIcons = new int[]{R.drawable.icon_vip1_9, R.drawable.icon_vip10_19
			, R.drawable.icon_vip20_29, R.drawable.icon_vip30_39
			, R.drawable.icon_vip_40_49, R.drawable.icon_vip_50};

	/**
	 * Package-visible so the chat and call listeners can start activities from it.
	 */
	BaseActivity activity;
	/**
	 * VoicePlayClickListener calls this on every voice tap, so it must be set before any voice
	 * area can be tapped.
	 */
	VoicePlayListener voicePlayListener;
	/**
	 * Re-read from stored properties on every bind; 1 hides the per-minute price.
	 */
	private int chatFreeFlag =1;
	public interface VoicePlayListener{
		void onVoicePlay(ImageView imageView,int position);
	}

	/**
	 * Every row uses the single layout item_home_tuijian.
	 */
	public HomeRecommendAdapter(RecyclerView recyclerView, BaseActivity activity) {
		super(recyclerView, R.layout.item_home_tuijian);
		this.activity = activity;
	}

	public void setVoicePlayListener(VoicePlayListener voicePlayListener) {
		this.voicePlayListener = voicePlayListener;
	}

	@Override
	public int getItemViewType(int position) {
		return super.getItemViewType(position);
	}

	@Override
	protected void fillData(BGAViewHolderHelper helper, int position, Object o) {
		// Items are cast to UserModel, so any other item type fails here.
		bindUser(helper, position, (UserModel) o);
	}

	protected void bindUser(BGAViewHolderHelper helper, int position, UserModel user) {
		if(user != null){
			RoundRectangleImageView headView = (RoundRectangleImageView) helper.getView(R.id.roundimg_headview);
			GlideImageUtil.setPhotoFast(activity, null , user.getFace(), headView
					,R.drawable.ic_gf_default_photo, 70, 70);
			TextView vip = helper.getTextView(R.id.img_home_vip_icon);
			// getVipModel must return non-null; only vip == 1 shows the badge.
			if(user.getVipModel().getVip()==1){
				vip.setVisibility(View.VISIBLE);
			}else{
				vip.setVisibility(View.GONE);
			}
			TextView newText = helper.getTextView(R.id.tv_isnew);
			if(user.getNewFlag()==1){
				newText.setVisibility(View.VISIBLE);
			}else{
				newText.setVisibility(View.GONE);
			}
			helper.getTextView(R.id.tv_tab_tuijian_name).setText(user.getNick());
			// 是否真人认证
			TextView realtWight = helper.getTextView(R.id.tv_isReal);
			if (user.isReal()) {
				realtWight.setVisibility(View.VISIBLE);
			} else {
				realtWight.setVisibility(View.GONE);
			}
			//性别岁数
			TextView sex_age = helper.getTextView(R.id.tv_sex_age);
			TextView level = helper.getTextView(R.id.tv_level);
			if (user.getSex() == 1) {
				sex_age.setBackgroundResource(R.drawable.bg_tuijian_man);
			} else {
				sex_age.setBackgroundResource(R.drawable.bg_tuijian_famale);
			}
			// A birth value that is null or 0 leaves the age text empty instead of computing an
			// age.
			sex_age.setText(NumericUtil.isNotNullOr0(user.getBirth())?DateUtil.birth2Age(user.getBirth()) + "" : "");
			level.setText("LV " + user.getGrade());
			TextView my_desc = helper.getTextView(R.id.tv_my_desc);
			if (user.getEventDesc() != null) {
				my_desc.setText(user.getEventDesc());
			} else {
				my_desc.setText("暂无动态");
			}
			//自己是男性
			UserModel mineUser = AppGlobals.getCurrentUser();
			if(mineUser.getSex()==1){
				TextView label_1 = helper.getTextView(R.id.tv_label_1);
				//用户标签
				if(user.getAppraisalTags()!=null&&user.getAppraisalTags().size()>0){
					label_1.setVisibility(View.VISIBLE);
					label_1.setText(((FeatureTagDO) user.getAppraisalTags().get(0)).getTagName());
					// Colors come from the tag's font and background hex strings prefixed with
					// '#'; a malformed string makes Color.parseColor throw.
					label_1.setBackgroundDrawable(CornersUtil.setHomeCorners(Color.parseColor("#"+((FeatureTagDO) user.getAppraisalTags().get(0)).getFontColor()), Color.parseColor("#"+((FeatureTagDO) user.getAppraisalTags().get(0)).getBackGroundColor())));
				}else{
					label_1.setVisibility(View.GONE);
				}
			}else{//自己是女性
				TextView wealth = helper.getTextView(R.id.tv_exp);
				wealth.setVisibility(View.GONE);
				wealth.setText("土豪值"+user.getWealth());
			}
			//声音播放
			RelativeLayout rlVoicePlay=(RelativeLayout) helper.getView(R.id.rl_voice_play);
			ImageView imgSound= helper.getImageView(R.id.img_sound);
			TextView tvSoundDuration = helper.getTextView(R.id.tv_sound_duration);
			if(user != null && StringUtil.isNotBlank(user.getSoundRecord()) ){
				rlVoicePlay.setVisibility(View.VISIBLE);
				// The record time is in milliseconds and is shown in whole seconds by integer
				// division, e.g. 15800 becomes 15.
				tvSoundDuration.setText(MessageFormat.format("{0}″", user.getSoundRecordTime()/1000L));
			}else{
				rlVoicePlay.setVisibility(View.GONE);
			}


			// A new listener per bind captures this row's sound icon and position. It is attached
			// even when the voice area is hidden.
			rlVoicePlay.setOnClickListener(new VoicePlayClickListener(this,imgSound,position));
			TextView socre =helper.getTextView(R.id.tv_user_score);
			if(user.getScore()!=null){
				// The exact string "10.0" is shortened to "10"; a null score shows a fixed "7.0".
				if(user.getScore().equals("10.0")){
					socre.setText("10");
				}else{
					socre.setText(user.getScore());
				}
			}else{
				socre.setText("7.0");
			}

			RelativeLayout chartRl = (RelativeLayout) helper.getView(R.id.rl_home_chat);
			RelativeLayout callRl = (RelativeLayout) helper.getView(R.id.rl_home_call);
			RelativeLayout hasCallRl = (RelativeLayout) helper.getView(R.id.rl_home_hascall);
			// Exactly one of chat, call and in-call controls stays visible. A non-male viewer
			// always gets chat. A male viewer gets chat when the user's mode is 0. Otherwise he
			// gets in-call when chatting is 1, and call in every other case.
			if(AppGlobals.getCurrentUser().getSex()!=1){
				chartRl.setVisibility(View.VISIBLE);
				callRl.setVisibility(View.GONE);
				hasCallRl.setVisibility(View.GONE);
			}else{
				if(user.getMode()==0){
					chartRl.setVisibility(View.VISIBLE);
					callRl.setVisibility(View.GONE);
					hasCallRl.setVisibility(View.GONE);
				}else{
					if(user.getChatting()==1){
						chartRl.setVisibility(View.GONE);
						callRl.setVisibility(View.GONE);
						hasCallRl.setVisibility(View.VISIBLE);
					}else{
						chartRl.setVisibility(View.GONE);
						callRl.setVisibility(View.VISIBLE);
						hasCallRl.setVisibility(View.GONE);
					}
				}
			}

			ImageView chatIv = helper.getImageView(R.id.img_home_chat);
			// The user tag set on each button is what the chat and call listeners read back on
			// click.
			chatIv.setTag(user);
			chatIv.setOnClickListener(new ChatClickListener(this));

			helper.getImageView(R.id.img_home_call).setTag(user);
			helper.getImageView(R.id.img_home_call).setOnClickListener(new CallClickListener(this));
			TextView priceView = helper.getTextView(R.id.tv_home_price);
			// Read on every bind, so a changed switch takes effect as rows rebind; any value other
			// than 1 shows the fee per minute.
			this.chatFreeFlag = PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.CHAT_FREESWITCH, 1);
			if(chatFreeFlag ==1){
				priceView.setVisibility(View.GONE);
			}else{
				priceView.setVisibility(View.VISIBLE);
				priceView.setText(user.getFee()+"金币/分钟");
			}
		}
	}

}
