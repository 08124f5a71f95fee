/*
 * Two static helpers for network access, each taking the current Activity. controllaConnessione
 * reports whether the active network exists, is available and is connected. lanciaNotifica shows a
 * dialog offering to open the wireless settings.
 */
package it.qualador.senosederespalla.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.util.Log;

import it.brivania.sss.R;

public class ControlloConnessione
 {
	public static boolean controllaConnessione(Activity c)
	 {
		//ESEGUO IL CONTROLLO DELLA DISPONIBILITÀ DI INTERNET SUL DEVICE
		ConnectivityManager conMgr	= (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network gives false before the other checks run; the network info is
		// fetched again for each of the three checks.
		return conMgr.getActiveNetworkInfo() != null && conMgr.getActiveNetworkInfo().isAvailable() && conMgr.getActiveNetworkInfo().isConnected();
	 } // Fine di controllaConnessione
	
	public static void lanciaNotifica(final Activity activity)
	 {
	  Log.e("NetworkInfo", "Connessione non disponibile. Lancio l'avviso...");
	  
      DialogInterface.OnClickListener dialogListener	= new DialogInterface.OnClickListener()
       {
		@Override
		public void onClick(DialogInterface dialog, int which)
         {
          Intent intent;
          // Yes starts the wireless settings screen and leaves this activity running. No dismisses
          // the dialog and finishes the activity. Any other button value does nothing.
          switch (which)
           {
            case DialogInterface.BUTTON_POSITIVE:
            	// Lancio un intent per le impostazioni di rete
            	intent					= new Intent(Settings.ACTION_WIRELESS_SETTINGS);
            	activity.startActivity(intent);
             break;
            case DialogInterface.BUTTON_NEGATIVE:
             dialog.dismiss();
             activity.finish();
             break;
           } // Fine dello switch
         } // Fine di onClick     
       };  
            
      AlertDialog.Builder builder	= new AlertDialog.Builder(activity);
      builder.setMessage("Connessione non disponibile.\nAprire le impostazioni di rete?");
      builder.setPositiveButton("Si", dialogListener);
      builder.setNegativeButton("No", dialogListener);

      builder.setTitle("Impostazioni");
  	  builder.setIcon(R.drawable.settings);
  	  // Not cancelable, so the back key does not close it; the user has to pick one of the two
  	  // buttons.
  	  builder.setCancelable(false);
  	  
  	  builder.show();
	 } // Fine di lanciaNotifica
 } // Fine della classe ControlloConnessione
