/*
 * Shows the level emoji pack as pages with dot buttons, built only once the pack has been fetched.
 * onCreateView finds the pager and asks FacePackListTask for the current user's pack;
 * LevelEmojiRequestCallback parses the reply and calls showEmojiPages, which sets the adapter,
 * adds one dot per page and then registers LevelEmojiPageListener.
 */
package com.belnorex.haile19.activity.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.belnorex.haile19.AppGlobals;
import com.belnorex.haile19.R;
import com.belnorex.haile19.emoji.LevelEmojiPagerAdapter;
import com.belnorex.haile19.model.bigemoji.FaceImgModel;
import com.belnorex.haile19.task.FacePackListTask;

import java.util.List;

//等级表情包
public class LevelEmojiFragment extends Fragment{

    private final int levelType = 1;//1等级表情包

    private View rootView;
    private ViewPager viewPager;
    LevelEmojiPagerAdapter emojiAdapter;
    RadioGroup pointIndicator;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView =inflater.inflate(R.layout.fragment_level_emjoy,container,false);
        findViews();
        // findViews comes first so viewPager is already set before any reply reaches
        // showEmojiPages.
        loadEmojiPackage();
        return rootView;
    }



    private void loadEmojiPackage(){
        FacePackListTask packListTask=new FacePackListTask(new LevelEmojiRequestCallback(this));
        // Needs a signed-in user, since the result of getCurrentUser() is dereferenced directly.
        packListTask.loadFacePack(AppGlobals.getCurrentUser().getUserId(), levelType);

    }

    private void findViews(){
        viewPager = (ViewPager)rootView.findViewById(R.id.viewpager_level);
    }

    //加载数据后执行
    void showEmojiPages(List<FaceImgModel> imgModels) {
        // Without a context, as after the fragment detaches, nothing is built, because the adapter
        // and the buttons both need one.
        if (getContext() == null) {
            return;
        }
        emojiAdapter =new LevelEmojiPagerAdapter(imgModels,getContext(),new LevelEmojiChatListener(this));
        viewPager.setAdapter(emojiAdapter);
        viewPager.setOffscreenPageLimit(100);//预加载页面数目

        //分页下标
        pointIndicator = (RadioGroup) rootView.findViewById(R.id.rg_point_level_emjoy);
        // Dot ids equal page indexes; pointIndicator stays null until this point, which is why the
        // page listener is only added at the end.
        for (int i=0;i< emojiAdapter.getCount();i++){
            RadioButton button =new RadioButton(getContext());
            button.setButtonDrawable( new ColorDrawable(Color.TRANSPARENT));
            button.setId(i+0);
            button.setBackgroundResource(R.drawable.point_redwhite_bg);
            RadioGroup.LayoutParams params=new RadioGroup.LayoutParams(20,20);
            params.setMargins(20,20,20,20);
            button.setLayoutParams(params);
            pointIndicator.addView(button);
        }
        //默认显示第一个分页
        pointIndicator.check(0);
        viewPager.addOnPageChangeListener(new LevelEmojiPageListener(this));
    }



}
