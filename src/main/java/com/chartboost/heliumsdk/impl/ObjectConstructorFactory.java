/*
 * Builds an ObjectConstructor for a Gson TypeToken. It tries, in order, a registered
 * InstanceCreator for the exact type, one for the raw type, and the raw type's no-argument
 * constructor made accessible through the excluder. After that it picks a default collection or
 * map constructor by interface, and last a ReflectiveAllocator. Each constructor returned after
 * the creator lookups receives this factory.
 */
package com.chartboost.heliumsdk.impl;

import com.google.gson.InstanceCreator;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.EnumSet;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;

/** Returns a function that can construct an instance of a requested type. */
@SuppressWarnings("unchecked")
public final class ObjectConstructorFactory {

    public final Map<Type, InstanceCreator<?>> instanceCreators;
    public final Excluder excluder = Excluder.DEFAULT;

    public ObjectConstructorFactory(Map<Type, InstanceCreator<?>> instanceCreators) {
        this.instanceCreators = instanceCreators;
    }

    public <T> ObjectConstructor<T> create(TypeToken<T> typeToken) {
        final Type type = typeToken.getType();
        Class<? super T> rawType = typeToken.getRawType();

        // first try an instance creator
        final InstanceCreator<T> typeCreator = (InstanceCreator<T>) instanceCreators.get(type);
        if (typeCreator != null) {
            return new ObjectConstructor<T>() {
                @Override
                public T construct() {
                    return typeCreator.createInstance(type);
                }
            };
        }

        final InstanceCreator<T> rawTypeCreator =
                (InstanceCreator<T>) instanceCreators.get(rawType);
        if (rawTypeCreator != null) {
            return new ObjectConstructor<T>() {
                @Override
                public T construct() {
                    return rawTypeCreator.createInstance(type);
                }
            };
        }

        ObjectConstructor defaultImplementation = null;
        ObjectConstructor defaultConstructor = null;
        try {
            // Interfaces and abstract types such as List have no declared no-argument constructor
            // and throw NoSuchMethodException, so they fall through to the collection and map
            // defaults below; concrete types like ArrayList are built here.
            final Constructor<? super T> constructor = rawType.getDeclaredConstructor();
            if (!constructor.isAccessible()) {
                excluder.makeAccessible(constructor);
            }
            defaultConstructor = new ReflectiveConstructor(this, constructor);
        } catch (NoSuchMethodException e) {
            // no default constructor
        }
        if (defaultConstructor != null) {
            return defaultConstructor;
        }

        // constructors for common interface types like Map and List and their subtypes
        if (Collection.class.isAssignableFrom(rawType)) {
            // More specific interfaces are tested before broader ones: SortedSet and EnumSet come
            // before Set, and ConcurrentNavigableMap comes before ConcurrentMap, since each is
            // also a member of the broader type.
            if (SortedSet.class.isAssignableFrom(rawType)) {
                defaultImplementation = new SortedSetConstructor(this);
            } else if (EnumSet.class.isAssignableFrom(rawType)) {
                defaultImplementation = new EnumSetConstructor(this, type);
            } else if (Set.class.isAssignableFrom(rawType)) {
                defaultImplementation = new SetConstructor(this);
            } else if (Queue.class.isAssignableFrom(rawType)) {
                defaultImplementation = new QueueConstructor(this);
            } else {
                defaultImplementation = new CollectionConstructor(this);
            }
        } else if (Map.class.isAssignableFrom(rawType)) {
            if (ConcurrentNavigableMap.class.isAssignableFrom(rawType)) {
                defaultImplementation = new SkipListMapFactory(this);
            } else if (ConcurrentMap.class.isAssignableFrom(rawType)) {
                defaultImplementation = new ConcurrentMapConstructor(this);
            } else if (SortedMap.class.isAssignableFrom(rawType)) {
                defaultImplementation = new SortedMapConstructor(this);
            } else if (!(type instanceof ParameterizedType)
                    || String.class.isAssignableFrom(
                    TypeToken.get(((ParameterizedType) type).getActualTypeArguments()[0])
                            .getRawType())) {
                defaultImplementation = new StoreFactory(this);
            } else {
                defaultImplementation = new MapConstructor(this);
            }
        }
        if (defaultImplementation != null) {
            return defaultImplementation;
        }

        // the last resort
        return new ReflectiveAllocator(this, rawType, type);
    }

    @Override
    public String toString() {
        return instanceCreators.toString();
    }
}
