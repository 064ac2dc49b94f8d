/*
 * Exposes a FunctionDescriptor whose state lives entirely in one FunctionDescriptorImpl, built by
 * the constructor with fixed placeholder values. Every method reads a field of that delegate or
 * calls one of its methods. Flags and receivers are read straight from public fields. Names,
 * types, parameters, modality and copies come from the delegate's methods. getOriginal and the two
 * methods that return it tie the wrapper back to the delegate's original descriptor.
 */
package com.chartboost.heliumsdk.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class DelegatingFunctionDescriptor implements FunctionDescriptor {
    /**
     * Created once in the constructor and never replaced. It is public, so code that changes its
     * fields changes what the field-reading getters below return.
     */
    public final FunctionDescriptorImpl delegate;

    public DelegatingFunctionDescriptor() {
        // Builds the delegate named "<Error property>" with OPEN modality, PUBLIC visibility and
        // DECLARATION kind. All six trailing boolean flags are false, so getters such as
        // isOperator, isInfix and isInline start out false.
        FunctionDescriptorImpl functionDescriptorImpl = new FunctionDescriptorImpl(
            CoreBuiltins.NO_SOURCE,
            null,
            Annotations.Companion.EMPTY,
            Modality.OPEN,
            Visibilities.PUBLIC,
            true,
            Context2.identifier("<Error property>"),
            CallableDescriptor.Kind.DECLARATION,
            SourceElement.NO_SOURCE,
            false,
            false,
            false,
            false,
            false,
            false
        );
        // Gives the delegate CoreBuiltins.UNIT_TYPE and empty DefaultFirmIds lists before it is
        // stored. The field therefore never holds a descriptor that has not yet been initialized.
        functionDescriptorImpl.initialize(
            CoreBuiltins.UNIT_TYPE,
            DefaultFirmIds.EMPTY,
            null,
            null,
            DefaultFirmIds.EMPTY
        );
        this.delegate = functionDescriptorImpl;
    }

    @Override
    public ReceiverParameterDescriptor getDispatchReceiver() {
        // Returns the delegate's field as it is; it is null unless something sets it after
        // construction.
        return this.delegate.dispatchReceiverParameter;
    }

    @Override
    public boolean isOperator() {
        return this.delegate.isOperator;
    }

    @Override
    public ClassDescriptor<?> getCompanionObjectDescriptor() {
        // The factory is optional. A null factory gives null, and otherwise it is invoked on every
        // call. The cast to ClassDescriptor throws ClassCastException if the factory returns any
        // other type.
        Function0 factory = this.delegate.companionObjectDescriptorFactory;
        return factory != null ? (ClassDescriptor) factory.invoke() : null;
    }

    @Override
    public ReceiverParameterDescriptor getExtensionReceiver() {
        return this.delegate.extensionReceiverParameter;
    }

    @Override
    public boolean isInfix() {
        return this.delegate.isInfix;
    }

    @Override
    public boolean isInline() {
        return this.delegate.isInline;
    }

    @Override
    public KotlinType getExpressionValue() {
        return this.delegate.expressionValue;
    }

    @Override
    public boolean isHiddenToOvercomeSignatureClash() {
        return this.delegate.isHiddenToOvercomeSignatureClash;
    }

    @Override
    public ContextReceiverParameter getContextReceiver() {
        return this.delegate.contextReceiverParameter;
    }

    @Override
    public ReceiverSource getOriginalSource() {
        return this.delegate.sourceReceiver;
    }

    @Override
    public KotlinType getFunctionValue() {
        return this.delegate.functionValue;
    }

    // Collects the non-null context receiver and source receiver of the delegate
    @Override
    public List<ReceiverElement> getAllReceiverParameters() {
        FunctionDescriptorImpl functionDescriptorImpl = this.delegate;
        // Capacity 2 matches the at most two receivers added. The order is context receiver first,
        // then source receiver. With neither set, for example right after construction, the result
        // is an empty list. A new list is built on each call, so callers can change it without
        // touching the delegate.
        ArrayList<ReceiverElement> list = new ArrayList<>(2);
        ContextReceiverParameterImpl contextReceiver = functionDescriptorImpl.contextReceiverParameter;
        if (contextReceiver != null) {
            list.add(contextReceiver);
        }
        ReceiverSource sourceReceiver = functionDescriptorImpl.sourceReceiver;
        if (sourceReceiver != null) {
            list.add(sourceReceiver);
        }
        return list;
    }

    @Override
    public <R, D> R accept(Visitor<R, D> visitor, D p) {
        // The visitor gets the delegate, not this wrapper, so visitor code sees a
        // FunctionDescriptorImpl and never this class.
        return visitor.visitFunctionDescriptor(this.delegate, p);
    }

    @Override
    public boolean isSuspendOrAsync() {
        return this.delegate.isSuspendOrAsync;
    }

    @Override
    public CallableDescriptor newCopyBuilder() {
        // Returns the original descriptor itself rather than a builder, the same object
        // getBaseDescriptor returns.
        return this.getOriginal();
    }

    @Override
    public SdkRequest getBaseDescriptor() {
        return this.getOriginal();
    }

    @Override
    public FunctionDescriptor substitute(TypeSubstitutor substitutor) {
        // The substituted result comes from the delegate and is not wrapped in this class.
        return this.delegate.substitute(substitutor);
    }

    @Override
    public <V> V getUserData(UserDataDescriptor.Key<V> key) {
        return this.delegate.getUserData(key);
    }

    @Override
    public boolean hasStableParameterNames() {
        return this.delegate.hasStableParameterNames();
    }

    @Override
    public List<ValueParameterDescriptor> getValueParameters() {
        return this.delegate.getValueParameters();
    }

    @Override
    public FunctionDescriptor getOriginal() {
        return this.delegate.getOriginal();
    }

    @Override
    public List<KotlinType> getContextReceiverParameters() {
        return this.delegate.getContextReceiverParameters();
    }

    @Override
    public Collection<? extends FunctionDescriptor> getOverriddenDescriptors() {
        return this.delegate.getOverriddenDescriptors();
    }

    @Override
    public boolean isActual() {
        return this.delegate.isActual();
    }

    @Override
    public Modality getModality() {
        return this.delegate.getModality();
    }

    @Override
    public CallableDescriptor createSubstitutedCopy(SdkRequest newOwner, Modality newModality, Visibility newVisibility, CallableDescriptor.Kind kind, boolean copyOverrides) {
        // Any copy is made by the delegate, so the copy is a delegate-built descriptor and not a
        // DelegatingFunctionDescriptor.
        return this.delegate.createSubstitutedCopy(newOwner, newModality, newVisibility, kind, copyOverrides);
    }

    @Override
    public Annotations getAnnotations() {
        Annotations annotations = this.delegate.getAnnotations();
        return annotations;
    }

    @Override
    public CallableDescriptor.Kind getKind() {
        return this.delegate.getKind();
    }

    @Override
    public Context2 getName() {
        return this.delegate.getName();
    }

    @Override
    public Item2 getReturnType() {
        return this.delegate.getReturnType();
    }

    @Override
    public Item2 getType() {
        return this.delegate.getType();
    }

    @Override
    public List<TypeParameterDescriptor> getTypeParameters() {
        return this.delegate.getTypeParameters();
    }

    @Override
    public Visibility getVisibility() {
        return this.delegate.getVisibility();
    }

    @Override
    public SourceElement getSource() {
        return this.delegate.getSource();
    }

    @Override
    public boolean isExternal() {
        return this.delegate.isExternal();
    }

    @Override
    public void setOverriddenDescriptors(Collection<? extends CallableDescriptor> overriddenDescriptors) {
        // Changes the delegate's state, so later getOverriddenDescriptors calls return what the
        // delegate keeps after this call.
        this.delegate.setOverriddenDescriptors(overriddenDescriptors);
    }

    @Override
    public SdkRequest getOriginalDescriptor() {
        return this.delegate.getOriginalDescriptor();
    }
}
