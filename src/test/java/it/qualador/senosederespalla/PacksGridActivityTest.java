/*
 * Runs PacksGridActivity under Robolectric against a local HTTP server that serves the pack
 * catalogue from the folder stubs/packs-server. The server is started once for the class, and the
 * JVM proxy properties it sets send the activity's catalogue requests to it. One test waits for
 * the background download to fill the grid and checks which levels are locked. The other removes
 * the network and checks that the dialog appears and the grid stays empty.
 */
package it.qualador.senosederespalla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.GridView;

import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;
import com.sun.net.httpserver.HttpServer;

import it.brivania.sss.R;
import it.qualador.senosederespalla.utils.PackQuadro;
import it.qualador.senosederespalla.utils.ScoreloopApplication;
import packsserver.PacksServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PacksGridActivityTest
 {
  private static HttpServer server;

  @BeforeClass
  public static void avviaServer() throws Exception
   {
    server = PacksServer.start("stubs/packs-server");
   }

  @AfterClass
  public static void fermaServer()
   {
    server.stop(0);
   }

  @Test
  public void startShowsTheCataloguePacksAsLevels() throws Exception
   {
    // The test application must be a ScoreloopApplication that has registered itself with the
    // manager as the game-play observer.
    assertTrue(RuntimeEnvironment.getApplication() instanceof ScoreloopApplication);
    assertSame(RuntimeEnvironment.getApplication(), ScoreloopManagerSingleton.get().getOnCanStartGamePlayObserver());

    PacksGridActivity activity = Robolectric.setupActivity(PacksGridActivity.class);
    GridView grid = activity.findViewById(R.id.pack_grid_lv);
    // Polls for up to 20 seconds. Each pass sleeps 50 ms and then runs the tasks queued on the
    // main looper, so the redraw posted by runOnUiThread executes. The loop stops early once the
    // grid holds three items.
    for(long fine = System.currentTimeMillis() + 20000; grid.getAdapter().getCount() < 3 && System.currentTimeMillis() < fine; )
     {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
     }

    // Three packs in the catalogue become three levels. They all start with 0 stars, so only level
    // 1 is open and levels 2 and 3 are locked.
    assertEquals(3, grid.getAdapter().getCount());
    PackQuadro primo = (PackQuadro) grid.getAdapter().getItem(0);
    assertEquals("1", primo.getNumero());
    assertFalse(primo.isBloccato());
    assertTrue(((PackQuadro) grid.getAdapter().getItem(1)).isBloccato());
    assertTrue(((PackQuadro) grid.getAdapter().getItem(2)).isBloccato());
   }

  @Test
  public void withoutConnectionTheDialogIsShown()
   {
    ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    // With no active network, controllaConnessione returns false and the activity takes the dialog
    // branch.
    shadowOf(cm).setActiveNetworkInfo(null);

    PacksGridActivity activity = Robolectric.setupActivity(PacksGridActivity.class);

    assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
    assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    // The grid still gets an adapter, built from the empty database, so its count is 0.
    assertEquals(0, ((GridView) activity.findViewById(R.id.pack_grid_lv)).getAdapter().getCount());
   }
 }
