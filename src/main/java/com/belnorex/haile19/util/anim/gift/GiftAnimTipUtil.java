package com.belnorex.haile19.util.anim.gift;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.FrameLayout;

import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.enums.ChatGiftType;
import com.belnorex.haile19.model.room.group.GroupChatGiftDo;
import com.belnorex.haile19.util.anim.GiftAnimUtil;

/**
 * 礼物动画提示工具类
 * 
 */

public class GiftAnimTipUtil {
	private static GiftAnimTipUtil giftAnimTipUtil;
	private BaseActivity activity;

	private GiftAnimTipUtil() {

	}

	private GiftAnimationManager manager;
	private int giftWidth = 0;
	private int giftHeight = 0;
	private FrameLayout frameLayout = null;

	public static GiftAnimTipUtil getInstance() {
		if (giftAnimTipUtil == null) {
			giftAnimTipUtil = new GiftAnimTipUtil();
		}
		return giftAnimTipUtil;
	}

	/**
	 * @param activity
	 * @param frameLayout
	 *            容器
	 * @param gcgd
	 */
	public void showGifAnimTip(BaseActivity activity, FrameLayout frameLayout,GroupChatGiftDo gcgd) {
		// A zero width or height means the size is not set yet, so the screen size from
		// BaseActivity is used and kept for later calls.
		if (this.giftWidth == 0 || this.giftHeight == 0) {
			giftWidth = BaseActivity.screenWidth;
			this.giftHeight = BaseActivity.screenHeight;

		}
		// The activity and container are taken from the latest call, so playMusic and
		// clearAllView use the current ones.
		this.activity = activity;
		this.frameLayout = frameLayout;


        if(player==null){
			player = new MediaPlayer();
		}

		if (manager == null) {
			manager = GiftAnimationManager.getInstance();
		}
		// 获取view
		View giftview = manager.getView(activity, gcgd);
		// Only type A uses the shared tip animation; types after A up to D slide, and the E types
		// first clear the container so only one large effect shows, unless one of the same kind
		// still plays and the new one only joins its queue.
		if (gcgd.getDrawType() == ChatGiftType.GIFT_A.getType()) {
			GiftAnimUtil.showOneAnimTips(activity, frameLayout, GiftAnimUtil.points[0], GiftAnimUtil.points[0],
					 gcgd.getGift().getImgUrl(),gcgd.getGift().getVipEffect());
		} else if (gcgd.getDrawType() > ChatGiftType.GIFT_A.getType()
				&& gcgd.getDrawType() <= ChatGiftType.GIFT_D.getType()) {
			BCDAnim.getInstance().startAnim(giftWidth, giftHeight, giftview, frameLayout);
		} else if (gcgd.getDrawType() == ChatGiftType.GIFT_E_SHIP.getType()
				|| gcgd.getDrawType() == ChatGiftType.GIFT_E_AIRFLY.getType()) {
			if (VehicleAnimation.getInstance().giftViews.isEmpty()) {
				clearAllView();
			}
			VehicleAnimation.getInstance().startAnim(giftview, frameLayout, giftWidth);
		} else if (gcgd.getDrawType() == ChatGiftType.GIFT_E_CASTLE.getType()) {
			// 代码播放资源
			if (CastleAnimation.getInstance().giftViews.isEmpty()) {
				clearAllView();
			}
			CastleAnimation.getInstance().startAnim(giftview, frameLayout, manager.getMusic());
		} else if (gcgd.getDrawType() == ChatGiftType.GIFT_E_ANGLE.getType()) {
			if (AngleAnimation.getInstance().giftViews.isEmpty()) {
				clearAllView();
			}
			AngleAnimation.getInstance().startAnim(giftview,frameLayout, manager.getMusic());
		}
	}
	private MediaPlayer player = null;

	public void playMusic(int resId) {
		// A previous player is stopped if still playing and released before a new one is created, so
		// only one sound plays at a time.
		if (player != null) {
			if (player.isPlaying()) {
				player.stop();
			}
			player.release();
			player = null;
		}
		// The player is built for the stored activity, so this needs showGifAnimTip to have run
		// first.
		player = MediaPlayer.create(activity, resId);
		player.setAudioStreamType(AudioManager.STREAM_MUSIC);
		player.start();
	}
	public void clearAllView() {
		if (frameLayout != null) {
			frameLayout.removeAllViews();
		}
	}

}
