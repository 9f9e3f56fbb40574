package com.privabex.beerbrands.datamanager;

/**
 * The data manager could not be set up, e.g. the database could not be copied.
 */
public class DataManagerException extends Exception {
	private static final long serialVersionUID = 1L;

	public DataManagerException(Throwable cause) {
		super(cause);
	}
}
