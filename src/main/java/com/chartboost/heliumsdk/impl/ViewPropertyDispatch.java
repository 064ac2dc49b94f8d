/*
 * Static entry points that take a ViewEventHandler and its ViewHost: every apply method has an
 * empty body and ignores its arguments, while each forward method calls one handler callback with
 * the host and the rest of its arguments. The variableName parameter is dropped by the action,
 * view-model, chain and basic forwards and passed on only by forwardUriProperty, which also
 * resolves the URI before calling onUri. None of the methods keeps state, so calls may happen in
 * any order.
 */
package com.chartboost.heliumsdk.impl;

import android.net.Uri;
import android.view.View;

/**
 * Static forms of {@link ViewEventHandler} calls: some forward to the handler, the rest do nothing.
 */
public final class ViewPropertyDispatch {

    public static void applyReset(ViewEventHandler target, ViewHost context) {
    }

    public static void applyViewIoBase(ViewEventHandler target, ViewHost context, View view, ActionData data) {
    }

    public static void applyBoolean(ViewEventHandler target, ViewHost context, View view, ActionData data, Boolean shouldReset) {
    }

    public static void applyViewModel(ViewEventHandler target, ViewHost context, View view, ViewModelData viewModel) {
    }

    public static void applyIndex(ViewEventHandler target, ViewHost context, int index) {
    }

    public static void applyListItem(ViewEventHandler target, ViewHost context, ListItem listItem, int index, String variableName) {
    }

    public static void applyFloat(ViewEventHandler target, ViewHost context, View view, Float value) {
    }

    public static void applyDimensions(ViewEventHandler target, ViewHost context, Dimensions dimensions, int xType, int yType, String variableName) {
    }

    public static void applyBasic(ViewEventHandler target, ViewHost context) {
    }

    public static void applyIoOnly(ViewEventHandler target, ViewHost context, ActionData data) {
    }

    public static void applyViewIoAlt(ViewEventHandler target, ViewHost context, View view, ActionData data) {
    }

    public static void applyViewIoLast(ViewEventHandler target, ViewHost context, View view, ActionData data) {
    }

    public static void applyViewIo(ViewEventHandler target, ViewHost context, View view, ActionData data) {
    }

    public static void applyIntIo(ViewEventHandler target, ViewHost context, int index, ActionData data) {
    }

    public static void forwardAction(ViewEventHandler target, ViewHost context, View view, ActionData data, String variableName) {
        target.onAction(context, view, data);
    }

    public static void forwardViewModel(ViewEventHandler target, ViewHost context, View view, ViewModelData viewModel, String variableName) {
        target.onViewModel(context, view, viewModel);
    }

    public static void forwardUriProperty(ViewEventHandler target, ViewHost context, int index, String variableName, ActionData data) {
        Uri evaluated;
        // A null data fails here with NullPointerException before the handler is reached.
        ResolvableValue<Uri> uriTemplateWrapper = data.uri;
        // When no URI template is set the handler still runs and receives null.
        if (uriTemplateWrapper != null) {
            // The template is resolved against the host's expression resolver at the moment of the
            // call.
            evaluated = uriTemplateWrapper.resolve(context.getExpressionResolver());
        } else {
            evaluated = null;
        }
        target.onUri(context, index, variableName, evaluated);
    }

    public static void forwardViewIoChain(ViewEventHandler target, ViewHost context, View view, ActionData data, String variableName) {
        target.onActionChain(context, view, data);
    }

    public static void forwardViewIoBasic(ViewEventHandler target, ViewHost context, View view, ActionData data, String variableName) {
        target.onActionBasic(context, view, data);
    }

    /**
     * Deprecated and empty: calling it has no effect on target.
     */
    @Deprecated
    public static void applyUri(ViewEventHandler target, ViewHost context, int xType, String url, Uri data) {
    }
}
