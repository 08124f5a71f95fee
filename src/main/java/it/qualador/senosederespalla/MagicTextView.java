package it.qualador.senosederespalla;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MagicTextView extends TextView
 {
  public MagicTextView(Context context, AttributeSet attrs)
   {
    super(context, attrs);
   } // Fine del costruttore
 } // Fine della classe MagicTextView
