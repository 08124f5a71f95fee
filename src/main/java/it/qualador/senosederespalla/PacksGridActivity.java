/*
 * Shows the levels stored in the local database as a grid of buttons. When a connection is
 * available, it also downloads the online pack list on a background thread, stores each pack as a
 * numbered level and redraws the grid on the UI thread. The database opened in onCreate is shared
 * by mostraLivelli and that thread. Without a connection it shows the connection dialog, and the
 * grid keeps only the levels already stored.
 */
package it.qualador.senosederespalla;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.GridView;

import it.brivania.sss.R;
import it.qualador.senosederespalla.utils.ButtonAdapter;
import it.qualador.senosederespalla.utils.ControlloConnessione;
import it.qualador.senosederespalla.utils.DBHelper;
import it.qualador.senosederespalla.utils.Pack;
import it.qualador.senosederespalla.utils.PackQuadro;
import it.qualador.senosederespalla.utils.XmlNewParser;

import java.util.ArrayList;
import java.util.LinkedList;

public class PacksGridActivity extends Activity
 {
  private SQLiteDatabase db;
  private GridView grid;

  @Override
  protected void onCreate(Bundle savedInstanceState)
   {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.packs_grid);
    this.grid	= findViewById(R.id.pack_grid_lv);
    // Both grid and db must be set before mostraLivelli runs, since it queries db and fills grid.
    this.db		= new DBHelper(this).getWritableDatabase();
    // Drawing first shows the stored levels at once, without waiting for the download.
    mostraLivelli();

    if(ControlloConnessione.controllaConnessione(this))
     {
      new Thread(new Runnable()
       {
        @Override
        public void run()
         {
          LinkedList<Pack> packs	= new LinkedList<Pack>();
          // Only the packs list is read afterwards, so the categories go into a list that is
          // thrown away.
          XmlNewParser.getListaItemsOnline(new LinkedList<Pack>(), packs);
          for(int i = 0; i < packs.size(); i++)
           {
            // Levels are numbered from 1 in catalogue order, with score and stars 0.
            // PackQuadroTest shows that inserting a number already stored returns -1 and adds no
            // row, so on later starts the stored rows are kept.
            PackQuadro.insertLivello(db, i + 1, packs.get(i).getTitolo(), "", "", packs.get(i).getUrl(), 0, 0);
           } // Fine di for
          // Views may only be changed on the main thread, so the redraw is posted there.
          runOnUiThread(new Runnable()
           {
            @Override
            public void run()
             {
              mostraLivelli();
             } // Fine di run
           });
         } // Fine di run
       }).start();
     }
    else
     {
      ControlloConnessione.lanciaNotifica(this);
     } // Fine dell'if
   } // Fine di onCreate

  private void mostraLivelli()
   {
    ArrayList<PackQuadro> livelli	= new ArrayList<PackQuadro>();
    Cursor c						= PackQuadro.getAllLivelli(this.db);
    // Starting at false keeps the first level always open.
    boolean bloccato				= false;
    while(c.moveToNext())
     {
      int stelle					= c.getInt(c.getColumnIndexOrThrow(PackQuadro.STELLE));
      // Each level is locked by the stars of the one before it. For stored stars 0, 2 and 0, level
      // 1 is open, level 2 is locked because level 1 has 0 stars, and level 3 is open because
      // level 2 has 2.
      livelli.add(new PackQuadro(c.getString(c.getColumnIndexOrThrow(PackQuadro.NUMERO)), bloccato, false,
                                 c.getInt(c.getColumnIndexOrThrow(PackQuadro.PUNTEGGIO)), stelle));
      // Il livello successivo resta bloccato finché questo non ha almeno una stella
      bloccato						= stelle < 1;
     } // Fine del ciclo while
    // The cursor can be closed before the adapter is built, because the PackQuadro list already
    // holds every value read from it.
    c.close();
    this.grid.setAdapter(new ButtonAdapter(this, R.layout.grid_item, livelli));
   } // Fine di mostraLivelli
 } // Fine della classe PacksGridActivity
