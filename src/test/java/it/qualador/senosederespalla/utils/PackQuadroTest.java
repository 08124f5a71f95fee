/*
 * Tests PackQuadro's table helpers on the app database. An insert returns a positive row id.
 * updatePack replaces a level's name, link, score and stars, found by number, and
 * updatePunteggioPack replaces only score and stars. Inserting a number already stored returns -1
 * and leaves one row, and updating a number that is not stored returns false.
 */
package it.qualador.senosederespalla.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PackQuadroTest
 {
  private SQLiteDatabase db;

  @Before
  public void apri()
   {
    // The counts below assume an empty table when each test starts.
    db = new DBHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
   }

  private Cursor livello(int numero)
   {
    // Scans every row, compares NUMERO read as an int, and returns the cursor positioned on the
    // match. It fails the test if no row matches.
    Cursor c = PackQuadro.getAllLivelli(db);
    while(c.moveToNext())
     {
      if(c.getInt(c.getColumnIndexOrThrow(PackQuadro.NUMERO)) == numero)
       {
        return c;
       }
     }
    throw new AssertionError("livello " + numero + " assente");
   }

  @Test
  public void levelsAreStoredUpdatedAndScored()
   {
    assertTrue(PackQuadro.insertLivello(db, 1, "Animali 1", "", "", "http://a/1.zip", 0, 0) > 0);
    assertTrue(PackQuadro.insertLivello(db, 2, "Animali 2", "", "", "http://a/2.zip", 0, 0) > 0);
    assertEquals(2, PackQuadro.getAllLivelli(db).getCount());

    // Level 2 is found by its number and gets new values, which are then read back column by
    // column.
    assertTrue(PackQuadro.updatePack(db, 2, "Citta 1", "s", "", "http://a/3.zip", 500, 2));
    Cursor c = livello(2);
    assertEquals("Citta 1", c.getString(c.getColumnIndexOrThrow(PackQuadro.NOME)));
    assertEquals("http://a/3.zip", c.getString(c.getColumnIndexOrThrow(PackQuadro.LINK)));
    assertEquals(500, c.getLong(c.getColumnIndexOrThrow(PackQuadro.PUNTEGGIO)));
    assertEquals(2, c.getInt(c.getColumnIndexOrThrow(PackQuadro.STELLE)));

    // Only score and stars change here: 750 and 3 on level 1.
    assertTrue(PackQuadro.updatePunteggioPack(db, 1, 750, 3));
    c = livello(1);
    assertEquals(750, c.getLong(c.getColumnIndexOrThrow(PackQuadro.PUNTEGGIO)));
    assertEquals(3, c.getInt(c.getColumnIndexOrThrow(PackQuadro.STELLE)));
   }

  @Test
  public void aNumberIsStoredOnceAndAMissingOneIsNotUpdated()
   {
    PackQuadro.insertLivello(db, 1, "Animali 1", "", "", "http://a/1.zip", 0, 0);

    // -1 is the failure value of SQLiteDatabase.insert. The count check below confirms no second
    // row was added.
    assertEquals(-1, PackQuadro.insertLivello(db, 1, "Doppio", "", "", "http://a/9.zip", 0, 0));
    assertEquals(1, PackQuadro.getAllLivelli(db).getCount());
    assertFalse(PackQuadro.updatePack(db, 7, "Nessuno", "", "", "", 0, 0));
    assertFalse(PackQuadro.updatePunteggioPack(db, 7, 10, 1));
   }
 }
