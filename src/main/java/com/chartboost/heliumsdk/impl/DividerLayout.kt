package com.chartboost.heliumsdk.impl

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** LinearLayout whose children are separated by a divider drawable. */
open class DividerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs)
