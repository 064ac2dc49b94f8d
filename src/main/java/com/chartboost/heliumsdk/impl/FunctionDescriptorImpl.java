package com.chartboost.heliumsdk.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * A function descriptor holding its own state: its container, name, flags, types and receivers
 * (set by {@link #initialize}) and the descriptors it overrides.
 */
public class FunctionDescriptorImpl implements FunctionDescriptor {
    public final SdkRequest containingDeclaration;
    public final FunctionDescriptor original;
    public final Annotations annotations;
    public final Modality modality;
    public final Visibility visibility;
    public final boolean isVar;
    public final Context2 name;
    public final CallableDescriptor.Kind kind;
    public final SourceElement source;
    public final boolean isLateInit;
    public final boolean isConst;
    public final boolean isExpect;
    public final boolean isActual;
    public final boolean isExternal;
    public final boolean isDelegated;

    public KotlinType expressionValue;
    public KotlinType functionValue;
    public ReceiverParameterDescriptor dispatchReceiverParameter;
    public ReceiverParameterDescriptor extensionReceiverParameter;
    public ContextReceiverParameterImpl contextReceiverParameter;
    public ReceiverSource sourceReceiver;
    public Function0<?> companionObjectDescriptorFactory;
    public boolean isOperator;
    public boolean isInfix;
    public boolean isInline;
    public boolean isSuspendOrAsync;
    public boolean isHiddenToOvercomeSignatureClash;
    public final Map<UserDataDescriptor.Key<?>, Object> userData = new HashMap<>();

    private List<TypeParameterDescriptor> typeParameters = Collections.emptyList();
    private List<KotlinType> contextReceiverParameters = Collections.emptyList();
    private List<ValueParameterDescriptor> valueParameters = Collections.emptyList();
    private Collection<? extends FunctionDescriptor> overriddenDescriptors = Collections.emptyList();

    public FunctionDescriptorImpl(SdkRequest containingDeclaration, FunctionDescriptor original, Annotations annotations,
            Modality modality, Visibility visibility, boolean isVar, Context2 name, CallableDescriptor.Kind kind,
            SourceElement source, boolean isLateInit, boolean isConst, boolean isExpect, boolean isActual,
            boolean isExternal, boolean isDelegated) {
        this.containingDeclaration = containingDeclaration;
        this.original = original;
        this.annotations = annotations;
        this.modality = modality;
        this.visibility = visibility;
        this.isVar = isVar;
        this.name = name;
        this.kind = kind;
        this.source = source;
        this.isLateInit = isLateInit;
        this.isConst = isConst;
        this.isExpect = isExpect;
        this.isActual = isActual;
        this.isExternal = isExternal;
        this.isDelegated = isDelegated;
    }

    /** Sets the type (also the return type), type parameters, receivers and context receiver types. */
    public void initialize(KotlinType type, List<TypeParameterDescriptor> typeParameters,
            ReceiverParameterDescriptor dispatchReceiver, ReceiverParameterDescriptor extensionReceiver,
            List<KotlinType> contextReceiverParameters) {
        this.expressionValue = type;
        this.functionValue = type;
        this.typeParameters = new ArrayList<>(typeParameters);
        this.dispatchReceiverParameter = dispatchReceiver;
        this.extensionReceiverParameter = extensionReceiver;
        this.contextReceiverParameters = new ArrayList<>(contextReceiverParameters);
    }

    public void setValueParameters(List<ValueParameterDescriptor> valueParameters) {
        this.valueParameters = new ArrayList<>(valueParameters);
    }

    @Override
    public SdkRequest getContainingDeclaration() {
        return containingDeclaration;
    }

    @Override
    public ReceiverParameterDescriptor getDispatchReceiver() {
        return dispatchReceiverParameter;
    }

    @Override
    public ReceiverParameterDescriptor getExtensionReceiver() {
        return extensionReceiverParameter;
    }

    @Override
    public ContextReceiverParameter getContextReceiver() {
        return contextReceiverParameter;
    }

    @Override
    public ReceiverSource getOriginalSource() {
        return sourceReceiver;
    }

    @Override
    public List<ReceiverElement> getAllReceiverParameters() {
        List<ReceiverElement> list = new ArrayList<>(2);
        if (contextReceiverParameter != null) {
            list.add(contextReceiverParameter);
        }
        if (sourceReceiver != null) {
            list.add(sourceReceiver);
        }
        return list;
    }

    @Override
    public List<KotlinType> getContextReceiverParameters() {
        return contextReceiverParameters;
    }

    @Override
    public ClassDescriptor<?> getCompanionObjectDescriptor() {
        return companionObjectDescriptorFactory != null ? (ClassDescriptor<?>) companionObjectDescriptorFactory.invoke() : null;
    }

    @Override
    public boolean isOperator() {
        return isOperator;
    }

    @Override
    public boolean isInfix() {
        return isInfix;
    }

    @Override
    public boolean isInline() {
        return isInline;
    }

    @Override
    public boolean isSuspendOrAsync() {
        return isSuspendOrAsync;
    }

    @Override
    public boolean isHiddenToOvercomeSignatureClash() {
        return isHiddenToOvercomeSignatureClash;
    }

    @Override
    public boolean isActual() {
        return isActual;
    }

    @Override
    public boolean isExternal() {
        return isExternal;
    }

    @Override
    public boolean hasStableParameterNames() {
        return true;
    }

    @Override
    public KotlinType getExpressionValue() {
        return expressionValue;
    }

    @Override
    public KotlinType getFunctionValue() {
        return functionValue;
    }

    @Override
    public Item2 getReturnType() {
        return expressionValue;
    }

    @Override
    public Item2 getType() {
        return expressionValue;
    }

    @Override
    public List<TypeParameterDescriptor> getTypeParameters() {
        return typeParameters;
    }

    @Override
    public List<ValueParameterDescriptor> getValueParameters() {
        return valueParameters;
    }

    @Override
    public Modality getModality() {
        return modality;
    }

    @Override
    public Visibility getVisibility() {
        return visibility;
    }

    @Override
    public CallableDescriptor.Kind getKind() {
        return kind;
    }

    @Override
    public Annotations getAnnotations() {
        return annotations;
    }

    @Override
    public SourceElement getSource() {
        return source;
    }

    @Override
    public Context2 getName() {
        return name;
    }

    @Override
    public <R, D> R accept(Visitor<R, D> visitor, D data) {
        return visitor.visitFunctionDescriptor(this, data);
    }

    @Override
    public CallableDescriptor newCopyBuilder() {
        return createSubstitutedCopy(containingDeclaration, modality, visibility, kind, true);
    }

    @Override
    public SdkRequest getBaseDescriptor() {
        return getOriginal();
    }

    @Override
    public FunctionDescriptor substitute(TypeSubstitutor substitutor) {
        // The types held here name no type parameters of an outer declaration, so no substitution changes them.
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <V> V getUserData(UserDataDescriptor.Key<V> key) {
        return (V) userData.get(key);
    }

    @Override
    public FunctionDescriptor getOriginal() {
        return original == null ? this : original.getOriginal();
    }

    @Override
    public SdkRequest getOriginalDescriptor() {
        return getOriginal();
    }

    @Override
    public Collection<? extends FunctionDescriptor> getOverriddenDescriptors() {
        return overriddenDescriptors;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setOverriddenDescriptors(Collection<? extends CallableDescriptor> overriddenDescriptors) {
        this.overriddenDescriptors = (Collection<? extends FunctionDescriptor>) overriddenDescriptors;
    }

    /** A copy in another owner, with the given modality, visibility and kind; overrides kept if asked. */
    @Override
    public CallableDescriptor createSubstitutedCopy(SdkRequest newOwner, Modality newModality, Visibility newVisibility,
            CallableDescriptor.Kind kind, boolean copyOverrides) {
        FunctionDescriptorImpl copy = new FunctionDescriptorImpl(newOwner, getOriginal(), annotations, newModality,
                newVisibility, isVar, name, kind, source, isLateInit, isConst, isExpect, isActual, isExternal, isDelegated);
        copy.initialize(expressionValue, typeParameters, dispatchReceiverParameter, extensionReceiverParameter,
                contextReceiverParameters);
        copy.valueParameters = valueParameters;
        if (copyOverrides) {
            copy.overriddenDescriptors = overriddenDescriptors;
        }
        return copy;
    }

    @Override
    public String toString() {
        return NameResolver.signatureOf(this).asString();
    }
}
