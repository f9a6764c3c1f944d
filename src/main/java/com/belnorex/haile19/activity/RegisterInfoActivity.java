/*
 * Second registration screen. The user picks a gender, may toggle an advert opt-in, and then
 * submits. The intent's type extra chooses the path. Type 1 calls RegisterTask with the phone,
 * password and code passed from RegisterActivity. Type 2 first loads the QQ, WeChat, avatar and
 * nickname extras and then sends them through RegisterInfoTask. sex stays 0 until a gender button
 * is tapped, and submission is refused while it is 0.
 */
package com.belnorex.haile19.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.belnorex.haile19.R;
import com.belnorex.haile19.model.AdvertsModel;
import com.belnorex.haile19.task.RegisterInfoTask;
import com.belnorex.haile19.task.RegisterTask;
import com.belnorex.haile19.util.AdvertUtil;

import java.util.List;

public class RegisterInfoActivity extends BaseActivity {
	@Bind(R.id.image_sex_boy)
	ImageView image_sex_boy;
	@Bind(R.id.image_sex_girl)
	ImageView image_sex_girl;
	@Bind(R.id.layout_advert)
	LinearLayout layout_advert;
	@Bind(R.id.tv_advert)
	TextView tv_advert;
	@Bind(R.id.img_advert)
	ImageView img_advert;
	/**
	 * Starts checked; each tap on the advert image flips it and swaps the drawable to match, and
	 * isAdvertChecked exposes the current value.
	 */
	private boolean advertChecked = true;
	String avatarUrl, nickname;

	public boolean isAdvertChecked() {
		return advertChecked;
	}

	@OnClick({ R.id.back, R.id.img_advert, R.id.btn_sex_choose_boy,
			R.id.btn_sex_choose_girl, R.id.btn_go_main })
	void onViewClick(View view) {
		switch (view.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.btn_sex_choose_boy:
			sex = 1;
			updateSexViews();
			break;
		case R.id.btn_sex_choose_girl:
			sex = 2;
			updateSexViews();
			break;
		case R.id.btn_go_main:
			submitInfo();
			break;
		case R.id.img_advert:
			advertChecked = !advertChecked;
			img_advert
					.setImageResource(advertChecked ? R.drawable.advert_check
							: R.drawable.advert_uncheck);
			break;
		default:
			break;
		}
	}

	/**
	 * 0 means no gender chosen yet; the buttons set 1 or 2.
	 */
	int sex = 0;
	int registerType = 1; // 注册来源类型 1：手机注册，2：第三方注册

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_info);
		ButterKnife.bind(this);
		// 设置沉浸状态栏
		StatusBarUtil.setTranslucent(this, 50);
		TextView title_name = (TextView) findViewById(R.id.title_name);
		title_name.setText("注册(2/2)");
		// If the extra is missing, phone registration is assumed.
		registerType = getIntent().getIntExtra("type", 1);
		if (registerType == 2) {
			loadThirdPartyInfo();
		}
		showInstallAdvert();
	}

	/**
	 * loadThirdPartyInfo replaces these defaults; getStringExtra returns null for an absent key,
	 * so they can end up null.
	 */
	String qq = "", wechat = "";

	public void loadThirdPartyInfo() {
		Intent intent = getIntent();
		qq = intent.getStringExtra("qq");
		wechat = intent.getStringExtra("wechat");
		avatarUrl = intent.getStringExtra("face");
		nickname = intent.getStringExtra("nick");
	}

	/**
	 * 更新性别选择状态
	 */
	private void updateSexViews() {
		// Boy is highlighted only when sex is 1, and girl whenever sex is not 1; this method is
		// only called right after sex is set to 1 or 2.
		image_sex_boy
				.setBackgroundResource(sex == 1 ? R.drawable.sex_boy_p
						: R.drawable.sex_boy_n);
		image_sex_girl.setBackgroundResource(sex == 1 ? R.drawable.sex_girl_n
				: R.drawable.sex_girl_p);
	}

	/**
	 * 注册
	 */
	private void submitInfo() {
		if (sex <= 0) {
			showCustomToast("请选择性别~~");
		} else if (registerType == 2) {
			(new RegisterInfoTask(this)).submitInfo(qq, wechat, avatarUrl, nickname,
					sex);
		} else {
			// For phone registration, register ignores the token argument.
			register("");
		}
	}

	/**
	 * In case 2 the token goes in the slot where submitInfo passes avatarUrl; any other type does
	 * nothing.
	 */
	public void register(String token) {
		switch (registerType) {
		case 1:
			(new RegisterTask(this)).register(86,
					getIntent().getStringExtra("phone"), getIntent()
							.getStringExtra("password"), sex, getIntent()
							.getStringExtra("checkCode"), getIntent()
							.getIntExtra("registerType", 0));
			break;
		case 2:
			(new RegisterInfoTask(this)).submitInfo(qq, wechat, token, nickname,
					sex);
			break;
		default:
		}
	}

	/**
	 * 显示安装广告
	 */
	private void showInstallAdvert() {
		List<AdvertsModel> installAds = AdvertUtil.getInstance()
				.getInstallAD();
		// A null or empty list hides the row; otherwise only the first install advert's app name
		// is shown.
		if (installAds != null && installAds.size() > 0) {
			layout_advert.setVisibility(View.VISIBLE);
			tv_advert.setText("同时体验" + installAds.get(0).getAppName());
		} else {
			layout_advert.setVisibility(View.GONE);
		}
	}
}
