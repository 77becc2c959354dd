/*
 * Finds the ViewBinding type argument on the owner's class or its superclasses by reflection and
 * calls that binding's static inflate method; unlike ViewBindingKTX, it never sets a data-binding
 * result's lifecycle owner when the owner has a lifecycle.
 */
package com.dylanc.viewbinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Stand-in for ViewBindingKTX (com.dylanc.viewbinding): inflates the ViewBinding class that the
 * owner's class (or the nearest generic superclass) gives as a type argument, through the
 * binding's static inflate methods.
 */
public class ViewBindingUtil {

    @SuppressWarnings("unchecked")
    public static <VB extends ViewBinding> VB inflateWithGeneric(Object genericOwner, LayoutInflater inflater) {
        try {
            return (VB) bindingClass(genericOwner).getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            throw new IllegalStateException("cannot inflate the binding of " + genericOwner.getClass().getName(), e);
        }
    }

    @SuppressWarnings("unchecked")
    public static <VB extends ViewBinding> VB inflateWithGeneric(Object genericOwner, LayoutInflater inflater,
                                                                 ViewGroup parent, boolean attachToParent) {
        try {
            return (VB) bindingClass(genericOwner)
                    .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, parent, attachToParent);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            throw new IllegalStateException("cannot inflate the binding of " + genericOwner.getClass().getName(), e);
        }
    }

    private static Class<?> bindingClass(Object genericOwner) {
        for (Class<?> type = genericOwner.getClass(); type != null; type = type.getSuperclass()) {
            Type superType = type.getGenericSuperclass();
            if (!(superType instanceof ParameterizedType)) {
                continue;
            }
            for (Type argument : ((ParameterizedType) superType).getActualTypeArguments()) {
                if (argument instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) argument)) {
                    return (Class<?>) argument;
                }
            }
        }
        throw new IllegalArgumentException(genericOwner.getClass().getName() + " names no ViewBinding type argument");
    }
}
