/*
 * Tests the connection check and the dialog that lanciaNotifica shows. Robolectric reports a
 * network by default, and removing it makes the check false. The positive button opens the
 * wireless settings and leaves the activity running. The negative button closes the dialog and
 * finishes the activity.
 */
package it.qualador.senosederespalla.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ControlloConnessioneTest
 {
  private final Activity activity = Robolectric.setupActivity(Activity.class);

  private AlertDialog avviso()
   {
    // avviso shows the dialog and checks that it is showing and has its exact Italian message
    // before returning it.
    ControlloConnessione.lanciaNotifica(activity);
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(dialog.isShowing());
    assertEquals("Connessione non disponibile.\nAprire le impostazioni di rete?", shadowOf(dialog).getMessage().toString());
    return dialog;
   }

  private static void premi(AlertDialog dialog, int which)
   {
    dialog.getButton(which).performClick();
    // Idling the main looper runs the work posted by the click, so the dismissal or finish can be
    // seen.
    shadowOf(Looper.getMainLooper()).idle();
   }

  @Test
  public void theConnectionIsSeenAndItsLossToo()
   {
    // A fresh Robolectric environment has an active network, so the first check is true.
    assertTrue(ControlloConnessione.controllaConnessione(activity));

    shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    assertFalse(ControlloConnessione.controllaConnessione(activity));
   }

  @Test
  public void yesOpensTheWirelessSettings()
   {
    premi(avviso(), DialogInterface.BUTTON_POSITIVE);

    // getNextStartedActivity returns the intent started by the click, here the wireless settings
    // action.
    assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    assertFalse(activity.isFinishing());
   }

  @Test
  public void noDismissesAndFinishes()
   {
    AlertDialog dialog = avviso();
    premi(dialog, DialogInterface.BUTTON_NEGATIVE);

    assertFalse(dialog.isShowing());
    assertTrue(activity.isFinishing());
   }
 }
