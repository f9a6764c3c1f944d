/*
 * Builds a row of single-character PIN boxes, one per position, 1 to 8 long with 4 as the default,
 * inside addView. All boxes share one TextWatcher, which hides the current box's background image
 * once it has text and moves focus forward; psdLocation records the box that input is reaching.
 * Each box's delete-key listener clears boxes and moves focus and psdLocation back. Tapping the
 * shield overlay reopens the soft keyboard on the next box to fill, and getPassWord joins the
 * filled boxes in order.
 */
package com.belnorex.haile19.dialog.password;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.util.LogUtil;

import java.util.Timer;
import java.util.TimerTask;

public class PassWordView extends LinearLayout {


    @Bind(R.id.addView)
    LinearLayout addView;
    private BaseActivity activity;

    ImageView[] iv_bgs;
    EditText[] edits;
    private View[] views;
    int lengh = 4;

    /**
     * A length outside 1 to 8 is ignored and 4 is kept, so 10 or 0 both give 4 boxes.
     */
    public PassWordView(BaseActivity context,int lengh) {
        super(context);
        if (lengh <= 8 && lengh > 0){
            this.lengh = lengh;
        }
        activity = context;
        LayoutInflater.from(activity).inflate(R.layout.view_psw, this);

        // Binding must come before initData, which adds the boxes into addView.
        ButterKnife.bind(this, PassWordView.this);
        initView();
        initData();


    }

    @OnClick(R.id.view_Shield)
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.view_Shield:

                // when every field is filled, focus the last one
                int index = Math.min(getPassWord().length(), lengh - 1);
                // For example, with 4 boxes and "12" entered, index is 2; with "1234" it is
                // clamped to 3.
                InputMethodManager inputManager = (InputMethodManager) edits[index].getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(edits[index], 0);

                break;
            default:
                break;
        }

    }

    private void initView() {

    }

    private void initData() {

        // The arrays are created first because getPswView fills edits and iv_bgs at its position.
        views = new View[lengh];
        iv_bgs = new ImageView[lengh];
        edits = new EditText[lengh];

        for (int i = 0; i < lengh; i++) {
            views[i] = getPswView(i);
            addView.addView(views[i]);
        }


        edits[0].setFocusable(true);

        edits[0].setFocusableInTouchMode(true);

        edits[0].requestFocus();



        // Shows the keyboard on the first box after an 800 ms delay.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run () {
                InputMethodManager inputManager = (InputMethodManager) edits[0].getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(edits[0], 0);

            }
        }, 800);
    }


    /**
     * Index of the box being filled, from 0 to lengh - 1; the watcher moves it forward and the
     * delete handler moves it back.
     */
    int psdLocation = 0;
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // Clearing a box with setText("") also reaches this watcher, but empty text changes
            // nothing here.
            if (s.length() > 0) {
                // The watcher moves psdLocation forward no matter which box changed; with 4 boxes,
                // filling boxes 0, 1 and 2 moves it to 1, 2 and 3, and filling box 3 only hides
                // that box's background.
                if (psdLocation < lengh - 1) {
                    edits[psdLocation].clearFocus();
                    edits[psdLocation + 1].requestFocus();
                    iv_bgs[psdLocation].setVisibility(View.GONE);
                    psdLocation++;
                    LogUtil.d("psdLocation:" + psdLocation);
                }else if (psdLocation == lengh - 1){
                    iv_bgs[psdLocation].setVisibility(View.GONE);
                }

            }


        }
    };


    //初始化没一个布局的界面并获取控件
    private View getPswView(final int position) {
        View view = LayoutInflater.from(activity).inflate(R.layout.include_psw_item, null);
        EditText edit = (EditText) view.findViewById(R.id.ed_psw);
        ImageView bg = (ImageView) view.findViewById(R.id.iv_psd_bg);


        edit.setText("");

        edits[position] = edit;
        iv_bgs[position] = bg;


        edit.addTextChangedListener(watcher);
        edit.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only key-down of delete is handled, and returning true consumes it, so the box's
                // own deletion does not also run; every other key falls through.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN)//监听回删键
                {
                    LogUtil.d("position:" + position + "-psdLocation:" + psdLocation);
                    if (position == 0 && edits[position].length() <= 0){
                        //如果第一个为空，点击屏蔽无效
                    } else {
                        // Applies to an empty middle box: it clears the previous box, focuses it
                        // and restores its background; for example, box 2 of 4 empty sets
                        // psdLocation to 1.
                        if (edits[position].length() <= 0 && position > 0 && position != lengh - 1) {
                            edits[position - 1].setText("");
                            edits[position].clearFocus();
                            edits[position - 1].requestFocus();
                            iv_bgs[position - 1].setVisibility(View.VISIBLE);
                            if (position > 0){
                                psdLocation = position - 1;
                            }
                        } else if (position == 0 || position == lengh - 1) {
                            if (edits[position].length() > 0) {
                                edits[position].setText("");
                                iv_bgs[position].setVisibility(View.VISIBLE);
                            } else {
                                edits[position - 1].setText("");
                                edits[position].clearFocus();
                                edits[position - 1].requestFocus();
                                iv_bgs[position - 1].setVisibility(View.VISIBLE);
                                if (position > 0){
                                    psdLocation = position - 1;
                                }
                            }
                        }
                    }

                    return true;
                }
                return false;
            }
        });


        return view;
    }

    /**
     * Skips empty boxes, so "1", "2", "", "" gives "12".
     */
    public String getPassWord() {
        String psd = "";
        for (int i = 0; i < lengh; i++) {
            if (edits[i].length() != 0)
                psd += edits[i].getText().toString();
        }
        return psd;
    }


}
