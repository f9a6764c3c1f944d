/*
 * Inserts the tapped emoticon into ed_text. The adapter item at the clicked position is a field
 * name, which is looked up by reflection on SmileUtils, and that field's string value goes through
 * getSmiledText before it is appended.
 */
package com.belnorex.haile19.activity;

import android.view.View;
import android.widget.AdapterView;

import com.belnorex.haile19.adapter.EmoticonAdapter;
import com.belnorex.haile19.util.SmileUtils;

import java.lang.reflect.Field;

class DynamicInfoEmoticonClickListener implements android.widget.AdapterView.OnItemClickListener {
    final DynamicInfoActivity activity;
    final EmoticonAdapter adapter;

    DynamicInfoEmoticonClickListener(DynamicInfoActivity dynamicinfoactivity, EmoticonAdapter emoticonadapter) {
        activity = dynamicinfoactivity;
        adapter = emoticonadapter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        String s = adapter.getItem(i);
        // getField finds only public fields, and get(null) needs a static one; an unknown name or
        // an instance field throws and lands in the catch.
        try {
            // the item is the name of a constant in SmileUtils holding the emoticon text
            Field field = Class.forName("com.belnorex.haile19.util.SmileUtils").getField(s);
            activity.ed_text.append(SmileUtils.getSmiledText(activity, (String) field.get(null)));
        } catch (Exception exception) {
            // Any failure only logs the stack trace, and nothing is inserted.
            exception.printStackTrace();
        }
    }
}
