/*
 * Receives the chat records decoded for one conversation and writes a preview of them into that
 * conversation's list row through the captured view holder. onNext casts the emitted value to a
 * list and passes it to bindChats. For each chat, bindChats picks the preview text by its
 * ChatType, parsing the JSON body for text, gift and rich-text kinds. It then sets the time,
 * nickname, avatar and system badge from the sender. Every chat writes to the same views, so the
 * row ends up showing the last chat that gets through the loop. Errors are only printed.
 */
package com.belnorex.haile19.adapter;

import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.MarkupSpanUtil;
import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.MainActivity;
import com.belnorex.haile19.enums.ChatType;
import com.belnorex.haile19.enums.SystemUid;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.model.chat.ChatDo;
import com.belnorex.haile19.model.chat.ChatGiftDo;
import com.belnorex.haile19.model.chat.ChatSuperTextDo;
import com.belnorex.haile19.model.chat.ChatTextDo;
import com.belnorex.haile19.util.DateUtil;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.MCUtil;
import com.belnorex.haile19.util.SmileUtils;
import com.belnorex.haile19.util.StringUtil;
import com.belnorex.haile19.util.glide.GlideCircleTransform;
import com.belnorex.haile19.util.glide.GlideImageUtil;

import java.util.List;

/**
 * A raw Subscriber, so onNext receives Object and the element type is not checked until ChatDo is
 * read in bindChats.
 */
class ChatListSubscriber extends rx.Subscriber {
    final ConversationAdapter adapter;
    /**
     * The holder of the row being filled when the subscription started; all view updates go
     * through it.
     */
    final BGAViewHolderHelper           holder;

    ChatListSubscriber(ConversationAdapter adapter, BGAViewHolderHelper holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onNext(Object chats) {
        bindChats((List) chats);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    public void bindChats(List<ChatDo> chats) {
        TextView text_content = holder.getTextView(R.id.text_content);
        ImageView image_user_head = holder.getImageView(R.id.image_user_head);
        Log.d("TAG", chats.size() + "");
        // Each chat overwrites text_content and the header views, so with several chats only the
        // last one's values stay visible.
        for (ChatDo chat : chats) {
            Log.d("TAG", "chat.body===========" + chat.getBody().toString());
            Log.d("TAG", "chat.type============" + (int) chat.getType());
            ChatType chatType = ChatType.getType(chat.getType());
            // An unrecognised type shows the update prompt and skips the user section for this
            // chat, which leaves the time and nickname as they were.
            if (chatType == null) {
                //请更新最新版本到
                text_content.setText("请更新最新版本到");
                continue;
            } else {
                String json;
                switch (chatType) {
                    case TEXT:
                        json = chat.getBody().toString();
                        Log.d("TAG", "TEXT=1 chat.getBody=============" + json);
                        // A body that fails to parse leaves the previous text in the view.
                        ChatTextDo chatTextDo = JsonUtil.Json2T(json, ChatTextDo.class);
                        if (null != chatTextDo) {
                            text_content.setText(SmileUtils.getSmiledText(adapter.activity, chatTextDo.getText()));
                        }
                        break;
                    case IMAGE:
                        //图片
                        text_content.setText("");
                        break;
                    case SOUND:
                        //语音
                        text_content.setText("");
                        break;
                    case CHAT_GIFT:
                        //礼物
                        json = chat.getBody().toString();
                        ChatGiftDo chatGiftDo = JsonUtil.Json2T(json, ChatGiftDo.class);
                        if (chatGiftDo != null) {
                            // The text is built by concatenating the gift name and count, so name
                            // Rose and count 3 give Rose3.
                            text_content.setText("" + chatGiftDo.getGiftName() + "" + chatGiftDo.getCount() + "");
                        }
                        break;
                    case NOTIFY:
                        //通知
                        text_content.setText("");
                        break;
                    case NOTIFY_MORE:
                        //批量通知消息
                        text_content.setText("");
                        break;
                    case SAY_HI:
                        //打招呼消息
                        if (MainActivity.launchCount == 0) {
                            MainActivity.launchCount = 1;
                        }
                        text_content.setText("");
                        break;
                    case SUPERTEXT:
                        //超级文本消息
                        json = chat.getBody().toString();
                        ChatSuperTextDo chatSuperTextDo = JsonUtil.Json2T(json, ChatSuperTextDo.class);
                        if (null != chatSuperTextDo) {
                            text_content.setText(MarkupSpanUtil.buildColorSpannable(StringUtil.contentFilter(chatSuperTextDo.getText())));
                        }
                        // Reads back whatever text the view now holds as a plain string and
                        // renders it as HTML. This also runs when parsing returned null, and then
                        // it re-renders the earlier text.
                        text_content.setText(Html.fromHtml(text_content.getText().toString()));
                        break;
                    default:
                        text_content.setText("[未知消息,请更新到最新版本]");
                        break;
                }

                //处理用户信息
                UserModel userModel = chat.getUser();
                // A chat without a sender keeps its preview text but skips the time, avatar and
                // nickname updates.
                if (null == userModel) {
                    continue;
                } else {
                    holder.setText(R.id.text_time, DateUtil.getFormatTime(chat.getTimestamp()));
                    // Ids that pass isIdBelowThreshold are looked up as SystemUid; a null lookup
                    // leaves the avatar and nickname untouched.
                    if (AppGlobals.isIdBelowThreshold(userModel.getUserId())) {
                        // 系统消息
                        SystemUid type = SystemUid.getSystem(userModel.getUserId());
                        if (type != null) {
                            switch (type) {
                                // Each system kind shows its own local drawable through the circle
                                // transform, with the accent nickname color. SYSTEM and P2P show
                                // the text_system badge, and DYNAMIC hides it.
                                case SYSTEM:
                                    //系统消息
                                    GlideImageUtil.setPhotoResourceId(adapter.activity, GlideCircleTransform.getInstance(adapter.activity), R.drawable.logo, image_user_head);
                                    holder.setText(R.id.text_nick, "");
                                    holder.setTextColorRes(R.id.text_nick, R.color.colorAccent);
                                    holder.setVisibility(R.id.text_system, View.VISIBLE);
                                    break;
                                case DYNAMIC:
                                    //动态消息
                                    GlideImageUtil.setPhotoResourceId(adapter.activity, GlideCircleTransform.getInstance(adapter.activity), R.drawable.icon_dynamic_message, image_user_head);
                                    holder.setText(R.id.text_nick, "");
                                    holder.setTextColorRes(R.id.text_nick, R.color.colorAccent);
                                    holder.setVisibility(R.id.text_system, View.GONE);
                                    break;
                                case P2P:
                                    //未接来电
                                    GlideImageUtil.setPhotoResourceId(adapter.activity, GlideCircleTransform.getInstance(adapter.activity), R.drawable.icon_unconnect_call, image_user_head);
                                    holder.setText(R.id.text_nick, "");
                                    holder.setTextColorRes(R.id.text_nick, R.color.colorAccent);
                                    holder.setVisibility(R.id.text_system, View.VISIBLE);
                                    break;
                                default:
                                    //未知消息
                                    break;
                            }
                        }
                    } else if (userModel.getUserId() == 100000l) {
                        //客服
                        GlideImageUtil.setPhotoResourceId(adapter.activity, R.drawable.icon_customer_service, image_user_head);
                        // This one fixed id keeps the sender's own nick but uses the accent color
                        // and shows the system badge, as the system kinds do.
                        holder.setText(R.id.text_nick, userModel.getNick());
                        holder.setTextColorRes(R.id.text_nick, R.color.colorAccent);
                        holder.setVisibility(R.id.text_system, View.VISIBLE);
                    } else {
                        //普通用户消息
                        if (chat.getToUser() != null) {
                            // For a two-party chat the row shows the other party: the recipient
                            // when the current user sent it, otherwise the sender.
                            userModel = (chat.getUser().getUserId() != AppGlobals.getCurrentUser().getUserId() ? chat.getUser() : chat.getToUser());
                        }
                        if (null == userModel) {
                            // This break leaves the whole for loop rather than only this branch,
                            // so any later chats in the list would not be bound.
                            break;
                        }

                        // The target size is passed to the loader for the avatar, with the default
                        // head chosen by MCUtil.getDefaultHead from the user's sex.
                        int w = 47;
                        int h = 47;

                        GlideImageUtil.setPhotoFast(adapter.activity, GlideCircleTransform.getInstance(adapter.activity), userModel.getFace(), image_user_head, MCUtil.getDefaultHead(userModel.getSex()), w, h);

                        holder.setText(R.id.text_nick, userModel.getNick());
                        // Ordinary users get the default nick color and no system badge, which
                        // resets anything a recycled system row may have set.
                        holder.setTextColorRes(R.id.text_nick, R.color.text_default_d);
                        holder.setVisibility(R.id.text_system, View.GONE);
                    }
                }
            }
        }
    }
}
