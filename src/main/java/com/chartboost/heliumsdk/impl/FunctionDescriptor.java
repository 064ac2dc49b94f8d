package com.chartboost.heliumsdk.impl;

import java.util.Collection;
import java.util.List;

/** A function (or property accessor) of the type model. */
public interface FunctionDescriptor extends CallableDescriptor {
    ReceiverParameterDescriptor getDispatchReceiver();

    ReceiverParameterDescriptor getExtensionReceiver();

    ContextReceiverParameter getContextReceiver();

    ReceiverSource getOriginalSource();

    List<ReceiverElement> getAllReceiverParameters();

    List<KotlinType> getContextReceiverParameters();

    ClassDescriptor<?> getCompanionObjectDescriptor();

    boolean isOperator();

    boolean isInfix();

    boolean isInline();

    boolean isSuspendOrAsync();

    boolean isHiddenToOvercomeSignatureClash();

    boolean isActual();

    boolean isExternal();

    boolean hasStableParameterNames();

    KotlinType getExpressionValue();

    KotlinType getFunctionValue();

    Item2 getReturnType();

    Item2 getType();

    List<TypeParameterDescriptor> getTypeParameters();

    Modality getModality();

    Visibility getVisibility();

    CallableDescriptor.Kind getKind();

    Annotations getAnnotations();

    SourceElement getSource();

    <R, D> R accept(Visitor<R, D> visitor, D data);

    CallableDescriptor newCopyBuilder();

    SdkRequest getBaseDescriptor();

    FunctionDescriptor substitute(TypeSubstitutor substitutor);

    <V> V getUserData(UserDataDescriptor.Key<V> key);

    FunctionDescriptor getOriginal();

    SdkRequest getOriginalDescriptor();

    @Override
    Collection<? extends FunctionDescriptor> getOverriddenDescriptors();

    CallableDescriptor createSubstitutedCopy(SdkRequest newOwner, Modality newModality, Visibility newVisibility,
            CallableDescriptor.Kind kind, boolean copyOverrides);
}
