package elmetra.sqlite.sth.latine.dbhelper;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Keeps a copy of a prebuilt asset database, named by the constructor's Name, in the app's
 * database directory. It replaces that copy when a higher version number is passed in.
 */
public class ExternalDbOpenHelper extends SQLiteOpenHelper {

    public static String DB_PATH;
    public String DB_FULLPATH;
    public String DB_NAME;

    public SQLiteDatabase database;
    public final Context context;

	private static final String TAG = "ExternalDbOpenHelper";
	
	private String pathToSaveDBFile;
	
	
    public SQLiteDatabase getDb() {
        return database;
    }
    
    /**
     * Constructor Takes and keeps a reference of the passed context in order to access to the application assets and resources.
     */
    public ExternalDbOpenHelper(Context context, String Name, int newDbVersion) {
        // The helper's own version is always 1. newDbVersion is only compared against
        // the dbVersion table.
        super(context, Name, null, 1);
        this.context = context;
        context.getPackageName();
	    DB_NAME = Name;
	    DB_FULLPATH = getDbPath(this.context,DB_NAME);
	    pathToSaveDBFile = DB_FULLPATH;
	    try {
			prepareDatabase(newDbVersion);
		} catch (IOException e) {
			Log.e(TAG, e.getMessage());
		}	    
    }

	public String getDbPath(Context context, String db_name ){
		return context.getDatabasePath(db_name).getAbsolutePath();
	}
	
	
	
    
    /**
     * Creates a empty database on the system and rewrites it with your own database.
     */
    
    public void createDataBase() {
    	boolean dbExist = checkDataBase();
    	if(!dbExist) {
	        // Opening through the helper first creates the database directory and an empty file,
	        // so the FileOutputStream in copyDataBase has a path it can write.
	        this.getReadableDatabase();
	        try {
	        	this.copyDataBase();
	        }
	        catch(IOException e) { 
	        	Log.e(this.getClass().toString(),"Copying error");
	        	throw new Error("Error copying database!");
	        }
    	} else {
    		Log.i(this.getClass().toString(),"Database already exists");
    	}
    }	
	
    
    /**
     * Check if the database already exist to avoid re-copying the file each time you open the application.
     * @return true if it exists, false if it doesn't
     */
    private boolean checkDataBase() {
        // True only when the file opens as an SQLite database, and the handle is closed at once.
        SQLiteDatabase checkDB = null;
        try {
            checkDB = SQLiteDatabase.openDatabase(DB_FULLPATH, null, SQLiteDatabase.OPEN_READONLY);

        } catch(SQLException e){
            Log.e(this.getClass().toString(),"Error while checking db");
        }
        //Android doesn't like resource leaks, everything should be closed
        if(checkDB != null)  {
        	checkDB.close();
        }

        return checkDB != null ? true : false;
    }
    
    // Copies the database file from the assets folder to the database path
    private void copyDataBase() throws IOException {
		try (InputStream externalDbStream = context.getAssets().open(DB_NAME);
				OutputStream localDbStream = new FileOutputStream(DB_FULLPATH)) {
			byte[] buffer = new byte[1024];
			int bytesRead;

			// read returns -1 at end of stream. Copying in 1024-byte chunks keeps memory fixed for
			// any asset size.
			while ((bytesRead = externalDbStream.read(buffer)) > 0) {
				localDbStream.write(buffer, 0, bytesRead);
			}
		}
    }    

    /**
     * This allows you to access the database
     */
    public SQLiteDatabase openDataBase() throws SQLException {
    	// Opened once and cached, so later calls return the same handle.
    	if(database == null) {
	    	createDataBase();
	    	database = SQLiteDatabase.openDatabase(DB_FULLPATH, null, SQLiteDatabase.OPEN_READWRITE);
    	}
    	return database;
    }

    @Override
	public synchronized void close() {
        if(database != null)
            database.close();
        database = null;
        super.close();
	}

    @Override
    public void onCreate(SQLiteDatabase db) {}

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
    
    
    
    // Copy base if you need from assets and check for database updates
    public void prepareDatabase(int newDbVersion) throws IOException {
        if (FcheckDataBase()) {
            Log.d(TAG, "Database exists.");
            int oldDbVersion = getVersionId();
            // Example: a stored version of 2 with 3 passed gives delete and recopy. With 2 or
            // lower passed, the existing file and its data are kept.
            if (newDbVersion > oldDbVersion) {
                Log.d(TAG, "Database version is higher than old.");
                // If the copy after this delete fails, the error is only logged and no database
                // file is left at the path.
                deleteDb();
                // copy db from assets
                try {
                    copyDataBase();
                } catch (IOException mIOException) {
					Log.e(TAG, mIOException.getMessage());
                }
            }
        } else {
            // copy db from assets
            try {
                copyDataBase();
            } catch (IOException mIOException) {
				Log.e(TAG, mIOException.getMessage());
            }
        }
    }

    private boolean FcheckDataBase() {
        boolean exists;
        try {
            exists = new File(pathToSaveDBFile).exists();
        } catch (SQLiteException e) {
			Log.d(TAG, e.getMessage());
            exists = false;
        }
        return exists;
    }

    public void deleteDb() {
        File file = new File(pathToSaveDBFile);
        if (file.exists()) {
            file.delete();
            Log.d(TAG, "Database deleted.");
        }
    }

    private int getVersionId() {
        SQLiteDatabase checkDB = SQLiteDatabase.openDatabase(pathToSaveDBFile, null, SQLiteDatabase.OPEN_READONLY);
        // A missing or empty dbVersion table counts as version 1, so any asset passed with a
        // version above 1 replaces such a file.
        int versionId = 1;
        try {
            String query = "SELECT version_id FROM dbVersion";
            Cursor c = checkDB.rawQuery(query, null);
            if (c.moveToFirst()) {
                versionId = c.getInt(0);
            }
            c.close();
        } catch (SQLiteException e) {
            versionId = 1;
        }
        checkDB.close();
        return versionId;
    }	
    
    
}
