package it.qualador.senosederespalla.utils;

import java.io.Serializable;

public class Risposta implements Serializable
 {
  private static final long serialVersionUID = 5679321575681184413L;
  private String risposta;
  private boolean isCorretta;

  public Risposta(String risposta, boolean isCorretta)
   {
    this.risposta   = risposta;
    this.isCorretta = isCorretta;
   } // Fine del costruttore

  public String getRisposta()
   {
    return risposta;
   } // Fine di getRisposta

  public void setRisposta(String risposta)
   {
    this.risposta = risposta;
   } // Fine di setRisposta

  public boolean isCorretta()
   {
    return isCorretta;
   } // Fine di isCorretta

  public void setCorretta(boolean isCorretta)
   {
    this.isCorretta = isCorretta;
   } // Fine di setCorretta

 } // Fine della classe Risposta
