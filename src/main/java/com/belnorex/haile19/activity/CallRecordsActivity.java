/*
 * Shows call records in two tabs, unanswered calls and all calls, each backed by a
 * CallRecordsFragment placed in fl_content_main. showTab first hides every fragment that exists,
 * then shows the chosen one or creates and adds it the first time, so each fragment is built at
 * most once and later only hidden or shown. Tab clicks call showTab and then updateTabColors.
 */
package com.belnorex.haile19.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnorex.haile19.R;
import com.belnorex.haile19.activity.fragment.CallRecordsFragment;

public class CallRecordsActivity extends BaseActivity {
    @Bind(R.id.tv_unconnected_call)
    TextView tv_unconnected_call;
    @Bind(R.id.v_unconnected_call)
    View v_unconnected_call;
    @Bind(R.id.tv_all_call)
    TextView tv_all_call;
    @Bind(R.id.v_all_call)
    View v_all_call;
    FragmentManager fragmentManager;
    CallRecordsFragment unconnectedFragment,allCallFragment;
    /**
     * unconnectedTypeId and allCallTypeId are tab selectors for showTab. They are not the call
     * types handed to the fragments, which are 2 and 4.
     */
    private final int unconnectedTypeId=1,allCallTypeId=2,connectedTypeId=2,allCallFragmentTypeId=4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_records);
        ButterKnife.bind(this);
        initCallRecords();
    }

    private void initCallRecords() {
        fragmentManager=getSupportFragmentManager();
        // Only the fragment is chosen here; the tab colors stay as the layout sets them until a
        // tab is clicked.
        showTab(allCallTypeId);//默认显示全部来电
    }

    /**
     * 显示tab
     */
    private void showTab(int tabType) {
        FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();

        // Hiding every existing fragment first leaves only the chosen one visible once the
        // transaction commits.
        hideFragments(fragmentTransaction);

        switch (tabType){
            case unconnectedTypeId://未接来电
                if (unconnectedFragment!=null){
                    fragmentTransaction.show(unconnectedFragment);
                }else{
                    unconnectedFragment=new CallRecordsFragment();
                    // The unanswered-calls tab asks its fragment for call type 2, and the
                    // all-calls tab asks for type 4 below.
                    unconnectedFragment.setCallType(2);
                    fragmentTransaction.add(R.id.fl_content_main,unconnectedFragment);
                }
                break;
            case allCallTypeId://全部来电
                if (allCallFragment!=null){
                    fragmentTransaction.show(allCallFragment);
                }else{
                    allCallFragment=new CallRecordsFragment();
                    allCallFragment.setCallType(4);
                    fragmentTransaction.add(R.id.fl_content_main,allCallFragment);
                }
                break;
        }
        // commitAllowingStateLoss lets the switch go through even after the activity state has
        // been saved, at the cost of that change being lost if the activity is recreated.
        fragmentTransaction.commitAllowingStateLoss();
    }


    /**
     *  隐藏所有的fragment
     */
    public void hideFragments(FragmentTransaction fragmentTransaction) {
        if (unconnectedFragment!=null){
            fragmentTransaction.hide(unconnectedFragment);
        }
        if (allCallFragment!=null){
            fragmentTransaction.hide(allCallFragment);
        }
    }

    /**
     * 更新tab状态
     */
    private void updateTabColors(int position) {
        // Positions here differ from the showTab ids: 1 means unanswered calls and 0 means all
        // calls. For example, a click on tv_all_call runs showTab(2) and then updateTabColors(0),
        // which highlights tv_all_call and shows v_all_call.
        tv_unconnected_call.setTextColor(ContextCompat.getColor(this, position == 1 ? R.color.recommednewcolor : R.color.white));
        v_unconnected_call.setVisibility(position == 1 ? View.VISIBLE :View. GONE);
        tv_all_call.setTextColor(ContextCompat.getColor(this, position == 0 ? R.color.recommednewcolor : R.color.white));
        v_all_call.setVisibility(position == 0 ? View.VISIBLE :View. GONE);
    }

    @OnClick({R.id.back,R.id.tv_all_call,R.id.tv_unconnected_call})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.tv_all_call:
                showTab(allCallTypeId);
                updateTabColors(0);
                break;
            case R.id.tv_unconnected_call:
                showTab(unconnectedTypeId);
                updateTabColors(1);
                break;
        }
    }

}
