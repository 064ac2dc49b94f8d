package com.chartboost.heliumsdk.impl;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DaggerAppComponentTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final DaggerAppComponent$ComponentBuilder builder = new DaggerAppComponent$ComponentBuilder();

    @Test
    public void activityComponentHandsOutWiredScopedObjects() {
        DaggerAppComponent app = new DaggerAppComponent(new AppModule(), context, builder);
        ActivityModule module = new ActivityModule();
        DaggerAppComponent.ActivityComponentImpl activity = new DaggerAppComponent.ActivityComponentImpl(app, module,
                new ContextThemeWrapper(context, 0), 0, new ActivityHolder(), new Navigator(), builder);

        RequestComposer composer = activity.getRequestComposer();
        assertSame(composer, activity.getRequestComposer());
        assertSame(module.adUnit, composer.adRequestBuilder.adUnit);
        assertSame(context, composer.adRequestBuilder.featureConfig.appConfig.context);

        RendererSelector selector = activity.getRendererSelector();
        assertSame(selector, activity.viewBinderProvider.get().rendererSelector.get());
        assertNotNull(selector.bannerRenderer.adPresenter.renderPipeline);
    }

    @Test
    public void nullBindingIsRejectedAtConstruction() {
        assertThrows(NullPointerException.class, () -> new DaggerAppComponent(new AppModule(), null, builder));
    }
}
