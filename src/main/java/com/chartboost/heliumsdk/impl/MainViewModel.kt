package com.chartboost.heliumsdk.impl

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** State of the main screen's page: loading or failed, load progress, and the last URL started. */
class MainViewModel : ViewModel() {
    val loadingState = MutableLiveData<UiState<String?>>()
    val progressState = MutableLiveData<UiState<Int?>>()
    val urlState = MutableLiveData<UiState<String?>>()
}
