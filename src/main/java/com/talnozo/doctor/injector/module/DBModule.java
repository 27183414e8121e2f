/*
 * An empty class with no members, so it declares no bindings.
 */
package com.talnozo.doctor.injector.module;

public class DBModule {

}
