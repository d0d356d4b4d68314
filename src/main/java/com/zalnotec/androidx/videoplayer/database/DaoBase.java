package com.zalnotec.androidx.videoplayer.database;

import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;

import java.util.List;

/**
 * The abstract types that the app's DAO implementations extend or implement: the queries each DAO
 * offers, and the plain logic that an implementation runs inside a transaction through super.
 */
public class DaoBase {

    // BEGIN BaseConnectionDao
    public abstract static class BaseConnectionDao {
    }
    // END BaseConnectionDao
}
