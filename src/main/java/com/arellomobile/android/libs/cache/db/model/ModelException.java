package com.arellomobile.android.libs.cache.db.model;

/**
 * A class that cannot be mapped, or a query or write that fails.
 */
public class ModelException extends Exception {
	private static final long serialVersionUID = 1L;

	public ModelException(String message) {
		super(message);
	}

	public ModelException(Throwable cause) {
		super(cause);
	}
}
