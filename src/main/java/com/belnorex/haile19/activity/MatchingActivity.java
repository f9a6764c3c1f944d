/*
 * Runs the matching screen: a wave animation plays while a match is pending, and then a result
 * card shows the matched user's profile with a five-second countdown. onCreate binds the views and
 * calls resetMatching, which posts MatchingUserInfoTask on a main-thread Handler after 2500 ms.
 * showUser takes the matched user, swaps the panels and starts a java.util.Timer that fires
 * MatchingCountdownTask every second. The change button cancels that timer and goes back through
 * resetMatching, and onDestroy cancels it on exit. A notice bar can scroll
 * MainActivity.pendingText as a marquee, and it is shown only while the say switch is 1.
 */
package com.belnorex.haile19.activity;

import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.MarkupSpanUtil;
import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.p2p.CallingForCustomerActivity;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.util.DateUtil;
import com.belnorex.haile19.util.NumericUtil;
import com.belnorex.haile19.util.PropertiesUtil;
import com.belnorex.haile19.util.StringUtil;
import com.belnorex.haile19.util.anim.AnimationUtil;
import com.belnorex.haile19.view.MarqueeTextView;
import com.belnorex.haile19.view.RoundImageView;

import java.text.MessageFormat;
import java.util.Timer;

/**
 * 正在匹配中,已匹配完毕.可切换到其他用户信息
 */
public class MatchingActivity extends BaseActivity {
    /**
     * These fields are filled by the generated ViewBinder inside ButterKnife.bind, so they are
     * null until onCreate has bound the layout.
     */
    @Bind(R.id.layout_wave)
    RelativeLayout layout_wave;                 //波纹
    @Bind(R.id.img_ring)
    ImageView ringImg;                          //环形
    @Bind(R.id.rl_matching)
    RelativeLayout matchingRl;
    @Bind(R.id.rl_has_match)
    RelativeLayout hasMatchRl;
    @Bind(R.id.tv_matching_name)
    TextView nameTv;
    @Bind(R.id.tv_age)
    TextView ageTv;
    @Bind(R.id.layout_sex)
    LinearLayout sexAgeLl;
    @Bind(R.id.image_sex)
    ImageView sexImg;
    @Bind(R.id.img_match_head)
    RoundImageView headImg;
    @Bind(R.id.img_isvip)
    RoundImageView vipImg;
    @Bind(R.id.tv_voice_matching)
    TextView vocieTv;
    @Bind(R.id.tv_match_price)
    TextView priceTv;
    @Bind(R.id.tv_change_match_people)
    TextView changeTv;
    @Bind(R.id.tv_call_match_people)
    TextView callTv;
    @Bind(R.id.ll_notice)
    LinearLayout noticeLl;
    @Bind(R.id.img_notice)
    ImageView noticeImg;
    @Bind(R.id.tv_run)
    MarqueeTextView runTextView;
    /**
     * A new AnimationUtil is made on every resetMatching and cancelled in showUser, so showUser
     * relies on resetMatching having run first.
     */
    AnimationUtil waveAnimation = null;
    /**
     * The matched user is set by showUser and read by the call button; it stays null until the
     * first match arrives.
     */
    UserModel user;
    /**
     * This is the number shown on the change button. showUser starts it at 5, which gives the
     * label 5秒后换人.
     */
    int countdown;
    /**
     * showUser creates a new Timer for each match, because a cancelled java.util.Timer cannot take
     * new tasks.
     */
    Timer countdownTimer;
    private SharedPreferences preferences;

    private int chatSwitch=1;            //是否免费开关
    private int saySwitch=1;             //发言提示开关，非1时隐藏提示栏

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matching);
        ButterKnife.bind(this);
        preferences = getSharedPreferences("config", MODE_PRIVATE);
        // The views must be set up before startMatching, which shows and animates them.
        initViews();
        startMatching();
    }

    /**
     * 初始化相关视图
     */
    private void initViews() {
        ((AnimationDrawable) ringImg.getDrawable()).start();
        ((AnimationDrawable) noticeImg.getDrawable()).start();
        // The two casts just above require both image drawables to be AnimationDrawable. A marquee
        // scrolls only on a single line with MARQUEE ellipsizing, and a repeat limit of -1 makes
        // it scroll forever.
        runTextView.setSingleLine(true);
        runTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        runTextView.setMarqueeRepeatLimit(-1);
        // Only non-empty pending text is shown. onStart repeats this check, so on first launch the
        // marquee text is set twice.
        if(!MainActivity.pendingText.equals("")){
            showMarqueeText(MainActivity.pendingText);
        }
    }

    /**
     * 开始匹配
     */
    final void startMatching() {
        resetMatching();
    }

    /**
     * 开始匹配
     */
    private void resetMatching() {
        // This shows the searching panel and hides the result card before the delayed task fires,
        // so a rematch starts from the same state as the first match.
        matchingRl.setVisibility(View.VISIBLE);
        waveAnimation = new AnimationUtil(layout_wave, 3.5f);
        waveAnimation.showWaveAnimation();
        hasMatchRl.setVisibility(View.INVISIBLE);

        // The Handler is created on the UI thread, so the task runs there 2500 ms later.
        new Handler().postDelayed(new MatchingUserInfoTask(this), 2500);
    }

    /**
     * 将匹配到的用户显示在界面
     */
    public void showUser(UserModel user) {
        // The user is kept for the call button, which hands it to CallingForCustomerActivity.
        this.user = user;
        // 加载头像
        com.bumptech.glide.Glide.with(this)
                .load(user.getFace())
                .asBitmap()
                .centerCrop()
                .into(new MatchingHeadImageTarget(this));
        nameTv.setText(user.getNick());
        // A birth value that is null or 0 leaves the age blank instead of computing an age from
        // it.
        ageTv.setText(NumericUtil.isNotNullOr0(user.getBirth()) ? "" + DateUtil.birth2Age(user.getBirth()) : "");
        // Sex 1 selects the male style; every other value falls through to the female style.
        sexAgeLl.setBackgroundResource(user.getSex() == 1 ? R.drawable.shape_sex_male : R.drawable.shape_sex_female);
        sexImg.setBackgroundResource(user.getSex() == 1 ? R.drawable.img_male : R.drawable.img_female);
        vipImg.setVisibility(user.isReal() ? View.VISIBLE : View.INVISIBLE);
        // The voice badge appears only when a recording exists, and it shows the record time
        // divided by 1000 followed by the ″ mark.
        if (StringUtil.isNotBlank(user.getSoundRecord())) {
            vocieTv.setVisibility(View.VISIBLE);
            vocieTv.setText(MessageFormat.format("{0}″", user.getSoundRecordTime() / 1000));
        } else {
            vocieTv.setVisibility(View.GONE);
        }
        // This is re-read on every match with a default of 1, so an unset value hides the price.
        // Any other value shows the user's fee per minute.
        chatSwitch = PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.CHAT_FREESWITCH, 1);
        if(chatSwitch==1){
            priceTv.setVisibility(View.GONE);
        }else {
            priceTv.setVisibility(View.VISIBLE);
            priceTv.setText(MessageFormat.format("{0}金币/分钟", user.getFee()));
        }
        // The wave stops and the panels swap only after the card is filled, so the result never
        // appears half-populated.
        waveAnimation.cancalWaveAnimation();
        matchingRl.setVisibility(View.INVISIBLE);
        hasMatchRl.setVisibility(View.VISIBLE);
        countdownTimer = new Timer();
        countdown = 5;
        changeTv.setText(countdown + "秒后换人");
        // The first tick comes one second after the label shows 5, then one every second. Timer
        // runs the task on its own background thread, not the UI thread.
        countdownTimer.schedule(new MatchingCountdownTask(this), 1000, 1000);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The check runs again each time the screen comes back, so text set while the screen was
        // away is picked up.
        if(!MainActivity.pendingText.equals("")){
            showMarqueeText(MainActivity.pendingText);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving stops the rematch countdown; a match still pending is dropped in
        // MatchingUserInfoTask.
        if (countdownTimer != null) {
            // The null check is needed because the timer exists only after showUser. cancel stops
            // future ticks but not one that is already running.
            countdownTimer.cancel();
        }
    }

    @OnClick({R.id.tv_back, R.id.tv_change_match_people, R.id.tv_call_match_people})
    public void OnClick(View view) {
        // All three buttons reach this handler through the binder, so each id needs its own case.
        switch (view.getId()) {
            case R.id.tv_back:
                // Result code 1 is returned to whichever activity started this one for a result.
                setResult(1);
                finish();
                break;
            case R.id.tv_change_match_people:
                // The old countdown is stopped before resetMatching so it cannot keep ticking
                // while the next match loads.
                countdownTimer.cancel();
                resetMatching();
                break;
            case R.id.tv_call_match_people:
                AppGlobals.isIdBelowThreshold(user.getGroupId());
                // The value 5 is passed along with the user to CallingForCustomerActivity.start,
                // and then this screen closes.
                CallingForCustomerActivity.start(this, user,5);
                finish();
                break;
        }
    }

    public void showMarqueeText(String str){
        // The notice bar shows only when the setting equals 1, and 1 is also the default when the
        // setting is unset.
        saySwitch=PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.SAY_HISWITCH,1);
        if(saySwitch!=1){
            noticeLl.setVisibility(View.GONE);
        }else {
            noticeLl.setVisibility(View.VISIBLE);
        }
        // LinkMovementMethod lets the clickable spans built below respond to taps.
        runTextView.setMovementMethod(LinkMovementMethod
                .getInstance());

        runTextView.setTextColor(getResources().getColor(R.color.white));
        // The text passes through StringUtil.contentFilter before clickable spans are built from
        // it, with this activity as the context.
        runTextView.setText(MarkupSpanUtil
                .buildClickableSpannable(
                        StringUtil
                                .contentFilter(str),
                        this));
    }
}
