package com.oblanor.daohang.data.dao;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import history.AddressDao;
import history.AddressItem;
import history.SearchHistoryDao;
import history.SearchHistoryRecord;

/** The app's "history.db"; the view models build it once and share it through instance. */
@Database(entities = {AddressItem.class, SearchHistoryRecord.class}, version = 1, exportSchema = false)
public abstract class MyDatabase extends RoomDatabase {
    public static volatile MyDatabase instance;

    public abstract AddressDao addressDao();

    public abstract SearchHistoryDao searchHistoryDao();
}
