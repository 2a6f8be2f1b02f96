// Stand-in for the in-house library org.example.common: bean checks (all fields empty, JSR-303 violations).
package org.example.common.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.stream.Collectors;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;
import javax.validation.ValidatorFactory;

public final class ValidateUtil {

    private static final ValidatorFactory VALIDATOR_FACTORY = Validation.buildDefaultValidatorFactory();

    private ValidateUtil() {
    }

    /**
     * True when every instance field of the object (its own and its superclasses') is null.
     */
    public static boolean isAllFieldNull(Object object) {
        if (object == null) {
            return true;
        }
        for (Class<?> type = object.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                try {
                    if (field.get(object) != null) {
                        return false;
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return true;
    }

    /**
     * The messages of the JSR-303 constraints the bean breaks; empty when it is valid.
     */
    public static List<String> validateBean(Object object) {
        Validator validator = VALIDATOR_FACTORY.getValidator();
        return validator.validate(object).stream()
                .map(ConstraintViolation::getMessage)
                .collect(Collectors.toList());
    }
}
