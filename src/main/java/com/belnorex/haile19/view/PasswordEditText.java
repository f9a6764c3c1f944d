/*
 * Makes an EditText a masked, single-line password field. All three constructors share init, which
 * overrides whatever input type the layout XML set.
 */
package com.belnorex.haile19.view;

import android.content.Context;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Single-line password field: the text is masked and the keyboard offers no suggestions.
 */
public class PasswordEditText extends EditText {

    public PasswordEditText(Context context) {
        super(context);
        init();
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setSingleLine(true);
        // The password variation tells the keyboard to hide suggestions and not learn what is
        // typed.
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // The transformation method is set after setInputType so the text stays masked whatever
        // that call left behind.
        setTransformationMethod(PasswordTransformationMethod.getInstance());
    }
}
