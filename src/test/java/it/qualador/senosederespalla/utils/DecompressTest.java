/*
 * Tests Decompress. A pack can be unzipped from a file path, through unzip or through unzipSecond
 * with true, or from the assets, through unzipSecond with false. The files land under .sss/<name>/
 * on external storage. unzipSecond returns the pack's top folder "primo", or "" when the pack is
 * missing. Entries whose path climbs out of the pack folder are not written.
 */
package it.qualador.senosederespalla.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.InputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DecompressTest
 {
  private final Context context = RuntimeEnvironment.getApplication();

  private static File nellaCartella(String name)
   {
    // The test zip holds a top folder "primo", so its files land under .sss/<name>/primo.
    return new File(Environment.getExternalStorageDirectory(), ".sss/" + name + "/primo");
   }

  private File zipScaricato() throws Exception
   {
    // Copies the asset into the cache dir, so the file-path mode has a real file to open.
    File zip = new File(context.getCacheDir(), "primo.zip");
    try(InputStream in = context.getAssets().open("pack/primo.zip"))
     {
      Files.copy(in, zip.toPath());
     }
    return zip;
   }

  @Test
  public void packsAreUnzippedFromFilesAndAssetsIntoTheirFolder() throws Exception
   {
    String zip = zipScaricato().getAbsolutePath();

    // The name "uno.zip" gives the folder "uno", as the check below expects, so the ".zip" ending
    // does not reach the folder name.
    new Decompress(zip, "uno.zip").unzip();
    assertEquals("primo", new Decompress(zip, "due").unzipSecond(context, true));
    assertEquals("primo", new Decompress("primo.zip", "tre").unzipSecond(context, false));

    for(String name : new String[] { "uno", "due", "tre" })
     {
      assertTrue(name, new File(nellaCartella(name), "mappa.xml").isFile());
      // Each copy must be exactly 106 bytes, the length the test expects for uno.png, which shows
      // the file was written whole.
      assertEquals(name, 106, new File(nellaCartella(name), "uno.png").length());
     }
   }

  @Test
  public void anEntryLeavingThePackFolderIsNotWritten() throws Exception
   {
    File zip = new File(context.getCacheDir(), "fuori.zip");
    try(ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip)))
     {
      // Seen from .sss/quattro, the entry "../fuori.txt" resolves to .sss/fuori.txt, the file
      // checked below.
      for(String name : new String[] { "../fuori.txt", "primo/dentro.txt" })
       {
        out.putNextEntry(new ZipEntry(name));
        out.write('x');
       }
     }
    File fuori = new File(Environment.getExternalStorageDirectory(), ".sss/fuori.txt");

    new Decompress(zip.getAbsolutePath(), "quattro").unzip();
    assertFalse(fuori.exists());
    // The escaping entry is skipped, but the other entry is still written and the top folder is
    // still reported.
    assertEquals("primo", new Decompress(zip.getAbsolutePath(), "cinque").unzipSecond(context, true));
    assertFalse(fuori.exists());
    assertTrue(new File(nellaCartella("cinque"), "dentro.txt").isFile());
   }

  @Test
  public void aMissingPackGivesNoFolder()
   {
    // A missing asset gives "" instead of an exception.
    assertEquals("", new Decompress("assente.zip", "assente").unzipSecond(context, false));
   }
 }
