package com.chartboost.heliumsdk.impl;

import android.net.Uri;
import android.view.View;

/** Handles the events of a server-described layout that {@link ViewPropertyDispatch} hands on. */
public interface ViewEventHandler {
    void onAction(ViewHost host, View view, ActionData action);

    void onActionChain(ViewHost host, View view, ActionData action);

    void onActionBasic(ViewHost host, View view, ActionData action);

    void onViewModel(ViewHost host, View view, ViewModelData viewModel);

    void onUri(ViewHost host, int index, String variableName, Uri uri);
}
