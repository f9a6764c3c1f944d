/*
 * Holds the views of one feed item and fills them for a post that is a video (type 2), a voice
 * clip (type 1) or text with a picture (any other type), plus an optional ad block and a row of
 * liker avatars. bind stores the position, model, fragment, activity, listener and ad list in
 * fields that Click reads later, so bind must run before a click is handled. Video playback is
 * driven by setActive, deactivate and setVideoUrl, which share videoUrl and playState; reset
 * returns the holder to idle on every bind. When video shows, the cover image fades out over it
 * and is hidden once the fade ends.
 */
package com.belnorex.haile19.view.listplay;

import android.media.MediaPlayer;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.waynell.videolist.widget.TextureVideoView;
import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.PersonInfoActivity;
import com.belnorex.haile19.activity.PhotoFlowActivity;
import com.belnorex.haile19.activity.fragment.NewDynamicFragment;
import com.belnorex.haile19.activity.p2p.CallingForCustomerActivity;
import com.belnorex.haile19.adapter.base.DynamicAdapter2.FeedAdapterListener;
import com.belnorex.haile19.model.AdvertsModel;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.model.UserPhotoDo;
import com.belnorex.haile19.model.dynamic.DynamicModel;
import com.belnorex.haile19.task.DeleteDynamicTask2;
import com.belnorex.haile19.task.DynamicLikeRequest;
import com.belnorex.haile19.task.DynamicLikeRequest2;
import com.belnorex.haile19.util.DateUtil;
import com.belnorex.haile19.util.MCUtil;
import com.belnorex.haile19.util.ScreenUtil;
import com.belnorex.haile19.util.SmileUtils;
import com.belnorex.haile19.util.glide.GlideCircleTransform;
import com.belnorex.haile19.util.glide.GlideImageUtil;
import com.belnorex.haile19.util.glide.GlideRoundTransform;
import com.belnorex.haile19.view.RoundRectangleImageView;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * ALLViewHolder extends from RecyclerView.ViewHolder
 * includes {@link com.waynell.videolist.visibility.items.ListItem}
 * includes {@link VideoViewCallback}
 */
public class ALLViewHolder extends RecyclerView.ViewHolder implements ViewPropertyAnimatorListener, com.waynell.videolist.visibility.items.ListItem, VideoViewCallback {

    @Bind(R.id.rl_pic_text)
    FrameLayout textPicRl;
    @Bind(R.id.rl_voice)
    RelativeLayout voiceRl;
    @Bind(R.id.rl_video)
    RelativeLayout videoRl;
    @Bind(R.id.rl_zan_person)
    RelativeLayout rl_zan_person;
    @Bind(R.id.iv_user_head)
    ImageView ivUserHead;//用户头像
    @Bind(R.id.tv_name)
    TextView tvName;//用户名
    @Bind(R.id.img_dynamic_sex)
    ImageView img_dynamic_sex;//性别
    @Bind(R.id.text_level)
    TextView textLevel;//等级


    @Bind(R.id.tv_time)
    TextView tvTime;//时间
    @Bind(R.id.tv_city)
    TextView tvCity;//城市

    @Bind(R.id.tv_content)
    TextView tvContent;//文字内容

    @Bind(R.id.tv_review_num)
    TextView reviewNumTv;//评论数量

    @Bind(R.id.tv_look_num)
    TextView lookNumTv;//查看数量

    @Bind(R.id.rl_call_user)
    RelativeLayout callRl;//呼叫按钮

    @Bind(R.id.btn_delete)
    ImageView btn_delete;//删除动态按钮

    @Bind(R.id.img_dynamic_play)
    ImageView dynamicImg;//播放语音按钮
    @Bind(R.id.tv_duration)
    TextView tv_duration;//语音播放时间
    @Bind(R.id.img_dynamic_listpic)
    RoundRectangleImageView picImg;//动态显示

    @Bind(R.id.btn_dynamic_give_good)
    ImageView btnDynamicGiveGood;//赞
    @Bind(R.id.ll_give_zan)
    LinearLayout zanLl;

    @Bind(R.id.layout_like_user_head)
    LinearLayout layoutLikeUserHead;//赞我的人头像布局

    @Bind(R.id.ll_ad)
    LinearLayout ll_ad;
    @Bind(R.id.tv_count)
    TextView tv_count;
    @Bind(R.id.tv_btn)
    TextView tv_btn;
    @Bind(R.id.tv_desc)
    TextView tv_desc;

    @Bind(R.id.ad_tv_name)
    TextView ad_tv_name;
    @Bind(R.id.iv_icon)
    ImageView iv_icon;
    @Bind(R.id.iv_desc)
    ImageView iv_desc;

    @Bind(R.id.head_line_bg)
    View head_line_bg;//赞我的人的背景

    /**
     * These six fields are replaced on every bind call, so they describe the item currently shown
     * rather than the one the holder was created for.
     */
    int position;
    DynamicModel dynamicModel;
    NewDynamicFragment dynamicFragment;
    BaseActivity activity;
    FeedAdapterListener feedListener;
    List<AdvertsModel> adverts;

    /**
     * ButterKnife.bind must come first, since the next lines read videoView and progressBar.
     * coverListener is assigned before progressTarget because the target is built from it. The
     * video view starts fully transparent, so the cover shows until showVideo runs.
     */
    public ALLViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);

        videoView.setAlpha(0.0f);
        coverListener = new CoverFadeListener(this);
        progressTarget = new ProgressTarget<String, File>(coverListener, progressBar);
    }

    @OnClick({
            R.id.rl_call_user, R.id.btn_delete,
            R.id.ll_give_zan, R.id.img_dynamic_listpic, R.id.new_dynamic_item, R.id.iv_user_head
    })
    public void Click(View v) {
        // Dispatches on the id of the clicked view; each of the six ids listed in @OnClick has a
        // case here. Each action uses the model, position, activity and fragment stored by the
        // latest bind.
        switch (v.getId()) {
            case R.id.iv_user_head:
                if (dynamicModel != null) {
                    PersonInfoActivity.start(itemView.getContext(), dynamicModel.getUserId());
                }
                break;
            // The delete task gets both the post id and the position stored at bind time.
            case R.id.btn_delete:
                if (dynamicModel != null) {
                    new DeleteDynamicTask2(activity, dynamicFragment)
                            .delete(dynamicModel.getDynamicId(), position);
                }

                break;
            // A click on the item itself sends DynamicLikeRequest2 for this post, built with the
            // bound position and requesting with the value 1.
            case R.id.new_dynamic_item:
                new DynamicLikeRequest2(activity, dynamicFragment, position)
                        .request(dynamicModel.getDynamicId(), 1);
                break;
            case R.id.img_dynamic_listpic:
                // Only the first image reaches the photo viewer: it is wrapped in a one-entry list
                // and opened at index 0, so a post with three images still shows just its first.
                // Without images the click only logs.
                if (dynamicModel.getImageList() != null && dynamicModel.getImageList().size() > 0) {
                    ArrayList<UserPhotoDo> userPhotoDos = new ArrayList<>();
                    UserPhotoDo userPhotoDo = new UserPhotoDo();
                    userPhotoDo.setImgUrl(dynamicModel.getImageList().get(0));
                    userPhotoDos.add(userPhotoDo);
                    PhotoFlowActivity.start(activity, userPhotoDos, 0, false);
                } else {
                    Log.d("TAG", "====================无图不能点");
                }
                break;
            case R.id.ll_give_zan:
                // A like is sent only for a post not yet liked, and the heart view goes to the
                // request along with the position.
                if (dynamicModel != null && !dynamicModel.isHasLike()) {
                    new DynamicLikeRequest(activity, dynamicFragment, btnDynamicGiveGood)
                            .like(dynamicModel.getDynamicId(), position, 1);
                }
                break;
            case R.id.rl_call_user:
                // Calling is allowed only when the author is online and is not the current user;
                // each refusal shows a short toast. Before the call screen opens, the author's
                // group id is stored as the global seat index.
                if (dynamicModel != null && dynamicModel.getUserModel() != null) {
                    if (dynamicModel.getUserModel().isOnline()) {
                        if (dynamicModel.getUserModel().getUserId() == AppGlobals.getCurrentUser().getUserId()) {
                            Toast.makeText(activity, "不能呼叫自己", Toast.LENGTH_SHORT).show();
                        } else {
                            AppGlobals.setSeatIndex(dynamicModel.getUserModel().getGroupId());
                            CallingForCustomerActivity.start(itemView.getContext(), dynamicModel.getUserModel(),
                                    2);
                        }

                    } else {
                        Toast.makeText(activity, "该用户不在线", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

        }
    }

    public void bind(final int position, final DynamicModel model, NewDynamicFragment fragment,
                     BaseActivity activity, FeedAdapterListener l, List<AdvertsModel> adverts) {

        this.position = position;
        this.dynamicModel = model;
        dynamicFragment = fragment;
        this.activity = activity;
        this.feedListener = l;
        this.adverts = adverts;

        // The text-picture and video areas are made square, with height equal to the screen width.
        // The casts require their parent to be a RelativeLayout. This runs before the null check,
        // so it happens even when no model is given.
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) (textPicRl.getLayoutParams());
        p.height = BaseActivity.screenWidth;
        textPicRl.setLayoutParams(p);
        RelativeLayout.LayoutParams p2 = (RelativeLayout.LayoutParams) videoRl.getLayoutParams();
        p2.height = BaseActivity.screenWidth;
        videoRl.setLayoutParams(p2);
        if (dynamicModel != null) {
            // On the user's own post the call button turns INVISIBLE, keeping its space, and the
            // delete button appears. On anyone else's post the delete button is GONE.
            if (dynamicModel.getUserId() == AppGlobals.getCurrentUser().getUserId()) {
                callRl.setVisibility(View.INVISIBLE);
                btn_delete.setVisibility(View.VISIBLE);
            } else {
                callRl.setVisibility(View.VISIBLE);
                btn_delete.setVisibility(View.GONE);
            }

            // Ads show at no more than two positions: at positions 1 and 11 when there are two or
            // more adverts, and only at position 1 when there is exactly one. Every other
            // position, and an empty or null list, hides the ad row.
            if (adverts != null && adverts.size() > 0) {
                if (adverts.size() > 1){
                    if (position == 1 || position==11) {
                        ll_ad.setVisibility(View.VISIBLE);
                        bindAdvert(position);
                    } else {
                        ll_ad.setVisibility(View.GONE);
                    }
                }else {
                    if (position == 1) {
                        ll_ad.setVisibility(View.VISIBLE);
                        bindAdvert(position);
                    } else {
                        ll_ad.setVisibility(View.GONE);
                    }
                }
            } else {
                ll_ad.setVisibility(View.GONE);
            }

            // reset stops the video this holder played for its previous item and clears its URL
            // before the new content is chosen. tvContent is cleared because only the text branch
            // fills it.
            reset();
            tvContent.setText(null);
            // Video posts load the cover at 360 by 360, skipping the memory cache. The placeholder
            // is one of four colors picked by position % 4, so position 6 gets index 2.
            if (dynamicModel.getType() == 2) {
                textPicRl.setVisibility(View.GONE);
                voiceRl.setVisibility(View.GONE);
                videoRl.setVisibility(View.VISIBLE);
                if (dynamicModel.getViewUrl() != null) {
                    com.bumptech.glide.Glide.with(itemView.getContext())
                            .load(dynamicModel.getViewUrl())
                            .placeholder(coverPlaceholders[position % 4])
                            .override(360, 360)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(videoCover);
                } else {
                    videoCover.setImageResource(coverPlaceholders[position % 4]);
                }
                if (dynamicModel.getVideoUrl() != null) {
                    // setModel gives progressTarget the URL before the load starts. The load goes
                    // through VideoLoaderProvider's model loader, asks for a File and caches the
                    // source data on disk.
                    progressTarget.setModel(dynamicModel.getVideoUrl());
                    com.bumptech.glide.Glide.with(itemView.getContext())
                            .using(VideoLoaderProvider.getModelLoader(), InputStream.class)
                            .load(new com.bumptech.glide.load.model.GlideUrl(dynamicModel.getVideoUrl()))
                            .as(File.class)
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(progressTarget);
                }

            } else if (dynamicModel.getType() == 1) {
                // Voice posts only switch areas here; the duration text and click listener are set
                // further down for every type.
                textPicRl.setVisibility(View.GONE);
                voiceRl.setVisibility(View.VISIBLE);
                videoRl.setVisibility(View.GONE);

            } else {
                textPicRl.setVisibility(View.VISIBLE);
                voiceRl.setVisibility(View.GONE);
                videoRl.setVisibility(View.GONE);
                // picImg is cleared first so a reused holder does not keep the previous item's
                // image while the new one loads.
                picImg.setImageBitmap(null);

                // When the text is null, tvContent keeps the empty text set above.
                if (dynamicModel.getText() != null) {
                    tvContent.setText(SmileUtils
                            .getSmiledText(itemView.getContext(), dynamicModel.getText()));
                }
                // The first image is center-cropped, and the position's color placeholder is used
                // both while loading and on error. With no images, the placeholder is set
                // directly.
                if (dynamicModel.getImageList() != null && dynamicModel.getImageList().size() > 0) {
                    com.bumptech.glide.Glide.with(itemView.getContext())
                            .load(dynamicModel.getImageList().get(0))
                            .centerCrop()
                            .placeholder(coverPlaceholders[position % 4])
                            .error(coverPlaceholders[position % 4])
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.RESULT)
                            .into(picImg);
                } else {
                    picImg.setImageResource(coverPlaceholders[position % 4]);
                }

            }
            // Author details are filled only when a user model is present; otherwise name, level,
            // avatar and sex icon keep what an earlier bind set. The avatar loads as a 47 by 47
            // circle, with a default head chosen by the author's sex.
            UserModel userModel = dynamicModel.getUserModel();
            if (userModel != null) {
                GlideImageUtil.setPhotoFast(activity, GlideCircleTransform.getInstance(itemView.getContext()),
                        dynamicModel.getUserModel().getFace()
                        , ivUserHead, MCUtil.getDefaultHead(dynamicModel.getUserModel().getSex()), 47, 47);

                tvName.setText(dynamicModel.getUserModel().getNick());

                // The level reads LV followed by the grade, so grade 3 gives LV3. Sex value 1
                // selects the male icon, and every other value selects the female one.
                textLevel.setText("LV" + dynamicModel.getUserModel().getGrade());
                if (userModel.getSex() == 1) {
                    img_dynamic_sex.setBackgroundResource(R.drawable.icon_dynamic_male);
                } else {
                    img_dynamic_sex.setBackgroundResource(R.drawable.icon_dynamic_female);
                }
            }
            tvCity.setText(dynamicModel.getLocation());
            tvTime.setText(DateUtil.getFormatTime(dynamicModel.getCreateTime()));

            // With zero likes the like-count row is hidden; otherwise the row shows the count as
            // text.
            if (dynamicModel.getLikes() == 0) {
                rl_zan_person.setVisibility(View.GONE);
            } else {
                rl_zan_person.setVisibility(View.VISIBLE);
                text_zan_number.setText("" + dynamicModel.getLikes());
            }

            reviewNumTv.setText(dynamicModel.getComments() + "评论");
            lookNumTv.setText("浏览" + dynamicModel.getPageView() + "次");

            // No more than five liker avatars are added, so a post with eight likers shows the
            // first five. Avatars left from a previous item are removed first. Each avatar carries
            // its UserModel as a tag under image_tag and gets a LikeHeadClickListener built from
            // this holder.
            if (dynamicModel.getLikeUsers() != null && dynamicModel.getLikeUsers().size() > 0) {
                head_line_bg.setVisibility(View.VISIBLE);
                if (layoutLikeUserHead.getChildCount() > 0) {
                    layoutLikeUserHead.removeAllViews();
                }
                List<UserModel> users = dynamicModel.getLikeUsers();
                for (int i = 0; i < users.size() && i < 5; i++) {
                    ImageView imgUserHead = new ImageView(layoutLikeUserHead.getContext());
                    imgUserHead.setTag(R.id.image_tag, users.get(i));

                    imgUserHead.setOnClickListener(new LikeHeadClickListener(this));
                    layoutLikeUserHead.addView(imgUserHead);
                    // The layout params are read only after addView, since that call gives the new
                    // ImageView its LinearLayout params. Each avatar is 32dp square with 7dp on
                    // each side, and the same pixel size is passed to the image load.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgUserHead.getLayoutParams();
                    layoutParams.height = ScreenUtil.dip2px(itemView.getContext(), 32);
                    layoutParams.width = ScreenUtil.dip2px(itemView.getContext(), 32);
                    layoutParams.setMargins(ScreenUtil.dip2px(itemView.getContext(), 7), 0,
                            ScreenUtil.dip2px(itemView.getContext(), 7), 0);
                    imgUserHead.setLayoutParams(layoutParams);

                    GlideImageUtil.setPhotoFast(activity,
                            GlideCircleTransform.getInstance(itemView.getContext()),
                            users.get(i).getFace(), imgUserHead, R.drawable.ic_gf_default_photo,
                            layoutParams.width, layoutParams.height);
                }
            } else {
                head_line_bg.setVisibility(View.GONE);
            }

            //点赞
            btnDynamicGiveGood.setImageResource(dynamicModel.isHasLike() ? R.drawable.love_fill : R.drawable.love_gay);
            // The duration is the stored voice time followed by a seconds mark, so 15 shows 15″.
            // It is set for every post type, though only the voice area displays it.
            tv_duration.setText(dynamicModel.getVoiceTime() + "″");

            //点击语音播放
            voiceRl.setOnClickListener(new VoiceClickListener(this, feedListener, position));

        }

    }

    // animates the view out, with this holder as the animation listener
    private void fadeOutView(View view) {
        ViewCompat.animate(view).setListener(this).alpha(0f);
    }

    /**
     * Stops a fade started by fadeOutView; showVideo and showCover call it first, so two fades
     * never run on the cover at once.
     */
    private void cancelAnimation(View view) {
        ViewCompat.animate(view).cancel();
    }

    @Bind(R.id.video_view)
    public TextureVideoView videoView;
    @Bind(R.id.video_short_img)
    public ImageView videoCover;
    @Bind(R.id.video_progress)
    public CircularProgressBar progressBar;

    @Override
    public TextureVideoView getVideoView() {
        return videoView;
    }

    @Override
    public void setVideoUrl(final String videoUrl) {
        // The URL is kept so that setActive can start playback later. Playback starts at once
        // only when the item is already marked as playing.
        this.videoUrl = videoUrl;
        if (videoUrl != null) {
            videoView.setVideoPath(videoUrl);
            if (playState == statePlaying) {
                videoView.start();

            }
        }
    }

    @Override
    public void showVideo() {
        // The video becomes opaque at once while the cover fades over it. When the fade ends,
        // onAnimationEnd sets the cover to GONE, and only showCover brings it back.
        videoView.setAlpha(1.0f);
        cancelAnimation(videoCover);
        fadeOutView(videoCover);
    }


    @Override
    public void showCover() {
        // The fade is cancelled first, and the cover's alpha and visibility are set after that, so
        // a running fade cannot undo them.
        cancelAnimation(videoCover);
        videoView.setAlpha(0.0f);
        videoCover.setAlpha(1.0f);
        videoCover.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPlayerReady(MediaPlayer mediaPlayer) {
    }

    /**
     * 播放状态
     */
    private final byte stateIdle = 0;
    /**
     * playState holds one of these three values, and only statePlaying makes setVideoUrl start
     * playback at once.
     */
    private final byte statePlaying = 1;
    private final byte statePaused = 2;

    /**
     * Four color backgrounds indexed by position % 4, in the order 1, 3, 2, 4, so position 5 gets
     * colorbg3. Positions must be non-negative, because a negative remainder would fall outside
     * the array.
     */
    private int[] coverPlaceholders = {
            R.drawable.colorbg1,
            R.drawable.colorbg3,
            R.drawable.colorbg2,
            R.drawable.colorbg4
    };
    private int[] voicePlaceholders = {
            R.drawable.bg_itemdynamic_voice
    };
    @Bind(R.id.text_zan_number)
    TextView text_zan_number;

    /**
     * Null means nothing to play; setActive then only records the playing state.
     */
    private String videoUrl;

    /**
     * Starts idle, since field initializers run before the constructor body. reset, setActive and
     * deactivate move it between the three states.
     */
    private int playState = stateIdle;

    /**
     * Both are created once in the constructor; progressTarget is reused for every video load,
     * with each bind giving it the new URL.
     */
    private final ProgressTarget<String, File> progressTarget;
    private final CoverFadeListener coverListener;

    /**
     * Returns the holder to idle: playback stopped, URL dropped and cover shown. Until a new URL
     * arrives, setActive will not play.
     */
    private void reset() {
        playState = stateIdle;
        // The player is stopped before the URL is dropped, and the cover is shown last, so an idle
        // item displays its still image.
        videoView.stop();
        videoUrl = null;
        showCover();
    }


    @Override
    public void setActive(View view, int index) {
        // The state becomes playing even without a URL, so a later setVideoUrl starts playback
        // right away. setVideoPath is called again on every activation.
        playState = statePlaying;
        if (videoUrl != null) {
            videoView.setVideoPath(videoUrl);
            videoView.start();
        }

    }

    @Override
    public void deactivate(View view, int index) {
        // Paused differs from idle in that the URL is kept, so the next setActive plays it again;
        // until then setVideoUrl only sets the path.
        playState = statePaused;
        videoView.stop();
        showCover();
    }

    @Override
    public void onAnimationStart(View view) {

    }

    // hides the animated view
    @Override
    public void onAnimationEnd(View v) {
        // In this class a fade is only started on videoCover, so this hides the cover.
        // onAnimationStart and onAnimationCancel do nothing.
        v.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(View view) {

    }


    private void bindAdvert(final int index) {
        // index / 11 turns position 1 into 0 and position 11 into 1, the two positions bind
        // allows. With a single advert, the first one is always used.
        int index2 = index/11;
        final AdvertsModel advert;
        if (adverts.size()==1){
            advert = adverts.get(0);
        }else {
            advert = adverts.get(index2);
        }

        ad_tv_name.setText(advert.getAppName());

        // Tag 2 labels the button as open, any other tag as install. The flag and the advert go
        // into separate AdClickListener instances on the whole ad row and on the button.
        boolean isOpen = advert.getTag() == 2;
        tv_btn.setText(isOpen ? "打开" : "安装");
        tv_desc.setText(advert.getDesc());
        ll_ad.setOnClickListener(new AdClickListener(this, isOpen, advert));
        tv_btn.setOnClickListener(new AdClickListener(this, isOpen, advert));


        // The download count is wrapped in a colored font tag and parsed with Html.fromHtml, so
        // only the number is colored.
        tv_count.setText(Html.fromHtml("<font color='#01B8FC'>" + advert.getDownloads() + "</font> 人在玩"));

        // The icon and the preview image both load with rounded corners and fall back to
        // photo_default.
        GlideImageUtil.setPhotoFast(activity, GlideRoundTransform.getInstance(activity), advert.getIconUrl(), iv_icon,
                R.drawable.photo_default);

        GlideImageUtil.setPhotoFast(activity, GlideRoundTransform.getInstance(activity), advert.getImageUrl(), iv_desc,
                R.drawable.photo_default);

    }


}
