package com.chartboost.heliumsdk.impl;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Click on a list row: reports the row's item to the adapter's item-click listener. */
public final class ItemClickListener implements View.OnClickListener {
    private final ViewHolderAdapter<?, ?> adapter;
    private final RecyclerView.ViewHolder holder;

    public ItemClickListener(ViewHolderAdapter<?, ?> adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        adapter.performItemClick(holder.getAdapterPosition());
    }
}
