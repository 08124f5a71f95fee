/*
 * Binds each PackQuadro to a row inflated from the given layout. A row shows either a lock icon or
 * the item's number with three stars. getView reuses a recycled row when the adapter view passes
 * one in, and reads its child views from the PackQuadroViewCache kept in the row's tag instead of
 * searching for them again. The custom font is loaded once in the constructor and applied on every
 * bind. The next-button background is set after the locked or unlocked styling, so that flag wins
 * over the other backgrounds.
 */
package it.qualador.senosederespalla.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import it.qualador.senosederespalla.MagicTextView;
import it.brivania.sss.R;

import java.util.List;

public class ButtonAdapter extends ArrayAdapter<PackQuadro>
 {
  private int mResource;
  private LayoutInflater mInflater;
  private Typeface tf;
  
  public ButtonAdapter(Context context, int resourceID, List<PackQuadro> objects)
   {
	super(context, resourceID, objects);
	this.mResource	= resourceID;
	this.mInflater	= LayoutInflater.from(context);
	// Loaded once per adapter instead of once per row, so every bind reuses the same Typeface
	// object.
	this.tf			= Typeface.createFromAsset(context.getAssets(), "fonts/FromWhereYouAre.ttf");
   } // Fine costruttore
  
  @Override
  public View getView(int position, View convertView, ViewGroup parent)
   {
	PackQuadro pq						= getItem(position);
	RelativeLayout relativeLayout		= null;
	PackQuadroViewCache viewCache		= null;
	// A null convertView means there is no recycled row, so a new row is inflated and gets a fresh
	// cache as its tag. Otherwise the tag set on an earlier call is read back, so every row this
	// adapter returns carries a PackQuadroViewCache.
	if(convertView == null)
	 {
	  relativeLayout					= (RelativeLayout) this.mInflater.inflate(this.mResource, null);
	  viewCache							= new PackQuadroViewCache(relativeLayout);
	  relativeLayout.setTag(viewCache);
	 }
	else
	 {
	  relativeLayout					= (RelativeLayout) convertView;
	  viewCache							= (PackQuadroViewCache) relativeLayout.getTag();
	 }
    
	MagicTextView mtv					= viewCache.getText();
    mtv.setTypeface(this.tf);
	ImageView lock						= viewCache.getLock();
	int stelle							= pq.getStelle();
	ImageView stella1					= viewCache.getStella1();
	ImageView stella2					= viewCache.getStella2();
	ImageView stella3					= viewCache.getStella3();
    
    // Locked items clear the number, hide all three stars and show the lock icon. Unlocked items
    // set the lock to GONE, so it takes no space in the layout, and make the stars visible again
    // on a reused row.
    if(pq.isBloccato())
     {
      mtv.setBackgroundResource(R.drawable.button_off);
      mtv.setBackgroundResource(R.drawable.button_lock);
      mtv.setText("");
      
      stella1.setVisibility(View.INVISIBLE);
	  stella2.setVisibility(View.INVISIBLE);
	  stella3.setVisibility(View.INVISIBLE);
      lock.setVisibility(View.VISIBLE);
     }
    else
     {
      mtv.setBackgroundResource(R.drawable.button_off);
      mtv.setText(pq.getNumero());
      
      stella1.setVisibility(View.VISIBLE);
	  stella2.setVisibility(View.VISIBLE);
	  stella3.setVisibility(View.VISIBLE);
      lock.setVisibility(View.GONE);
   	  // The star count fills stars from the left: 2 gives on, on, off. Any value other than 1, 2
   	  // or 3, such as 0 or 5, falls to default and shows all three stars empty.
   	  switch (stelle)
   	   {
   		default:
   		 {
   		  stella1.setImageResource(R.drawable.ministar_off);
   	      stella2.setImageResource(R.drawable.ministar_off);
   	      stella3.setImageResource(R.drawable.ministar_off);
   		 } break;
   
   		case 1:
   		 {
   		  stella1.setImageResource(R.drawable.ministar_on);
   	      stella2.setImageResource(R.drawable.ministar_off);
   	      stella3.setImageResource(R.drawable.ministar_off);
   		 } break;
   		   
   		case 2:
   		 {
   		  stella1.setImageResource(R.drawable.ministar_on);
   	      stella2.setImageResource(R.drawable.ministar_on);
   	      stella3.setImageResource(R.drawable.ministar_off);
   		 } break;
   		   
   		case 3:
   		 {
   		  stella1.setImageResource(R.drawable.ministar_on);
   	      stella2.setImageResource(R.drawable.ministar_on);
   	      stella3.setImageResource(R.drawable.ministar_on);
   		 } break;
   	   }
     }
    
    // Runs after both branches, so a next item gets this background even when it is locked. It
    // replaces the lock background, while the lock icon and star visibility set above stay as they
    // were.
    if(pq.isNextButton())
     {
      mtv.setBackgroundResource(R.drawable.next);
     }
    	
	return(relativeLayout);
   } // Fine di getView
 
 } // Fine della classe ButtonAdapter
