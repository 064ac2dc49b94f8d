// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: holds the dependencies the component wires into it.
package com.chartboost.heliumsdk.impl;

public class RendererSelector {
    public final ImageCache imageCache;
    public final BannerRenderer bannerRenderer;
    public final NativeRenderer nativeRenderer;
    public final TextRenderer textRenderer;
    public final VideoRenderer videoRenderer;
    public final StreamRenderer streamRenderer;
    public final ListRenderer listRenderer;
    public final ImageRenderer imageRenderer;
    public final ButtonRenderer buttonRenderer;
    public final WebRenderer webRenderer;
    public final BackgroundRenderer backgroundRenderer;
    public final CountdownRenderer countdownRenderer;
    public final LinkRenderer linkRenderer;
    public final PagerRenderer pagerRenderer;
    public final CarouselRenderer carouselRenderer;
    public final SliderRenderer sliderRenderer;
    public final PageIndicatorRenderer pageIndicatorRenderer;
    public final PluginRegistry pluginRegistry;
    public final UrlOpener urlOpener;

    public RendererSelector(ImageCache imageCache, BannerRenderer bannerRenderer, NativeRenderer nativeRenderer, TextRenderer textRenderer, VideoRenderer videoRenderer, StreamRenderer streamRenderer, ListRenderer listRenderer, ImageRenderer imageRenderer, ButtonRenderer buttonRenderer, WebRenderer webRenderer, BackgroundRenderer backgroundRenderer, CountdownRenderer countdownRenderer, LinkRenderer linkRenderer, PagerRenderer pagerRenderer, CarouselRenderer carouselRenderer, SliderRenderer sliderRenderer, PageIndicatorRenderer pageIndicatorRenderer, PluginRegistry pluginRegistry, UrlOpener urlOpener) {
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
}
