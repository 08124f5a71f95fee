/*
 * Tests XmlNewParser against a local HTTP server that serves the folder stubs/packs-server. The
 * online catalogue is split into categories and packs, with images decoded, URLs built from SERVER
 * and each pack tied to its category. An unreachable server leaves both lists empty. The mappa.xml
 * of an unzipped pack is read by getListaItems and by getListaOnline into Items with absolute
 * image paths, coordinates and answers. Items pointing outside the pack are dropped, and a missing
 * pack gives an empty list.
 */
package it.qualador.senosederespalla.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;
import java.util.LinkedList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import packsserver.PacksServer;

@RunWith(RobolectricTestRunner.class)
public class XmlNewParserTest
 {
  private HttpServer server;

  @Before
  public void avviaServer() throws Exception
   {
    // Each test gets a new server, because one test stops it on purpose.
    server = PacksServer.start("stubs/packs-server");
   }

  @After
  public void fermaServer()
   {
    server.stop(0);
   }

  private static String sss()
   {
    return Environment.getExternalStorageDirectory().getAbsolutePath() + "/.sss/";
   }

  @Test
  public void theCatalogueBecomesCategoriesAndPacks()
   {
    LinkedList<Pack> categorie = new LinkedList<Pack>(), packs = new LinkedList<Pack>();

    // The call returns a list equal to the categories list it filled.
    assertEquals(categorie, XmlNewParser.getListaItemsOnline(categorie, packs));

    assertEquals(2, categorie.size());
    assertEquals("Citta", categorie.get(1).getTitolo());
    assertEquals(32, categorie.get(1).getImgBitmap().getWidth());
    assertEquals(3, packs.size());
    Pack secondo = packs.get(1);
    assertEquals("Animali 2", secondo.getTitolo());
    // A pack's URL is SERVER followed by the zip's file name.
    assertEquals(XmlNewParser.SERVER + "animali2.zip", secondo.getUrl());
    assertEquals("Animali", secondo.getCategoria());
    assertEquals(32, secondo.getImgBitmap().getWidth());
    assertEquals("Citta", packs.get(2).getCategoria());
   }

  @Test
  public void anUnreachableServerGivesNoPacks()
   {
    // Stopping the server before the call makes the connection fail. Both lists must stay empty,
    // and no exception may escape.
    server.stop(0);
    LinkedList<Pack> categorie = new LinkedList<Pack>(), packs = new LinkedList<Pack>();

    XmlNewParser.getListaItemsOnline(categorie, packs);

    assertTrue(categorie.isEmpty());
    assertTrue(packs.isEmpty());
   }

  @Test
  public void anUnzippedPackGivesItsItems()
   {
    assertEquals("primo", new Decompress("primo.zip", "").unzipSecond(RuntimeEnvironment.getApplication(), false));

    // Both readers must give the same items for the same pack, so one loop checks each. The raw
    // array is needed because Java cannot create an array of a generic type.
    for(LinkedList<Item> items : new LinkedList[] { XmlNewParser.getListaItems("primo"), XmlNewParser.getListaOnline("primo") })
     {
      assertEquals(2, items.size());
      Item item = items.get(1);
      assertEquals(sss() + "primo/due.png", item.getPercorsoImmagine());
      assertTrue(new File(item.getPercorsoImmagine()).isFile());
      assertEquals(4, item.getCoordX());
      assertEquals(16, item.getCoordY());
      assertEquals(5, item.getDimensioniPunto());
      assertEquals("due", item.getUrl());
      assertEquals(2, item.getRisposte().size());
      assertEquals("Arancio", item.getRisposte().get(0).getRisposta());
      assertFalse(item.getRisposte().get(0).isCorretta());
      // The first answer is wrong and the second is correct, so answer order and the correct flag
      // are both checked.
      assertTrue(item.getRisposte().get(1).isCorretta());
     }
   }

  @Test
  public void anItemOutsideItsPackIsSkippedAndNoMapGivesNoItems() throws Exception
   {
    File mappa = new File(sss() + "fuori/mappa.xml");
    mappa.getParentFile().mkdirs();
    // The first item's path "../altro/a.png" climbs out of the fuori folder, so it must be
    // dropped. Only b.png remains.
    Files.write(mappa.toPath(), ("<mappa><item><path>../altro/a.png</path><coordX>1</coordX><coordY>1</coordY><dimensioniPunto>1</dimensioniPunto></item>"
        + "<item><path>b.png</path><coordX>2</coordX><coordY>3</coordY><dimensioniPunto>4</dimensioniPunto></item></mappa>").getBytes("UTF-8"));

    for(LinkedList<Item> items : new LinkedList[] { XmlNewParser.getListaItems("fuori"), XmlNewParser.getListaOnline("fuori") })
     {
      assertEquals(1, items.size());
      assertEquals(sss() + "fuori/b.png", items.get(0).getPercorsoImmagine());
     }
    // A pack folder with no map gives an empty list, not null or an exception.
    assertTrue(XmlNewParser.getListaItems("nessuno").isEmpty());
    assertTrue(XmlNewParser.getListaOnline("nessuno").isEmpty());
   }
 }
