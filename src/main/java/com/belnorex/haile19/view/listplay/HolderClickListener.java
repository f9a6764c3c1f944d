/*
 * Butter Knife listener that passes each click, once past its debouncing, to the holder's Click
 * method together with the tapped view.
 */
package com.belnorex.haile19.view.listplay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Butter Knife click binding for the views listed in ALLViewHolder's @OnClick: each debounced
 * click goes to the holder's Click method.
 */
class HolderClickListener extends DebouncingOnClickListener {
    final ALLViewHolder$$ViewBinder binder;
    final ALLViewHolder holder;

    HolderClickListener(ALLViewHolder$$ViewBinder binder, ALLViewHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.Click(view);
    }
}
