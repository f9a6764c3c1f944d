/*
 * Shows one dynamic post as a header above a paged list of comments, with a comment box and an
 * emoticon grid below. launch passes the post and a type as extras; onCreate binds views, then
 * initView builds the refresh layout, adapter, header and keyboard helper, and initData reads the
 * extras, fills the header, starts the first refresh and aims replies at the post's owner. Comment
 * pages come from DynamicCommentListTask using the shared pageIndex, and comments go out through
 * DynamicInfoTask using the shared commentModel. Public methods such as showComments, clearInput,
 * toggleLike and endRefresh change the screen from other classes. likeChanged and selectedPosition
 * decide whether leaving returns the updated post as a result.
 */
package com.belnorex.haile19.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.library.android.common.util.NetUtils;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.waynell.videolist.widget.TextureVideoView;
import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.R;
import com.belnorex.haile19.adapter.EmoticonAdapter;
import com.belnorex.haile19.adapter.base.DynamicCommentAdapter;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.model.dynamic.DynamicCommentListModel;
import com.belnorex.haile19.model.dynamic.DynamicCommentModel;
import com.belnorex.haile19.model.dynamic.DynamicModel;
import com.belnorex.haile19.task.DynamicCommentListTask;
import com.belnorex.haile19.task.DynamicInfoTask;
import com.belnorex.haile19.util.DateUtil;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.MCUtil;
import com.belnorex.haile19.util.ScreenUtil;
import com.belnorex.haile19.util.SmileUtils;
import com.belnorex.haile19.util.glide.GlideCircleTransform;
import com.belnorex.haile19.util.glide.GlideImageUtil;
import com.belnorex.haile19.util.music.MusicPlayer;
import com.belnorex.haile19.view.RoundRectangleImageView;
import com.belnorex.haile19.view.inputmethod.InputMethodHelper;
import com.belnorex.haile19.view.inputmethod.ResizeLayout;

import java.util.ArrayList;
import java.util.List;

public class DynamicInfoActivity extends BaseActivity implements BGAOnRVItemClickListener,
        BGARefreshLayout.BGARefreshLayoutDelegate {

    @Bind(R.id.resizeLayout)
    ResizeLayout resizeLayout;
    @Bind(R.id.title_name)
    TextView title_name;
    @Bind(R.id.layout_click)
    FrameLayout layout_click;
    @Bind(R.id.recyclerview_refresh)
    BGARefreshLayout recyclerview_refresh;
    @Bind(R.id.recyclerview_list)
    RecyclerView recyclerview;
    @Bind(R.id.ed_text)
    EditText ed_text;
    @Bind(R.id.gv_emoticon)
    GridView gv_emoticon;

    /**
     * Only the first refresh of the layout loads comments; any later pull-to-refresh just ends at
     * once, as onBGARefreshLayoutBeginRefreshing shows.
     */
    private boolean firstRefresh = true;
    /**
     * Set by toggleLike; together with a selectedPosition other than -1 it makes back and the back
     * key return the post with result code 10001.
     */
    private boolean likeChanged = false;
    private int dynamicType = 0;
    private DynamicCommentAdapter commentAdapter;
    private DynamicCommentModel commentModel;
    private DynamicModel dynamicModel;
    private InputMethodHelper inputMethodHelper;
    View headerView;
    FrameLayout picTextLayout;
    RelativeLayout voiceLayout, videoLayout, zanPersonLayout;
    ImageView videoShortImage, playImage, userHeadImage, sexImage, giveGoodButton, deleteButton;
    RoundRectangleImageView listPicImage;
    CircularProgressBar videoProgress;
    TextureVideoView videoView;
    LinearLayout giveZanLayout, likeUserHeadLayout;
    RelativeLayout callUserLayout;
    TextView timeText, cityText, lookNumText, contentText, levelText, durationText, reviewNumText, userNameText, zanNumberText;

    LinearLayout.LayoutParams itemLayoutParams;
    /**
     * Read from the "position" extra with -1 as the default; launch never puts that extra, so a
     * screen opened through launch keeps -1 and returns no result.
     */
    private int selectedPosition;
    /**
     * Next comment page to request. It starts at 1, is reset to 1 before each full reload, and
     * rises by one only when showComments receives a non-empty page.
     */
    int pageIndex = 1;
    private int[] placeholderIds = new int[]{R.drawable.bg_itemdynamic_voice};
    private final byte typePicText = 0;
    private final byte typeVoice = 1;
    private final byte typeVideo = 2;

    /**
     * The post is passed as a Serializable extra, so DynamicModel must be Serializable, and
     * initData reads it back under the same two keys.
     */
    public static void launch(Context context, DynamicModel dynamicModel, int type) {
        Intent intent = new Intent(context, DynamicInfoActivity.class).putExtra("DYNAMIC_MODEL", dynamicModel).putExtra("DYNAMIC_TYPE", type);
        context.startActivity(intent);
    }

    /**
     * Only the first back event of a press (repeat count 0) stores the result; super then handles
     * the key as usual, which closes the screen, so the result is already set.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (likeChanged && selectedPosition != -1) {
                // 设置result
                Intent intent = new Intent();
                intent.putExtra("position", selectedPosition);
                Bundle bundle = new Bundle();
                bundle.putSerializable("dynamicModel", dynamicModel);
                intent.putExtras(bundle);
                setResult(10001, intent);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * One handler for five views, told apart by id.
     */
    @OnClick({R.id.back, R.id.btn_send, R.id.btn_emoji, R.id.ed_text, R.id.layout_click})
    public void Click(View v) {
        switch (v.getId()) {
            case R.id.back:
                // Same result rule as onKeyDown, repeated here because this path calls finish
                // itself and does not pass through the back key.
                if (likeChanged && selectedPosition != -1) {
                    Intent intent = new Intent();
                    intent.putExtra("position", selectedPosition);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("dynamicModel", dynamicModel);
                    intent.putExtras(bundle);
                    setResult(10001, intent);
                }
                this.finish();
                break;
            case R.id.layout_click:
                hideEmoticonPanel();
                break;
            case R.id.btn_emoji:
                if (gv_emoticon.getVisibility() == View.VISIBLE) {
                    gv_emoticon.setVisibility(View.GONE);
                    layout_click.setVisibility(View.GONE);
                } else {
                    // Switching to ADJUST_NOTHING before hiding the keyboard keeps the window from
                    // resizing while the emoticon grid takes the keyboard's place.
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                    inputMethodHelper.hideKeyboard();
                    gv_emoticon.setVisibility(View.VISIBLE);
                    layout_click.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_send:
                sendComment();
                break;
            case R.id.ed_text:
                // Tapping the text box swaps the emoticon grid for the keyboard.
                gv_emoticon.setVisibility(View.GONE);
                inputMethodHelper.showSoftInput(ed_text);
                break;
        }
    }

    /**
     * The order matters: views must be bound before initView uses them, and initView must build
     * the header before initData fills it and sets the hint on ed_text.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_info);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        // ADJUST_RESIZE lets the window shrink when the keyboard opens so the input row stays
        // above it; the emoji button switches this mode off.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        title_name.setText("动态详情");
        recyclerview_refresh.setDelegate(this);
        BGAMoocStyleRefreshViewHolder refreshViewHolder = new BGAMoocStyleRefreshViewHolder(this, true);
        refreshViewHolder.setOriginalImage(R.drawable.tab_1_n);
        refreshViewHolder.setUltimateColor(R.color.theme_n);
        recyclerview_refresh.setRefreshViewHolder(refreshViewHolder);
        // The adapter must exist before initHeaderView, which adds the header view to it.
        commentAdapter = new DynamicCommentAdapter(recyclerview, this);
        commentAdapter.setOnRVItemClickListener(this);
        initHeaderView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(layoutManager);
        // The header-and-footer wrapper is what shows the post header above the comment rows, so
        // it is set instead of the plain adapter.
        recyclerview.setAdapter(commentAdapter.getHeaderAndFooterAdapter());
        //不显示加载更多控件
        recyclerview_refresh.setIsShowLoadingMoreView(false);

        inputMethodHelper = new InputMethodHelper(this, resizeLayout);
        inputMethodHelper.setSoftKeyboardListener(new DynamicInfoSoftKeyboardListener(this));
        // Focus starts on the comment box.
        ed_text.requestFocus();
    }

    private void initData() {
        initEmoticons();
        dynamicModel = (DynamicModel) getIntent().getSerializableExtra("DYNAMIC_MODEL");
        dynamicType = getIntent().getIntExtra("DYNAMIC_TYPE", 0);
        // The fallback of -1 marks a screen that was not opened from a list position.
        selectedPosition = getIntent().getIntExtra("position", -1);
        // With no post in the intent, the header stays empty, no comments load and commentModel is
        // not created.
        if (dynamicModel != null) {
            bindDynamic(dynamicModel);
            beginRefresh();
            setReplyFloor(-1);
        }
    }


    private void hideEmoticonPanel() {
        layout_click.setVisibility(View.GONE);
        gv_emoticon.setVisibility(View.GONE);
        inputMethodHelper.hideKeyboard();

    }

    /* 用户点击赞按钮 */
    public void toggleLike() {
        likeChanged = true;
        dynamicModel.setHasLike(!dynamicModel.isHasLike());
        dynamicModel.setLikes(dynamicModel.getLikes() + 1);
        if (dynamicModel.getLikeUsers() != null) {
            if (dynamicModel.getLikeUsers().size() >= 6) {    //处理点赞头像显示只显示5个
                dynamicModel.getLikeUsers().remove(5);
            }
            dynamicModel.getLikeUsers().add(0, AppGlobals.getCurrentUser());
        } else {
            List<UserModel> likeUsers = new ArrayList<>();
            likeUsers.add(AppGlobals.getCurrentUser());
            dynamicModel.setLikeUsers(likeUsers);
        }
        bindDynamic(dynamicModel);
    }

    public void closePage() {
        this.finish();
    }

    /**
     * refreshType 2 appends a page; any other value replaces the list and redraws the header. An
     * empty or null page clears the list only for type 1, so an empty load-more leaves it as it
     * is. pageIndex does not move on an empty page, so the next load-more asks for that page
     * again.
     */
    public void showComments(DynamicCommentListModel listModel, int refreshType) {
        if (listModel != null && listModel.getItems() != null && listModel.getItems().size() > 0) {
            pageIndex++;
            if (refreshType == 2) {//加载更多
                commentAdapter.addMoreData(listModel.getItems());
            } else {//刷新
                commentAdapter.clear();
                commentAdapter.setData(listModel.getItems());
                bindDynamic(dynamicModel); //刷新了评论的话，需要把主数据也刷新一次

            }
        } else {
            if (refreshType == 1) {
                commentAdapter.clear();
            }
        }
    }

    /* 提交评论 */
    private void sendComment() {
        // An empty or blank text sends nothing and shows no message.
        String text = ed_text.getText().toString().trim(); //去掉回车和空格
        if (text.length() > 0) {
            if (!NetUtils.isNetworkConnected(this)) {
                showCustomToast("网络异常,请检查你的网络");
                return;
            }
            // commentModel must already exist; it is created through setReplyFloor, which initData
            // calls when a post is present.
            commentModel.setText(text);
            DynamicInfoTask task = new DynamicInfoTask(this);
            // The whole model goes out as JSON, so the reply floor and target user chosen by
            // setReplyFloor travel with the text.
            task.submitInfo(JsonUtil.Object2Json(commentModel));
        }
    }

    /**
     * Creates the model only once; the post id is filled in only if dynamicModel is already set at
     * that first call.
     */
    private void ensureCommentModel() {
        if (commentModel == null) {
            commentModel = new DynamicCommentModel();
            commentModel.setFromUserId(AppGlobals.getCurrentUser().getUserId());
            if (dynamicModel != null) {
                commentModel.setDynamicId(dynamicModel.getDynamicId());
            }
        }
    }

    /* setReplyTo */
    public void setReplyFloor(int floor) {
        ensureCommentModel();
        if (floor == -1) {
            if (dynamicModel != null) {
                commentModel.setToFloor(0);
                commentModel.setToUserId(dynamicModel.getUserId());
                ed_text.setHint("回复 楼主");
            }
        } else {
            commentModel.setToFloor(floor + 1);
            // getItem returns an object that is cast to DynamicCommentModel, so position must be a
            // valid comment index in the adapter.
            commentModel.setToUserId(((DynamicCommentModel) commentAdapter.getItem(floor)).getFromUserId());
            ed_text.setHint(String.format("回复 #%d", (floor + 1)));
        }
    }

    /* 提交评论以后清空输入框 */
    public void clearInput() {
        ed_text.setText("");
        hideEmoticonPanel();
        // the comments are loaded again from the first page, so the new one shows
        pageIndex = 1;
        loadComments(1);
    }

    /* 初始化表情 */
    private void initEmoticons() {
        // One name per emoticon that SmileUtils reports; item clicks go to
        // DynamicInfoEmoticonClickListener together with this adapter.
        EmoticonAdapter emoticonAdapter = new EmoticonAdapter(this, 1, buildEmoticonNames(SmileUtils.getSmileCount()));
        gv_emoticon.setAdapter(emoticonAdapter);
        gv_emoticon.setOnItemClickListener(new DynamicInfoEmoticonClickListener(this, emoticonAdapter));
    }

    /* 构建表情名称 */
    public List<String> buildEmoticonNames(int maxCount) {
        List<String> result = new ArrayList<>();
        for (int i = 1; i <= maxCount; i++) {
            result.add("dd_" + i);
        }
        return result;
    }

    /**
     * The null check lets this be called even when the refresh layout is not bound.
     */
    public void beginRefresh() {
        if (recyclerview_refresh != null) {
            recyclerview_refresh.beginRefreshing();
        }
    }

    /**
     * Ends both the refresh and the load-more state, so one call works after either kind of
     * request.
     */
    public void endRefresh() {
        recyclerview_refresh.endRefreshing();
        recyclerview_refresh.endLoadingMore();
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        setReplyFloor(position);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (firstRefresh) {
            firstRefresh = false;
            pageIndex = 1;
            loadComments(1);
        } else {
            endRefresh();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // loadComments(2) uses the current pageIndex, which showComments has already moved past
        // the last page it received.
        loadComments(2);
        // While the comment request runs, the layout holds its load-more state until endRefresh.
        return dynamicModel != null;
    }

    /* 加载评论列表 */
    private void loadComments(int refreshType) {
        if (dynamicModel != null) {
            DynamicCommentListTask task = new DynamicCommentListTask(this);
            task.requestComments(dynamicModel.getDynamicId(), pageIndex, refreshType);
        } else {
            endRefresh();
        }
    }

    private void initHeaderView() {
        // The player is created before the header; onPause uses it when musicPlaying is set.
        musicPlayer = new MusicPlayer(this, null);
        musicPlayer.setOnMusicListener(new DynamicInfoMusicListener(this));

        // The content view is passed only to get proper layout params; attachToRoot is false
        // because the adapter places the header itself.
        headerView = LayoutInflater.from(this).inflate(R.layout.item_new_dynamic, (ViewGroup) findViewById(android.R.id.content), false);
        commentAdapter.addHeaderView(headerView);

        picTextLayout = (FrameLayout) headerView.findViewById(R.id.rl_pic_text);
        voiceLayout = (RelativeLayout) headerView.findViewById(R.id.rl_voice);
        videoLayout = (RelativeLayout) headerView.findViewById(R.id.rl_video);
        videoView = (TextureVideoView) headerView.findViewById(R.id.video_view);

        itemLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        videoShortImage = (ImageView) headerView.findViewById(R.id.video_short_img);
        videoProgress = (CircularProgressBar) headerView.findViewById(R.id.video_progress);
        // The video progress ring starts empty.
        videoProgress.setProgress(0);
        zanPersonLayout = (RelativeLayout) headerView.findViewById(R.id.rl_zan_person);

        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) picTextLayout.getLayoutParams();
        // Both the picture and the video boxes get a height equal to screenWidth; bindDynamic sets
        // the same heights again on every bind.
        params1.height = screenWidth;
        picTextLayout.setLayoutParams(params1);

        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) videoLayout.getLayoutParams();
        params2.height = screenWidth;
        videoLayout.setLayoutParams(params2);

        playImage = (ImageView) headerView.findViewById(R.id.img_dynamic_play);
        durationText = (TextView) headerView.findViewById(R.id.tv_duration);

        userHeadImage = (ImageView) headerView.findViewById(R.id.iv_user_head);
        userNameText = (TextView) headerView.findViewById(R.id.tv_name);
        sexImage = (ImageView) headerView.findViewById(R.id.img_dynamic_sex);
        levelText = (TextView) headerView.findViewById(R.id.text_level);
        timeText = (TextView) headerView.findViewById(R.id.tv_time);
        cityText = (TextView) headerView.findViewById(R.id.tv_city);
        contentText = (TextView) headerView.findViewById(R.id.tv_content);
        zanNumberText = (TextView) headerView.findViewById(R.id.text_zan_number);
        reviewNumText = (TextView) headerView.findViewById(R.id.tv_review_num);
        lookNumText = (TextView) headerView.findViewById(R.id.tv_look_num);
        listPicImage = (RoundRectangleImageView) headerView.findViewById(R.id.img_dynamic_listpic);

        giveGoodButton = (ImageView) headerView.findViewById(R.id.btn_dynamic_give_good);
        giveZanLayout = (LinearLayout) headerView.findViewById(R.id.ll_give_zan);
        callUserLayout = (RelativeLayout) headerView.findViewById(R.id.rl_call_user);
        deleteButton = (ImageView) headerView.findViewById(R.id.btn_delete);
        likeUserHeadLayout = (LinearLayout) headerView.findViewById(R.id.layout_like_user_head);

    }

    /**
     * Runs again after every like and every full comment reload, so each step resets its views
     * rather than relying on earlier state. Listeners are created again each time with the current
     * model.
     */
    private void bindDynamic(DynamicModel dynamicModel) {
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) picTextLayout.getLayoutParams();
        params1.height = screenWidth;
        picTextLayout.setLayoutParams(params1);
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) videoLayout.getLayoutParams();
        params2.height = screenWidth;
        videoLayout.setLayoutParams(params2);
        final DynamicModel dModel = dynamicModel;
        if (dModel != null) {
            giveZanLayout.setOnClickListener(new DynamicLikeClickListener(this, dModel));
            callUserLayout.setOnClickListener(new DynamicCallClickListener(this, dModel));
            // The post's owner sees a delete button tagged with the post in place of the call-user
            // control.
            if (dModel.getUserId() == AppGlobals.getCurrentUser().getUserId()) {
                callUserLayout.setVisibility(View.INVISIBLE);
                deleteButton.setVisibility(View.VISIBLE);
                deleteButton.setTag(dModel);
                deleteButton.setOnClickListener(new DynamicActionClickListener(this));
            } else {
                callUserLayout.setVisibility(View.VISIBLE);
                deleteButton.setVisibility(View.GONE);
            }

            // Playback starts whenever a video URL is present, before the type decides which box
            // is visible.
            if (dModel.getVideoUrl() != null) {
                Log.d("TAG", "=========================== videoView.start()" + dModel.getVideoUrl());

                videoShortImage.setVisibility(View.GONE);
                videoView.setVideoPath(dModel.getVideoUrl());
                videoView.start();
            }
            // Type 2 shows the video box, 1 the voice box, and any other value the
            // picture-and-text box.
            if (dModel.getType() == 2) {
                picTextLayout.setVisibility(View.GONE);
                voiceLayout.setVisibility(View.GONE);
                videoLayout.setVisibility(View.VISIBLE);
                // The cover is loaded into videoShortImage, which was hidden above when a video
                // URL is present.
                if (dModel.getViewUrl() != null) {
                    Glide.with(this)
                            .load(dModel.getViewUrl())
                            .placeholder(new ColorDrawable(0xffdcdcdc))
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(videoShortImage);
                }
                if (dModel.getVideoUrl() != null) {
                    Log.d("TAG", "-------------------------------model.getVoiceUrl()!=null");
                }

            } else if (dModel.getType() == 1) {
                picTextLayout.setVisibility(View.GONE);
                voiceLayout.setVisibility(View.VISIBLE);
                videoLayout.setVisibility(View.GONE);
            } else {
                picTextLayout.setVisibility(View.VISIBLE);
                voiceLayout.setVisibility(View.GONE);
                videoLayout.setVisibility(View.GONE);
                // Text is passed through SmileUtils so that emoticon codes show as images.
                if (dModel.getText() != null) {
                    contentText.setText(SmileUtils.getSmiledText(this, dModel.getText()));
                }
                if (dModel.getImageList() != null && dModel.getImageList().size() > 0) {
                    // Only the first image of the list is loaded, as a bitmap handed to
                    // DynamicBitmapTarget.
                    Glide.with(this).load(dModel.getImageList().get(0)).asBitmap().into(new DynamicBitmapTarget(this));
                } else {
                    listPicImage.setImageResource(R.drawable.default_dynamic);
                }
                listPicImage.setOnClickListener(new DynamicImageClickListener(this, dModel));
            }

            UserModel userModel = dModel.getUserModel();
            if (userModel != null) {
                GlideImageUtil.setPhotoFast(this, GlideCircleTransform.getInstance(this), dModel.getUserModel().getFace(), userHeadImage, MCUtil.getDefaultHead(dModel.getUserModel().getSex()));
                userNameText.setText(dModel.getUserModel().getNick());
                levelText.setText("Lv" + dModel.getUserModel().getGrade());
            }
            if (userModel != null) {
                sexImage.setBackgroundResource(userModel.getSex() == 1 ? R.drawable.icon_dynamic_male : R.drawable.icon_dynamic_female);
            }
            cityText.setText(dModel.getLocation());
            timeText.setText(DateUtil.getFormatTime(dModel.getCreateTime()));

            // With zero likes the whole liker row is hidden and the count is not written.
            if (dModel.getLikes() == 0) {
                zanPersonLayout.setVisibility(View.GONE);
            } else {
                zanNumberText.setText(dModel.getLikes() + "");
                zanPersonLayout.setVisibility(View.VISIBLE);
            }
            reviewNumText.setText(dModel.getComments() + "评论");
            lookNumText.setText("浏览" + dModel.getPageView() + "次");
            if (dModel.getLikeUsers() != null && dModel.getLikeUsers().size() > 0) {
                // Old avatars are removed first, so calling bind again does not stack a second
                // set.
                if (likeUserHeadLayout.getChildCount() > 0) {
                    likeUserHeadLayout.removeAllViews();
                }
                List<UserModel> likeUsers = dModel.getLikeUsers();
                // At most five avatars are shown, even when the list holds more.
                for (int index = 0; index < likeUsers.size() && index < 5; index++) {
                    ImageView imageView = new ImageView(likeUserHeadLayout.getContext());
                    imageView.setTag(R.id.image_tag, likeUsers.get(index));
                    imageView.setOnClickListener(new DynamicUserClickListener(this));
                    likeUserHeadLayout.addView(imageView);
                    // The params are read after addView because adding the view gives it
                    // LinearLayout params; before that getLayoutParams would give null. Each
                    // avatar is 32dp square with 7dp margins on the left and right.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                    layoutParams.height = ScreenUtil.dip2px(this, 32);
                    layoutParams.width = ScreenUtil.dip2px(this, 32);
                    layoutParams.setMargins(ScreenUtil.dip2px(this, 7), 0, ScreenUtil.dip2px(this, 7), 0);
                    imageView.setLayoutParams(layoutParams);
                    GlideImageUtil.setPhotoFast(this, GlideCircleTransform.getInstance(this), likeUsers.get(index).getFace(), imageView, R.drawable.ic_gf_default_photo);
                }
            }
            giveGoodButton.setImageResource(dModel.isHasLike() ? R.drawable.love_xin : R.drawable.love_gay);
            durationText.setText(dModel.getVoiceTime() + "″");

            /** 语音播放监听 */
            voiceLayout.setOnClickListener(new DynamicInfoVoicePlayListener(this, dModel));

            //头像点击监听
            userHeadImage.setOnClickListener(new DynamicInfoUserClickListener(this, userModel));
        }

    }

    /**
     * Read by onPause to decide whether to stop playback.
     */
    boolean musicPlaying;
    MusicPlayer musicPlayer = null;

    @Override
    protected void onPause() {
        // Stops the voice player and resets the play icon only when musicPlaying is set, so no
        // audio keeps playing while the screen is paused.
        if (musicPlaying) {
            musicPlayer.stop();
            playImage.setBackgroundResource(R.drawable.icon_dynamic_play);
        }
        super.onPause();
    }
}
