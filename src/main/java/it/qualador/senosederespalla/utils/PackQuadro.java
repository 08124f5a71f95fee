/*
 * Holds one level cell's state for ButtonAdapter: label, score, star count, and the locked and
 * next flags. Static helpers read and write the levels table created by DBHelper, using an open
 * SQLiteDatabase passed in by the caller. Rows are found by the unique numero column, so each
 * update changes at most one row. Nothing here turns a cursor into objects or saves an object
 * back, so the fields and the table are kept in sync elsewhere.
 */
package it.qualador.senosederespalla.utils;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.Serializable;

public class PackQuadro implements Serializable
 {
  private static final long serialVersionUID = 8174636680510714954L;

  private String numero;
  private long punteggio;
  private int stelle;
  private boolean isBloccato;
  private boolean isNextButton;

  /**
   * Leaves isNextButton false and both score and stars at zero, so an unlocked item built this way
   * shows three empty stars.
   */
  public PackQuadro(String numero, boolean isBlocked)
   {
	this.numero = numero;
	this.isBloccato = isBlocked;
   }

  /**
   * The int score is widened into the long field.
   */
  public PackQuadro(String numero, boolean isBlocked, boolean isNextButton, int punteggio, int stelle)
   {
    this.numero = numero;
    this.isBloccato = isBlocked;
    this.isNextButton = isNextButton;
    this.punteggio = punteggio;
    this.stelle = stelle;
   } // Fine del costruttore

  public String getNumero()
   {
    return numero;
   } // Fine di getNumero

  public void setNumero(String numero)
   {
    this.numero = numero;
   } // Fine di setNumero

  public long getPunteggio()
   {
    return punteggio;
   } // Fine di getPunteggio

  public void setPunteggio(long punteggio)
   {
    this.punteggio = punteggio;
   } // Fine di setPunteggio

  public int getStelle()
   {
    return stelle;
   } // Fine di getStelle

  public void setStelle(int stelle)
   {
    this.stelle = stelle;
   } // Fine di setStelle

  public boolean isBloccato()
   {
	return isBloccato;
   } // Fine di isBloccato

  public void setBloccato(boolean isBloccato)
   {
	this.isBloccato = isBloccato;
   } // Fine di setBloccato

  public void setNextButton(boolean isNextButton)
   {
    this.isNextButton = isNextButton;
   } // Fine di setNextButton

  public boolean isNextButton()
   {
    return isNextButton;
   } // Fine di isNextButton

  /**
   * These names must match the columns in DBHelper's create statement, or inserts, updates and
   * queries fail at run time.
   */
  public static final String ID        = "_id";
  public static final String NOME      = "nome";
  public static final String NUMERO    = "numero";
  public static final String SPECIAL   = "special";
  public static final String MD5       = "md5";
  public static final String LINK      = "link";
  public static final String PUNTEGGIO = "punteggio";
  public static final String STELLE    = "stelle";

  public static long insertLivello(SQLiteDatabase db, int numero, String nome, String special, String md5, String link, int punteggio, int stelle)
   {
	ContentValues v = new ContentValues();

	v.put(NOME, nome);
	v.put(NUMERO, numero);
	v.put(SPECIAL, special);
	v.put(MD5, md5);
	v.put(LINK, link);
	v.put(PUNTEGGIO, punteggio);
	v.put(STELLE, stelle);

	// insert returns the new row id, or -1 on an error such as a numero that already exists.
	return db.insert(DBHelper.TABELLA_LIVELLI, null, v);
   } // Fine di insertLivello

  public static boolean updatePack(SQLiteDatabase db, long numero, String nome, String special, String md5, String link, int punteggio, int stelle)
   {
    ContentValues v = new ContentValues();

    v.put(NOME, nome);
    v.put(NUMERO, numero);
    v.put(SPECIAL, special);
    v.put(MD5, md5);
    v.put(LINK, link);
    v.put(PUNTEGGIO, punteggio);
    v.put(STELLE, stelle);

    // The where clause is built by concatenation; numero is a long, so 7 gives "numero=7". Returns
    // true when at least one row changed, and false when no row has that number.
    return db.update(DBHelper.TABELLA_LIVELLI, v, NUMERO + "=" + numero, null) > 0;
   } // Fine di updatePack

  /**
   * Changes only the score and stars columns; name, special, md5 and link keep their stored
   * values.
   */
  public static boolean updatePunteggioPack(SQLiteDatabase db, long numero, long punteggio, int stelle)
   {
    ContentValues v = new ContentValues();

    v.put(PUNTEGGIO, punteggio);
    v.put(STELLE, stelle);
    Log.e("STELLE", ""+stelle);

    return db.update(DBHelper.TABELLA_LIVELLI, v, NUMERO + "=" + numero, null) > 0;
   } // Fine di updatePunteggioPack

  public static Cursor getAllLivelli(SQLiteDatabase db)
   {
    String[] COLONNE =
     {
      ID, NUMERO, NOME, SPECIAL, LINK, MD5, PUNTEGGIO, STELLE
     };

    // No selection or ordering, so every row is returned in the table's default order; the caller
    // owns the cursor and must close it.
    return db.query(DBHelper.TABELLA_LIVELLI, COLONNE, null, null, null, null, null);
   } // Fine di getAllLivelli
 } // Fine della classe PackQuadro
