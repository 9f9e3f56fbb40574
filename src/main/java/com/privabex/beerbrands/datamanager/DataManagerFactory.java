package com.privabex.beerbrands.datamanager;

import android.content.Context;

/**
 * Factory for creating Data Managers. This is a singleton.
 *
 */
public class DataManagerFactory {
	private DataManagerImpl dataManager;		
	private static DataManagerFactory instance = null;
	
	/**
	 * Get the factory singleton.
	 * @return
	 * 		The instance.
	 */
	public static DataManagerFactory getInstance() {
		if(instance == null) {
			instance = new DataManagerFactory();
		}
		return instance;
	}
	
	/**
	 * Constructor.
	 */
	private DataManagerFactory() {}
	
	/**
	 * Method used to setup the data manager for the given context.
	 * @param context
	 * 		The context - needed to find the file to access the data.
	 * @throws DataManagerException
	 * 		Thrown if there is an issue creating the data manager.
	 */
	public void setupDataManager(Context context) throws DataManagerException {
		// Each call builds a new manager and reruns setup, but the DataBaseWrapper singleton keeps
		// the databases it first opened.
		dataManager = new DataManagerImpl(context);
	}

	/**
	 * Get the DataManager created by setupDataManager.
	 * @return
	 * 		The DataManager.
	 */
	public DataManager getDataManager() {
		// Null until setupDataManager has succeeded. A failed setup leaves the previous manager in
		// place.
		return dataManager;
	}
}
