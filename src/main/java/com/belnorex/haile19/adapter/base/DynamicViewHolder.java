/*
 * Holds the views of one dynamic row and refills them from the DynamicModel, position and mode set
 * through its setters. bindData must run after those setters, and again whenever the model
 * changes, as FollowTaskListener does. The same instance is the click listener for the avatar,
 * like, follow, delete and v_click views, turning taps into profile navigation, a like request, a
 * follow toggle, a delete request or a reply-floor reset on DynamicInfoActivity. Liker heads and
 * grid photos get their own listener objects that read back into this holder.
 */
package com.belnorex.haile19.adapter.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.DynamicInfoActivity;
import com.belnorex.haile19.activity.PersonInfoActivity;
import com.belnorex.haile19.activity.fragment.DynamicFragment;
import com.belnorex.haile19.task.DeleteDynamicTask2;
import com.belnorex.haile19.task.DynamicLikeRequest;
import com.belnorex.haile19.task.FollowTask;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.model.dynamic.DynamicModel;
import com.belnorex.haile19.util.DateUtil;
import com.belnorex.haile19.util.MCUtil;
import com.belnorex.haile19.util.ScreenUtil;
import com.belnorex.haile19.util.SmileUtils;
import com.belnorex.haile19.util.glide.GlideCircleTransform;
import com.belnorex.haile19.util.glide.GlideImageUtil;
import com.belnorex.haile19.view.StationaryGridview;

import java.util.List;

public class DynamicViewHolder implements View.OnClickListener {
	RelativeLayout rootLayout;
	ImageView userHead;
	TextView nameText;
	BaseActivity activity;
	TextView levelText;
	LinearLayout sexLayout;
	TextView timeText;
	TextView cityText;
	TextView contentText;
	TextView goodCountText;
	ImageView deleteButton;
	DynamicModel dynamic;
	DynamicFragment fragment;
	StationaryGridview photoGrid;
	TextView testCount;
	TextView tvCountImg;
	/**
	 * The position is passed to like and delete requests, and a value of -1 makes clickView
	 * visible.
	 */
	private int position;
	/**
	 * A mode of 2, 3 or 4 hides both the follow and delete buttons; any other value lets the owner
	 * check decide.
	 */
	private int mode;
	View clickView;
	LinearLayout likeUsersLayout;
	ImageView giveGoodButton;
	ImageView attenButton;
	LinearLayout topContentLayout;
	LinearLayout likeLayout;
	TextView ageText;

	public DynamicViewHolder(BaseActivity activity, RelativeLayout rootLayout, DynamicFragment fragment) {
		this.activity = activity;
		this.fragment = fragment;
		this.rootLayout = rootLayout;
		initViews();
	}

	/**
	 * Finds every view once per row view. The four fixed listeners are set here, so rebinding
	 * needs no new listeners for them.
	 */
	private void initViews() {
		clickView = rootLayout.findViewById(R.id.v_click);
		userHead = (ImageView) rootLayout.findViewById(R.id.iv_user_head);
		nameText = (TextView) rootLayout.findViewById(R.id.tv_name);
		sexLayout = (LinearLayout) rootLayout.findViewById(R.id.layout_sex);
		ageText = (TextView) rootLayout.findViewById(R.id.text_age);
		levelText = (TextView) rootLayout.findViewById(R.id.text_level);
		topContentLayout = (LinearLayout) rootLayout.findViewById(R.id.layout_top_content);
		timeText = (TextView) rootLayout.findViewById(R.id.tv_time);
		cityText = (TextView) rootLayout.findViewById(R.id.tv_city);
		contentText = (TextView) rootLayout.findViewById(R.id.tv_content);
		photoGrid = (StationaryGridview) rootLayout.findViewById(R.id.recyclerview_photo);
		tvCountImg = (TextView) rootLayout.findViewById(R.id.tv_count_images);
		testCount = (TextView) rootLayout.findViewById(R.id.tv_dynamic_count);
		giveGoodButton = (ImageView) rootLayout.findViewById(R.id.btn_dynamic_give_good);
		attenButton = (ImageView) rootLayout.findViewById(R.id.btn_dynamic_atten);
		goodCountText = (TextView) rootLayout.findViewById(R.id.tv_good_count);
		likeUsersLayout = (LinearLayout) rootLayout.findViewById(R.id.layout_like_user_head);
		likeLayout = (LinearLayout) rootLayout.findViewById(R.id.layout_like);
		deleteButton = (ImageView) rootLayout.findViewById(R.id.btn_dynamic_delete);
		giveGoodButton.setOnClickListener(this);
		attenButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		clickView.setOnClickListener(this);
	}

	public void bindData() {
		// All work depends on a model being set, so setDynamic must come first.
		if (dynamic != null) {
			UserModel user = dynamic.getUserModel();
			if (user != null) {
				GlideImageUtil.setPhotoFast(activity, GlideCircleTransform.getInstance(activity), dynamic.getUserModel().getFace(), userHead, MCUtil.getDefaultHead(dynamic.getUserModel().getSex()));
				userHead.setOnClickListener(this);
				nameText.setText(dynamic.getUserModel().getNick());
				levelText.setText(activity.getString(R.string.user_grade, dynamic.getUserModel().getGrade()));
				// Any sex value other than 1 falls to the female icon.
				if (user.getSex()==1){
					sexLayout.setBackgroundResource(R.drawable.icon_male);
                }else {
					sexLayout.setBackgroundResource(R.drawable.icon_female);
                }
			}
			contentText.setText(SmileUtils.getSmiledText(activity, dynamic.getText()));
			cityText.setText(dynamic.getLocation());
			goodCountText.setText(String.valueOf(dynamic.getLikes()));
			timeText.setText(DateUtil.getFormatTime(dynamic.getCreateTime()));
			// The stats line formats likes, comments and page views; for example, 3, 1 and 20 give
			// "3赞·1评论·20浏览".
			testCount.setText(String.format("%d赞·%d评论·%d浏览", dynamic.getLikes(), dynamic.getComments(), dynamic.getPageView()));
			if (dynamic.getLikeUsers() != null && dynamic.getLikeUsers().size() > 0) {
				likeLayout.setVisibility(View.VISIBLE);
				// Old heads are removed because the row is recycled and new ones are appended
				// below.
				if (likeUsersLayout.getChildCount() > 0) {
					likeUsersLayout.removeAllViews();
				}

				List<UserModel> userModels = dynamic.getLikeUsers();

				// At most five likers are shown: with eight likers, only indices 0 to 4 get a
				// head.
				for (int i = 0; i < userModels.size() && i < 5; i++) {
					ImageView iv = new ImageView(likeUsersLayout.getContext());
					// Each head carries its UserModel for UserHeadClickListener.
					iv.setTag(R.id.image_tag, userModels.get(i));
					iv.setOnClickListener(new UserHeadClickListener(this));
					likeUsersLayout.addView(iv);
					// The layout params are read after addView, which gives the child default
					// LinearLayout params; before that call they would be null.
					LinearLayout.LayoutParams para = (LinearLayout.LayoutParams) iv.getLayoutParams();
					para.height = ScreenUtil.dip2px(activity, 40);
					para.width = ScreenUtil.dip2px(activity, 40);
					para.setMargins(ScreenUtil.dip2px(activity, 10), 0, 0, 0);
					iv.setLayoutParams(para);
					GlideImageUtil.setPhotoFast(activity, GlideCircleTransform.getInstance(activity), userModels.get(i).getFace(), iv, R.drawable.ic_gf_default_photo);
				}
			} else {
				likeLayout.setVisibility(View.GONE);
			}

			if (dynamic.getImageList() != null && dynamic.getImageList().size() > 0) {
				photoGrid.setVisibility(View.VISIBLE);
				DynamicPhotoAdapter adapter = (DynamicPhotoAdapter) photoGrid.getAdapter();
				// The grid's adapter and item listener are created on the first bind of this row
				// and reused afterwards, emptied with clear before refilling.
				if (adapter == null) {
					adapter = new DynamicPhotoAdapter(activity);
					photoGrid.setAdapter(adapter);
					photoGrid.setOnItemClickListener(new PhotoItemClickListener(this));
				} else {
					adapter.clear();
				}
				List<String> imageList = dynamic.getImageList();
				// The count label appears only above three images: five images show "5张" with
				// three cells, and three images show no label.
				if (imageList.size() > 3) {
					tvCountImg.setVisibility(View.VISIBLE);
					tvCountImg.setText(String.format("%d张", dynamic.getImageList().size()));
				} else {
					tvCountImg.setVisibility(View.GONE);
				}
				// only the first three images are shown in the grid
				for (int i = 0; i < imageList.size(); i++) {
					if (i < 3) {
						adapter.addLastItem(imageList.get(i));
					} else {
						break;
					}
				}
			} else {
				tvCountImg.setVisibility(View.GONE);
				photoGrid.setVisibility(View.GONE);
			}
			// The like icon reflects isHasLike; once it is true, the like tap below is ignored.
			giveGoodButton.setImageResource(dynamic.isHasLike() ? R.drawable.btn_dynamic_give_good_p : R.drawable.btn_dynamic_give_good_n);
			if (mode == 2 || mode == 3 || mode == 4) {
				attenButton.setVisibility(View.GONE);
				deleteButton.setVisibility(View.GONE);
			} else {
				// A dynamic posted by the current user shows delete instead of follow; with no
				// current user, every dynamic takes the follow branch.
				if (AppGlobals.getCurrentUser() != null && dynamic.getUserId() == AppGlobals.getCurrentUser().getUserId()) {
					attenButton.setVisibility(View.GONE);
					deleteButton.setVisibility(View.VISIBLE);
				} else {
					attenButton.setImageResource(dynamic.isHasFollow() ? R.drawable.btn_dynamic_attened : R.drawable.btn_dynamic_atten_n);
					attenButton.setTag(dynamic);
					attenButton.setVisibility(View.VISIBLE);
					deleteButton.setVisibility(View.GONE);
				}

			}

			// Only a holder bound with position -1 exposes clickView, whose tap resets the reply
			// floor.
			clickView.setVisibility(position == -1 ? View.VISIBLE : View.GONE);
		}
	}

	public void setDynamic(DynamicModel dynamic) {
		this.dynamic = dynamic;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_user_head: {
				if (dynamic != null) {
					PersonInfoActivity.start(activity, dynamic.getUserId());
				}
				break;
			}
			case R.id.v_click:
				// On any other host the tap does nothing.
				if (activity instanceof DynamicInfoActivity) {
					((DynamicInfoActivity) activity).setReplyFloor(-1);
				}
				break;
			case R.id.btn_dynamic_give_good: {// 点赞
				if (dynamic != null && !dynamic.isHasLike()) {
					DynamicLikeRequest request = new DynamicLikeRequest(activity, fragment);
					// The icon is not changed here; it only changes on a later bindData with an
					// updated model.
					request.like(dynamic.getDynamicId(), position, mode);
				}
				break;
			}
			case R.id.btn_dynamic_atten: {// 关注
				if (dynamic != null) {
					FollowTask followTask = new FollowTask(activity);
					// The listener flips hasFollow and rebinds once the request succeeds.
					followTask.setTaskListener(new FollowTaskListener(this));
					// This unfollows when the user is already followed and follows when not, so the
					// follow state toggles.
					followTask.requestFollow(dynamic.getUserId(), !dynamic.isHasFollow());
				}
				break;
			}
			case R.id.btn_dynamic_delete: {// 删除
				if (dynamic != null) {
					DeleteDynamicTask2 task2 = new DeleteDynamicTask2(activity);
					// The bound position is passed along with the dynamic id.
					task2.delete(dynamic.getDynamicId(), position);
				}
				break;
			}
			default:
				break;
		}
	}
}
