/*
 * Builds each row of the dynamic message list: the message text, a preview of the dynamic it
 * refers to, the sender's avatar and nick, and the time. Message type 1 shows the related
 * comment's text, and any other type shows the like message. The preview depends on the dynamic's
 * type, and a missing dynamic replaces the text and hides the whole preview. The avatar carries
 * the sender's id as a tag for MessageUserHeadClickListener.
 */
package com.belnorex.haile19.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.model.dynamic.DynamicCommentModel;
import com.belnorex.haile19.model.dynamic.DynamicMessageModel;
import com.belnorex.haile19.model.dynamic.DynamicModel;
import com.belnorex.haile19.util.DateUtil;
import com.belnorex.haile19.util.MCUtil;
import com.belnorex.haile19.util.SmileUtils;
import com.belnorex.haile19.util.glide.GlideCircleTransform;
import com.belnorex.haile19.util.glide.GlideImageUtil;
import com.belnorex.haile19.util.glide.GlideRoundTransform;

public class DynamicMessageAdapter extends BGARecyclerViewAdapter {
	BaseActivity activity;

	@Override
	protected void fillData(BGAViewHolderHelper helper, int position, Object item) {
		bindMessage(helper, position, (DynamicMessageModel) item);
	}

	public DynamicMessageAdapter(RecyclerView recyclerView, BaseActivity activity) {
		super(recyclerView, R.layout.item_dynamic_message);
		this.activity = activity;
	}

	protected void bindMessage(BGAViewHolderHelper helper, int position, DynamicMessageModel dynamicMessageModel) {
		if (dynamicMessageModel.getType() == 1) {
			DynamicCommentModel commentModel = dynamicMessageModel.getCommentModel();
			if (commentModel != null) {
				helper.setText(R.id.tv_content, SmileUtils.getSmiledText(activity, commentModel.getText()));
			} else {
				// Without a comment model, a fixed placeholder string is shown instead.
				helper.setText(R.id.tv_content, "未知评论");
			}
		} else {
			helper.setText(R.id.tv_content, dynamicMessageModel.getLikeMessage());
		}
		ImageView mImage = helper.getImageView(R.id.iv_dynamic_photo);
		TextView mTextView = helper.getTextView(R.id.tv_dynamic_content);
		ImageView mView = helper.getImageView(R.id.img_shipin_message);
		DynamicModel dynamicModel = dynamicMessageModel.getDynamicModel();
		if (dynamicModel != null) {
			// Each preview branch sets the visibility of all three views, because a recycled row
			// may have shown another type.
			if (dynamicModel.getType() == 0) {
				mImage.setVisibility(View.VISIBLE);
				mTextView.setVisibility(View.VISIBLE);
				mView.setVisibility(View.GONE);
				if (dynamicModel.getImageList() != null && dynamicModel.getImageList().size() > 0) {
					// The last image of the list is the thumbnail: with three images, index 2 is
					// loaded.
					GlideImageUtil.setPhotoFast(activity, GlideRoundTransform.getInstance(activity), dynamicModel.getImageList().get(dynamicModel.getImageList().size() - 1), mImage, R.drawable.ic_gf_default_photo);
				} else {
					mImage.setImageResource(R.drawable.ic_gf_default_photo);
				}
				mTextView.setText(""+dynamicModel.getText());
			} else if (dynamicModel.getType() == 1) {
				mImage.setVisibility(View.VISIBLE);
				mTextView.setVisibility(View.VISIBLE);
				mView.setVisibility(View.GONE);
				mImage.setImageResource(R.drawable.btn_audio_default);
				// Type 1 shows the btn_audio_default drawable and the voice time followed by a
				// double-prime mark; for example, 15 gives 15″.
				mTextView.setText(dynamicModel.getVoiceTime()+"″");
			} else if (dynamicModel.getType() == 2) {
				mImage.setVisibility(View.VISIBLE);
				mTextView.setVisibility(View.GONE);
				// Type 2 hides the text view and shows img_shipin_message. The image comes from
				// getViewUrl with a centre crop, or default_dynamic when the url is null.
				mView.setVisibility(View.VISIBLE);
				if (dynamicModel.getViewUrl() != null) {
					com.bumptech.glide.Glide.with(activity).load(dynamicModel.getViewUrl()).centerCrop().into(mImage);
				} else {
					mImage.setImageResource(R.drawable.default_dynamic);
				}
			}
		} else {
			// The dynamic is gone, so this overwrites the message text set above and hides all
			// three preview views.
			helper.setText(R.id.tv_content, "动态已删除");
			mImage.setVisibility(View.GONE);
			mTextView.setVisibility(View.GONE);
			mView.setVisibility(View.GONE);
		}

		UserModel userModel = dynamicMessageModel.getUserModel();
		if (userModel != null) {
			ImageView imageUserHead = helper.getImageView(R.id.image_user_head);
			GlideImageUtil.setPhotoFast(activity, GlideCircleTransform.getInstance(activity), userModel.getFace(), imageUserHead, MCUtil.getDefaultHead(userModel.getSex()), 40, 40);
			// The tag is the sender id, not the model; MessageUserHeadClickListener casts it back
			// to Long.
			imageUserHead.setTag(R.id.image_tag, dynamicMessageModel.getFromUserId());
			imageUserHead.setOnClickListener(new MessageUserHeadClickListener(this));
			helper.setText(R.id.tv_nick, userModel.getNick());
		}
		helper.setText(R.id.tv_time, DateUtil.getFormatTime(dynamicMessageModel.getCreateTime()));
	}
}
