/*
 * Loads a page of posts from followed users for either of two fragment types and routes the
 * response by its listType field. Which of fragment and newFragment is set depends on the
 * constructor used, and each display callback checks whether fragment is non-null to choose a
 * target. loadPage records a page number to echo back, sends the page with a fixed size of 10, and
 * requests by GET. doSuccess shows posts when listType is 3. When it is 4, and only for
 * NewDynamicFragment, it shows a list of users instead. doAfter ends whichever fragment's refresh
 * is active.
 */
package com.belnorex.haile19.task;

import android.util.Log;

import com.belnorex.haile19.ApiUrls;
import com.belnorex.haile19.activity.BaseActivity;
import com.belnorex.haile19.activity.fragment.DynamicFragment;
import com.belnorex.haile19.activity.fragment.NewDynamicFragment;
import com.belnorex.haile19.model.dynamic.DynamicListModel;
import com.belnorex.haile19.model.dynamic.DynamicListUserModel;
import com.belnorex.haile19.net.BaseTask;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class DynamicListTask extends BaseTask {

    /**
     * Set only by the first constructor, and null when the task is built for a NewDynamicFragment.
     */
    private DynamicFragment fragment;
    private  NewDynamicFragment newFragment;
    private BaseActivity activity;
    /**
     * Separate from page: page is sent to the server, while pageNo is returned to the fragment
     * unchanged. For example, loadPage(1, 0) sends page=1 and later calls onListLoaded(model, 0).
     */
    private int pageNo;

    @Override
    public Object getEntity() {
        //数据
        return this.getResult();
    }

    public DynamicListTask(DynamicFragment fragment) {
        this.fragment = fragment;
        this.activity = (BaseActivity) fragment.getActivity();
    }
    public DynamicListTask(NewDynamicFragment newFragment) {
        this.newFragment = newFragment;
        this.activity = (BaseActivity) newFragment.getActivity();
    }

    public void loadPage(int page, int aPageNo) {
        this.pageNo = aPageNo;
        this.putParam(ApiUrls.getUserParams());
        this.putParam("page", String.valueOf(page));
        this.putParam("size", "10");
        this.request(OkHttpUtils.get());
    }

    @Override
    public String getUrl() {
        return ApiUrls.friendsDynamicsUrl;
    }

    @Override
    public void doSuccess(ViewResult aResult, String aMsg) throws JSONException {
        if (!StringUtil.isBlank(aMsg)) {
            activity.showToast(aMsg);
        }
        Log.d("TAG", "动态关注result.getData===" + String.valueOf(aResult.getData()));
        if (aResult.getData() != null) {
            JSONObject json = new JSONObject(aResult.getData().toString());
            // optInt returns 0 when listType is missing, so such a response matches neither branch
            // and nothing is displayed.
            int type = json.optInt("listType");
            // Type 3 data is a post list and goes to whichever fragment this task was built for.
            if (type == 3) {
                DynamicListModel listModel = JsonUtil.Json2T(aResult.getData().toString(), DynamicListModel.class);
                //动态列表显示
                if (fragment != null) {
                    fragment.onListLoaded(listModel, pageNo);
                } else {
                    newFragment.onListLoaded(listModel, pageNo);
                }
            } else if (type == 4 && newFragment != null) {
                Log.d("TAG", "type======================4");
                //没有关注显示用户
                DynamicListUserModel model = JsonUtil.Json2T(aResult.getData().toString(), DynamicListUserModel.class);
                Log.d("TAG", "result.getData().toString()======================4");
                newFragment.showAttendUsers(model.getItems());
            }
        }
    }

    @Override
    public void doFail(ViewResult aResult, String aMsg) {
        activity.showCustomToast(aMsg);
    }

    @Override
    public void doAfter() {
        // Uses the same null check as doSuccess to pick the fragment. The two fragment types name
        // their refresh-ending method differently.
        if (fragment != null) {
            fragment.endRefreshing();
        } else {
            newFragment.finishRefreshing();
        }
    }

    @Override
    public void doLogin() {

    }

    public ViewResult getResult() {
        return null;
    }
}
