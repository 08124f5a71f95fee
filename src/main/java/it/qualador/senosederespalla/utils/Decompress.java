/*
 * Extracts a level pack zip into a folder named after the pack, under a hidden directory on
 * external storage. The constructor derives the pack name and target folder from the location
 * argument and creates that folder. unzip reads a zip at a file path one byte at a time.
 * unzipSecond reads either a file path or an asset under pack/, and buffers each entry in memory
 * before writing it. Both skip any entry for which XmlNewParser.isInsidePack returns false for
 * this pack.
 */
package it.qualador.senosederespalla.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class Decompress
 {
  private String _zipFile;
  private String _location;
  private String _pack;

  public Decompress(String zipFile, String location)
   {
    Log.e(zipFile, location);
    this._zipFile   = zipFile;
    // Every occurrence of ".zip" is removed. For example, location "pack1.zip" gives _pack "pack1"
    // and _location equal to the external storage path followed by "/.sss//pack1/".
    this._pack      = location.replace(".zip", "").trim();
    this._location  = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.sss/" + "/" + location.replace(".zip", "").trim() + "/";
    
    Log.e("_location", this._location);
    // An empty name makes _dirChecker create the pack folder itself, so it exists right after
    // construction.
    _dirChecker("");
   } // Fine di Decompress

  public void unzip()
   {
    try
     {
      if(!(new File(_location)).exists())
       {
        (new File(_location)).mkdirs();
       } // Fine di if
      
      FileInputStream fin	= new FileInputStream(_zipFile);
      ZipInputStream zin	= new ZipInputStream(fin);
      ZipEntry ze = null;
      while((ze = zin.getNextEntry()) != null)
       {
        Log.v("Decompress", "Unzipping " + ze.getName());
        // The check is given the full destination path, not only the entry name.
        if(!XmlNewParser.isInsidePack(_pack, _location + ze.getName()))
         {
          continue;
         } // Fine di if
        
        if(ze.isDirectory())
         {
          _dirChecker(ze.getName());
         }
        else
         {
          FileOutputStream fout	= new FileOutputStream(_location + ze.getName());
          int c = 0;
          // Reads one byte per call; read returns -1 at the end of the current entry, not the end
          // of the whole zip.
          for(c = zin.read(); c != -1; c = zin.read())
           {
            fout.write(c);
           } // Fine di for
          
          zin.closeEntry();
          fout.close();
         } // Fine del ramo else
       } // Fine del ciclo while
      zin.close();
     }
    catch (Exception e)
     {
      Log.e("Decompress", "unzip", e);
     } // Fine del catch
   } // Fine di unzip
  
  public String unzipSecond(Context context, boolean online)
   {
	try
     {
	  String dir					= "";
      if(!(new File(_location)).exists())
       {
        (new File(_location)).mkdirs();
       } // Fine di if
      
      InputStream is;
      // When online is true, _zipFile is a file path; otherwise it is a file name inside the
      // assets folder pack/.
      if(online)
       {
        Log.e("online "+ online, "Prima " + _zipFile);
	    is						= new FileInputStream(_zipFile);
	    Log.e("online "+ online, "Dopo");
	   }
      else
       {
	    is						= context.getAssets().open("pack/" + _zipFile);
	   } // Fine dell'if
      
      ZipInputStream zis		= new ZipInputStream(new BufferedInputStream(is));
      ZipEntry ze;
      while((ze = zis.getNextEntry()) != null)
       {
        if(!XmlNewParser.isInsidePack(_pack, _location + ze.getName()))
         {
          continue;
         } // Fine di if
        ByteArrayOutputStream baos= new ByteArrayOutputStream();
        byte[] buffer			= new byte[1024];
        int count;
        // The whole entry is held in memory before anything is written, so memory use grows with
        // the largest entry.
        while((count = zis.read(buffer)) != -1)
         {
          baos.write(buffer, 0, count);
         } // Fine di while
        
        // Only the first path segment is created. For example, "img/a.png" makes the folder "img"
        // under _location, even when no directory entry for it came earlier.
        if(!(new File(_location + ze.getName().split("/")[0])).exists())
         {
          (new File(_location + ze.getName().split("/")[0])).mkdirs();
         } // Fine di if
    	 
        // Directory entries write no file; their full name becomes the return value unless a later
        // entry replaces it.
        if(ze.isDirectory())
         {
          dir					= ze.getName();
          continue;
         }  
        
        String filename			= ze.getName();
        byte[] bytes			= baos.toByteArray();
        // The return value is the first path segment of the last file written, for example "img"
        // for "img/a.png". It is an empty string if the zip held no accepted entries.
        dir						= ze.getName().split("/")[0];

        FileOutputStream fos	= new FileOutputStream(new File(_location + filename));
        fos.write(bytes);
        fos.flush();
        fos.close();
       } // Fine del ciclo while
  	  is.close();
  	  Log.e("FINITO", "UNZIPPATO");
      zis.close();
      return(dir);
     } // Fine del try
    catch (FileNotFoundException e)
     {
      Log.e("ROTTO", ""+e.getMessage()+"---");
      e.printStackTrace();
     } // Fine del catch
    catch (IOException e)
     {
      Log.e("ROTTO", ""+e.getMessage()+"---");
      e.printStackTrace();
     } // Fine del catch
	// Reached only after a caught I/O error.
	return("");
   } // Fine di unzipSecond

  private void _dirChecker(String dir)
   {
    File f = new File(_location + dir);
    if(!f.isDirectory())
     {
      f.mkdirs();
     } // Fine di if
   } // Fine di _dirChecker
 } // Fine della classe Decompress
