package com.chartboost.heliumsdk.impl;

import android.os.Parcelable;

public interface O10O1 {

	Parcelable O8OiIi811();
	void 〇OO1Q(Parcelable parcelable);


}
