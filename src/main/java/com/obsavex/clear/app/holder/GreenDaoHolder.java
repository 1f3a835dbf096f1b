/*
 * Opens the app's greenDAO session on the clear.db database and keeps it in a lazily created
 * singleton. init uses a saved preference flag to decide whether the bundled database must first
 * be copied from assets. CopyDbTask does that copy off the main thread and then calls
 * initGreenDao, which closes any previous database, helper and session before opening new ones.
 * getDaoSession returns null until initGreenDao has assigned a session.
 */
package com.obsavex.clear.app.holder;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import com.basic.core.app.AppContext;
import com.basic.core.util.ToastUtil;
import com.obsavex.clear.core.dao.DaoMaster;
import com.obsavex.clear.core.dao.DaoSession;
import com.obsavex.clear.util.LoadDBUtil;
import com.obsavex.clear.util.SharedPreferenceUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executors;

public class GreenDaoHolder {

    /**
     * Double-checked locking in getInstance relies on this field being volatile, so that other
     * threads see a fully built instance.
     */
    private static volatile GreenDaoHolder sInstance;

    private DaoSession daoSession;
    private SQLiteDatabase db;
    private DaoMaster.DevOpenHelper helper;

    private GreenDaoHolder() {

    }

    public static GreenDaoHolder getInstance() {
        if (sInstance == null) {
            synchronized (GreenDaoHolder.class) {
                if (sInstance == null) {
                    sInstance = new GreenDaoHolder();
                }
            }
        }
        return sInstance;
    }

    public void init(Application application, String channel) {
        // Until a copy has completed, the bundled clear.db asset is copied into the app's databases
        // directory on a background thread. The session is opened only after the copy, and runs
        // after a completed copy open it directly.
        if(!SharedPreferenceUtil.getInstance().getDB()){
            // The parent directory of the database file, plus a trailing slash, is the target
            // directory passed to copyDbFile.
            String path = application.getDatabasePath("clear.db").getParent() + "/";
            try {
                InputStream is = application.getAssets().open("clear.db");
                // The asset stream is opened here on the calling thread and handed to the task,
                // which reads it in the background.
                new CopyDbTask(path,is).executeOnExecutor(Executors.newCachedThreadPool());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else{
            initGreenDao();
        }
    }

    private class CopyDbTask extends AsyncTask{

        private String path;
        private InputStream is;

        public CopyDbTask(String path, InputStream is){
            this.path = path;
            this.is = is;
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            if (LoadDBUtil.copyDbFile(path, is)) {
                // The flag is saved only when the copy reports success, so after a failed copy the
                // next init copies again.
                SharedPreferenceUtil.getInstance().saveDB(true);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // Runs on the main thread after doInBackground, and opens the session whether or not
            // the copy succeeded.
            initGreenDao();
        }
    }

    /**
     * Because the old handles are released first, this method can be called again to reopen.
     * clear() drops the old session's cached entities.
     */
    public void initGreenDao(){
        if (db != null) {
            db.close();
        }

        if (helper != null) {
            helper.close();
        }

        if (daoSession != null) {
            daoSession.clear();
        }
        try {
            helper = new DaoMaster.DevOpenHelper(AppContext.getAppContext(), "clear.db", null);
            db = helper.getWritableDatabase();
            DaoMaster daoMaster = new DaoMaster(db);
            daoSession = daoMaster.newSession();
            getInstance().daoSession = daoSession;
        }catch (Exception e){
            // Any exception while opening is reported with a toast asking the user to free disk
            // space. The fields keep whatever had been assigned before the failure.
            ToastUtil.getInstance().toastShowS("磁盘已满，请清理其他文件");
        }
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
