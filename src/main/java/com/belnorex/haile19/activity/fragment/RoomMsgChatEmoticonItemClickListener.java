/*
 * Appends smiley text to the chat input when an emoticon grid cell is tapped. The cell's string
 * names a public static field on SmileUtils, and that field's String value goes through
 * getSmiledText.
 */
package com.belnorex.haile19.activity.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.belnorex.haile19.adapter.EmoticonAdapter;
import com.belnorex.haile19.util.SmileUtils;

import java.lang.reflect.Field;

class RoomMsgChatEmoticonItemClickListener implements AdapterView.OnItemClickListener {
  final RoomMsgChatFragment fragment;

  final EmoticonAdapter emoticonAdapter;

  RoomMsgChatEmoticonItemClickListener(RoomMsgChatFragment fragment,
                                       EmoticonAdapter emoticonAdapter) {
    this.fragment = fragment;
    this.emoticonAdapter = emoticonAdapter;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    String emotion = emoticonAdapter.getItem(position);
    try {
      // 表情名对应 SmileUtils 中同名的静态字段
      String filename = "com.belnorex.haile19" + ".util.SmileUtils";
      Class<?> clazz = Class.forName(filename);

      // Only public fields are found. An unknown name throws, the exception is swallowed, and
      // nothing is appended.
      Field field = clazz.getField(emotion);
      // get(null) works because the field is static; a non-String value fails the cast and is also
      // silently ignored.
      fragment.mEditTextContent.append(SmileUtils.getSmiledText(fragment.activity, (String) field.get(null)));
    } catch (Exception e) {
    }
  }

}
