/*
 * Shows the free emoji set as swipeable pages with a row of dot buttons under them. The codes are
 * built locally, an adapter pages them and reports picks to FreeEmojiChatListener, and
 * FreeEmojiPageListener checks the dot that matches each newly shown page.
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

import com.belnorex.haile19.R;
import com.belnorex.haile19.emoji.FreeEmojiPagerAdapter;
import com.belnorex.haile19.model.bigemoji.FaceImgModel;

import java.util.ArrayList;
import java.util.List;

//免费表情包
public class FreeEmojiFragment extends Fragment{

    private View rootView;
    private ViewPager viewPager;
    private List<FaceImgModel> emojiModels;
    FreeEmojiPagerAdapter freeEmojiAdapter;
    RadioGroup pointIndicator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView =inflater.inflate(R.layout.fragment_free_emjoy,container,false);
        setupEmojiPager();
        return rootView;
    }

    private void setupEmojiPager(){
        viewPager = (ViewPager)rootView.findViewById(R.id.viewpager_free);
        emojiModels=new ArrayList<>();
        // i runs from 1 to 46, so the list holds 46 codes from dd_1 up to dd_46, in that order.
        for (int i=1;i<47;i++){
            FaceImgModel imgModel=new FaceImgModel();
            imgModel.setFaceImgCode("dd_"+i);
            emojiModels.add(imgModel);
        }
        freeEmojiAdapter =new FreeEmojiPagerAdapter(emojiModels,getContext(),new FreeEmojiChatListener(this));
        viewPager.setAdapter(freeEmojiAdapter);
        // Keeps up to 100 pages on each side of the current one alive, so pages are not rebuilt
        // while swiping.
        viewPager.setOffscreenPageLimit(100);//预加载页面数目

        //分页下标
        pointIndicator = (RadioGroup) rootView.findViewById(R.id.rg_point_free_emjoy);
        for (int i=0;i<freeEmojiAdapter.getCount();i++){
            RadioButton button =new RadioButton(getContext());
            button.setButtonDrawable( new ColorDrawable(Color.TRANSPARENT));
            // Each dot's id equals its page index, which is what both check(0) below and the page
            // listener rely on to pick the right dot.
            button.setId(i+0);
            button.setBackgroundResource(R.drawable.point_redwhite_bg);
            // Size and margins are raw pixels, not dp.
            RadioGroup.LayoutParams params=new RadioGroup.LayoutParams(20,20);
            params.setMargins(20,20,20,20);
            button.setLayoutParams(params);
            pointIndicator.addView(button);
        }
        //默认显示第一个分页
        pointIndicator.check(0);
        viewPager.addOnPageChangeListener(new FreeEmojiPageListener(this));
    }


}
