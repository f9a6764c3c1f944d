/*
 * Shows one comment per RecyclerView row: the sender's avatar and nick, the comment text with
 * emoticons rendered by SmileUtils, a floor label and the formatted time. A reply to another floor
 * gets a coloured prefix holding that floor number ahead of the text, and tapping the avatar hands
 * the bound comment to CommentHeadClickListener.
 */
package com.belnorex.haile19.adapter.base;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.model.dynamic.DynamicCommentModel;
import com.belnorex.haile19.util.DateUtil;
import com.belnorex.haile19.util.MCUtil;
import com.belnorex.haile19.util.SmileUtils;
import com.belnorex.haile19.util.glide.GlideCircleTransform;
import com.belnorex.haile19.util.glide.GlideImageUtil;

public class DynamicCommentAdapter extends BGARecyclerViewAdapter {
	BaseActivity activity;

	@Override
	protected void fillData(BGAViewHolderHelper helper, int position, Object item) {
		bindComment(helper, position, (DynamicCommentModel) item);
	}

	public DynamicCommentAdapter(RecyclerView recyclerView, BaseActivity activity) {
		super(recyclerView, R.layout.item_dynamic_comment);
		this.activity = activity;
	}

	protected void bindComment(BGAViewHolderHelper helper, int position, DynamicCommentModel comment) {
		UserModel user = comment.getFromUserModel();
		if (user != null) {
			ImageView imageUserHead = helper.getImageView(R.id.image_user_head);
			GlideImageUtil.setPhotoFast(activity, GlideCircleTransform.getInstance(activity), user.getFace(), imageUserHead, MCUtil.getDefaultHead(user.getSex()));
			// CommentHeadClickListener reads this tag to find whose profile to open, so the tag
			// must be the comment itself.
			imageUserHead.setTag(R.id.image_tag, comment);
			imageUserHead.setOnClickListener(new CommentHeadClickListener(this));
			helper.setText(R.id.tv_nick, user.getNick());
		}
        TextView textView = helper.getTextView(R.id.tv_comment);
        if(comment.getToFloor() > 0){
			// Cleared first because the rest of this branch appends, and a recycled row would
			// otherwise keep the previous comment's text.
			textView.setText("");
        	String replyTips = String.format("回复#%d：", comment.getToFloor());
			SpannableString ss = new SpannableString(replyTips);
			// Only the prefix gets the text_default_l colour; the comment text appended after it
			// is a separate piece.
			ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity,R.color.text_default_l)),0,replyTips.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			textView.append(ss);
			textView.append(SmileUtils.getSmiledText(activity, comment.getText()));
		}else {
			textView.setText(SmileUtils.getSmiledText(activity, comment.getText()));
		}
		// The floor label comes from the adapter position, not the model: position 0 shows "1#",
		// position 4 shows "5#".
		helper.setText(R.id.tv_floor,String.format("%d#", position + 1)).setText(R.id.tv_time, DateUtil.getFormatTime(comment.getCreateTime()));
	}
}
