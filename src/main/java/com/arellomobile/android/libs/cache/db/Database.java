package com.arellomobile.android.libs.cache.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.arellomobile.android.libs.cache.db.annotations.FieldName;
import com.arellomobile.android.libs.cache.db.annotations.PrimaryKey;
import com.arellomobile.android.libs.cache.db.annotations.SqlResult;
import com.arellomobile.android.libs.cache.db.annotations.TableName;
import com.arellomobile.android.libs.cache.db.model.ModelException;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads and writes objects of the mapped classes: a TableName class maps the rows of its table, a
 * SqlResult class the rows of its query. Each FieldName getter names a column (text, int, or 0/1
 * for boolean) that the setter of the same property fills.
 */
public class Database {
	protected final SQLiteDatabase db;
	private final Map<Class<?>, Mapping> mappings = new HashMap<Class<?>, Mapping>();

	Database(SQLiteDatabase db, Class<?>[] classes) throws ModelException {
		this.db = db;
		for (Class<?> cls : classes) {
			mappings.put(cls, new Mapping(cls));
		}
	}

	/**
	 * @return the object of the row whose PrimaryKey column equals key, or null where there is none.
	 */
	public <T> T findByPrimaryKey(Class<T> cls, Object key) throws ModelException {
		Mapping mapping = mapping(cls);
		if (mapping.key == null) {
			throw new ModelException(cls.getName() + " has no PrimaryKey");
		}
		List<T> rows = query(cls, mapping.select(mapping.key.name + " = ?", null), String.valueOf(key));
		return rows.isEmpty() ? null : rows.get(0);
	}

	public <T> List<T> findAll(Class<T> cls) throws ModelException {
		return query(cls, mapping(cls).select(null, null));
	}

	/**
	 * Writes the object's columns back to the row of its PrimaryKey.
	 */
	public void commit(Object object) throws ModelException {
		Mapping mapping = mapping(object.getClass());
		if (mapping.table == null || mapping.key == null) {
			throw new ModelException(object.getClass().getName() + " has no table row to write");
		}
		try {
			ContentValues values = new ContentValues();
			for (Column column : mapping.columns) {
				Object value = column.getter.invoke(object);
				if (value instanceof Boolean) {
					values.put(column.name, (Boolean) value ? 1 : 0);
				} else if (value instanceof Integer) {
					values.put(column.name, (Integer) value);
				} else {
					values.put(column.name, (String) value);
				}
			}
			String key = String.valueOf(mapping.key.getter.invoke(object));
			if (db.update(mapping.table, values, mapping.key.name + " = ?", new String[] { key }) == 0) {
				throw new ModelException("No row of " + mapping.table + " has the key " + key);
			}
		} catch (RuntimeException | ReflectiveOperationException e) {
			throw new ModelException(e);
		}
	}

	private <T> List<T> query(Class<T> cls, String sql, String... args) throws ModelException {
		List<T> result = new ArrayList<T>();
		List<Column> columns = mapping(cls).columns;
		Cursor cursor = null;
		try {
			cursor = db.rawQuery(sql, args);
			while (cursor.moveToNext()) {
				T object = cls.getDeclaredConstructor().newInstance();
				for (Column column : columns) {
					int index = cursor.getColumnIndexOrThrow(column.name);
					Class<?> type = column.getter.getReturnType();
					column.setter.invoke(object, type == int.class ? (Object) cursor.getInt(index)
							: type == boolean.class ? (Object) (cursor.getInt(index) != 0) : cursor.getString(index));
				}
				result.add(object);
			}
		} catch (RuntimeException | ReflectiveOperationException e) {
			throw new ModelException(e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return result;
	}

	/**
	 * @throws IllegalArgumentException for a class this database was not opened for.
	 */
	protected Mapping mapping(Class<?> cls) {
		Mapping mapping = mappings.get(cls);
		if (mapping == null) {
			throw new IllegalArgumentException(cls.getName() + " is not mapped by this database");
		}
		return mapping;
	}

	static class Column {
		final String name;
		final Method getter;
		final Method setter;

		Column(String name, Method getter, Method setter) {
			this.name = name;
			this.getter = getter;
			this.setter = setter;
		}
	}

	static class Mapping {
		final String table;
		final String sql;
		final List<Column> columns = new ArrayList<Column>();
		Column key;

		Mapping(Class<?> cls) throws ModelException {
			TableName tableName = cls.getAnnotation(TableName.class);
			SqlResult sqlResult = cls.getAnnotation(SqlResult.class);
			if (tableName == null && sqlResult == null) {
				throw new ModelException(cls.getName() + " has neither TableName nor SqlResult");
			}
			table = tableName == null ? null : tableName.value();
			sql = sqlResult == null ? null : sqlResult.sql();
			for (Method getter : cls.getMethods()) {
				FieldName fieldName = getter.getAnnotation(FieldName.class);
				if (fieldName == null) {
					continue;
				}
				Class<?> type = getter.getReturnType();
				if (type != int.class && type != boolean.class && type != String.class) {
					throw new ModelException(getter + " has a type no column maps to");
				}
				Method setter;
				try {
					setter = cls.getMethod("set" + getter.getName().replaceFirst("^(get|is)", ""), type);
				} catch (NoSuchMethodException e) {
					throw new ModelException(getter + " has no setter");
				}
				Column column = new Column(fieldName.value(), getter, setter);
				columns.add(column);
				if (getter.isAnnotationPresent(PrimaryKey.class)) {
					key = column;
				}
			}
			if (columns.isEmpty()) {
				throw new ModelException(cls.getName() + " maps no column");
			}
		}

		/**
		 * The query of the class's rows, narrowed by criteria (a SQL condition) and sorted on the
		 * column order where they are not null. A table's rows hold _id (the PrimaryKey column) and
		 * every mapped column; a SqlResult's rows are those of its query.
		 */
		String select(String criteria, String order) {
			String select;
			if (sql != null) {
				select = criteria == null && order == null ? sql : "SELECT * FROM (" + sql + ")";
			} else {
				List<String> names = new ArrayList<String>();
				if (key != null) {
					names.add(key.name + " AS _id");
				}
				for (Column column : columns) {
					names.add(column.name);
				}
				select = "SELECT " + TextUtils.join(", ", names) + " FROM " + table;
			}
			if (criteria != null) {
				select += " WHERE " + criteria;
			}
			if (order != null) {
				select += " ORDER BY " + order + " COLLATE NOCASE";
			}
			return select;
		}
	}
}
