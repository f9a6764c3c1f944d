/*
 * Binds the profile tab's views into a TabMeFragment and routes taps on them to its OnClick
 * method. bind looks up every required view by id, casts it to the type of the matching field on
 * the target, and for clickable ids attaches a DebouncingOnClickListener whose doClick forwards
 * the view to target.OnClick. unbind clears the same fields afterwards. All listeners share one
 * static enabled flag, so a tap on any bound view blocks every other bound view until the main
 * thread's queue reaches the re-enable task.
 */
package com.belnorex.haile19.activity.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnorex.haile19.R;

public class TabMeFragment$$ViewBinder<T extends TabMeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Works through the layout ids in a fixed order. A missing view makes findRequiredView fail on
   * that id, so no later field gets set. The quoted text passed with each id only feeds that
   * failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_gold_count, "field 'goldTv'");
    target.goldTv = finder.castView(view, R.id.tv_gold_count, "field 'goldTv'");
    view = finder.findRequiredView(source, R.id.text_nick, "field 'text_nick'");
    target.text_nick = finder.castView(view, R.id.text_nick, "field 'text_nick'");
    view = finder.findRequiredView(source, R.id.text_call_price, "field 'tv_price_yellow'");
    target.tv_price_yellow = finder.castView(view, R.id.text_call_price, "field 'tv_price_yellow'");
    view = finder.findRequiredView(source, R.id.tv_level, "field 'levelTv'");
    target.levelTv = finder.castView(view, R.id.tv_level, "field 'levelTv'");
    // Views that are both a field and a click target go through the lookup once: the field gets
    // the cast view, and the same view then gets a listener.
    view = finder.findRequiredView(source, R.id.layout_go_recorde, "field 'layout_go_recorde' and method 'OnClick'");
    target.layout_go_recorde = finder.castView(view, R.id.layout_go_recorde, "field 'layout_go_recorde'");
    // Each listener holds the final target parameter, so a tap after unbind still calls OnClick on
    // the same fragment object, whose view fields are null by then.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_go_post_pic, "field 'layout_go_post_pic' and method 'OnClick'");
    target.layout_go_post_pic = finder.castView(view, R.id.layout_go_post_pic, "field 'layout_go_post_pic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_task_notice, "field 'tv_task_notice'");
    target.tv_task_notice = finder.castView(view, R.id.tv_task_notice, "field 'tv_task_notice'");
    view = finder.findRequiredView(source, R.id.tv_vip_notice, "field 'tv_vip_notice'");
    target.tv_vip_notice = finder.castView(view, R.id.tv_vip_notice, "field 'tv_vip_notice'");
    view = finder.findRequiredView(source, R.id.tv_post_pic_des, "field 'tv_post_pic_des'");
    target.tv_post_pic_des = finder.castView(view, R.id.tv_post_pic_des, "field 'tv_post_pic_des'");
    view = finder.findRequiredView(source, R.id.rl_collectcharge, "field 'rl_collectcharge' and method 'OnClick'");
    target.rl_collectcharge = finder.castView(view, R.id.rl_collectcharge, "field 'rl_collectcharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_collectcharge, "field 'text_collectcharge'");
    target.text_collectcharge = finder.castView(view, R.id.text_collectcharge, "field 'text_collectcharge'");
    view = finder.findRequiredView(source, R.id.layout_sex, "field 'layout_sex'");
    target.layout_sex = finder.castView(view, R.id.layout_sex, "field 'layout_sex'");
    view = finder.findRequiredView(source, R.id.text_age, "field 'text_age'");
    target.text_age = finder.castView(view, R.id.text_age, "field 'text_age'");
    view = finder.findRequiredView(source, R.id.text_real, "field 'text_real' and method 'OnClick'");
    target.text_real = finder.castView(view, R.id.text_real, "field 'text_real'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_user_head, "field 'image_user_head' and method 'OnClick'");
    target.image_user_head = finder.castView(view, R.id.image_user_head, "field 'image_user_head'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_vip_icon, "field 'img_me_vip_icon'");
    target.img_me_vip_icon = finder.castView(view, R.id.img_vip_icon, "field 'img_me_vip_icon'");
    view = finder.findRequiredView(source, R.id.layout_guard_1, "field 'layout_guard_1'");
    target.layout_guard_1 = finder.castView(view, R.id.layout_guard_1, "field 'layout_guard_1'");
    view = finder.findRequiredView(source, R.id.layout_guard_2, "field 'layout_guard_2'");
    target.layout_guard_2 = finder.castView(view, R.id.layout_guard_2, "field 'layout_guard_2'");
    view = finder.findRequiredView(source, R.id.layout_guard_3, "field 'layout_guard_3'");
    target.layout_guard_3 = finder.castView(view, R.id.layout_guard_3, "field 'layout_guard_3'");
    view = finder.findRequiredView(source, R.id.layout_guard_4, "field 'layout_guard_4'");
    target.layout_guard_4 = finder.castView(view, R.id.layout_guard_4, "field 'layout_guard_4'");
    view = finder.findRequiredView(source, R.id.layout_ad, "field 'layout_ad' and method 'OnClick'");
    // layout_ad, rl_ad1 and rl_ad2 are declared as plain View on the fragment, so no cast is
    // needed.
    target.layout_ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_ad1, "field 'rl_ad1'");
    target.rl_ad1 = view;
    view = finder.findRequiredView(source, R.id.rl_ad2, "field 'rl_ad2'");
    target.rl_ad2 = view;
    view = finder.findRequiredView(source, R.id.iv_icon1, "field 'iv_icon1'");
    target.iv_icon1 = finder.castView(view, R.id.iv_icon1, "field 'iv_icon1'");
    view = finder.findRequiredView(source, R.id.iv_icon2, "field 'iv_icon2'");
    target.iv_icon2 = finder.castView(view, R.id.iv_icon2, "field 'iv_icon2'");
    view = finder.findRequiredView(source, R.id.tv_name1, "field 'tv_name1'");
    target.tv_name1 = finder.castView(view, R.id.tv_name1, "field 'tv_name1'");
    view = finder.findRequiredView(source, R.id.tv_name2, "field 'tv_name2'");
    target.tv_name2 = finder.castView(view, R.id.tv_name2, "field 'tv_name2'");
    view = finder.findRequiredView(source, R.id.tv_desc1, "field 'tv_desc1'");
    target.tv_desc1 = finder.castView(view, R.id.tv_desc1, "field 'tv_desc1'");
    view = finder.findRequiredView(source, R.id.tv_desc2, "field 'tv_desc2'");
    target.tv_desc2 = finder.castView(view, R.id.tv_desc2, "field 'tv_desc2'");
    view = finder.findRequiredView(source, R.id.rl_withdraw, "field 'rl_layout_withdraw' and method 'OnClick'");
    target.rl_layout_withdraw = finder.castView(view, R.id.rl_withdraw, "field 'rl_layout_withdraw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_recharge, "field 'rl_layout_rechrge' and method 'OnClick'");
    target.rl_layout_rechrge = finder.castView(view, R.id.rl_recharge, "field 'rl_layout_rechrge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // From here on the ids only get a click listener; the fragment keeps no field for them, and
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.layout_friend, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_prop, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_task_center, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_feedback, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_setting, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_vip_center, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_editorpersonal, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Sets to null only the fields that bind filled. The click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.goldTv = null;
    target.text_nick = null;
    target.tv_price_yellow = null;
    target.levelTv = null;
    target.layout_go_recorde = null;
    target.layout_go_post_pic = null;
    target.tv_task_notice = null;
    target.tv_vip_notice = null;
    target.tv_post_pic_des = null;
    target.rl_collectcharge = null;
    target.text_collectcharge = null;
    target.layout_sex = null;
    target.text_age = null;
    target.text_real = null;
    target.image_user_head = null;
    target.img_me_vip_icon = null;
    target.layout_guard_1 = null;
    target.layout_guard_2 = null;
    target.layout_guard_3 = null;
    target.layout_guard_4 = null;
    target.layout_ad = null;
    target.rl_ad1 = null;
    target.rl_ad2 = null;
    target.iv_icon1 = null;
    target.iv_icon2 = null;
    target.tv_name1 = null;
    target.tv_name2 = null;
    target.tv_desc1 = null;
    target.tv_desc2 = null;
    target.rl_layout_withdraw = null;
    target.rl_layout_rechrge = null;
  }

  /**
   * Lets a tap through only when the shared flag is set. It then clears the flag and posts a task
   * to the view that sets it again, which drops repeat taps until the main thread gets to that
   * task.
   */
  public static class DebouncingOnClickListener implements View.OnClickListener {
    /**
     * Static, so a single flag covers every instance across all bound views rather than one per
     * view.
     */
    static boolean enabled = true;
    static final Runnable ENABLE_AGAIN = new Runnable() {
      @Override public void run() {
        enabled = true;
      }
    };
    /**
     * The flag is cleared before the task is posted and before doClick runs. A second tap
     * delivered before the posted task runs therefore finds the flag false and is ignored, even
     * when it lands on a different view.
     */
    @Override public void onClick(View v) {
      if (enabled) {
        enabled = false;
        v.post(ENABLE_AGAIN);
        doClick(v);
      }
    }
    /**
     * Does nothing here; each anonymous subclass in bind overrides it to forward the view to the
     * fragment.
     */
    public void doClick(View v){

    }
  }
}
