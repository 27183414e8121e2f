package com.talnozo.doctor.injector;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * 自定义作用域注解（application）
 * A scoping annotation to permit objects whose lifetime should conform to the life of the
 * application to be memorized in a correct component.
 */
@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface PerApp {
}
