/*
 * Shows the message tab: a title bar, a call-records header, an optional advert header and the
 * list of chat conversations. initViews builds the headers, counts them in headerCount, attaches
 * the adapter and registers a receiver for the two private-message actions. Conversations are
 * requested through ConversationListTask on start and whenever the tab becomes visible, and they
 * arrive in onConversationsLoaded. Clicks map list positions past the headers to adapter entries.
 */
package com.belnorex.haile19.activity.fragment;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.tencent.TIMConversation;
import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.ChatActivity;
import com.belnorex.haile19.activity.DynamicMessageActivity;
import com.belnorex.haile19.activity.MainActivity;
import com.belnorex.haile19.adapter.ConversationAdapter;
import com.belnorex.haile19.manager.IMManager;
import com.belnorex.haile19.dialog.AlertDialog;
import com.belnorex.haile19.enums.SystemUid;
import com.belnorex.haile19.model.AdvertsModel;
import com.belnorex.haile19.task.ConversationListTask;
import com.belnorex.haile19.util.AdvertUtil;

import java.util.List;

public class TabMessageFragment extends BaseFragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener
{
	// 托管Activity
	public MainActivity activity;

	@Bind(R.id.back)
	TextView back;
	@Bind(R.id.more)
	TextView more;
	@Bind(R.id.title_name)
	TextView title_name;
	@Bind(R.id.recyclerview_list)
	ListView recyclerview;

	TextView callCountView;
	TextView adDescView;

	ConversationAdapter adapter;

	private View headerView;
	private RelativeLayout callRecordsLayout;
	private View adHeaderView;
	private RelativeLayout adLayout;
	List<AdvertsModel> adverts;
	// 列表头部视图数量
	private int headerCount = 0;

	public TabMessageFragment()
	{
		super(R.layout.fragment_tab_message);
	}

	@Override
	protected void initViews()
	{

		activity = (MainActivity) getActivity();
		back.setVisibility(View.GONE);
		title_name.setText("消息");
		more.setBackgroundResource(R.drawable.btn_friends);
		more.setVisibility(View.VISIBLE);
		more.setOnClickListener(new TabMessageFriendClickListener(this));
		adapter = new ConversationAdapter(activity);
		recyclerview.setOnItemClickListener(this);
		recyclerview.setOnItemLongClickListener(this);

		headerView = View.inflate(getContext(), R.layout.include_message_banner, null);
		adHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.message_adhead_view, null);
		adLayout = (RelativeLayout) adHeaderView.findViewById(R.id.rl_ad);
		adDescView = (TextView) adHeaderView.findViewById(R.id.tv_desc);
		callCountView = (TextView) headerView.findViewById(R.id.tv_call_num);
		callRecordsLayout = (RelativeLayout) headerView.findViewById(R.id.rl_call_records);
		callRecordsLayout.setOnClickListener(new TabMessageCallRecordsClickListener(this));
		// Each header added raises headerCount, so that item positions can be shifted past the
		// headers.
		recyclerview.addHeaderView(headerView);
		headerCount++;

		// When adverts exist, loadAdvert adds a second header and raises headerCount to 2.
		loadAdvert();
		recyclerview.setAdapter(adapter);

		IntentFilter filter = new IntentFilter();
		filter.addAction("com.langu.aiai.RECEIVE_PRIVATE_MESSAGE");
		filter.addAction("com.langu.aiai.REFRESH_PRIVATE_MESSAGE");
		// Registered here and unregistered in onDestroy(); the two must stay paired.
		getContext().registerReceiver(messageReceiver, filter);
	}

	@Override
	protected void initData()
	{
		// Updates the unread count in the hosting MainActivity. The cast in initViews means this
		// fragment must sit inside a MainActivity.
		activity.updateUnreadCount();
	}

	public void onConversationsLoaded(List<TIMConversation> conversations)
	{
		if(conversations != null)
		{
			adapter.setData(conversations);
		}
	}

	@Override
	protected void onFragmentVisible()
	{
		activity.updateUnreadCount();
		new ConversationListTask(this).load();
	}

	@Override
	protected void onFragmentInvisible()
	{
	}

	@Override
	public void onResume()
	{
		super.onResume();
		IMManager.getInstance().cancelNotification();
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		getContext().unregisterReceiver(messageReceiver);
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
	}

	public void updateCallCount(int count)
	{
		// Zero hides the badge with INVISIBLE, which keeps its space. Any other count, including a
		// negative one, is shown as text.
		if(count == 0)
		{
			callCountView.setVisibility(View.INVISIBLE);
		}
		else
		{
			callCountView.setVisibility(View.VISIBLE);
			callCountView.setText(count + "");
		}
	}

	@Override
	public void onStart()
	{
		// Asks for conversations before super.onStart. The list fills later through
		// onConversationsLoaded.
		new ConversationListTask(this).load();
		super.onStart();
	}

	/**
	 * Created when the fragment is constructed, so the same instance is registered in initViews
	 * and unregistered in onDestroy.
	 */
	BroadcastReceiver messageReceiver = new MessageReceiver(this);

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// Positions below headerCount are the header rows, which have their own listeners.
		if(position >= headerCount)
		{
			TIMConversation conversation = adapter.getItem(position - headerCount);
			// The peer is parsed as a long. A non-numeric peer throws NumberFormatException here.
			long uid = Long.parseLong(conversation.getPeer());
			// The dynamic-message system account is marked read and opens its own screen. Any
			// other peer opens a chat started for result with request code 10086.
			if(uid == SystemUid.DYNAMIC.getUserId())
			{
				conversation.setReadMessage();
				activity.updateUnreadCount();
				DynamicMessageActivity.start(getContext());
			}
			else
			{
				ChatActivity.startChatForResult(getActivity(), uid, 10086);
			}
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long arg3)
	{
		Log.d("TAG", "总数=" + adapter.getCount() + "-----position=" + position);
		if(position < headerCount)
		{
			return false;
		}
		TIMConversation conversation = null;
		// The offset here comes from the adverts, not from headerCount: 2 rows are skipped when
		// adverts exist, otherwise 1. This matches what loadAdvert added. Example: with an advert
		// header, position 2 is conversation 0.
		if(adverts != null && adverts.size() != 0)
		{
			conversation = adapter.getItem(position - 2);
		}
		else
		{
			conversation = adapter.getItem(position - 1);
		}
		// The prompt takes the nickname from the row's text_nick view. Confirming hands the
		// conversation and the raw list position to TabMessageDeleteConversationListener.
		TextView nickView = (TextView) view.findViewById(R.id.text_nick);
		new AlertDialog(getContext()).builder().setMsg("确定删除与" + nickView.getText().toString() + "的会话吗?").setPositiveButton("确定", new TabMessageDeleteConversationListener(this, conversation, position)).setNegativeButton("取消", new TabMessageNoopClickListener(this)).show();

		return true;
	}

	// 加载消息界面最上方区域广告
	private void loadAdvert()
	{
		adverts = AdvertUtil.getInstance().getMessageAD();
		// With no adverts the method returns before adding a header, so headerCount stays 1. Only
		// the first advert is ever shown.
		if(adverts == null || adverts.size() == 0)
		{
			return;
		}

		adDescView.setText("【" + adverts.get(0).getAppName() + "】" + adverts.get(0).getDesc());
		adLayout.setOnClickListener(new TabMessageAdvertClickListener(this));
		recyclerview.addHeaderView(adHeaderView);
		headerCount++;
	}
}
