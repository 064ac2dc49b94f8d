package com.chartboost.heliumsdk.impl

typealias ParseEnvironment = Environment2
