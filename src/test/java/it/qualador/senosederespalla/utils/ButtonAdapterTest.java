/*
 * Checks how ButtonAdapter draws PackQuadro levels into grid_item views. The tests cover an open
 * level's number and typeface, the number of stars lit for each star count, the locked and next
 * looks, and that a recycled view is reset to the open look. Images are compared by the resource
 * id Robolectric records for each drawable.
 */
package it.qualador.senosederespalla.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import it.brivania.sss.R;
import it.qualador.senosederespalla.MagicTextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ButtonAdapterTest
 {
  /**
   * Positions 0 to 3 are open levels with 0 to 3 stars, position 4 is locked, and position 5 sets
   * the third flag, which gives the next background.
   */
  private final ButtonAdapter adapter = new ButtonAdapter(RuntimeEnvironment.getApplication(), R.layout.grid_item, Arrays.asList(
      new PackQuadro("1", false, false, 0, 0), new PackQuadro("2", false, false, 90, 1),
      new PackQuadro("3", false, false, 90, 2), new PackQuadro("4", false, false, 90, 3),
      new PackQuadro("5", true, false, 0, 0), new PackQuadro("6", false, true, 0, 0)));

  /**
   * Robolectric's shadow records the resource id a drawable was loaded from, so images can be
   * compared as ids.
   */
  private static int risorsa(Drawable d)
   {
    return shadowOf(d).getCreatedFromResId();
   }

  private static int[] stelle(View v)
   {
    // The adapter keeps a PackQuadroViewCache in the view's tag, and the three star images are
    // read through it.
    PackQuadroViewCache cache = (PackQuadroViewCache) v.getTag();
    return new int[] { risorsa(cache.getStella1().getDrawable()), risorsa(cache.getStella2().getDrawable()), risorsa(cache.getStella3().getDrawable()) };
   }

  @Test
  public void anOpenLevelShowsItsNumberInTheFontWithItsStars()
   {
    View v = adapter.getView(2, null, null);
    MagicTextView mtv = v.findViewById(R.id.button_magico);

    assertEquals("3", mtv.getText().toString());
    assertNotNull(mtv.getTypeface());
    assertEquals(View.GONE, v.findViewById(R.id.button_locked).getVisibility());
   }

  @Test
  public void eachStarCountLightsThatManyStarsInARecycledView()
   {
    int on = R.drawable.ministar_on, off = R.drawable.ministar_off;
    // Row i is what position i should show with i stars. For example, 2 stars gives on, on, off.
    int[][] attese = { { off, off, off }, { on, off, off }, { on, on, off }, { on, on, on } };
    View v = adapter.getView(0, null, null);
    for(int i = 0; i < attese.length; i++)
     {
      // Passing v back as convertView must return the same view, so each pass checks that the
      // stars are redrawn in place for the new count.
      assertSame(v, adapter.getView(i, v, null));
      assertEquals(Arrays.toString(attese[i]), Arrays.toString(stelle(v)));
     }
   }

  @Test
  public void aViewRecycledFromALockedOrNextLevelShowsAnOpenLevel()
   {
    for(int posizione : new int[] { 4, 5 })
     {
      // A view first built for the locked level (4) or the next level (5) is reused for open
      // position 0. It must get back the button_off background and all three stars visible.
      View v = adapter.getView(0, adapter.getView(posizione, null, null), null);

      assertEquals(R.drawable.button_off, risorsa(v.findViewById(R.id.button_magico).getBackground()));
      assertEquals(View.VISIBLE, v.findViewById(R.id.stella_uno).getVisibility());
      assertEquals(View.VISIBLE, v.findViewById(R.id.stella_due).getVisibility());
      assertEquals(View.VISIBLE, v.findViewById(R.id.stella_tre).getVisibility());
     }
   }

  @Test
  public void aLockedLevelShowsTheLockWithoutTextOrStars()
   {
    View v = adapter.getView(4, null, null);
    MagicTextView mtv = v.findViewById(R.id.button_magico);
    ImageView lock = v.findViewById(R.id.button_locked);

    // A locked level shows no number, only the lock image and the lock background.
    assertEquals("", mtv.getText().toString());
    assertEquals(R.drawable.button_lock, risorsa(mtv.getBackground()));
    assertEquals(View.VISIBLE, lock.getVisibility());
    assertEquals(R.drawable.lock, risorsa(lock.getDrawable()));
    assertEquals(View.INVISIBLE, v.findViewById(R.id.stella_uno).getVisibility());
    assertEquals(View.INVISIBLE, v.findViewById(R.id.stella_due).getVisibility());
    assertEquals(View.INVISIBLE, v.findViewById(R.id.stella_tre).getVisibility());
   }

  @Test
  public void aNextButtonHasTheNextBackground()
   {
    View v = adapter.getView(5, null, null);

    assertEquals(R.drawable.next, risorsa(v.findViewById(R.id.button_magico).getBackground()));
   }
 }
