package com.talnozo.doctor.injector;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * 自定义作用域注解（activity）
 * A scoping annotation to permit objects whose lifetime should conform to the life of the activity
 * to be memorised in the correct component.
 */
@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
