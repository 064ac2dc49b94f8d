// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: builds a RendererSelector from its dependencies.
package com.chartboost.heliumsdk.impl;

public final class RendererSelectorFactory implements Provider<RendererSelector> {
    private final Provider<ImageCache> imageCache;
    private final Provider<BannerRenderer> bannerRenderer;
    private final Provider<NativeRenderer> nativeRenderer;
    private final Provider<TextRenderer> textRenderer;
    private final Provider<VideoRenderer> videoRenderer;
    private final Provider<StreamRenderer> streamRenderer;
    private final Provider<ListRenderer> listRenderer;
    private final Provider<ImageRenderer> imageRenderer;
    private final Provider<ButtonRenderer> buttonRenderer;
    private final Provider<WebRenderer> webRenderer;
    private final Provider<BackgroundRenderer> backgroundRenderer;
    private final Provider<CountdownRenderer> countdownRenderer;
    private final Provider<LinkRenderer> linkRenderer;
    private final Provider<PagerRenderer> pagerRenderer;
    private final Provider<CarouselRenderer> carouselRenderer;
    private final Provider<SliderRenderer> sliderRenderer;
    private final Provider<PageIndicatorRenderer> pageIndicatorRenderer;
    private final Provider<PluginRegistry> pluginRegistry;
    private final Provider<UrlOpener> urlOpener;

    public RendererSelectorFactory(Provider<ImageCache> imageCache, Provider<BannerRenderer> bannerRenderer, Provider<NativeRenderer> nativeRenderer, Provider<TextRenderer> textRenderer, Provider<VideoRenderer> videoRenderer, Provider<StreamRenderer> streamRenderer, Provider<ListRenderer> listRenderer, Provider<ImageRenderer> imageRenderer, Provider<ButtonRenderer> buttonRenderer, Provider<WebRenderer> webRenderer, Provider<BackgroundRenderer> backgroundRenderer, Provider<CountdownRenderer> countdownRenderer, Provider<LinkRenderer> linkRenderer, Provider<PagerRenderer> pagerRenderer, Provider<CarouselRenderer> carouselRenderer, Provider<SliderRenderer> sliderRenderer, Provider<PageIndicatorRenderer> pageIndicatorRenderer, Provider<PluginRegistry> pluginRegistry, Provider<UrlOpener> urlOpener) {
        this.imageCache = imageCache;
        this.bannerRenderer = bannerRenderer;
        this.nativeRenderer = nativeRenderer;
        this.textRenderer = textRenderer;
        this.videoRenderer = videoRenderer;
        this.streamRenderer = streamRenderer;
        this.listRenderer = listRenderer;
        this.imageRenderer = imageRenderer;
        this.buttonRenderer = buttonRenderer;
        this.webRenderer = webRenderer;
        this.backgroundRenderer = backgroundRenderer;
        this.countdownRenderer = countdownRenderer;
        this.linkRenderer = linkRenderer;
        this.pagerRenderer = pagerRenderer;
        this.carouselRenderer = carouselRenderer;
        this.sliderRenderer = sliderRenderer;
        this.pageIndicatorRenderer = pageIndicatorRenderer;
        this.pluginRegistry = pluginRegistry;
        this.urlOpener = urlOpener;
    }

    @Override
    public RendererSelector get() {
        return new RendererSelector(imageCache.get(), bannerRenderer.get(), nativeRenderer.get(), textRenderer.get(), videoRenderer.get(), streamRenderer.get(), listRenderer.get(), imageRenderer.get(), buttonRenderer.get(), webRenderer.get(), backgroundRenderer.get(), countdownRenderer.get(), linkRenderer.get(), pagerRenderer.get(), carouselRenderer.get(), sliderRenderer.get(), pageIndicatorRenderer.get(), pluginRegistry.get(), urlOpener.get());
    }
}
