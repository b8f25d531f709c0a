/*
 * Stores and reads quiz score rows in the score_detail table of the database that
 * ScoreDatabaseHelper creates. Each method takes its own handle from the helper and closes it
 * before returning, so no connection is held between calls. insertScore writes all seven fields of
 * a ScoreRecord, and getScore reads them all back for one id. getAllScores returns only id, name
 * and operation per row as string maps, and deleteScore removes a row by id. The column names,
 * including "lavel", must match the table definition.
 */
package com.zenvelio.pintar.matematika2.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zenvelio.pintar.matematika2.model.ScoreRecord;

import java.util.ArrayList;
import java.util.HashMap;

public class ScoreDao {
	private ScoreDatabaseHelper dbHelper;
	
	public ScoreDao(Context context){
		dbHelper = new ScoreDatabaseHelper(context);
	}
	
	// Adding new scoreRecords
		public int insertScore(ScoreRecord scoreRecord){
			
			// Get Writable instance of local database
			SQLiteDatabase database = dbHelper.getWritableDatabase();
			
			// Values to be added
			ContentValues values = new ContentValues();
			values.put("name",scoreRecord.name);
			values.put("operation",scoreRecord.operation);
			// The level goes into the column spelled "lavel", the name the table definition uses.
			values.put("lavel",scoreRecord.level);
			values.put("rQuestions",scoreRecord.rightQuestions);
			values.put("wQuestions",scoreRecord.wrongQuestions);
			values.put("sQuestions",scoreRecord.skippedQuestions);
			values.put("TotalScore",scoreRecord.totalScore);
			
			
			// Inserting score row in table
			long ID = database.insert("score_detail", null, values);
			database.close();
			// SQLiteDatabase.insert returns the new row id, or -1 when the insert fails, and that
			// -1 survives the cast.
			return (int)ID;
		}
		
		// Getting All Score Records
				public ArrayList<HashMap<String,String>> getAllScores(){
					
					// Get readable instance of local database
					SQLiteDatabase db = dbHelper.getReadableDatabase();
					ArrayList<HashMap<String,String>> scoreRecords = new ArrayList<HashMap<String,String>>();
					
					String query = " SELECT "
							+ "id,"
							+ "name,"
							+ "operation,"
							+ "lavel,"
							+ "rQuestions,"
							+ "wQuestions,"
							+ "sQuestions,"
							+ "TotalScore"
							+ " FROM score_detail";
					Cursor cursor = db.rawQuery(query, null);

					// On an empty table moveToFirst is false, so the method returns an empty list
					// rather than null.
					if (cursor.moveToFirst()) {
			            do {
			            	HashMap<String,String> scoreRecord= new HashMap<String,String>();
			            	// Only three of the eight selected columns are copied, and every value
			            	// is stored as a string, the numeric id too (for example "3").
			            	scoreRecord.put("id",cursor.getString(cursor.getColumnIndex("id")));
			            	scoreRecord.put("name",cursor.getString(cursor.getColumnIndex("name")));
			            	scoreRecord.put("operation",cursor.getString(cursor.getColumnIndex("operation")));
			            	scoreRecords.add(scoreRecord);
			            } while (cursor.moveToNext());
					}
					cursor.close();
					db.close();
					
					// return ScoreRecord list
					return scoreRecords;
				}
				
				// Deleting single ScoreRecord
				public void deleteScore(int ID){

					// Get writable database
					SQLiteDatabase database = dbHelper.getWritableDatabase();
					
					// Delete ScoreRecord row
					database.delete("score_detail", "id=?", new String[]{String.valueOf(ID)} );
					database.close();
				}
				
				public ScoreRecord getScore(int id) {
					
					// Get readable database
					SQLiteDatabase database = dbHelper.getReadableDatabase();
					// This record is returned even when no row matches, so an unknown id yields a
					// ScoreRecord with default field values, not null.
					ScoreRecord s=new ScoreRecord();

					// Query to execute
					String query = " SELECT "
							+ "id,"
							+ "name,"
							+ "operation,"
							+ "lavel,"
							+ "rQuestions,"
							+ "wQuestions,"
							+ "sQuestions,"
							+ "TotalScore"
							+ " FROM score_detail WHERE id=?";
					
					
					// Execute query
					Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(id)});

					// id is the primary key, so at most one row matches and the loop body runs at
					// most once.
					if (cursor.moveToFirst()) {
			            do {
			            	
			            	s.id=cursor.getInt(cursor.getColumnIndex("id"));
			            	s.name=cursor.getString(cursor.getColumnIndex("name"));
			            	s.operation=cursor.getString(cursor.getColumnIndex("operation"));
			            	s.level=(cursor.getString(cursor.getColumnIndex("lavel")));
			            	s.rightQuestions=(cursor.getString(cursor.getColumnIndex("rQuestions")));
			            	s.wrongQuestions=(cursor.getString(cursor.getColumnIndex("wQuestions")));
			            	s.skippedQuestions=(cursor.getString(cursor.getColumnIndex("sQuestions")));
			            	s.totalScore=(cursor.getString(cursor.getColumnIndex("TotalScore")));
			            	
			            } while (cursor.moveToNext());
					}
					cursor.close();
					database.close();
					
					// return score info
					return s;
				}

}
