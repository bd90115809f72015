/*
 * Runtime field annotation naming a database column; DbUtils uses the field name instead when
 * column is empty.
 */
package com.welravia.constant;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 数据库实体注解
 */
@Target(value = ElementType.FIELD)
@Retention(value = RetentionPolicy.RUNTIME)
public @interface Column {
	public String column() default "";
}
