/*
 * Builds a grid of six prop icons shown inside a BigEmojiDialog. Tapping an icon closes the dialog
 * and sends that prop's 1-based number to the current room. The adapter's data is just the
 * positions 0 to 5, and both the adapter and the click handler look up names and icons by position
 * in two parallel arrays, so those arrays must keep the same length and order.
 */
package com.belnorex.haile19.dialog.room;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.dialog.BigEmojiDialog;
import com.belnorex.haile19.task.SendPropTask;
import com.belnorex.haile19.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class RoomPropView extends LinearLayout {
    @Bind(R.id.recyclerView_grid)
    RecyclerView recyclerView_grid;
    /**
     * Icons in grid order; the icon at index i pairs with gamesNames[i] and is sent as prop number
     * i + 1.
     */
    private final int[]  gamesRes = {R.drawable.prop_alarm_lamp,
            R.drawable.prop_dice,
            R.drawable.prop_finger,
            R.drawable.prop_coin,
            R.drawable.prop_drew_lots,
            R.drawable.prop_poker
    };

    /**
     * Labels parallel to gamesRes, used for the item text and for the tap log.
     */
    final String[] gamesNames = {"警灯","骰子","猜拳","壹与菊花","抽签","扑克牌"};
    BigEmojiDialog dialog;
    BaseActivity activity;
    /**
     * The dialog's activity serves as the context, so it must exist already; bind comes after
     * inflate because it looks up views in the inflated layout.
     */
    public RoomPropView(BigEmojiDialog dialog) {
        super(dialog.getActivity());
        this.dialog = dialog;
        this.activity = dialog.getActivity();
        LayoutInflater.from(activity).inflate(R.layout.view_room_prop, this);
        ButterKnife.bind(this, this);
        initView();
    }

    private void initView(){
        // Five columns, so the six props fill one full row and one item on the next.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(activity, 5);
        recyclerView_grid.setLayoutManager(linearLayoutManager);
        RoomPropAdapter adapter = new RoomPropAdapter(recyclerView_grid);
        List<Integer> data = new ArrayList<>();
        // Each model is only its own position; fillData ignores the value and indexes by position.
        for(int i = 0; i < gamesRes.length; i++){
            data.add(new Integer(i));
        }
        recyclerView_grid.setAdapter(adapter);
        adapter.setData(data);
        adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Closes the dialog before the room check, so it closes even when the send is
                // refused.
                dialog.dismiss();
                // A group id of 0 is treated as having no room.
                if( AppGlobals.currentRoom == null || AppGlobals.currentRoom.getGroup() == null || AppGlobals.currentRoom.getGroup().getGroupId() == 0){
                    activity.showCustomToast("获取房间ID失败");
                    return;
                }
                LogUtil.d("点击了名为："+gamesNames[position]+"的道具");
                // Prop numbers start at 1: the first item (position 0) sends 1, and the last sends
                // 6.
                new SendPropTask(RoomPropView.this).sendProp(AppGlobals.currentRoom.getGroup().getGroupId(),(position+ 1));//从1开始
            }
        });
    }

    class RoomPropAdapter extends BGARecyclerViewAdapter<Integer> {
        public RoomPropAdapter(RecyclerView recyclerView) {
            super(recyclerView, R.layout.item_room_prop);
        }

        @Override
        protected void fillData(BGAViewHolderHelper viewHolder, int position, Integer model) {
            if(model != null){
                viewHolder.getTextView(R.id.tv_prop).setText(gamesNames[position]);
                viewHolder.getImageView(R.id.iv_prop).setImageResource(gamesRes[position]);
            }
        }

    }

    public BaseActivity getActivity() {
        return activity;
    }
}
