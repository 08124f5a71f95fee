/*
 * Serializable description of a pack in the pack list: title, image path, download URL, category
 * and a decoded image. The bitmap is transient, so after deserialization it is null until
 * setImgBitmap supplies one. One constructor decodes a local file. The other downloads the image
 * from a URL, blocking the calling thread, and leaves imgPath empty.
 */
package it.qualador.senosederespalla.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.io.Serializable;
import java.net.URL;

public class Pack implements Serializable
 {
  private static final long serialVersionUID = 8628752030086028277L;
  
  private String titolo;
  private String imgPath;
  /**
   * Transient because Bitmap does not implement Serializable; serializing the pack drops the
   * image.
   */
  private transient Bitmap imgBitmap;
  private String packUrl;
  private String categoria;

  public Pack(String titolo, String imgPath)
   {
    this.titolo     = titolo;
    this.imgPath    = imgPath;
    // decodeFile returns null when the file is missing or cannot be decoded, so the bitmap may be
    // null.
    this.imgBitmap  = BitmapFactory.decodeFile(imgPath);
   } // Fine del costruttore
  
  public void setImgBitmap(Bitmap img)
   {
    this.imgBitmap  = img;
   }
  
  public Pack(String titolo, URL imgPath)
   {
    this.titolo     = titolo;
    this.imgPath    = "";
    // Performs network I/O inside the constructor, which returns only after the download finishes
    // or fails.
    this.imgBitmap  = loadImageFromWebOperations(imgPath);
   } // Fine del costruttore
  
  public String getUrl()
   {
    return(this.packUrl);
   } // Fine di getUrl
  
  public void setURL(String packUrl)
   {
    this.packUrl    = packUrl;
   } // Fine di setURL
  
  public String getTitolo()
   {
    return(this.titolo);
   } // Fine del metodo getTitolo

  public String getImgPath()
   {
    return(this.imgPath);
   } // Fine del metodo getImgPath
  
  public Bitmap getImgBitmap()
   {
    return this.imgBitmap;
   } // Fine di getImgBitmap
  
  private Bitmap loadImageFromWebOperations(URL url)
   {
    Bitmap bitmap = null;
    try
     {
      InputStream is    = (InputStream) url.getContent();
      bitmap = BitmapFactory.decodeStream(is);
      is.close();
     }
    catch (Exception e) { return(null); }
    return(bitmap);
   } // Fine di loadImageFromWebOperations

  public String getCategoria()
   {
    return categoria;
   }

  public void setCategoria(String categoria)
   {
    this.categoria = categoria;
   }

 } // Fine della classe Pack
