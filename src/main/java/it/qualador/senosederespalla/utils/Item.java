package it.qualador.senosederespalla.utils;

import java.io.Serializable;
import java.util.LinkedList;

public class Item implements Serializable
 {
  private static final long serialVersionUID = 1L;
  private String percorsoImmagine;
  private int coordX;
  private int coordY;
  private int dimensioniPunto;
  private String url;
  private LinkedList<Risposta> risposte;

  public Item(String percorsoImmagine, int coordX, int coordY, int dimensioniPunto, String url, LinkedList<Risposta> risposte)
   {
    this.percorsoImmagine = percorsoImmagine;
    this.coordX           = coordX;
    this.coordY           = coordY;
    this.dimensioniPunto  = dimensioniPunto;
    this.url              = url;
    this.risposte         = risposte;
   } // Fine del costruttore

  public String getPercorsoImmagine()
   {
    return percorsoImmagine;
   } // Fine di getPercorsoImmagine

  public int getCoordX()
   {
    return coordX;
   } // Fine di getCoordX

  public int getCoordY()
   {
    return coordY;
   } // Fine di getCoordY

  public int getDimensioniPunto()
   {
    return dimensioniPunto;
   } // Fine di getDimensioniPunto

  public String getUrl()
   {
    return url;
   } // Fine di getUrl

  public LinkedList<Risposta> getRisposte()
   {
    return risposte;
   } // Fine di getRisposte

 } // Fine della classe Item
