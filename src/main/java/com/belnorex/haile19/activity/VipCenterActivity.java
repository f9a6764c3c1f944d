/*
 * Shows the member center. Every time the screen starts, it requests VIP info for the current
 * user. refreshViews then fills the banner, avatar, nickname, months, expiry date, gold-claim
 * button and description image from vipCenterModel and userModel. Clicks on back, claim gold and
 * recharge reach onclick, and a gold claim is sent only when iconState is 3 and vip is non-zero.
 * refreshViews reads both models directly, so it must run only after both have been set.
 */
package com.belnorex.haile19.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.R;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.model.vip.VipCenterModel;
import com.belnorex.haile19.task.ReceiveVipGoldRequest;
import com.belnorex.haile19.task.VipInfoRequest;
import com.belnorex.haile19.util.DateUtil;
import com.belnorex.haile19.util.ScreenUtil;
import com.belnorex.haile19.util.glide.GlideCircleTransform;
import com.belnorex.haile19.util.glide.GlideImageUtil;

public class VipCenterActivity extends BaseActivity {
	@Bind(R.id.title_name)
	TextView title_name;
	@Bind(R.id.img_vip_center_banner)
	ImageView bannerImg;
	@Bind(R.id.img_head_vipcenter)
	ImageView headImg;
	@Bind(R.id.img_vipcenter_myicon)
	ImageView myVipIcon;
	@Bind(R.id.tv_nick_vipcenter)
	TextView nickTv;
	@Bind(R.id.vip_last_mouth)
	TextView vipMouthTv;
	@Bind(R.id.vip_end_date)
	TextView endDateTv;
	@Bind(R.id.tv_get_vip_gold)
	TextView getVipGoldTv;
	@Bind(R.id.img_desc_vip_center)
	ImageView descImg;
	@Bind(R.id.tv_vip_recharge)
	TextView toRechargeVipTv;

	/**
	 * vipLevelThree is compared with iconState in onclick, not with a membership level.
	 */
	private final int vipLevelOne = 1;
	private final int vipLevelTwo = 2;
	private final int vipLevelThree = 3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vip_center);
		// Binding has to happen before initTitle, which writes to title_name.
		ButterKnife.bind(this);
		screenWidth2 = ScreenUtil.getScreenWidth(this);
		initTitle();
	}


	@Override
	protected void onStart() {
		// Loading in onStart refreshes the data each time the screen becomes visible again, for
		// example after returning from TobeVipActivity.
		loadData();
		super.onStart();
	}

	private void loadData() {
		showLoading(this);
		// The result goes to UserInfoCallback; the user id comes from AppGlobals.getCurrentUser at
		// the time of the call.
		new VipInfoRequest(new UserInfoCallback(this)).loadVipInfo(AppGlobals.getCurrentUser().getUserId());
	}

	private void initTitle() {
		title_name.setText("会员中心");
	}

	int screenWidth2;
	/**
	 * Both models start as null and must be set before refreshViews runs or the claim button is
	 * tapped.
	 */
	VipCenterModel vipCenterModel = null;
	UserModel userModel = null;

	final void refreshViews() {
		// The banner is loaded as a bitmap and delivered to BannerLoadListener rather than
		// straight into an ImageView.
		com.bumptech.glide.Glide.with(this).load(vipCenterModel.getVipBannerUrl()).asBitmap().into((new BannerLoadListener(this)));
		GlideImageUtil.setPhotoFast(this, GlideCircleTransform.getInstance(this), userModel.getFace(), headImg,
				R.drawable.default_male);
		nickTv.setText(userModel.getNick());

		// A vip value of 1 selects the member layout; any other value, including 0, gets the
		// non-member layout.
		if (userModel.getVipModel().getVip() == 1) {
			com.bumptech.glide.Glide.with(this).load(userModel.getVipModel().getIcon()).into(myVipIcon);
			vipMouthTv.setText(userModel.getVipModel().getMonths() + "个月");
			endDateTv.setVisibility(View.VISIBLE);
			endDateTv.setText("到期日期:" + DateUtil.formatyyyyMMdd(userModel.getVipModel().getExpireDate()));
			toRechargeVipTv.setText("去续费");
			// iconState 1 and 2 both grey out the button and differ only in text. Any other state
			// shows the blue claim style.
			if (userModel.getVipModel().getIconState() == 1) {
				getVipGoldTv.setTextColor(getResources().getColor(R.color.text_defaul_75));
				getVipGoldTv.setBackgroundResource(R.drawable.corners_geted_vip);
				getVipGoldTv.setText("不可领取");
				getVipGoldTv.setVisibility(View.VISIBLE);
			} else if (userModel.getVipModel().getIconState() == 2) {
				getVipGoldTv.setTextColor(getResources().getColor(R.color.text_defaul_75));
				getVipGoldTv.setBackgroundResource(R.drawable.corners_geted_vip);
				getVipGoldTv.setText("已领取");
				getVipGoldTv.setVisibility(View.VISIBLE);
			} else {
				getVipGoldTv.setTextColor(getResources().getColor(R.color.blue_call));
				getVipGoldTv.setBackgroundResource(R.drawable.corners_tobe_vip);
				getVipGoldTv.setText("领金币");
				getVipGoldTv.setVisibility(View.VISIBLE);
			}

		} else {
			// Non-members still see 领金币, but greyed out, and onclick ignores the tap because it
			// requires vip to be non-zero.
			vipMouthTv.setText("未开通");
			endDateTv.setVisibility(View.GONE);
			toRechargeVipTv.setText("成为会员");
			getVipGoldTv.setTextColor(getResources().getColor(R.color.text_defaul_75));
			getVipGoldTv.setBackgroundResource(R.drawable.corners_geted_vip);
			getVipGoldTv.setText("领金币");
			getVipGoldTv.setVisibility(View.VISIBLE);

		}

		// The description image is also delivered as a bitmap, to DescLoadListener.
		com.bumptech.glide.Glide.with(this).load(vipCenterModel.getVipDescUrl()).asBitmap().into((new DescLoadListener(this)));
	}

	@OnClick({ R.id.back, R.id.tv_get_vip_gold, R.id.tv_vip_recharge })
	public void onclick(View v) {
		switch (v.getId()) {
		case R.id.back:
			VipCenterActivity.this.finish();
			break;
		case R.id.tv_get_vip_gold:

			// A claim is sent only when iconState is 3 and vip is non-zero. A member whose
			// iconState is, say, 4 sees the blue claim button, but tapping it does nothing here.
			if (userModel.getVipModel().getIconState() == vipLevelThree && userModel.getVipModel().getVip() != 0) {
				showLoading(VipCenterActivity.this);
				requestReceiveGold();
			}
			break;
		case R.id.tv_vip_recharge:
			// After TobeVipActivity closes, onStart runs again and reloads the VIP data.
			startActivity(new Intent(VipCenterActivity.this, TobeVipActivity.class));
			break;
		default:
			break;
		}
	}

	private void requestReceiveGold() {
		new ReceiveVipGoldRequest(new ReceiveGoldCallback(this)).receiveGold(AppGlobals.getCurrentUser().getUserId());
	}

}
