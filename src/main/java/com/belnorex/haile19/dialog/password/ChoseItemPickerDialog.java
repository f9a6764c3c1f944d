/*
 * Shows a single-column picker of strings in a TxDialog and reports the chosen index through
 * TCallBack when OK is pressed. The constructor stores the list, the initial index, the callback
 * and the screen width. builder() cancels any earlier dialog, inflates the layout, wires the
 * picker through initView and initPicker, and sizes the dialog. onValueChange keeps selected in
 * step with the wheel. The OK listener passes selected to the callback, then cancels the dialog
 * and drops it. setTitle and show only work after builder(), which creates the views and the
 * dialog.
 */
package com.belnorex.haile19.dialog.password;

import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.util.LogUtil;
import com.belnorex.haile19.util.ScreenUtil;
import com.belnorex.haile19.view.QNumberPicker;

import java.util.List;

public class ChoseItemPickerDialog implements View.OnClickListener, NumberPicker.Formatter, NumberPicker.OnScrollListener, NumberPicker.OnValueChangeListener {

    /**
     * The callback receives selected before the dialog closes; clearing the reference means show()
     * needs builder() called again first.
     */
    private View.OnClickListener buttonOKOnclick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            tCallBack.onClickButton(selected);
            LogUtil.d("<ChoseItemPickerDialog>chose position=" + selected);
            if (null != dialog) {
                dialog.cancel();
                dialog = null;
            }
        }
    };

    private TextView title_name;
    private Button ok;

    private BaseActivity activity;

    private QNumberPicker numberPicker;

    /**
     * Screen width in pixels; the dialog width argument is 75% of it.
     */
    private int   size = 0;


    TxDialog       dialog    = null;
    TCallBack tCallBack = null;
    private List<String> names;
    /**
     * Index into names, from 0 to names.size() - 1; it starts at the constructor value and
     * onValueChange updates it.
     */
    int selected ;


    public ChoseItemPickerDialog(BaseActivity activity , List<String> names,int selected, TCallBack tCallBack) {
        this.activity = activity;
        this.selected = selected;
        this.names = names;
        this.size = ScreenUtil.getScreenWidth(activity);
        this.tCallBack = tCallBack;
    }


    public ChoseItemPickerDialog builder() {

        // Rebuilding cancels the previous dialog, so repeated builder() calls never leave two
        // open.
        if (null != dialog) {
            dialog.cancel();
            dialog = null;
        }



        RelativeLayout layout = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.dialog_chose_item_picker, null);

        initView(layout);

        dialog = new TxDialog(activity, R.style.DialogStyle);
        // setDialogSize gets 75% of the screen width and the full screen width; for example, 1080
        // px gives 810 and 1080.
        dialog.setDialogSize((int) (size * 0.75), ScreenUtil.getScreenWidth(activity));
        dialog.setMyContentView(layout);

        return this;
    }

    public void show() {
        dialog.show();
    }


    private void initView(RelativeLayout layout) {
        numberPicker = (QNumberPicker) layout.findViewById(R.id.numberPicker);
        title_name = (TextView) layout.findViewById(R.id.title_name);
        ok = (Button) layout.findViewById(R.id.ok);
        // OK uses buttonOKOnclick rather than this class's onClick, so pressing it fires the
        // callback.
        ok.setOnClickListener(buttonOKOnclick);
        initPicker(names);


    }
    public ChoseItemPickerDialog initPicker(List<String> list){
        // Copies the list into an array so the picker shows these strings, one per index from 0 to
        // size - 1.
        String arr[] = new String[list.size()];
        for (int i =0 ;i<list.size();i++){
            arr[i]=list.get(i);
        }

        numberPicker.setFormatter(this);
        numberPicker.setOnValueChangedListener(this);
        numberPicker.setOnScrollListener(this);


        // The displayed values are set before the range, so the array already covers 0 to n - 1
        // when setMaxValue runs; an empty list would pass -1, which NumberPicker rejects.
        numberPicker.setDisplayedValues(arr);
        numberPicker.setMaxValue(arr.length - 1);
        numberPicker.setMinValue(0);
        // Runs after the range is set, so selected is read against 0 to n - 1.
        numberPicker.setValue(selected);
        // Blocks focus on the picker's inner text field, so the wheel can only be scrolled and not
        // typed into.
        numberPicker.setDescendantFocusability(QNumberPicker.FOCUS_BLOCK_DESCENDANTS);
        return  this;
    }

    /**
     * Formatter接口实现类，格式化器，显示两位数
     * */
    @Override
    public String format(int value) {
        String tmpStr = String.valueOf(value);
        // Pads single digits, so 7 gives "07" and 12 stays "12".
        if (value < 10) {
            tmpStr = "0" + tmpStr;
        }
        return tmpStr;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        LogUtil.d("原来的值 "+oldVal+"--新值: "+newVal);
        // Since the minimum is 0, newVal is directly the index into names.
        selected = newVal;
    }

    @Override
    public void onScrollStateChange(NumberPicker view, int scrollState) {
        switch (scrollState) {
            case QNumberPicker.OnScrollListener.SCROLL_STATE_FLING:
                break;
            case QNumberPicker.OnScrollListener.SCROLL_STATE_IDLE:
                break;
            case QNumberPicker.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                break;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ok:
                dismiss();
                break;
        }
    }

    /**
     * Cancels without clearing the reference, unlike the OK path.
     */
    public void dismiss() {
        if (null != dialog) {
            dialog.cancel();
        }
    }

    public interface TCallBack {
        public void onClickButton(int selected);
    }

    public ChoseItemPickerDialog setTitle(String s) {
        // Needs builder() first; concatenation turns a null argument into the text "null".
        title_name.setText(""+s);
        return this;
    }
}
