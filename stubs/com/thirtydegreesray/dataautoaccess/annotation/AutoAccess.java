package com.thirtydegreesray.dataautoaccess.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for DataAutoAccess's annotation (the library is not served): marks a field that its
 * class's X$$DataAccessor saves to and restores from a Bundle.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface AutoAccess {
}
