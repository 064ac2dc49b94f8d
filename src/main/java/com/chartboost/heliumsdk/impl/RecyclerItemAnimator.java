package com.chartboost.heliumsdk.impl;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** Item animator that fades added items in; keeps the pending and running additions. */
public class RecyclerItemAnimator extends DefaultItemAnimator {
    public final ArrayList<RecyclerView.ViewHolder> addAnimations = new ArrayList<>();
    public final ArrayList<ArrayList<RecyclerView.ViewHolder>> additionsList = new ArrayList<>();
    public long addDuration = getAddDuration();

    @Override
    public boolean isRunning() {
        return !addAnimations.isEmpty() || !additionsList.isEmpty() || super.isRunning();
    }
}
