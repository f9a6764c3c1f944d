/*
 * Shows the ranking of users guarding a target user, whose id arrives in the tuid extra set by
 * start. Creation builds the list, its header and the refresh layout, then starts a refresh when
 * the id is non-zero. The refresh callback asks LoveRankTask to load the rank for that id.
 * showRankList takes the loaded model, puts the current user's entry and the top entry in the
 * header through showGuardInfo, and hands the rest to the adapter, while endRefreshing stops the
 * layout's refresh and load-more states. Tapping a row opens that user's PersonInfoActivity.
 */
package com.belnorex.haile19.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder;

import com.belnorex.haile19.R;
import com.belnorex.haile19.adapter.LoveRankAdapter;
import com.belnorex.haile19.model.GuardModel;
import com.belnorex.haile19.model.GuardRankModel;
import com.belnorex.haile19.task.LoveRankTask;
import com.belnorex.haile19.util.DateUtil;
import com.belnorex.haile19.util.NumericUtil;
import com.belnorex.haile19.util.glide.GlideCircleTransform;
import com.belnorex.haile19.util.glide.GlideImageUtil;

public class LoveRankActivity extends BaseActivity implements
        BGAOnRVItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    @Bind(R.id.title_name)
    TextView title_name;
    @Bind(R.id.text_list_none)
    TextView text_list_none;
    @Bind(R.id.recyclerview_refresh)
    BGARefreshLayout recyclerview_refresh;
    @Bind(R.id.recyclerview_list)
    RecyclerView recyclerview;

    private LoveRankAdapter adapter;

    /**
     * Header views, filled by initHeadView from the inflated header layout and written by
     * showGuardInfo.
     */
    TextView tvContribute;
    ImageView imageMeHead;
    TextView tvRankNum;
    TextView tvContributeGold;
    ImageView imageUserHead;
    TextView tvNick;
    LinearLayout layoutSex;
    TextView textAge;

    /**
     * Zero when the tuid extra is missing, in which case no load is started.
     */
    private long targetUserId;


    public static void start(Context c, long userId) {
        c.startActivity(new Intent(c, LoveRankActivity.class)
                .putExtra("tuid", userId));
    }

    @OnClick({R.id.back})
    public void Click(View view){
        switch (view.getId()){
            case R.id.back:
                this.finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_love_rank);

        ButterKnife.bind(this);
        initViews();
        readExtras();
    }

    private void initViews() {

        title_name.setText("\u6069\u7231\u699c");
        recyclerview_refresh.setVisibility(View.GONE);
        text_list_none.setText("\u8fd8\u6ca1\u6709\u4eba\u6765\u5b88\u62a4TA\u5462!");
        // The delegate and adapter are set up here, before readExtras, because the refresh started
        // there reaches onBGARefreshLayoutBeginRefreshing through this delegate.
        recyclerview_refresh.setDelegate(this);
        BGAMoocStyleRefreshViewHolder ViewHolder = new BGAMoocStyleRefreshViewHolder(
                this, false);
        ViewHolder.setOriginalImage(R.drawable.tab_1_n);
        ViewHolder.setUltimateColor(R.color.theme_n);
        recyclerview_refresh.setRefreshViewHolder(ViewHolder);

        adapter = new LoveRankAdapter(recyclerview, this);
        adapter.setOnRVItemClickListener(this);
        LinearLayoutManager l = new LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(l);
        // The header is added before the header-and-footer wrapper is set on the RecyclerView.
        initHeadView();
        recyclerview.setAdapter(adapter.getHeaderAndFooterAdapter());

    }

    private void readExtras() {
        targetUserId = getIntent().getLongExtra("tuid", 0);
        // For userId 0 the refresh layout stays hidden as initViews left it, and nothing is
        // loaded.
        if (NumericUtil.isNotNullOr0(targetUserId))
            beginRefreshing();
    }

    private void initHeadView() {
        View mHeadView = LayoutInflater.from(this).inflate(
                R.layout.include_love_rank_head, null);
        imageMeHead = (ImageView) mHeadView.findViewById(R.id.image_me_head);
        tvRankNum = (TextView) mHeadView.findViewById(R.id.tv_rank_num);
        tvContributeGold = (TextView) mHeadView
                .findViewById(R.id.tv_contribute_gold);
        imageUserHead = (ImageView) mHeadView
                .findViewById(R.id.image_user_head);
        tvNick = (TextView) mHeadView.findViewById(R.id.tv_nick);
        layoutSex = (LinearLayout) mHeadView.findViewById(R.id.layout_sex);
        textAge = (TextView) mHeadView.findViewById(R.id.text_age);
        tvContribute = (TextView) mHeadView.findViewById(R.id.tv_contribute);
        adapter.addHeaderView(mHeadView);
    }


    public void showGuardInfo(GuardModel me, GuardModel champion) {
        if (me != null && me.getUserModel() != null) {
            GlideImageUtil.setPhotoFast(this, GlideCircleTransform.getInstance(this), me.getUserModel()
                    .getFace(), imageMeHead, R.drawable.ic_gf_default_photo);
            // A rank above zero puts the rank number into the text; zero or less shows the
            // unranked text.
            tvRankNum.setText((me.getRank() > 0) ? ("\u7b2c" + me.getRank() + "\u540d")
                    : "\u672a\u4e0a\u699c");
            // Gold above 10000 is shown in units of 10000 with only the integer part, so 25000
            // gives 2 and 10000 itself stays 10000.
            tvContributeGold.setText("\u8d21\u732e\u4e86"
                    + (me.getGold() > 10000 ? ((int) (me.getGold() / 10000) + "\u4e07")
                    : ("" + me.getGold())) + "\u91d1\u5e01");
        }

        if (champion != null && champion.getUserModel() != null) {
            GlideImageUtil.setPhotoFast(this, GlideCircleTransform.getInstance(this),
                    champion.getUserModel().getFace(), imageUserHead, R.drawable.ic_gf_default_photo);
            tvNick.setText(champion.getUserModel().getNick());
            // Age is shown only when birth is non-zero, computed by DateUtil.birth2Age.
            textAge.setText(NumericUtil.isNotNullOr0(champion.getUserModel().getBirth())
                    ? ""
                    + DateUtil.birth2Age(champion.getUserModel()
                    .getBirth()) : "");
            // Sex 1 picks the male icon; any other value picks the female one.
            if (champion.getUserModel().getSex() == 1)
                layoutSex.setBackgroundResource(R.drawable.icon_male);
            else
                layoutSex.setBackgroundResource(R.drawable.icon_female);
            tvContribute
                    .setText("\u8d21\u732e\u4e86"
                            + (champion.getGold() > 10000 ? ((int) (champion
                            .getGold() / 10000) + "\u4e07") : (""
                            + champion.getGold())) + "\u91d1\u5e01");
            imageUserHead.setOnClickListener(new LoveRankItemClickListener(this, champion));
        } else {
            // Without a champion the empty-list text is shown; the current user's part above is
            // filled independently.
            text_list_none.setVisibility(View.VISIBLE);
        }

    }

    public void beginRefreshing() {
        if (recyclerview_refresh != null)
            recyclerview_refresh.beginRefreshing();
    }


    public void showRankList(GuardRankModel rankModel) {
        // The list is shown only when the model, the current user's entry and a non-empty defender
        // list are all present; otherwise it is hidden and the empty text shown.
        if (rankModel != null && rankModel.getMyDefendIno() != null
                && rankModel.getDefenders() != null
                && rankModel.getDefenders().size() > 0) {
            recyclerview_refresh.setVisibility(View.VISIBLE);
            text_list_none.setVisibility(View.GONE);
            // The first defender becomes the header's champion and is removed from the model's own
            // list, so with 3 defenders the adapter receives the other 2.
            showGuardInfo(rankModel.getMyDefendIno(), rankModel.getDefenders()
                    .get(0));
            rankModel.getDefenders().remove(0);
            // With only the champion nothing remains, and setData is not called.
            if (rankModel.getDefenders().size() > 0) {
                adapter.setData(rankModel.getDefenders());
            }
        } else {
            recyclerview_refresh.setVisibility(View.GONE);
            text_list_none.setVisibility(View.VISIBLE);
        }
    }

    public void endRefreshing() {
        // Ends both the pull-to-refresh and the load-more states.
        recyclerview_refresh.endRefreshing();
        recyclerview_refresh.endLoadingMore();
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // The row's item is cast to GuardModel, and its user id is passed to
        // PersonInfoActivity.start.
        PersonInfoActivity.start(
                this,
                ((GuardModel) adapter.getItem(position)).getUserModel()
                        .getUserId());
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Each pull or beginRefreshing call starts a new LoveRankTask for the stored target id.
        new LoveRankTask(this).loadGuardRank(targetUserId);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false means no load-more step runs for this list.
        return false;
    }
}
