/*
 * Creates and opens the SQLite database holding the single levels table, whose numero column is
 * unique, so each level number is stored at most once. The table is created the first time the
 * database is opened. When VERSIONE_DB is raised above the installed version, onUpgrade drops the
 * table and recreates it empty, losing stored scores and stars.
 */
package it.qualador.senosederespalla.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper
 {
  /**
   * The database and its only table share this same name.
   */
  public static final String NOME_DB                = "livelli";
  public static final String TABELLA_LIVELLI        = "livelli";

  public static final int VERSIONE_DB               = 1;

  /**
   * Column names match the constants in PackQuadro, whose updates select rows by numero; the
   * unique constraint keeps each such update to at most one row.
   */
  private static final String CREATE_TABLE_LIVELLI  = "create table " + TABELLA_LIVELLI + " (_id integer primary key autoincrement, " +
                                                                    "numero INTEGER unique," +
                                                                    "nome TEXT," +
                                                                    "special TEXT," +
                                                                    "link TEXT," +
                                                                    "md5 TEXT," +
                                                                    "punteggio INTEGER," +
                                                                    "stelle INTEGER" +
                                                                    ");";
  
  public DBHelper(Context context)
   {
    super(context, NOME_DB, null, VERSIONE_DB);
   } // Fine di costruttore
  
  @Override
  public void onCreate(SQLiteDatabase db)
   {
	System.err.println("Dentro create tables");
	db.execSQL(CREATE_TABLE_LIVELLI);
   } // Fine di onCreate
  
  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
   {
	System.err.println("Dentro update tables");
    db.execSQL("DROP TABLE IF EXISTS " + TABELLA_LIVELLI);
    onCreate(db);
   } // Fine di onUpgrade
 
 } // Fine della classe DBHelper
