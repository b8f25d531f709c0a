/*
 * Creates and versions the SQLite file final_score.db, which holds the single score_detail table
 * used by ScoreDao; every column but the autoincrement id is TEXT. When an installed database is
 * older than version 4, onUpgrade drops the table and rebuilds it, so all saved scores are lost.
 */
package com.zenvelio.pintar.matematika2.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class ScoreDatabaseHelper extends SQLiteOpenHelper {
	
	public ScoreDatabaseHelper(Context context){
		super(context,"final_score.db",null,4);
	}

	// Creating Table
	@Override
	public void onCreate(SQLiteDatabase db) {
		
		
        String CREATE_USER_TABLE = "CREATE TABLE IF NOT EXISTS score_detail(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT ,"+
                "name TEXT, "+
                "operation TEXT, "+
                "lavel TEXT, "+
                "rQuestions TEXT, "+
                "wQuestions TEXT, "+
                "sQuestions TEXT, "+
                "TotalScore TEXT )";

        db.execSQL(CREATE_USER_TABLE);
		Log.e("Created","Table is Created Successfully");

	}

	// Upgrading database
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drop table if existed
        db.execSQL("DROP TABLE IF EXISTS score_detail");
 
        // Create tables again
        onCreate(db);
		
	}
}
