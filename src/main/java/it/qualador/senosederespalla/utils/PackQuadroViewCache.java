package it.qualador.senosederespalla.utils;

import android.view.View;
import android.widget.ImageView;

import it.qualador.senosederespalla.MagicTextView;
import it.brivania.sss.R;

public class PackQuadroViewCache
 {
	private View view;
	private ImageView lock;
	private MagicTextView button;
	private ImageView stella1;
	private ImageView stella2;
	private ImageView stella3;
    
	public PackQuadroViewCache(View view)
	 {
	  this.view	= view;
	 } // Fine del costruttore
    
	public MagicTextView getText()
	 {
	  if(this.button == null)
       {
        this.button = view.findViewById(R.id.button_magico);
       } // Fine di if
	  return(this.button);
	 } // Fine di getText
	
	public ImageView getLock()
	 {
	  if(lock == null)
	   {
	    this.lock = view.findViewById(R.id.button_locked);
	   } // Fine di if
	  return(this.lock);
	 } // Fine di getLock
    
	public ImageView getStella1()
	 {
	  if(this.stella1 == null)
	   {
		this.stella1 = this.view.findViewById(R.id.stella_uno);
	   } // Fine di if
	  return(this.stella1);
	 } // Fine del metodo getStella1
	
	public ImageView getStella2()
	 {
	  if(this.stella2 == null)
	   {
		this.stella2 = this.view.findViewById(R.id.stella_due);
	   } // Fine di if
	  return(this.stella2);
	 } // Fine del metodo getStella2
	
	public ImageView getStella3()
	 {
	  if(this.stella3 == null)
	   {
		this.stella3 = this.view.findViewById(R.id.stella_tre);
	   } // Fine di if
	  return(this.stella3);
	 } // Fine del metodo getStella3
 } // Fine della classe PackQuadroViewCache
