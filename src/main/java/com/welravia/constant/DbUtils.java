/*
 * Maps SQLite cursor rows onto Java beans by reflection. Both cursor methods first build a map
 * from column name to field, using @Column annotations across the class hierarchy. For each cursor
 * column they find the matching field, look up its setter by the JavaBean naming rule, convert the
 * value with processColumn and invoke the setter. Columns with no matching field or no setter are
 * skipped without notice. The bean class needs an accessible no-argument constructor, because each
 * row is created with newInstance.
 */
package com.welravia.constant;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DbUtils {
	private static final String TAG = DbUtils.class.getSimpleName();

	/**
	 * Reads all remaining rows from the cursor's current position and does not close it. Any
	 * exception ends the loop, and the method returns the beans added before it.
	 */
	public static <T> List<T> cursorToEntity(Class<T> cls, Cursor cur) {
		List<T> datas = new ArrayList<T>();
		// Built once per call and reused for every row.
		Map<String, Field> fieldMaps = getAnnotationAndField(cls);
		try {
			if (cur != null) {
				while (cur.moveToNext()) {
					T object = cls.newInstance();
					for (int i = 0; i < cur.getColumnCount(); i++) {
						// The match is by exact column name, so a query alias must equal the
						// @Column value or the field name.
						Field field = fieldMaps.get(cur.getColumnName(i));
						if (field == null)
							continue;
						// The setter must take exactly the field's declared type;
						// getColumnSetMethod continues into superclasses when the bean class does
						// not declare it.
						Method setMethod = getColumnSetMethod(cls, field);
						if (setMethod != null) {
							Object value = processColumn(cur, field.getType(),
									i);
							setMethod.invoke(object, new Object[] { value });
						}
					}
					datas.add(object);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG, e.getMessage(), e.getCause());
		}
		return datas;
	}

	/**
	 * 游标转javabean
	 * 
	 * @param cls
	 * @param cur
	 * @return
	 */
	public static <T> T cursorToSingleEntity(Class<T> cls, Cursor cur) {
		// Only the next single row is read. The result is null when the cursor is null or has no
		// next row; an exception after newInstance returns a partly filled bean.
		T data = null;
		Map<String, Field> fieldMaps = getAnnotationAndField(cls);
		try {
			if (cur != null) {
				if (cur.moveToNext()) {
					data = cls.newInstance();
					for (int i = 0; i < cur.getColumnCount(); i++) {
						Field field = fieldMaps.get(cur.getColumnName(i));
						if (field == null)
							continue;
						Method setMethod = getColumnSetMethod(cls, field);
						if (setMethod != null) {
							Object value = processColumn(cur, field.getType(),
									i);
							setMethod.invoke(data, new Object[] { value });
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG, e.getMessage(), e.getCause());
		}
		return data;
	}

	/**
	 * 返回字段名
	 * 
	 * @param field
	 * @return
	 */
	public static String getColumnNameByField(Field field) {
		Column column = field.getAnnotation(Column.class);
		if (column != null && !TextUtils.isEmpty(column.column()))
			return column.column();
		return field.getName();
	}

	/**
	 * 获取Get方法
	 * 
	 * @param entityType
	 * @param field
	 * @return
	 */
	public static Method getColumnGetMethod(Class<?> entityType, Field field) {
		// A boolean field tries the is-style getter first, then get plus the capitalized name,
		// e.g. field active tries isActive, then getActive. Only declared methods are searched, so
		// an inherited getter is found by recursing into the superclass, which stops once the
		// superclass is Object.
		String fieldName = field.getName();
		Method getMethod = null;
		if ((field.getType() == boolean.class)) {
			getMethod = getBooleanColumnGetMethod(entityType, fieldName);
		}
		if (getMethod == null) {
			String methodName = "get" + fieldName.substring(0, 1).toUpperCase(
					Locale.getDefault())
					+ fieldName.substring(1);
			try {
				getMethod = entityType.getDeclaredMethod(methodName,
						new Class[] {});
			} catch (NoSuchMethodException e) {
				Log.d(TAG, methodName + " not exist");
			}
		}
		if ((getMethod == null)
				&& (!Object.class.equals(entityType.getSuperclass()))) {
			return getColumnGetMethod(entityType.getSuperclass(), field);
		}
		return getMethod;
	}

	/**
	 * 获取Set方法
	 * 
	 * @param entityType
	 * @param field
	 * @return
	 */
	public static Method getColumnSetMethod(Class<?> entityType, Field field) {
		String fieldName = field.getName();
		Method setMethod = null;
		// For a boolean field, isOpen and open both look for setOpen. Otherwise the name is set
		// plus the capitalized field name, e.g. CALL_TIME gives setCALL_TIME taking a String.
		if ((field.getType() == boolean.class)) {
			setMethod = getBooleanColumnSetMethod(entityType, field);
		}
		if (setMethod == null) {
			String methodName = "set" + fieldName.substring(0, 1)
					.toUpperCase(Locale.getDefault()) + fieldName.substring(1);
			try {
				setMethod = entityType.getDeclaredMethod(methodName,
						new Class[] { field.getType() });
			} catch (NoSuchMethodException e) {
				Log.d(TAG, methodName + " not exist");
			}
		}
		if ((setMethod == null)
				&& (!Object.class.equals(entityType.getSuperclass()))) {
			return getColumnSetMethod(entityType.getSuperclass(), field);
		}
		return setMethod;
	}

	/**
	 * 获取Boolean Get方法
	 * 
	 * @param entityType
	 * @param fieldName
	 * @return
	 */
	private static Method getBooleanColumnGetMethod(Class<?> entityType,
			String fieldName) {
		String methodName = "is" + fieldName.substring(0, 1).toUpperCase(
				Locale.getDefault()) + fieldName.substring(1);
		if (isStartWithIs(fieldName)) {
			methodName = fieldName;
		}
		try {
			return entityType.getDeclaredMethod(methodName, new Class[] {});
		} catch (NoSuchMethodException e) {
			Log.d(TAG, methodName + " not exist");
		}
		return null;
	}

	/**
	 * 获取Boolean Set方法
	 * 
	 * @param entityType
	 * @param field
	 * @return
	 */
	private static Method getBooleanColumnSetMethod(Class<?> entityType,
			Field field) {
		String fieldName = field.getName();
		String methodName = null;
		if (isStartWithIs(field.getName())) {
			methodName = "set" + fieldName.substring(2, 3).toUpperCase(
					Locale.getDefault()) + fieldName.substring(3);
		} else {
			methodName = "set" + fieldName.substring(0, 1).toUpperCase(
					Locale.getDefault()) + fieldName.substring(1);
		}
		try {
			return entityType.getDeclaredMethod(methodName,
					new Class[] { field.getType() });
		} catch (NoSuchMethodException e) {
			Log.d(TAG, methodName + " not exist");
		}
		return null;
	}

	private static boolean isStartWithIs(String fieldName) {
		if ((fieldName != null) && (fieldName.startsWith("is"))) {
			return true;
		}
		return false;
	}

	/**
	 * 类型转换
	 * 
	 * @param cur
	 *            游标
	 * @param propType
	 *            字段类型class
	 * @param index
	 *            cursor的列索引值
	 * @return 返回转换类型后的字段值
	 * @throws SQLException
	 */
	@SuppressWarnings({ "rawtypes" })
	public static Object processColumn(Cursor cur, Class<?> propType, int index)
			throws SQLException {
		// Chooses the Cursor getter from the field type. A boolean is true only when the stored
		// integer is exactly 1, so 2 or -1 read as false. BigDecimal parses the text form, with
		// null or empty text giving BigDecimal.ZERO. Any other type falls through to getString.
		if (propType.equals(String.class)) {
			return cur.getString(index);
		} else if ((propType.equals(Integer.TYPE))
				|| (propType.equals(Integer.class))) {
			return cur.getInt(index);
		} else if ((propType.equals(Boolean.TYPE))
				|| (propType.equals(Boolean.class))) {
			Integer booleanInt = cur.getInt(index);
			if (booleanInt == 1) {
				return true;
			} else {
				return false;
			}
		} else if ((propType.equals(Long.TYPE)) || (propType.equals(Long.class))) {
			return cur.getLong(index);
		} else if ((propType.equals(Double.TYPE))
				|| (propType.equals(Double.class))) {
			return cur.getDouble(index);
		} else if ((propType.equals(Float.TYPE))
				|| (propType.equals(Float.class)))
			return cur.getFloat(index);
		if ((propType.equals(Short.TYPE)) || (propType.equals(Short.class))) {
			return cur.getShort(index);
		} else if (propType.equals(BigDecimal.class)) {
			String bigDecimalStr = cur.getString(index);
			return TextUtils.isEmpty(bigDecimalStr) ? BigDecimal.ZERO
					: new BigDecimal(bigDecimalStr);
		}
		return cur.getString(index);
	}

	/**
	 * 返回一张表的实体所有字段,包括父类
	 * 
	 * @param cls
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static <T> Map<String, Field> getAnnotationAndField(Class<T> cls) {
		// Walks from cls up through each superclass, including Object. Superclass entries are
		// added last, so when a subclass field and a parent field share a column name, the
		// parent's field wins. Static fields such as CREATOR are included under their own names
		// and match only a column with that exact name.
		Map<String, Field> fieldMap = new HashMap<String, Field>();
		for (Field field : cls.getDeclaredFields()) {
			fieldMap.put(getColumnNameByField(field), field);
		}
		Class<? super T> superClass = cls.getSuperclass();
		if (superClass != null) {
			Map<String, Field> superFieldMap = getAnnotationAndField(superClass);
			fieldMap.putAll(superFieldMap);
		}
		return fieldMap;
	}
}
