/*
 * Unzips the "primo" pack from the assets and builds a Pack from a title and the local path of its
 * image. It checks that the bitmap loads with width 24 and that the Pack can be Java-serialized.
 * It then binds the Pack to a row_item layout through PackViewCache.
 */
package it.qualador.senosederespalla.utils;

import static org.junit.Assert.assertEquals;

import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;

import it.brivania.sss.R;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PackTest
 {
  @Test
  public void aPackRowShowsItsLocalImageAndTitle() throws Exception
   {
    // An empty name puts the files directly under .sss/primo, which matches the image path built
    // below.
    new Decompress("primo.zip", "").unzipSecond(RuntimeEnvironment.getApplication(), false);
    String img = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.sss/primo/uno.png";
    Pack pack = new Pack("Primo", img);
    assertEquals(24, pack.getImgBitmap().getWidth());
    // writeObject throws NotSerializableException if any field reached cannot be serialized, so
    // passing proves this Pack can be written.
    new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(pack);

    View row = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.row_item, null);
    PackViewCache cache = new PackViewCache(row);
    cache.getImg().setImageBitmap(pack.getImgBitmap());
    cache.getTvTitolo().setText(pack.getTitolo());

    assertEquals(R.id.pack_img, cache.getImg().getId());
    assertEquals("Primo", cache.getTvTitolo().getText().toString());
   }
 }
