package com.chartboost.heliumsdk.impl

typealias Environment = Environment2
