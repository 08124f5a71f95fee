package it.qualador.senosederespalla.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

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
    return new File(Environment.getExternalStorageDirectory(), ".sss/" + name + "/primo");
   }

  private File zipScaricato() throws Exception
   {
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

    new Decompress(zip, "uno.zip").unzip();
    assertEquals("primo", new Decompress(zip, "due").unzipSecond(context, true));
    assertEquals("primo", new Decompress("primo.zip", "tre").unzipSecond(context, false));

    for(String name : new String[] { "uno", "due", "tre" })
     {
      assertTrue(name, new File(nellaCartella(name), "mappa.xml").isFile());
      assertEquals(name, 106, new File(nellaCartella(name), "uno.png").length());
     }
   }

  @Test
  public void aMissingPackGivesNoFolder()
   {
    assertEquals("", new Decompress("assente.zip", "assente").unzipSecond(context, false));
   }
 }
