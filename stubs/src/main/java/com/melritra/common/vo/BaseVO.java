// Stand-in for the in-house library com.melritra.common: the base of the view objects, filled from a bean by conversion.
package com.melritra.common.vo;

import java.beans.PropertyDescriptor;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.Date;

import com.melritra.common.utils.DateUtil;

import org.springframework.beans.BeanUtils;
import org.springframework.core.ResolvableType;
import org.springframework.util.ClassUtils;
import org.springframework.util.ReflectionUtils;

public class BaseVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Copies the source's readable properties into the same-named writable properties of this object.
     * A Date goes into a String property as "yyyy-MM-dd HH:mm:ss"; a property whose types do not fit is skipped.
     */
    public void conversion(Object source) {
        if (source == null) {
            return;
        }
        for (PropertyDescriptor targetDescriptor : BeanUtils.getPropertyDescriptors(getClass())) {
            Method writeMethod = targetDescriptor.getWriteMethod();
            if (writeMethod == null) {
                continue;
            }
            PropertyDescriptor sourceDescriptor = BeanUtils.getPropertyDescriptor(source.getClass(), targetDescriptor.getName());
            if (sourceDescriptor == null || sourceDescriptor.getReadMethod() == null) {
                continue;
            }
            Method readMethod = sourceDescriptor.getReadMethod();
            try {
                ReflectionUtils.makeAccessible(readMethod);
                ReflectionUtils.makeAccessible(writeMethod);
                Class<?> targetType = writeMethod.getParameterTypes()[0];
                if (isAssignable(readMethod, writeMethod)) {
                    writeMethod.invoke(this, readMethod.invoke(source));
                } else if (targetType == String.class && Date.class.isAssignableFrom(readMethod.getReturnType())) {
                    writeMethod.invoke(this, DateUtil.toDate((Date) readMethod.invoke(source)));
                }
            } catch (ReflectiveOperationException | RuntimeException e) {
                // A property that cannot be read or written is left as it is.
            }
        }
    }

    private static boolean isAssignable(Method readMethod, Method writeMethod) {
        ResolvableType sourceType = ResolvableType.forMethodReturnType(readMethod);
        ResolvableType targetType = ResolvableType.forMethodParameter(writeMethod, 0);
        if (sourceType.hasUnresolvableGenerics() || targetType.hasUnresolvableGenerics()) {
            return ClassUtils.isAssignable(writeMethod.getParameterTypes()[0], readMethod.getReturnType());
        }
        return targetType.isAssignableFrom(sourceType);
    }
}
