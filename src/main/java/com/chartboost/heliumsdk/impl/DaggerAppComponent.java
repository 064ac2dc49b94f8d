/*
 * Builds and connects the object graph that supplies the application's services, ad rendering
 * pieces and fragment helpers, using three levels of components. DaggerAppComponent holds app-wide
 * providers built from an AppModule and the application Context. ActivityComponentImpl reads
 * several of those through its appComponent field and adds the per-activity rendering graph.
 * FragmentComponentImpl reads providers from an ActivityComponentImpl in the same way. Each
 * constructor creates providers in dependency order, because every factory receives the provider
 * objects that already exist when it is constructed. ViewBinder and RendererSelector depend on
 * each other, so each starts as a DelegateFactory placeholder whose delegate is assigned once near
 * the end of the activity constructor.
 */
package com.chartboost.heliumsdk.impl;

import android.content.Context;
import android.renderscript.RenderScript;
import android.view.ContextThemeWrapper;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

/**
 * Root component for the app-wide graph. Its provider fields are public and not final because the
 * nested components read them directly: appConfigProvider, networkProvider, executorService and
 * schedulerProvider are passed into activity-level factories. Factories are held in raw Provider
 * locals and then stored in typed fields, which produces the unchecked conversions the annotation
 * suppresses.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponentContract {
    public final DaggerAppComponent selfInstance = this;
    /**
     * Stored for reference. The constructor also passes appModule straight to each module-backed
     * factory.
     */
    public final AppModule module;
    /**
     * Holds the application Context passed to the constructor as a fixed instance. This is a
     * separate field from ActivityComponentImpl.contextProvider, which produces a themed Context.
     */
    public Provider<Context> contextProvider;
    public Provider<AppEnvironment> appEnvironmentProvider;
    public Provider<AppConfig> appConfigProvider;
    public Provider<EmptyValue> emptyValueProvider;
    public Provider<DelegateHolder> delegateHolderProvider;
    public Provider<Session> sessionProvider;
    public Provider<Scheduler> schedulerProvider;
    public Provider<ExecutorService> executorService;
    public Provider<Storage> storageProvider;
    public Provider<AnalyticsTracker> analyticsProvider;
    public Provider<NetworkService> networkProvider;

    /**
     * Wires every app-level provider in a single pass. applicationContext must be non-null. The
     * builder argument is accepted but not read here.
     */
    public DaggerAppComponent(AppModule appModule, Context applicationContext, DaggerAppComponent$ComponentBuilder builder) {
        this.module = appModule;
        // A null context throws NullPointerException with the message "instance cannot be null"
        // before any provider is created. At that point only module has been set.
        Objects.requireNonNull(applicationContext, "instance cannot be null");
        this.contextProvider = new InstanceFactory(applicationContext);
        this.appEnvironmentProvider = new AppEnvironmentFactory(appModule);
        // AppConfigFactory captures the current values of contextProvider and
        // appEnvironmentProvider. Both must therefore be assigned above this line; if either were
        // still null, the factory would hold null.
        Provider appConfigFactory = new AppConfigFactory(contextProvider, appEnvironmentProvider);
        Object uninitialized = DoubleCheckProvider.UNINITIALIZED;
        // The instanceof check means a provider that is already a DoubleCheckProvider is used as
        // it is and not wrapped a second time. Every later "instanceof DoubleCheckProvider"
        // ternary or if/else in this file applies the same rule.
        this.appConfigProvider = !(appConfigFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(appConfigFactory) : appConfigFactory;
        Provider emptyValueFactory = new EmptyValueFactory(appModule);
        this.emptyValueProvider = !(emptyValueFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(emptyValueFactory) : emptyValueFactory;
        // Unlike the wrapped bindings, delegateHolderProvider is stored as the bare factory. Each
        // get call on it goes straight to DelegateHolderFactory.
        this.delegateHolderProvider = new DelegateHolderFactory(appModule);
        // SessionFactory.InstanceHolder.INSTANCE is a static shared factory. Each
        // DaggerAppComponent gets its own DoubleCheckProvider around that same factory object.
        Provider sessionFactory = SessionFactory.InstanceHolder.INSTANCE;
        if (!(sessionFactory instanceof DoubleCheckProvider)) {
            sessionFactory = new DoubleCheckProvider<>(sessionFactory);
        }
        this.sessionProvider = sessionFactory;
        // SchedulerFactory combines the unwrapped delegate holder, the wrapped empty value and the
        // wrapped session. The scheduler binding is left unwrapped, and TaskRunnerFactory in the
        // activity component receives it that way.
        this.schedulerProvider = new SchedulerFactory(delegateHolderProvider, emptyValueProvider, sessionProvider);
        // Kept unwrapped. VideoCacheFactory in each activity component reads this same field
        // through appComponent.executorService.
        this.executorService = new ExecutorServiceFactory(appModule);
        // StorageFactory needs the delegate holder, scheduler and executor providers, so it must
        // come after all three.
        Provider storageFactory = new StorageFactory(delegateHolderProvider, schedulerProvider, executorService);
        this.storageProvider = !(storageFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(storageFactory) : storageFactory;
        Provider analyticsFactory = new AnalyticsTrackerFactory(appModule);
        if (!(analyticsFactory instanceof DoubleCheckProvider)) {
            analyticsFactory = new DoubleCheckProvider<>(analyticsFactory);
        }
        this.analyticsProvider = analyticsFactory;
        // networkProvider depends on analyticsProvider, so analytics is wired first. Every
        // ActivityComponentImpl built from this component passes this same networkProvider object
        // to its NetworkClientFactory.
        Provider networkServiceFactory = new NetworkServiceFactory(analyticsProvider);
        this.networkProvider = !(networkServiceFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(networkServiceFactory) : networkServiceFactory;
    }

    /**
     * Per-activity graph that produces renderers, controllers and helpers for showing an ad. It
     * receives the parent DaggerAppComponent and reads app-level providers from it. It also
     * receives caller values (themed wrapper, menu resource id, navigator) that become
     * fixed-instance providers. FragmentComponentImpl later reads several of these fields.
     */
    public static final class ActivityComponentImpl implements ActivityComponentContract {
        public final ActivityComponentImpl self = this;
        /**
         * Parent component. Used during construction to reach networkProvider, appConfigProvider,
         * executorService and schedulerProvider.
         */
        public final DaggerAppComponent appComponent;
        /**
         * Source of most per-activity flags and settings. getLogger also reads its logger field
         * directly.
         */
        public final ActivityModule activityModule;
        public final ActivityHolder activityHolder;
        /**
         * Wraps the ContextThemeWrapper passed in. RenderScriptFactory and the fragment-level
         * EventSinkFactory both read it.
         */
        public Provider<ContextThemeWrapper> contextThemeWrapperProvider;
        public Provider<Integer> integerProvider;
        public Provider<Boolean> booleanProvider;
        public Provider<Context> contextProvider;
        public Provider<Boolean> networkClientFlagProvider;
        public Provider<Boolean> clientOptionsFlagProvider;
        public Provider<ClientOptions.Settings> clientSettingsProvider;
        public Provider<ClientOptions> clientOptionsProvider;
        public Provider<NetworkClient> networkClientProvider;
        public Provider<ImageCache> imageCacheProvider;
        public Provider<ImageLoader> imageLoaderProvider;
        public Provider<AdPayload> adPayloadProvider;
        public Provider<PayloadParser> payloadParserProvider;
        /**
         * Starts as a DelegateFactory placeholder, not a real factory. RenderPipelineFactory and
         * ImpressionTrackerFactory receive it before its delegate is assigned near the end of the
         * constructor.
         */
        public Provider<ViewBinder> viewBinderProvider;
        public Provider<LayoutConfig> layoutConfigProvider;
        public Provider<Logger> loggerProvider;
        public Provider<DeviceInfo> deviceInfoProvider;
        public Provider<AdUnit> adUnitProvider;
        public Provider<Boolean> primaryFeatureFlagProvider;
        public Provider<Boolean> secondaryFeatureFlagProvider;
        public Provider<FeatureConfig> featureConfigProvider;
        public Provider<AdRequestBuilder> adRequestBuilderProvider;
        public Provider<RequestComposer> requestComposerProvider;
        public Provider<ContentExtractor> contentExtractorProvider;
        public Provider<SizeConfig> sizeConfigProvider;
        public Provider<List<? extends Plugin>> pluginsProvider;
        public Provider<PluginRegistry> pluginRegistryProvider;
        public Provider<ContentProcessor> contentProcessorProvider;
        public Provider<RenderPipeline> renderPipelineProvider;
        public Provider<Boolean> soundEnabledProvider;
        public Provider<Boolean> autoCloseEnabledProvider;
        public Provider<Boolean> hardwareAccelerationProvider;
        public Provider<AdController> adControllerProvider;
        public Provider<ControllerBridge> controllerBridgeProvider;
        public Provider<RenderMode> renderModeProvider;
        public Provider<AdPresenter> adPresenterProvider;
        public Provider<Transition> enterTransitionProvider;
        public Provider<Transition> exitTransitionProvider;
        public Provider<TransitionSet> transitionSetProvider;
        public Provider<Boolean> fullscreenProvider;
        public Provider<BannerRenderer> bannerRendererProvider;
        public Provider<ViewTracker> viewTrackerProvider;
        public Provider<ImpressionTracker> impressionTrackerProvider;
        /**
         * Also starts as a DelegateFactory placeholder. Native, list, image, button and background
         * renderer factories, the view binder and the fragment view builder and binder all hold
         * this placeholder object.
         */
        public Provider<RendererSelector> rendererSelectorProvider;
        public Provider<MainThreadHandler> mainThreadHandlerProvider;
        public Provider<NativeRenderer> nativeRendererProvider;
        public Provider<TextRenderer> textRendererProvider;
        public Provider<VideoConfig> videoConfigProvider;
        public Provider<VideoCache> videoCacheProvider;
        public Provider<VideoRenderer> videoRendererProvider;
        public Provider<StreamRenderer> streamRendererProvider;
        public Provider<ListRenderer> listRendererProvider;
        public Provider<ImageRenderer> imageRendererProvider;
        public Provider<UrlOpener> urlOpenerProvider;
        public Provider<ButtonRenderer> buttonRendererProvider;
        public Provider<AnimationHelper> animationHelperProvider;
        public Provider<WebRenderer> webRendererProvider;
        public Provider<BlurConfig> blurConfigProvider;
        public Provider<BlurProcessor> blurProcessorProvider;
        public Provider<BackgroundRenderer> backgroundRendererProvider;
        public Provider<CountdownConfig> countdownConfigProvider;
        public Provider<CountdownRenderer> countdownRendererProvider;
        public Provider<LinkRenderer> linkRendererProvider;
        public Provider<Navigator> navigatorProvider;
        public Provider<NavigationController> navigationControllerProvider;
        public Provider<PageSwitcher> pageSwitcherProvider;
        public Provider<Boolean> swipeEnabledProvider;
        public Provider<PagerRenderer> pagerRendererProvider;
        public Provider<CarouselController> carouselControllerProvider;
        public Provider<CarouselRenderer> carouselRendererProvider;
        public Provider<SliderRenderer> sliderRendererProvider;
        public Provider<PageIndicatorRenderer> pageIndicatorRendererProvider;
        public Provider<CloseButtonController> closeButtonControllerProvider;
        public Provider<ColorParser> colorParserProvider;
        public Provider<BlurRenderer> blurRendererProvider;
        public Provider<TaskRunner> taskRunnerProvider;
        public Provider<RenderScript> renderScriptProvider;
        public Provider<Boolean> gesturesEnabledProvider;

        /**
         * Builds the activity graph. contextThemeWrapper, menuResId and navigator must each be
         * non-null or a NullPointerException is thrown. The appComponent argument must be fully
         * constructed, since its provider fields are read here.
         */
        public ActivityComponentImpl(DaggerAppComponent appComponent, ActivityModule activityModule, ContextThemeWrapper contextThemeWrapper, Integer menuResId,
                ActivityHolder activityHolder, Navigator navigator, DaggerAppComponent$ComponentBuilder builder) {
            this.appComponent = appComponent;
            this.activityModule = activityModule;
            this.activityHolder = activityHolder;
            Objects.requireNonNull(contextThemeWrapper, "instance cannot be null");
            this.contextThemeWrapperProvider = new InstanceFactory(contextThemeWrapper);
            // menuResId is a boxed Integer, so a null reaches this check instead of failing on
            // unboxing. It is then exposed as integerProvider.
            Objects.requireNonNull(menuResId, "instance cannot be null");
            this.integerProvider = new InstanceFactory(menuResId);
            this.booleanProvider = new ContextFlagFactory(activityModule);
            // ThemedContextFactory combines the wrapper, the menu resource id and a module flag to
            // produce the activity-level Context. ImageLoaderFactory and WebRendererFactory
            // consume that Context.
            Provider contextFactory = new ThemedContextFactory(contextThemeWrapperProvider, integerProvider, booleanProvider);
            Object uninitialized = DoubleCheckProvider.UNINITIALIZED;
            this.contextProvider = !(contextFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(contextFactory) : contextFactory;
            this.networkClientFlagProvider = new NetworkClientFlagFactory(activityModule);
            this.clientOptionsFlagProvider = new ClientOptionsFlagFactory(activityModule);
            this.clientSettingsProvider = new ClientSettingsFactory(activityModule);
            // ClientOptionsFactory combines a module flag with module settings. The wrapped result
            // is passed to NetworkClientFactory just below.
            Provider clientOptionsFactory = new ClientOptionsFactory(clientOptionsFlagProvider, clientSettingsProvider);
            if (!(clientOptionsFactory instanceof DoubleCheckProvider)) {
                clientOptionsFactory = new DoubleCheckProvider<>(clientOptionsFactory);
            }
            this.clientOptionsProvider = clientOptionsFactory;
            // Mixes activity-level inputs with the app-level appComponent.networkProvider. That
            // network binding is therefore one object shared by every activity component built
            // from the same app component.
            Provider networkClientFactory = new NetworkClientFactory(networkClientFlagProvider, clientOptionsProvider, appComponent.networkProvider);
            this.networkClientProvider = !(networkClientFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(networkClientFactory) : networkClientFactory;
            // ImageCacheFactory.InstanceHolder.INSTANCE is a static shared factory. Each activity
            // component wraps it in its own DoubleCheckProvider. The resulting imageCacheProvider
            // feeds both ImageLoaderFactory and RendererSelectorFactory.
            Provider imageCacheFactory = ImageCacheFactory.InstanceHolder.INSTANCE;
            if (!(imageCacheFactory instanceof DoubleCheckProvider)) {
                imageCacheFactory = new DoubleCheckProvider<>(imageCacheFactory);
            }
            this.imageCacheProvider = imageCacheFactory;
            Provider imageLoaderFactory = new ImageLoaderFactory(contextProvider, networkClientProvider, imageCacheProvider);
            this.imageLoaderProvider = !(imageLoaderFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(imageLoaderFactory) : imageLoaderFactory;
            // Unwrapped module binding. Payload parser, content extractor, banner, video and
            // stream renderer factories all read it.
            this.adPayloadProvider = new AdPayloadFactory(activityModule);
            Provider payloadParserFactory = new PayloadParserFactory(adPayloadProvider);
            this.payloadParserProvider = !(payloadParserFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(payloadParserFactory) : payloadParserFactory;
            // The placeholder is needed here because the real ViewBinderFactory requires the
            // renderer selector. The selector requires renderers that reach this binder through
            // adPresenter and renderPipeline.
            this.viewBinderProvider = new DelegateFactory();
            this.layoutConfigProvider = new LayoutConfigFactory(activityModule);
            this.loggerProvider = new LoggerFactory(activityModule);
            this.deviceInfoProvider = new DeviceInfoFactory(activityModule);
            this.adUnitProvider = new AdUnitFactory(activityModule);
            this.primaryFeatureFlagProvider = new PrimaryFeatureFlagFactory(activityModule);
            this.secondaryFeatureFlagProvider = new SecondaryFeatureFlagFactory(activityModule);
            // Combines the app-level appConfigProvider with two activity-level flags. Request
            // builder and ad controller both consume the wrapped featureConfigProvider.
            Provider featureConfigFactory = new FeatureConfigFactory(appComponent.appConfigProvider, primaryFeatureFlagProvider, secondaryFeatureFlagProvider);
            if (!(featureConfigFactory instanceof DoubleCheckProvider)) {
                featureConfigFactory = new DoubleCheckProvider<>(featureConfigFactory);
            }
            this.featureConfigProvider = featureConfigFactory;
            Provider adRequestBuilderFactory = new AdRequestBuilderFactory(loggerProvider, deviceInfoProvider, adUnitProvider, featureConfigProvider);
            if (!(adRequestBuilderFactory instanceof DoubleCheckProvider)) {
                adRequestBuilderFactory = new DoubleCheckProvider<>(adRequestBuilderFactory);
            }
            this.adRequestBuilderProvider = adRequestBuilderFactory;
            // TimestampFactory's shared instance is passed to RequestComposerFactory as is,
            // without a DoubleCheckProvider wrapper of its own.
            TimestampFactory timestampFactory = TimestampFactory.InstanceHolder.INSTANCE;
            Provider requestComposerFactory = new RequestComposerFactory(timestampFactory, adRequestBuilderProvider);
            this.requestComposerProvider = !(requestComposerFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(requestComposerFactory) : requestComposerFactory;
            Provider contentExtractorFactory = new ContentExtractorFactory(adPayloadProvider);
            this.contentExtractorProvider = !(contentExtractorFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(contentExtractorFactory) : contentExtractorFactory;
            this.sizeConfigProvider = new SizeConfigFactory(activityModule);
            this.pluginsProvider = new PluginListFactory(activityModule);
            // Wraps the plugin list once. Content processor, ad presenter, countdown renderer,
            // renderer selector and the fragment content factory all share this registry provider.
            Provider pluginRegistryFactory = new PluginRegistryFactory(pluginsProvider);
            if (!(pluginRegistryFactory instanceof DoubleCheckProvider)) {
                pluginRegistryFactory = new DoubleCheckProvider<>(pluginRegistryFactory);
            }
            this.pluginRegistryProvider = pluginRegistryFactory;
            Provider contentProcessorFactory = new ContentProcessorFactory(contentExtractorProvider, sizeConfigProvider, pluginRegistryProvider);
            if (!(contentProcessorFactory instanceof DoubleCheckProvider)) {
                contentProcessorFactory = new DoubleCheckProvider<>(contentProcessorFactory);
            }
            this.contentProcessorProvider = contentProcessorFactory;
            // Receives viewBinderProvider while it is still an empty DelegateFactory. Getting a
            // pipeline before the delegate is assigned later in this constructor is outside the
            // order this constructor keeps.
            Provider renderPipelineFactory = new RenderPipelineFactory(viewBinderProvider, layoutConfigProvider, requestComposerProvider, contentProcessorProvider);
            this.renderPipelineProvider = !(renderPipelineFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(renderPipelineFactory) : renderPipelineFactory;
            this.soundEnabledProvider = new SoundEnabledFactory(activityModule);
            this.autoCloseEnabledProvider = new AutoCloseEnabledFactory(activityModule);
            this.hardwareAccelerationProvider = new HardwareAccelerationFactory(activityModule);
            // The ad controller is built from six providers, three of them plain module flags. The
            // wrapped result is reused by controller bridge, button, web and background renderers.
            Provider adControllerFactory = new AdControllerFactory(adUnitProvider, loggerProvider, featureConfigProvider, soundEnabledProvider,
                    autoCloseEnabledProvider, hardwareAccelerationProvider);
            if (!(adControllerFactory instanceof DoubleCheckProvider)) {
                adControllerFactory = new DoubleCheckProvider<>(adControllerFactory);
            }
            this.adControllerProvider = adControllerFactory;
            Provider controllerBridgeFactory = new ControllerBridgeFactory(adControllerProvider);
            this.controllerBridgeProvider = !(controllerBridgeFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(controllerBridgeFactory) : controllerBridgeFactory;
            // This if/else applies the same wrap-once rule as the ternaries. RenderModeFactory's
            // only input is the hardware acceleration flag.
            Provider renderModeFactory = new RenderModeFactory(hardwareAccelerationProvider);
            if (renderModeFactory instanceof DoubleCheckProvider) {
                this.renderModeProvider = renderModeFactory;
            } else {
                this.renderModeProvider = new DoubleCheckProvider<>(renderModeFactory);
            }
            // adPresenterProvider is passed to every renderer factory built below. Through
            // renderPipelineProvider it also depends on the view binder placeholder, which closes
            // the cycle. That cycle runs view binder, renderer selector, renderers, ad presenter,
            // render pipeline and back to the view binder.
            Provider adPresenterFactory = new AdPresenterFactory(payloadParserProvider, renderPipelineProvider, pluginRegistryProvider, controllerBridgeProvider,
                    renderModeProvider);
            this.adPresenterProvider = !(adPresenterFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(adPresenterFactory) : adPresenterFactory;
            this.enterTransitionProvider = new EnterTransitionFactory(activityModule);
            this.exitTransitionProvider = new ExitTransitionFactory(activityModule);
            // Combines the enter and exit transitions. Banner, carousel and slider renderers share
            // the wrapped transitionSetProvider.
            Provider transitionSetFactory = new TransitionSetFactory(enterTransitionProvider, exitTransitionProvider);
            if (!(transitionSetFactory instanceof DoubleCheckProvider)) {
                transitionSetFactory = new DoubleCheckProvider<>(transitionSetFactory);
            }
            this.transitionSetProvider = transitionSetFactory;
            this.fullscreenProvider = new FullscreenFlagFactory(activityModule);
            Provider bannerRendererFactory = new BannerRendererFactory(adPresenterProvider, transitionSetProvider, adPayloadProvider, fullscreenProvider);
            this.bannerRendererProvider = !(bannerRendererFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(bannerRendererFactory) : bannerRendererFactory;
            Provider viewTrackerFactory = ViewTrackerFactory.InstanceHolder.INSTANCE;
            if (!(viewTrackerFactory instanceof DoubleCheckProvider)) {
                viewTrackerFactory = new DoubleCheckProvider<>(viewTrackerFactory);
            }
            this.viewTrackerProvider = viewTrackerFactory;
            // Impression tracking takes the shared view tracker and the still-empty view binder
            // placeholder.
            Provider impressionTrackerFactory = new ImpressionTrackerFactory(viewTrackerProvider, viewBinderProvider);
            this.impressionTrackerProvider = !(impressionTrackerFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(impressionTrackerFactory) : impressionTrackerFactory;
            // Created before any renderer factory so they can all capture this same object. Its
            // delegate is assigned only after RendererSelectorFactory can be built from those
            // renderers.
            this.rendererSelectorProvider = new DelegateFactory();
            // The main thread handler is wrapped once per activity component. Renderers,
            // navigation, close button and fragment swipe handling all share it.
            // FragmentComponentImpl.getActivityDependency returns from this same provider.
            Provider mainThreadHandlerFactory = MainThreadHandlerFactory.InstanceHolder.INSTANCE;
            if (mainThreadHandlerFactory instanceof DoubleCheckProvider) {
                this.mainThreadHandlerProvider = mainThreadHandlerFactory;
            } else {
                this.mainThreadHandlerProvider = new DoubleCheckProvider<>(mainThreadHandlerFactory);
            }
            Provider nativeRendererFactory = new NativeRendererFactory(adPresenterProvider, imageLoaderProvider, impressionTrackerProvider, viewTrackerProvider,
                    rendererSelectorProvider, mainThreadHandlerProvider);
            this.nativeRendererProvider = !(nativeRendererFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(nativeRendererFactory) : nativeRendererFactory;
            Provider textRendererFactory = new TextRendererFactory(adPresenterProvider);
            this.textRendererProvider = !(textRendererFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(textRendererFactory) : textRendererFactory;
            this.videoConfigProvider = new VideoConfigFactory(activityModule);
            // Takes the app-level executorService, which is unwrapped at app level, together with
            // the activity video config. Video and stream renderer factories both receive the
            // resulting wrapped cache.
            Provider videoCacheFactory = new VideoCacheFactory(videoConfigProvider, appComponent.executorService);
            if (!(videoCacheFactory instanceof DoubleCheckProvider)) {
                videoCacheFactory = new DoubleCheckProvider<>(videoCacheFactory);
            }
            this.videoCacheProvider = videoCacheFactory;
            // Video and stream renderers are built from the same four providers. Because both go
            // through the same wrapped videoCacheProvider, they share one cache provider object.
            Provider videoRendererFactory = new VideoRendererFactory(adPresenterProvider, adPayloadProvider, videoCacheProvider, mainThreadHandlerProvider);
            this.videoRendererProvider = !(videoRendererFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(videoRendererFactory) : videoRendererFactory;
            Provider streamRendererFactory = new StreamRendererFactory(adPresenterProvider, adPayloadProvider, videoCacheProvider, mainThreadHandlerProvider);
            this.streamRendererProvider = !(streamRendererFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(streamRendererFactory) : streamRendererFactory;
            Provider listRendererFactory = new ListRendererFactory(adPresenterProvider, impressionTrackerProvider, viewTrackerProvider, rendererSelectorProvider);
            this.listRendererProvider = !(listRendererFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(listRendererFactory) : listRendererFactory;
            Provider imageRendererFactory = new ImageRendererFactory(adPresenterProvider, imageLoaderProvider, rendererSelectorProvider, viewTrackerProvider);
            this.imageRendererProvider = !(imageRendererFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(imageRendererFactory) : imageRendererFactory;
            // UrlOpenerFactory's shared instance gets a per-component wrapper. Button, link and
            // renderer selector factories all receive this same urlOpenerProvider.
            Provider urlOpenerFactory = UrlOpenerFactory.InstanceHolder.INSTANCE;
            if (urlOpenerFactory instanceof DoubleCheckProvider) {
                this.urlOpenerProvider = urlOpenerFactory;
            } else {
                this.urlOpenerProvider = new DoubleCheckProvider<>(urlOpenerFactory);
            }
            Provider buttonRendererFactory = new ButtonRendererFactory(adPresenterProvider, imageLoaderProvider, rendererSelectorProvider, viewTrackerProvider,
                    adControllerProvider, urlOpenerProvider);
            this.buttonRendererProvider = !(buttonRendererFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(buttonRendererFactory) : buttonRendererFactory;
            Provider animationHelperFactory = new AnimationHelperFactory(enterTransitionProvider);
            if (animationHelperFactory instanceof DoubleCheckProvider) {
                this.animationHelperProvider = animationHelperFactory;
            } else {
                this.animationHelperProvider = new DoubleCheckProvider<>(animationHelperFactory);
            }
            // The web renderer uses the activity-level themed contextProvider, not the raw
            // contextThemeWrapperProvider. It also uses networkClientProvider, which ultimately
            // depends on the app network binding.
            Provider webRendererFactory = new WebRendererFactory(adPresenterProvider, imageLoaderProvider, networkClientProvider, animationHelperProvider,
                    adControllerProvider, loggerProvider, requestComposerProvider, viewTrackerProvider, contextProvider);
            this.webRendererProvider = !(webRendererFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(webRendererFactory) : webRendererFactory;
            this.blurConfigProvider = new BlurConfigFactory(activityModule);
            Provider blurProcessorFactory = BlurProcessorFactory.InstanceHolder.INSTANCE;
            if (blurProcessorFactory instanceof DoubleCheckProvider) {
                this.blurProcessorProvider = blurProcessorFactory;
            } else {
                this.blurProcessorProvider = new DoubleCheckProvider<>(blurProcessorFactory);
            }
            // The background renderer takes eleven providers, including the renderer selector
            // placeholder. Every one of them must be assigned above this line.
            Provider backgroundRendererFactory = new BackgroundRendererFactory(adPresenterProvider, imageLoaderProvider, rendererSelectorProvider, blurConfigProvider,
                    blurProcessorProvider, adControllerProvider, impressionTrackerProvider, viewTrackerProvider, loggerProvider, requestComposerProvider,
                    mainThreadHandlerProvider);
            this.backgroundRendererProvider = !(backgroundRendererFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(backgroundRendererFactory) : backgroundRendererFactory;
            // Countdown and link renderers below are stored unwrapped. Each get on them reaches
            // their factories directly, unlike most other renderers here.
            this.countdownConfigProvider = new CountdownConfigFactory(activityModule);
            this.countdownRendererProvider = new CountdownRendererFactory(adPresenterProvider, countdownConfigProvider, sizeConfigProvider, pluginRegistryProvider);
            this.linkRendererProvider = new LinkRendererFactory(adPresenterProvider, urlOpenerProvider);
            // The navigator is checked only here. A null navigator throws NullPointerException
            // after most providers have already been built, and the half-built component is never
            // returned.
            Objects.requireNonNull(navigator, "instance cannot be null");
            this.navigatorProvider = new InstanceFactory(navigator);
            // Navigation control combines the navigator instance with ad unit, main thread handler
            // and logger. Page switcher and carousel controller both depend on the wrapped result.
            Provider navigationControllerFactory = new NavigationControllerFactory(navigatorProvider, adUnitProvider, mainThreadHandlerProvider, loggerProvider);
            if (!(navigationControllerFactory instanceof DoubleCheckProvider)) {
                navigationControllerFactory = new DoubleCheckProvider<>(navigationControllerFactory);
            }
            this.navigationControllerProvider = navigationControllerFactory;
            Provider pageSwitcherFactory = new PageSwitcherFactory(mainThreadHandlerProvider, navigationControllerProvider);
            if (pageSwitcherFactory instanceof DoubleCheckProvider) {
                this.pageSwitcherProvider = pageSwitcherFactory;
            } else {
                this.pageSwitcherProvider = new DoubleCheckProvider<>(pageSwitcherFactory);
            }
            this.swipeEnabledProvider = new SwipeEnabledFactory(activityModule);
            // The pager renderer is stored unwrapped, while its pageSwitcherProvider input is
            // wrapped.
            this.pagerRendererProvider = new PagerRendererFactory(adPresenterProvider, loggerProvider, enterTransitionProvider, pageSwitcherProvider,
                    mainThreadHandlerProvider, swipeEnabledProvider);
            Provider carouselControllerFactory = new CarouselControllerFactory(mainThreadHandlerProvider, navigationControllerProvider);
            if (!(carouselControllerFactory instanceof DoubleCheckProvider)) {
                carouselControllerFactory = new DoubleCheckProvider<>(carouselControllerFactory);
            }
            this.carouselControllerProvider = carouselControllerFactory;
            // Carousel and slider renderers are built from identical providers, so they share one
            // carouselControllerProvider.
            Provider carouselRendererFactory = new CarouselRendererFactory(adPresenterProvider, transitionSetProvider, carouselControllerProvider, mainThreadHandlerProvider);
            this.carouselRendererProvider = !(carouselRendererFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(carouselRendererFactory) : carouselRendererFactory;
            Provider sliderRendererFactory = new SliderRendererFactory(adPresenterProvider, transitionSetProvider, carouselControllerProvider, mainThreadHandlerProvider);
            this.sliderRendererProvider = !(sliderRendererFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(sliderRendererFactory) : sliderRendererFactory;
            Provider pageIndicatorRendererFactory = new PageIndicatorRendererFactory(adPresenterProvider, pageSwitcherProvider, adUnitProvider);
            if (pageIndicatorRendererFactory instanceof DoubleCheckProvider) {
                this.pageIndicatorRendererProvider = pageIndicatorRendererFactory;
            } else {
                this.pageIndicatorRendererProvider = new DoubleCheckProvider<>(pageIndicatorRendererFactory);
            }
            // RendererSelectorFactory takes nineteen providers: the image cache, seventeen
            // renderer or helper bindings, and the plugin registry and URL opener. It can only be
            // created after all of them exist, which is why the placeholder was made much earlier.
            Provider rendererSelectorFactory = new RendererSelectorFactory(imageCacheProvider, bannerRendererProvider, nativeRendererProvider, textRendererProvider,
                    videoRendererProvider, streamRendererProvider, listRendererProvider, imageRendererProvider, buttonRendererProvider, webRendererProvider,
                    backgroundRendererProvider, countdownRendererProvider, linkRendererProvider, pagerRendererProvider, carouselRendererProvider,
                    sliderRendererProvider, pageIndicatorRendererProvider, pluginRegistryProvider, urlOpenerProvider);
            if (!(rendererSelectorFactory instanceof DoubleCheckProvider)) {
                rendererSelectorFactory = new DoubleCheckProvider<>(rendererSelectorFactory);
            }
            // The selector and the view binder depend on each other, so their delegates are set only once.
            DelegateFactory rendererSelectorDelegate = (DelegateFactory) rendererSelectorProvider;
            // Guards against assigning the delegate twice by throwing IllegalStateException.
            // Within this constructor the placeholder was created with no delegate, so the first
            // assignment passes.
            if (rendererSelectorDelegate.delegate != null) {
                throw new IllegalStateException();
            }
            // From here the placeholder's delegate refers to the wrapped selector factory. Every
            // factory that captured rendererSelectorProvider earlier reaches the real selector
            // through this field.
            rendererSelectorDelegate.delegate = rendererSelectorFactory;
            // ViewBinderFactory receives the rendererSelectorProvider placeholder, whose delegate
            // has just been set. Building the view binder only after the selector keeps the
            // two-step cycle resolvable.
            Provider viewBinderFactory = new ViewBinderFactory(imageLoaderProvider, rendererSelectorProvider);
            if (!(viewBinderFactory instanceof DoubleCheckProvider)) {
                viewBinderFactory = new DoubleCheckProvider<>(viewBinderFactory);
            }
            DelegateFactory viewBinderDelegate = (DelegateFactory) viewBinderProvider;
            if (viewBinderDelegate.delegate != null) {
                throw new IllegalStateException();
            }
            // Completes the cycle. RenderPipelineFactory and ImpressionTrackerFactory, which
            // captured viewBinderProvider earlier, now reach this wrapped ViewBinderFactory.
            viewBinderDelegate.delegate = viewBinderFactory;
            // The remaining bindings are built after the cycle is closed. None of them is passed
            // to another factory in this constructor.
            Provider closeButtonControllerFactory = new CloseButtonControllerFactory(adUnitProvider, mainThreadHandlerProvider);
            this.closeButtonControllerProvider = !(closeButtonControllerFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(closeButtonControllerFactory) : closeButtonControllerFactory;
            Provider colorParserFactory = ColorParserFactory.InstanceHolder.INSTANCE;
            this.colorParserProvider = !(colorParserFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(colorParserFactory) : colorParserFactory;
            Provider blurRendererFactory = new BlurRendererFactory(blurConfigProvider, blurProcessorProvider);
            this.blurRendererProvider = !(blurRendererFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(blurRendererFactory) : blurRendererFactory;
            // Uses the app-level schedulerProvider, which the parent stores as the unwrapped
            // SchedulerFactory. The task runner itself is wrapped here.
            Provider taskRunnerFactory = new TaskRunnerFactory(appComponent.schedulerProvider);
            this.taskRunnerProvider = !(taskRunnerFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(taskRunnerFactory) : taskRunnerFactory;
            // RenderScriptFactory takes the raw ContextThemeWrapper provider rather than the
            // themed contextProvider built from it.
            Provider renderScriptFactory = new RenderScriptFactory(contextThemeWrapperProvider);
            this.renderScriptProvider = !(renderScriptFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(renderScriptFactory) : renderScriptFactory;
            // Not used by any activity-level factory. FragmentComponentImpl passes it to
            // FragmentViewFactory.
            this.gesturesEnabledProvider = new GesturesEnabledFactory(activityModule);
        }

        @Override
        public BlurRenderer getBlurRenderer() {
            // Returns the result of the wrapped BlurRenderer provider built from the blur config
            // and the blur processor.
            return blurRendererProvider.get();
        }

        @Override
        public Logger getLogger() {
            // Reads the module's logger field directly instead of going through loggerProvider. A
            // null field throws NullPointerException with the message shown below.
            Logger logger = activityModule.logger;
            Objects.requireNonNull(logger, "Cannot return null from a non-@Nullable @Provides method");
            return logger;
        }

        @Override
        public RequestComposer getRequestComposer() {
            // Goes through the wrapped request composer provider, which combines the shared
            // timestamp factory with the ad request builder.
            return requestComposerProvider.get();
        }

        @Override
        public RendererSelector getRendererSelector() {
            // Returns through the DelegateFactory placeholder. This works only because the
            // constructor assigned its delegate before finishing.
            return rendererSelectorProvider.get();
        }
    }

    /**
     * Per-fragment graph built on top of a finished ActivityComponentImpl. It reads the activity's
     * themed wrapper, size config, plugin registry, renderer selector, gestures flag, swipe flag
     * and main thread handler. It also wraps the FragmentModule passed in as a fixed-instance
     * provider.
     */
    public static final class FragmentComponentImpl implements FragmentComponentContract {
        public final ActivityComponentImpl activityComponent;
        public Provider<IdResolver> idResolverProvider;
        public Provider<EventSink> eventSinkProvider;
        public Provider<FragmentModule> fragmentModuleProvider;
        public Provider<FragmentContent> fragmentContentProvider;
        public Provider<FragmentViewBuilder> fragmentViewBuilderProvider;
        public Provider<FragmentViewBinder> fragmentViewBinderProvider;
        public Provider<FragmentView> fragmentViewProvider;
        public Provider<FragmentState> fragmentStateProvider;
        public Provider<ScrollHelper> scrollHelperProvider;
        public Provider<SwipeHandler> swipeHandlerProvider;

        /**
         * fragmentModule must be non-null. The appComponent and builder arguments are accepted but
         * not stored or read. activityComponent must have completed its constructor so that its
         * renderer selector delegate is set.
         */
        public FragmentComponentImpl(DaggerAppComponent appComponent, ActivityComponentImpl activityComponent, FragmentModule fragmentModule,
                DaggerAppComponent$ComponentBuilder builder) {
            this.activityComponent = activityComponent;
            // IdResolverFactory's shared instance is wrapped once per fragment component and fed
            // to EventSinkFactory.
            Provider idResolverFactory = IdResolverFactory.InstanceHolder.INSTANCE;
            Object uninitialized = DoubleCheckProvider.UNINITIALIZED;
            if (!(idResolverFactory instanceof DoubleCheckProvider)) {
                idResolverFactory = new DoubleCheckProvider<>(idResolverFactory);
            }
            this.idResolverProvider = idResolverFactory;
            // The event sink combines the activity's raw ContextThemeWrapper provider with the
            // fragment's id resolver.
            Provider eventSinkFactory = new EventSinkFactory(activityComponent.contextThemeWrapperProvider, idResolverProvider);
            this.eventSinkProvider = !(eventSinkFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(eventSinkFactory) : eventSinkFactory;
            // A null fragmentModule throws here, after the id resolver and event sink providers
            // have been created.
            Objects.requireNonNull(fragmentModule, "instance cannot be null");
            this.fragmentModuleProvider = new InstanceFactory(fragmentModule);
            // Fragment content is derived from the fragment module plus the activity-level size
            // config and plugin registry. All three are shared provider objects, not copies.
            Provider fragmentContentFactory = new FragmentContentFactory(fragmentModuleProvider, activityComponent.sizeConfigProvider,
                    activityComponent.pluginRegistryProvider);
            this.fragmentContentProvider = !(fragmentContentFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(fragmentContentFactory) : fragmentContentFactory;
            // The view builder and view binder both take the activity's rendererSelectorProvider.
            // They therefore reach the same selector wrapper that the activity's renderers use.
            Provider fragmentViewBuilderFactory = new FragmentViewBuilderFactory(fragmentModuleProvider, activityComponent.rendererSelectorProvider);
            this.fragmentViewBuilderProvider = !(fragmentViewBuilderFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(fragmentViewBuilderFactory) : fragmentViewBuilderFactory;
            Provider fragmentViewBinderFactory = new FragmentViewBinderFactory(fragmentModuleProvider, activityComponent.rendererSelectorProvider);
            if (!(fragmentViewBinderFactory instanceof DoubleCheckProvider)) {
                fragmentViewBinderFactory = new DoubleCheckProvider<>(fragmentViewBinderFactory);
            }
            this.fragmentViewBinderProvider = fragmentViewBinderFactory;
            // The fragment view is assembled from the activity gestures flag and the two wrapped
            // fragment providers above, which must be assigned first.
            Provider fragmentViewFactory = new FragmentViewFactory(activityComponent.gesturesEnabledProvider, fragmentViewBuilderProvider, fragmentViewBinderProvider);
            this.fragmentViewProvider = !(fragmentViewFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(fragmentViewFactory) : fragmentViewFactory;
            // Fragment state depends only on the fragment module. It is not consumed by another
            // factory in this constructor.
            Provider fragmentStateFactory = new FragmentStateFactory(fragmentModuleProvider);
            this.fragmentStateProvider = !(fragmentStateFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(fragmentStateFactory) : fragmentStateFactory;
            // ScrollHelperFactory's shared instance gets its own wrapper here. SwipeHandlerFactory
            // is its only consumer below.
            Provider scrollHelperFactory = ScrollHelperFactory.InstanceHolder.INSTANCE;
            if (!(scrollHelperFactory instanceof DoubleCheckProvider)) {
                scrollHelperFactory = new DoubleCheckProvider<>(scrollHelperFactory);
            }
            this.scrollHelperProvider = scrollHelperFactory;
            // Swipe handling combines the activity's main thread handler and swipe flag with this
            // fragment's scroll helper.
            Provider swipeHandlerFactory = new SwipeHandlerFactory(activityComponent.mainThreadHandlerProvider, activityComponent.swipeEnabledProvider,
                    scrollHelperProvider);
            this.swipeHandlerProvider = !(swipeHandlerFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(swipeHandlerFactory) : swipeHandlerFactory;
        }

        @Override
        public EventSink getEventSink() {
            // Returns from the wrapped event sink provider built from the themed wrapper and id
            // resolver.
            return eventSinkProvider.get();
        }

        @Override
        public MainThreadHandler getActivityDependency() {
            // Returns from the activity's mainThreadHandlerProvider, the same provider object the
            // activity's renderers and controllers were built with.
            return activityComponent.mainThreadHandlerProvider.get();
        }

        @Override
        public SwipeHandler getSwipeHandler() {
            // Returns from the wrapped swipe handler provider, which combines the activity
            // handler, the swipe flag and the scroll helper.
            return swipeHandlerProvider.get();
        }
    }
}
