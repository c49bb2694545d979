/*
 * Reads a prebuilt SQLite file holding a content table, an index table and two pairs of structure
 * and level tables, and reads and writes a Bookmarks table that it creates itself. The constructor
 * resolves the file's path under the app's database directory and opens its own read-write
 * connection, which getDb exposes. The query and bookmark methods instead take the
 * SQLiteOpenHelper connection, run one statement, copy each row into a model object and close that
 * connection before returning. Range filters include both ends and are built by concatenating
 * integers into the SQL, while the search text is bound as a parameter. CreateBookmarksTable must
 * have run before any bookmark method touches the Bookmarks table.
 */
package elmetra.sqlite.sth.latine.dbhelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import elmetra.sqlite.sth.latine.model.Baza;
import elmetra.sqlite.sth.latine.model.Bookmark;
import elmetra.sqlite.sth.latine.model.Direct;
import elmetra.sqlite.sth.latine.model.Structure;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHandler extends SQLiteOpenHelper {
	
	/**
	 * Opened once in the constructor and kept for getDb; the query methods here do not use it and
	 * work on the helper's own connection instead.
	 */
	public SQLiteDatabase database;
	public final Context context;
	public static String DB_PATH;
	/**
	 * Static, so constructing a second instance overwrites the path that openDataBase reads for
	 * every instance.
	 */
	public static String DB_FULLPATH;
	public static final String DB_NAME = "sthlt.sqlite";
	
	
	private static final String TABLE_Cthindex = "Cthindex";
	/**
	 * Table-qualified column names, so they stay unambiguous in the two-table joins below and can
	 * be written straight into SQL text.
	 */
	private static final String C_id = "Cthindex._id";
	private static final String C_cthnumber = "Cthindex.cthnumber";
	private static final String C_cthname = "Cthindex.cthname";
	private static final String C_remarks = "Cthindex.remarks";

	private static final String TABLE_Direct = "Direct";
	private static final String D_id = "Direct._id";
	private static final String D_tabcontentid = "Direct.tabcontentid";
	private static final String D_cth = "Direct.cth";
	private static final String D__REMARKS = "Direct.remarks";

	private static final String TABLE_Tabcontent = "Tabcontent";
	private static final String T_id = "Tabcontent._id";
	private static final String T_content = "Tabcontent.content";
	private static final String T_remarks = "Tabcontent.remarks";
	
	
	private static final String TABLE_Bookmarks = "Bookmarks";
	/**
	 * Unqualified, unlike the other tables' columns, because these are used as ContentValues keys
	 * and in update and delete where clauses.
	 */
	private static final String B_ID = "_id";
	private static final String B_TABCONTENTID = "tabcontentid";
	private static final String B_TIMESECONDS = "timeseconds";
	private static final String B_TIMELOG = "timelog";
	private static final String B_NAMEBOOKMARKS = "namebookmarks";
	private static final String B_REMARKS = "remarks";

	
	private static final String TABLE_Structure = "Structure";
	private static final String S_id = "Structure._id";
	private static final String S_l1id = "Structure.l1id";
	private static final String S_l2id = "Structure.l2id";
	private static final String S_l3id = "Structure.l3id";
	private static final String S_l4id = "Structure.l4id";
	private static final String S_l5id = "Structure.l5id";
	private static final String S_l6id = "Structure.l6id";
	private static final String S_nol = "Structure.nol";
	private static final String S_cthbegin = "Structure.cthbegin";
	private static final String S_cthend = "Structure.cthend";
	private static final String S_remarks = "Structure.remarks";

	private static final String TABLE_Levels = "Levels";
	private static final String L_id = "Levels._id";
	private static final String L_level = "Levels.level";
	private static final String L_remarks = "Levels.remarks";

	
	private static final String TABLE_TStructure = "TStructure";
	private static final String TS_id = "TStructure._id";
	private static final String TS_l1id = "TStructure.l1id";
	private static final String TS_l2id = "TStructure.l2id";
	private static final String TS_l3id = "TStructure.l3id";
	private static final String TS_l4id = "TStructure.l4id";
	private static final String TS_l5id = "TStructure.l5id";
	private static final String TS_l6id = "TStructure.l6id";
	private static final String TS_nol = "TStructure.nol";
	private static final String TS_cthbegin = "TStructure.cthbegin";
	private static final String TS_cthend = "TStructure.cthend";
	private static final String TS_remarks = "TStructure.remarks";

	private static final String TABLE_TLevels = "TLevels";
	private static final String TL_id = "TLevels._id";
	private static final String TL_level = "TLevels.level";
	private static final String TL_remarks = "TLevels.remarks";

	
	
	
    /**
     * Returns the connection the constructor opened, not the helper-managed one that the query
     * methods open and close on each call.
     */
    public SQLiteDatabase getDb() {
        return database;
    }
    
	/**
	 * Needs the database file to exist already at getDatabasePath(DB_NAME), because openDataBase
	 * opens it without a create flag and a missing file makes this constructor throw an
	 * SQLiteException.
	 */
	public DatabaseHandler(Context context) {
		super(context, DB_NAME, null, 1);
	    this.context = context;
	    context.getPackageName();
	    // DB_FULLPATH has to be set before openDataBase, which reads it.
	    DB_FULLPATH = this.getDbPath(this.context,this.DB_NAME);
	    database = this.openDataBase();
	}
	
	
	public String getDbPath(Context context, String db_name ){
		return context.getDatabasePath(db_name).getAbsolutePath();
	}
	
	
	/**
	 * Opens a second, independent connection to the same file; OPEN_READWRITE without
	 * CREATE_IF_NECESSARY fails rather than creating an empty file.
	 */
	public SQLiteDatabase openDataBase() throws SQLException {
        return SQLiteDatabase.openDatabase(this.DB_FULLPATH, null, SQLiteDatabase.OPEN_READWRITE);
    }
 
    /**
     * Closes the constructor's connection first, then lets SQLiteOpenHelper close any connection
     * it still holds. The field keeps its reference afterwards.
     */
    @Override
	public synchronized void close() {
        if(database != null) {
            database.close();
        }
        super.close();
	}

	/**
	 * Left empty, so the helper builds and migrates no schema; every table other than Bookmarks
	 * must already be in the file.
	 */
	@Override
    public void onCreate(SQLiteDatabase db) {}
 
	@Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
	
	
	
	
	/**
	 * CREATE TABLE IF NOT EXISTS makes repeated calls harmless. getReadableDatabase normally hands
	 * back a writable connection, which this DDL needs.
	 */
	public void CreateBookmarksTable() {
		SQLiteDatabase db = this.getReadableDatabase(); 
		db.execSQL("CREATE TABLE if not exists Bookmarks (_id INTEGER PRIMARY KEY AUTOINCREMENT, tabcontentid NUMERIC,timeseconds NUMERIC,timelog TEXT,namebookmarks TEXT, remarks TEXT);"); 
		db.close();
	}
	
	/**
	 * Returns Tabcontent rows whose _id lies in the inclusive range, in ascending order. For
	 * example, getAllBooks(3, 5) builds "WHERE 3<=Tabcontent._id AND Tabcontent._id<=5" and yields
	 * ids 3, 4 and 5 where they exist; a beginbook greater than endbook gives an empty list.
	 */
	public List<Baza> getAllBooks(int beginbook, int endbook) {
		List<Baza> bazaList = new ArrayList<Baza>();
    	String selectQuery = "SELECT DISTINCT "+T_id+", "+T_content+", "+T_remarks+" FROM "+TABLE_Tabcontent+" WHERE "+beginbook+"<="+T_id+" AND "+T_id+"<="+endbook+" ORDER BY "+T_id+" ASC;";
    	SQLiteDatabase db = this.getWritableDatabase();
    	Cursor cursor = db.rawQuery(selectQuery, null);
	 
	    // looping through all rows and adding to list
	    if (cursor.moveToFirst()) {
	        do {
	        	Baza baza = new Baza();
	        	// The id is read as text and parsed, so a NULL or non-numeric _id throws
	        	// NumberFormatException here.
	        	baza.setId(Integer.parseInt(cursor.getString(0)));
	        	baza.setContent(cursor.getString(1));
	        	baza.setRemarksContent(cursor.getString(2));
	 
	            bazaList.add(baza);
	        } while (cursor.moveToNext());
	    }
	 
	    cursor.close();
	    // Closing the helper's connection after each call means the next getWritableDatabase call
	    // reopens it.
	    db.close();
	    return bazaList;
		
	}	
	
	
	/**
	 * Matches content that contains searchqq anywhere and returns only rows with _id above 6. The
	 * text is bound as a parameter and wrapped in percent signs, so "ros" becomes "%ros%"; an
	 * empty string becomes "%%" and matches every non-null content. A % or _ inside searchqq still
	 * acts as a LIKE wildcard, and SQLite's LIKE ignores ASCII case by default.
	 */
	public List<Baza> getAllSearchContentBooks(String searchqq) {
		List<Baza> bazaList = new ArrayList<Baza>();
    	String selectQuery = "SELECT DISTINCT "+T_id+", "+T_content+" FROM "+TABLE_Tabcontent+" "
    			+ " WHERE "+T_id+">6 AND "+T_content+" like ? ORDER BY "+T_id+" ASC;";
	    	SQLiteDatabase db = this.getReadableDatabase(); 
	    	Cursor cursor = db.rawQuery(selectQuery, new String[] { "%" + searchqq + "%" });
	 
	    	// looping through all rows and adding to list
	    	if (cursor.moveToFirst()) {
	    		do {
	    			Baza baza = new Baza();
	    			baza.setId(Integer.parseInt(cursor.getString(0)));
	    			// Only id and content are selected, so the remarks field of each Baza is left
	    			// at its default.
	    			baza.setContent(cursor.getString(1));
	 
	    			bazaList.add(baza);
	    		} while (cursor.moveToNext());
	    	}
	 
	    	cursor.close();
	    	db.close();
	    	return bazaList;
		
	}
	
     
	/**
	 * Joins Structure to the Levels row with the same _id, which supplies the level name, and
	 * keeps only rows whose l3id is 0. Each row becomes a Structure with id, nol, cthbegin, cthend
	 * and that name.
	 */
	public List<Structure> getLevel_A() {
		List<Structure> LevelList = new ArrayList<Structure>();
     
		String selectQuery = "SELECT DISTINCT "+S_id+", "+S_nol+", "+S_cthbegin+", "+S_cthend+", "+L_level+" FROM "+TABLE_Structure+", "+TABLE_Levels
   			+" WHERE "+L_id+"="+S_id+" AND "+S_l3id+"=0 ORDER BY "+S_id+" ASC;";
    	SQLiteDatabase db = this.getWritableDatabase();
    	Cursor cursor = db.rawQuery(selectQuery, null);
 
    	// looping through all rows and adding to list
    	if (cursor.moveToFirst()) {
    		do {
    			Structure structure = new Structure();
    			structure.setId(Integer.parseInt(cursor.getString(0)));
    			structure.setnol(cursor.getInt(1));
    			structure.setcthbegin(cursor.getInt(2));
    			structure.setcthend(cursor.getInt(3));
    			structure.setlevelname(cursor.getString(4));
    			LevelList.add(structure);
    		} while (cursor.moveToNext());
    	}
 
    	cursor.close();
    	db.close();
    	return LevelList;
	}
	
		
	
		/**
		 * Filters on a column chosen by the caller: nameidlevel is written into the SQL as it
		 * stands, so it must be a column expression such as "Structure.l2id". For example,
		 * getLevel_B(3, 100, 200, "Structure.l2id", 7) keeps rows with l2id 7, nol 3, cthbegin at
		 * least 100 and cthend at most 200, so each row's range must lie wholly inside the bounds.
		 */
		public List<Structure> getLevel_B(int level, int beginactual, int endactual,String nameidlevel,int Id) {
	    	List<Structure> LevelList = new ArrayList<Structure>();
	    
		
	   	 String selectQuery = "SELECT DISTINCT "+S_id+", "+S_nol+", "+S_cthbegin+", "+S_cthend+", "+L_level+" FROM "+TABLE_Structure+", "+TABLE_Levels+" WHERE "+L_id+"="+S_id
	   			+" AND "+nameidlevel+"="+Id+" AND "+S_nol+"="+level+" AND "+beginactual+"<="+S_cthbegin+" AND "+S_cthend+"<="+endactual+" ORDER BY "+S_id+" ASC;";
	   	 SQLiteDatabase db = this.getWritableDatabase();
	   	 Cursor cursor = db.rawQuery(selectQuery, null);
	 
	   	 // looping through all rows and adding to list
	   	 if (cursor.moveToFirst()) {
	   		 do {
	   			 Structure structure = new Structure();
	   			 structure.setId(Integer.parseInt(cursor.getString(0)));
	   			 structure.setnol(cursor.getInt(1));
	   			structure.setcthbegin(cursor.getInt(2));
	   			 structure.setcthend(cursor.getInt(3));
	   			 structure.setlevelname(cursor.getString(4));
	   			 LevelList.add(structure);
	   		 } while (cursor.moveToNext());
	   	 }
	 
	   	 cursor.close();
	 
	   	 db.close();
	   	 return LevelList;
	}
	
	
	
	/**
	 * Reads Cthindex rather than Structure but still returns Structure objects: cthnumber goes
	 * into cthbegin, cthname into levelname and remarks into remarks, while nol and cthend stay
	 * unset. Rows with cthnumber in the inclusive range come back in _id order, not cthnumber
	 * order.
	 */
	public List<Structure> getLevel_B_cthindex(int beginactual, int endactual) {
    	List<Structure> LevelList = new ArrayList<Structure>();
    
	   	 String selectQuery = "SELECT DISTINCT "+C_id+", "+C_cthnumber+", "+C_cthname+", "+C_remarks +" FROM "+TABLE_Cthindex+" WHERE "+beginactual+"<="+C_cthnumber+" AND "+C_cthnumber+"<="+endactual+" ORDER BY "+C_id+" ASC;";

	   	 SQLiteDatabase db = this.getWritableDatabase();
	   	 Cursor cursor = db.rawQuery(selectQuery, null);
	 
	   	 // looping through all rows and adding to list
	   	 if (cursor.moveToFirst()) {
	   		 do {
	   			 Structure structure = new Structure();
	   			 structure.setId(Integer.parseInt(cursor.getString(0)));
	   			 structure.setcthbegin(cursor.getInt(1));
	   			 structure.setlevelname(cursor.getString(2));
	   			 structure.setremarks(cursor.getString(3));
	   			 LevelList.add(structure);
	   		 } while (cursor.moveToNext());
	   	 }
	 
	   	 cursor.close();
	 
	   	 db.close();
	   	 return LevelList;
	}
	
	
		/**
		 * Same join and l3id=0 filter as getLevel_A, run against TStructure and TLevels instead.
		 */
		public List<Structure> getTLevel_A() {
			List<Structure> LevelList = new ArrayList<Structure>();
	     
			String selectQuery = "SELECT DISTINCT "+TS_id+", "+TS_nol+", "+TS_cthbegin+", "+TS_cthend+", "+TL_level+" FROM "+TABLE_TStructure+", "+TABLE_TLevels
	   			+" WHERE "+TL_id+"="+TS_id+" AND "+TS_l3id+"=0 ORDER BY "+TS_id+" ASC;";
	    	SQLiteDatabase db = this.getWritableDatabase();
	    	Cursor cursor = db.rawQuery(selectQuery, null);
	 
	    	// looping through all rows and adding to list
	    	if (cursor.moveToFirst()) {
	    		do {
	    			Structure structure = new Structure();
	    			structure.setId(Integer.parseInt(cursor.getString(0)));
	    			structure.setnol(cursor.getInt(1));
	    			structure.setcthbegin(cursor.getInt(2));
	    			structure.setcthend(cursor.getInt(3));
	    			structure.setlevelname(cursor.getString(4));
	    			LevelList.add(structure);
	    		} while (cursor.moveToNext());
	    	}
	 
	    	cursor.close();
	    	db.close();
	    	return LevelList;
		}
	
		
	
	
		/**
		 * Unlike getLevel_B, there is no id-column filter and no level argument. The two bounds on
		 * nol admit only 2 and 3, and the range test on cthbegin and cthend is the same.
		 */
		public List<Structure> getTLevel_B(int beginactual, int endactual) {
	    	List<Structure> LevelList = new ArrayList<Structure>();
	    
		
	   	 String selectQuery = "SELECT DISTINCT "+TS_id+", "+TS_nol+", "+TS_cthbegin+", "+TS_cthend+", "+TL_level+" FROM "+TABLE_TStructure+", "+TABLE_TLevels+" WHERE "+TL_id+"="+TS_id
	   			+" AND "+TS_nol+"<4 AND "+TS_nol+">1 AND "+beginactual+"<="+TS_cthbegin+" AND "+TS_cthend+"<="+endactual+" ORDER BY "+TS_id+" ASC;";
	   	 SQLiteDatabase db = this.getWritableDatabase();
	   	 Cursor cursor = db.rawQuery(selectQuery, null);
	 
	   	 // looping through all rows and adding to list
	   	 if (cursor.moveToFirst()) {
	   		 do {
	   			 Structure structure = new Structure();
	   			 structure.setId(Integer.parseInt(cursor.getString(0)));
	   			 structure.setnol(cursor.getInt(1));
	   			structure.setcthbegin(cursor.getInt(2));
	   			 structure.setcthend(cursor.getInt(3));
	   			 structure.setlevelname(cursor.getString(4));
	   			 LevelList.add(structure);
	   		 } while (cursor.moveToNext());
	   	 }
	 
	   	 cursor.close();
	 
	   	 db.close();
	   	 return LevelList;
	}
	
	
	
	/**
	 * Lists the Direct rows for one cth value, each carrying the tabcontentid linked to it. The
	 * number is written into the SQL as a quoted literal, for example cth='12'.
	 */
	public List<Direct> getTabcontentidforcth(int actualcth) {
    	List<Direct> DirectList = new ArrayList<Direct>();
    	String selectQuery = "SELECT DISTINCT "+D_id+", "+D_tabcontentid+", "+D_cth+" FROM "+TABLE_Direct+" WHERE "+D_cth+"='"+actualcth+"' ORDER BY "+D_id+" ASC";
            
	    SQLiteDatabase db = this.getWritableDatabase();
	    Cursor cursor = db.rawQuery(selectQuery, null);
	 
	    // looping through all rows and adding to list
	    if (cursor.moveToFirst()) {
	        do {
	            Direct direct = new Direct();
	            direct.setId(cursor.getInt(0));
	            direct.settabcontentid(cursor.getInt(1));
	            direct.setcth(cursor.getInt(2));
	 
	            DirectList.add(direct);
	        } while (cursor.moveToNext());
	    }
	 
	    cursor.close();
	    db.close();
	    return DirectList;
	}
	
	

	
	// Adding new ITEM
    public void insertBookmark(int tabcontentid, Long timeseconds, String timelog, String namebookmarks, String remarks) {
    	// This needs the table from CreateBookmarksTable, and db.insert reports failure only by
    	// returning -1.
    	SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(B_TABCONTENTID, tabcontentid);
        values.put(B_TIMESECONDS, timeseconds);
        values.put(B_TIMELOG, timelog);
        values.put(B_NAMEBOOKMARKS, namebookmarks);
        values.put(B_REMARKS, remarks);
        // Inserting Row
        db.insert(TABLE_Bookmarks, null, values);
        db.close(); // Closing database connection
    }

    // Updating ITEM by id
    public void updateBookmark(int id, Long timeseconds, String timelog, String namebookmarks, String remarks) {
    	// tabcontentid is never changed. An id with no matching row updates nothing.
    	SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(B_TIMESECONDS, timeseconds);
        values.put(B_TIMELOG, timelog);
        values.put(B_NAMEBOOKMARKS, namebookmarks);
        values.put(B_REMARKS, remarks);
        // The id is concatenated into the where clause, so id 4 becomes "_id=4".
        db.update(TABLE_Bookmarks, values, B_ID + "=" + id, null);
        db.close();
    }

    // Deleting ITEM by id
    public void deleteBookmark(int id) {
    	SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_Bookmarks, B_ID + "=" + id, null);
        db.close();
    }
    
    // Getting All ITEM
 	public List<Bookmark> getAllBookmarks() {
 		List<Bookmark> bookmarkList = new ArrayList<Bookmark>();
 		// Select All Query
 		String selectQuery = "SELECT DISTINCT "+B_ID+", "+B_TABCONTENTID+", "+B_TIMESECONDS+", "+B_TIMELOG+", "+B_NAMEBOOKMARKS+", "+B_REMARKS+" FROM "+TABLE_Bookmarks+" ORDER BY "+B_TIMESECONDS+" DESC;";
 	 
 		SQLiteDatabase db = this.getWritableDatabase();
 		Cursor cursor = db.rawQuery(selectQuery, null);
 	 
 		// looping through all rows and adding to list
 		if (cursor.moveToFirst()) {
 			do {
 				Bookmark Bookm = new Bookmark();
 				Bookm.setId(Integer.parseInt(cursor.getString(0)));
 				Bookm.settabcontentid(Integer.parseInt(cursor.getString(1)));
 				Bookm.settimeseconds(Long.parseLong(cursor.getString(2)));
 				Bookm.settimelogBookmarks(cursor.getString(3));
 				Bookm.setnamebookmarks(cursor.getString(4));
 				Bookm.setRemarksBookmarks(cursor.getString(5));
 	 
 				bookmarkList.add(Bookm);
 			} while (cursor.moveToNext());
 		}
 	 
 		cursor.close();
 		db.close();
 		return bookmarkList;
 	}
	
}
