/*
 * Stores translation records and language-code lookups in a local SQLite database named
 * translator. onCreate and onUpgrade build the same two tables. The history table uses its
 * history_type column to separate plain history (1) from favorites (2), and the dialect table maps
 * a language to its code. insertHistory adds one row, and searchHistory and searchFavorites return
 * rows of one type whose input text contains a search string, ordered by a column the caller
 * chooses. getLanguageCode looks up one dialect row, and each method obtains the database from the
 * helper when it is called.
 */
package app.history;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class HistoryDatabase extends SQLiteOpenHelper {
	
	public HistoryDatabase(Context context) {
	   // Version 1; raising it makes SQLiteOpenHelper call onUpgrade, which discards every stored
	   // row.
	   super(context, "translator", null, 1);
    }
  
	@Override
	public void onCreate(SQLiteDatabase db) {
		// created_date has TEXT affinity, so the millisecond count written by insertHistory is
		// kept as its decimal string.
		String CREATE_TABLE = "CREATE TABLE " + "history" + "("
                + "id" + " INTEGER PRIMARY KEY AUTOINCREMENT, " + "input_text"
                + " text, " + "translate_text" + " text, " +  "history_type" + " integer, " + "from_language" + " text, " + "to_language" + " text, " + "created_date" + " text)";
		
		db.execSQL(CREATE_TABLE);
		// getLanguageCode searches this table by its language column and reads language_code from
		// the first match.
		CREATE_TABLE = "CREATE TABLE " + "dialect" + "("
                + "id" + " INTEGER PRIMARY KEY AUTOINCREMENT, " + "language"
                + " text, " + "language_code" + " text)";
		 
		db.execSQL(CREATE_TABLE);
		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drops both tables whatever the old and new versions are, then repeats the onCreate
		// schema, so the two sets of table definitions must be changed together.
		db.execSQL("DROP TABLE IF EXISTS " + "history");
		db.execSQL("DROP TABLE IF EXISTS " + "dialect");
		 
	    String CREATE_TABLE = "CREATE TABLE " + "history" + "("
                + "id" + " INTEGER PRIMARY KEY AUTOINCREMENT, " + "input_text"
                + " text, " + "translate_text" + " text, " +  "history_type" + " integer, " + "from_language" + " text, " + "to_language" + " text, " + "created_date" + " text)";
		 
		 db.execSQL(CREATE_TABLE);
		 CREATE_TABLE = "CREATE TABLE " + "dialect" + "("
                + "id" + " INTEGER PRIMARY KEY AUTOINCREMENT, " + "language"
                + " text, " + "language_code" + " text)";
		 
		 db.execSQL(CREATE_TABLE);
	}
	/**
	 * type goes into history_type: rows with 1 are returned by searchHistory, rows with 2 by
	 * searchFavorites.
	 */
	public boolean insertHistory(String inputText, String translateText, String fromLanguage, String toLanguage, long createdDate, int type)
    {
		 SQLiteDatabase db = this.getWritableDatabase();
	        ContentValues values = new ContentValues();
	        values.put("input_text", inputText);
	        values.put("translate_text", translateText);
	        values.put("from_language", fromLanguage);
	        values.put("to_language", toLanguage);
	        values.put("created_date", createdDate);
	        values.put("history_type", type);
	        
	        db.insert("history", null, values);
	                
	        return true;
    }
	
	/**
	 * Returns null when no dialect row has this language; when several rows match, only the first
	 * one the cursor returns is used.
	 */
	public DialectEntry getLanguageCode(String language) {
		 SQLiteDatabase db = this.getReadableDatabase();
		 
		 String selectQuery = "SELECT  * FROM " + "dialect" + " WHERE "
	                + "language" + " = ?";
		 
		 // String.valueOf turns a null argument into the text null, which is then matched
		 // literally.
		 Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(language) });
		 
		DialectEntry langCode = null;
		
        if (cursor != null && cursor.moveToFirst()) {
        	langCode = new DialectEntry();
        
        	cursor.getInt(cursor.getColumnIndex("id"));
        	cursor.getString(cursor.getColumnIndex("language"));
        	langCode.languageCode = cursor.getString(cursor.getColumnIndex("language_code"));
    		
        }
        if (cursor != null) {
        	cursor.close();
        }
        return langCode;
	}
	
	
	public ArrayList<HistoryItem> searchHistory(String strName, String sort, String order)
    {
		ArrayList<HistoryItem> history = new ArrayList<HistoryItem>();
    	SQLiteDatabase db = this.getReadableDatabase();
    	Cursor cursor = null;
    	try {
	    	// Wrapping in percent signs makes LIKE a substring test: cat becomes %cat% and matches
	    	// concatenate; a null strName becomes %null%.
	    	strName = "%" + strName + "%";
	    	// sqlEscapeString adds surrounding single quotes and doubles inner ones, so it's
	    	// becomes '%it''s%'; a percent sign or underscore typed by the user still acts as a
	    	// wildcard.
	    	String query = DatabaseUtils.sqlEscapeString(strName);
	    	String sortQuery = "SELECT * FROM history WHERE input_text LIKE " + query + " AND history_type = 1" ;
	    	
	    	// sort and order are appended as given, so sort must name a column and order must be
	    	// ASC or DESC; a null sort throws here and ends in the catch block.
	    	if(sort.equals("created_date")) {
	    		sortQuery += " ORDER BY created_date " + order;
	    	} else {
	    		sortQuery += " ORDER BY " + sort + " " + order;
	    	}
			cursor = db.rawQuery(sortQuery, null);
			
	    	if (cursor != null ){
	            // On an empty result moveToFirst fails and isAfterLast is already true, so the
	            // loop adds nothing.
	            cursor.moveToFirst();
	            while (!cursor.isAfterLast()) {
	            	HistoryItem item = new HistoryItem();
	            	cursor.getInt(cursor.getColumnIndex("id"));
	            	item.inputText = cursor.getString(cursor.getColumnIndex("input_text"));
	            	item.translatedText = cursor.getString(cursor.getColumnIndex("translate_text"));
	            	item.fromLanguage = cursor.getString(cursor.getColumnIndex("from_language"));
	            	item.toLanguage = cursor.getString(cursor.getColumnIndex("to_language"));
	            	cursor.getLong(cursor.getColumnIndex("created_date"));
	            	cursor.getInt(cursor.getColumnIndex("history_type"));
	            	
	            	history.add(item);
	            	
	            	cursor.moveToNext();
	            }
	        }
	    	
	    	if(cursor != null) {
				cursor.close();
			}
	    	
    	} catch (Throwable t){
    		if(cursor != null) {
				cursor.close();
			}
    	}
        
        return history;
    }
	
	/**
	 * Same steps as searchHistory, restricted to history_type 2, the favorites written by the
	 * favorite button.
	 */
	public ArrayList<HistoryItem> searchFavorites(String strName, String sort, String order)
    {
		ArrayList<HistoryItem> history = new ArrayList<HistoryItem>();
    	SQLiteDatabase db = this.getReadableDatabase();
    	Cursor cursor = null;
    	try {
	    	strName = "%" + strName + "%";
	    	String query = DatabaseUtils.sqlEscapeString(strName);
	    	String sortQuery = "SELECT * FROM history WHERE input_text LIKE " + query + " AND history_type = 2" ;
	    	
	    	if(sort.equals("created_date")) {
	    		sortQuery += " ORDER BY created_date " + order;
	    	} else {
	    		sortQuery += " ORDER BY " + sort + " " + order;
	    	}
			cursor = db.rawQuery(sortQuery, null);
			
			if (cursor != null ){
	            cursor.moveToFirst();
	            while (!cursor.isAfterLast()) {
	            	HistoryItem item = new HistoryItem();
	            	cursor.getInt(cursor.getColumnIndex("id"));
	            	item.inputText = cursor.getString(cursor.getColumnIndex("input_text"));
	            	item.translatedText = cursor.getString(cursor.getColumnIndex("translate_text"));
	            	item.fromLanguage = cursor.getString(cursor.getColumnIndex("from_language"));
	            	item.toLanguage = cursor.getString(cursor.getColumnIndex("to_language"));
	            	cursor.getLong(cursor.getColumnIndex("created_date"));
	            	cursor.getInt(cursor.getColumnIndex("history_type"));
	            	
	            	history.add(item);
	            	
	            	cursor.moveToNext();
	            }
	        }
	    	
	    	if(cursor != null) {
				cursor.close();
			}
	    	
    	} catch (Throwable t){
    		if(cursor != null) {
				cursor.close();
			}
    	}
        
        return history;
    }
}
