/*
 * A one-argument Kotlin function that cancels a Retrofit call when given a Throwable and swallows
 * any exception thrown by cancel; invoke(Object) casts its argument and returns Unit.
 */
package com.chartboost.heliumsdk.impl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import retrofit2.Call;

public final class CallCancelOnError extends LambdaBase implements Function1 {
  public final Call<?> call;

  @Override
  public Object invoke(Object value) {
    this.invoke(((Throwable)value));
    return Unit.INSTANCE;
  }

  public final void invoke(Throwable cause) {
    try {
      this.call.cancel();
    }
    catch(Exception ignored) {
    }
  }

  public CallCancelOnError(Call<?> call) {
    super(1);
    this.call = call;
  }
}
