/*
 * Lists the members of the current room so that one can be picked for a HugUserTask. onCreate
 * binds views, makes the status bar transparent and styles the header with a blurred image of the
 * current room's user. initList then sets up the list, starts the first refresh and attaches the
 * search watcher. Each refresh loads members through RoomMemberListTask, setMembers stores and
 * shows them, and filterMembers narrows them by the search text. Tapping a row sends the room's
 * group id, the "index" extra and the chosen user id.
 */
package com.belnorex.haile19.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder;

import com.jaeger.library.StatusBarUtil;
import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.R;
import com.belnorex.haile19.adapter.HugUserAdapter;
import com.belnorex.haile19.model.GroupMemberModel;
import com.belnorex.haile19.task.HugUserTask;
import com.belnorex.haile19.task.RoomMemberListTask;
import com.belnorex.haile19.util.MCUtil;
import com.belnorex.haile19.util.StringUtil;
import com.belnorex.haile19.util.glide.GlideImageUtil;

import java.util.ArrayList;
import java.util.List;

public class HugUserActivity extends BaseActivity implements BGAOnRVItemClickListener,
        BGARefreshLayout.BGARefreshLayoutDelegate {
    @Bind(R.id.recyclerview_refresh)
    BGARefreshLayout recyclerview_refresh;
    @Bind(R.id.recyclerview_list)
    RecyclerView recyclerview;
    @Bind(R.id.title_name)
    TextView title_name;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.editText)
    TextView editText;
    @Bind(R.id.image_bg)
    ImageView image_bg;

    HugUserAdapter adapter;
    List<GroupMemberModel> members;

    @OnClick({R.id.back})
    public void Click(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hug_user);
        ButterKnife.bind(this);
        StatusBarUtil.setTransparent(this);
        setupHeader();
        initList();

    }


    private void setupHeader() {
        toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
        title_name.setText("抱用户上麦");
        title_name.setTextColor(getResources().getColor(R.color.white));
        // Skips the blurred background when there is no current room or it has no user; the
        // default head image passed to GlideImageUtil depends on that user's sex.
        if (AppGlobals.currentRoom != null && AppGlobals.currentRoom.getUser() != null) {
            GlideImageUtil.setBlurImage(this, null, AppGlobals.currentRoom.getUser().getFace(), image_bg, MCUtil.getDefaultHead(AppGlobals.currentRoom.getUser().getSex()));
        }
    }

    private void initList() {
        // Starts as an empty list so filterMembers has a non-null list before the first result
        // arrives.
        members = new ArrayList<>();
        recyclerview_refresh.setDelegate(this);
        BGAMoocStyleRefreshViewHolder refreshViewHolder = new BGAMoocStyleRefreshViewHolder(this, true);
        refreshViewHolder.setOriginalImage(R.drawable.tab_1_n);
        refreshViewHolder.setUltimateColor(R.color.theme_n);
        recyclerview_refresh.setRefreshViewHolder(refreshViewHolder);
        recyclerview_refresh.setIsShowLoadingMoreView(false);
        adapter = new HugUserAdapter(recyclerview, this);
        adapter.setOnRVItemClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(adapter);
        recyclerview_refresh.setIsShowLoadingMoreView(false);
        // The refresh starts before the search watcher is attached; the watcher needs editText,
        // which ButterKnife.bind filled in onCreate.
        beginRefresh();
        editText.addTextChangedListener(searchWatcher);
    }


    public void beginRefresh() {
        if (recyclerview_refresh != null) {
            recyclerview_refresh.beginRefreshing();
        }
    }




    /**
     * Created in the field initializer, so it exists before onCreate, but it only receives events
     * once initList attaches it to editText.
     */
    private TextWatcher searchWatcher = new HugUserSearchTextWatcher(this);


    // Returns all members when the search text is blank, otherwise those whose nickname matches it
    final List<GroupMemberModel> filterMembers() {
        // Returns the very same members list, not a copy, when there are no members or the search
        // is blank; null members come back as null.
        if (members == null || members.size() <= 0 || StringUtil.isBlank(editText.getText().toString().trim())) {
            return members;
        }
        List<GroupMemberModel> newArray = new ArrayList<>();
        for (GroupMemberModel im : members) {
            if (matchesSearch(im.getUser().getNick().trim())) {
                newArray.add(im);
            }
        }
        return newArray;
    }

    /**
     * Requires the nickname to contain every suffix of the search text. For example, search "abc"
     * checks "abc", "bc" and "c", so nickname "xabcx" matches while "ab" fails at the first check.
     * An empty search skips the loop and matches.
     */
    private boolean matchesSearch(String member) {
        for (int i = 0; i < getSearchText().trim().length(); i++)
            if (!member.contains(getSearchText().substring(i))) return false;
        return true;
    }

    public String getSearchText() {
        return editText.getText().toString().trim();
    }

    public void setMembers(List<GroupMemberModel> members) {
        this.members = members;
        // Replaces the shown list with the full member list, whatever the current search text is.
        adapter.setData(members);
    }

    public void endRefresh() {
        recyclerview_refresh.endRefreshing();
        recyclerview_refresh.endLoadingMore();
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        GroupMemberModel model = (GroupMemberModel) adapter.getItem(position);
        if (model != null && model.getUser() != null) {
            // Relies on AppGlobals.currentRoom and its group being set, since there is no null
            // check here; a missing "index" extra sends 0.
            new HugUserTask(this).hugUser(AppGlobals.currentRoom.getGroup().getGroupId(), getIntent().getIntExtra("index", 0), model.getUser().getUserId());
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // No paging: only a refresh loads members.
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Asks for the room's members with filter 1, using the group id and the group's user id.
        new RoomMemberListTask(this).loadMembers(AppGlobals.currentRoom.getGroup().getGroupId(), AppGlobals.currentRoom.getGroup().getUserId(), 1);
    }
}
