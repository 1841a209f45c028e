/*
 * Opens hStatus.sqlite, whose content comes from a copy shipped in the app's assets rather than
 * from onCreate, which stays empty. createDatabase looks for the file in the app's databases
 * folder. When the file is missing, it lets the helper create the folder and an empty file, then
 * overwrites that file with the asset copy. openDatabase opens the file directly, and close shuts
 * both that handle and the helper's own.
 */
package com.calvadex.hariyanvistatus;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseHelper extends SQLiteOpenHelper {
    private static String logTag = "StaterDatabase";
    /**
     * Static, and reset by every constructor call from its context; each path built in this class
     * depends on it.
     */
    private static String databasePath = "";
    private static String DATABASE_NAME = "hStatus.sqlite";
    private final Context context;
    private SQLiteDatabase database;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
        // From API 17 on, the folder comes from the application info's data directory; older
        // versions build it from the package name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            databasePath = context.getApplicationInfo().dataDir + "/databases/";
        } else {
            databasePath = "/data/data/" + context.getPackageName() + "/databases/";
        }
        this.context = context;
    }

    private boolean isDatabaseExists() {
        return new File(databasePath + DATABASE_NAME).exists();
    }

    // Copies the prepackaged database from the assets into the databases folder
    private void copyDatabase() throws IOException {
        InputStream myInput = this.context.getAssets().open(DATABASE_NAME);
        String outFileName = databasePath + DATABASE_NAME;
        OutputStream myOutput = new FileOutputStream(outFileName);
        byte[] buffer = new byte[1024];
        while (true) {
            // read returns -1 at the end of the stream, which the length <= 0 test ends on. Each
            // chunk written is up to 1024 bytes.
            int length = myInput.read(buffer);
            if (length <= 0) {
                break;
            }
            myOutput.write(buffer, 0, length);
        }
        myOutput.flush();
        myOutput.close();
        myInput.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void createDatabase() {
        if (!isDatabaseExists()) {
            // Opening and closing the helper creates the databases folder and an empty file there,
            // so the FileOutputStream in copyDatabase has a folder to write into.
            getReadableDatabase();
            close();
            try {
                copyDatabase();
                Log.e(logTag, "createDatabase database created");
                return;
            } catch (IOException e) {
                // The IOException becomes an Error, which is unchecked, so createDatabase and its
                // callers declare no throws clause.
                throw new Error("ErrorCopyingDataBase");
            }
        }
    }

    public boolean openDatabase() {
        // CREATE_IF_NECESSARY makes an empty file when none exists, so this succeeds even before
        // createDatabase. The Status table exists only after the asset copy.
        this.database = SQLiteDatabase.openDatabase(databasePath + DATABASE_NAME, null, SQLiteDatabase.CREATE_IF_NECESSARY);
        return this.database != null;
    }

    @Override
    public synchronized void close() {
        // database stays null until openDatabase has run, so this check lets close be called
        // before that.
        if (this.database != null) {
            this.database.close();
        }
        super.close();
    }
}
