/*
 * Opens profile.db through OrmLite, creates the Profile table when the database is first created,
 * and wraps DAO calls in generic helpers keyed by Integer ids. Each helper finds its DAO from the
 * row's class or the class passed in, so it works for any class OrmLite has a table for. Every
 * public helper except queryBuilder turns an SQLException into a null, empty or silent result.
 */
package com.welroro.greendroid.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The profile database. On an SQL error, reads and createOrUpdateRow give null (readAll an empty list).
 */
public class DBHelper extends OrmLiteSqliteOpenHelper {
    public DBHelper(Context context) {
        // Version 1; raising this number routes existing databases through onUpgrade.
        super(context, "profile.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, Profile.class);
        } catch (SQLException e) {
            // Rethrown unchecked because the callback's signature cannot throw SQLException.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }

    @SuppressWarnings("unchecked")
    private <T> Dao<T, Integer> dao(Class<?> clazz) throws SQLException {
        // The cast fixes the id type to Integer for every class passed in, matching queryForId's
        // int argument.
        return (Dao<T, Integer>) getDao(clazz);
    }

    public <T> T createOrUpdateRow(T row) {
        try {
            // createOrUpdate inserts when no row has this id and updates otherwise. The same
            // object is returned, or null on error.
            dao(row.getClass()).createOrUpdate(row);
            return row;
        } catch (SQLException e) {
            return null;
        }
    }

    public <T> T queryForId(int id, Class<T> clazz) {
        try {
            return this.<T>dao(clazz).queryForId(id);
        } catch (SQLException e) {
            return null;
        }
    }

    /**
     * Unlike the other public helpers, this lets SQLException reach the caller.
     */
    public <T> QueryBuilder<T, Integer> queryBuilder(Class<T> clazz) throws SQLException {
        return this.<T>dao(clazz).queryBuilder();
    }

    public <T> void updateAndRead(T row) {
        try {
            Dao<T, Integer> dao = dao(row.getClass());
            dao.update(row);
            // refresh reloads the row's fields from the database after the write, so the object
            // matches what was stored.
            dao.refresh(row);
        } catch (SQLException ignored) {
        }
    }

    public <T> List<T> readAll(Class<T> clazz) {
        try {
            return this.<T>dao(clazz).queryForAll();
        } catch (SQLException e) {
            return new ArrayList<>();
        }
    }

    public <T> void delete(T row) {
        try {
            this.<T>dao(row.getClass()).delete(row);
        } catch (SQLException ignored) {
        }
    }
}
