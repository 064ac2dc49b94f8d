/*
 * Pairs saving state into a Parcelable with restoring state from one.
 */
package com.chartboost.heliumsdk.impl;

import android.os.Parcelable;

public interface O10O1 {

	Parcelable saveState();
	void restoreState(Parcelable parcelable);


}
