/*
 * Builds an Activity that borrows another context. At construction it sets that context as its
 * base through reflection. Resources, assets, package manager, system services, window manager and
 * the application context are all read straight from the wrapped context. The window comes from
 * the activity that ActivityTracker reports as current, or from this activity's own window if
 * there is none.
 */
package com.chartboost.heliumsdk.impl

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.content.res.Configuration
import android.content.res.Resources
import android.view.Window
import android.view.WindowManager

import com.t.o.ByteDecoder

/**
 * Activity that wraps another context and forwards its resources, assets, services and
 * application context to that wrapped context.
 */
class ProxyActivity(val wrappedContext: Context) : Activity() {

    companion object {
        private val TAG = StringDecoder.decode(kotlin.byteArrayOf(), 163)

        @SuppressLint("StaticFieldLeak")
        @JvmStatic
        var instance: ProxyActivity? = null

        fun init() {
        }
    }

    init {
        try {
            // A failure here is swallowed. The overrides below still reach the wrapped context.
            attachBaseContext(wrappedContext)
        } catch (ignored: Exception) {
        }
    }

    @SuppressLint("DiscouragedPrivateApi")
    public override fun attachBaseContext(base: Context?) {
        // Each reflective write runs in its own runCatching, so a failure in the first still lets
        // the second run. Errors are logged, not thrown.
        var error = runCatching {
            val mBaseField = ContextWrapper::class.java.getDeclaredField(StringDecoder.decode(kotlin.byteArrayOf(), 77))
            mBaseField.isAccessible = true
            mBaseField[this] = base
        }.exceptionOrNull()
        if (error != null) {
            LogWrapper.error(StringDecoder.decode(kotlin.byteArrayOf(), 16), ByteDecoder.decode(kotlin.byteArrayOf(), 128), error)
        }

        error = runCatching {
            val mApplicationField = Activity::class.java.getDeclaredField(ByteDecoder.decode(kotlin.byteArrayOf(), 38))
            mApplicationField.isAccessible = true
            // A null base, or an application context that is not an Application, writes null to
            // the field.
            mApplicationField[this] = base?.applicationContext as? Application
        }.exceptionOrNull()
        if (error != null) {
            LogWrapper.error(StringDecoder.decode(kotlin.byteArrayOf(), 77), ByteDecoder.decode(kotlin.byteArrayOf(), 54), error)
        }
    }

    override fun getBaseContext() : Context {
        // The superclass result is discarded, so callers get the wrapped context.
        super.getBaseContext()
        return wrappedContext
    }

    override fun getPackageManager() : PackageManager {
        return wrappedContext.packageManager
    }

    override fun getResources() : Resources {
        return wrappedContext.resources
    }

    override fun getSystemService(name: String) : Any? {
        return wrappedContext.getSystemService(name)
    }

    override fun getWindow() : Window {
        // This is looked up on every call, so the result changes as the tracker's current activity
        // changes.
        return ActivityTracker.getInstance().currentActivity()?.window ?: super.getWindow()
    }

    override fun getWindowManager() : WindowManager {
        // The cast throws if the wrapped context returns null or something other than a
        // WindowManager.
        return wrappedContext.getSystemService(ByteDecoder.decode(kotlin.byteArrayOf(), 237)) as WindowManager
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        // ignore override
    }

    override fun setTheme(theme: Resources.Theme?) {
        super.setTheme(theme)
    }

    override fun getTheme(): Resources.Theme {
        return super.getTheme()
    }

    override fun getApplicationContext(): Context {
        return wrappedContext.applicationContext
    }

    override fun getAssets() : AssetManager {
        return wrappedContext.assets
    }
}
