package com.zenvelio.pintar.matematika2.model;

/**
 * One saved quiz result, a row of the score_detail table. The counts are kept as text, as the
 * table stores them.
 */
public class ScoreRecord {
	/**
	 * Row key, as insertScore returns it; getScore looks a record up by it.
	 */
	public int id;
	public String name;
	public String operation;
	public String level;
	public String rightQuestions;
	public String wrongQuestions;
	public String skippedQuestions;
	public String totalScore;
}
