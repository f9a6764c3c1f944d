/*
 * Abstract base for fragments whose layout id is fixed in the constructor. onCreateView inflates
 * that layout, binds ButterKnife fields to it, then calls initViews and then initData, and returns
 * the inflated root. Separately, setUserVisibleHint routes every visibility change to
 * onFragmentVisible or onFragmentInvisible. Nothing checks that rootView exists before those two
 * hooks run, so subclasses must handle being called before their views are bound. On detach, the
 * fragment's child manager field is reset by reflection.
 */
package com.belnorex.haile19.activity.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import java.lang.reflect.Field;

/**
 *
 * 类描述：Fragment的基础类
 *                  如需要让自定义的Fragment实现懒加载功能，即是否可见时运行代码，请实现下方的抽象方法
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Layout resource inflated by onCreateView; it is set only in the constructor.
     */
    private int layoutId;

    protected View rootView;

    public BaseFragment(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                          Bundle savedInstanceState) {
        // The container argument is ignored and the parent is null, so the XML root's layout
        // params are not applied against the container.
        rootView = View.inflate(getActivity(), layoutId, null);

        // Binding comes first, so annotated view fields are already set when initViews and
        // initData run.
        ButterKnife.bind(this, rootView);

        initViews();

        initData();
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            onFragmentVisible();
        }else {
            onFragmentInvisible();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Looks up the declared field mChildFragmentManager on Fragment by name; if it is
            // absent, the exception is only printed.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            // Sets the field to null on this instance only; any reflection failure is printed, and
            // detach has already completed.
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * 布局初始化
     */
    protected abstract void initViews();

    /**
     * 数据初始化
     */
    protected abstract void initData();

    /**
     * 当前fragment可见
     */
    protected abstract void onFragmentVisible();

    /**
     * 当前fragment不可见
     */
    protected abstract void onFragmentInvisible();

}
