/*
 * Tests the static session state of ScoreloopApplication. onCanStartGamePlay refuses only while
 * the status is NORMAL and allows NONE and CHALLENGE. onTerminate destroys the manager singleton,
 * sets the status to null and resets the mode to 0.
 */
package it.qualador.senosederespalla.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

import it.qualador.senosederespalla.utils.ScoreloopApplication.GamePlaySessionStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScoreloopApplicationTest
 {
  @Test
  public void gamePlayIsRefusedOnlyWhileNormal()
   {
    ScoreloopApplication app = (ScoreloopApplication) RuntimeEnvironment.getApplication();
    // The status starts at NONE in a fresh application.
    assertEquals(GamePlaySessionStatus.NONE, ScoreloopApplication.getGamePlaySessionStatus());
    assertTrue(app.onCanStartGamePlay());

    ScoreloopApplication.setGamePlaySessionStatus(GamePlaySessionStatus.NORMAL);
    assertFalse(app.onCanStartGamePlay());
    ScoreloopApplication.setGamePlaySessionStatus(GamePlaySessionStatus.CHALLENGE);
    assertTrue(app.onCanStartGamePlay());
   }

  @Test
  public void terminateDestroysTheManagerAndClearsTheSession()
   {
    // The mode is set to 2 first, so the reset to 0 can be observed.
    ScoreloopApplication.setGamePlaySessionMode(2);
    RuntimeEnvironment.getApplication().onTerminate();

    assertNull(ScoreloopManagerSingleton.get());
    assertNull(ScoreloopApplication.getGamePlaySessionStatus());
    assertEquals(Integer.valueOf(0), ScoreloopApplication.getGamePlaySessionMode());
   }
 }
