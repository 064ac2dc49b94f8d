/*
 * Handles item clicks in a multi-choice alert list. It copies the list view's checked state at the
 * clicked position into the dialog parameters, then reports the click to the checkbox listener.
 */
package com.chartboost.heliumsdk.impl;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertController;

public class AlertItemClickListener implements AdapterView.OnItemClickListener {
    public final AlertController.AlertParams params;
    public final AlertController.RecycleListView listView;
    public final AlertController dialog;

    public AlertItemClickListener(AlertController.AlertParams alertParams, AlertController.RecycleListView recycleListView,
            AlertController alertController) {
        this.params = alertParams;
        this.listView = recycleListView;
        this.dialog = alertController;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        boolean[] checkedItems = this.params.mCheckedItems;
        if (checkedItems != null) {
            // When mCheckedItems is set, it must cover every list position; without it, the state
            // is not recorded but the listener is still called.
            checkedItems[position] = this.listView.isItemChecked(position);
        }
        // The listener gets the state read back from the list view after the click, together with
        // the dialog and the position.
        this.params.mOnCheckboxClickListener.onClick(this.dialog.mDialog, position, this.listView.isItemChecked(position));
    }
}
