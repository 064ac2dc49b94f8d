// Stand-in for the Helium mediation SDK's type of this name (the SDK is not rebuilt): the SDK's entry: it is set up with the Application and started with settings and config; no
// network is touched.
package com.chartboost.heliumsdk.impl

import android.app.Application

object OIu3007801Q1Ou3007 {
    @Volatile
    var application: Application? = null

    @Volatile
    var userId: Any? = null

    @Volatile
    var config: Q1u300701u3007? = null

    @Volatile
    var started = false

    fun `〇I111Oi010Q`(application: Application) {
        this.application = application
    }

    fun QO0I8OIQ1I08(userId: Any?) {
        this.userId = userId
    }

    fun Q18i0(
        application: Application,
        settings: O8I1Qu3007I,
        config: Q1u300701u3007,
        tracker: iu300708O11Qu3007u3007,
        callbacks: Iu3007Q0Qu30070,
        blocked: OIu3007Iu3007.Flag
    ) {
        this.application = application
        Iu3007u3007i0QQQ88.O8OiIi811_5.`i〇〇18iO1O1〇〇`(settings)
        this.config = config
        started = true
    }

    fun `i〇〇i8iO0QQ`(config: Q1u300701u3007) {
        this.config = config
    }
}
