package com.chartboost.heliumsdk.impl;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * Base component holding a lazily created view model and a binding.
 *
 * @param <T>  Type of binding to use.
 * @param <VM> Type of view model to use.
 */
public abstract class BaseViewModelFragment<T extends BindingType, VM extends BaseApkVerifier> extends BaseComponent {
    private final Lazy viewModelLazy = LazyFactory.lazy(new CreateViewModelAction());

    /**
     * Convenience property that lazily calls and returns [.createViewModel]
     */
    public final VM getViewModel() {
        return (VM) viewModelLazy.getValue();
    }

    /**
     * Field containing instance of the binding to be used. For convenience, it is available through [requireBinding]
     * function.
     */
    public T binding;

    /**
     * Required function creating the ViewModel to be used.
     */
    public abstract VM createViewModel();

    /**
     * Sets the binding instance.
     */
    public final void setBinding(T v) {
        Preconditions2.checkNotNullParameter(v, StringDecoder.decode(new byte[]{},157));
        binding = v;
    }

    /**
     * Returns the current binding value (can't be null), or throws if the binding hasn't been initialized yet.
     */
    public final T requireBinding() {
        T t = binding;
        if (t == null) {
            Preconditions2.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{},81));
            throw null;
        }
        return t;
    }

    /**
     * Unbinds the binding and clears its lifecycle owner.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        requireBinding().unbind();
        requireBinding().setLifecycleOwner(null);
    }

    /**
     * Inflates the binding for [getLayoutId] and sets this component as its lifecycle owner.
     */
    @Override
    public void onCreate() {
        BindingType inflated = BindingInflater.inflate(this, getLayoutId());
        Preconditions2.checkNotNullExpressionValue(inflated, StringDecoder.decode(new byte[]{},17));
        setBinding((T) inflated);
        requireBinding().setLifecycleOwner(this);
    }

    /**
     * Layout resource used to inflate the binding.
     */
    public abstract int getLayoutId();

    final class CreateViewModelAction extends LambdaBase<VM> implements Function0<VM> {

        CreateViewModelAction() {
            super(0);
        }

        @Override
        public VM invoke() {
            return createViewModel();
        }
    }
}
