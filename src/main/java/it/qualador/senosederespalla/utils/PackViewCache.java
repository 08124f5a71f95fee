package it.qualador.senosederespalla.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import it.brivania.sss.R;

public class PackViewCache
 {
  private View view;
  private TextView titolo;
  private ImageView img;
    
  public PackViewCache(View view)
   {
    this.view	= view;      
   } // Fine del costruttore
    
  public ImageView getImg()
   {
    if(this.img == null)
     {
      this.img = this.view.findViewById(R.id.pack_img);
     } // Fine di if
    return(this.img);
   } // Fine del metodo getImg
  
  public TextView getTvTitolo()
   {
    if(this.titolo == null)
     {
      this.titolo = this.view.findViewById(R.id.pack_name);
     } // Fine di if
  return(this.titolo);
  } // Fine del metodo getTvTitolo
 
 } // Fine della classe PackViewCache
