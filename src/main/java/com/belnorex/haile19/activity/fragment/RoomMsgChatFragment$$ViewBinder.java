/*
 * Connects the chat fragment's inflated layout to the fragment's view fields and click handling.
 * bind looks up each id in source through finder, casts the view to the field's type and stores it
 * on target. Ids that also take clicks get a listener built from this binder and the target. Five
 * ids get only a listener and no field. unbind clears the eleven fields that bind sets, so it
 * assumes bind has already run on the same target.
 */
package com.belnorex.haile19.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.belnorex.haile19.R;

public class RoomMsgChatFragment$$ViewBinder<T extends RoomMsgChatFragment> implements ButterKnife.ViewBinder<T>
{

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source)
  {
    View view;
    // findRequiredView fails with an error that quotes the given description when the id is
    // missing, so every id looked up here must exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.resizeLayout, "field 'resizeLayout'");
    target.resizeLayout = finder.castView(view, R.id.resizeLayout, "field 'resizeLayout'");
    view = finder.findRequiredView(source, R.id.tab_chat, "field 'tab_chat' and method 'onclick'");
    target.tab_chat = finder.castView(view, R.id.tab_chat, "field 'tab_chat'");
    // The description strings name the onclick method, and each listener gets this binder and the
    // target.
    view.setOnClickListener(new RoomMsgFirstClickListener(this,target));
    view = finder.findRequiredView(source, R.id.tab_online, "field 'tab_online' and method 'onclick'");
    target.tab_online = finder.castView(view, R.id.tab_online, "field 'tab_online'");
    view.setOnClickListener(new RoomMsgSecondClickListener(this,target));
    view = finder.findRequiredView(source, R.id.layout_chat, "field 'layout_chat'");
    // Stored without castView because the layout_chat field is declared as a plain View.
    target.layout_chat = view;
    view = finder.findRequiredView(source, R.id.gv_emoticon, "field 'gv_emoticon'");
    target.gv_emoticon = finder.castView(view, R.id.gv_emoticon, "field 'gv_emoticon'");
    view = finder.findRequiredView(source, R.id.recyclerview_refresh, "field 'recyclerview_refresh'");
    target.recyclerview_refresh = finder.castView(view, R.id.recyclerview_refresh, "field 'recyclerview_refresh'");
    view = finder.findRequiredView(source, R.id.list_online, "field 'list_online'");
    target.list_online = finder.castView(view, R.id.list_online, "field 'list_online'");
    view = finder.findRequiredView(source, R.id.recyclerview_msg, "field 'recyclerview_msg'");
    target.recyclerview_msg = finder.castView(view, R.id.recyclerview_msg, "field 'recyclerview_msg'");
    view = finder.findRequiredView(source, R.id.layout_more, "field 'layout_more'");
    target.layout_more = finder.castView(view, R.id.layout_more, "field 'layout_more'");
    view = finder.findRequiredView(source, R.id.ed_content, "field 'mEditTextContent' and method 'onclick'");
    target.mEditTextContent = finder.castView(view, R.id.ed_content, "field 'mEditTextContent'");
    view.setOnClickListener(new RoomMsgThirdClickListener(this,target));
    view = finder.findRequiredView(source, R.id.layout_click, "field 'layout_click' and method 'onclick'");
    target.layout_click = finder.castView(view, R.id.layout_click, "field 'layout_click'");
    view.setOnClickListener(new RoomMsgChatClickListener(this,target));
    // btn_send and the four ids after it have no field on the fragment, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.btn_send, "method 'onclick'");
    view.setOnClickListener(new RoomMsgChatClickListener2(this,target));
    view = finder.findRequiredView(source, R.id.iv_emoticons_checked, "method 'onclick'");
    view.setOnClickListener(new RoomMsgChatClickListener3(this,target));
    view = finder.findRequiredView(source, R.id.btn_more, "method 'onclick'");
    view.setOnClickListener(new RoomMsgChatClickListener4(this,target));
    view = finder.findRequiredView(source, R.id.layout_snap, "method 'onclick'");
    view.setOnClickListener(new RoomMsgChatClickListener5(this,target));
    view = finder.findRequiredView(source, R.id.layout_photo, "method 'onclick'");
    view.setOnClickListener(new RoomMsgChatClickListener6(this,target));
  }

  @Override
  public void unbind(T target)
  {
    // Only the field references are nulled here; the click listeners set in bind stay attached to
    // their views.
    target.resizeLayout = null;
    target.tab_chat = null;
    target.tab_online = null;
    target.layout_chat = null;
    target.gv_emoticon = null;
    target.recyclerview_refresh = null;
    target.list_online = null;
    target.recyclerview_msg = null;
    target.layout_more = null;
    target.mEditTextContent = null;
    target.layout_click = null;
  }
}
